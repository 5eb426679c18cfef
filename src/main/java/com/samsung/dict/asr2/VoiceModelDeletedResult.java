/*
 * Pairs a nested AsrResultStatus with a boolean flag and converts the pair to and from the
 * protocol buffers wire format. The nested status stays null until set; getAsrResultStatus then
 * substitutes the status default so callers never receive null, while hasAsrResultStatus tells
 * absent from present. The Builder copies on write and then calls the private setters, and
 * dynamicMethod serves the lite runtime for construction, merging and stream parsing. When field 1
 * occurs more than once in the input, each later copy is merged into the one already read instead
 * of replacing it.
 */
package com.samsung.dict.asr2;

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
 * Protobuf type {@code VoiceModelDeletedResult}
 */
public final class VoiceModelDeletedResult extends
        GeneratedMessageLite<VoiceModelDeletedResult,
                VoiceModelDeletedResult.Builder> implements
        VoiceModelDeletedResultOrBuilder {
  private VoiceModelDeletedResult() {
  }
  public static final int ASRRESULTSTATUS_FIELD_NUMBER = 1;
  /**
   * Null marks the field absent; presence alone is tracked, so a status whose own fields are all
   * defaults is still written.
   */
  private AsrResultStatus asrResultStatus_;
  /**
   * <code>AsrResultStatus asrResultStatus = 1;</code>
   */
  @Override
  public boolean hasAsrResultStatus() {
    return asrResultStatus_ != null;
  }
  /**
   * <code>AsrResultStatus asrResultStatus = 1;</code>
   */
  @Override
  public AsrResultStatus getAsrResultStatus() {
    // Never returns null: an absent status reads as the immutable default, so only
    // hasAsrResultStatus tells absent from all-default.
    return asrResultStatus_ == null ? AsrResultStatus.getDefaultInstance() : asrResultStatus_;
  }
  /**
   * <code>AsrResultStatus asrResultStatus = 1;</code>
   */
  private void setAsrResultStatus(AsrResultStatus value) {
    Objects.requireNonNull(value);
    asrResultStatus_ = value;
  }
  /**
   * <code>AsrResultStatus asrResultStatus = 1;</code>
   */
  private void setAsrResultStatus(
      AsrResultStatus.Builder builderForValue) {
    // build() captures the builder's state at this moment; later changes to that builder do not
    // reach this field.
    asrResultStatus_ = builderForValue.build();
  }
  /**
   * <code>AsrResultStatus asrResultStatus = 1;</code>
   */
  private void mergeAsrResultStatus(AsrResultStatus value) {
    // Merges field by field only when a real, non-default status is already present: code 3 with
    // message "a", merged with code 0 and message "b", gives code 3 and message "b". Otherwise the
    // incoming value simply replaces the field.
    if (asrResultStatus_ != null &&
        asrResultStatus_ != AsrResultStatus.getDefaultInstance()) {
      asrResultStatus_ =
              AsrResultStatus.newBuilder(asrResultStatus_).mergeFrom(value).buildPartial();
    } else {
      asrResultStatus_ = value;
    }
  }
  /**
   * <code>AsrResultStatus asrResultStatus = 1;</code>
   */
  private void clearAsrResultStatus() {  asrResultStatus_ = null;
  }

  public static final int DELETED_FIELD_NUMBER = 2;
  /**
   * false is the default and is never written.
   */
  private boolean deleted_;
  /**
   * <code>bool deleted = 2;</code>
   */
  @Override
  public boolean getDeleted() {
    return deleted_;
  }
  /**
   * <code>bool deleted = 2;</code>
   */
  private void setDeleted(boolean value) {

    deleted_ = value;
  }
  /**
   * <code>bool deleted = 2;</code>
   */
  private void clearDeleted() {

    deleted_ = false;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (asrResultStatus_ != null) {
      // Tag 10 (field 1, length-delimited), then the nested length and bytes; an empty but present
      // status still writes tag 10 and length 0.
      output.writeMessage(1, getAsrResultStatus());
    }
    if (deleted_) {
      // Tag 16 (field 2, varint) followed by the value 1; false writes nothing.
      output.writeBool(2, deleted_);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (asrResultStatus_ != null) {
      // Tag byte, length varint and nested size: a 6-byte nested status costs 1 + 1 + 6 = 8, and
      // deleted true adds 2 more for 10 in total.
      size += CodedOutputStream
        .computeMessageSize(1, getAsrResultStatus());
    }
    if (deleted_) {
      size += CodedOutputStream
        .computeBoolSize(2, deleted_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static VoiceModelDeletedResult parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static VoiceModelDeletedResult parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VoiceModelDeletedResult parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static VoiceModelDeletedResult parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VoiceModelDeletedResult parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static VoiceModelDeletedResult parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VoiceModelDeletedResult parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static VoiceModelDeletedResult parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VoiceModelDeletedResult parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static VoiceModelDeletedResult parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(VoiceModelDeletedResult prototype) {
    // The prototype's nested status is merged in through the VISIT case, so the builder starts
    // with both of the prototype's fields.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code VoiceModelDeletedResult}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        VoiceModelDeletedResult, Builder> implements
      VoiceModelDeletedResultOrBuilder {
    // Construct using com.samsung.dict.asr2.VoiceModelDeletedResult.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>AsrResultStatus asrResultStatus = 1;</code>
     */
    @Override
    public boolean hasAsrResultStatus() {
      return instance.hasAsrResultStatus();
    }
    /**
     * <code>AsrResultStatus asrResultStatus = 1;</code>
     */
    @Override
    public AsrResultStatus getAsrResultStatus() {
      return instance.getAsrResultStatus();
    }
    /**
     * <code>AsrResultStatus asrResultStatus = 1;</code>
     */
    public Builder setAsrResultStatus(AsrResultStatus value) {
      // copyOnWrite keeps messages already returned by build() from seeing this change.
      copyOnWrite();
      instance.setAsrResultStatus(value);
      return this;
    }
    /**
     * <code>AsrResultStatus asrResultStatus = 1;</code>
     */
    public Builder setAsrResultStatus(
        AsrResultStatus.Builder builderForValue) {
      copyOnWrite();
      instance.setAsrResultStatus(builderForValue);
      return this;
    }
    /**
     * <code>AsrResultStatus asrResultStatus = 1;</code>
     */
    public Builder mergeAsrResultStatus(AsrResultStatus value) {
      // Unlike setAsrResultStatus, keeps the current status's fields wherever the value leaves
      // them at their defaults.
      copyOnWrite();
      instance.mergeAsrResultStatus(value);
      return this;
    }
    /**
     * <code>AsrResultStatus asrResultStatus = 1;</code>
     */
    public Builder clearAsrResultStatus() {  copyOnWrite();
      instance.clearAsrResultStatus();
      return this;
    }

    /**
     * <code>bool deleted = 2;</code>
     */
    @Override
    public boolean getDeleted() {
      return instance.getDeleted();
    }
    /**
     * <code>bool deleted = 2;</code>
     */
    public Builder setDeleted(boolean value) {
      copyOnWrite();
      instance.setDeleted(value);
      return this;
    }
    /**
     * <code>bool deleted = 2;</code>
     */
    public Builder clearDeleted() {
      copyOnWrite();
      instance.clearDeleted();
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
        return new VoiceModelDeletedResult();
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
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        VoiceModelDeletedResult other = (VoiceModelDeletedResult) arg1;
        // On a merge, visitMessage combines the two nested statuses field by field when both exist
        // and otherwise keeps whichever one is non-null.
        asrResultStatus_ = visitor.visitMessage(asrResultStatus_, other.asrResultStatus_);
        // The flag serves as its own presence marker, so a merge sets true only when the other
        // side is true and never turns true back to false.
        deleted_ = visitor.visitBoolean(deleted_, deleted_, other.deleted_, other.deleted_);
        if (visitor == MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1, a length-delimited nested message.
              case 10: {
                AsrResultStatus.Builder subBuilder = null;
                // Keeps any status already read so the new occurrence can be merged into it, as
                // the wire format requires for a singular message field seen twice.
                if (asrResultStatus_ != null) {
                  subBuilder = asrResultStatus_.toBuilder();
                }
                // readMessage reads the length prefix and parses only that many bytes with the
                // status parser.
                asrResultStatus_ = input.readMessage(AsrResultStatus.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(asrResultStatus_);
                  // buildPartial skips the initialization check; the merged status replaces the
                  // one just read.
                  asrResultStatus_ = subBuilder.buildPartial();
                }

                break;
              }
              case 16: {

                // Tag 16 is field 2 as a varint, and any non-zero varint reads as true.
                deleted_ = input.readBool();
                break;
              }
              default: {
                // Unknown fields are dropped; an end-group tag makes skipField return false and
                // ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Wraps the failure in a RuntimeException carrying this partly filled instance, so the
            // fields read before the error stay reachable.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        }
      // The stream case falls through to here when its loop ends, returning DEFAULT_INSTANCE while
      // the parsed data stays in this instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The second null check inside the lock keeps two threads from each creating a parser, and
        // the volatile field lets later calls skip the lock.
        if (PARSER == null) {    synchronized (VoiceModelDeletedResult.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final VoiceModelDeletedResult DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VoiceModelDeletedResult();
    // Freezes the shared default during class initialization, before any builder or parser reads
    // it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static VoiceModelDeletedResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Filled lazily by GET_PARSER; volatile so other threads see a fully built parser.
   */
  private static volatile Parser<VoiceModelDeletedResult> PARSER;

  public static Parser<VoiceModelDeletedResult> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
