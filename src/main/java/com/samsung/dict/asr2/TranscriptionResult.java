/*
 * Holds an immutable protobuf-lite message with three UTF-8 strings, two booleans and an optional
 * nested FormattedTranscription, which in turn holds up to three Transcription messages of three
 * strings each. Bytes come in through the static parse methods, which hand each class's
 * DEFAULT_INSTANCE to the library; the library then calls dynamicMethod with MERGE_FROM_STREAM,
 * and that reads tags into the fields. Bytes go out through getSerializedSize, which sums and
 * caches the encoded length, and writeTo, which must emit exactly the fields that size counted.
 * Callers change values only through each class's Builder, which copies its instance on write and
 * then calls the private setters. Each class shares one frozen DEFAULT_INSTANCE and one lazily
 * created PARSER across all threads.
 */
package com.samsung.dict.asr2;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Top-level message. The private setters and clear methods are the only code that changes fields
 * outside parsing and visiting, and outside callers reach them only through Builder.
 */
public final class TranscriptionResult extends GeneratedMessageLite<TranscriptionResult, TranscriptionResult.Builder> implements TranscriptionResultOrBuilder {
    /**
     * Field numbers used by writeTo and getSerializedSize. The wire tag in MERGE_FROM_STREAM is
     * number * 8 + wire type, so field 5 as a length-delimited message (type 2) reads as tag 42,
     * and field 4 as a varint (type 0) reads as tag 32.
     */
    public static final int FORMATTEDTRANSCRIPTION_FIELD_NUMBER = 5;
    public static final int INVALIDWAKEUP_FIELD_NUMBER = 4;
    /**
     * Shared frozen empty message, set once in the static block below. It is the prototype for
     * every parse, the seed for every Builder, and the fallback that clear and get methods read
     * from.
     */
    private static final TranscriptionResult DEFAULT_INSTANCE;
    public static final int TEXTANIMATIONTIMINGS_FIELD_NUMBER = 3;
    public static final int TEXT_FIELD_NUMBER = 1;
    public static final int TOKENIZEDTEXT_FIELD_NUMBER = 2;
    public static final int TRANSCRIPTIONCOMPLETED_FIELD_NUMBER = 6;
    /**
     * Volatile, so a parser published by the double-checked locking in GET_PARSER is seen fully
     * built by other threads.
     */
    private static volatile Parser<TranscriptionResult> PARSER;
    /**
     * Null means the field is absent. This is why hasFormattedTranscription tests for null, and
     * why writeTo and getSerializedSize skip the field only when it is null.
     */
    private FormattedTranscription formattedTranscription_;
    /**
     * In proto3 style the value doubles as presence: false is neither written nor counted in the
     * size.
     */
    private boolean invalidWakeup_;
    private boolean transcriptionCompleted_;
    /**
     * Strings start as "" rather than null, and every setter rejects null, so the isEmpty checks
     * in writeTo, getSerializedSize and VISIT can run without a null guard.
     */
    private String text_ = "";
    private String tokenizedText_ = "";
    private String textAnimationTimings_ = "";

    /**
     * Setting null, rather than the default instance, makes hasFormattedTranscription false and
     * drops field 5 from the encoded output entirely.
     */
    private void clearFormattedTranscription() {
        this.formattedTranscription_ = null;
    }

    private void clearInvalidWakeup() {
        this.invalidWakeup_ = false;
    }

    private void clearText() {
        // Reads the frozen default's text, which is never set and so stays at its initial "".
        this.text_ = getDefaultInstance().getText();
    }

    private void clearTextAnimationTimings() {
        this.textAnimationTimings_ = getDefaultInstance().getTextAnimationTimings();
    }

    private void clearTokenizedText() {
        this.tokenizedText_ = getDefaultInstance().getTokenizedText();
    }

    private void clearTranscriptionCompleted() {
        this.transcriptionCompleted_ = false;
    }

    /**
     * Returns the one shared instance, not a copy. It was frozen by makeImmutable in the static
     * block, so callers get an empty message that they change only through a Builder.
     */
    public static TranscriptionResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * When nothing is stored yet, or only the shared empty default is stored, the argument
     * replaces the field outright. Otherwise the argument is merged into a copy of the stored
     * message. Example: stored utteranceMarked set and incoming forClientDisplay set gives a
     * result holding both.
     */
    private void mergeFormattedTranscription(FormattedTranscription formattedTranscription) {
        FormattedTranscription current = this.formattedTranscription_;
        if (current == null || current == FormattedTranscription.getDefaultInstance()) {
            this.formattedTranscription_ = formattedTranscription;
        } else {
            // Copies the current value into a fresh builder, folds the incoming message's set
            // fields over it and builds without the initialization check. The stored message
            // itself is left untouched.
            this.formattedTranscription_ = ((FormattedTranscription.Builder) FormattedTranscription.newBuilder(this.formattedTranscription_).mergeFrom(formattedTranscription)).buildPartial();
        }
    }

    public static Builder newBuilder() {
        // toBuilder on the empty default gives a builder whose first write copies that default, so
        // the shared instance stays frozen.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TranscriptionResult transcriptionResult) {
        // Copies the argument's fields into a new builder by merge. Because the builder starts
        // empty, the result carries every set field of the argument.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(transcriptionResult);
    }

