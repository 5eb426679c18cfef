/*
 * Defines a protobuf-lite message with two parts: a oneof named type, which holds at most one
 * JSONEvent as field 1, and a string clientVersion as field 10. Callers change it only through
 * Builder, which calls copyOnWrite before each private setter on the wrapped instance. Parsing
 * runs through the MERGE_FROM_STREAM branch of dynamicMethod, and serialization runs through
 * writeTo and getSerializedSize. The immutable DEFAULT_INSTANCE, created in the static block, is
 * the prototype for every parser, builder and parseFrom call.
 */
package com.samsung.dict.analytics;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Objects;

public final class AnalyticsRequest extends GeneratedMessageLite<AnalyticsRequest, AnalyticsRequest.Builder> implements AnalyticsRequestOrBuilder {
    /**
     * Tags on the wire are (field << 3) | wire type, so this length-delimited string is read as
     * tag 82 in MERGE_FROM_STREAM.
     */
    public static final int CLIENTVERSION_FIELD_NUMBER = 10;
    private static final AnalyticsRequest DEFAULT_INSTANCE;
    /**
     * The message is length-delimited, wire type 2, so (1 << 3) | 2 gives tag 10 in
     * MERGE_FROM_STREAM.
     */
    public static final int JSONEVENT_FIELD_NUMBER = 1;
    /**
     * Created lazily in GET_PARSER with double-checked locking; volatile so another thread never
     * sees a partly built parser.
     */
    private static volatile Parser<AnalyticsRequest> PARSER = null;
    /**
     * Holds the oneof value, a JSONEvent, only while typeCase_ is 1; it is null after a clear.
     */
    private Object type_;
    /**
     * Discriminator of the oneof: 0 means unset and 1 means type_ holds a JSONEvent. The shown
     * code only assigns 0, 1 or another instance's value.
     */
    private int typeCase_ = 0;
    /**
     * The empty string stands for unset here: writeTo and getSerializedSize both skip it when
     * empty.
     */
    private String clientVersion_ = "";

    public enum TypeCase implements Internal.EnumLite {
        JSONEVENT(1),
        TYPE_NOT_SET(0);
        
        private final int value;

        TypeCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static TypeCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Unknown numbers return null instead of throwing, so code that passes arbitrary numbers
         * must check for null.
         */
        public static TypeCase forNumber(int value) {
            if (value == 0) {
                return TYPE_NOT_SET;
            }
            if (value != 1) {
                return null;
            }
            return JSONEVENT;
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public int getNumber() {
            return this.value;
        }
    }

    private AnalyticsRequest() {
    }

    @Override
    public TypeCase getTypeCase() {
        return TypeCase.forNumber(this.typeCase_);
    }

    private void clearType() {
        this.typeCase_ = 0;
        this.type_ = null;
    }

    @Override
    public JSONEvent getJSONEvent() {
        // When unset, this returns the shared default JSONEvent, never null, so callers use
        // getTypeCase to tell unset apart from an empty event.
        if (this.typeCase_ == 1) {
            return (JSONEvent) this.type_;
        }
        return JSONEvent.getDefaultInstance();
    }

    private void setJSONEvent(JSONEvent value) {
        // The null check runs before any assignment, so a rejected call leaves the previous case
        // and value in place.
        Objects.requireNonNull(value);
        this.type_ = value;
        this.typeCase_ = 1;
    }

    private void setJSONEvent(JSONEvent.Builder builderForValue) {
        // The builder is built at once; later changes to builderForValue do not reach this
        // message.
        this.type_ = builderForValue.build();
        this.typeCase_ = 1;
    }

    private void mergeJSONEvent(JSONEvent value) {
        // An existing non-default event is merged field by field through a builder. Otherwise the
        // new value simply replaces whatever was there, which also switches the case to 1.
        if (this.typeCase_ == 1 && this.type_ != JSONEvent.getDefaultInstance()) {
            this.type_ = ((JSONEvent.Builder) JSONEvent.newBuilder((JSONEvent) this.type_).mergeFrom(value)).buildPartial();
        } else {
            this.type_ = value;
        }
        this.typeCase_ = 1;
    }

