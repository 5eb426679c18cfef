/*
 * Represents one protobuf-lite message whose only content is a oneof of six sub-message types, and
 * reads and writes it in protobuf wire format. The fields type_ and typeCase_ together record
 * which member is present; every setter, merge and parse branch writes both, so setting one member
 * drops whichever was set before. Callers change a message only through Builder, whose methods
 * call copyOnWrite and then the matching private mutator on the wrapped instance. Bytes come in
 * through the static parseFrom methods, which hand DEFAULT_INSTANCE to GeneratedMessageLite; that
 * later reaches dynamicMethod with MERGE_FROM_STREAM. Output goes through getSerializedSize and
 * writeTo.
 */
package com.samsung.dict.asr2;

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

/**
 * Each member of the oneof has the same five operations: a public getter, two private setters, a
 * private merge and a private clear. The setters, merge and clear change this object in place, so
 * they are reached only from Builder, after it has made its copy.
 */
public final class Asr2Response extends GeneratedMessageLite<Asr2Response, Asr2Response.Builder> implements Asr2ResponseOrBuilder {
    /**
     * Oneof field numbers, declared out of numeric order. Shifting a number left by three bits and
     * adding wire type 2 gives the tag that MERGE_FROM_STREAM matches: 1 gives 10, 6 gives 50.
     */
    public static final int ASRFINISHED_FIELD_NUMBER = 6;
    public static final int ASRREADY_FIELD_NUMBER = 1;
    /**
     * The parser is created on the first GET_PARSER request and then reused. The field is volatile
     * so the double-checked locking there never hands out a parser that another thread has only
     * half built.
     */
    private static volatile Parser<Asr2Response> PARSER = null;
    public static final int TRANSCRIPTIONRESULT_FIELD_NUMBER = 2;
    public static final int VOICEENROLLMENTRESULT_FIELD_NUMBER = 4;
    public static final int VOICEMODELDELETEDRESULT_FIELD_NUMBER = 5;
    public static final int VOICERECOGNITIONINVALID_FIELD_NUMBER = 3;
    /**
     * Shared empty message with typeCase_ 0. It is the template for every parse and builder, and
     * it is returned by IS_INITIALIZED and MERGE_FROM_STREAM.
     */
    private static final Asr2Response DEFAULT_INSTANCE = new Asr2Response();
    /**
     * Holds the one present member, or null when nothing is set. Its runtime type must match
     * typeCase_, because every getter, writeTo and getSerializedSize cast it according to that
     * number.
     */
    private Object type_;
    /**
     * The field number of the present member, 1 to 6, or 0 when none is set. Within this class it
     * only ever takes these seven values.
     */
    private int typeCase_ = 0;

    /**
     * Maps typeCase_ values to names. Each constant's number equals its field number, and
     * TYPE_NOT_SET stands for 0.
     */
    public enum TypeCase implements Internal.EnumLite {
        ASRREADY(1),
        TRANSCRIPTIONRESULT(2),
        VOICERECOGNITIONINVALID(3),
        VOICEENROLLMENTRESULT(4),
        VOICEMODELDELETEDRESULT(5),
        ASRFINISHED(6),
        TYPE_NOT_SET(0);
        
        private final int value;

        private TypeCase(int value) {
            this.value = value;
        }

        /**
         * Kept only as an alias of forNumber, with the same null result for unknown numbers.
         */
        @Deprecated
        public static TypeCase valueOf(int value) {
            return forNumber(value);
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public int getNumber() {
            return this.value;
        }

        /**
         * Returns null for any number outside 0 to 6, such as 7 or -1. The checks for 0 and 6
         * ahead of the switch give the same result a case label would.
         */
        public static TypeCase forNumber(int value) {
            if (value == 0) {
                return TYPE_NOT_SET;
            }
            if (value == 6) {
                return ASRFINISHED;
            }
            switch (value) {
                case 1:
                    return ASRREADY;
                case 2:
                    return TRANSCRIPTIONRESULT;
                case 3:
                    return VOICERECOGNITIONINVALID;
                case 4:
                    return VOICEENROLLMENTRESULT;
                case 5:
                    return VOICEMODELDELETEDRESULT;
                default:
                    return null;
            }
        }
    }

