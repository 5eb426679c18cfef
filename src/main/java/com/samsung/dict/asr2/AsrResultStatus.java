/*
 * Holds a result status made of an integer code and a text message, and converts it to and from
 * the protocol buffers wire format. Callers read it through the static parse methods or assemble
 * it with a Builder, which routes each change through copyOnWrite before calling the private
 * setters. dynamicMethod is the single hook the protobuf lite runtime calls to create instances,
 * merge two messages, parse a stream and get the parser. writeTo and getSerializedSize skip fields
 * still at their defaults, so an all-default status serializes to zero bytes, and the immutable
 * DEFAULT_INSTANCE seeds every builder and parser.
 */
package com.samsung.dict.asr2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Protobuf type {@code AsrResultStatus}
 */
public final class AsrResultStatus extends
        GeneratedMessageLite<AsrResultStatus,
                AsrResultStatus.Builder> implements
        AsrResultStatusOrBuilder {
  private AsrResultStatus() {
    // The message starts as empty rather than null, so writeTo, getSerializedSize and the merge
    // visitor can call isEmpty without a null check.
    statusMsg_ = "";
  }
  public static final int STATUSCODE_FIELD_NUMBER = 1;
  /**
   * Zero counts as unset: writeTo omits it, and a parsed message with no field 1 reads back 0.
   */
  private int statusCode_;
  /**
   * <code>int32 statusCode = 1;</code>
   */
  public int getStatusCode() {
    return statusCode_;
  }
  /**
   * <code>int32 statusCode = 1;</code>
   */
  private void setStatusCode(int value) {
    
    statusCode_ = value;
  }
  /**
   * <code>int32 statusCode = 1;</code>
   */
  private void clearStatusCode() {
    
    statusCode_ = 0;
  }

  public static final int STATUSMSG_FIELD_NUMBER = 2;
  private String statusMsg_;
  /**
   * <code>string statusMsg = 2;</code>
   */
  public String getStatusMsg() {
    return statusMsg_;
  }
  /**
   * <code>string statusMsg = 2;</code>
   */
  public ByteString
      getStatusMsgBytes() {
    // Encodes the String to UTF-8 on every call, producing a new ByteString each time rather than
    // a cached one.
    return ByteString.copyFromUtf8(statusMsg_);
  }
  /**
   * <code>string statusMsg = 2;</code>
   */
  private void setStatusMsg(
      String value) {
    // Throws NullPointerException on null, keeping the non-null invariant that the isEmpty calls
    // elsewhere depend on.
    Objects.requireNonNull(value);
    
    statusMsg_ = value;
  }
  /**
   * <code>string statusMsg = 2;</code>
   */
  private void clearStatusMsg() {
    
    // Resets to the default instance's value, which the constructor set to the empty string, so
    // the field is omitted again on write.
    statusMsg_ = getDefaultInstance().getStatusMsg();
  }
  /**
   * <code>string statusMsg = 2;</code>
   */
  private void setStatusMsgBytes(
      ByteString value) {
    Objects.requireNonNull(value);
    // Throws IllegalArgumentException on malformed UTF-8, so invalid bytes never reach the stored
    // String.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    
    statusMsg_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Field 1 goes out with tag byte 8 (field number 1 shifted left three bits, wire type 0
    // varint); statusCode 5 becomes the bytes 8 and 5, and 0 writes nothing.
    if (statusCode_ != 0) {
      output.writeInt32(1, statusCode_);
    }
    // Field 2 uses tag 18 (2 shifted left three, wire type 2 length-delimited): "ok" becomes tag
    // 18, length 2, then its two UTF-8 bytes.
    if (!statusMsg_.isEmpty()) {
      output.writeString(2, getStatusMsg());
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize stays -1 until the first call; after that the cached total is
    // returned unchanged, so this relies on the instance not changing once measured.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (statusCode_ != 0) {
      // int32 is written as a sign-extended varint: code 5 costs 1 tag byte plus 1 value byte,
      // while any negative code costs 1 plus 10.
      size += CodedOutputStream
        .computeInt32Size(1, statusCode_);
    }
    if (!statusMsg_.isEmpty()) {
      // Tag, length varint and UTF-8 bytes: "ok" costs 1 + 1 + 2 = 4, so code 5 with message "ok"
      // totals 6 bytes.
      size += CodedOutputStream
        .computeStringSize(2, getStatusMsg());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static AsrResultStatus parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload hands DEFAULT_INSTANCE to the runtime, which makes a fresh instance
    // through NEW_MUTABLE_INSTANCE and fills it through MERGE_FROM_STREAM.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AsrResultStatus parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AsrResultStatus parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AsrResultStatus parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AsrResultStatus parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AsrResultStatus parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AsrResultStatus parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    // Reads a varint length prefix first and parses only that many bytes, so several messages can
    // be read one after another from a single stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AsrResultStatus parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AsrResultStatus parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AsrResultStatus parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // toBuilder on the immutable default gives a Builder with its own mutable copy, so no change
    // reaches DEFAULT_INSTANCE.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(AsrResultStatus prototype) {
    // Starts from defaults and merges the prototype in, so the builder begins with the prototype's
    // non-default fields.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code AsrResultStatus}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AsrResultStatus, Builder> implements
      AsrResultStatusOrBuilder {
    // Construct using com.samsung.dict.asr2.AsrResultStatus.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int32 statusCode = 1;</code>
     */
    @Override
    public int getStatusCode() {
      return instance.getStatusCode();
    }
    /**
     * <code>int32 statusCode = 1;</code>
     */
    public Builder setStatusCode(int value) {
      // copyOnWrite first copies the instance if build() already handed it out, so messages built
      // earlier keep their values.
      copyOnWrite();
      instance.setStatusCode(value);
      return this;
    }
    /**
     * <code>int32 statusCode = 1;</code>
     */
    public Builder clearStatusCode() {
      copyOnWrite();
      instance.clearStatusCode();
      return this;
    }

    /**
     * <code>string statusMsg = 2;</code>
     */
    @Override
    public String getStatusMsg() {
      return instance.getStatusMsg();
    }
    /**
     * <code>string statusMsg = 2;</code>
     */
    @Override
    public ByteString
        getStatusMsgBytes() {
      return instance.getStatusMsgBytes();
    }
    /**
     * <code>string statusMsg = 2;</code>
     */
    public Builder setStatusMsg(
        String value) {
      copyOnWrite();
      instance.setStatusMsg(value);
      return this;
    }
    /**
     * <code>string statusMsg = 2;</code>
     */
    public Builder clearStatusMsg() {
      copyOnWrite();
      instance.clearStatusMsg();
      return this;
    }
    /**
     * <code>string statusMsg = 2;</code>
     */
    public Builder setStatusMsgBytes(
        ByteString value) {
      copyOnWrite();
      instance.setStatusMsgBytes(value);
      return this;
    }
  }
  
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AsrResultStatus();
      }
      case IS_INITIALIZED: {
        // A non-null result reports the message as initialized; with no required fields there is
        // nothing to check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There are no repeated or map fields to freeze, so nothing is done here.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        AsrResultStatus other = (AsrResultStatus) arg1;
        // Each visit passes whether this side and the other side hold a non-default value; a merge
        // keeps this value unless the other is non-zero, so merging code 0 into code 7 leaves 7.
        statusCode_ = visitor.visitInt(statusCode_ != 0, statusCode_,
            other.statusCode_ != 0, other.statusCode_);
        statusMsg_ = visitor.visitString(!statusMsg_.isEmpty(), statusMsg_,
            !other.statusMsg_.isEmpty(), other.statusMsg_);
        if (visitor == MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads tag after tag until end of input, which reads as tag 0, and a field that appears
        // twice is overwritten, so its last value wins.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {

                statusCode_ = input.readInt32();
                break;
              }
              case 18: {
                // Throws InvalidProtocolBufferException on bytes that are not valid UTF-8.
                String s = input.readStringRequireUtf8();

                statusMsg_ = s;
                break;
              }
              default: {
                // Unknown fields are skipped and dropped rather than kept; skipField returns false
                // on an end-group tag, which also ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Both kinds of failure leave as a RuntimeException that carries this partly filled
            // instance, so the fields read before the error stay reachable.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        }
      // The parse case reaches this by falling through once its loop ends, so it returns
      // DEFAULT_INSTANCE; the parsed fields live in this instance, not in the return value.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // null check stops two threads from each creating a parser.
        if (PARSER == null) {    synchronized (AsrResultStatus.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Reached for any method kind the cases above do not handle.
    throw new UnsupportedOperationException();
  }


  private static final AsrResultStatus DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AsrResultStatus();
    // Freezes the shared default while the class is initialized, before any builder or parser can
    // use it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static AsrResultStatus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily by GET_PARSER; volatile so a parser published by one thread is seen fully built
   * by the others.
   */
  private static volatile Parser<AsrResultStatus> PARSER;

  public static Parser<AsrResultStatus> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
