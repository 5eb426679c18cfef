/*
 * Models a request message whose body is one slot that is either empty or holds one
 * ConnectionTestRequest, on the protobuf lite runtime. Built messages are not changed in place:
 * Builder copies the message on first write and then calls the private mutators here. The runtime
 * drives creation, merging, stream parsing and parser lookup through dynamicMethod, and
 * getSerializedSize and writeTo produce the wire form. One immutable DEFAULT_INSTANCE serves as
 * the empty message, the prototype for every parse and the starting point of every builder.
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

public final class HealthCheckRequest extends
    GeneratedMessageLite<HealthCheckRequest, HealthCheckRequest.Builder> implements
    HealthCheckRequestOrBuilder {

  private HealthCheckRequest() {
  }

  /**
   * Names which alternative fills the slot; the numbers match the wire field numbers, and 0 means
   * nothing is set.
   */
  public enum TypeCase
      implements Internal.EnumLite {
    CONNECTIONTESTREQUEST(1),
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
     * Maps a stored case number back to the enum; any number other than 0 or 1, for example 2,
     * yields null rather than an exception.
     */
    public static TypeCase forNumber(int value) {
      switch (value) {
        case 1:
          return CONNECTIONTESTREQUEST;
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
   * Discriminator for type_: 1 means type_ holds a ConnectionTestRequest and 0 means type_ is
   * null; every mutator below updates both fields together.
   */
  private int typeCase_ = 0;
  private Object type_;

  public TypeCase
  getTypeCase() {
    return TypeCase.forNumber(
        typeCase_);
  }

  private void clearType() {
    typeCase_ = 0;
    type_ = null;
  }

  public static final int CONNECTIONTESTREQUEST_FIELD_NUMBER = 1;

  /**
   * Never returns null: an empty slot yields the shared empty ConnectionTestRequest, so callers
   * must use getTypeCase to tell "unset" from "set to an empty message".
   */
  public ConnectionTestRequest
  getConnectionTestRequest() {
    if (typeCase_ == 1) {
      return (ConnectionTestRequest) type_;
    }
    return ConnectionTestRequest.getDefaultInstance();
  }

  /**
   * Rejecting null keeps the rule that case 1 always comes with a non-null type_.
   */
  private void setConnectionTestRequest(ConnectionTestRequest value) {
    if (value == null) {
      throw new NullPointerException();
    }
    type_ = value;
    typeCase_ = 1;
  }

  private void setConnectionTestRequest(ConnectionTestRequest.Builder value) {
    type_ = value.build();
    typeCase_ = 1;
  }

  /**
   * When a non-default message is already stored, the two are combined field by field through a
   * builder, with fields set in value winning; otherwise value simply replaces the slot. The
   * identity check against the default instance skips a merge into the empty message.
   */
  private void mergeConnectionTestRequest(ConnectionTestRequest value) {
    if (typeCase_ == 1 && this.type_ != ConnectionTestRequest.getDefaultInstance()) {
      this.type_ = ConnectionTestRequest.newBuilder((ConnectionTestRequest) this.type_)
          .mergeFrom(value).buildPartial();
    } else {
      this.type_ = value;
    }

    this.typeCase_ = 1;
  }

  /**
   * Clears only when this alternative is active, so another case would be left untouched.
   */
  private void clearConnectionTestRequest() {
    if (typeCase_ == 1) {
      typeCase_ = 0;
      type_ = null;
    }
  }

  /**
   * Each parseFrom overload hands the input to the runtime with DEFAULT_INSTANCE as the prototype
   * that supplies this type's parser; malformed input surfaces as InvalidProtocolBufferException.
   */
  public static HealthCheckRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HealthCheckRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HealthCheckRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static HealthCheckRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static HealthCheckRequest parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HealthCheckRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * be read in turn from one stream.
   */
  public static HealthCheckRequest parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static HealthCheckRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static HealthCheckRequest parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static HealthCheckRequest parseFrom(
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
   * Starts from the empty message and merges prototype into it, giving a builder whose contents
   * equal prototype.
   */
  public static Builder newBuilder(HealthCheckRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          HealthCheckRequest, Builder> implements
      HealthCheckRequestOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override
    public TypeCase
    getTypeCase() {
      return instance.getTypeCase();
    }

    /**
     * Every mutator calls copyOnWrite before touching instance, so a message already returned by
     * build is not altered afterwards.
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }

    @Override
    public ConnectionTestRequest
    getConnectionTestRequest() {
      return instance.getConnectionTestRequest();
    }

    public Builder setConnectionTestRequest(ConnectionTestRequest value) {
      copyOnWrite();
      instance.setConnectionTestRequest(value);
      return this;
    }

    public Builder setConnectionTestRequest(ConnectionTestRequest.Builder builderForValue) {
      copyOnWrite();
      instance.setConnectionTestRequest(builderForValue);
      return this;
    }

    public Builder mergeConnectionTestRequest(ConnectionTestRequest value) {
      copyOnWrite();
      instance.mergeConnectionTestRequest(value);
      return this;
    }

    public Builder clearConnectionTestRequest() {
      copyOnWrite();
      instance.clearConnectionTestRequest();
      return this;
    }
  }

  /**
   * Single dispatch point through which the runtime asks for new instances, builders, merging,
   * stream parsing, the default instance and the parser.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new HealthCheckRequest();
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
      // Merges or compares this message with other, as the visitor decides. The visitor only
      // yields the value of type_, so during a merge the case number is copied across afterwards
      // when other has one, keeping typeCase_ and type_ consistent.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        HealthCheckRequest other = (HealthCheckRequest) arg1;
        switch (other.getTypeCase()) {
          case CONNECTIONTESTREQUEST:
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
      // Reads tags until end of input. Tag 10 is field 1 with the length-delimited wire type, (1
      // << 3) | 2 = 10; any other tag is skipped and its data dropped, and skipField returning
      // false on an end-group tag stops the loop.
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
              // If the slot is already filled, the old message goes into a builder and the newly
              // read one is merged into it, so repeated occurrences of field 1 combine rather than
              // replace.
              case 10: {
                ConnectionTestRequest.Builder subBuilder = null;
                if (typeCase_ == 1) {
                  subBuilder = ((ConnectionTestRequest) type_).toBuilder();
                }
                type_ =
                    input.readMessage(
                        ConnectionTestRequest.parser(),
                        extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((ConnectionTestRequest) type_);
                  type_ = subBuilder.buildPartial();
                }
                typeCase_ = 1;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse failures are rethrown unchecked with this partly filled message attached, so the
          // runtime can unwrap them and expose what was read so far.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // A completed stream merge falls into this case, so that call returns the default instance
        // while the merged data lives in this.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Creates the parser lazily; the second null check inside the lock stops two threads from
        // each creating one, and the volatile field makes the finished parser visible to readers
        // outside the lock.
        if (PARSER == null) {    // double-checked locking
          synchronized (HealthCheckRequest.class) {
            if (PARSER == null) {
              PARSER =
                  new DefaultInstanceBasedParser<HealthCheckRequest>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static volatile Parser<HealthCheckRequest> PARSER;

  private static final HealthCheckRequest DEFAULT_INSTANCE;

  static {
    // Created once at class load and frozen before any parse or builder can use it.
    DEFAULT_INSTANCE = new HealthCheckRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  @Override
  public int getSerializedSize() {
    // A memoized value of -1 means not yet computed; otherwise the cached size is reused. An empty
    // slot gives 0; a filled slot costs one tag byte, the length varint and the nested size, so an
    // empty ConnectionTestRequest gives 1 + 1 + 0 = 2.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (typeCase_ == 1) {
      size += CodedOutputStream
          .computeMessageSize(1, (ConnectionTestRequest) type_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Writes nothing when the slot is empty, so the default instance serializes to zero bytes.
    if (typeCase_ == 1) {
      output.writeMessage(1, (ConnectionTestRequest) type_);
    }
  }

  public static HealthCheckRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the shared parser, created on first use in dynamicMethod.
   */
  public static Parser<HealthCheckRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