    private Asr2Response() {
    }

    @Override // com.samsung.dict.asr2.Asr2ResponseOrBuilder
    public TypeCase getTypeCase() {
        // Cannot return null here, because typeCase_ stays within 0 to 6.
        return TypeCase.forNumber(this.typeCase_);
    }

    /**
     * Clears whichever member is set, unlike the per-member clear methods, which act only on their
     * own case.
     */
    private void clearType() {
        this.typeCase_ = 0;
        this.type_ = null;
    }

    @Override // com.samsung.dict.asr2.Asr2ResponseOrBuilder
    public AsrReady getAsrReady() {
        // When another member or no member is set, this returns the empty AsrReady rather than
        // null. An absent member therefore looks the same as a present empty one, and only
        // getTypeCase tells them apart.
        if (this.typeCase_ == 1) {
            return (AsrReady) this.type_;
        }
        return AsrReady.getDefaultInstance();
    }

    private void setAsrReady(AsrReady value) {
        // Throws NullPointerException for a null value before either field changes, so the
        // previous member survives a failed call.
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 1;
    }

    private void setAsrReady(AsrReady.Builder builderForValue) {
        // The sub-builder is built at call time and its result is stored.
        this.type_ = builderForValue.build();
        this.typeCase_ = 1;
    }

    private void mergeAsrReady(AsrReady value) {
        // Plain replacement happens when a different member is set or the current one is the
        // shared empty instance. For example, with typeCase_ 0 the value is stored as given and
        // typeCase_ becomes 1.
        if (this.typeCase_ != 1 || this.type_ == AsrReady.getDefaultInstance()) {
            this.type_ = value;
        } else {
            // Two non-empty AsrReady values are combined field by field into a new object.
            // buildPartial skips the initialization check.
            this.type_ = ((AsrReady.Builder) AsrReady.newBuilder((AsrReady) this.type_).mergeFrom(value)).buildPartial();
        }
        this.typeCase_ = 1;
    }

