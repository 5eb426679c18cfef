/*
 * Holds one voice enrollment reply as a protobuf-lite message: an optional AsrResultStatus plus a
 * one-of slot that carries either a ValidUtterance or an EnrollmentFinished submessage, each
 * wrapping a single boolean. Callers cannot change a message directly; every change goes through a
 * Builder, which copies its instance on write and then calls the private mutators here. Parsing
 * enters through the static parseFrom family, which hands the default instance to the library, and
 * the library calls back into dynamicMethod to create instances, read fields from the stream and
 * merge. getSerializedSize and writeTo visit the same fields in the same order, so the size
 * reported matches the bytes written.
 */
package com.samsung.dict.asr2;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Field 1 is a plain submessage, and fields 10 and 11 share the one-of pair type_ and typeCase_,
 * so setting one of them drops the other. The public getters never return null and fall back to
 * the default instance of the field's type.
 */
public final class VoiceEnrollmentResult extends GeneratedMessageLite<VoiceEnrollmentResult, VoiceEnrollmentResult.Builder> implements VoiceEnrollmentResultOrBuilder {
    /**
     * Combined with wire type 2 for length-delimited data, field 1 yields the tag value 10 (1 << 3
     * | 2) that MERGE_FROM_STREAM tests for.
     */
    public static final int ASRRESULTSTATUS_FIELD_NUMBER = 1;
    /**
     * Shared empty message, built and frozen in the static block at the end of the class and used
     * as the prototype for builders and parsers.
     */
    private static final VoiceEnrollmentResult DEFAULT_INSTANCE;
    /**
     * Gives tag 90 (11 << 3 | 2) in the parsing loop.
     */
    public static final int ENROLLMENTFINISHED_FIELD_NUMBER = 11;
    /**
     * Created lazily on the first GET_PARSER request. It is volatile so that the double-checked
     * lock in dynamicMethod publishes a fully built parser to other threads.
     */
    private static volatile Parser<VoiceEnrollmentResult> PARSER = null;
    /**
     * Gives tag 82 (10 << 3 | 2) in the parsing loop.
     */
    public static final int VALIDUTTERANCE_FIELD_NUMBER = 10;
    /**
     * Null means the field is absent. getAsrResultStatus substitutes the default instance, so only
     * hasAsrResultStatus can tell absent from empty.
     */
    private AsrResultStatus asrResultStatus_;
    /**
     * Holds a ValidUtterance when typeCase_ is 10, an EnrollmentFinished when it is 11, and null
     * when typeCase_ is 0. Every cast on this field relies on that pairing.
     */
    private Object type_;
    /**
     * Records which member of the one-of is set: 0 for none, otherwise the field number of the
     * object in type_. The code in this class only stores 0, 10 or 11 here.
     */
    private int typeCase_ = 0;

    /**
     * Private, so instances come only from the static initializer, from builders or from the
     * parser.
     */
    private VoiceEnrollmentResult() {
    }

    /**
     * After this call hasAsrResultStatus reports false and neither writeTo nor getSerializedSize
     * includes field 1.
     */
    private void clearAsrResultStatus() {
        this.asrResultStatus_ = null;
    }

