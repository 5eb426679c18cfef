/*
 * Defines protocol-buffer-lite messages for a streaming speech request: an outer request that
 * carries exactly one event, either session setup, an audio chunk or an abort, with nested
 * messages for recognition settings, voice enrollment, audio format and wakeup details. Every
 * message keeps its values in private fields of an instance; its Builder calls copyOnWrite before
 * each change and then delegates to that instance's private setters, so a message already built is
 * not altered. Output runs through writeTo and getSerializedSize, which skip fields at their
 * default value and cache the computed size. Input runs through the MERGE_FROM_STREAM case of
 * dynamicMethod, which reads tags until the end, merges nested messages that occur more than once
 * and skips unknown fields. Each oneof group is an Object value paired with an int case holding
 * the number of the set field, and every setter, merger and clear method changes the two together.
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
import com.samsung.dict.codec.AudioCodec;
import com.samsung.dict.shared.GeoPosition;

import java.io.IOException;
import java.util.Objects;

/**
 * The outer request message. Its only content is the type oneof, so an instance carries at most
 * one of the three events. A request with nothing set serializes to zero bytes, and readers should
 * consult getTypeCase before trusting any of the three getters.
 */
public final class Asr2Request extends
        GeneratedMessageLite<Asr2Request, Asr2Request.Builder> implements
        Asr2RequestOrBuilder {
    /**
     * Private, so instances come only from the default instance, builders and the parser. The
     * fields start with typeCase_ 0 and type_ null, meaning no event is set.
     */
    private Asr2Request() {
    }

    /**
     * Maps each number that typeCase_ can hold to a named constant. The numbers equal the wire
     * field numbers of the oneof members, and 0 stands for no member set.
     */
    public enum TypeCase
            implements Internal.EnumLite {
        INITEVENT(1),
        AUDIODATAEVENT(2),
        ABORTSESSIONEVENT(3),
        TYPE_NOT_SET(0);
        /**
         * The number this constant stands for, returned unchanged by getNumber.
         */
        private final int value;

        private TypeCase(int value) {
            this.value = value;
        }

        /**
         * Kept only as a deprecated alias. It forwards to forNumber and so shares its null result
         * for numbers outside 0 to 3.
         */
        @Deprecated
        public static TypeCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps a stored number back to a constant, for example 2 to AUDIODATAEVENT and 0 to
         * TYPE_NOT_SET. Any other number, such as 7, yields null, which callers outside this class
         * must handle.
         */
        public static TypeCase forNumber(int value) {
            switch (value) {
                case 1: return INITEVENT;
                case 2: return AUDIODATAEVENT;
                case 3: return ABORTSESSIONEVENT;
                case 0: return TYPE_NOT_SET;
                default: return null;
            }
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    }

    /**
     * Converts the raw typeCase_ into the enum. In this class typeCase_ only ever receives 0 to 3
     * from setters, clears, the parser and merges, so the lookup here does not produce null.
     */
    @Override
    public TypeCase getTypeCase() {
        return TypeCase.forNumber(
                typeCase_);
    }

    /**
     * Resets the whole oneof whichever member is set. The per-member clear methods below differ:
     * they do nothing when a different member is active.
     */
    private void clearType() {
        typeCase_ = 0;
        type_ = null;
    }

    /**
     * Field number of the setup event. In the stream parser it appears as tag 10, which is 1
     * shifted left by three bits plus wire type 2 for a length-delimited value.
     */
    public static final int INITEVENT_FIELD_NUMBER = 1;

    @Override
    public Init getInitEvent() {
        if (typeCase_ == 1) {
            return (Init) type_;
        }
        return Init.getDefaultInstance();
    }

    /**
     * The null check runs before either field changes, so a null argument throws
     * NullPointerException and leaves whatever member was set before. A valid value replaces any
     * audio chunk or abort event that was held.
     */
    private void setInitEvent(Init value) {
        Objects.requireNonNull(value);
        type_ = value;
        typeCase_ = 1;
    }

    /**
     * The builder is built at call time, so later changes to builderForValue do not reach this
     * message. A null builder fails with NullPointerException on the build call.
     */
    private void setInitEvent(
            Init.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 1;
    }

    /**
     * Merges field by field only when an Init is already held and it is not the shared default;
     * otherwise the argument simply takes the slot. For example, a held Init with language "en"
     * merged with one whose requestId is 5 keeps both values, while a held AudioData is discarded
     * and replaced. buildPartial is used, so the merged result skips the initialization check.
     */
    private void mergeInitEvent(Init value) {
        if (typeCase_ == 1 &&
                type_ != Init.getDefaultInstance()) {
            type_ = Init.newBuilder((Init) type_)
                    .mergeFrom(value).buildPartial();
        } else {
            type_ = value;
        }
        typeCase_ = 1;
    }

    /**
     * Acts only when the setup event is the active member. Calling it while an audio chunk is set
     * leaves that chunk and its case untouched.
     */
    private void clearInitEvent() {
        if (typeCase_ == 1) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    /**
     * Field number of the audio chunk event. The parser reads it back under tag 18, that is 2
     * times 8 plus wire type 2.
     */
    public static final int AUDIODATAEVENT_FIELD_NUMBER = 2;

    /**
     * Same fallback rule as the setup getter: outside case 2 the result is the empty AudioData,
     * whose audio bytes are empty and whose end flag is false.
     */
    @Override
    public AudioData getAudioDataEvent() {
        if (typeCase_ == 2) {
            return (AudioData) type_;
        }
        return AudioData.getDefaultInstance();
    }

    /**
     * Rejects null before writing, then replaces any other active member. Sending a second chunk
     * therefore means building a new request, not adding to this one.
     */
    private void setAudioDataEvent(AudioData value) {
        Objects.requireNonNull(value);
        type_ = value;
        typeCase_ = 2;
    }

    /**
     * Takes a snapshot of the builder's current state. The oneof holds the built AudioData, not
     * the builder.
     */
    private void setAudioDataEvent(
            AudioData.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 2;
    }

    /**
     * When an AudioData is already held, the incoming chunk is merged into it. Incoming audio
     * bytes, when present, replace the held bytes; they are not appended. An incoming end flag of
     * true sets it. With no held chunk, the argument is stored as is.
     */
    private void mergeAudioDataEvent(AudioData value) {
        if (typeCase_ == 2 &&
                type_ != AudioData.getDefaultInstance()) {
            type_ = AudioData.newBuilder((AudioData) type_)
                    .mergeFrom(value).buildPartial();
        } else {
            type_ = value;
        }
        typeCase_ = 2;
    }

    /**
     * Clears only when case 2 is active, so it cannot wipe a setup or abort event by mistake.
     */
    private void clearAudioDataEvent() {
        if (typeCase_ == 2) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    /**
     * Field number of the abort event, which the parser matches as tag 26 (3 times 8 plus wire
     * type 2).
     */
    public static final int ABORTSESSIONEVENT_FIELD_NUMBER = 3;

    /**
     * Returns the stored abort message under case 3. Otherwise it returns the shared empty
     * AbortSession, whose reason is the empty string.
     */
    @Override
    public AbortSession getAbortSessionEvent() {
        if (typeCase_ == 3) {
            return (AbortSession) type_;
        }
        return AbortSession.getDefaultInstance();
    }

    /**
     * Null is rejected before any state changes. A valid value displaces any setup or audio event
     * already set.
     */
    private void setAbortSessionEvent(AbortSession value) {
        Objects.requireNonNull(value);
        type_ = value;
        typeCase_ = 3;
    }

    /**
     * Builds the given builder once and stores the result. Later edits to that builder do not show
     * up here.
     */
    private void setAbortSessionEvent(
            AbortSession.Builder builderForValue) {
        type_ = builderForValue.build();
        typeCase_ = 3;
    }

    /**
     * An already held non-default abort message absorbs the incoming one, and a non-empty incoming
     * reason overwrites the held reason. Otherwise the argument is stored directly.
     */
    private void mergeAbortSessionEvent(AbortSession value) {
        if (typeCase_ == 3 &&
                type_ != AbortSession.getDefaultInstance()) {
            type_ = AbortSession.newBuilder((AbortSession) type_)
                    .mergeFrom(value).buildPartial();
        } else {
            type_ = value;
        }
        typeCase_ = 3;
    }

    /**
     * No effect unless case 3 is active.
     */
    private void clearAbortSessionEvent() {
        if (typeCase_ == 3) {
            typeCase_ = 0;
            type_ = null;
        }
    }

    /**
     * At most one branch writes, because typeCase_ holds a single number. Each branch emits the
     * field tag, the nested message's length and then its bytes. With typeCase_ 0 nothing is
     * written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (typeCase_ == 1) {
            output.writeMessage(1, (Init) type_);
        }
        if (typeCase_ == 2) {
            output.writeMessage(2, (AudioData) type_);
        }
        if (typeCase_ == 3) {
            output.writeMessage(3, (AbortSession) type_);
        }
    }

    /**
     * Returns the cached size when one exists; the library uses -1 in memoizedSerializedSize to
     * mean not yet computed. Caching holds because builder edits happen on a copied instance.
     * Example: an AudioData with 3 audio bytes and end set measures 5 plus 2, that is 7 bytes
     * inside. The outer field adds one tag byte and one length byte, for 9.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (typeCase_ == 1) {
            size += CodedOutputStream.computeMessageSize(1, (Init) type_);
        }
        if (typeCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (AudioData) type_);
        }
        if (typeCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (AbortSession) type_);
        }
        // Stored so later calls return at once without walking the fields again.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parse overload passes DEFAULT_INSTANCE as prototype to the library's static helpers.
     * These create a fresh instance and fill it through the MERGE_FROM_STREAM case of
     * dynamicMethod. Malformed bytes end in InvalidProtocolBufferException.
     */
    public static Asr2Request parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * Same as above, with a registry handed down to nested readMessage calls. This message defines
     * no extensions of its own.
     */
    public static Asr2Request parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses a complete array; the whole array must be one request.
     */
    public static Asr2Request parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Asr2Request parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as a single request, so it cannot pull several requests from one
     * stream. Use parseDelimitedFrom for that.
     */
    public static Asr2Request parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Asr2Request parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint byte count before each request and reads only that many bytes, so
     * successive calls can read a sequence of requests from one stream. The library returns null
     * when the stream is already at its end.
     */
    public static Asr2Request parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Asr2Request parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses from the stream's current position. The caller's CodedInputStream is advanced past
     * what was read.
     */
    public static Asr2Request parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Asr2Request parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts a builder from the empty request; nothing is set until a setter runs.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype into a new builder by merging, so the builder starts with the same
     * event. The prototype itself stays unchanged.
     */
    public static Builder newBuilder(Asr2Request prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for building a request. Each mutator calls copyOnWrite before delegating
     * to the private setter on instance, so messages already returned by build are not changed by
     * later edits. Each mutator returns this for chaining.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Asr2Request, Builder> implements
            Asr2RequestOrBuilder {
        /**
         * Hands the library the default instance as prototype for the working instance this
         * builder edits.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Reads go straight to the working instance; no copy is needed because nothing changes.
         */
        @Override
        public TypeCase getTypeCase() {
            return instance.getTypeCase();
        }

        /**
         * Clears whichever event is set, after copyOnWrite has detached the working instance from
         * any message already built.
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        @Override
        public Init getInitEvent() {
            return instance.getInitEvent();
        }

        /**
         * Sets the setup event. A null value throws from the instance setter after the copy,
         * leaving the builder's event as it was.
         */
        public Builder setInitEvent(Init value) {
            copyOnWrite();
            instance.setInitEvent(value);
            return this;
        }

        public Builder setInitEvent(
                Init.Builder builderForValue) {
            copyOnWrite();
            instance.setInitEvent(builderForValue);
            return this;
        }

        /**
         * Merges into a held setup event, or installs the argument when another event, or none, is
         * set. See the instance method for the rule.
         */
        public Builder mergeInitEvent(Init value) {
            copyOnWrite();
            instance.mergeInitEvent(value);
            return this;
        }

        /**
         * Removes the setup event only when it is the active one.
         */
        public Builder clearInitEvent() {
            copyOnWrite();
            instance.clearInitEvent();
            return this;
        }

        @Override
        public AudioData getAudioDataEvent() {
            return instance.getAudioDataEvent();
        }

        /**
         * Replacing the event with an audio chunk drops any setup or abort event held by this
         * builder.
         */
        public Builder setAudioDataEvent(AudioData value) {
            copyOnWrite();
            instance.setAudioDataEvent(value);
            return this;
        }

        public Builder setAudioDataEvent(
                AudioData.Builder builderForValue) {
            copyOnWrite();
            instance.setAudioDataEvent(builderForValue);
            return this;
        }

        /**
         * Combines with a held chunk when case 2 is active; incoming bytes replace the held bytes,
         * they do not append.
         */
        public Builder mergeAudioDataEvent(AudioData value) {
            copyOnWrite();
            instance.mergeAudioDataEvent(value);
            return this;
        }

        public Builder clearAudioDataEvent() {
            copyOnWrite();
            instance.clearAudioDataEvent();
            return this;
        }

        @Override
        public AbortSession getAbortSessionEvent() {
            return instance.getAbortSessionEvent();
        }

        /**
         * Puts an abort event in the oneof, displacing the other two kinds.
         */
        public Builder setAbortSessionEvent(AbortSession value) {
            copyOnWrite();
            instance.setAbortSessionEvent(value);
            return this;
        }

        public Builder setAbortSessionEvent(
                AbortSession.Builder builderForValue) {
            copyOnWrite();
            instance.setAbortSessionEvent(builderForValue);
            return this;
        }

        /**
         * Merge counterpart for the abort event, following the same held-or-replace rule as the
         * other merge methods.
         */
        public Builder mergeAbortSessionEvent(AbortSession value) {
            copyOnWrite();
            instance.mergeAbortSessionEvent(value);
            return this;
        }

        public Builder clearAbortSessionEvent() {
            copyOnWrite();
            instance.clearAbortSessionEvent();
            return this;
        }
    }
    /**
     * Single entry point the library calls for every generic operation on this type: creating
     * instances and builders, merging, parsing, and handing out the default instance and parser.
     * Operations not matched below throw UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            // Gives builders and the parser an empty mutable instance to fill.
            case NEW_MUTABLE_INSTANCE: {
                return new Asr2Request();
            }
            // The library treats a non-null result as initialized. This message has no required
            // fields, so there is nothing to check.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There are no repeated or map fields to freeze, so making an instance immutable needs
            // no work here.
            case MAKE_IMMUTABLE: {
                return null;
            }
            // Called by toBuilder and newBuilder to create a Builder for this type.
            case NEW_BUILDER: {
                return new Builder();
            }
            // Shared by merging and by comparison visitors; arg1 is the other message. The switch
            // runs on the other message's case. When both hold the same member, the merge visitor
            // combines the two messages; when they differ, it takes the other's value.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Asr2Request other = (Asr2Request) arg1;
                switch (other.getTypeCase()) {
                    case INITEVENT: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 1, type_, other.type_);
                        break;
                    }
                    case AUDIODATAEVENT: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 2, type_, other.type_);
                        break;
                    }
                    case ABORTSESSIONEVENT: {
                        type_ = visitor.visitOneofMessage(typeCase_ == 3, type_, other.type_);
                        break;
                    }
                    // When the other message has no event, the visitor is told only whether this
                    // one has. Merging then leaves this side as it was.
                    case TYPE_NOT_SET: {
                        visitor.visitOneofNotSet(typeCase_ != 0);
                        break;
                    }
                    default:
                        break;
                }
                // Only the merge visitor may change the case, and only to a set one. Merging a
                // request holding an audio chunk into one holding a setup event leaves typeCase_
                // at 2, matching the value chosen above.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    if (other.typeCase_ != 0) {
                        typeCase_ = other.typeCase_;
                    }
                }
                return this;
            }
            // Reads tag after tag until readTag returns 0 at the end of input or skipField reports
            // an end-group tag. A tag combines field number and wire type as number times 8 plus
            // type. Errors are rethrown as RuntimeException wrapping an
            // InvalidProtocolBufferException that carries this partly filled message.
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
                            case 10: {
                                // Merges into an already set value instead of replacing it.
                                Init.Builder subBuilder = null;
                                // A setup event read earlier in the same input is kept as a
                                // builder so the new one is layered over it. Two tag 10 entries,
                                // one carrying a language and one a request id, yield one event
                                // holding both.
                                if (typeCase_ == 1) {
                                    subBuilder = ((Init) type_).toBuilder();
                                }
                                // Reads a length prefix and parses that many bytes as an Init,
                                // passing the registry on. A failure inside propagates to the
                                // catch clauses below with type_ unchanged, since the assignment
                                // happens only after the read returns.
                                type_ = input.readMessage(Init.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Init) type_);
                                    type_ = subBuilder.buildPartial();
                                }
                                // Set after a successful read, so the member parsed last wins. A
                                // tag 10 arriving after a tag 18 replaces the audio chunk, because
                                // the earlier value is kept as a builder only when the case
                                // already matches.
                                typeCase_ = 1;
                                break;
                            }
                            // Tag 18 is field 2, wire type 2. It gets the same keep-and-merge
                            // handling as the setup event, applied to an audio chunk.
                            case 18: {
                                AudioData.Builder subBuilder = null;
                                if (typeCase_ == 2) {
                                    subBuilder = ((AudioData) type_).toBuilder();
                                }
                                type_ = input.readMessage(AudioData.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((AudioData) type_);
                                    type_ = subBuilder.buildPartial();
                                }
                                typeCase_ = 2;
                                break;
                            }
                            // Tag 26 is field 3, wire type 2, handled like the two cases above for
                            // the abort event.
                            case 26: {
                                AbortSession.Builder subBuilder = null;
                                if (typeCase_ == 3) {
                                    subBuilder = ((AbortSession) type_).toBuilder();
                                }
                                type_ = input.readMessage(AbortSession.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((AbortSession) type_);
                                    type_ = subBuilder.buildPartial();
                                }
                                typeCase_ = 3;
                                break;
                            }
                            // Unknown fields are stepped over and not stored, so they are lost on
                            // re-serialization. skipField returns false for an end-group tag,
                            // which ends this message.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // Reached directly, and also by falling through once a stream merge finishes. The
                // parsed values stay in this instance, not in the returned default.
                return DEFAULT_INSTANCE;
            }
            // Builds the parser lazily with double-checked locking. The first read avoids the lock
            // once PARSER exists, the re-read inside the lock stops two threads from each creating
            // one, and the volatile field makes the finished parser visible to all threads.
            case GET_PARSER: {
                Parser<Asr2Request> parser = PARSER;
                if (parser == null) {
                    synchronized (Asr2Request.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Any operation value not handled above ends here.
        throw new UnsupportedOperationException();
    }

    /**
     * Shared empty request returned by getters and used as parse and builder prototype. The static
     * block makes it immutable before any other code can reach it.
     */
    private static final Asr2Request DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Asr2Request();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the one shared empty request. Callers can compare against it by reference, as the
     * merge methods do for nested types.
     */
    public static Asr2Request getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created on first use by the GET_PARSER case; volatile for the double-checked locking there.
     */
    private static volatile Parser<Asr2Request> PARSER;

    /**
     * Goes through getParserForType, which lands in the GET_PARSER case.
     */
    public static Parser<Asr2Request> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Value of the type oneof; typeCase_ holds the number of the field that is set.
    private Object type_;
    /**
     * 0 with type_ null means no event. Any other value must match the class of the object in
     * type_, because the getters and writeTo cast type_ by this number.
     */
    private int typeCase_ = 0;

    /**
     * Session setup message: identifiers, language and other strings, several on-off flags, and an
     * inner oneof that picks recognition settings (field 20) or voice enrollment (field 21).
     * Scalar fields count as unset when they hold their default, so an empty string, zero or false
     * is not written.
     */
    public static final class Init extends
            GeneratedMessageLite<
                    Init, Init.Builder> implements
            InitOrBuilder {
        /**
         * Strings begin as "" rather than null because writeTo, getSerializedSize and VISIT call
         * isEmpty on them. Every string setter rejects null to keep it so.
         */
        private Init() {
            conversationId_ = "";
            language_ = "";
            rampcode_ = "";
            deviceProfile_ = "";
            clientLogJson_ = "";
        }

        /**
         * Numbers for the inner oneof: 20 and 21 are the wire field numbers of its members, and 0
         * means neither is set.
         */
        public enum TypeCase
                implements Internal.EnumLite {
            SPEECHTOTEXT(20),
            VOICEENROLLMENT(21),
            TYPE_NOT_SET(0);
            private final int value;

            private TypeCase(int value) {
                this.value = value;
            }

            @Deprecated
            public static TypeCase valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null for any number other than 0, 20 and 21, for example 1, even though 1 is
             * a regular field of this message.
             */
            public static TypeCase forNumber(int value) {
                switch (value) {
                    case 20: return SPEECHTOTEXT;
                    case 21: return VOICEENROLLMENT;
                    case 0: return TYPE_NOT_SET;
                    default: return null;
                }
            }

            @Override
            public int getNumber() {
                return this.value;
            }
        }

        /**
         * Reports which inner member is set; typeCase_ only takes 0, 20 or 21 in this class.
         */
        @Override
        public TypeCase getTypeCase() {
            return TypeCase.forNumber(
                    typeCase_);
        }

        /**
         * Empties the inner oneof, whatever member it holds.
         */
        private void clearType() {
            typeCase_ = 0;
            type_ = null;
        }

        /**
         * Field 1, written as a string and read back under tag 10.
         */
        public static final int CONVERSATIONID_FIELD_NUMBER = 1;
        private String conversationId_;

        @Override
        public String getConversationId() {
            return conversationId_;
        }

        /**
         * Encodes the string to UTF-8 on each call. The bytes are not cached, so repeated calls
         * repeat the encoding.
         */
        @Override
        public ByteString
        getConversationIdBytes() {
            return ByteString.copyFromUtf8(conversationId_);
        }

        /**
         * Stores the string as given; there is no check beyond the null test.
         */
        private void setConversationId(
                String value) {
            Objects.requireNonNull(value);
            conversationId_ = value;
        }

        /**
         * The UTF-8 check runs before assignment, so invalid bytes throw IllegalArgumentException
         * and leave the old value. Valid bytes are decoded into a String.
         */
        private void setConversationIdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            conversationId_ = value.toStringUtf8();
        }

        /**
         * Restores the default instance's value, the empty string, which writeTo treats as unset.
         */
        private void clearConversationId() {

            conversationId_ = getDefaultInstance().getConversationId();
        }

        /**
         * Field 2, a 64-bit value written as uint64 under tag 16 (2 times 8, wire type 0 for
         * varint).
         */
        public static final int REQUESTID_FIELD_NUMBER = 2;
        /**
         * Zero means unset and is not written. A negative value still round-trips, but as uint64
         * it takes a ten-byte varint, so -1 costs 11 bytes with its tag.
         */
        private long requestId_;

        @Override
        public long getRequestId() {
            return requestId_;
        }

        /**
         * Any long is accepted, including negatives and zero. Zero cannot be told apart from not
         * set on the wire.
         */
        private void setRequestId(long value) {

            requestId_ = value;
        }

        private void clearRequestId() {

            requestId_ = 0L;
        }

        /**
         * Field 3, read back under tag 26.
         */
        public static final int LANGUAGE_FIELD_NUMBER = 3;
        private String language_;

        @Override
        public String getLanguage() {
            return language_;
        }

        /**
         * UTF-8 encoding of the language string, produced fresh on each call.
         */
        @Override
        public ByteString
        getLanguageBytes() {
            return ByteString.copyFromUtf8(language_);
        }

        private void setLanguage(
                String value) {
            Objects.requireNonNull(value);
            language_ = value;
        }

        /**
         * Validates UTF-8 before decoding, so a rejected value does not overwrite the stored
         * language.
         */
        private void setLanguageBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            language_ = value.toStringUtf8();
        }

        private void clearLanguage() {

            language_ = getDefaultInstance().getLanguage();
        }

        /**
         * Field 4, read back under tag 34.
         */
        public static final int RAMPCODE_FIELD_NUMBER = 4;
        private String rampcode_;

        @Override
        public String getRampcode() {
            return rampcode_;
        }

        @Override
        public ByteString
        getRampcodeBytes() {
            return ByteString.copyFromUtf8(rampcode_);
        }

        private void setRampcode(
                String value) {
            Objects.requireNonNull(value);
            rampcode_ = value;
        }

        /**
         * Same UTF-8 rule as the other byte setters: invalid input throws and the field keeps its
         * old value.
         */
        private void setRampcodeBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            rampcode_ = value.toStringUtf8();
        }

        private void clearRampcode() {

            rampcode_ = getDefaultInstance().getRampcode();
        }

        /**
         * Field 5, read back under tag 42.
         */
        public static final int DEVICEPROFILE_FIELD_NUMBER = 5;
        private String deviceProfile_;

        @Override
        public String getDeviceProfile() {
            return deviceProfile_;
        }

        @Override
        public ByteString
        getDeviceProfileBytes() {
            return ByteString.copyFromUtf8(deviceProfile_);
        }

        private void setDeviceProfile(
                String value) {
            Objects.requireNonNull(value);
            deviceProfile_ = value;
        }

        /**
         * Decodes the bytes only after the UTF-8 check passes.
         */
        private void setDeviceProfileBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            deviceProfile_ = value.toStringUtf8();
        }

        private void clearDeviceProfile() {

            deviceProfile_ = getDefaultInstance().getDeviceProfile();
        }

        /**
         * Field 6, a flag marked deprecated. Only true is written, as tag 48 followed by one byte.
         */
        public static final int DISABLESAVINGAUDIO_FIELD_NUMBER = 6;
        /**
         * Independent of enableSavingAudio_. Both flags may be true together, and nothing here
         * reconciles them.
         */
        private boolean disableSavingAudio_;

        @Deprecated
        @Override
        public boolean getDisableSavingAudio() {
            return disableSavingAudio_;
        }

        private void setDisableSavingAudio(boolean value) {

            disableSavingAudio_ = value;
        }

        private void clearDisableSavingAudio() {

            disableSavingAudio_ = false;
        }

        /**
         * Field 7 under tag 56. Like every bool here, false is not written.
         */
        public static final int ENABLESAVINGAUDIO_FIELD_NUMBER = 7;
        private boolean enableSavingAudio_;

        @Override
        public boolean getEnableSavingAudio() {
            return enableSavingAudio_;
        }

        private void setEnableSavingAudio(boolean value) {

            enableSavingAudio_ = value;
        }

        private void clearEnableSavingAudio() {

            enableSavingAudio_ = false;
        }

        /**
         * Field 8 under tag 66. The text is stored and sent as given, without any JSON parsing or
         * validation in this class.
         */
        public static final int CLIENTLOGJSON_FIELD_NUMBER = 8;
        private String clientLogJson_;

        @Override
        public String getClientLogJson() {
            return clientLogJson_;
        }

        @Override
        public ByteString
        getClientLogJsonBytes() {
            return ByteString.copyFromUtf8(clientLogJson_);
        }

        private void setClientLogJson(
                String value) {
            Objects.requireNonNull(value);
            clientLogJson_ = value;
        }

        private void setClientLogJsonBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            clientLogJson_ = value.toStringUtf8();
        }

        private void clearClientLogJson() {

            clientLogJson_ = getDefaultInstance().getClientLogJson();
        }

        /**
         * Field 9 under tag 72.
         */
        public static final int PROFANITYFILTER_FIELD_NUMBER = 9;
        private boolean profanityFilter_;

        @Override
        public boolean getProfanityFilter() {
            return profanityFilter_;
        }

        private void setProfanityFilter(boolean value) {

            profanityFilter_ = value;
        }

        private void clearProfanityFilter() {

            profanityFilter_ = false;
        }

        /**
         * Field number 20 is above 15, so it needs a two-byte tag on the wire, 162. Both the
         * writer and the parser use it.
         */
        public static final int SPEECHTOTEXT_FIELD_NUMBER = 20;

        /**
         * Returns the recognition settings only while case 20 is set, else the shared empty
         * SpeechToText. An enrollment request therefore reads as empty settings here.
         */
        @Override
        public SpeechToText getSpeechToText() {
            if (typeCase_ == 20) {
                return (SpeechToText) type_;
            }
            return SpeechToText.getDefaultInstance();
        }

        /**
         * Null fails before any change. A valid value replaces any voice enrollment held in the
         * inner oneof.
         */
        private void setSpeechToText(SpeechToText value) {
            Objects.requireNonNull(value);
            type_ = value;
            typeCase_ = 20;
        }

        private void setSpeechToText(
                SpeechToText.Builder builderForValue) {
            type_ = builderForValue.build();
            typeCase_ = 20;
        }

        /**
         * Merges into held settings only when case 20 is set and the held value is not the
         * default. The nested fields then merge by SpeechToText's own rules, so, for example, a
         * held AudioParams and an incoming one combine.
         */
        private void mergeSpeechToText(SpeechToText value) {
            if (typeCase_ == 20 &&
                    type_ != SpeechToText.getDefaultInstance()) {
                type_ = SpeechToText.newBuilder((SpeechToText) type_)
                        .mergeFrom(value).buildPartial();
            } else {
                type_ = value;
            }
            typeCase_ = 20;
        }

        /**
         * Clears only when the recognition settings are the active member.
         */
        private void clearSpeechToText() {
            if (typeCase_ == 20) {
                typeCase_ = 0;
                type_ = null;
            }
        }

        /**
         * Field 21, with two-byte tag 170 on the wire.
         */
        public static final int VOICEENROLLMENT_FIELD_NUMBER = 21;

        /**
         * Returns the enrollment only while case 21 is set, else the empty VoiceEnrollment, whose
         * enrollment method case is not set.
         */
        @Override
        public VoiceEnrollment getVoiceEnrollment() {
            if (typeCase_ == 21) {
                return (VoiceEnrollment) type_;
            }
            return VoiceEnrollment.getDefaultInstance();
        }

        /**
         * Rejects null first. A valid value evicts any recognition settings.
         */
        private void setVoiceEnrollment(VoiceEnrollment value) {
            Objects.requireNonNull(value);
            type_ = value;
            typeCase_ = 21;
        }

        private void setVoiceEnrollment(
                VoiceEnrollment.Builder builderForValue) {
            type_ = builderForValue.build();
            typeCase_ = 21;
        }

        /**
         * Combines with a held enrollment only under case 21. Otherwise the argument takes the
         * slot and the case becomes 21.
         */
        private void mergeVoiceEnrollment(VoiceEnrollment value) {
            if (typeCase_ == 21 &&
                    type_ != VoiceEnrollment.getDefaultInstance()) {
                type_ = VoiceEnrollment.newBuilder((VoiceEnrollment) type_)
                        .mergeFrom(value).buildPartial();
            } else {
                type_ = value;
            }
            typeCase_ = 21;
        }

        /**
         * No effect unless case 21 is active.
         */
        private void clearVoiceEnrollment() {
            if (typeCase_ == 21) {
                typeCase_ = 0;
                type_ = null;
            }
        }

        /**
         * Writes fields in ascending field-number order and skips every default value, so an Init
         * with only a language set writes just field 3. The inner oneof writes at most one of
         * fields 20 and 21.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!conversationId_.isEmpty()) {
                output.writeString(1, getConversationId());
            }
            if (requestId_ != 0L) {
                output.writeUInt64(2, requestId_);
            }
            if (!language_.isEmpty()) {
                output.writeString(3, getLanguage());
            }
            if (!rampcode_.isEmpty()) {
                output.writeString(4, getRampcode());
            }
            if (!deviceProfile_.isEmpty()) {
                output.writeString(5, getDeviceProfile());
            }
            if (disableSavingAudio_) {
                output.writeBool(6, disableSavingAudio_);
            }
            if (enableSavingAudio_) {
                output.writeBool(7, enableSavingAudio_);
            }
            if (!clientLogJson_.isEmpty()) {
                output.writeString(8, getClientLogJson());
            }
            if (profanityFilter_) {
                output.writeBool(9, profanityFilter_);
            }
            if (typeCase_ == 20) {
                output.writeMessage(20, (SpeechToText) type_);
            }
            if (typeCase_ == 21) {
                output.writeMessage(21, (VoiceEnrollment) type_);
            }
        }

        /**
         * Mirrors writeTo's conditions exactly; if one changes, the other must follow, or the size
         * reported for nesting will not match the bytes written. Example: conversation id "abc"
         * takes 1 + 1 + 3 = 5 bytes, request id 300 takes 1 + 2 = 3, and a true profanity filter
         * takes 2, for 10 in total.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!conversationId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getConversationId());
            }
            if (requestId_ != 0L) {
                // computeUInt64Size counts the tag byte plus the varint bytes. Values below 128
                // take one varint byte; 300 takes two.
                size += CodedOutputStream.computeUInt64Size(2, requestId_);
            }
            if (!language_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getLanguage());
            }
            if (!rampcode_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getRampcode());
            }
            if (!deviceProfile_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getDeviceProfile());
            }
            if (disableSavingAudio_) {
                size += CodedOutputStream.computeBoolSize(6, disableSavingAudio_);
            }
            if (enableSavingAudio_) {
                size += CodedOutputStream.computeBoolSize(7, enableSavingAudio_);
            }
            if (!clientLogJson_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getClientLogJson());
            }
            if (profanityFilter_) {
                size += CodedOutputStream.computeBoolSize(9, profanityFilter_);
            }
            // An empty SpeechToText still costs 3 bytes here: two for tag 162 and one for the zero
            // length.
            if (typeCase_ == 20) {
                size += CodedOutputStream.computeMessageSize(20, (SpeechToText) type_);
            }
            if (typeCase_ == 21) {
                size += CodedOutputStream.computeMessageSize(21, (VoiceEnrollment) type_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Same delegation to the library helpers as the outer request, producing an Init directly
         * from bytes.
         */
        public static Init parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Init parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Init parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Init parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Init parseFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Init parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed Init from a stream holding several.
         */
        public static Init parseDelimitedFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Init parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Init parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Init parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Returns a builder starting from the empty Init.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Returns a builder seeded by merging the prototype, whose non-default fields and inner
         * member are copied in.
         */
        public static Builder newBuilder(Init prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for Init. Every setter copies the working instance first, so an Init already
         * built and placed in a request is not changed by later edits.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Init, Builder> implements
                InitOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public TypeCase getTypeCase() {
                return instance.getTypeCase();
            }

            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            @Override
            public String getConversationId() {
                return instance.getConversationId();
            }

            /**
             * Rejects null through the instance setter after the copy, so in that case the builder
             * keeps its old conversation id.
             */
            public Builder setConversationId(
                    String value) {
                copyOnWrite();
                instance.setConversationId(value);
                return this;
            }

            @Override
            public ByteString
            getConversationIdBytes() {
                return instance.getConversationIdBytes();
            }

            /**
             * Accepts only valid UTF-8. Invalid bytes throw and the stored id stays as it was.
             */
            public Builder setConversationIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setConversationIdBytes(value);
                return this;
            }

            public Builder clearConversationId() {
                copyOnWrite();
                instance.clearConversationId();
                return this;
            }

            @Override
            public long getRequestId() {
                return instance.getRequestId();
            }

            /**
             * Accepts any long; zero behaves as unset when serialized.
             */
            public Builder setRequestId(long value) {
                copyOnWrite();
                instance.setRequestId(value);
                return this;
            }

            public Builder clearRequestId() {
                copyOnWrite();
                instance.clearRequestId();
                return this;
            }

            @Override
            public String getLanguage() {
                return instance.getLanguage();
            }

            /**
             * Sets the language string as given. An empty string has the same effect as clearing
             * it.
             */
            public Builder setLanguage(
                    String value) {
                copyOnWrite();
                instance.setLanguage(value);
                return this;
            }

            @Override
            public ByteString
            getLanguageBytes() {
                return instance.getLanguageBytes();
            }

            public Builder setLanguageBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLanguageBytes(value);
                return this;
            }

            public Builder clearLanguage() {
                copyOnWrite();
                instance.clearLanguage();
                return this;
            }

            @Override
            public String getRampcode() {
                return instance.getRampcode();
            }

            public Builder setRampcode(
                    String value) {
                copyOnWrite();
                instance.setRampcode(value);
                return this;
            }

            @Override
            public ByteString
            getRampcodeBytes() {
                return instance.getRampcodeBytes();
            }

            public Builder setRampcodeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRampcodeBytes(value);
                return this;
            }

            public Builder clearRampcode() {
                copyOnWrite();
                instance.clearRampcode();
                return this;
            }

            @Override
            public String getDeviceProfile() {
                return instance.getDeviceProfile();
            }

            public Builder setDeviceProfile(
                    String value) {
                copyOnWrite();
                instance.setDeviceProfile(value);
                return this;
            }

            @Override
            public ByteString
            getDeviceProfileBytes() {
                return instance.getDeviceProfileBytes();
            }

            public Builder setDeviceProfileBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceProfileBytes(value);
                return this;
            }

            public Builder clearDeviceProfile() {
                copyOnWrite();
                instance.clearDeviceProfile();
                return this;
            }

            @Deprecated
            @Override
            public boolean getDisableSavingAudio() {
                return instance.getDisableSavingAudio();
            }

            /**
             * Deprecated setter for the flag in field 6. It does not touch the enableSavingAudio
             * flag.
             */
            @Deprecated
            public Builder setDisableSavingAudio(boolean value) {
                copyOnWrite();
                instance.setDisableSavingAudio(value);
                return this;
            }

            @Deprecated
            public Builder clearDisableSavingAudio() {
                copyOnWrite();
                instance.clearDisableSavingAudio();
                return this;
            }

            @Override
            public boolean getEnableSavingAudio() {
                return instance.getEnableSavingAudio();
            }

            /**
             * Sets field 7 only; field 6 keeps its own value.
             */
            public Builder setEnableSavingAudio(boolean value) {
                copyOnWrite();
                instance.setEnableSavingAudio(value);
                return this;
            }

            public Builder clearEnableSavingAudio() {
                copyOnWrite();
                instance.clearEnableSavingAudio();
                return this;
            }

            @Override
            public String getClientLogJson() {
                return instance.getClientLogJson();
            }

            @Override
            public ByteString
            getClientLogJsonBytes() {
                return instance.getClientLogJsonBytes();
            }

            /**
             * The text is stored as given; no JSON syntax check happens here.
             */
            public Builder setClientLogJson(
                    String value) {
                copyOnWrite();
                instance.setClientLogJson(value);
                return this;
            }

            public Builder setClientLogJsonBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setClientLogJsonBytes(value);
                return this;
            }

            public Builder clearClientLogJson() {
                copyOnWrite();
                instance.clearClientLogJson();
                return this;
            }

            @Override
            public boolean getProfanityFilter() {
                return instance.getProfanityFilter();
            }

            public Builder setProfanityFilter(boolean value) {
                copyOnWrite();
                instance.setProfanityFilter(value);
                return this;
            }

            public Builder clearProfanityFilter() {
                copyOnWrite();
                instance.clearProfanityFilter();
                return this;
            }

            @Override
            public SpeechToText getSpeechToText() {
                return instance.getSpeechToText();
            }

            /**
             * Chooses recognition settings as the inner member, dropping any voice enrollment.
             */
            public Builder setSpeechToText(SpeechToText value) {
                copyOnWrite();
                instance.setSpeechToText(value);
                return this;
            }

            public Builder setSpeechToText(
                    SpeechToText.Builder builderForValue) {
                copyOnWrite();
                instance.setSpeechToText(builderForValue);
                return this;
            }

            public Builder mergeSpeechToText(SpeechToText value) {
                copyOnWrite();
                instance.mergeSpeechToText(value);
                return this;
            }

            public Builder clearSpeechToText() {
                copyOnWrite();
                instance.clearSpeechToText();
                return this;
            }

            @Override
            public VoiceEnrollment getVoiceEnrollment() {
                return instance.getVoiceEnrollment();
            }

            /**
             * Chooses voice enrollment as the inner member, dropping any recognition settings.
             */
            public Builder setVoiceEnrollment(VoiceEnrollment value) {
                copyOnWrite();
                instance.setVoiceEnrollment(value);
                return this;
            }

            public Builder setVoiceEnrollment(
                    VoiceEnrollment.Builder builderForValue) {
                copyOnWrite();
                instance.setVoiceEnrollment(builderForValue);
                return this;
            }

            public Builder mergeVoiceEnrollment(VoiceEnrollment value) {
                copyOnWrite();
                instance.mergeVoiceEnrollment(value);
                return this;
            }

            public Builder clearVoiceEnrollment() {
                copyOnWrite();
                instance.clearVoiceEnrollment();
                return this;
            }
        }
        /**
         * Same dispatch as the outer request's dynamicMethod, extended to the nine scalar fields
         * and the inner oneof.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Init();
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
                // Each scalar is visited with a presence flag: a non-empty string, a non-zero long
                // or a true bool counts as present. Under merging, a present value in other
                // overwrites this one and an absent one leaves this one alone, so a false flag in
                // other cannot turn a true flag off.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Init other = (Init) arg1;
                    conversationId_ = visitor.visitString(!conversationId_.isEmpty(), conversationId_,
                            !other.conversationId_.isEmpty(), other.conversationId_);
                    requestId_ = visitor.visitLong(requestId_ != 0L, requestId_,
                            other.requestId_ != 0L, other.requestId_);
                    language_ = visitor.visitString(!language_.isEmpty(), language_,
                            !other.language_.isEmpty(), other.language_);
                    rampcode_ = visitor.visitString(!rampcode_.isEmpty(), rampcode_,
                            !other.rampcode_.isEmpty(), other.rampcode_);
                    deviceProfile_ = visitor.visitString(!deviceProfile_.isEmpty(), deviceProfile_,
                            !other.deviceProfile_.isEmpty(), other.deviceProfile_);
                    disableSavingAudio_ = visitor.visitBoolean(disableSavingAudio_, disableSavingAudio_,
                            other.disableSavingAudio_, other.disableSavingAudio_);
                    enableSavingAudio_ = visitor.visitBoolean(enableSavingAudio_, enableSavingAudio_,
                            other.enableSavingAudio_, other.enableSavingAudio_);
                    clientLogJson_ = visitor.visitString(!clientLogJson_.isEmpty(), clientLogJson_,
                            !other.clientLogJson_.isEmpty(), other.clientLogJson_);
                    profanityFilter_ = visitor.visitBoolean(profanityFilter_, profanityFilter_,
                            other.profanityFilter_, other.profanityFilter_);
                    // The inner oneof follows the same rule as the outer one: the same member
                    // merges, and a different member is replaced by the other's.
                    switch (other.getTypeCase()) {
                        case SPEECHTOTEXT: {
                            type_ = visitor.visitOneofMessage(typeCase_ == 20, type_, other.type_);
                            break;
                        }
                        case VOICEENROLLMENT: {
                            type_ = visitor.visitOneofMessage(typeCase_ == 21, type_, other.type_);
                            break;
                        }
                        case TYPE_NOT_SET: {
                            visitor.visitOneofNotSet(typeCase_ != 0);
                            break;
                        }
                        default:
                            break;
                    }
                    // The case moves to the other message's member only under merging, and only
                    // when that member is set.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        if (other.typeCase_ != 0) {
                            typeCase_ = other.typeCase_;
                        }
                    }
                    return this;
                }
                // Loops reading tags until tag 0 or an end-group tag. Each scalar tag is field
                // number times 8 plus wire type, for example 16 for the uint64 request id and 66
                // for the string in field 8.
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
                                // Scalar fields read later overwrite earlier ones, so a repeated
                                // tag 10 leaves the last conversation id. readStringRequireUtf8
                                // rejects bytes that are not valid UTF-8.
                                case 10:
                                    conversationId_ = input.readStringRequireUtf8();
                                    break;
                                // Reads the varint as a raw 64-bit value, so an encoded -1 comes
                                // back as -1.
                                case 16:
                                    requestId_ = input.readUInt64();
                                    break;
                                case 26:
                                    language_ = input.readStringRequireUtf8();
                                    break;
                                case 34:
                                    rampcode_ = input.readStringRequireUtf8();
                                    break;
                                case 42:
                                    deviceProfile_ = input.readStringRequireUtf8();
                                    break;
                                // Tags 48, 56 and 72 are fields 6, 7 and 9 with wire type 0. Each
                                // reads a varint as a bool, and any non-zero varint gives true.
                                case 48:
                                    disableSavingAudio_ = input.readBool();
                                    break;
                                case 56:
                                    enableSavingAudio_ = input.readBool();
                                    break;
                                case 66:
                                    clientLogJson_ = input.readStringRequireUtf8();
                                    break;
                                case 72:
                                    profanityFilter_ = input.readBool();
                                    break;
                                // Tag 162 is field 20 shifted by three bits plus wire type 2. A
                                // second occurrence merges into the first, as with the outer
                                // request's members.
                                case 162: {
                                    SpeechToText.Builder subBuilder = null;
                                    if (typeCase_ == 20) {
                                        subBuilder = ((SpeechToText) type_).toBuilder();
                                    }
                                    type_ = input.readMessage(SpeechToText.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((SpeechToText) type_);
                                        type_ = subBuilder.buildPartial();
                                    }
                                    typeCase_ = 20;
                                    break;
                                }
                                // Tag 170 is field 21 with wire type 2. It replaces recognition
                                // settings read before it, because only a matching case is kept as
                                // a builder.
                                case 170: {
                                    VoiceEnrollment.Builder subBuilder = null;
                                    if (typeCase_ == 21) {
                                        subBuilder = ((VoiceEnrollment) type_).toBuilder();
                                    }
                                    type_ = input.readMessage(VoiceEnrollment.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((VoiceEnrollment) type_);
                                        type_ = subBuilder.buildPartial();
                                    }
                                    typeCase_ = 21;
                                    break;
                                }
                                // Anything else, such as an unknown field, is skipped and not
                                // kept.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Carries the partly parsed Init out of the loop, wrapped so it can
                            // pass through dynamicMethod.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazily creates and caches the Init parser, with the same double-checked locking
                // as the outer request.
                case GET_PARSER: {
                    Parser<Init> parser = PARSER;
                    if (parser == null) {
                        synchronized (Init.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared empty Init, used by the outer request's getters and as parse and builder
         * prototype.
         */
        private static final Init DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Init();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Init getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Init> PARSER;

        public static Parser<Init> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Value of the type oneof; typeCase_ holds the number of the field that is set.
        private Object type_;
        /**
         * Holds 0, 20 or 21. It must agree with the class of type_, since the getters and writeTo
         * cast by it.
         */
        private int typeCase_ = 0;

    }
    /**
     * Read-only view implemented by both Init and its Builder, so code that only reads can accept
     * either.
     */
    public interface InitOrBuilder extends
            MessageLiteOrBuilder {

        String getConversationId();

        ByteString
        getConversationIdBytes();

        long getRequestId();

        String getLanguage();

        ByteString
        getLanguageBytes();

        String getRampcode();

        ByteString
        getRampcodeBytes();

        String getDeviceProfile();

        ByteString
        getDeviceProfileBytes();

        @Deprecated
        boolean getDisableSavingAudio();

        boolean getEnableSavingAudio();

        String getClientLogJson();

        ByteString
        getClientLogJsonBytes();

        boolean getProfanityFilter();

        SpeechToText getSpeechToText();

        VoiceEnrollment getVoiceEnrollment();

        Init.TypeCase getTypeCase();
    }

    /**
     * Recognition settings: audio format, wakeup details, a trigger flag, a position and a token
     * string. The three message fields use null for absent, so hasAudioParams, hasWakeup and
     * hasGeo can tell an absent field from a present but empty one, which scalar fields cannot.
     */
    public static final class SpeechToText extends
            GeneratedMessageLite<
                    SpeechToText, SpeechToText.Builder> implements
            SpeechToTextOrBuilder {
        /**
         * Only the string needs a non-null start value; message fields start as null, meaning
         * absent.
         */
        private SpeechToText() {
            deviceOwnerOauthToken_ = "";
        }

        /**
         * Wakeup details: a flag, the wakeup text and an echo-cancellation flag. All three are
         * scalars, so an empty Wakeup writes nothing.
         */
        public static final class Wakeup extends
                GeneratedMessageLite<
                        Wakeup, Wakeup.Builder> implements
                WakeupOrBuilder {
            /**
             * Starts the text at "" so serialization can call isEmpty on it.
             */
            private Wakeup() {
                wakeupWordText_ = "";
            }

            /**
             * Field 1, a varint bool under tag 8.
             */
            public static final int ISWAKEUPWORD_FIELD_NUMBER = 1;
            private boolean isWakeupWord_;

            @Override
            public boolean getIsWakeupWord() {
                return isWakeupWord_;
            }

            private void setIsWakeupWord(boolean value) {

                isWakeupWord_ = value;
            }

            private void clearIsWakeupWord() {

                isWakeupWord_ = false;
            }

            /**
             * Field 2 under tag 18; an empty text is not written.
             */
            public static final int WAKEUPWORDTEXT_FIELD_NUMBER = 2;
            private String wakeupWordText_;

            @Override
            public String getWakeupWordText() {
                return wakeupWordText_;
            }

            @Override
            public ByteString
            getWakeupWordTextBytes() {
                return ByteString.copyFromUtf8(wakeupWordText_);
            }

            /**
             * Stores the text after a null check only.
             */
            private void setWakeupWordText(
                    String value) {
                Objects.requireNonNull(value);
                wakeupWordText_ = value;
            }

            /**
             * Checks UTF-8 before decoding. Invalid bytes throw and leave the old text.
             */
            private void setWakeupWordTextBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                checkByteStringIsUtf8(value);
                wakeupWordText_ = value.toStringUtf8();
            }

            private void clearWakeupWordText() {

                wakeupWordText_ = getDefaultInstance().getWakeupWordText();
            }

            /**
             * Field 3 under tag 24.
             */
            public static final int ACOUSTICECHOCANCELLATIONENABLED_FIELD_NUMBER = 3;
            private boolean acousticEchoCancellationEnabled_;

            @Override
            public boolean getAcousticEchoCancellationEnabled() {
                return acousticEchoCancellationEnabled_;
            }

            private void setAcousticEchoCancellationEnabled(boolean value) {

                acousticEchoCancellationEnabled_ = value;
            }

            private void clearAcousticEchoCancellationEnabled() {

                acousticEchoCancellationEnabled_ = false;
            }

            /**
             * Writes the three fields in order, each only when it is not at its default.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if (isWakeupWord_) {
                    output.writeBool(1, isWakeupWord_);
                }
                if (!wakeupWordText_.isEmpty()) {
                    output.writeString(2, getWakeupWordText());
                }
                if (acousticEchoCancellationEnabled_) {
                    output.writeBool(3, acousticEchoCancellationEnabled_);
                }
            }

            /**
             * Example: a true wakeup flag costs 2 bytes and the text "hi" costs 1 + 1 + 2 = 4, so
             * the size is 6.
             */
            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if (isWakeupWord_) {
                    size += CodedOutputStream.computeBoolSize(1, isWakeupWord_);
                }
                if (!wakeupWordText_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(2, getWakeupWordText());
                }
                if (acousticEchoCancellationEnabled_) {
                    size += CodedOutputStream.computeBoolSize(3, acousticEchoCancellationEnabled_);
                }
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Parsing goes through the library helpers into MERGE_FROM_STREAM.
             */
            public static Wakeup parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static Wakeup parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Wakeup parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static Wakeup parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Wakeup parseFrom(java.io.InputStream input)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static Wakeup parseFrom(
                    java.io.InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Wakeup parseDelimitedFrom(java.io.InputStream input)
                    throws InvalidProtocolBufferException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static Wakeup parseDelimitedFrom(
                    java.io.InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Wakeup parseFrom(
                    CodedInputStream input)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static Wakeup parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }
            public static Builder newBuilder(Wakeup prototype) {
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Builder for Wakeup; each setter copies the working instance before writing.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            Wakeup, Builder> implements
                    WakeupOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                @Override
                public boolean getIsWakeupWord() {
                    return instance.getIsWakeupWord();
                }

                public Builder setIsWakeupWord(boolean value) {
                    copyOnWrite();
                    instance.setIsWakeupWord(value);
                    return this;
                }

                public Builder clearIsWakeupWord() {
                    copyOnWrite();
                    instance.clearIsWakeupWord();
                    return this;
                }

                @Override
                public String getWakeupWordText() {
                    return instance.getWakeupWordText();
                }

                public Builder setWakeupWordText(
                        String value) {
                    copyOnWrite();
                    instance.setWakeupWordText(value);
                    return this;
                }

                @Override
                public ByteString
                getWakeupWordTextBytes() {
                    return instance.getWakeupWordTextBytes();
                }

                public Builder setWakeupWordTextBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setWakeupWordTextBytes(value);
                    return this;
                }

                public Builder clearWakeupWordText() {
                    copyOnWrite();
                    instance.clearWakeupWordText();
                    return this;
                }

                @Override
                public boolean getAcousticEchoCancellationEnabled() {
                    return instance.getAcousticEchoCancellationEnabled();
                }

                public Builder setAcousticEchoCancellationEnabled(boolean value) {
                    copyOnWrite();
                    instance.setAcousticEchoCancellationEnabled(value);
                    return this;
                }

                public Builder clearAcousticEchoCancellationEnabled() {
                    copyOnWrite();
                    instance.clearAcousticEchoCancellationEnabled();
                    return this;
                }
            }
            /**
             * Dispatch for Wakeup. With no nested messages, the stream case never reads the
             * registry passed in arg1.
             */
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new Wakeup();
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
                    // All three fields are scalars merged by presence: true flags and non-empty
                    // text in other overwrite this instance.
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        Wakeup other = (Wakeup) arg1;
                        isWakeupWord_ = visitor.visitBoolean(isWakeupWord_, isWakeupWord_,
                                other.isWakeupWord_, other.isWakeupWord_);
                        wakeupWordText_ = visitor.visitString(!wakeupWordText_.isEmpty(), wakeupWordText_,
                                !other.wakeupWordText_.isEmpty(), other.wakeupWordText_);
                        acousticEchoCancellationEnabled_ = visitor.visitBoolean(acousticEchoCancellationEnabled_,
                                acousticEchoCancellationEnabled_, other.acousticEchoCancellationEnabled_,
                                other.acousticEchoCancellationEnabled_);
                        return this;
                    }
                    // Reads tags 8, 18 and 24, that is fields 1 to 3 with wire types 0, 2 and 0,
                    // and skips the rest.
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    // readBool gives true for any non-zero varint.
                                    case 8:
                                        isWakeupWord_ = input.readBool();
                                        break;
                                    // Validates UTF-8 as the text is read.
                                    case 18:
                                        wakeupWordText_ = input.readStringRequireUtf8();
                                        break;
                                    case 24:
                                        acousticEchoCancellationEnabled_ = input.readBool();
                                        break;
                                    default: {
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(
                                        new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        }
                    }
                    // fall through
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    // Builds the parser lazily and caches it in a volatile field under a class
                    // lock.
                    case GET_PARSER: {
                        Parser<Wakeup> parser = PARSER;
                        if (parser == null) {
                            synchronized (Wakeup.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                }
                throw new UnsupportedOperationException();
            }

            /**
             * Shared empty Wakeup, returned by getWakeup when wakeup_ is null.
             */
            private static final Wakeup DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new Wakeup();
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static Wakeup getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<Wakeup> PARSER;

            public static Parser<Wakeup> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

        }
        /**
         * Read view shared by Wakeup and its Builder.
         */
        public interface WakeupOrBuilder extends
                MessageLiteOrBuilder {

            boolean getIsWakeupWord();

            String getWakeupWordText();

            ByteString
            getWakeupWordTextBytes();

            boolean getAcousticEchoCancellationEnabled();
        }

        /**
         * Field 1, a nested message under tag 10.
         */
        public static final int AUDIOPARAMS_FIELD_NUMBER = 1;
        /**
         * null means absent; getAudioParams then returns the shared empty AudioParams.
         */
        private AudioParams audioParams_;

        /**
         * True for any stored value, including an empty AudioParams, so presence survives even
         * when every inner field is at its default.
         */
        @Override
        public boolean hasAudioParams() {
            return audioParams_ != null;
        }

        @Override
        public AudioParams getAudioParams() {
            // Never returns null: falls back to the shared empty instance when unset.
            return audioParams_ == null ? AudioParams.getDefaultInstance() : audioParams_;
        }

        /**
         * Null is refused, so removing the value must go through clearAudioParams.
         */
        private void setAudioParams(AudioParams value) {
            Objects.requireNonNull(value);
            audioParams_ = value;
        }

        /**
         * Builds the builder now and stores the result.
         */
        private void setAudioParams(
                AudioParams.Builder builderForValue) {
            audioParams_ = builderForValue.build();
        }

        /**
         * Merges into a held value unless it is absent or the shared default; otherwise the
         * argument is stored. Example: a held codec with sample rate 0, merged with sample rate
         * 16000, keeps the codec and gains the rate.
         */
        private void mergeAudioParams(AudioParams value) {
            if (audioParams_ != null &&
                    audioParams_ != AudioParams.getDefaultInstance()) {
                audioParams_ =
                        AudioParams.newBuilder(audioParams_).mergeFrom(value).buildPartial();
            } else {
                audioParams_ = value;
            }
        }

        /**
         * Back to null, so hasAudioParams turns false and the field is not written.
         */
        private void clearAudioParams() {
            audioParams_ = null;
        }

        /**
         * Field 2, the nested Wakeup, under tag 18.
         */
        public static final int WAKEUP_FIELD_NUMBER = 2;
        private Wakeup wakeup_;

        /**
         * True whenever a Wakeup is stored, even an empty one.
         */
        @Override
        public boolean hasWakeup() {
            return wakeup_ != null;
        }

        @Override
        public Wakeup getWakeup() {
            // Falls back to the shared empty Wakeup rather than null.
            return wakeup_ == null ? Wakeup.getDefaultInstance() : wakeup_;
        }

        private void setWakeup(Wakeup value) {
            Objects.requireNonNull(value);
            wakeup_ = value;
        }

        private void setWakeup(
                Wakeup.Builder builderForValue) {
            wakeup_ = builderForValue.build();
        }

        /**
         * Same merge rule as for audioParams_: an absent or default held value is replaced, and
         * any other is combined field by field.
         */
        private void mergeWakeup(Wakeup value) {
            if (wakeup_ != null &&
                    wakeup_ != Wakeup.getDefaultInstance()) {
                wakeup_ =
                        Wakeup.newBuilder(wakeup_).mergeFrom(value).buildPartial();
            } else {
                wakeup_ = value;
            }
        }

        /**
         * Makes the field absent again.
         */
        private void clearWakeup() {
            wakeup_ = null;
        }

        /**
         * Field 3, a bool under tag 24.
         */
        public static final int TRIGGERVOICERECOGNITION_FIELD_NUMBER = 3;
        private boolean triggerVoiceRecognition_;

        @Override
        public boolean getTriggerVoiceRecognition() {
            return triggerVoiceRecognition_;
        }

        private void setTriggerVoiceRecognition(boolean value) {

            triggerVoiceRecognition_ = value;
        }

        private void clearTriggerVoiceRecognition() {

            triggerVoiceRecognition_ = false;
        }

        /**
         * Field 4, a nested GeoPosition from another package, under tag 34.
         */
        public static final int GEO_FIELD_NUMBER = 4;
        private GeoPosition geo_;

        /**
         * Tells a stored position, even an empty one, apart from none.
         */
        @Override
        public boolean hasGeo() {
            return geo_ != null;
        }

        @Override
        public GeoPosition getGeo() {
            // Returns the shared empty GeoPosition when none is stored.
            return geo_ == null ? GeoPosition.getDefaultInstance() : geo_;
        }

        private void setGeo(GeoPosition value) {
            Objects.requireNonNull(value);
            geo_ = value;
        }

        private void setGeo(
                GeoPosition.Builder builderForValue) {
            geo_ = builderForValue.build();
        }

        /**
         * Combines with a held position unless none or the default is held. The field-level
         * outcome depends on GeoPosition's own merge.
         */
        private void mergeGeo(GeoPosition value) {
            if (geo_ != null &&
                    geo_ != GeoPosition.getDefaultInstance()) {
                geo_ =
                        GeoPosition.newBuilder(geo_).mergeFrom(value).buildPartial();
            } else {
                geo_ = value;
            }
        }

        /**
         * Removes the position; it is then not written.
         */
        private void clearGeo() {
            geo_ = null;
        }

        /**
         * Field 5, a string under tag 42, stored and written as given.
         */
        public static final int DEVICEOWNEROAUTHTOKEN_FIELD_NUMBER = 5;
        private String deviceOwnerOauthToken_;

        @Override
        public String getDeviceOwnerOauthToken() {
            return deviceOwnerOauthToken_;
        }

        /**
         * Encodes to UTF-8 on every call.
         */
        @Override
        public ByteString
        getDeviceOwnerOauthTokenBytes() {
            return ByteString.copyFromUtf8(deviceOwnerOauthToken_);
        }

        private void setDeviceOwnerOauthToken(
                String value) {
            Objects.requireNonNull(value);
            deviceOwnerOauthToken_ = value;
        }

        /**
         * UTF-8 is checked before the token is replaced.
         */
        private void setDeviceOwnerOauthTokenBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            deviceOwnerOauthToken_ = value.toStringUtf8();
        }

        private void clearDeviceOwnerOauthToken() {

            deviceOwnerOauthToken_ = getDefaultInstance().getDeviceOwnerOauthToken();
        }

        /**
         * Message fields are written whenever non-null, even when empty. An empty AudioParams
         * produces tag 10 and a zero length, two bytes; the parser then creates a non-null value,
         * so hasAudioParams stays true after a round trip.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (audioParams_ != null) {
                output.writeMessage(1, getAudioParams());
            }
            if (wakeup_ != null) {
                output.writeMessage(2, getWakeup());
            }
            if (triggerVoiceRecognition_) {
                output.writeBool(3, triggerVoiceRecognition_);
            }
            if (geo_ != null) {
                output.writeMessage(4, getGeo());
            }
            if (!deviceOwnerOauthToken_.isEmpty()) {
                output.writeString(5, getDeviceOwnerOauthToken());
            }
        }

        /**
         * Follows writeTo's conditions. Example: an empty Wakeup adds 2 bytes and a true trigger
         * flag adds 2, for a size of 4.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (audioParams_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getAudioParams());
            }
            if (wakeup_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getWakeup());
            }
            if (triggerVoiceRecognition_) {
                size += CodedOutputStream.computeBoolSize(3, triggerVoiceRecognition_);
            }
            if (geo_ != null) {
                size += CodedOutputStream.computeMessageSize(4, getGeo());
            }
            if (!deviceOwnerOauthToken_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getDeviceOwnerOauthToken());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Library-backed parsing entry points for SpeechToText.
         */
        public static SpeechToText parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SpeechToText parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SpeechToText parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SpeechToText parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SpeechToText parseFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SpeechToText parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SpeechToText parseDelimitedFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static SpeechToText parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SpeechToText parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SpeechToText parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(SpeechToText prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for SpeechToText; setters copy the working instance first.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SpeechToText, Builder> implements
                SpeechToTextOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasAudioParams() {
                return instance.hasAudioParams();
            }

            @Override
            public AudioParams getAudioParams() {
                return instance.getAudioParams();
            }

            /**
             * Rejects null through the instance method; use clearAudioParams to remove the field.
             */
            public Builder setAudioParams(AudioParams value) {
                copyOnWrite();
                instance.setAudioParams(value);
                return this;
            }

            public Builder setAudioParams(
                    AudioParams.Builder builderForValue) {
                copyOnWrite();
                instance.setAudioParams(builderForValue);
                return this;
            }

            /**
             * Merges into the held audio format when one is present and not the default; otherwise
             * stores the argument.
             */
            public Builder mergeAudioParams(AudioParams value) {
                copyOnWrite();
                instance.mergeAudioParams(value);
                return this;
            }

            public Builder clearAudioParams() {
                copyOnWrite();
                instance.clearAudioParams();
                return this;
            }

            @Override
            public boolean hasWakeup() {
                return instance.hasWakeup();
            }

            @Override
            public Wakeup getWakeup() {
                return instance.getWakeup();
            }

            /**
             * Stores the given Wakeup, replacing any earlier one outright.
             */
            public Builder setWakeup(Wakeup value) {
                copyOnWrite();
                instance.setWakeup(value);
                return this;
            }

            public Builder setWakeup(
                    Wakeup.Builder builderForValue) {
                copyOnWrite();
                instance.setWakeup(builderForValue);
                return this;
            }

            public Builder mergeWakeup(Wakeup value) {
                copyOnWrite();
                instance.mergeWakeup(value);
                return this;
            }

            public Builder clearWakeup() {
                copyOnWrite();
                instance.clearWakeup();
                return this;
            }

            @Override
            public boolean getTriggerVoiceRecognition() {
                return instance.getTriggerVoiceRecognition();
            }

            public Builder setTriggerVoiceRecognition(boolean value) {
                copyOnWrite();
                instance.setTriggerVoiceRecognition(value);
                return this;
            }

            public Builder clearTriggerVoiceRecognition() {
                copyOnWrite();
                instance.clearTriggerVoiceRecognition();
                return this;
            }

            @Override
            public boolean hasGeo() {
                return instance.hasGeo();
            }

            @Override
            public GeoPosition getGeo() {
                return instance.getGeo();
            }

            /**
             * Replaces any stored position with the argument.
             */
            public Builder setGeo(GeoPosition value) {
                copyOnWrite();
                instance.setGeo(value);
                return this;
            }

            public Builder setGeo(
                    GeoPosition.Builder builderForValue) {
                copyOnWrite();
                instance.setGeo(builderForValue);
                return this;
            }

            /**
             * Combines a position into the held one when a non-default one is held.
             */
            public Builder mergeGeo(GeoPosition value) {
                copyOnWrite();
                instance.mergeGeo(value);
                return this;
            }

            public Builder clearGeo() {
                copyOnWrite();
                instance.clearGeo();
                return this;
            }

            @Override
            public String getDeviceOwnerOauthToken() {
                return instance.getDeviceOwnerOauthToken();
            }

            public Builder setDeviceOwnerOauthToken(
                    String value) {
                copyOnWrite();
                instance.setDeviceOwnerOauthToken(value);
                return this;
            }

            @Override
            public ByteString
            getDeviceOwnerOauthTokenBytes() {
                return instance.getDeviceOwnerOauthTokenBytes();
            }

            public Builder setDeviceOwnerOauthTokenBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceOwnerOauthTokenBytes(value);
                return this;
            }

            public Builder clearDeviceOwnerOauthToken() {
                copyOnWrite();
                instance.clearDeviceOwnerOauthToken();
                return this;
            }
        }
        /**
         * Dispatch for SpeechToText; compared with the scalar-only messages, it adds merging of
         * nested messages.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SpeechToText();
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
                // visitMessage handles the three message fields: under merging, two non-null
                // values are merged and a single non-null one is kept. The bool and string follow
                // the usual presence rule.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SpeechToText other = (SpeechToText) arg1;
                    audioParams_ = visitor.visitMessage(audioParams_, other.audioParams_);
                    wakeup_ = visitor.visitMessage(wakeup_, other.wakeup_);
                    triggerVoiceRecognition_ = visitor.visitBoolean(triggerVoiceRecognition_,
                            triggerVoiceRecognition_, other.triggerVoiceRecognition_,
                            other.triggerVoiceRecognition_);
                    geo_ = visitor.visitMessage(geo_, other.geo_);
                    deviceOwnerOauthToken_ = visitor.visitString(!deviceOwnerOauthToken_.isEmpty(),
                            deviceOwnerOauthToken_, !other.deviceOwnerOauthToken_.isEmpty(),
                            other.deviceOwnerOauthToken_);
                    return this;
                }
                // Reads tags 10, 18, 24, 34 and 42 for fields 1 to 5. Nested messages that repeat
                // in the input are merged; scalars are overwritten.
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
                                // An AudioParams read earlier is kept as a builder and the new one
                                // merged over it. Two tag 10 entries, one carrying a codec and one
                                // a sample rate, give one value with both.
                                case 10: {
                                    AudioParams.Builder subBuilder = null;
                                    if (audioParams_ != null) {
                                        subBuilder = audioParams_.toBuilder();
                                    }
                                    audioParams_ = input.readMessage(AudioParams.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(audioParams_);
                                        audioParams_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // Same keep-and-merge handling for Wakeup under tag 18.
                                case 18: {
                                    Wakeup.Builder subBuilder = null;
                                    if (wakeup_ != null) {
                                        subBuilder = wakeup_.toBuilder();
                                    }
                                    wakeup_ = input.readMessage(Wakeup.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(wakeup_);
                                        wakeup_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // Tag 24 is field 3 with wire type 0.
                                case 24:
                                    triggerVoiceRecognition_ = input.readBool();
                                    break;
                                // Tag 34 is field 4 with wire type 2. Positions that repeat in the
                                // input merge as above.
                                case 34: {
                                    GeoPosition.Builder subBuilder = null;
                                    if (geo_ != null) {
                                        subBuilder = geo_.toBuilder();
                                    }
                                    geo_ = input.readMessage(GeoPosition.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(geo_);
                                        geo_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // Tag 42 is field 5, read with UTF-8 validation.
                                case 42:
                                    deviceOwnerOauthToken_ = input.readStringRequireUtf8();
                                    break;
                                // Unknown tags are skipped and their data dropped.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Creates the parser once under a class lock, with the volatile field giving
                // visibility.
                case GET_PARSER: {
                    Parser<SpeechToText> parser = PARSER;
                    if (parser == null) {
                        synchronized (SpeechToText.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared empty SpeechToText, returned by getSpeechToText when another member or none is
         * set.
         */
        private static final SpeechToText DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new SpeechToText();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static SpeechToText getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<SpeechToText> PARSER;

        public static Parser<SpeechToText> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }
    /**
     * Read view over SpeechToText and its Builder.
     */
    public interface SpeechToTextOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasAudioParams();

        AudioParams getAudioParams();

        boolean hasWakeup();

        SpeechToText.Wakeup getWakeup();

        boolean getTriggerVoiceRecognition();

        boolean hasGeo();

        GeoPosition getGeo();

        String getDeviceOwnerOauthToken();

        ByteString
        getDeviceOwnerOauthTokenBytes();
    }

    /**
     * Voice enrollment request. Its enrollment method oneof holds a new enrollment (1), an
     * enrollment result (2) or a reset (3). The first two share the Enrollment type, so only the
     * case number tells them apart.
     */
    public static final class VoiceEnrollment extends
            GeneratedMessageLite<
                    VoiceEnrollment, VoiceEnrollment.Builder> implements
            VoiceEnrollmentOrBuilder {
        /**
         * Has no scalar fields; the oneof starts unset with case 0.
         */
        private VoiceEnrollment() {
        }

        /**
         * Numbers of the enrollment method oneof; 0 means none set.
         */
        public enum EnrollmentMethodCase
                implements Internal.EnumLite {
            NEWENROLLMENT(1),
            ENROLLMENTRESULT(2),
            RESETENROLLMENT(3),
            ENROLLMENTMETHOD_NOT_SET(0);
            private final int value;

            private EnrollmentMethodCase(int value) {
                this.value = value;
            }

            @Deprecated
            public static EnrollmentMethodCase valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null for any number other than 0 to 3.
             */
            public static EnrollmentMethodCase forNumber(int value) {
                switch (value) {
                    case 1: return NEWENROLLMENT;
                    case 2: return ENROLLMENTRESULT;
                    case 3: return RESETENROLLMENT;
                    case 0: return ENROLLMENTMETHOD_NOT_SET;
                    default: return null;
                }
            }

            @Override
            public int getNumber() {
                return this.value;
            }
        }

        /**
         * Reports the active member; enrollmentMethodCase_ only takes 0 to 3 in this class.
         */
        @Override
        public EnrollmentMethodCase getEnrollmentMethodCase() {
            return EnrollmentMethodCase.forNumber(
                    enrollmentMethodCase_);
        }

        /**
         * Clears whichever member is active.
         */
        private void clearEnrollmentMethod() {
            enrollmentMethodCase_ = 0;
            enrollmentMethod_ = null;
        }

        /**
         * Enrollment data: an audio format and a sample text, used for both new enrollments and
         * enrollment results.
         */
        public static final class Enrollment extends
                GeneratedMessageLite<
                        Enrollment, Enrollment.Builder> implements
                EnrollmentOrBuilder {
            /**
             * Starts the sample text at "" for the isEmpty checks.
             */
            private Enrollment() {
                enrollmentSampleText_ = "";
            }

            public static final int AUDIOPARAMS_FIELD_NUMBER = 1;
            /**
             * null means absent, as for the audio format in SpeechToText.
             */
            private AudioParams audioParams_;

            @Override
            public boolean hasAudioParams() {
                return audioParams_ != null;
            }

            @Override
            public AudioParams getAudioParams() {
                return audioParams_ == null ? AudioParams.getDefaultInstance() : audioParams_;
            }

            private void setAudioParams(AudioParams value) {
                Objects.requireNonNull(value);
                audioParams_ = value;
            }

            private void setAudioParams(
                    AudioParams.Builder builderForValue) {
                audioParams_ = builderForValue.build();
            }

            /**
             * Merges into a held non-default format; otherwise stores the argument.
             */
            private void mergeAudioParams(AudioParams value) {
                if (audioParams_ != null &&
                        audioParams_ != AudioParams.getDefaultInstance()) {
                    audioParams_ =
                            AudioParams.newBuilder(audioParams_).mergeFrom(value).buildPartial();
                } else {
                    audioParams_ = value;
                }
            }

            private void clearAudioParams() {
                audioParams_ = null;
            }

            /**
             * Field 2 under tag 18.
             */
            public static final int ENROLLMENTSAMPLETEXT_FIELD_NUMBER = 2;
            private String enrollmentSampleText_;

            @Override
            public String getEnrollmentSampleText() {
                return enrollmentSampleText_;
            }

            @Override
            public ByteString
            getEnrollmentSampleTextBytes() {
                return ByteString.copyFromUtf8(enrollmentSampleText_);
            }

            private void setEnrollmentSampleText(
                    String value) {
                Objects.requireNonNull(value);
                enrollmentSampleText_ = value;
            }

            /**
             * Refuses invalid UTF-8 before changing the text.
             */
            private void setEnrollmentSampleTextBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                checkByteStringIsUtf8(value);
                enrollmentSampleText_ = value.toStringUtf8();
            }

            private void clearEnrollmentSampleText() {

                enrollmentSampleText_ = getDefaultInstance().getEnrollmentSampleText();
            }

            /**
             * Writes the format whenever it is present, even if empty, and the text when it is
             * non-empty.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if (audioParams_ != null) {
                    output.writeMessage(1, getAudioParams());
                }
                if (!enrollmentSampleText_.isEmpty()) {
                    output.writeString(2, getEnrollmentSampleText());
                }
            }

            /**
             * Example: sample text "abc" takes 5 bytes and an empty format takes 2, so 7 in all.
             */
            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if (audioParams_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, getAudioParams());
                }
                if (!enrollmentSampleText_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(2, getEnrollmentSampleText());
                }
                memoizedSerializedSize = size;
                return size;
            }

            public static Enrollment parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static Enrollment parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Enrollment parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static Enrollment parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Enrollment parseFrom(java.io.InputStream input)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static Enrollment parseFrom(
                    java.io.InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Enrollment parseDelimitedFrom(java.io.InputStream input)
                    throws InvalidProtocolBufferException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static Enrollment parseDelimitedFrom(
                    java.io.InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Enrollment parseFrom(
                    CodedInputStream input)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static Enrollment parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }
            public static Builder newBuilder(Enrollment prototype) {
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Builder for Enrollment.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            Enrollment, Builder> implements
                    EnrollmentOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                @Override
                public boolean hasAudioParams() {
                    return instance.hasAudioParams();
                }

                @Override
                public AudioParams getAudioParams() {
                    return instance.getAudioParams();
                }

                public Builder setAudioParams(AudioParams value) {
                    copyOnWrite();
                    instance.setAudioParams(value);
                    return this;
                }

                public Builder setAudioParams(
                        AudioParams.Builder builderForValue) {
                    copyOnWrite();
                    instance.setAudioParams(builderForValue);
                    return this;
                }

                public Builder mergeAudioParams(AudioParams value) {
                    copyOnWrite();
                    instance.mergeAudioParams(value);
                    return this;
                }

                public Builder clearAudioParams() {
                    copyOnWrite();
                    instance.clearAudioParams();
                    return this;
                }

                @Override
                public String getEnrollmentSampleText() {
                    return instance.getEnrollmentSampleText();
                }

                @Override
                public ByteString
                getEnrollmentSampleTextBytes() {
                    return instance.getEnrollmentSampleTextBytes();
                }

                public Builder setEnrollmentSampleText(
                        String value) {
                    copyOnWrite();
                    instance.setEnrollmentSampleText(value);
                    return this;
                }

                public Builder setEnrollmentSampleTextBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setEnrollmentSampleTextBytes(value);
                    return this;
                }

                public Builder clearEnrollmentSampleText() {
                    copyOnWrite();
                    instance.clearEnrollmentSampleText();
                    return this;
                }
            }
            /**
             * Dispatch for Enrollment.
             */
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new Enrollment();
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
                    // Merging combines the two formats when both are present and copies a
                    // non-empty sample text over this one.
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        Enrollment other = (Enrollment) arg1;
                        audioParams_ = visitor.visitMessage(audioParams_, other.audioParams_);
                        enrollmentSampleText_ = visitor.visitString(!enrollmentSampleText_.isEmpty(),
                                enrollmentSampleText_, !other.enrollmentSampleText_.isEmpty(),
                                other.enrollmentSampleText_);
                        return this;
                    }
                    // Reads tag 10 for the format and tag 18 for the text; other tags are skipped.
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
                                    // A format read earlier is merged with the one read now.
                                    case 10: {
                                        AudioParams.Builder subBuilder = null;
                                        if (audioParams_ != null) {
                                            subBuilder = audioParams_.toBuilder();
                                        }
                                        audioParams_ = input.readMessage(AudioParams.parser(), extensionRegistry);
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom(audioParams_);
                                            audioParams_ = subBuilder.buildPartial();
                                        }
                                        break;
                                    }
                                    // Reads the text with UTF-8 validation; a later tag 18
                                    // overwrites an earlier one.
                                    case 18:
                                        enrollmentSampleText_ = input.readStringRequireUtf8();
                                        break;
                                    default: {
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(
                                        new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        }
                    }
                    // fall through
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    // Lazily creates the parser once.
                    case GET_PARSER: {
                        Parser<Enrollment> parser = PARSER;
                        if (parser == null) {
                            synchronized (Enrollment.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                }
                throw new UnsupportedOperationException();
            }

            private static final Enrollment DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new Enrollment();
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static Enrollment getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<Enrollment> PARSER;

            public static Parser<Enrollment> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

        }
        public interface EnrollmentOrBuilder extends
                MessageLiteOrBuilder {

            boolean hasAudioParams();

            AudioParams getAudioParams();

            String getEnrollmentSampleText();

            ByteString
            getEnrollmentSampleTextBytes();
        }

        /**
         * Reset request with no fields. An instance always serializes to zero bytes, so its
         * presence is carried only by case 3 in the enclosing oneof.
         */
        public static final class ResetEnrollment extends
                GeneratedMessageLite<
                        ResetEnrollment, ResetEnrollment.Builder> implements
                ResetEnrollmentOrBuilder {
            private ResetEnrollment() {
            }

            /**
             * There is nothing to write, so no I/O happens and no IOException is declared.
             */
            @Override
            public void writeTo(CodedOutputStream output) {
            }

            /**
             * Always computes 0, since there are no fields.
             */
            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                memoizedSerializedSize = size;
                return size;
            }

            public static ResetEnrollment parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static ResetEnrollment parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ResetEnrollment parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static ResetEnrollment parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ResetEnrollment parseFrom(java.io.InputStream input)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static ResetEnrollment parseFrom(
                    java.io.InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ResetEnrollment parseDelimitedFrom(java.io.InputStream input)
                    throws InvalidProtocolBufferException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static ResetEnrollment parseDelimitedFrom(
                    java.io.InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ResetEnrollment parseFrom(
                    CodedInputStream input)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static ResetEnrollment parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }
            public static Builder newBuilder(ResetEnrollment prototype) {
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Builder with no setters; it can only build an empty reset message.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            ResetEnrollment, Builder> implements
                    ResetEnrollmentOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }
            }
            /**
             * Dispatch for the empty reset message.
             */
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new ResetEnrollment();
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
                        // No fields to visit.
                        return this;
                    }
                    // Every tag is unknown here, so each is skipped until tag 0, or until
                    // skipField returns false at an end-group tag.
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.readTag();
                                // Combines both stop conditions. Short-circuiting means skipField
                                // is not called for tag 0.
                                if (tag == 0 || !input.skipField(tag)) {
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(
                                        new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        }
                    }
                    // fall through
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    // Parser created once and shared.
                    case GET_PARSER: {
                        Parser<ResetEnrollment> parser = PARSER;
                        if (parser == null) {
                            synchronized (ResetEnrollment.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<>(
                                                    DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                }
                throw new UnsupportedOperationException();
            }

            /**
             * Shared empty reset message. It is also what getResetEnrollment returns when case 3
             * is not set, and the two cannot be told apart by content.
             */
            private static final ResetEnrollment DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new ResetEnrollment();
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static ResetEnrollment getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<ResetEnrollment> PARSER;

            public static Parser<ResetEnrollment> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

        }
        public interface ResetEnrollmentOrBuilder extends
                MessageLiteOrBuilder {
        }

        /**
         * Field 1 of the oneof, parsed under tag 10.
         */
        public static final int NEWENROLLMENT_FIELD_NUMBER = 1;

        /**
         * Returns the value only under case 1. An Enrollment stored under case 2 reads as empty
         * here, because the check is on the case, not the class.
         */
        @Override
        public Enrollment getNewEnrollment() {
            if (enrollmentMethodCase_ == 1) {
                return (Enrollment) enrollmentMethod_;
            }
            return Enrollment.getDefaultInstance();
        }

        /**
         * Stores the value as a new enrollment, displacing a result or reset.
         */
        private void setNewEnrollment(Enrollment value) {
            Objects.requireNonNull(value);
            enrollmentMethod_ = value;
            enrollmentMethodCase_ = 1;
        }

        private void setNewEnrollment(
                Enrollment.Builder builderForValue) {
            enrollmentMethod_ = builderForValue.build();
            enrollmentMethodCase_ = 1;
        }

        /**
         * Merges only with a held new enrollment. A held enrollment result is replaced, not
         * merged, even though it has the same type.
         */
        private void mergeNewEnrollment(Enrollment value) {
            if (enrollmentMethodCase_ == 1 &&
                    enrollmentMethod_ != Enrollment.getDefaultInstance()) {
                enrollmentMethod_ = Enrollment.newBuilder((Enrollment) enrollmentMethod_)
                        .mergeFrom(value).buildPartial();
            } else {
                enrollmentMethod_ = value;
            }
            enrollmentMethodCase_ = 1;
        }

        private void clearNewEnrollment() {
            if (enrollmentMethodCase_ == 1) {
                enrollmentMethodCase_ = 0;
                enrollmentMethod_ = null;
            }
        }

        /**
         * Field 2 of the oneof, parsed under tag 18, holding an Enrollment like field 1.
         */
        public static final int ENROLLMENTRESULT_FIELD_NUMBER = 2;

        /**
         * Returns the value only under case 2.
         */
        @Override
        public Enrollment getEnrollmentResult() {
            if (enrollmentMethodCase_ == 2) {
                return (Enrollment) enrollmentMethod_;
            }
            return Enrollment.getDefaultInstance();
        }

        /**
         * Stores the Enrollment as a result, displacing a new enrollment or reset.
         */
        private void setEnrollmentResult(Enrollment value) {
            Objects.requireNonNull(value);
            enrollmentMethod_ = value;
            enrollmentMethodCase_ = 2;
        }

        private void setEnrollmentResult(
                Enrollment.Builder builderForValue) {
            enrollmentMethod_ = builderForValue.build();
            enrollmentMethodCase_ = 2;
        }

        /**
         * Merges only with a held result; a held new enrollment is replaced.
         */
        private void mergeEnrollmentResult(Enrollment value) {
            if (enrollmentMethodCase_ == 2 &&
                    enrollmentMethod_ != Enrollment.getDefaultInstance()) {
                enrollmentMethod_ = Enrollment.newBuilder((Enrollment) enrollmentMethod_)
                        .mergeFrom(value).buildPartial();
            } else {
                enrollmentMethod_ = value;
            }
            enrollmentMethodCase_ = 2;
        }

        /**
         * Clears only when case 2 is active.
         */
        private void clearEnrollmentResult() {
            if (enrollmentMethodCase_ == 2) {
                enrollmentMethodCase_ = 0;
                enrollmentMethod_ = null;
            }
        }

        /**
         * Field 3, the empty reset message, parsed under tag 26.
         */
        public static final int RESETENROLLMENT_FIELD_NUMBER = 3;

        @Override
        public ResetEnrollment getResetEnrollment() {
            if (enrollmentMethodCase_ == 3) {
                return (ResetEnrollment) enrollmentMethod_;
            }
            return ResetEnrollment.getDefaultInstance();
        }

        /**
         * Sets the reset member. The value has no fields, so only the case matters.
         */
        private void setResetEnrollment(ResetEnrollment value) {
            Objects.requireNonNull(value);
            enrollmentMethod_ = value;
            enrollmentMethodCase_ = 3;
        }

        private void setResetEnrollment(
                ResetEnrollment.Builder builderForValue) {
            enrollmentMethod_ = builderForValue.build();
            enrollmentMethodCase_ = 3;
        }

        /**
         * Merging two reset messages still yields an empty message, so in effect this only sets
         * case 3.
         */
        private void mergeResetEnrollment(ResetEnrollment value) {
            if (enrollmentMethodCase_ == 3 &&
                    enrollmentMethod_ != ResetEnrollment.getDefaultInstance()) {
                enrollmentMethod_ = ResetEnrollment.newBuilder((ResetEnrollment) enrollmentMethod_)
                        .mergeFrom(value).buildPartial();
            } else {
                enrollmentMethod_ = value;
            }
            enrollmentMethodCase_ = 3;
        }

        /**
         * Clears only when case 3 is active.
         */
        private void clearResetEnrollment() {
            if (enrollmentMethodCase_ == 3) {
                enrollmentMethodCase_ = 0;
                enrollmentMethod_ = null;
            }
        }

        /**
         * Writes at most one member. For an Enrollment, the case, not the value's type, picks
         * field 1 or 2.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (enrollmentMethodCase_ == 1) {
                output.writeMessage(1, (Enrollment) enrollmentMethod_);
            }
            if (enrollmentMethodCase_ == 2) {
                output.writeMessage(2, (Enrollment) enrollmentMethod_);
            }
            if (enrollmentMethodCase_ == 3) {
                output.writeMessage(3, (ResetEnrollment) enrollmentMethod_);
            }
        }

        /**
         * Example: a reset member costs 2 bytes, one for tag 26 and one for the zero length, even
         * though its body is empty.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (enrollmentMethodCase_ == 1) {
                size += CodedOutputStream.computeMessageSize(1, (Enrollment) enrollmentMethod_);
            }
            if (enrollmentMethodCase_ == 2) {
                size += CodedOutputStream.computeMessageSize(2, (Enrollment) enrollmentMethod_);
            }
            if (enrollmentMethodCase_ == 3) {
                size += CodedOutputStream.computeMessageSize(3, (ResetEnrollment) enrollmentMethod_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static VoiceEnrollment parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static VoiceEnrollment parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static VoiceEnrollment parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static VoiceEnrollment parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static VoiceEnrollment parseFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static VoiceEnrollment parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static VoiceEnrollment parseDelimitedFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static VoiceEnrollment parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static VoiceEnrollment parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static VoiceEnrollment parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(VoiceEnrollment prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for VoiceEnrollment.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        VoiceEnrollment, Builder> implements
                VoiceEnrollmentOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public EnrollmentMethodCase getEnrollmentMethodCase() {
                return instance.getEnrollmentMethodCase();
            }

            public Builder clearEnrollmentMethod() {
                copyOnWrite();
                instance.clearEnrollmentMethod();
                return this;
            }

            @Override
            public Enrollment getNewEnrollment() {
                return instance.getNewEnrollment();
            }

            /**
             * Sets a new enrollment, replacing any other member.
             */
            public Builder setNewEnrollment(Enrollment value) {
                copyOnWrite();
                instance.setNewEnrollment(value);
                return this;
            }

            public Builder setNewEnrollment(
                    Enrollment.Builder builderForValue) {
                copyOnWrite();
                instance.setNewEnrollment(builderForValue);
                return this;
            }

            public Builder mergeNewEnrollment(Enrollment value) {
                copyOnWrite();
                instance.mergeNewEnrollment(value);
                return this;
            }

            public Builder clearNewEnrollment() {
                copyOnWrite();
                instance.clearNewEnrollment();
                return this;
            }

            @Override
            public Enrollment getEnrollmentResult() {
                return instance.getEnrollmentResult();
            }

            /**
             * Records an enrollment result in the oneof, replacing any other member.
             */
            public Builder setEnrollmentResult(Enrollment value) {
                copyOnWrite();
                instance.setEnrollmentResult(value);
                return this;
            }

            public Builder setEnrollmentResult(
                    Enrollment.Builder builderForValue) {
                copyOnWrite();
                instance.setEnrollmentResult(builderForValue);
                return this;
            }

            public Builder mergeEnrollmentResult(Enrollment value) {
                copyOnWrite();
                instance.mergeEnrollmentResult(value);
                return this;
            }

            public Builder clearEnrollmentResult() {
                copyOnWrite();
                instance.clearEnrollmentResult();
                return this;
            }

            @Override
            public ResetEnrollment getResetEnrollment() {
                return instance.getResetEnrollment();
            }

            /**
             * Selects the reset member.
             */
            public Builder setResetEnrollment(ResetEnrollment value) {
                copyOnWrite();
                instance.setResetEnrollment(value);
                return this;
            }

            public Builder setResetEnrollment(
                    ResetEnrollment.Builder builderForValue) {
                copyOnWrite();
                instance.setResetEnrollment(builderForValue);
                return this;
            }

            public Builder mergeResetEnrollment(ResetEnrollment value) {
                copyOnWrite();
                instance.mergeResetEnrollment(value);
                return this;
            }

            public Builder clearResetEnrollment() {
                copyOnWrite();
                instance.clearResetEnrollment();
                return this;
            }
        }
        /**
         * Dispatch for VoiceEnrollment.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new VoiceEnrollment();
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
                // The oneof visit follows the outer request's rule. Two requests holding
                // Enrollments under cases 1 and 2 are not merged, since their cases differ.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    VoiceEnrollment other = (VoiceEnrollment) arg1;
                    switch (other.getEnrollmentMethodCase()) {
                        case NEWENROLLMENT: {
                            enrollmentMethod_ = visitor.visitOneofMessage(enrollmentMethodCase_ == 1,
                                    enrollmentMethod_, other.enrollmentMethod_);
                            break;
                        }
                        case ENROLLMENTRESULT: {
                            enrollmentMethod_ = visitor.visitOneofMessage(enrollmentMethodCase_ == 2,
                                    enrollmentMethod_, other.enrollmentMethod_);
                            break;
                        }
                        case RESETENROLLMENT: {
                            enrollmentMethod_ = visitor.visitOneofMessage(enrollmentMethodCase_ == 3,
                                    enrollmentMethod_, other.enrollmentMethod_);
                            break;
                        }
                        case ENROLLMENTMETHOD_NOT_SET: {
                            visitor.visitOneofNotSet(enrollmentMethodCase_ != 0);
                            break;
                        }
                        default:
                            break;
                    }
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        if (other.enrollmentMethodCase_ != 0) {
                            enrollmentMethodCase_ = other.enrollmentMethodCase_;
                        }
                    }
                    return this;
                }
                // Reads tags 10, 18 and 26 for the three members. The last member read wins, and
                // repeats of the same member merge.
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
                                // Tag 10 parses an Enrollment as a new enrollment.
                                case 10: {
                                    Enrollment.Builder subBuilder = null;
                                    if (enrollmentMethodCase_ == 1) {
                                        subBuilder = ((Enrollment) enrollmentMethod_).toBuilder();
                                    }
                                    enrollmentMethod_ = input.readMessage(Enrollment.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((Enrollment) enrollmentMethod_);
                                        enrollmentMethod_ = subBuilder.buildPartial();
                                    }
                                    enrollmentMethodCase_ = 1;
                                    break;
                                }
                                // Tag 18 parses the same type as a result. A held new enrollment
                                // is not kept as a builder here, so it is replaced.
                                case 18: {
                                    Enrollment.Builder subBuilder = null;
                                    if (enrollmentMethodCase_ == 2) {
                                        subBuilder = ((Enrollment) enrollmentMethod_).toBuilder();
                                    }
                                    enrollmentMethod_ = input.readMessage(Enrollment.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((Enrollment) enrollmentMethod_);
                                        enrollmentMethod_ = subBuilder.buildPartial();
                                    }
                                    enrollmentMethodCase_ = 2;
                                    break;
                                }
                                // Tag 26 parses the empty reset message.
                                case 26: {
                                    ResetEnrollment.Builder subBuilder = null;
                                    if (enrollmentMethodCase_ == 3) {
                                        subBuilder = ((ResetEnrollment) enrollmentMethod_).toBuilder();
                                    }
                                    enrollmentMethod_ = input.readMessage(ResetEnrollment.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ResetEnrollment) enrollmentMethod_);
                                        enrollmentMethod_ = subBuilder.buildPartial();
                                    }
                                    enrollmentMethodCase_ = 3;
                                    break;
                                }
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Parser created once under a class lock.
                case GET_PARSER: {
                    Parser<VoiceEnrollment> parser = PARSER;
                    if (parser == null) {
                        synchronized (VoiceEnrollment.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared empty VoiceEnrollment.
         */
        private static final VoiceEnrollment DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new VoiceEnrollment();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static VoiceEnrollment getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<VoiceEnrollment> PARSER;

        public static Parser<VoiceEnrollment> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // Value of the enrollment method oneof; enrollmentMethodCase_ holds the number of the field that is set.
        private Object enrollmentMethod_;
        /**
         * Holds 0 to 3. The getters and writeTo cast enrollmentMethod_ by this value.
         */
        private int enrollmentMethodCase_ = 0;

    }
    /**
     * Read view over VoiceEnrollment and its Builder.
     */
    public interface VoiceEnrollmentOrBuilder extends
            MessageLiteOrBuilder {

        VoiceEnrollment.Enrollment getNewEnrollment();

        VoiceEnrollment.Enrollment getEnrollmentResult();

        VoiceEnrollment.ResetEnrollment getResetEnrollment();

        VoiceEnrollment.EnrollmentMethodCase getEnrollmentMethodCase();
    }

    /**
     * One audio chunk: raw bytes and a flag that is written only when true.
     */
    public static final class AudioData extends
            GeneratedMessageLite<
                    AudioData, AudioData.Builder> implements
            AudioDataOrBuilder {
        /**
         * Starts with the shared empty byte string, so isEmpty calls need no null check.
         */
        private AudioData() {
            audioData_ = ByteString.EMPTY;
        }

        /**
         * Field 1, bytes under tag 10.
         */
        public static final int AUDIODATA_FIELD_NUMBER = 1;
        private ByteString audioData_;

        @Override
        public ByteString getAudioData() {
            return audioData_;
        }

        /**
         * Stores the given ByteString. ByteString is immutable, so sharing it needs no copy.
         */
        private void setAudioData(ByteString value) {
            Objects.requireNonNull(value);
            audioData_ = value;
        }

        /**
         * Resets to the default instance's empty bytes.
         */
        private void clearAudioData() {

            audioData_ = getDefaultInstance().getAudioData();
        }

        /**
         * Field 2, a bool under tag 16.
         */
        public static final int END_FIELD_NUMBER = 2;
        private boolean end_;

        @Override
        public boolean getEnd() {
            return end_;
        }

        private void setEnd(boolean value) {

            end_ = value;
        }

        private void clearEnd() {

            end_ = false;
        }

        /**
         * Empty audio bytes are skipped, so a chunk carrying only the end flag writes just two
         * bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!audioData_.isEmpty()) {
                output.writeBytes(1, audioData_);
            }
            if (end_) {
                output.writeBool(2, end_);
            }
        }

        /**
         * Example: 320 audio bytes take 1 tag byte, a 2-byte length since 320 is at least 128, and
         * the data, for 323 bytes. With end set, the total is 325.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!audioData_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, audioData_);
            }
            if (end_) {
                size += CodedOutputStream.computeBoolSize(2, end_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static AudioData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AudioData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AudioData parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AudioData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AudioData parseFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AudioData parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AudioData parseDelimitedFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AudioData parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AudioData parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AudioData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(AudioData prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for AudioData.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AudioData, Builder> implements
                AudioDataOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public ByteString getAudioData() {
                return instance.getAudioData();
            }

            /**
             * Rejects null through the instance method, and the builder keeps its old bytes.
             */
            public Builder setAudioData(ByteString value) {
                copyOnWrite();
                instance.setAudioData(value);
                return this;
            }

            public Builder clearAudioData() {
                copyOnWrite();
                instance.clearAudioData();
                return this;
            }

            @Override
            public boolean getEnd() {
                return instance.getEnd();
            }

            public Builder setEnd(boolean value) {
                copyOnWrite();
                instance.setEnd(value);
                return this;
            }

            public Builder clearEnd() {
                copyOnWrite();
                instance.clearEnd();
                return this;
            }
        }
        /**
         * Dispatch for AudioData. arg1, the registry, is not read, since there are no nested
         * messages.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AudioData();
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
                    AudioData other = (AudioData) arg1;
                    audioData_ = visitor.visitByteString(audioData_ != ByteString.EMPTY, audioData_,
                            other.audioData_ != ByteString.EMPTY, other.audioData_);
                    // A true end flag in other sets it here; false in other leaves this one
                    // unchanged.
                    end_ = visitor.visitBoolean(end_, end_, other.end_, other.end_);
                    return this;
                }
                // Reads tag 10 for the bytes and tag 16 for the flag, skipping all others.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // A later tag 10 replaces the bytes read earlier; chunks in one
                                // message are not joined.
                                case 10:
                                    audioData_ = input.readBytes();
                                    break;
                                // Any non-zero varint reads as true.
                                case 16:
                                    end_ = input.readBool();
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<AudioData> parser = PARSER;
                    if (parser == null) {
                        synchronized (AudioData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final AudioData DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new AudioData();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static AudioData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AudioData> PARSER;

        public static Parser<AudioData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }
    public interface AudioDataOrBuilder extends
            MessageLiteOrBuilder {

        ByteString getAudioData();

        boolean getEnd();
    }

    /**
     * Audio format: the codec stored as its raw enum number, and a sample rate in hertz.
     */
    public static final class AudioParams extends
            GeneratedMessageLite<
                    AudioParams, AudioParams.Builder> implements
            AudioParamsOrBuilder {
        /**
         * 0 is the default codec number, which VISIT also treats as unset.
         */
        private AudioParams() {
            codec_ = 0;
        }

        public static final int CODEC_FIELD_NUMBER = 1;
        /**
         * Kept as an int rather than the enum, so numbers without a matching constant survive
         * parsing and re-serialization.
         */
        private int codec_;

        /**
         * Returns the raw number, including numbers that getCodec reports as UNRECOGNIZED.
         */
        @Override
        public int getCodecValue() {
            return codec_;
        }

        /**
         * Accepts any int without checking it against AudioCodec.
         */
        private void setCodecValue(int value) {
            codec_ = value;
        }

        /**
         * Maps the raw number to a constant, returning UNRECOGNIZED where forNumber finds none, so
         * this getter does not return null.
         */
        @Override
        public AudioCodec getCodec() {
            AudioCodec result = AudioCodec.forNumber(codec_);
            return result == null ? AudioCodec.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number after a null check.
         */
        private void setCodec(AudioCodec value) {
            Objects.requireNonNull(value);
            codec_ = value.getNumber();
        }

        /**
         * Back to 0, so the codec is not written.
         */
        private void clearCodec() {

            codec_ = 0;
        }

        /**
         * Field 2 under tag 16.
         */
        public static final int SAMPLERATEHERTZ_FIELD_NUMBER = 2;
        /**
         * Written as int32 when non-zero. Example: 16000 is below 16384, so its varint takes 2
         * bytes plus a 1-byte tag, while 44100 needs 3 bytes plus the tag. A negative rate would
         * take 10 varint bytes.
         */
        private int sampleRateHertz_;

        @Override
        public int getSampleRateHertz() {
            return sampleRateHertz_;
        }

        /**
         * No range check is made; zero means unset on the wire.
         */
        private void setSampleRateHertz(int value) {

            sampleRateHertz_ = value;
        }

        private void clearSampleRateHertz() {

            sampleRateHertz_ = 0;
        }

        /**
         * The codec is compared with UNSPECIFIED's number to decide whether to write it, and the
         * rate is compared with zero.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (codec_ != AudioCodec.UNSPECIFIED.getNumber()) {
                output.writeEnum(1, codec_);
            }
            if (sampleRateHertz_ != 0) {
                output.writeInt32(2, sampleRateHertz_);
            }
        }

        /**
         * Follows writeTo's conditions, using computeEnumSize for the codec and computeInt32Size
         * for the rate.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (codec_ != AudioCodec.UNSPECIFIED.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, codec_);
            }
            if (sampleRateHertz_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, sampleRateHertz_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static AudioParams parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AudioParams parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AudioParams parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AudioParams parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AudioParams parseFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AudioParams parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AudioParams parseDelimitedFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AudioParams parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AudioParams parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AudioParams parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(AudioParams prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for AudioParams.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AudioParams, Builder> implements
                AudioParamsOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getCodecValue() {
                return instance.getCodecValue();
            }

            /**
             * Passes the raw number through; use this to send codec numbers that have no constant.
             */
            public Builder setCodecValue(int value) {
                copyOnWrite();
                instance.setCodecValue(value);
                return this;
            }

            @Override
            public AudioCodec getCodec() {
                return instance.getCodec();
            }

            /**
             * Sets the codec from a constant; null throws through the instance setter.
             */
            public Builder setCodec(AudioCodec value) {
                copyOnWrite();
                instance.setCodec(value);
                return this;
            }

            public Builder clearCodec() {
                copyOnWrite();
                instance.clearCodec();
                return this;
            }

            @Override
            public int getSampleRateHertz() {
                return instance.getSampleRateHertz();
            }

            public Builder setSampleRateHertz(int value) {
                copyOnWrite();
                instance.setSampleRateHertz(value);
                return this;
            }

            public Builder clearSampleRateHertz() {
                copyOnWrite();
                instance.clearSampleRateHertz();
                return this;
            }
        }
        /**
         * Dispatch for AudioParams; the registry in arg1 is not used.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AudioParams();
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
                    AudioParams other = (AudioParams) arg1;
                    // Presence here means non-zero. Merging therefore copies a non-zero codec or
                    // rate from other and keeps this one's values where other has zero.
                    codec_ = visitor.visitInt(codec_ != 0, codec_, other.codec_ != 0, other.codec_);
                    sampleRateHertz_ = visitor.visitInt(sampleRateHertz_ != 0, sampleRateHertz_,
                            other.sampleRateHertz_ != 0, other.sampleRateHertz_);
                    return this;
                }
                // Reads tags 8 and 16, fields 1 and 2 with wire type 0.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // readEnum returns the raw number, which is stored even when no
                                // AudioCodec constant matches it.
                                case 8:
                                    codec_ = input.readEnum();
                                    break;
                                // Reads a signed 32-bit varint.
                                case 16:
                                    sampleRateHertz_ = input.readInt32();
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Parser created once under a class lock.
                case GET_PARSER: {
                    Parser<AudioParams> parser = PARSER;
                    if (parser == null) {
                        synchronized (AudioParams.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared empty AudioParams, returned when a parent's audio format is absent.
         */
        private static final AudioParams DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new AudioParams();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static AudioParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AudioParams> PARSER;

        public static Parser<AudioParams> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }
    /**
     * Read view over AudioParams and its Builder.
     */
    public interface AudioParamsOrBuilder extends
            MessageLiteOrBuilder {

        int getCodecValue();

        AudioCodec getCodec();

        int getSampleRateHertz();
    }

    /**
     * Abort event carrying a single reason string.
     */
    public static final class AbortSession extends
            GeneratedMessageLite<
                    AbortSession, AbortSession.Builder> implements
            AbortSessionOrBuilder {
        /**
         * The reason starts at "" for the isEmpty checks.
         */
        private AbortSession() {
            reason_ = "";
        }

        /**
         * Field 1 under tag 10.
         */
        public static final int REASON_FIELD_NUMBER = 1;
        private String reason_;

        @Override
        public String getReason() {
            return reason_;
        }

        @Override
        public ByteString
        getReasonBytes() {
            return ByteString.copyFromUtf8(reason_);
        }

        /**
         * Stores the reason after a null check only.
         */
        private void setReason(
                String value) {
            Objects.requireNonNull(value);
            reason_ = value;
        }

        /**
         * Checks UTF-8 before decoding. Invalid bytes throw and keep the old reason.
         */
        private void setReasonBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            reason_ = value.toStringUtf8();
        }

        private void clearReason() {

            reason_ = getDefaultInstance().getReason();
        }

        /**
         * An empty reason writes nothing, so an abort with no reason has an empty body.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!reason_.isEmpty()) {
                output.writeString(1, getReason());
            }
        }

        /**
         * Example: reason "timeout" takes 1 + 1 + 7 = 9 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!reason_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getReason());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static AbortSession parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AbortSession parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AbortSession parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AbortSession parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AbortSession parseFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AbortSession parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AbortSession parseDelimitedFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AbortSession parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AbortSession parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AbortSession parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AbortSession prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for AbortSession.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AbortSession, Builder> implements
                AbortSessionOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getReason() {
                return instance.getReason();
            }

            public Builder setReason(
                    String value) {
                copyOnWrite();
                instance.setReason(value);
                return this;
            }

            @Override
            public ByteString
            getReasonBytes() {
                return instance.getReasonBytes();
            }

            public Builder setReasonBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setReasonBytes(value);
                return this;
            }

            public Builder clearReason() {
                copyOnWrite();
                instance.clearReason();
                return this;
            }
        }
        /**
         * Dispatch for AbortSession.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AbortSession();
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
                    AbortSession other = (AbortSession) arg1;
                    // Under merging, a non-empty reason in other overwrites this one.
                    reason_ = visitor.visitString(!reason_.isEmpty(), reason_,
                            !other.reason_.isEmpty(), other.reason_);
                    return this;
                }
                // Reads tag 10 for the reason and skips others; the registry is not used.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Validates UTF-8; a later tag 10 overwrites an earlier one.
                                case 10:
                                    reason_ = input.readStringRequireUtf8();
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazily created, cached parser.
                case GET_PARSER: {
                    Parser<AbortSession> parser = PARSER;
                    if (parser == null) {
                        synchronized (AbortSession.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared empty AbortSession, returned by getAbortSessionEvent when another event or none
         * is set.
         */
        private static final AbortSession DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new AbortSession();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static AbortSession getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AbortSession> PARSER;

        public static Parser<AbortSession> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }
    /**
     * Read view over AbortSession and its Builder.
     */
    public interface AbortSessionOrBuilder extends
            MessageLiteOrBuilder {

        String getReason();

        ByteString
        getReasonBytes();
    }
}