    private void clearAsrReady() {
        // Acts only when AsrReady is the present member. Called while, say, case 2 is set, it
        // changes nothing.
        if (this.typeCase_ == 1) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    @Override // com.samsung.dict.asr2.Asr2ResponseOrBuilder
    public TranscriptionResult getTranscriptionResult() {
        // Same contract as getAsrReady, keyed on case 2.
        if (this.typeCase_ == 2) {
            return (TranscriptionResult) this.type_;
        }
        return TranscriptionResult.getDefaultInstance();
    }

    private void setTranscriptionResult(TranscriptionResult value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 2;
    }

    private void setTranscriptionResult(TranscriptionResult.Builder builderForValue) {
        this.type_ = builderForValue.build();
        this.typeCase_ = 2;
    }

    private void mergeTranscriptionResult(TranscriptionResult value) {
        // Merging into another case discards that member. With an AsrReady present (case 1),
        // mergeTranscriptionResult stores the value as is and switches typeCase_ to 2.
        if (this.typeCase_ != 2 || this.type_ == TranscriptionResult.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((TranscriptionResult.Builder) TranscriptionResult.newBuilder((TranscriptionResult) this.type_).mergeFrom(value)).buildPartial();
        }
        this.typeCase_ = 2;
    }

    private void clearTranscriptionResult() {
        // Leaves every other member untouched.
        if (this.typeCase_ == 2) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    @Override // com.samsung.dict.asr2.Asr2ResponseOrBuilder
    public VoiceRecognitionInvalid getVoiceRecognitionInvalid() {
        if (this.typeCase_ == 3) {
            return (VoiceRecognitionInvalid) this.type_;
        }
        return VoiceRecognitionInvalid.getDefaultInstance();
    }

    private void setVoiceRecognitionInvalid(VoiceRecognitionInvalid value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 3;
    }

    private void setVoiceRecognitionInvalid(VoiceRecognitionInvalid.Builder builderForValue) {
        this.type_ = builderForValue.build();
        this.typeCase_ = 3;
    }

    private void mergeVoiceRecognitionInvalid(VoiceRecognitionInvalid value) {
        // The comparison with the default instance is by reference. A separately built empty
        // message therefore takes the merging branch, which gives an equivalent result.
        if (this.typeCase_ != 3 || this.type_ == VoiceRecognitionInvalid.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((VoiceRecognitionInvalid.Builder) VoiceRecognitionInvalid.newBuilder((VoiceRecognitionInvalid) this.type_).mergeFrom(value)).buildPartial();
        }
        this.typeCase_ = 3;
    }

    private void clearVoiceRecognitionInvalid() {
        if (this.typeCase_ == 3) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    @Override // com.samsung.dict.asr2.Asr2ResponseOrBuilder
    public VoiceEnrollmentResult getVoiceEnrollmentResult() {
        if (this.typeCase_ == 4) {
            return (VoiceEnrollmentResult) this.type_;
        }
        return VoiceEnrollmentResult.getDefaultInstance();
    }

    /**
     * Same null check as the other object setters; a null throws before the oneof changes.
     */
    private void setVoiceEnrollmentResult(VoiceEnrollmentResult value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 4;
    }

    private void setVoiceEnrollmentResult(VoiceEnrollmentResult.Builder builderForValue) {
        this.type_ = builderForValue.build();
        this.typeCase_ = 4;
    }

    private void mergeVoiceEnrollmentResult(VoiceEnrollmentResult value) {
        // Same merge rule as the other members, keyed on case 4.
        if (this.typeCase_ != 4 || this.type_ == VoiceEnrollmentResult.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((VoiceEnrollmentResult.Builder) VoiceEnrollmentResult.newBuilder((VoiceEnrollmentResult) this.type_).mergeFrom(value)).buildPartial();
        }
        this.typeCase_ = 4;
    }

    private void clearVoiceEnrollmentResult() {
        if (this.typeCase_ == 4) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    @Override // com.samsung.dict.asr2.Asr2ResponseOrBuilder
    public VoiceModelDeletedResult getVoiceModelDeletedResult() {
        if (this.typeCase_ == 5) {
            return (VoiceModelDeletedResult) this.type_;
        }
        return VoiceModelDeletedResult.getDefaultInstance();
    }

    private void setVoiceModelDeletedResult(VoiceModelDeletedResult value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 5;
    }

    private void setVoiceModelDeletedResult(VoiceModelDeletedResult.Builder builderForValue) {
        this.type_ = builderForValue.build();
        this.typeCase_ = 5;
    }

    private void mergeVoiceModelDeletedResult(VoiceModelDeletedResult value) {
        // Same merge rule, keyed on case 5. typeCase_ is written last, after type_ holds the new
        // value.
        if (this.typeCase_ != 5 || this.type_ == VoiceModelDeletedResult.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((VoiceModelDeletedResult.Builder) VoiceModelDeletedResult.newBuilder((VoiceModelDeletedResult) this.type_).mergeFrom(value)).buildPartial();
        }
        this.typeCase_ = 5;
    }

    private void clearVoiceModelDeletedResult() {
        if (this.typeCase_ == 5) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    @Override // com.samsung.dict.asr2.Asr2ResponseOrBuilder
    public AsrFinished getAsrFinished() {
        if (this.typeCase_ == 6) {
            return (AsrFinished) this.type_;
        }
        return AsrFinished.getDefaultInstance();
    }

    private void setAsrFinished(AsrFinished value) {
        value.getClass();
        this.type_ = value;
        this.typeCase_ = 6;
    }

    private void setAsrFinished(AsrFinished.Builder builderForValue) {
        this.type_ = builderForValue.build();
        this.typeCase_ = 6;
    }

    private void mergeAsrFinished(AsrFinished value) {
        // Same merge rule, keyed on case 6.
        if (this.typeCase_ != 6 || this.type_ == AsrFinished.getDefaultInstance()) {
            this.type_ = value;
        } else {
            this.type_ = ((AsrFinished.Builder) AsrFinished.newBuilder((AsrFinished) this.type_).mergeFrom(value)).buildPartial();
        }
        this.typeCase_ = 6;
    }

    private void clearAsrFinished() {
        if (this.typeCase_ == 6) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream output) throws IOException {
        // Because typeCase_ holds one value, at most one of these branches writes. With typeCase_
        // 0, nothing is written and the encoded message is zero bytes long.
        if (this.typeCase_ == 1) {
            output.writeMessage(1, (AsrReady) this.type_);
        }
        if (this.typeCase_ == 2) {
            output.writeMessage(2, (TranscriptionResult) this.type_);
        }
        if (this.typeCase_ == 3) {
            output.writeMessage(3, (VoiceRecognitionInvalid) this.type_);
        }
        if (this.typeCase_ == 4) {
            output.writeMessage(4, (VoiceEnrollmentResult) this.type_);
        }
        if (this.typeCase_ == 5) {
            output.writeMessage(5, (VoiceModelDeletedResult) this.type_);
        }
        if (this.typeCase_ == 6) {
            output.writeMessage(6, (AsrFinished) this.type_);
        }
    }

    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // -1 means not computed yet. Any other value is the cached size from an earlier call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.typeCase_ == 1) {
            // The size counts the tag, the length prefix and the sub-message body. For example, a
            // 3-byte AsrReady body costs 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStream.computeMessageSize(1, (AsrReady) this.type_);
        }
        if (this.typeCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (TranscriptionResult) this.type_);
        }
        if (this.typeCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (VoiceRecognitionInvalid) this.type_);
        }
        if (this.typeCase_ == 4) {
            size += CodedOutputStream.computeMessageSize(4, (VoiceEnrollmentResult) this.type_);
        }
        if (this.typeCase_ == 5) {
            size += CodedOutputStream.computeMessageSize(5, (VoiceModelDeletedResult) this.type_);
        }
        if (this.typeCase_ == 6) {
            size += CodedOutputStream.computeMessageSize(6, (AsrFinished) this.type_);
        }
        // The cache stays correct only while this object does not change. Builder calls
        // copyOnWrite before every mutation, so a message whose size has been computed is not
        // altered.
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Asr2Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Malformed input raises InvalidProtocolBufferException. Empty input yields a message with
        // typeCase_ 0.
        return (Asr2Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Asr2Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Asr2Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Asr2Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Asr2Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Asr2Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Asr2Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Asr2Response parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Asr2Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Asr2Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Asr2Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from one stream.
     */
    public static Asr2Response parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Asr2Response) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Asr2Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Asr2Response) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Asr2Response parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        // Reads until the stream reports tag 0, i.e. until it is exhausted or reaches its limit.
        return (Asr2Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Asr2Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Asr2Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the empty message, so getTypeCase on the new builder returns TYPE_NOT_SET.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Asr2Response prototype) {
        // The prototype's one member, if any, is copied into the new builder through the
        // MergeFromVisitor path in dynamicMethod.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Wraps an Asr2Response instance. Getters read it directly, while every mutator first calls
     * copyOnWrite so a message already handed out by build() keeps its value.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Asr2Response, Builder> implements Asr2ResponseOrBuilder {
        private Builder() {
            // The builder begins on the shared default and copies it before the first write, so
            // the default itself is never mutated.
            super(Asr2Response.DEFAULT_INSTANCE);
        }

        @Override // com.samsung.dict.asr2.Asr2ResponseOrBuilder
        public TypeCase getTypeCase() {
            return instance.getTypeCase();
        }

        public Builder clearType() {
            // Must come before the mutation. Without it, a message already built from this builder
            // would change as well.
            copyOnWrite();
            ((Asr2Response) this.instance).clearType();
            return this;
        }

        @Override // com.samsung.dict.asr2.Asr2ResponseOrBuilder
        public AsrReady getAsrReady() {
            // Reads do not copy, so repeated getter calls cost nothing extra.
            return instance.getAsrReady();
        }

        public Builder setAsrReady(AsrReady value) {
            // Like every setter here, this replaces any other member that was set.
            copyOnWrite();
            ((Asr2Response) this.instance).setAsrReady(value);
            return this;
        }

        public Builder setAsrReady(AsrReady.Builder builderForValue) {
            copyOnWrite();
            ((Asr2Response) this.instance).setAsrReady(builderForValue);
            return this;
        }

        public Builder mergeAsrReady(AsrReady value) {
            // Delegates to the in-place merge after copying, with the same replace-or-combine
            // rule.
            copyOnWrite();
            ((Asr2Response) this.instance).mergeAsrReady(value);
            return this;
        }

        public Builder clearAsrReady() {
            copyOnWrite();
            ((Asr2Response) this.instance).clearAsrReady();
            return this;
        }

        @Override // com.samsung.dict.asr2.Asr2ResponseOrBuilder
        public TranscriptionResult getTranscriptionResult() {
            return instance.getTranscriptionResult();
        }

        public Builder setTranscriptionResult(TranscriptionResult value) {
            copyOnWrite();
            ((Asr2Response) this.instance).setTranscriptionResult(value);
            return this;
        }

        public Builder setTranscriptionResult(TranscriptionResult.Builder builderForValue) {
            copyOnWrite();
            ((Asr2Response) this.instance).setTranscriptionResult(builderForValue);
            return this;
        }

        public Builder mergeTranscriptionResult(TranscriptionResult value) {
            copyOnWrite();
            ((Asr2Response) this.instance).mergeTranscriptionResult(value);
            return this;
        }

        public Builder clearTranscriptionResult() {
            copyOnWrite();
            ((Asr2Response) this.instance).clearTranscriptionResult();
            return this;
        }

        @Override // com.samsung.dict.asr2.Asr2ResponseOrBuilder
        public VoiceRecognitionInvalid getVoiceRecognitionInvalid() {
            return instance.getVoiceRecognitionInvalid();
        }

        public Builder setVoiceRecognitionInvalid(VoiceRecognitionInvalid value) {
            copyOnWrite();
            ((Asr2Response) this.instance).setVoiceRecognitionInvalid(value);
            return this;
        }

        public Builder setVoiceRecognitionInvalid(VoiceRecognitionInvalid.Builder builderForValue) {
            copyOnWrite();
            ((Asr2Response) this.instance).setVoiceRecognitionInvalid(builderForValue);
            return this;
        }

        public Builder mergeVoiceRecognitionInvalid(VoiceRecognitionInvalid value) {
            copyOnWrite();
            ((Asr2Response) this.instance).mergeVoiceRecognitionInvalid(value);
            return this;
        }

        public Builder clearVoiceRecognitionInvalid() {
            copyOnWrite();
            ((Asr2Response) this.instance).clearVoiceRecognitionInvalid();
            return this;
        }

        @Override // com.samsung.dict.asr2.Asr2ResponseOrBuilder
        public VoiceEnrollmentResult getVoiceEnrollmentResult() {
            return instance.getVoiceEnrollmentResult();
        }

        public Builder setVoiceEnrollmentResult(VoiceEnrollmentResult value) {
            copyOnWrite();
            ((Asr2Response) this.instance).setVoiceEnrollmentResult(value);
            return this;
        }

        public Builder setVoiceEnrollmentResult(VoiceEnrollmentResult.Builder builderForValue) {
            copyOnWrite();
            ((Asr2Response) this.instance).setVoiceEnrollmentResult(builderForValue);
            return this;
        }

        public Builder mergeVoiceEnrollmentResult(VoiceEnrollmentResult value) {
            copyOnWrite();
            ((Asr2Response) this.instance).mergeVoiceEnrollmentResult(value);
            return this;
        }

        public Builder clearVoiceEnrollmentResult() {
            copyOnWrite();
            ((Asr2Response) this.instance).clearVoiceEnrollmentResult();
            return this;
        }

        @Override // com.samsung.dict.asr2.Asr2ResponseOrBuilder
        public VoiceModelDeletedResult getVoiceModelDeletedResult() {
            return instance.getVoiceModelDeletedResult();
        }

        public Builder setVoiceModelDeletedResult(VoiceModelDeletedResult value) {
            copyOnWrite();
            ((Asr2Response) this.instance).setVoiceModelDeletedResult(value);
            return this;
        }

        public Builder setVoiceModelDeletedResult(VoiceModelDeletedResult.Builder builderForValue) {
            copyOnWrite();
            ((Asr2Response) this.instance).setVoiceModelDeletedResult(builderForValue);
            return this;
        }

        public Builder mergeVoiceModelDeletedResult(VoiceModelDeletedResult value) {
            copyOnWrite();
            ((Asr2Response) this.instance).mergeVoiceModelDeletedResult(value);
            return this;
        }

        public Builder clearVoiceModelDeletedResult() {
            copyOnWrite();
            ((Asr2Response) this.instance).clearVoiceModelDeletedResult();
            return this;
        }

        @Override // com.samsung.dict.asr2.Asr2ResponseOrBuilder
        public AsrFinished getAsrFinished() {
            return instance.getAsrFinished();
        }

        public Builder setAsrFinished(AsrFinished value) {
            copyOnWrite();
            ((Asr2Response) this.instance).setAsrFinished(value);
            return this;
        }

        public Builder setAsrFinished(AsrFinished.Builder builderForValue) {
            copyOnWrite();
            ((Asr2Response) this.instance).setAsrFinished(builderForValue);
            return this;
        }

        public Builder mergeAsrFinished(AsrFinished value) {
            copyOnWrite();
            ((Asr2Response) this.instance).mergeAsrFinished(value);
            return this;
        }

        public Builder clearAsrFinished() {
            copyOnWrite();
            ((Asr2Response) this.instance).clearAsrFinished();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // This single dispatch point serves the base class for creation, builders, merging,
        // parsing and parser lookup. Any operation not listed throws
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Asr2Response();
            case IS_INITIALIZED:
                // Reports the message as initialized by returning a non-null value.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // There is nothing extra to freeze here, since the only state is the oneof pair.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Asr2Response other = (Asr2Response) arg1;
                // Dispatches on the other message's case. visitOneofMessage receives whether this
                // side holds the same case, so the visitor can either combine the two values or
                // take the other one.
                switch (other.getTypeCase()) {
                    case ASRREADY:
                        this.type_ = visitor.visitOneofMessage(this.typeCase_ == 1, this.type_, other.type_);
                        break;
                    case TRANSCRIPTIONRESULT:
                        this.type_ = visitor.visitOneofMessage(this.typeCase_ == 2, this.type_, other.type_);
                        break;
                    case VOICERECOGNITIONINVALID:
                        this.type_ = visitor.visitOneofMessage(this.typeCase_ == 3, this.type_, other.type_);
                        break;
                    case VOICEENROLLMENTRESULT:
                        this.type_ = visitor.visitOneofMessage(this.typeCase_ == 4, this.type_, other.type_);
                        break;
                    case VOICEMODELDELETEDRESULT:
                        this.type_ = visitor.visitOneofMessage(this.typeCase_ == 5, this.type_, other.type_);
                        break;
                    case ASRFINISHED:
                        this.type_ = visitor.visitOneofMessage(this.typeCase_ == 6, this.type_, other.type_);
                        break;
                    case TYPE_NOT_SET:
                        // Tells the visitor whether this side is set while the other is not,
                        // leaving it to decide what that means.
                        visitor.visitOneofNotSet(this.typeCase_ != 0);
                        break;
                    default:
                        break;
                }
                // typeCase_ is updated only when merging and only if the other message has a
                // member. Merging an empty message therefore keeps this one's member and case.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    int otherTypeCase = other.typeCase_;
                    if (otherTypeCase != 0) {
                        this.typeCase_ = otherTypeCase;
                    }
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tags until end of input, an end-group tag or an exception.
                while (!done) {
                    try {
                        // readTag returns 0 at end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2, computed as 1 << 3 | 2.
                            case 10: {
                                AsrReady.Builder subBuilder = null;
                                // If AsrReady was already read earlier in the same input, its
                                // value is kept so the new occurrence merges into it instead of
                                // replacing it.
                                if (this.typeCase_ == 1) {
                                    subBuilder = (AsrReady.Builder) ((AsrReady) this.type_).toBuilder();
                                }
                                // The new sub-message is parsed on its own first and then folded
                                // into the saved builder.
                                this.type_ = input.readMessage(AsrReady.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((AsrReady) this.type_);
                                    this.type_ = subBuilder.buildPartial();
                                }
                                // Set after a successful read. Any later tag for a different
                                // member replaces this one; for example, input with tag 10 then
                                // tag 18 ends as case 2.
                                this.typeCase_ = 1;
                                break;
                            }
                            // Tag 18 is field 2 (2 << 3 | 2), following the same merge-on-repeat
                            // steps.
                            case 18: {
                                TranscriptionResult.Builder subBuilder = null;
                                if (this.typeCase_ == 2) {
                                    subBuilder = (TranscriptionResult.Builder) ((TranscriptionResult) this.type_).toBuilder();
                                }
                                this.type_ = input.readMessage(TranscriptionResult.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((TranscriptionResult) this.type_);
                                    this.type_ = subBuilder.buildPartial();
                                }
                                this.typeCase_ = 2;
                                break;
                            }
                            // Tag 26 is field 3, handled the same way.
                            case 26: {
                                VoiceRecognitionInvalid.Builder subBuilder = null;
                                if (this.typeCase_ == 3) {
                                    subBuilder = (VoiceRecognitionInvalid.Builder) ((VoiceRecognitionInvalid) this.type_).toBuilder();
                                }
                                this.type_ = input.readMessage(VoiceRecognitionInvalid.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((VoiceRecognitionInvalid) this.type_);
                                    this.type_ = subBuilder.buildPartial();
                                }
                                this.typeCase_ = 3;
                                break;
                            }
                            // Tag 34 is field 4.
                            case 34: {
                                VoiceEnrollmentResult.Builder subBuilder = null;
                                if (this.typeCase_ == 4) {
                                    subBuilder = (VoiceEnrollmentResult.Builder) ((VoiceEnrollmentResult) this.type_).toBuilder();
                                }
                                this.type_ = input.readMessage(VoiceEnrollmentResult.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((VoiceEnrollmentResult) this.type_);
                                    this.type_ = subBuilder.buildPartial();
                                }
                                this.typeCase_ = 4;
                                break;
                            }
                            // Tag 42 is field 5.
                            case 42: {
                                VoiceModelDeletedResult.Builder subBuilder = null;
                                if (this.typeCase_ == 5) {
                                    subBuilder = (VoiceModelDeletedResult.Builder) ((VoiceModelDeletedResult) this.type_).toBuilder();
                                }
                                this.type_ = input.readMessage(VoiceModelDeletedResult.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((VoiceModelDeletedResult) this.type_);
                                    this.type_ = subBuilder.buildPartial();
                                }
                                this.typeCase_ = 5;
                                break;
                            }
                            // Tag 50 is field 6.
                            case 50: {
                                AsrFinished.Builder subBuilder = null;
                                if (this.typeCase_ == 6) {
                                    subBuilder = (AsrFinished.Builder) ((AsrFinished) this.type_).toBuilder();
                                }
                                this.type_ = input.readMessage(AsrFinished.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((AsrFinished) this.type_);
                                    this.type_ = subBuilder.buildPartial();
                                }
                                this.typeCase_ = 6;
                                break;
                            }
                            default:
                                // Unknown fields are skipped; stop when the group ends
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so the failure is wrapped.
                        // The unfinished message attached to it keeps whatever was read before the
                        // error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are first converted to InvalidProtocolBufferException
                        // so that callers see one exception type, with the partial message
                        // attached.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The parsed result lives in this object. The return value here is only the shared
                // default.
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the lock is taken only while PARSER is still null, and
                // the second read inside the lock stops two threads from each creating a parser.
                Parser<Asr2Response> parser = PARSER;
                if (parser == null) {
                    synchronized (Asr2Response.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs once during class initialization, after DEFAULT_INSTANCE exists, marking the shared
        // default as immutable before any caller can obtain it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Asr2Response getDefaultInstance() {
        // Returns the same shared empty message on every call.
        return DEFAULT_INSTANCE;
    }

    public static Parser<Asr2Response> parser() {
        // Goes through GET_PARSER, so the first call creates the shared parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