    /**
     * Clears only when the one-of currently holds EnrollmentFinished. If it holds ValidUtterance,
     * the call changes nothing.
     */
    private void clearEnrollmentFinished() {
        if (this.typeCase_ == 11) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    /**
     * Unlike the two field-specific clears, this one resets whichever member is set.
     */
    private void clearType() {
        this.typeCase_ = 0;
        this.type_ = null;
    }

    /**
     * Clears only when the one-of holds ValidUtterance and leaves a held EnrollmentFinished alone.
     */
    private void clearValidUtterance() {
        if (this.typeCase_ == 10) {
            this.typeCase_ = 0;
            this.type_ = null;
        }
    }

    /**
     * The merge methods compare against this shared instance by reference to detect a value that
     * carries nothing worth keeping.
     */
    public static VoiceEnrollmentResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stores the argument as is when no status, or only the shared default, is present; otherwise
     * merges the argument field by field into the current value. Example: with the field null, the
     * argument simply becomes the field.
     */
    private void mergeAsrResultStatus(AsrResultStatus asrResultStatus) {
        AsrResultStatus asrResultStatus2 = this.asrResultStatus_;
        if (asrResultStatus2 == null || asrResultStatus2 == AsrResultStatus.getDefaultInstance()) {
            this.asrResultStatus_ = asrResultStatus;
        } else {
            // buildPartial produces the merged message without running the initialization check.
            this.asrResultStatus_ = AsrResultStatus.newBuilder(this.asrResultStatus_).mergeFrom(asrResultStatus).buildPartial();
        }
    }

    /**
     * Merges into the existing EnrollmentFinished only when the one-of already holds a non-default
     * one. If the one-of holds ValidUtterance or nothing, the argument replaces it, so this call
     * discards a held ValidUtterance.
     */
    private void mergeEnrollmentFinished(EnrollmentFinished enrollmentFinished) {
        if (this.typeCase_ != 11 || this.type_ == EnrollmentFinished.getDefaultInstance()) {
            this.type_ = enrollmentFinished;
        } else {
            this.type_ = ((EnrollmentFinished.Builder) EnrollmentFinished.newBuilder((EnrollmentFinished) this.type_).mergeFrom(enrollmentFinished)).buildPartial();
        }
        // The case is written after type_, so both halves of the one-of agree once the method
        // returns.
        this.typeCase_ = 11;
    }

    /**
     * Mirror of mergeEnrollmentFinished for field 10. Example: an existing isValid of true merged
     * with an argument whose isValid is false stays true, because a false boolean counts as unset
     * in a merge.
     */
    private void mergeValidUtterance(ValidUtterance validUtterance) {
        if (this.typeCase_ != 10 || this.type_ == ValidUtterance.getDefaultInstance()) {
            this.type_ = validUtterance;
        } else {
            this.type_ = ((ValidUtterance.Builder) ValidUtterance.newBuilder((ValidUtterance) this.type_).mergeFrom(validUtterance)).buildPartial();
        }
        this.typeCase_ = 10;
    }

    /**
     * The builder starts from the empty default and copies it before the first write.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies every set field of the argument into a fresh builder and leaves the argument
     * unchanged.
     */
    public static Builder newBuilder(VoiceEnrollmentResult voiceEnrollmentResult) {
        return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(voiceEnrollmentResult);
    }

    /**
     * Reads a length prefix first and then exactly that many bytes, so several messages can follow
     * one another in one stream.
     */
    public static VoiceEnrollmentResult parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VoiceEnrollmentResult parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    /**
     * Each parseFrom overload delegates to the library with the default instance as prototype. The
     * library then drives dynamicMethod with MERGE_FROM_STREAM and reports malformed input as
     * InvalidProtocolBufferException.
     */
    public static VoiceEnrollmentResult parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static VoiceEnrollmentResult parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static VoiceEnrollmentResult parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static VoiceEnrollmentResult parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static VoiceEnrollmentResult parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VoiceEnrollmentResult parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static VoiceEnrollmentResult parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static VoiceEnrollmentResult parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    /**
     * Returns the parser that GET_PARSER creates lazily.
     */
    public static Parser<VoiceEnrollmentResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * The builder's state is built at this moment, so later edits to that builder do not reach
     * this message.
     */
    private void setAsrResultStatus(AsrResultStatus.Builder builder) {
        this.asrResultStatus_ = builder.build();
    }

    /**
     * Null is rejected with NullPointerException before any state changes; clearAsrResultStatus is
     * the way to unset the field.
     */
    private void setAsrResultStatus(AsrResultStatus asrResultStatus) {
        Objects.requireNonNull(asrResultStatus);
        this.asrResultStatus_ = asrResultStatus;
    }

    /**
     * Setting either one-of member replaces whatever member was held before, with no merging.
     */
    private void setEnrollmentFinished(EnrollmentFinished.Builder builder) {
        this.type_ = builder.build();
        this.typeCase_ = 11;
    }

    private void setEnrollmentFinished(EnrollmentFinished enrollmentFinished) {
        Objects.requireNonNull(enrollmentFinished);
        this.type_ = enrollmentFinished;
        this.typeCase_ = 11;
    }

    private void setValidUtterance(ValidUtterance.Builder builder) {
        this.type_ = builder.build();
        this.typeCase_ = 10;
    }

    /**
     * As in setEnrollmentFinished, null is rejected before the one-of is touched, so a failed call
     * leaves both type_ and typeCase_ as they were.
     */
    private void setValidUtterance(ValidUtterance validUtterance) {
        Objects.requireNonNull(validUtterance);
        this.type_ = validUtterance;
        this.typeCase_ = 10;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new VoiceEnrollmentResult();
            case NEW_BUILDER:
                return new Builder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Visits this message field by field against another message: obj is the visitor and
            // obj2 the other message. With the merge visitor, two present status submessages are
            // merged rather than replaced.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                VoiceEnrollmentResult voiceEnrollmentResult = (VoiceEnrollmentResult) obj2;
                this.asrResultStatus_ = visitor.visitMessage(this.asrResultStatus_, voiceEnrollmentResult.asrResultStatus_);
                // The branch is chosen by the other message's case. The boolean passed tells the
                // visitor whether this message already holds the same member: when it does, the
                // merge visitor merges the two, and otherwise it takes the other message's value.
                switch (voiceEnrollmentResult.getTypeCase()) {
                    case VALIDUTTERANCE:
                        this.type_ = visitor.visitOneofMessage(this.typeCase_ == 10, this.type_, voiceEnrollmentResult.type_);
                        break;
                    case ENROLLMENTFINISHED:
                        this.type_ = visitor.visitOneofMessage(this.typeCase_ == 11, this.type_, voiceEnrollmentResult.type_);
                        break;
                    case TYPE_NOT_SET:
                        visitor.visitOneofNotSet(this.typeCase_ != 0);
                        break;
                    default:
                        break;
                }
                // Only a merge copies the other message's case number. Example: merging a message
                // holding EnrollmentFinished into one holding ValidUtterance makes typeCase_ 11,
                // which matches the type_ just taken over above.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE && voiceEnrollmentResult.typeCase_ != 0) {
                    this.typeCase_ = voiceEnrollmentResult.typeCase_;
                }
                return this;
            // Reads tags until end of input, where readTag returns 0, or until an end-group tag,
            // for which skipField returns false. Each tag is the field number shifted left by
            // three bits and ORed with the wire type, which is 2 for the length-delimited
            // submessages here.
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean done = false;
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            // The builder is taken before reading, so the earlier value survives
                            // to be merged with the new one.
                            AsrResultStatus.Builder builder = this.asrResultStatus_ != null ? (AsrResultStatus.Builder) this.asrResultStatus_.toBuilder() : null;
                            AsrResultStatus asrResultStatus = (AsrResultStatus) codedInputStream.readMessage(AsrResultStatus.parser(), extensionRegistryLite);
                            this.asrResultStatus_ = asrResultStatus;
                            if (builder != null) {
                                builder.mergeFrom(asrResultStatus);
                                this.asrResultStatus_ = (AsrResultStatus) builder.buildPartial();
                            }
                        } else if (readTag == 82) {
                            ValidUtterance.Builder builder2 = this.typeCase_ == 10 ? (ValidUtterance.Builder) ((ValidUtterance) this.type_).toBuilder() : null;
                            this.type_ = codedInputStream.readMessage(ValidUtterance.parser(), extensionRegistryLite);
                            if (builder2 != null) {
                                builder2.mergeFrom((ValidUtterance) this.type_);
                                this.type_ = builder2.buildPartial();
                            }
                            this.typeCase_ = 10;
                        } else if (readTag == 90) {
                            EnrollmentFinished.Builder builder3 = this.typeCase_ == 11 ? (EnrollmentFinished.Builder) ((EnrollmentFinished) this.type_).toBuilder() : null;
                            this.type_ = codedInputStream.readMessage(EnrollmentFinished.parser(), extensionRegistryLite);
                            if (builder3 != null) {
                                builder3.mergeFrom((EnrollmentFinished) this.type_);
                                this.type_ = builder3.buildPartial();
                            }
                            this.typeCase_ = 11;
                        } else if (!codedInputStream.skipField(readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Checked parse errors are wrapped in RuntimeException because
                        // dynamicMethod cannot throw them. The partly filled message travels with
                        // the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are first converted to
                        // InvalidProtocolBufferException, so callers see a single exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The parsed state lives in this instance; the DEFAULT_INSTANCE returned at the
                // end of the method is not the parse result.
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            // Double-checked locking: the unsynchronized read keeps the common path lock-free, and
            // the second check inside the lock stops two threads from both creating a parser.
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (VoiceEnrollmentResult.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // The message has no list or map field to freeze, so there is nothing to do here.
            case MAKE_IMMUTABLE:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after MERGE_FROM_STREAM and for GET_DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
    }

    @Override // com.samsung.dict.asr2.VoiceEnrollmentResultOrBuilder
    public AsrResultStatus getAsrResultStatus() {
        AsrResultStatus asrResultStatus = this.asrResultStatus_;
        return asrResultStatus == null ? AsrResultStatus.getDefaultInstance() : asrResultStatus;
    }

    @Override // com.samsung.dict.asr2.VoiceEnrollmentResultOrBuilder
    public EnrollmentFinished getEnrollmentFinished() {
        return this.typeCase_ == 11 ? (EnrollmentFinished) this.type_ : EnrollmentFinished.getDefaultInstance();
    }

    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Field 1 counts only when present, but a present and empty status still costs its tag and
        // length bytes.
        int computeMessageSize = this.asrResultStatus_ != null ? CodedOutputStream.computeMessageSize(1, getAsrResultStatus()) + 0 : 0;
        // At most one of the two one-of branches adds anything, since typeCase_ holds a single
        // value.
        if (this.typeCase_ == 10) {
            computeMessageSize += CodedOutputStream.computeMessageSize(10, (ValidUtterance) this.type_);
        }
        if (this.typeCase_ == 11) {
            computeMessageSize += CodedOutputStream.computeMessageSize(11, (EnrollmentFinished) this.type_);
        }
        this.memoizedSerializedSize = computeMessageSize;
        return computeMessageSize;
    }

    @Override // com.samsung.dict.asr2.VoiceEnrollmentResultOrBuilder
    public TypeCase getTypeCase() {
        return TypeCase.forNumber(this.typeCase_);
    }

    @Override // com.samsung.dict.asr2.VoiceEnrollmentResultOrBuilder
    public ValidUtterance getValidUtterance() {
        return this.typeCase_ == 10 ? (ValidUtterance) this.type_ : ValidUtterance.getDefaultInstance();
    }

    @Override // com.samsung.dict.asr2.VoiceEnrollmentResultOrBuilder
    public boolean hasAsrResultStatus() {
        // Tests the raw reference, which getAsrResultStatus hides by substituting the default.
        return this.asrResultStatus_ != null;
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (this.asrResultStatus_ != null) {
            codedOutputStream.writeMessage(1, getAsrResultStatus());
        }
        if (this.typeCase_ == 10) {
            codedOutputStream.writeMessage(10, (ValidUtterance) this.type_);
        }
        if (this.typeCase_ == 11) {
            codedOutputStream.writeMessage(11, (EnrollmentFinished) this.type_);
        }
    }

    /**
     * Mutable front for building messages. Each mutator first calls copyOnWrite, which copies the
     * wrapped instance if it has already been built, so a message returned earlier by build() is
     * not altered; it then forwards to the private method of the same name on the instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<VoiceEnrollmentResult, Builder> implements VoiceEnrollmentResultOrBuilder {
        public Builder clearAsrResultStatus() {
            copyOnWrite();
            ((VoiceEnrollmentResult) this.instance).clearAsrResultStatus();
            return this;
        }

        /**
         * Leaves a held ValidUtterance in place.
         */
        public Builder clearEnrollmentFinished() {
            copyOnWrite();
            ((VoiceEnrollmentResult) this.instance).clearEnrollmentFinished();
            return this;
        }

        /**
         * Clears whichever one-of member is held.
         */
        public Builder clearType() {
            copyOnWrite();
            ((VoiceEnrollmentResult) this.instance).clearType();
            return this;
        }

        /**
         * Leaves a held EnrollmentFinished in place.
         */
        public Builder clearValidUtterance() {
            copyOnWrite();
            ((VoiceEnrollmentResult) this.instance).clearValidUtterance();
            return this;
        }

        @Override // com.samsung.dict.asr2.VoiceEnrollmentResultOrBuilder
        public AsrResultStatus getAsrResultStatus() {
            // The getters read the builder's current instance directly and do not copy it.
            return ((VoiceEnrollmentResult) this.instance).getAsrResultStatus();
        }

        @Override // com.samsung.dict.asr2.VoiceEnrollmentResultOrBuilder
        public EnrollmentFinished getEnrollmentFinished() {
            return ((VoiceEnrollmentResult) this.instance).getEnrollmentFinished();
        }

        @Override // com.samsung.dict.asr2.VoiceEnrollmentResultOrBuilder
        public TypeCase getTypeCase() {
            return ((VoiceEnrollmentResult) this.instance).getTypeCase();
        }

        @Override // com.samsung.dict.asr2.VoiceEnrollmentResultOrBuilder
        public ValidUtterance getValidUtterance() {
            return ((VoiceEnrollmentResult) this.instance).getValidUtterance();
        }

        @Override // com.samsung.dict.asr2.VoiceEnrollmentResultOrBuilder
        public boolean hasAsrResultStatus() {
            return ((VoiceEnrollmentResult) this.instance).hasAsrResultStatus();
        }

        /**
         * Same rules as the message's merge: the argument is merged into a present, non-default
         * status and otherwise stored as is.
         */
        public Builder mergeAsrResultStatus(AsrResultStatus asrResultStatus) {
            copyOnWrite();
            ((VoiceEnrollmentResult) this.instance).mergeAsrResultStatus(asrResultStatus);
            return this;
        }

        /**
         * Replaces a held ValidUtterance rather than merging with it.
         */
        public Builder mergeEnrollmentFinished(EnrollmentFinished enrollmentFinished) {
            copyOnWrite();
            ((VoiceEnrollmentResult) this.instance).mergeEnrollmentFinished(enrollmentFinished);
            return this;
        }

        /**
         * Replaces a held EnrollmentFinished rather than merging with it.
         */
        public Builder mergeValidUtterance(ValidUtterance validUtterance) {
            copyOnWrite();
            ((VoiceEnrollmentResult) this.instance).mergeValidUtterance(validUtterance);
            return this;
        }

        /**
         * Builds the argument builder at this moment; later edits to it are not seen.
         */
        public Builder setAsrResultStatus(AsrResultStatus.Builder builder) {
            copyOnWrite();
            ((VoiceEnrollmentResult) this.instance).setAsrResultStatus(builder);
            return this;
        }

        /**
         * Switches the one-of to field 11 and drops any held ValidUtterance.
         */
        public Builder setEnrollmentFinished(EnrollmentFinished.Builder builder) {
            copyOnWrite();
            ((VoiceEnrollmentResult) this.instance).setEnrollmentFinished(builder);
            return this;
        }

        /**
         * Switches the one-of to field 10 and drops any held EnrollmentFinished.
         */
        public Builder setValidUtterance(ValidUtterance.Builder builder) {
            copyOnWrite();
            ((VoiceEnrollmentResult) this.instance).setValidUtterance(builder);
            return this;
        }

        /**
         * Private: builders are obtained through newBuilder or toBuilder.
         */
        private Builder() {
            super(VoiceEnrollmentResult.DEFAULT_INSTANCE);
        }

        /**
         * A null argument throws after copyOnWrite has run, and the builder's field values stay as
         * they were.
         */
        public Builder setAsrResultStatus(AsrResultStatus asrResultStatus) {
            copyOnWrite();
            ((VoiceEnrollmentResult) this.instance).setAsrResultStatus(asrResultStatus);
            return this;
        }

        public Builder setValidUtterance(ValidUtterance validUtterance) {
            copyOnWrite();
            ((VoiceEnrollmentResult) this.instance).setValidUtterance(validUtterance);
            return this;
        }

        public Builder setEnrollmentFinished(EnrollmentFinished enrollmentFinished) {
            copyOnWrite();
            ((VoiceEnrollmentResult) this.instance).setEnrollmentFinished(enrollmentFinished);
            return this;
        }
    }