    private void clearJSONEvent() {
        // Clearing only touches state when the event is the active case; when unset it is a no-op.
        if (this.typeCase_ == 1) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    @Override
    @Deprecated
    public String getClientVersion() {
        return this.clientVersion_;
    }

    @Override
    @Deprecated
    public ByteString getClientVersionBytes() {
        // Encodes a fresh ByteString on every call; nothing is cached.
        return ByteString.copyFromUtf8(this.clientVersion_);
    }

    private void setClientVersion(String value) {
        Objects.requireNonNull(value);
        this.clientVersion_ = value;
    }

    private void clearClientVersion() {
        // Resets to the default instance's value, the empty string from the field initializer, so
        // the field is skipped on write.
        this.clientVersion_ = getDefaultInstance().getClientVersion();
    }

    private void setClientVersionBytes(ByteString value) {
        Objects.requireNonNull(value);
        // Malformed UTF-8 throws here, before the assignment, so the stored version stays
        // unchanged.
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.clientVersion_ = value.toStringUtf8();
    }

    public static AnalyticsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AnalyticsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done;
        // The base class routes building, visiting, parsing and parser lookup through this single
        // switch.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnalyticsRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                AnalyticsRequest other = (AnalyticsRequest) arg1;
                // The boolean flags say whether each side counts as set, meaning not empty. With
                // the merge visitor, a non-empty value from other replaces this one, and an empty
                // one leaves it alone.
                this.clientVersion_ = visitor.visitString(!this.clientVersion_.isEmpty(), this.clientVersion_, true ^ other.clientVersion_.isEmpty(), other.clientVersion_);
                switch (other.getTypeCase()) {
                    case JSONEVENT:
                        this.type_ = visitor.visitOneofMessage(this.typeCase_ == 1, this.type_, other.type_);
                        break;
                    case TYPE_NOT_SET:
                        visitor.visitOneofNotSet(this.typeCase_ != 0);
                        break;
                }
                // Only a merge copies the case number. If other is unset, this instance keeps its
                // own oneof.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE && other.typeCase_ != 0) {
                    this.typeCase_ = other.typeCase_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input, which ends the loop.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // field 1: JSONEvent, merged into an already set value
                            GeneratedMessageLite.Builder subBuilder = null;
                            if (this.typeCase_ == 1) {
                                // Any earlier event is captured before reading, so a second
                                // field-1 record in the same stream merges into the first. For
                                // example, two records of tag 10 give one combined JSONEvent, not
                                // just the last one.
                                subBuilder = (JSONEvent.Builder) ((JSONEvent) this.type_).toBuilder();
                            }
                            this.type_ = input.readMessage(JSONEvent.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((JSONEvent) this.type_);
                                this.type_ = subBuilder.buildPartial();
                            }
                            this.typeCase_ = 1;
                        } else if (tag == 82) {
                            // field 10: clientVersion
                            this.clientVersion_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so the parse error is
                        // wrapped, with the partly filled message attached for the caller.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The first check avoids locking once the parser exists; the second stops two
                // threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (AnalyticsRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both end here and return the default
        // instance.
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLiteOrBuilder, com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending number order, 1 then 10, which matches how
        // getSerializedSize counts them.
        if (this.typeCase_ == 1) {
            output.writeMessage(1, (JSONEvent) this.type_);
        }
        if (!this.clientVersion_.isEmpty()) {
            output.writeString(10, getClientVersion());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 marks the size as not computed yet. For example, with no event and a clientVersion of
        // "1.0", the size is 1 tag byte + 1 length byte + 3 = 5, and it is cached.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.typeCase_ == 1) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, (JSONEvent) this.type_);
        }
        if (!this.clientVersion_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(10, getClientVersion());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Every parseFrom overload delegates with DEFAULT_INSTANCE as the prototype and throws
     * InvalidProtocolBufferException on malformed input.
     */
    public static AnalyticsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnalyticsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnalyticsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnalyticsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnalyticsRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnalyticsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then only that many bytes, so several messages can share
     * one stream.
     */
    public static AnalyticsRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AnalyticsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnalyticsRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnalyticsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Each call returns a new builder that starts from the empty default instance.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(AnalyticsRequest prototype) {
        // Copies the prototype's set fields into a fresh builder; the prototype itself is not
        // modified.
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Holds a working instance. Every mutator calls copyOnWrite first, so a message already
     * returned by build() is not changed by later edits.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<AnalyticsRequest, Builder> implements AnalyticsRequestOrBuilder {
        private Builder() {
            super(AnalyticsRequest.DEFAULT_INSTANCE);
        }

        @Override // com.samsung.dict.analytics.AnalyticsRequestOrBuilder
        public TypeCase getTypeCase() {
            return ((AnalyticsRequest) this.instance).getTypeCase();
        }

        public Builder clearType() {
            copyOnWrite();
            ((AnalyticsRequest) this.instance).clearType();
            return this;
        }

        @Override // com.samsung.dict.analytics.AnalyticsRequestOrBuilder
        public JSONEvent getJSONEvent() {
            return ((AnalyticsRequest) this.instance).getJSONEvent();
        }

        public Builder setJSONEvent(JSONEvent value) {
            copyOnWrite();
            ((AnalyticsRequest) this.instance).setJSONEvent(value);
            return this;
        }

        public Builder setJSONEvent(JSONEvent.Builder builderForValue) {
            copyOnWrite();
            ((AnalyticsRequest) this.instance).setJSONEvent(builderForValue);
            return this;
        }

        public Builder mergeJSONEvent(JSONEvent value) {
            copyOnWrite();
            ((AnalyticsRequest) this.instance).mergeJSONEvent(value);
            return this;
        }

        public Builder clearJSONEvent() {
            copyOnWrite();
            ((AnalyticsRequest) this.instance).clearJSONEvent();
            return this;
        }

        @Override // com.samsung.dict.analytics.AnalyticsRequestOrBuilder
        @Deprecated
        public String getClientVersion() {
            return ((AnalyticsRequest) this.instance).getClientVersion();
        }

        @Override // com.samsung.dict.analytics.AnalyticsRequestOrBuilder
        @Deprecated
        public ByteString getClientVersionBytes() {
            return ((AnalyticsRequest) this.instance).getClientVersionBytes();
        }

        @Deprecated
        public Builder setClientVersion(String value) {
            copyOnWrite();
            ((AnalyticsRequest) this.instance).setClientVersion(value);
            return this;
        }

        @Deprecated
        public Builder clearClientVersion() {
            copyOnWrite();
            ((AnalyticsRequest) this.instance).clearClientVersion();
            return this;
        }

        @Deprecated
        public Builder setClientVersionBytes(ByteString value) {
            copyOnWrite();
            ((AnalyticsRequest) this.instance).setClientVersionBytes(value);
            return this;
        }
    }

    static {
        // Built once at class load and made immutable, since every parser and builder starts from
        // this shared instance.
        AnalyticsRequest defaultInstance = new AnalyticsRequest();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }
}