    public static TranscriptionResult parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        // Reads a varint byte count first, then parses exactly that many bytes, so several
        // messages can sit back to back in one stream.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TranscriptionResult parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Same as the overload above, but with an extension registry that is passed down to nested
        // reads.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TranscriptionResult parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        // Every parseFrom overload hands the frozen default to the library as a prototype. The
        // library makes a fresh mutable instance through NEW_MUTABLE_INSTANCE and fills it through
        // MERGE_FROM_STREAM.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static TranscriptionResult parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static TranscriptionResult parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        // The CodedInputStream is read from its current position. The read stops at end of input
        // or at an end-group tag, as the MERGE_FROM_STREAM loop shows.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static TranscriptionResult parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static TranscriptionResult parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TranscriptionResult parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TranscriptionResult parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        // A zero-length array yields a message equal to the default, since the first readTag
        // returns 0 and no field is set.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static TranscriptionResult parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static Parser<TranscriptionResult> parser() {
        // Asks the default instance for its parser, which reaches the GET_PARSER branch of
        // dynamicMethod and its lazily created shared parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFormattedTranscription(FormattedTranscription.Builder builder) {
        // build() runs the builder's initialization check before the result is stored. The merge
        // and parse paths use buildPartial instead.
        this.formattedTranscription_ = (FormattedTranscription) builder.build();
    }

    /**
     * Rejects null so that a clear stays the only way to make the field absent again.
     */
    private void setFormattedTranscription(FormattedTranscription formattedTranscription) {
        if (formattedTranscription != null) {
            this.formattedTranscription_ = formattedTranscription;
            return;
        }
        // Thrown after the null test so the field keeps its old value when the argument is
        // rejected.
        throw new NullPointerException();
    }

    private void setInvalidWakeup(boolean value) {
        this.invalidWakeup_ = value;
    }

    /**
     * Same null rule as every string setter here. Keeping the field non-null lets the isEmpty
     * presence tests elsewhere work unguarded.
     */
    private void setText(String str) {
        if (str != null) {
            this.text_ = str;
            return;
        }
        throw new NullPointerException();
    }

    private void setTextAnimationTimings(String str) {
        if (str != null) {
            this.textAnimationTimings_ = str;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Validates the bytes before decoding. checkByteStringIsUtf8 throws IllegalArgumentException
     * on malformed UTF-8, so the field is left unchanged on bad input.
     */
    private void setTextAnimationTimingsBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.textAnimationTimings_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Byte form of setText. Invalid UTF-8 is refused before any assignment, and null throws
     * NullPointerException.
     */
    private void setTextBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.text_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setTokenizedText(String str) {
        if (str != null) {
            this.tokenizedText_ = str;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Byte form of setTokenizedText, following the same validate-then-decode order as the other
     * byte setters.
     */
    private void setTokenizedTextBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.tokenizedText_ = byteString.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Storing false is the same as clearing, because false is what marks field 6 as absent on the
     * wire.
     */
    private void setTranscriptionCompleted(boolean value) {
        this.transcriptionCompleted_ = value;
    }

    /**
     * Single dispatch point through which the protobuf-lite base class asks this message to create
     * instances, merge, parse and supply its parser. Each case returns the object that the library
     * expects for that operation.
     */
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                // Fresh mutable instance with all fields at their initial values. Parsing fills it
                // before handing it out.
                return new TranscriptionResult();
            case IS_INITIALIZED:
                // A non-null result reports the message as initialized. No field is required, so
                // the default instance is returned without checking any field.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Nothing extra needs freezing, since the fields are strings, booleans and a
                // message reference and hold no mutable lists.
                return null;
            case NEW_BUILDER:
                // Builder for this type, seeded from DEFAULT_INSTANCE by its constructor.
                return new Builder();
            // Runs a visitor over each field with its presence. With a merging visitor, a set
            // field in obj2 overwrites this one and an unset field leaves this one alone.
            case VISIT: {
                Visitor visitor = (Visitor) obj;
                TranscriptionResult transcriptionResult = (TranscriptionResult) obj2;
                // Presence for a string is non-emptiness. Example: this text_ "a" and other text_
                // "b" gives "b" under merge, while other text_ "" keeps "a".
                this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, !transcriptionResult.text_.isEmpty(), transcriptionResult.text_);
                this.tokenizedText_ = visitor.visitString(!this.tokenizedText_.isEmpty(), this.tokenizedText_, !transcriptionResult.tokenizedText_.isEmpty(), transcriptionResult.tokenizedText_);
                this.textAnimationTimings_ = visitor.visitString(!this.textAnimationTimings_.isEmpty(), this.textAnimationTimings_, !transcriptionResult.textAnimationTimings_.isEmpty(), transcriptionResult.textAnimationTimings_);
                boolean mineInvalidWakeup = this.invalidWakeup_;
                boolean otherInvalidWakeup = transcriptionResult.invalidWakeup_;
                // For a boolean the value is also its presence flag. Under merge, other true sets
                // true, and other false keeps whatever this message held, so true is never turned
                // back to false here.
                this.invalidWakeup_ = visitor.visitBoolean(mineInvalidWakeup, mineInvalidWakeup, otherInvalidWakeup, otherInvalidWakeup);
                // Nested messages are visited as whole objects. A merging visitor combines two
                // non-null values and keeps whichever one is non-null when only one is.
                this.formattedTranscription_ = (FormattedTranscription) visitor.visitMessage(this.formattedTranscription_, transcriptionResult.formattedTranscription_);
                boolean mineCompleted = this.transcriptionCompleted_;
                boolean otherCompleted = transcriptionResult.transcriptionCompleted_;
                this.transcriptionCompleted_ = visitor.visitBoolean(mineCompleted, mineCompleted, otherCompleted, otherCompleted);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            // Reads tag and value pairs until end of input. Strings and booleans keep the last
            // occurrence seen, while the nested message field merges repeated occurrences.
            case MERGE_FROM_STREAM: {
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 when the input is exhausted, which ends the loop.
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            // Tag 10 is field 1 with wire type 2 (1 * 8 + 2).
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // malformed UTF-8 instead of storing replacement characters.
                            this.text_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 18) {
                            // Tag 18 is field 2, a length-delimited string (2 * 8 + 2).
                            this.tokenizedText_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 26) {
                            // Tag 26 is field 3, a length-delimited string (3 * 8 + 2).
                            this.textAnimationTimings_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 32) {
                            // Tag 32 is field 4 as a varint (4 * 8 + 0). Any non-zero varint reads
                            // as true.
                            this.invalidWakeup_ = codedInputStream.readBool();
                        } else if (readTag == 42) {
                            // Tag 42 is field 5 (5 * 8 + 2). A builder is taken from any value
                            // already stored so that a second occurrence of the field merges into
                            // the first instead of replacing it.
                            FormattedTranscription current = this.formattedTranscription_;
                            FormattedTranscription.Builder builder = current != null ? (FormattedTranscription.Builder) current.toBuilder() : null;
                            // Parses the nested bytes as a separate length-limited message,
                            // passing the same registry down.
                            FormattedTranscription parsed = (FormattedTranscription) codedInputStream.readMessage(FormattedTranscription.parser(), extensionRegistryLite);
                            this.formattedTranscription_ = parsed;
                            // Only when a value already existed is the parsed message folded into
                            // it. Otherwise the freshly parsed message is kept as is.
                            if (builder != null) {
                                builder.mergeFrom(parsed);
                                this.formattedTranscription_ = (FormattedTranscription) builder.buildPartial();
                            }
                        } else if (readTag == 48) {
                            // Tag 48 is field 6 as a varint (6 * 8 + 0).
                            this.transcriptionCompleted_ = codedInputStream.readBool();
                        } else if (!codedInputStream.skipField(readTag)) {
                            // Unknown fields are skipped and not kept. skipField returns false on
                            // an end-group tag, which ends this message's read.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so the parse error is
                        // wrapped unchecked. The partly filled instance is attached to it first.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain I/O failure is recast as a protocol error, so callers unwrapping
                        // the cause always find an InvalidProtocolBufferException carrying the
                        // partial message.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        // Anything else, such as the IllegalArgumentException-free runtime errors
                        // or an Error, leaves unchanged.
                        throw th;
                    }
                }
                // Leaves the switch and falls through to returning DEFAULT_INSTANCE, just as
                // GET_DEFAULT_INSTANCE does.
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            // Double-checked locking. The outer test avoids taking the lock once the parser
            // exists, and the inner test stops two threads that raced past the first test from
            // each creating one.
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (TranscriptionResult.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any operation not handled above is refused.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Never returns null. When field 5 is absent it returns the shared empty default, so use
     * hasFormattedTranscription to tell absent from present-but-empty.
     */
    public FormattedTranscription getFormattedTranscription() {
        FormattedTranscription formattedTranscription = this.formattedTranscription_;
        return formattedTranscription == null ? FormattedTranscription.getDefaultInstance() : formattedTranscription;
    }

    public boolean getInvalidWakeup() {
        return this.invalidWakeup_;
    }

    /**
     * Sums the encoded size of every present field and caches it in memoizedSerializedSize, with
     * -1 meaning not yet computed. The cached value is reused on every later call, so it stays
     * valid only while the fields do not change afterwards.
     */
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Example: text_ "hi" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all. An empty
        // string costs 0, because it is not written.
        int computeStringSize = this.text_.isEmpty() ? 0 : CodedOutputStream.computeStringSize(1, getText()) + 0;
        if (!this.tokenizedText_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(2, getTokenizedText());
        }
        if (!this.textAnimationTimings_.isEmpty()) {
            computeStringSize += CodedOutputStream.computeStringSize(3, getTextAnimationTimings());
        }
        boolean invalidWakeup = this.invalidWakeup_;
        // Counted only when true. computeBoolSize(4, true) is 1 tag byte plus 1 value byte, 2 in
        // all.
        if (invalidWakeup) {
            computeStringSize += CodedOutputStream.computeBoolSize(4, invalidWakeup);
        }
        // Presence here is non-null, not non-empty. A set but empty nested message still costs 2
        // bytes: tag 42 and a zero length.
        if (this.formattedTranscription_ != null) {
            computeStringSize += CodedOutputStream.computeMessageSize(5, getFormattedTranscription());
        }
        boolean transcriptionCompleted = this.transcriptionCompleted_;
        if (transcriptionCompleted) {
            computeStringSize += CodedOutputStream.computeBoolSize(6, transcriptionCompleted);
        }
        // Cached so that writeMessage in an enclosing message, which needs the length prefix, does
        // not recompute this sum.
        this.memoizedSerializedSize = computeStringSize;
        return computeStringSize;
    }

    /**
     * Returns the stored string directly. It is "" when the field is unset, never null under the
     * setters' checks.
     */
    @Deprecated
    public String getText() {
        return this.text_;
    }

    /**
     * Same contract as getText, for field 3.
     */
    @Deprecated
    public String getTextAnimationTimings() {
        return this.textAnimationTimings_;
    }

    /**
     * Encodes a new ByteString on every call, so a loop over it re-encodes each time.
     */
    @Deprecated
    public ByteString getTextAnimationTimingsBytes() {
        return ByteString.copyFromUtf8(this.textAnimationTimings_);
    }

    @Deprecated
    public ByteString getTextBytes() {
        // UTF-8 bytes of text_, freshly encoded on each call.
        return ByteString.copyFromUtf8(this.text_);
    }

    @Deprecated
    public String getTokenizedText() {
        // Field 2 string as stored, "" when unset.
        return this.tokenizedText_;
    }

    @Deprecated
    public ByteString getTokenizedTextBytes() {
        // UTF-8 bytes of tokenizedText_, freshly encoded on each call.
        return ByteString.copyFromUtf8(this.tokenizedText_);
    }

    public boolean getTranscriptionCompleted() {
        return this.transcriptionCompleted_;
    }

    public boolean hasFormattedTranscription() {
        // Only a null field counts as absent. Assigning the empty default instance still reports
        // true.
        return this.formattedTranscription_ != null;
    }

    /**
     * Writes the present fields in field-number order, using exactly the same presence tests as
     * getSerializedSize. If the two ever disagree, the length prefix that an enclosing message
     * writes from the size would not match these bytes.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!this.text_.isEmpty()) {
            codedOutputStream.writeString(1, getText());
        }
        if (!this.tokenizedText_.isEmpty()) {
            codedOutputStream.writeString(2, getTokenizedText());
        }
        if (!this.textAnimationTimings_.isEmpty()) {
            codedOutputStream.writeString(3, getTextAnimationTimings());
        }
        boolean invalidWakeup = this.invalidWakeup_;
        if (invalidWakeup) {
            codedOutputStream.writeBool(4, invalidWakeup);
        }
        if (this.formattedTranscription_ != null) {
            // getFormattedTranscription returns the stored value here, because the surrounding
            // null test has already ruled out the default fallback.
            codedOutputStream.writeMessage(5, getFormattedTranscription());
        }
        boolean transcriptionCompleted = this.transcriptionCompleted_;
        if (transcriptionCompleted) {
            codedOutputStream.writeBool(6, transcriptionCompleted);
        }
    }

    static {
        // Builds the shared default once at class load and freezes it, so everything in the class
        // that reads DEFAULT_INSTANCE sees an immutable empty message.
        TranscriptionResult transcriptionResult = new TranscriptionResult();
        DEFAULT_INSTANCE = transcriptionResult;
        transcriptionResult.makeImmutable();
    }

    /**
     * Private, so instances come only from parsing, the Builder or the static default.
     */
    private TranscriptionResult() {
    }

    /**
     * Mutable front for the message. Each setter first calls copyOnWrite, then delegates to the
     * private setter of the same name on the builder's own instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TranscriptionResult, Builder> implements TranscriptionResultOrBuilder {
        private Builder() {
            // Starts from the shared default. The first mutating call copies it, so the default
            // itself is never changed.
            super(TranscriptionResult.DEFAULT_INSTANCE);
        }

        public Builder clearFormattedTranscription() {
            // copyOnWrite gives the builder a private instance before the change, so messages
            // already built from this builder keep their values.
            copyOnWrite();
            ((TranscriptionResult) this.instance).clearFormattedTranscription();
            return this;
        }

        public Builder clearInvalidWakeup() {
            // Resets field 4 to false, which also removes it from the encoded output.
            copyOnWrite();
            ((TranscriptionResult) this.instance).clearInvalidWakeup();
            return this;
        }

        @Deprecated
        public Builder clearText() {
            // Puts field 1 back to "", after the usual copy on write.
            copyOnWrite();
            ((TranscriptionResult) this.instance).clearText();
            return this;
        }

        @Deprecated
        public Builder clearTextAnimationTimings() {
            // Puts field 3 back to "", after the usual copy on write.
            copyOnWrite();
            ((TranscriptionResult) this.instance).clearTextAnimationTimings();
            return this;
        }

        @Deprecated
        public Builder clearTokenizedText() {
            // Puts field 2 back to "", after the usual copy on write.
            copyOnWrite();
            ((TranscriptionResult) this.instance).clearTokenizedText();
            return this;
        }

        public Builder clearTranscriptionCompleted() {
            // Resets field 6 to false on the builder's own copy.
            copyOnWrite();
            ((TranscriptionResult) this.instance).clearTranscriptionCompleted();
            return this;
        }

        public FormattedTranscription getFormattedTranscription() {
            // Reads go straight to the current instance without copying, and fall back to the
            // empty default when the field is absent.
            return ((TranscriptionResult) this.instance).getFormattedTranscription();
        }

        public boolean getInvalidWakeup() {
            return ((TranscriptionResult) this.instance).getInvalidWakeup();
        }

        @Deprecated
        public String getText() {
            return ((TranscriptionResult) this.instance).getText();
        }

        @Deprecated
        public String getTextAnimationTimings() {
            return ((TranscriptionResult) this.instance).getTextAnimationTimings();
        }

        @Deprecated
        public ByteString getTextAnimationTimingsBytes() {
            return ((TranscriptionResult) this.instance).getTextAnimationTimingsBytes();
        }

        @Deprecated
        public ByteString getTextBytes() {
            return ((TranscriptionResult) this.instance).getTextBytes();
        }

        @Deprecated
        public String getTokenizedText() {
            return ((TranscriptionResult) this.instance).getTokenizedText();
        }

        @Deprecated
        public ByteString getTokenizedTextBytes() {
            return ((TranscriptionResult) this.instance).getTokenizedTextBytes();
        }

        public boolean getTranscriptionCompleted() {
            return ((TranscriptionResult) this.instance).getTranscriptionCompleted();
        }

        public boolean hasFormattedTranscription() {
            // True only when field 5 holds a non-null message on the builder's instance.
            return ((TranscriptionResult) this.instance).hasFormattedTranscription();
        }

        public Builder mergeFormattedTranscription(FormattedTranscription formattedTranscription) {
            // Applies the replace-or-merge rule of the message's private
            // mergeFormattedTranscription to the builder's copy.
            copyOnWrite();
            ((TranscriptionResult) this.instance).mergeFormattedTranscription(formattedTranscription);
            return this;
        }

        public Builder setFormattedTranscription(FormattedTranscription.Builder builder) {
            // The argument is built with build() at the moment of this call. Later changes to that
            // builder do not reach this message.
            copyOnWrite();
            ((TranscriptionResult) this.instance).setFormattedTranscription(builder);
            return this;
        }

        public Builder setFormattedTranscription(FormattedTranscription formattedTranscription) {
            // Stores the given message by reference. A null argument throws NullPointerException
            // from the private setter, after copyOnWrite has already run.
            copyOnWrite();
            ((TranscriptionResult) this.instance).setFormattedTranscription(formattedTranscription);
            return this;
        }

        public Builder setInvalidWakeup(boolean value) {
            // Copies, then sets field 4. Passing false is the same as clearing it.
            copyOnWrite();
            ((TranscriptionResult) this.instance).setInvalidWakeup(value);
            return this;
        }

        @Deprecated
        public Builder setText(String str) {
            copyOnWrite();
            ((TranscriptionResult) this.instance).setText(str);
            return this;
        }

        @Deprecated
        public Builder setTextAnimationTimings(String str) {
            copyOnWrite();
            ((TranscriptionResult) this.instance).setTextAnimationTimings(str);
            return this;
        }

        @Deprecated
        public Builder setTextAnimationTimingsBytes(ByteString byteString) {
            copyOnWrite();
            ((TranscriptionResult) this.instance).setTextAnimationTimingsBytes(byteString);
            return this;
        }

        @Deprecated
        public Builder setTextBytes(ByteString byteString) {
            copyOnWrite();
            ((TranscriptionResult) this.instance).setTextBytes(byteString);
            return this;
        }

        @Deprecated
        public Builder setTokenizedText(String str) {
            copyOnWrite();
            ((TranscriptionResult) this.instance).setTokenizedText(str);
            return this;
        }

        @Deprecated
        public Builder setTokenizedTextBytes(ByteString byteString) {
            copyOnWrite();
            ((TranscriptionResult) this.instance).setTokenizedTextBytes(byteString);
            return this;
        }

        public Builder setTranscriptionCompleted(boolean value) {
            // Copies, then sets field 6. Passing false removes it from the output.
            copyOnWrite();
            ((TranscriptionResult) this.instance).setTranscriptionCompleted(value);
            return this;
        }
    }

    /**
     * Nested message with three optional Transcription fields, numbered 1 to 3. All three follow
     * the same null-means-absent, replace-or-merge and copy-on-write rules as field 5 of the outer
     * message.
     */
    public static final class FormattedTranscription extends GeneratedMessageLite<FormattedTranscription, FormattedTranscription.Builder> implements FormattedTranscriptionOrBuilder {
        /**
         * Field numbers. Each field is length-delimited, so its tag is number * 8 + 2: 10, 18 and
         * 26.
         */
        public static final int FORCLIENTDISPLAY_FIELD_NUMBER = 3;
        public static final int FORNLEXECUTION_FIELD_NUMBER = 2;
        /**
         * Shared frozen empty instance for this type, and the Builder's seed.
         */
        private static final FormattedTranscription DEFAULT_INSTANCE;
        /**
         * Lazily set in GET_PARSER. Volatile for the double-checked publication there.
         */
        private static volatile Parser<FormattedTranscription> PARSER;
        public static final int UTTERANCEMARKED_FIELD_NUMBER = 1;
        /**
         * Each reference is null when absent, and the getters substitute Transcription's default
         * instance for null.
         */
        private Transcription forClientDisplay_;
        private Transcription forNlExecution_;
        private Transcription utteranceMarked_;

        /**
         * Private, so instances come only from parsing, the Builder or the static default.
         */
        private FormattedTranscription() {
        }

        private void clearForClientDisplay() {
            // Null, not the default instance, so hasForClientDisplay turns false and field 3 is no
            // longer written.
            this.forClientDisplay_ = null;
        }

        private void clearForNlExecution() {
            this.forNlExecution_ = null;
        }

        private void clearUtteranceMarked() {
            this.utteranceMarked_ = null;
        }

        public static FormattedTranscription getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Replaces when nothing or only the shared empty default is stored. Otherwise it merges
         * into a copy, so set strings in the argument overwrite and empty ones keep the stored
         * text.
         */
        private void mergeForClientDisplay(Transcription transcription) {
            Transcription current = this.forClientDisplay_;
            if (current == null || current == Transcription.getDefaultInstance()) {
                this.forClientDisplay_ = transcription;
            } else {
                // Example: stored text "a" with timingInfo "t", merged with text "b", gives text
                // "b" and timingInfo "t".
                this.forClientDisplay_ = ((Transcription.Builder) Transcription.newBuilder(this.forClientDisplay_).mergeFrom(transcription)).buildPartial();
            }
        }

        /**
         * Same replace-or-merge rule, applied to field 2.
         */
        private void mergeForNlExecution(Transcription transcription) {
            Transcription current = this.forNlExecution_;
            if (current == null || current == Transcription.getDefaultInstance()) {
                this.forNlExecution_ = transcription;
            } else {
                this.forNlExecution_ = ((Transcription.Builder) Transcription.newBuilder(this.forNlExecution_).mergeFrom(transcription)).buildPartial();
            }
        }

        /**
         * Same replace-or-merge rule, applied to field 1.
         */
        private void mergeUtteranceMarked(Transcription transcription) {
            Transcription current = this.utteranceMarked_;
            if (current == null || current == Transcription.getDefaultInstance()) {
                this.utteranceMarked_ = transcription;
            } else {
                this.utteranceMarked_ = ((Transcription.Builder) Transcription.newBuilder(this.utteranceMarked_).mergeFrom(transcription)).buildPartial();
            }
        }

        public static Builder newBuilder() {
            // Builder seeded from the empty default. Its first write copies that default.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(FormattedTranscription formattedTranscription) {
            // Builder holding every set field of the argument.
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(formattedTranscription);
        }

        public static FormattedTranscription parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            // Reads a varint length prefix, then parses that many bytes.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static FormattedTranscription parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static FormattedTranscription parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            // Each parse overload gives the library this type's frozen default as prototype, and
            // ends in MERGE_FROM_STREAM below.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static FormattedTranscription parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static FormattedTranscription parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static FormattedTranscription parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static FormattedTranscription parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static FormattedTranscription parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static FormattedTranscription parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static FormattedTranscription parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Parser<FormattedTranscription> parser() {
            // Same lazily created parser that GET_PARSER returns.
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setForClientDisplay(Transcription.Builder builder) {
            // Runs the builder's build() check before storing. Later changes to that builder do
            // not reach this field.
            this.forClientDisplay_ = (Transcription) builder.build();
        }

        /**
         * Null is refused, so clearForClientDisplay stays the only way to make field 3 absent.
         */
        private void setForClientDisplay(Transcription transcription) {
            if (transcription != null) {
                this.forClientDisplay_ = transcription;
                return;
            }
            throw new NullPointerException();
        }

        private void setForNlExecution(Transcription.Builder builder) {
            this.forNlExecution_ = (Transcription) builder.build();
        }

        /**
         * Null is refused, leaving the field as it was.
         */
        private void setForNlExecution(Transcription transcription) {
            if (transcription != null) {
                this.forNlExecution_ = transcription;
                return;
            }
            throw new NullPointerException();
        }

        private void setUtteranceMarked(Transcription.Builder builder) {
            this.utteranceMarked_ = (Transcription) builder.build();
        }

        /**
         * Null is refused, leaving the field as it was.
         */
        private void setUtteranceMarked(Transcription transcription) {
            if (transcription != null) {
                this.utteranceMarked_ = transcription;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Dispatch point for the protobuf-lite base class, with the same case meanings as the
         * outer message's dynamicMethod.
         */
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new FormattedTranscription();
                case IS_INITIALIZED:
                    // A non-null result means initialized. With no required fields there is
                    // nothing to check.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Nothing to freeze beyond the message references themselves.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Visits the three nested fields in field-number order. A merging visitor combines
                // two non-null values and keeps the non-null one when only one is set.
                case VISIT: {
                    Visitor visitor = (Visitor) obj;
                    FormattedTranscription formattedTranscription = (FormattedTranscription) obj2;
                    this.utteranceMarked_ = (Transcription) visitor.visitMessage(this.utteranceMarked_, formattedTranscription.utteranceMarked_);
                    this.forNlExecution_ = (Transcription) visitor.visitMessage(this.forNlExecution_, formattedTranscription.forNlExecution_);
                    this.forClientDisplay_ = (Transcription) visitor.visitMessage(this.forClientDisplay_, formattedTranscription.forClientDisplay_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    // Reads tag and value pairs until end of input. Each nested field merges
                    // repeated occurrences instead of keeping only the last.
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            // A tag of 0 marks end of input.
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                // Tag 10 is field 1 (1 * 8 + 2). Any existing value is captured as
                                // a builder before the new bytes are read.
                                Transcription current = this.utteranceMarked_;
                                Transcription.Builder builder = current != null ? (Transcription.Builder) current.toBuilder() : null;
                                Transcription parsed = (Transcription) codedInputStream.readMessage(Transcription.parser(), extensionRegistryLite);
                                this.utteranceMarked_ = parsed;
                                if (builder != null) {
                                    builder.mergeFrom(parsed);
                                    // buildPartial skips the initialization check, matching how
                                    // the parsed part was produced.
                                    this.utteranceMarked_ = (Transcription) builder.buildPartial();
                                }
                            } else if (readTag == 18) {
                                // Tag 18 is field 2 (2 * 8 + 2), with the same merge-on-repeat
                                // handling.
                                Transcription current = this.forNlExecution_;
                                Transcription.Builder builder = current != null ? (Transcription.Builder) current.toBuilder() : null;
                                Transcription parsed = (Transcription) codedInputStream.readMessage(Transcription.parser(), extensionRegistryLite);
                                this.forNlExecution_ = parsed;
                                if (builder != null) {
                                    builder.mergeFrom(parsed);
                                    this.forNlExecution_ = (Transcription) builder.buildPartial();
                                }
                            } else if (readTag == 26) {
                                // Tag 26 is field 3 (3 * 8 + 2), with the same merge-on-repeat
                                // handling.
                                Transcription current = this.forClientDisplay_;
                                Transcription.Builder builder = current != null ? (Transcription.Builder) current.toBuilder() : null;
                                Transcription parsed = (Transcription) codedInputStream.readMessage(Transcription.parser(), extensionRegistryLite);
                                this.forClientDisplay_ = parsed;
                                if (builder != null) {
                                    builder.mergeFrom(parsed);
                                    this.forClientDisplay_ = (Transcription) builder.buildPartial();
                                }
                            } else if (!codedInputStream.skipField(readTag)) {
                                // Unknown fields are skipped without being kept. An end-group tag
                                // stops the read.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped unchecked because dynamicMethod declares no checked
                            // exceptions. The partial instance rides along with the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // I/O failures become protocol errors carrying the partial message.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    // Falls through to returning DEFAULT_INSTANCE.
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking, so at most one parser is created even under
                    // concurrent first calls.
                    if (PARSER == null) {
                        synchronized (FormattedTranscription.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Never null. Returns Transcription's empty default when field 3 is absent.
         */
        public Transcription getForClientDisplay() {
            Transcription transcription = this.forClientDisplay_;
            return transcription == null ? Transcription.getDefaultInstance() : transcription;
        }

        /**
         * Never null. Returns Transcription's empty default when field 2 is absent.
         */
        public Transcription getForNlExecution() {
            Transcription transcription = this.forNlExecution_;
            return transcription == null ? Transcription.getDefaultInstance() : transcription;
        }

        /**
         * Sums and caches the encoded size, with -1 meaning not computed yet. A present field
         * costs its tag, its length varint and its body, even when the body is empty.
         */
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // Example: utteranceMarked holding only text "hi" has a body of 4 bytes, so this field
            // adds 1 tag byte, 1 length byte and 4 bytes, 6 in all.
            int computeMessageSize = this.utteranceMarked_ != null ? CodedOutputStream.computeMessageSize(1, getUtteranceMarked()) + 0 : 0;
            if (this.forNlExecution_ != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(2, getForNlExecution());
            }
            if (this.forClientDisplay_ != null) {
                computeMessageSize += CodedOutputStream.computeMessageSize(3, getForClientDisplay());
            }
            // Cached for reuse by writeTo in an enclosing message, which needs the length prefix.
            this.memoizedSerializedSize = computeMessageSize;
            return computeMessageSize;
        }

        /**
         * Never null. Returns Transcription's empty default when field 1 is absent.
         */
        public Transcription getUtteranceMarked() {
            Transcription transcription = this.utteranceMarked_;
            return transcription == null ? Transcription.getDefaultInstance() : transcription;
        }

        public boolean hasForClientDisplay() {
            // Only null counts as absent. An empty but assigned Transcription reports true.
            return this.forClientDisplay_ != null;
        }

        public boolean hasForNlExecution() {
            return this.forNlExecution_ != null;
        }

        public boolean hasUtteranceMarked() {
            return this.utteranceMarked_ != null;
        }

        /**
         * Writes the present fields in field-number order, with the same null tests as
         * getSerializedSize so the written length matches the computed one.
         */
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (this.utteranceMarked_ != null) {
                codedOutputStream.writeMessage(1, getUtteranceMarked());
            }
            if (this.forNlExecution_ != null) {
                codedOutputStream.writeMessage(2, getForNlExecution());
            }
            if (this.forClientDisplay_ != null) {
                codedOutputStream.writeMessage(3, getForClientDisplay());
            }
        }

        static {
            // Builds and freezes this type's shared default at class load.
            FormattedTranscription formattedTranscription = new FormattedTranscription();
            DEFAULT_INSTANCE = formattedTranscription;
            formattedTranscription.makeImmutable();
        }

        /**
         * Mutable front for FormattedTranscription. Each mutator calls copyOnWrite, then the
         * private method of the same name on the builder's own instance.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<FormattedTranscription, Builder> implements FormattedTranscriptionOrBuilder {
            private Builder() {
                // Starts from the shared default without copying. The first mutation makes the
                // builder's own copy.
                super(FormattedTranscription.DEFAULT_INSTANCE);
            }

            public Builder clearForClientDisplay() {
                // Copies, then sets field 3 to null, so it is not written.
                copyOnWrite();
                ((FormattedTranscription) this.instance).clearForClientDisplay();
                return this;
            }

            public Builder clearForNlExecution() {
                // Copies, then sets field 2 to null.
                copyOnWrite();
                ((FormattedTranscription) this.instance).clearForNlExecution();
                return this;
            }

            public Builder clearUtteranceMarked() {
                // Copies, then sets field 1 to null.
                copyOnWrite();
                ((FormattedTranscription) this.instance).clearUtteranceMarked();
                return this;
            }

            public Transcription getForClientDisplay() {
                // Reads without copying, and returns the empty default when the field is absent.
                return ((FormattedTranscription) this.instance).getForClientDisplay();
            }

            public Transcription getForNlExecution() {
                return ((FormattedTranscription) this.instance).getForNlExecution();
            }

            public Transcription getUtteranceMarked() {
                return ((FormattedTranscription) this.instance).getUtteranceMarked();
            }

            public boolean hasForClientDisplay() {
                // True only when field 3 holds a non-null Transcription on the builder's instance.
                return ((FormattedTranscription) this.instance).hasForClientDisplay();
            }

            public boolean hasForNlExecution() {
                return ((FormattedTranscription) this.instance).hasForNlExecution();
            }

            public boolean hasUtteranceMarked() {
                return ((FormattedTranscription) this.instance).hasUtteranceMarked();
            }

            public Builder mergeForClientDisplay(Transcription transcription) {
                // Applies the replace-or-merge rule to field 3 on the builder's copy.
                copyOnWrite();
                ((FormattedTranscription) this.instance).mergeForClientDisplay(transcription);
                return this;
            }

            public Builder mergeForNlExecution(Transcription transcription) {
                copyOnWrite();
                ((FormattedTranscription) this.instance).mergeForNlExecution(transcription);
                return this;
            }

            public Builder mergeUtteranceMarked(Transcription transcription) {
                copyOnWrite();
                ((FormattedTranscription) this.instance).mergeUtteranceMarked(transcription);
                return this;
            }

            public Builder setForClientDisplay(Transcription.Builder builder) {
                // Builds the argument now with build(), then stores it in field 3.
                copyOnWrite();
                ((FormattedTranscription) this.instance).setForClientDisplay(builder);
                return this;
            }

            public Builder setForClientDisplay(Transcription transcription) {
                // Stores the given message by reference. A null argument throws
                // NullPointerException after copyOnWrite has run.
                copyOnWrite();
                ((FormattedTranscription) this.instance).setForClientDisplay(transcription);
                return this;
            }

            public Builder setForNlExecution(Transcription.Builder builder) {
                // Builds the argument now with build(), then stores it in field 2.
                copyOnWrite();
                ((FormattedTranscription) this.instance).setForNlExecution(builder);
                return this;
            }

            public Builder setForNlExecution(Transcription transcription) {
                copyOnWrite();
                ((FormattedTranscription) this.instance).setForNlExecution(transcription);
                return this;
            }

            public Builder setUtteranceMarked(Transcription.Builder builder) {
                // Builds the argument now with build(), then stores it in field 1.
                copyOnWrite();
                ((FormattedTranscription) this.instance).setUtteranceMarked(builder);
                return this;
            }

            public Builder setUtteranceMarked(Transcription transcription) {
                copyOnWrite();
                ((FormattedTranscription) this.instance).setUtteranceMarked(transcription);
                return this;
            }
        }

        /**
         * Innermost message with three UTF-8 strings. Presence is non-emptiness, so an unset field
         * and an empty string encode the same way: not at all.
         */
        public static final class Transcription extends GeneratedMessageLite<Transcription, Transcription.Builder> implements TranscriptionOrBuilder {
            private static final Transcription DEFAULT_INSTANCE;
            private static volatile Parser<Transcription> PARSER;
            /**
             * Field numbers. Here field 2 is timingInfo and field 3 is tokenizedText, the reverse
             * of the outer message's numbering for its similarly named fields.
             */
            public static final int TEXT_FIELD_NUMBER = 1;
            public static final int TIMINGINFO_FIELD_NUMBER = 2;
            public static final int TOKENIZEDTEXT_FIELD_NUMBER = 3;
            /**
             * Initialized to "" and kept non-null by the setters, which the isEmpty tests rely on.
             */
            private String text_ = "";
            private String timingInfo_ = "";
            private String tokenizedText_ = "";

            private Transcription() {
            }

            private void clearText() {
                // Reads the frozen default's text, which stays at its initial "".
                this.text_ = getDefaultInstance().getText();
            }

            private void clearTimingInfo() {
                this.timingInfo_ = getDefaultInstance().getTimingInfo();
            }

            private void clearTokenizedText() {
                this.tokenizedText_ = getDefaultInstance().getTokenizedText();
            }

            public static Transcription getDefaultInstance() {
                // Returns the shared frozen empty instance, which the FormattedTranscription
                // getters use as their fallback.
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                // Builder seeded from the empty default.
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Transcription transcription) {
                // Builder holding every non-empty field of the argument.
                return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(transcription);
            }

            public static Transcription parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
                // Reads a varint length prefix, then that many bytes.
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Transcription parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            }

            public static Transcription parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                // Each overload passes the frozen default as prototype, and ends in
                // MERGE_FROM_STREAM below.
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
            }

            public static Transcription parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
            }

            public static Transcription parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
            }

            public static Transcription parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
            }

            public static Transcription parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Transcription parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            }

            public static Transcription parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
            }

            public static Transcription parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
            }

            public static Parser<Transcription> parser() {
                // Same lazily created parser that GET_PARSER returns.
                return DEFAULT_INSTANCE.getParserForType();
            }

            /**
             * Null throws NullPointerException. "" is accepted and makes field 1 absent on the
             * wire.
             */
            private void setText(String str) {
                if (str != null) {
                    this.text_ = str;
                    return;
                }
                throw new NullPointerException();
            }

            /**
             * Checks UTF-8 before decoding, so malformed bytes throw IllegalArgumentException and
             * leave text_ as it was.
             */
            private void setTextBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.text_ = byteString.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            /**
             * Null throws NullPointerException. "" makes field 2 absent on the wire.
             */
            private void setTimingInfo(String str) {
                if (str != null) {
                    this.timingInfo_ = str;
                    return;
                }
                throw new NullPointerException();
            }

            /**
             * Same validate-then-decode order as setTextBytes, for field 2.
             */
            private void setTimingInfoBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.timingInfo_ = byteString.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            /**
             * Null throws NullPointerException. "" makes field 3 absent on the wire.
             */
            private void setTokenizedText(String str) {
                if (str != null) {
                    this.tokenizedText_ = str;
                    return;
                }
                throw new NullPointerException();
            }

            /**
             * Same validate-then-decode order as setTextBytes, for field 3.
             */
            private void setTokenizedTextBytes(ByteString byteString) {
                if (byteString != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.tokenizedText_ = byteString.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            /**
             * Dispatch point for the protobuf-lite base class, with the same case meanings as in
             * the enclosing messages.
             */
            protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Transcription();
                    case IS_INITIALIZED:
                        // A non-null result reports the message as initialized, since no field is
                        // required.
                        return DEFAULT_INSTANCE;
                    case MAKE_IMMUTABLE:
                        return null;
                    case NEW_BUILDER:
                        return new Builder();
                    // Merges string by string: a non-empty field in the argument replaces this
                    // one, and an empty one leaves it alone.
                    case VISIT: {
                        Visitor visitor = (Visitor) obj;
                        Transcription transcription = (Transcription) obj2;
                        // Example: this text_ "x", other text_ "" keeps "x", while other text_ "y"
                        // gives "y".
                        this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, !transcription.text_.isEmpty(), transcription.text_);
                        this.timingInfo_ = visitor.visitString(!this.timingInfo_.isEmpty(), this.timingInfo_, !transcription.timingInfo_.isEmpty(), transcription.timingInfo_);
                        this.tokenizedText_ = visitor.visitString(!this.tokenizedText_.isEmpty(), this.tokenizedText_, !transcription.tokenizedText_.isEmpty(), transcription.tokenizedText_);
                        MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                        return this;
                    }
                    case MERGE_FROM_STREAM: {
                        CodedInputStream codedInputStream = (CodedInputStream) obj;
                        ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                        boolean done = false;
                        // Reads until end of input. A string that appears more than once keeps its
                        // last occurrence.
                        while (!done) {
                            try {
                                int readTag = codedInputStream.readTag();
                                if (readTag == 0) {
                                    done = true;
                                } else if (readTag == 10) {
                                    // Tag 10 is field 1 (1 * 8 + 2). Malformed UTF-8 throws
                                    // InvalidProtocolBufferException.
                                    this.text_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 18) {
                                    // Tag 18 is field 2, timingInfo here, not tokenized text.
                                    this.timingInfo_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 26) {
                                    // Tag 26 is field 3, tokenizedText here.
                                    this.tokenizedText_ = codedInputStream.readStringRequireUtf8();
                                } else if (!codedInputStream.skipField(readTag)) {
                                    // Unknown fields are skipped and not kept. An end-group tag
                                    // stops the read.
                                    done = true;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // Wrapped unchecked, with the partly filled instance attached.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // I/O failures become protocol errors carrying the partial
                                // message.
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            } catch (Throwable th) {
                                throw th;
                            }
                        }
                        break;
                    }
                    case GET_DEFAULT_INSTANCE:
                        break;
                    case GET_PARSER:
                        // Double-checked locking on the class object, so the parser is created at
                        // most once.
                        if (PARSER == null) {
                            synchronized (Transcription.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    default:
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

            /**
             * Sums the three string fields that are non-empty and caches the total, with -1
             * meaning not computed yet.
             */
            public int getSerializedSize() {
                int i = this.memoizedSerializedSize;
                if (i != -1) {
                    return i;
                }
                // Example: text "hi" and timingInfo "" give 4 bytes: 1 tag, 1 length and 2 data
                // bytes for field 1, and nothing for field 2.
                int computeStringSize = this.text_.isEmpty() ? 0 : CodedOutputStream.computeStringSize(1, getText()) + 0;
                if (!this.timingInfo_.isEmpty()) {
                    computeStringSize += CodedOutputStream.computeStringSize(2, getTimingInfo());
                }
                if (!this.tokenizedText_.isEmpty()) {
                    computeStringSize += CodedOutputStream.computeStringSize(3, getTokenizedText());
                }
                this.memoizedSerializedSize = computeStringSize;
                return computeStringSize;
            }

            /**
             * Returns the stored string, "" when unset.
             */
            public String getText() {
                return this.text_;
            }

            public ByteString getTextBytes() {
                // Encodes a new ByteString from text_ on every call.
                return ByteString.copyFromUtf8(this.text_);
            }

            public String getTimingInfo() {
                return this.timingInfo_;
            }

            public ByteString getTimingInfoBytes() {
                // Encodes a new ByteString from timingInfo_ on every call.
                return ByteString.copyFromUtf8(this.timingInfo_);
            }

            public String getTokenizedText() {
                return this.tokenizedText_;
            }

            public ByteString getTokenizedTextBytes() {
                // Encodes a new ByteString from tokenizedText_ on every call.
                return ByteString.copyFromUtf8(this.tokenizedText_);
            }

            /**
             * Writes the non-empty strings in field-number order, matching what getSerializedSize
             * counted.
             */
            public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
                if (!this.text_.isEmpty()) {
                    codedOutputStream.writeString(1, getText());
                }
                if (!this.timingInfo_.isEmpty()) {
                    codedOutputStream.writeString(2, getTimingInfo());
                }
                if (!this.tokenizedText_.isEmpty()) {
                    codedOutputStream.writeString(3, getTokenizedText());
                }
            }

            static {
                // Builds and freezes this type's shared default at class load.
                Transcription transcription = new Transcription();
                DEFAULT_INSTANCE = transcription;
                transcription.makeImmutable();
            }

            /**
             * Mutable front for Transcription. Each setter calls copyOnWrite before changing the
             * builder's own instance.
             */
            public static final class Builder extends GeneratedMessageLite.Builder<Transcription, Builder> implements TranscriptionOrBuilder {
                private Builder() {
                    super(Transcription.DEFAULT_INSTANCE);
                }

                public Builder clearText() {
                    // Copies, then puts field 1 back to "".
                    copyOnWrite();
                    ((Transcription) this.instance).clearText();
                    return this;
                }

                public Builder clearTimingInfo() {
                    // Copies, then puts field 2 back to "".
                    copyOnWrite();
                    ((Transcription) this.instance).clearTimingInfo();
                    return this;
                }

                public Builder clearTokenizedText() {
                    // Copies, then puts field 3 back to "".
                    copyOnWrite();
                    ((Transcription) this.instance).clearTokenizedText();
                    return this;
                }

                public String getText() {
                    // Reads the builder's current instance without copying it.
                    return ((Transcription) this.instance).getText();
                }

                public ByteString getTextBytes() {
                    return ((Transcription) this.instance).getTextBytes();
                }

                public String getTimingInfo() {
                    return ((Transcription) this.instance).getTimingInfo();
                }

                public ByteString getTimingInfoBytes() {
                    return ((Transcription) this.instance).getTimingInfoBytes();
                }

                public String getTokenizedText() {
                    return ((Transcription) this.instance).getTokenizedText();
                }

                public ByteString getTokenizedTextBytes() {
                    return ((Transcription) this.instance).getTokenizedTextBytes();
                }

                public Builder setText(String str) {
                    // Copies, then sets field 1. A null argument throws NullPointerException.
                    copyOnWrite();
                    ((Transcription) this.instance).setText(str);
                    return this;
                }

                public Builder setTextBytes(ByteString byteString) {
                    // Copies, then validates UTF-8. Malformed bytes throw IllegalArgumentException
                    // before field 1 changes.
                    copyOnWrite();
                    ((Transcription) this.instance).setTextBytes(byteString);
                    return this;
                }

                public Builder setTimingInfo(String str) {
                    // Copies, then sets field 2. A null argument throws NullPointerException.
                    copyOnWrite();
                    ((Transcription) this.instance).setTimingInfo(str);
                    return this;
                }

                public Builder setTimingInfoBytes(ByteString byteString) {
                    // Copies, then validates UTF-8 before field 2 changes.
                    copyOnWrite();
                    ((Transcription) this.instance).setTimingInfoBytes(byteString);
                    return this;
                }

                public Builder setTokenizedText(String str) {
                    // Copies, then sets field 3. A null argument throws NullPointerException.
                    copyOnWrite();
                    ((Transcription) this.instance).setTokenizedText(str);
                    return this;
                }

                public Builder setTokenizedTextBytes(ByteString byteString) {
                    // Copies, then validates UTF-8 before field 3 changes.
                    copyOnWrite();
                    ((Transcription) this.instance).setTokenizedTextBytes(byteString);
                    return this;
                }
            }
        }

        /**
         * Read-only view shared by Transcription and its Builder, so code that only reads can take
         * either.
         */
        public interface TranscriptionOrBuilder extends MessageLiteOrBuilder {
            String getText();

            ByteString getTextBytes();

            String getTimingInfo();

            ByteString getTimingInfoBytes();

            String getTokenizedText();

            ByteString getTokenizedTextBytes();
        }
    }

    /**
     * Read-only view shared by FormattedTranscription and its Builder. The get methods return a
     * default rather than null, so the has methods are how callers test presence.
     */
    public interface FormattedTranscriptionOrBuilder extends MessageLiteOrBuilder {
        FormattedTranscription.Transcription getForClientDisplay();

        FormattedTranscription.Transcription getForNlExecution();

        FormattedTranscription.Transcription getUtteranceMarked();

        boolean hasForClientDisplay();

        boolean hasForNlExecution();

        boolean hasUtteranceMarked();
    }
}