    /**
     * Names the member held by the one-of. Each constant carries the field number that typeCase_
     * also stores, with 0 meaning no member.
     */
    public enum TypeCase implements Internal.EnumLite {
        VALIDUTTERANCE(10),
        ENROLLMENTFINISHED(11),
        TYPE_NOT_SET(0);
        
        private final int value;

        private TypeCase(int value) {
            this.value = value;
        }

        /**
         * Deprecated alias that returns the same as forNumber.
         */
        @Deprecated
        public static TypeCase valueOf(int i) {
            return forNumber(i);
        }

        /**
         * Returns null for any number other than 0, 10 or 11. Example: forNumber(10) gives
         * VALIDUTTERANCE, and forNumber(12) gives null.
         */
        public static TypeCase forNumber(int i) {
            if (i == 0) {
                return TYPE_NOT_SET;
            }
            if (i == 10) {
                return VALIDUTTERANCE;
            }
            if (i != 11) {
                return null;
            }
            return ENROLLMENTFINISHED;
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public int getNumber() {
            return this.value;
        }
    }

    /**
     * Submessage for field 10 holding one boolean at its own field 1. False is the default and is
     * never written, so an absent field and false decode the same way.
     */
    public static final class ValidUtterance extends GeneratedMessageLite<ValidUtterance, ValidUtterance.Builder> implements ValidUtteranceOrBuilder {
        private static final ValidUtterance DEFAULT_INSTANCE;
        public static final int ISVALID_FIELD_NUMBER = 1;
        private static volatile Parser<ValidUtterance> PARSER = null;
        /**
         * Defaults to false.
         */
        private boolean isValid_;

