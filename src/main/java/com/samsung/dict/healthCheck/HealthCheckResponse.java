/*
 * Models the reply counterpart of HealthCheckRequest: one slot that is either empty or holds one
 * ConnectionTestResponse, on the protobuf lite runtime. Reads go straight to the stored fields,
 * while every change passes through Builder, which copies the message before its first write and
 * then calls the private mutators here. The runtime reaches creation, merging, stream decoding and
 * the parser through dynamicMethod; getSerializedSize and writeTo turn the slot into bytes. A
 * single frozen DEFAULT_INSTANCE is the empty response, the parsing prototype and the seed of each
 * builder.
 */
package com.samsung.dict.healthCheck;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class HealthCheckResponse extends
    GeneratedMessageLite<HealthCheckResponse, HealthCheckResponse.Builder> implements
    HealthCheckResponseOrBuilder {

  private HealthCheckResponse() {
  }

  /**
   * Tells which alternative the slot holds; CONNECTIONTESTRESPONSE carries wire field number 1 and
   * TYPE_NOT_SET stands for an empty slot.
   */
  public enum TypeCase
      implements Internal.EnumLite {
    CONNECTIONTESTRESPONSE(1),
    TYPE_NOT_SET(0);
    private final int value;

    private TypeCase(int value) {
      this.value = value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static TypeCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Unknown numbers such as 5 map to null, so getTypeCase can only return a value while
     * typeCase_ stays 0 or 1, as every mutator here keeps it.
     */
    public static TypeCase forNumber(int value) {
      switch (value) {
        case 1:
          return CONNECTIONTESTRESPONSE;
        case 0:
          return TYPE_NOT_SET;
        default:
          return null;
      }
    }

    public int getNumber() {
      return this.value;
    }
  }

  /**
   * typeCase_ and type_ move together: 1 pairs with a ConnectionTestResponse in type_, 0 pairs
   * with null.
   */
  private int typeCase_ = 0;
  private Object type_;

  public TypeCase
  getTypeCase() {
    return TypeCase.forNumber(
        this.typeCase_);
  }

  private void clearType() {
    this.typeCase_ = 0;
    this.type_ = null;
  }

  public static final int CONNECTIONTESTRESPONSE_FIELD_NUMBER = 1;

  /**
   * Falls back to the shared empty ConnectionTestResponse when the slot is not set, so the result
   * is never null and cannot by itself show whether the field was present.
   */
  public ConnectionTestResponse
  getConnectionTestResponse() {
    if (this.typeCase_ == 1) {
      return (ConnectionTestResponse) this.type_;
    }
    return ConnectionTestResponse.getDefaultInstance();
  }

  /**
   * Throws on null so that a case of 1 never stands beside a null value.
   */
  private void setConnectionTestResponse(ConnectionTestResponse value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.type_ = value;
    this.typeCase_ = 1;
  }

  /**
   * Stores the message built from the given builder, so later edits to that builder do not reach
   * this response.
   */
  private void setConnectionTestResponse(
      ConnectionTestResponse.Builder value) {
    this.type_ = value.build();
    this.typeCase_ = 1;
  }

  /**
   * Field-wise merge happens only when a stored, non-default response exists; values set in value
   * override stored ones. In any other state value is stored as is, and the case becomes 1 either
   * way.
   */
  private void mergeConnectionTestResponse(ConnectionTestResponse value) {
    if (this.typeCase_ == 1 && this.type_ != ConnectionTestResponse.getDefaultInstance()) {
      this.type_ = ConnectionTestResponse.newBuilder((ConnectionTestResponse) this.type_)
          .mergeFrom(value).buildPartial();
    } else {
      this.type_ = value;
    }

    this.typeCase_ = 1;
  }

  /**
   * Does nothing unless the response alternative is the one currently set.
   */
  private void clearConnectionTestResponse() {
    if (this.typeCase_ == 1) {
      this.typeCase_ = 0;
      this.type_ = null;
    }
  }

  /**
   * Every parse overload, from bytes, a ByteString, a stream or a CodedInputStream, delegates to
   * the runtime with DEFAULT_INSTANCE telling it which type to build.
   */
  public static HealthCheckResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static HealthCheckResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HealthCheckResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static HealthCheckResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HealthCheckResponse parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  public static HealthCheckResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Expects a varint byte count before the message body, which lets a caller read consecutive
   * responses from one stream.
   */
  public static HealthCheckResponse parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }

  public static HealthCheckResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HealthCheckResponse parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  public static HealthCheckResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * A builder seeded from the empty response with prototype merged in, so it starts with the same
   * contents as prototype.
   */
  public static Builder newBuilder(HealthCheckResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          HealthCheckResponse, Builder> implements
      HealthCheckResponseOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public TypeCase
    getTypeCase() {
      return instance.getTypeCase();
    }

    /**
     * The same pattern holds for each builder mutator: copyOnWrite first, so earlier results of
     * build stay unchanged, then the private mutator on instance, then this for chaining.
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }

    @Override
    public ConnectionTestResponse
    getConnectionTestResponse() {
      return instance.getConnectionTestResponse();
    }

    public Builder setConnectionTestResponse(ConnectionTestResponse value) {
      copyOnWrite();
      instance.setConnectionTestResponse(value);
      return this;
    }

    public Builder setConnectionTestResponse(
        ConnectionTestResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setConnectionTestResponse(builderForValue);
      return this;
    }

    public Builder mergeConnectionTestResponse(ConnectionTestResponse value) {
      copyOnWrite();
      instance.mergeConnectionTestResponse(value);
      return this;
    }

    public Builder clearConnectionTestResponse() {
      copyOnWrite();
      instance.clearConnectionTestResponse();
      return this;
    }
  }

  /**
   * Answers the runtime's requests by kind; any kind not handled below ends in
   * UnsupportedOperationException.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new HealthCheckResponse();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // The visitor chooses the resulting value of type_ from both sides; only a merge then takes
      // over other's case number, and only when other is set, so merging an empty response leaves
      // this one's slot as it was.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        HealthCheckResponse other = (HealthCheckResponse) arg1;
        switch (other.getTypeCase()) {
          case CONNECTIONTESTRESPONSE:
            this.type_ = visitor.visitOneofMessage(
                this.typeCase_ == 1,
                this.type_,
                other.type_);
            break;
          case TYPE_NOT_SET:
            visitor.visitOneofNotSet(this.typeCase_ != 0);
            break;
        }
        if (visitor == GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
          int otherCase = other.typeCase_;
          if (otherCase != 0) {
            this.typeCase_ = other.typeCase_;
          }
        }
        return this;
      }
      // Loop ends on tag 0, the end of input, or when skipField reports an end-group tag. Field 1
      // arrives as tag 10 because the tag packs field number 1 with wire type 2 as 1 * 8 + 2;
      // unrecognized fields are skipped and not kept.
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        try {
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // A response already in the slot is turned into a builder and the incoming one
              // merged on top, so two copies of field 1 in the input yield their combination.
              case 10: {
                ConnectionTestResponse.Builder subBuilder = null;
                if (this.typeCase_ == 1) {
                  subBuilder = ((ConnectionTestResponse) this.type_)
                      .toBuilder();
                }
                this.type_ =
                    input.readMessage(
                        ConnectionTestResponse.parser(),
                        extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((ConnectionTestResponse) this.type_);
                  this.type_ = subBuilder.buildPartial();
                }
                this.typeCase_ = 1;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // I/O and format errors leave as RuntimeException wrapping an
          // InvalidProtocolBufferException that carries this partly read message.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // Also reached by falling through after a stream merge, whose caller therefore receives
        // the default instance; the decoded content stays in this.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: only the first caller under the class lock constructs the
        // parser, and the volatile field publishes it to threads that skip the lock.
        if (PARSER == null) {    // double-checked locking
          synchronized (HealthCheckResponse.class) {
            if (PARSER == null) {
              PARSER =
                  new DefaultInstanceBasedParser<HealthCheckResponse>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static volatile Parser<HealthCheckResponse> PARSER;

  private static final HealthCheckResponse DEFAULT_INSTANCE;

  static {
    // Frozen at class load, before it can serve as a parse prototype or builder seed.
    DEFAULT_INSTANCE = new HealthCheckResponse();
    DEFAULT_INSTANCE.makeImmutable();
  }

  @Override
  public int getSerializedSize() {
    // The size is computed once and cached, -1 marking "not yet known". With the slot filled by a
    // response whose own size is 3, the result is 1 tag byte + 1 length byte + 3 = 5; with the
    // slot empty it is 0.
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (this.typeCase_ == 1) {
      size += CodedOutputStream
          .computeMessageSize(1, (ConnectionTestResponse) this.type_);
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Emits field 1 only when it is set; an unset slot adds no bytes, matching the 0 from
    // getSerializedSize.
    if (this.typeCase_ == 1) {
      output.writeMessage(1, (ConnectionTestResponse) this.type_);
    }
  }

  public static HealthCheckResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Gives the single lazily created parser shared by all callers.
   */
  public static Parser<HealthCheckResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