        /**
         * Same copy-on-write forwarding as the outer Builder.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ValidUtterance, Builder> implements ValidUtteranceOrBuilder {
            public Builder clearIsValid() {
                copyOnWrite();
                ((ValidUtterance) this.instance).clearIsValid();
                return this;
            }

            @Override // com.samsung.dict.asr2.VoiceEnrollmentResult.ValidUtteranceOrBuilder
            public boolean getIsValid() {
                return ((ValidUtterance) this.instance).getIsValid();
            }

            public Builder setIsValid(boolean isValid) {
                copyOnWrite();
                ((ValidUtterance) this.instance).setIsValid(isValid);
                return this;
            }

            private Builder() {
                super(ValidUtterance.DEFAULT_INSTANCE);
            }
        }

        private ValidUtterance() {
        }

        /**
         * Resetting to false also removes the field from the encoding.
         */
        private void clearIsValid() {
            this.isValid_ = false;
        }

        public static ValidUtterance getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Fresh builder holding a copy of the argument's field.
         */
        public static Builder newBuilder(ValidUtterance validUtterance) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(validUtterance);
        }

        /**
         * Length-prefixed reading, as in the outer class.
         */
        public static ValidUtterance parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ValidUtterance parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * The library fills a new instance through dynamicMethod and throws on malformed bytes.
         */
        public static ValidUtterance parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static ValidUtterance parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static ValidUtterance parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static ValidUtterance parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static ValidUtterance parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ValidUtterance parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static ValidUtterance parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static ValidUtterance parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Parser<ValidUtterance> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setIsValid(boolean isValid) {
            this.isValid_ = isValid;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ValidUtterance();
                case NEW_BUILDER:
                    return new Builder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // For a boolean, being present means being true, so each value is passed to the
                // visitor as both the presence flag and the value. A merge therefore takes the
                // other value only when it is true: with this true and the other false, the result
                // stays true.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    ValidUtterance validUtterance = (ValidUtterance) obj2;
                    boolean isValid = this.isValid_;
                    boolean otherIsValid = validUtterance.isValid_;
                    this.isValid_ = visitor.visitBoolean(isValid, isValid, otherIsValid, otherIsValid);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                // Tag 8 is field 1 with wire type 0, a varint. When it occurs more than once, the
                // last value read wins.
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 8) {
                                this.isValid_ = codedInputStream.readBool();
                            } else if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Errors are wrapped with the partly read message attached, as in the
                            // outer class.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                // Lazy parser creation with double-checked locking, as in the outer class.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ValidUtterance.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override // com.samsung.dict.asr2.VoiceEnrollmentResult.ValidUtteranceOrBuilder
        public boolean getIsValid() {
            return this.isValid_;
        }

        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            boolean isValid = this.isValid_;
            int computeBoolSize = isValid ? 0 + CodedOutputStream.computeBoolSize(1, isValid) : 0;
            this.memoizedSerializedSize = computeBoolSize;
            return computeBoolSize;
        }

        @Override // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            boolean isValid = this.isValid_;
            if (isValid) {
                codedOutputStream.writeBool(1, isValid);
            }
        }

        static {
            // The shared default is frozen by makeImmutable, so builders based on it must copy it
            // before writing.
            ValidUtterance validUtterance = new ValidUtterance();
            DEFAULT_INSTANCE = validUtterance;
            validUtterance.makeImmutable();
        }
    }

    /**
     * Read view shared by ValidUtterance and its Builder.
     */
    public interface ValidUtteranceOrBuilder extends MessageLiteOrBuilder {
        boolean getIsValid();
    }

    /**
     * Submessage for field 11, shaped like ValidUtterance: one boolean at its own field 1 that is
     * encoded only when true.
     */
    public static final class EnrollmentFinished extends GeneratedMessageLite<EnrollmentFinished, EnrollmentFinished.Builder> implements EnrollmentFinishedOrBuilder {
        private static final EnrollmentFinished DEFAULT_INSTANCE;
        public static final int ISFINISHED_FIELD_NUMBER = 1;
        private static volatile Parser<EnrollmentFinished> PARSER = null;
        /**
         * Defaults to false.
         */
        private boolean isFinished_;

        /**
         * Same copy-on-write forwarding as the outer Builder.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<EnrollmentFinished, Builder> implements EnrollmentFinishedOrBuilder {
            public Builder clearIsFinished() {
                copyOnWrite();
                ((EnrollmentFinished) this.instance).clearIsFinished();
                return this;
            }

            @Override // com.samsung.dict.asr2.VoiceEnrollmentResult.EnrollmentFinishedOrBuilder
            public boolean getIsFinished() {
                return ((EnrollmentFinished) this.instance).getIsFinished();
            }

            public Builder setIsFinished(boolean isFinished) {
                copyOnWrite();
                ((EnrollmentFinished) this.instance).setIsFinished(isFinished);
                return this;
            }

            private Builder() {
                super(EnrollmentFinished.DEFAULT_INSTANCE);
            }
        }

        private EnrollmentFinished() {
        }

        /**
         * Resetting to false also removes the field from the encoding.
         */
        private void clearIsFinished() {
            this.isFinished_ = false;
        }

        public static EnrollmentFinished getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Fresh builder holding a copy of the argument's field.
         */
        public static Builder newBuilder(EnrollmentFinished enrollmentFinished) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(enrollmentFinished);
        }

        /**
         * Length-prefixed reading, as in the outer class.
         */
        public static EnrollmentFinished parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static EnrollmentFinished parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * The library fills a new instance through dynamicMethod and throws on malformed bytes.
         */
        public static EnrollmentFinished parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static EnrollmentFinished parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static EnrollmentFinished parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static EnrollmentFinished parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static EnrollmentFinished parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static EnrollmentFinished parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static EnrollmentFinished parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static EnrollmentFinished parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Parser<EnrollmentFinished> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setIsFinished(boolean isFinished) {
            this.isFinished_ = isFinished;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new EnrollmentFinished();
                case NEW_BUILDER:
                    return new Builder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // A merge keeps this value unless the other value is true.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    EnrollmentFinished enrollmentFinished = (EnrollmentFinished) obj2;
                    boolean isFinished = this.isFinished_;
                    boolean otherIsFinished = enrollmentFinished.isFinished_;
                    this.isFinished_ = visitor.visitBoolean(isFinished, isFinished, otherIsFinished, otherIsFinished);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                // Tag 8 is field 1 read as a varint, and the last occurrence wins; an end-group
                // tag or end of input stops the loop.
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 8) {
                                this.isFinished_ = codedInputStream.readBool();
                            } else if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors carry the partly read message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                // Lazy parser creation with double-checked locking.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (EnrollmentFinished.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override // com.samsung.dict.asr2.VoiceEnrollmentResult.EnrollmentFinishedOrBuilder
        public boolean getIsFinished() {
            return this.isFinished_;
        }

        @Override // com.google.protobuf.MessageLite
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            boolean isFinished = this.isFinished_;
            int computeBoolSize = isFinished ? 0 + CodedOutputStream.computeBoolSize(1, isFinished) : 0;
            this.memoizedSerializedSize = computeBoolSize;
            return computeBoolSize;
        }

        @Override // com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            boolean isFinished = this.isFinished_;
            if (isFinished) {
                codedOutputStream.writeBool(1, isFinished);
            }
        }

        static {
            // The shared default is frozen so builders must copy it before changing anything.
            EnrollmentFinished enrollmentFinished = new EnrollmentFinished();
            DEFAULT_INSTANCE = enrollmentFinished;
            enrollmentFinished.makeImmutable();
        }
    }

    /**
     * Read view shared by EnrollmentFinished and its Builder.
     */
    public interface EnrollmentFinishedOrBuilder extends MessageLiteOrBuilder {
        boolean getIsFinished();
    }

    static {
        // Runs after the field initializers above it, so PARSER is already null here and
        // GET_PARSER creates the parser later, on demand.
        VoiceEnrollmentResult voiceEnrollmentResult = new VoiceEnrollmentResult();
        DEFAULT_INSTANCE = voiceEnrollmentResult;
        voiceEnrollmentResult.makeImmutable();
    }
}
