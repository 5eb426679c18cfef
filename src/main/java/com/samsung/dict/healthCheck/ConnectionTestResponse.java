/*
 * Holds the protobuf-lite data model for the reply to a connection test: an id string plus a
 * repeated list of per-connection results, where each result carries either an error record or a
 * response record for one service. Every message keeps its fields private and changes them only
 * through private setters, which each nested Builder reaches after copyOnWrite so that messages
 * already built stay unchanged. Serialization runs through writeTo and getSerializedSize, which
 * skip fields still at their default values. Parsing and merging all funnel into each type's
 * dynamicMethod, which dispatches on wire tags or on a visitor. Each type also keeps one frozen
 * default instance and a lazily created parser.
 */
package com.samsung.dict.healthCheck;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.samsung.dict.status.GrpcErrorCode;

import java.io.IOException;

/**
 * Top-level message with field 1, the connection test id, and repeated field 2, the results.
 * Outside code can only read it; all changes go through Builder, whose mutators call the private
 * setters below after copyOnWrite.
 */
public final class ConnectionTestResponse extends com.google.protobuf.GeneratedMessageLite<
        ConnectionTestResponse, ConnectionTestResponse.Builder> implements
        ConnectionTestResponseOrBuilder {
    /**
     * Starting the string at "" and the list at an empty protobuf list means no getter ever
     * returns null, and writeTo and getSerializedSize can call isEmpty and size without null
     * checks. Both the default instance and every NEW_MUTABLE_INSTANCE start from this state.
     */
    private ConnectionTestResponse() {
        connectionTestId_ = "";
        results_ = emptyProtobufList();
    }

    private int bitField0_;
    /**
     * Field 1 is length-delimited (wire type 2), so its tag on the wire is (1 << 3) | 2 = 10, the
     * value matched in MERGE_FROM_STREAM.
     */
    public static final int CONNECTIONTESTID_FIELD_NUMBER = 1;
    private java.lang.String connectionTestId_;
    /**
     * The value is never null, because the constructor, the parser and every setter store only
     * non-null strings.
     */
    public java.lang.String getConnectionTestId() {
        return connectionTestId_;
    }
    /**
     * Builds a new ByteString from the UTF-8 encoding on every call and caches nothing, so each
     * call costs time in proportion to the string length.
     */
    public com.google.protobuf.ByteString getConnectionTestIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(connectionTestId_);
    }
    /**
     * Reached only through Builder.setConnectionTestId. A null argument throws
     * NullPointerException before the field is touched, which keeps the non-null invariant.
     */
    private void setConnectionTestId(
            java.lang.String value) {
        java.util.Objects.requireNonNull(value);
        connectionTestId_ = value;
    }
    private void clearConnectionTestId() {

        // Reads the value back from the default instance, which the constructor left empty, so
        // after clearing, writeTo omits field 1 entirely.
        connectionTestId_ = getDefaultInstance().getConnectionTestId();
    }
    private void setConnectionTestIdBytes(
            com.google.protobuf.ByteString value) {
        java.util.Objects.requireNonNull(value);
        // Invalid UTF-8 makes checkByteStringIsUtf8 throw IllegalArgumentException before the
        // assignment, so a failed call leaves the previous id in place.
        checkByteStringIsUtf8(value);
        connectionTestId_ = value.toStringUtf8();

    }

    /**
     * Field 2 holds embedded messages, also wire type 2, so each element appears on the wire under
     * tag (2 << 3) | 2 = 18.
     */
    public static final int RESULTS_FIELD_NUMBER = 2;
    /**
     * The list can be a shared unmodifiable one: either the empty list from emptyProtobufList or
     * one frozen by MAKE_IMMUTABLE. For that reason every writer in this class calls
     * ensureResultsIsMutable before it changes the list.
     */
    private com.google.protobuf.Internal.ProtobufList<ConnectionResult> results_;
    /**
     * Returns the internal list itself rather than a copy. On a built message that list is frozen,
     * so writing through it fails; Builder.getResultsList adds an unmodifiable wrapper as well.
     */
    public java.util.List<ConnectionResult> getResultsList() {
        return results_;
    }
    /**
     * Returns the same list under a wider element type. ConnectionResult implements
     * ConnectionResultOrBuilder, so no conversion is needed.
     */
    public java.util.List<? extends ConnectionResultOrBuilder>
    getResultsOrBuilderList() {
        return results_;
    }
    public int getResultsCount() {
        return results_.size();
    }
    /**
     * The index must lie between 0 and getResultsCount() - 1; any other value throws
     * IndexOutOfBoundsException from the list.
     */
    public ConnectionResult getResults(int index) {
        return results_.get(index);
    }
    public ConnectionResultOrBuilder getResultsOrBuilder(
            int index) {
        return results_.get(index);
    }
    /**
     * Swaps an unmodifiable list for a mutable copy with the same elements, and keeps a list that
     * is already modifiable. So a run of adds copies only once: after clearResults, the first
     * addResults copies the empty list, and the second add reuses that copy.
     */
    private void ensureResultsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<ConnectionResult> tmp = results_;
        if (!tmp.isModifiable()) {
            results_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * The set call replaces an existing element and never grows the list. On an empty list, index
     * 0 therefore throws IndexOutOfBoundsException.
     */
    private void setResults(
            int index, ConnectionResult value) {
        java.util.Objects.requireNonNull(value);
        ensureResultsIsMutable();
        results_.set(index, value);
    }
    private void setResults(
            int index, ConnectionResult.Builder builderForValue) {
        ensureResultsIsMutable();
        // The sub-message is built at call time, so later changes to builderForValue do not reach
        // this list. There is no explicit null check here; a null builder fails on the build()
        // call.
        results_.set(index, builderForValue.build());
    }
    private void addResults(ConnectionResult value) {
        java.util.Objects.requireNonNull(value);
        ensureResultsIsMutable();
        // Appends at the end. List order is also the order in which writeTo emits the field-2
        // records.
        results_.add(value);
    }
    private void addResults(
            int index, ConnectionResult value) {
        java.util.Objects.requireNonNull(value);
        ensureResultsIsMutable();
        // The index may range from 0 to the current size inclusive; elements at and after it shift
        // one place right.
        results_.add(index, value);
    }
    private void addResults(
            ConnectionResult.Builder builderForValue) {
        ensureResultsIsMutable();
        results_.add(builderForValue.build());
    }
    private void addResults(
            int index, ConnectionResult.Builder builderForValue) {
        ensureResultsIsMutable();
        results_.add(index, builderForValue.build());
    }
    private void addAllResults(
            java.lang.Iterable<? extends ConnectionResult> values) {
        ensureResultsIsMutable();
        // Appends every element of values in iteration order onto the now-mutable list, leaving
        // existing elements ahead of them.
        com.google.protobuf.AbstractMessageLite.addAll(
                values, results_);
    }
    private void clearResults() {
        // Installs a new empty list instead of clearing the current one in place, so a frozen list
        // still shared with a built message is never emptied.
        results_ = emptyProtobufList();
    }
    private void removeResults(int index) {
        ensureResultsIsMutable();
        // Later elements shift one place left. An index outside the list throws
        // IndexOutOfBoundsException.
        results_.remove(index);
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!connectionTestId_.isEmpty()) {
            output.writeString(1, getConnectionTestId());
        }
        for (int i = 0; i < results_.size(); i++) {
            output.writeMessage(2, results_.get(i));
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet; after the first call the cached
        // sum is returned without walking the fields again.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Example: id "ab" costs 1 tag byte + 1 length byte + 2 data bytes = 4, and one result
        // whose own size is 0 costs 1 + 1 + 0 = 2, for a total of 6.
        if (!connectionTestId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getConnectionTestId());
        }
        for (int i = 0; i < results_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2, results_.get(i));
        }
        // No setter in this class resets the cached value, so it reflects the fields as they stood
        // at the first call.
        memoizedSerializedSize = size;
        return size;
    }

    public static ConnectionTestResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Every parseFrom overload hands the default instance to GeneratedMessageLite.parseFrom,
        // which fills a fresh instance through MERGE_FROM_STREAM. Malformed input surfaces as
        // InvalidProtocolBufferException.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ConnectionTestResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // The registry is passed down to MERGE_FROM_STREAM, which forwards it when reading each
        // nested ConnectionResult.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectionTestResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ConnectionTestResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectionTestResponse parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Consumes the stream up to its end, so the message must be the last thing in it; use
        // parseDelimitedFrom when several messages share one stream.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ConnectionTestResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConnectionTestResponse parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Expects a varint length prefix ahead of the message bytes, which lets several messages
        // be read one after another from one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ConnectionTestResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConnectionTestResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ConnectionTestResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder starts over the shared default instance, and its first mutation copies that
        // instance through copyOnWrite, so the default instance itself is never altered.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ConnectionTestResponse prototype) {
        // The prototype is merged in under the VISIT merge rules, so an empty id in the prototype
        // leaves the default id, and its results are appended to the builder's empty list.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    /**
     * Holds a working message in the inherited field instance. Each mutator calls copyOnWrite,
     * then the matching private setter, then returns this so calls can chain; getters read
     * straight from instance.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ConnectionTestResponse, Builder> implements
            ConnectionTestResponseOrBuilder {
        
        private Builder() {
            // Private, so builders come only from NEW_BUILDER in dynamicMethod, through newBuilder
            // or toBuilder.
            super(DEFAULT_INSTANCE);
        }


        
        public java.lang.String getConnectionTestId() {
            return instance.getConnectionTestId();
        }
        public com.google.protobuf.ByteString getConnectionTestIdBytes() {
            return instance.getConnectionTestIdBytes();
        }
        public Builder setConnectionTestId(
                java.lang.String value) {
            // Calling copyOnWrite before the setter keeps a message already returned by build()
            // from seeing later changes made through this builder.
            copyOnWrite();
            instance.setConnectionTestId(value);
            return this;
        }
        public Builder clearConnectionTestId() {
            copyOnWrite();
            instance.clearConnectionTestId();
            return this;
        }
        public Builder setConnectionTestIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setConnectionTestIdBytes(value);
            return this;
        }

        
        public java.util.List<ConnectionResult> getResultsList() {
            // The unmodifiable wrapper stops callers from editing the working instance's list
            // directly, which would bypass copyOnWrite and could alter a message already built.
            return java.util.Collections.unmodifiableList(
                    instance.getResultsList());
        }
        public int getResultsCount() {
            return instance.getResultsCount();
        }
        public ConnectionResult getResults(int index) {
            return instance.getResults(index);
        }
        public Builder setResults(
                int index, ConnectionResult value) {
            copyOnWrite();
            // Same index rules as the private setResults: the index must already exist in the
            // list.
            instance.setResults(index, value);
            return this;
        }
        public Builder setResults(
                int index, ConnectionResult.Builder builderForValue) {
            copyOnWrite();
            instance.setResults(index, builderForValue);
            return this;
        }
        public Builder addResults(ConnectionResult value) {
            copyOnWrite();
            instance.addResults(value);
            return this;
        }
        public Builder addResults(
                int index, ConnectionResult value) {
            copyOnWrite();
            instance.addResults(index, value);
            return this;
        }
        public Builder addResults(
                ConnectionResult.Builder builderForValue) {
            copyOnWrite();
            instance.addResults(builderForValue);
            return this;
        }
        public Builder addResults(
                int index, ConnectionResult.Builder builderForValue) {
            copyOnWrite();
            instance.addResults(index, builderForValue);
            return this;
        }
        public Builder addAllResults(
                java.lang.Iterable<? extends ConnectionResult> values) {
            copyOnWrite();
            // Appends after any results already added to this builder, in the iteration order of
            // values.
            instance.addAllResults(values);
            return this;
        }
        public Builder clearResults() {
            copyOnWrite();
            instance.clearResults();
            return this;
        }
        public Builder removeResults(int index) {
            copyOnWrite();
            // Later results move down by one index, so indices held from before the call may now
            // point at different entries.
            instance.removeResults(index);
            return this;
        }

        
    }
    /**
     * The single callback through which GeneratedMessageLite asks this type for new instances,
     * builders, merges, stream parsing, the default instance and the parser. Any method value not
     * handled below throws UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Produces an empty mutable message, used as the target for parsing and for
                // copyOnWrite.
                return new ConnectionTestResponse();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the results list so that later writers must go through
                // ensureResultsIsMutable and get a copy. The id needs nothing, because Java
                // strings cannot change.
                results_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ConnectionTestResponse other = (ConnectionTestResponse) arg1;
                // For a merge, the other message's id replaces this one only when the other's id
                // is non-empty, and visitList concatenates the lists, this list first. Example:
                // this has id "x" and results [A], other has id "" and results [B]; the result has
                // id "x" and results [A, B].
                connectionTestId_ = visitor.visitString(!connectionTestId_.isEmpty(), connectionTestId_,
                        !other.connectionTestId_.isEmpty(), other.connectionTestId_);
                results_ = visitor.visitList(results_, other.results_);
                // Only a merge combines the bit fields; other visitors leave bitField0_ as it is.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    // Reads tags until readTag returns 0 at the end of input, or until skipField
                    // returns false on an end-group tag.
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // If field 1 appears more than once, the last occurrence wins.
                                // Invalid UTF-8 throws InvalidProtocolBufferException.
                                connectionTestId_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                // The parse target may still hold the shared empty list, so the
                                // list is made mutable before each append. Every field-2 record
                                // adds exactly one result.
                                ensureResultsIsMutable();
                                results_.add(input.readMessage(ConnectionResult.parser(), extensionRegistry));
                                break;
                            default:
                                // Unknown fields are skipped and dropped; nothing keeps them, so
                                // they do not survive a later writeTo.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod cannot throw checked exceptions, so the failure is wrapped in
                    // RuntimeException, with the partly filled message attached through
                    // setUnfinishedMessage.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // A plain IOException is turned into an InvalidProtocolBufferException that
                    // keeps its message text, so callers see a single exception type for read
                    // failures.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The volatile PARSER is read once into a local variable. The second check inside
                // the synchronized block ensures that concurrent first callers all get the same
                // parser object.
                com.google.protobuf.Parser<ConnectionTestResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ConnectionTestResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ConnectionTestResponse>(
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
     * The shared empty message: it is the prototype for parsing and for new builders, and the
     * source of the values that the clear methods restore.
     */
    private static final ConnectionTestResponse DEFAULT_INSTANCE;
    static {
        ConnectionTestResponse defaultInstance = new ConnectionTestResponse();
        DEFAULT_INSTANCE = defaultInstance;
        // Freezing the default instance keeps anyone who holds it from filling its empty results
        // list.
        defaultInstance.makeImmutable();
    }

    public static ConnectionTestResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the first GET_PARSER request creates it.
     */
    private static volatile com.google.protobuf.Parser<ConnectionTestResponse> PARSER;

    public static com.google.protobuf.Parser<ConnectionTestResponse> parser() {
        // Goes through getParserForType, which reaches the GET_PARSER case above, so the parser is
        // created on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }

    
    /**
     * One of the two payloads a ConnectionResult can carry (its case 2). It has four fields:
     * service as a raw enum number (1), ok (2), an error id (3) and extended error text (4).
     */
    public static final class ConnectionResultResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    ConnectionResultResponse, ConnectionResultResponse.Builder> implements
            ConnectionResultResponseOrBuilder {
        /**
         * The strings start empty so that they are never null; service_ and ok_ take the Java
         * defaults of 0 and false.
         */
        private ConnectionResultResponse() {
            errId_ = "";
            errExtended_ = "";
        }

        public static final int SERVICE_FIELD_NUMBER = 1;
        /**
         * Kept as the raw int, so a number with no ServiceType constant survives parsing and is
         * written back out unchanged.
         */
        private int service_;
        public int getServiceValue() {
            return service_;
        }
        public ServiceType getService() {
            // ServiceType.forNumber returns null for a number it does not map, and that case is
            // reported as UNRECOGNIZED, while getServiceValue still returns the raw number.
            ServiceType result = ServiceType.forNumber(service_);
            return result == null ? ServiceType.UNRECOGNIZED : result;
        }
        /**
         * Accepts any int without checking, unlike setService, which takes its number from a
         * ServiceType constant.
         */
        private void setServiceValue(int value) {
            service_ = value;
        }
        private void setService(ServiceType value) {
            java.util.Objects.requireNonNull(value);
            service_ = value.getNumber();
        }
        private void clearService() {

            // Stores 0 directly rather than reading a constant from ServiceType.
            service_ = 0;
        }

        public static final int OK_FIELD_NUMBER = 2;
        /**
         * Only true is ever written; false is the default and is omitted from the encoding.
         */
        private boolean ok_;
        public boolean getOk() {
            return ok_;
        }
        private void setOk(boolean value) {

            ok_ = value;
        }
        private void clearOk() {

            ok_ = false;
        }

        /**
         * Field 3 is length-delimited, giving tag (3 << 3) | 2 = 26 in MERGE_FROM_STREAM.
         */
        public static final int ERRID_FIELD_NUMBER = 3;
        private java.lang.String errId_;
        public java.lang.String getErrId() {
            return errId_;
        }
        public com.google.protobuf.ByteString getErrIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(errId_);
        }
        private void setErrId(
                java.lang.String value) {
            java.util.Objects.requireNonNull(value);
            errId_ = value;
        }
        private void clearErrId() {

            errId_ = getDefaultInstance().getErrId();
        }
        private void setErrIdBytes(
                com.google.protobuf.ByteString value) {
            java.util.Objects.requireNonNull(value);
            // An invalid UTF-8 sequence throws IllegalArgumentException here, and errId_ keeps its
            // earlier value.
            checkByteStringIsUtf8(value);
            errId_ = value.toStringUtf8();

        }

        /**
         * Field 4 is length-delimited, giving tag (4 << 3) | 2 = 34.
         */
        public static final int ERREXTENDED_FIELD_NUMBER = 4;
        private java.lang.String errExtended_;
        public java.lang.String getErrExtended() {
            return errExtended_;
        }
        public com.google.protobuf.ByteString getErrExtendedBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(errExtended_);
        }
        private void setErrExtended(
                java.lang.String value) {
            java.util.Objects.requireNonNull(value);
            errExtended_ = value;
        }
        private void clearErrExtended() {

            errExtended_ = getDefaultInstance().getErrExtended();
        }
        private void setErrExtendedBytes(
                com.google.protobuf.ByteString value) {
            java.util.Objects.requireNonNull(value);
            // Same UTF-8 check as setErrIdBytes: the field is written only after the bytes are
            // known to decode.
            checkByteStringIsUtf8(value);
            errExtended_ = value.toStringUtf8();

        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Service is left out when it equals the number of ServiceType.ALL. ok is written only
            // when true, and each string only when non-empty.
            if (service_ != ServiceType.ALL.getNumber()) {
                output.writeEnum(1, service_);
            }
            if (ok_) {
                output.writeBool(2, ok_);
            }
            if (!errId_.isEmpty()) {
                output.writeString(3, getErrId());
            }
            if (!errExtended_.isEmpty()) {
                output.writeString(4, getErrExtended());
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Example: with ok true, errId "e1" and the other fields left out, the size is
            // computeBoolSize 1 + 1 = 2 plus computeStringSize 1 + 1 + 2 = 4, for a total of 6.
            if (service_ != ServiceType.ALL.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, service_);
            }
            if (ok_) {
                size += CodedOutputStream.computeBoolSize(2, ok_);
            }
            if (!errId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getErrId());
            }
            if (!errExtended_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getErrExtended());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * These parse overloads mirror the ones on the outer message; all of them end in
         * MERGE_FROM_STREAM on a fresh instance.
         */
        public static ConnectionResultResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConnectionResultResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConnectionResultResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConnectionResultResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConnectionResultResponse parseFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ConnectionResultResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConnectionResultResponse parseDelimitedFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ConnectionResultResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConnectionResultResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ConnectionResultResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(ConnectionResultResponse prototype) {
            // The prototype is merged under the VISIT rules: its non-zero service, true ok and
            // non-empty strings are copied over the defaults.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        
        /**
         * Same copy-on-write pattern as the outer Builder: each setter calls copyOnWrite,
         * delegates to the private setter and returns this.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ConnectionResultResponse, Builder> implements
                ConnectionResultResponseOrBuilder {
            
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            
            public int getServiceValue() {
                return instance.getServiceValue();
            }
            /**
             * Passes any int through unchecked; getService on the result reports UNRECOGNIZED when
             * ServiceType.forNumber has no match.
             */
            public Builder setServiceValue(int value) {
                copyOnWrite();
                instance.setServiceValue(value);
                return this;
            }
            public ServiceType getService() {
                return instance.getService();
            }
            public Builder setService(ServiceType value) {
                copyOnWrite();
                instance.setService(value);
                return this;
            }
            public Builder clearService() {
                copyOnWrite();
                instance.clearService();
                return this;
            }

            
            public boolean getOk() {
                return instance.getOk();
            }
            public Builder setOk(boolean value) {
                copyOnWrite();
                instance.setOk(value);
                return this;
            }
            public Builder clearOk() {
                copyOnWrite();
                instance.clearOk();
                return this;
            }

            
            public java.lang.String getErrId() {
                return instance.getErrId();
            }
            public com.google.protobuf.ByteString getErrIdBytes() {
                return instance.getErrIdBytes();
            }
            public Builder setErrId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setErrId(value);
                return this;
            }
            public Builder clearErrId() {
                copyOnWrite();
                instance.clearErrId();
                return this;
            }
            public Builder setErrIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setErrIdBytes(value);
                return this;
            }

            
            public java.lang.String getErrExtended() {
                return instance.getErrExtended();
            }
            public com.google.protobuf.ByteString getErrExtendedBytes() {
                return instance.getErrExtendedBytes();
            }
            public Builder setErrExtended(
                    java.lang.String value) {
                copyOnWrite();
                instance.setErrExtended(value);
                return this;
            }
            public Builder clearErrExtended() {
                copyOnWrite();
                instance.clearErrExtended();
                return this;
            }
            public Builder setErrExtendedBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setErrExtendedBytes(value);
                return this;
            }

            
        }
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ConnectionResultResponse();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing needs freezing, since every field is a primitive or an immutable
                    // String.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ConnectionResultResponse other = (ConnectionResultResponse) arg1;
                    // In a merge, the other's service replaces this one only when it is non-zero.
                    service_ = visitor.visitInt(service_ != 0, service_,
                            other.service_ != 0, other.service_);
                    // The presence flags equal the values themselves, so in a merge a true in the
                    // other message sets ok_ to true, while a false never clears it. Example: this
                    // true merged with other false stays true.
                    ok_ = visitor.visitBoolean(ok_, ok_,
                            other.ok_, other.ok_);
                    errId_ = visitor.visitString(!errId_.isEmpty(), errId_,
                            !other.errId_.isEmpty(), other.errId_);
                    errExtended_ = visitor.visitString(!errExtended_.isEmpty(), errExtended_,
                            !other.errExtended_.isEmpty(), other.errExtended_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // No field here is a message, so unlike the other parsers this one does not
                    // read the extension registry. Tag 8 is field 1 as a varint, 16 is field 2 as
                    // a varint, and 26 and 34 are fields 3 and 4 as length-delimited strings.
                    CodedInputStream input = (CodedInputStream) arg0;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    // readEnum returns the number as sent, without checking it
                                    // against ServiceType.
                                    service_ = input.readEnum();
                                    break;
                                case 16:
                                    ok_ = input.readBool();
                                    break;
                                case 26:
                                    errId_ = input.readStringRequireUtf8();
                                    break;
                                case 34:
                                    errExtended_ = input.readStringRequireUtf8();
                                    break;
                                default:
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
                    // Errors while reading are wrapped exactly as in the outer message, with the
                    // partly read message attached.
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy creation with the same double-checked locking as the outer type's
                    // parser.
                    com.google.protobuf.Parser<ConnectionResultResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConnectionResultResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ConnectionResultResponse>(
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


        private static final ConnectionResultResponse DEFAULT_INSTANCE;
        static {
            ConnectionResultResponse defaultInstance = new ConnectionResultResponse();
            DEFAULT_INSTANCE = defaultInstance;
            // The frozen empty instance that getConnectionResultResponse returns when a result
            // holds no response.
            defaultInstance.makeImmutable();
        }

        public static ConnectionResultResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ConnectionResultResponse> PARSER;

        public static com.google.protobuf.Parser<ConnectionResultResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by ConnectionResultResponse and its Builder, so callers can read
     * either one through the same type.
     */
    public interface ConnectionResultResponseOrBuilder extends MessageLiteOrBuilder {
        java.lang.String getErrExtended();

        com.google.protobuf.ByteString getErrExtendedBytes();

        java.lang.String getErrId();

        com.google.protobuf.ByteString getErrIdBytes();

        boolean getOk();

        ServiceType getService();

        int getServiceValue();
    }

    
    /**
     * The other payload a ConnectionResult can carry (its case 1). It has five fields: service
     * (1), a gRPC error code (2), details (3), an error id (4) and extended error text (5).
     */
    public static final class ConnectionResultError extends
            com.google.protobuf.GeneratedMessageLite<
                    ConnectionResultError, ConnectionResultError.Builder> implements
            ConnectionResultErrorOrBuilder {
        /**
         * All three strings start empty so that no getter returns null; service_ and code_ start
         * at 0.
         */
        private ConnectionResultError() {
            details_ = "";
            errId_ = "";
            errExtended_ = "";
        }

        public static final int SERVICE_FIELD_NUMBER = 1;
        private int service_;
        public int getServiceValue() {
            return service_;
        }
        public ServiceType getService() {
            ServiceType result = ServiceType.forNumber(service_);
            return result == null ? ServiceType.UNRECOGNIZED : result;
        }
        private void setServiceValue(int value) {
            service_ = value;
        }
        private void setService(ServiceType value) {
            java.util.Objects.requireNonNull(value);
            service_ = value.getNumber();
        }
        private void clearService() {

            service_ = 0;
        }

        public static final int CODE_FIELD_NUMBER = 2;
        /**
         * Stores the raw GrpcErrorCode number, so codes outside that enum are kept through a parse
         * and write cycle.
         */
        private int code_;
        public int getCodeValue() {
            return code_;
        }
        public GrpcErrorCode getCode() {
            // A number with no GrpcErrorCode constant is reported as UNRECOGNIZED, while
            // getCodeValue returns it unchanged.
            GrpcErrorCode result = GrpcErrorCode.forNumber(code_);
            return result == null ? GrpcErrorCode.UNRECOGNIZED : result;
        }
        /**
         * No range check is made; any int is stored as the code.
         */
        private void setCodeValue(int value) {
            code_ = value;
        }
        private void setCode(GrpcErrorCode value) {
            java.util.Objects.requireNonNull(value);
            code_ = value.getNumber();
        }
        private void clearCode() {

            code_ = 0;
        }

        public static final int DETAILS_FIELD_NUMBER = 3;
        private java.lang.String details_;
        public java.lang.String getDetails() {
            return details_;
        }
        public com.google.protobuf.ByteString getDetailsBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(details_);
        }
        private void setDetails(
                java.lang.String value) {
            java.util.Objects.requireNonNull(value);
            details_ = value;
        }
        private void clearDetails() {

            // Restores the default instance's details value, so writeTo then omits field 3.
            details_ = getDefaultInstance().getDetails();
        }
        private void setDetailsBytes(
                com.google.protobuf.ByteString value) {
            java.util.Objects.requireNonNull(value);
            // Bytes that fail the UTF-8 check throw IllegalArgumentException before details_
            // changes.
            checkByteStringIsUtf8(value);
            details_ = value.toStringUtf8();

        }

        public static final int ERRID_FIELD_NUMBER = 4;
        private java.lang.String errId_;
        public java.lang.String getErrId() {
            return errId_;
        }
        public com.google.protobuf.ByteString getErrIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(errId_);
        }
        private void setErrId(
                java.lang.String value) {
            java.util.Objects.requireNonNull(value);
            errId_ = value;
        }
        private void clearErrId() {

            errId_ = getDefaultInstance().getErrId();
        }
        private void setErrIdBytes(
                com.google.protobuf.ByteString value) {
            java.util.Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            errId_ = value.toStringUtf8();

        }

        /**
         * Field 5 is length-delimited, giving tag (5 << 3) | 2 = 42 in the parser.
         */
        public static final int ERREXTENDED_FIELD_NUMBER = 5;
        private java.lang.String errExtended_;
        public java.lang.String getErrExtended() {
            return errExtended_;
        }
        public com.google.protobuf.ByteString getErrExtendedBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(errExtended_);
        }
        private void setErrExtended(
                java.lang.String value) {
            java.util.Objects.requireNonNull(value);
            errExtended_ = value;
        }
        private void clearErrExtended() {

            errExtended_ = getDefaultInstance().getErrExtended();
        }
        private void setErrExtendedBytes(
                com.google.protobuf.ByteString value) {
            java.util.Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            errExtended_ = value.toStringUtf8();

        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (service_ != ServiceType.ALL.getNumber()) {
                output.writeEnum(1, service_);
            }
            // The code is left out when it equals the number of GrpcErrorCode.OK, just as service
            // is left out when it equals ServiceType.ALL.
            if (code_ != GrpcErrorCode.OK.getNumber()) {
                output.writeEnum(2, code_);
            }
            if (!details_.isEmpty()) {
                output.writeString(3, getDetails());
            }
            if (!errId_.isEmpty()) {
                output.writeString(4, getErrId());
            }
            if (!errExtended_.isEmpty()) {
                output.writeString(5, getErrExtended());
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Example: with only details "x" and errId "ab" set, the size is 1 + 1 + 1 = 3 plus 1
            // + 1 + 2 = 4, for a total of 7.
            if (service_ != ServiceType.ALL.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, service_);
            }
            if (code_ != GrpcErrorCode.OK.getNumber()) {
                size += CodedOutputStream.computeEnumSize(2, code_);
            }
            if (!details_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getDetails());
            }
            if (!errId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getErrId());
            }
            if (!errExtended_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getErrExtended());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * These parse overloads follow the same pattern as the other message types and land in
         * MERGE_FROM_STREAM.
         */
        public static ConnectionResultError parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConnectionResultError parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConnectionResultError parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConnectionResultError parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConnectionResultError parseFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ConnectionResultError parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConnectionResultError parseDelimitedFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ConnectionResultError parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConnectionResultError parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ConnectionResultError parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(ConnectionResultError prototype) {
            // The prototype is merged over a fresh default: its non-zero enums and non-empty
            // strings are copied over.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        
        /**
         * Copy-on-write builder, the same as the other two: every mutator copies the working
         * instance when needed before changing it.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ConnectionResultError, Builder> implements
                ConnectionResultErrorOrBuilder {
            
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            
            public int getServiceValue() {
                return instance.getServiceValue();
            }
            public Builder setServiceValue(int value) {
                copyOnWrite();
                instance.setServiceValue(value);
                return this;
            }
            public ServiceType getService() {
                return instance.getService();
            }
            public Builder setService(ServiceType value) {
                copyOnWrite();
                instance.setService(value);
                return this;
            }
            public Builder clearService() {
                copyOnWrite();
                instance.clearService();
                return this;
            }

            
            public int getCodeValue() {
                return instance.getCodeValue();
            }
            /**
             * Passes any int through unchecked; getCode then reports UNRECOGNIZED for numbers
             * GrpcErrorCode does not map.
             */
            public Builder setCodeValue(int value) {
                copyOnWrite();
                instance.setCodeValue(value);
                return this;
            }
            public GrpcErrorCode getCode() {
                return instance.getCode();
            }
            public Builder setCode(GrpcErrorCode value) {
                copyOnWrite();
                instance.setCode(value);
                return this;
            }
            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }

            
            public java.lang.String getDetails() {
                return instance.getDetails();
            }
            public com.google.protobuf.ByteString getDetailsBytes() {
                return instance.getDetailsBytes();
            }
            public Builder setDetails(
                    java.lang.String value) {
                copyOnWrite();
                instance.setDetails(value);
                return this;
            }
            public Builder clearDetails() {
                copyOnWrite();
                instance.clearDetails();
                return this;
            }
            public Builder setDetailsBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDetailsBytes(value);
                return this;
            }

            
            public java.lang.String getErrId() {
                return instance.getErrId();
            }
            public com.google.protobuf.ByteString getErrIdBytes() {
                return instance.getErrIdBytes();
            }
            public Builder setErrId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setErrId(value);
                return this;
            }
            public Builder clearErrId() {
                copyOnWrite();
                instance.clearErrId();
                return this;
            }
            public Builder setErrIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setErrIdBytes(value);
                return this;
            }

            
            public java.lang.String getErrExtended() {
                return instance.getErrExtended();
            }
            public com.google.protobuf.ByteString getErrExtendedBytes() {
                return instance.getErrExtendedBytes();
            }
            public Builder setErrExtended(
                    java.lang.String value) {
                copyOnWrite();
                instance.setErrExtended(value);
                return this;
            }
            public Builder clearErrExtended() {
                copyOnWrite();
                instance.clearErrExtended();
                return this;
            }
            public Builder setErrExtendedBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setErrExtendedBytes(value);
                return this;
            }
        }
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ConnectionResultError();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze: all fields are ints or Strings.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ConnectionResultError other = (ConnectionResultError) arg1;
                    service_ = visitor.visitInt(service_ != 0, service_,
                            other.service_ != 0, other.service_);
                    // In a merge, a non-zero code in the other message replaces this one; a zero
                    // code leaves this one unchanged.
                    code_ = visitor.visitInt(code_ != 0, code_,
                            other.code_ != 0, other.code_);
                    // The other's non-empty strings replace this message's strings, and empty ones
                    // leave them as they are. Example: this has details "a", other has details ""
                    // and errId "e"; the result has details "a" and errId "e".
                    details_ = visitor.visitString(!details_.isEmpty(), details_,
                            !other.details_.isEmpty(), other.details_);
                    errId_ = visitor.visitString(!errId_.isEmpty(), errId_,
                            !other.errId_.isEmpty(), other.errId_);
                    errExtended_ = visitor.visitString(!errExtended_.isEmpty(), errExtended_,
                            !other.errExtended_.isEmpty(), other.errExtended_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // Tags 8 and 16 are fields 1 and 2 as varints; 26, 34 and 42 are fields 3, 4
                    // and 5 as length-delimited strings. A field that appears twice keeps its last
                    // value.
                    CodedInputStream input = (CodedInputStream) arg0;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    service_ = input.readEnum();
                                    break;
                                case 16:
                                    // Like service_, the code is stored as sent, with no check
                                    // against GrpcErrorCode.
                                    code_ = input.readEnum();
                                    break;
                                case 26:
                                    details_ = input.readStringRequireUtf8();
                                    break;
                                case 34:
                                    errId_ = input.readStringRequireUtf8();
                                    break;
                                case 42:
                                    errExtended_ = input.readStringRequireUtf8();
                                    break;
                                default:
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
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // The same double-checked lazy parser creation as in the other types.
                    com.google.protobuf.Parser<ConnectionResultError> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConnectionResultError.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ConnectionResultError>(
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


        private static final ConnectionResultError DEFAULT_INSTANCE;
        static {
            ConnectionResultError defaultInstance = new ConnectionResultError();
            DEFAULT_INSTANCE = defaultInstance;
            // The frozen instance that getConnectionResultError returns when a result holds no
            // error.
            defaultInstance.makeImmutable();
        }

        public static ConnectionResultError getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ConnectionResultError> PARSER;

        public static com.google.protobuf.Parser<ConnectionResultError> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by ConnectionResultError and its Builder.
     */
    public interface ConnectionResultErrorOrBuilder extends MessageLiteOrBuilder {
        GrpcErrorCode getCode();

        int getCodeValue();

        java.lang.String getDetails();

        com.google.protobuf.ByteString getDetailsBytes();

        java.lang.String getErrExtended();

        com.google.protobuf.ByteString getErrExtendedBytes();

        java.lang.String getErrId();

        com.google.protobuf.ByteString getErrIdBytes();

        ServiceType getService();

        int getServiceValue();
    }

    
    /**
     * An element of the outer results list: a oneof holding at most one payload, either a
     * ConnectionResultError (field 1) or a ConnectionResultResponse (field 2).
     */
    public static final class ConnectionResult extends
            com.google.protobuf.GeneratedMessageLite<
                    ConnectionResult, ConnectionResult.Builder> implements
            ConnectionResultOrBuilder {
        private ConnectionResult() {
        }
        /**
         * typeCase_ is 0 when no payload is set, 1 for an error and 2 for a response. type_ holds
         * the matching message, or null when typeCase_ is 0; every method below updates the two
         * together.
         */
        private int typeCase_ = 0;
        private java.lang.Object type_;
        /**
         * Each constant's number matches the field number of its payload, with 0 meaning unset, so
         * getTypeCase can map typeCase_ directly.
         */
        public enum TypeCase implements com.google.protobuf.Internal.EnumLite {
            CONNECTIONRESULTERROR(1),
            CONNECTIONRESULTRESPONSE(2),
            TYPE_NOT_SET(0);
            private final int value;
            private TypeCase(int value) {
                this.value = value;
            }

            
            @Deprecated
            public static TypeCase valueOf(int value) {
                return forNumber(value);
            }

            public static TypeCase forNumber(int value) {
                // Numbers other than 0, 1 and 2 give null. The setters in this class store only
                // those three values, so getTypeCase never hits this branch from them.
                switch (value) {
                    case 1: return CONNECTIONRESULTERROR;
                    case 2: return CONNECTIONRESULTRESPONSE;
                    case 0: return TYPE_NOT_SET;
                    default: return null;
                }
            }
            public int getNumber() {
                return this.value;
            }
        };

        public TypeCase
        getTypeCase() {
            return TypeCase.forNumber(
                    typeCase_);
        }

        private void clearType() {
            // Resets both the case and the payload, so the next writeTo writes no bytes.
            typeCase_ = 0;
            type_ = null;
        }

        public static final int CONNECTIONRESULTERROR_FIELD_NUMBER = 1;
        /**
         * Never returns null: when the result holds a response or nothing, the frozen empty error
         * is returned. Check getTypeCase to tell an absent error from an empty one.
         */
        public ConnectionResultError getConnectionResultError() {
            if (typeCase_ == 1) {
                return (ConnectionResultError) type_;
            }
            return ConnectionResultError.getDefaultInstance();
        }
        private void setConnectionResultError(ConnectionResultError value) {
            // Setting the error discards any response held before, since both share type_.
            java.util.Objects.requireNonNull(value);
            type_ = value;
            typeCase_ = 1;
        }
        private void mergeConnectionResultError(ConnectionResultError value) {
            // Merges field by field only when an error is already held and it is not the shared
            // default instance; otherwise the new value simply replaces the payload. Example: a
            // held error with details "a", merged with one that has errId "e", gives details "a"
            // and errId "e".
            if (typeCase_ == 1
                    && type_ != ConnectionResultError.getDefaultInstance()) {
                type_ = ConnectionResultError.newBuilder((ConnectionResultError) type_)
                        .mergeFrom(value).buildPartial();
            } else {
                type_ = value;
            }
            typeCase_ = 1;
        }
        private void setConnectionResultError(
                ConnectionResultError.Builder builderForValue) {
            // Builds the payload at call time; no explicit null check is made on builderForValue.
            type_ = builderForValue.build();
            typeCase_ = 1;
        }
        private void clearConnectionResultError() {
            // Acts only when the error is the current case; if a response is set, the call leaves
            // it in place.
            if (typeCase_ == 1) {
                typeCase_ = 0;
                type_ = null;
            }
        }

        public static final int CONNECTIONRESULTRESPONSE_FIELD_NUMBER = 2;
        /**
         * Returns the frozen empty response when an error or nothing is held, so callers never
         * receive null.
         */
        public ConnectionResultResponse getConnectionResultResponse() {
            if (typeCase_ == 2) {
                return (ConnectionResultResponse) type_;
            }
            return ConnectionResultResponse.getDefaultInstance();
        }
        private void setConnectionResultResponse(ConnectionResultResponse value) {
            java.util.Objects.requireNonNull(value);
            type_ = value;
            typeCase_ = 2;
        }
        private void mergeConnectionResultResponse(ConnectionResultResponse value) {
            // Same merge rule as for the error: field-by-field merge into a held non-default
            // response, plain replacement otherwise, and the case always ends at 2.
            if (typeCase_ == 2
                    && type_ != ConnectionResultResponse.getDefaultInstance()) {
                type_ = ConnectionResultResponse.newBuilder((ConnectionResultResponse) type_)
                        .mergeFrom(value).buildPartial();
            } else {
                type_ = value;
            }
            typeCase_ = 2;
        }
        private void setConnectionResultResponse(
                ConnectionResultResponse.Builder builderForValue) {
            type_ = builderForValue.build();
            typeCase_ = 2;
        }
        private void clearConnectionResultResponse() {
            // A held error is left in place; only a held response is cleared.
            if (typeCase_ == 2) {
                typeCase_ = 0;
                type_ = null;
            }
        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // typeCase_ holds a single value, so at most one of these branches runs; with no
            // payload, nothing is written.
            if (typeCase_ == 1) {
                output.writeMessage(1, (ConnectionResultError) type_);
            }
            if (typeCase_ == 2) {
                output.writeMessage(2, (ConnectionResultResponse) type_);
            }
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Example: an error payload whose own size is 7 costs 1 tag byte + 1 length byte + 7 =
            // 9.
            if (typeCase_ == 1) {
                size += CodedOutputStream.computeMessageSize(1, (ConnectionResultError) type_);
            }
            if (typeCase_ == 2) {
                size += CodedOutputStream.computeMessageSize(2, (ConnectionResultResponse) type_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * These parse overloads follow the same pattern as elsewhere; repeated payload fields are
         * handled in MERGE_FROM_STREAM below.
         */
        public static ConnectionResult parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConnectionResult parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConnectionResult parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConnectionResult parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConnectionResult parseFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ConnectionResult parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConnectionResult parseDelimitedFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ConnectionResult parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConnectionResult parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ConnectionResult parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(ConnectionResult prototype) {
            // The prototype's payload is merged in through the oneof VISIT rules, so the builder
            // starts with the same case and payload.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        
        /**
         * Copy-on-write builder for the oneof; its setters switch the case, its merges combine
         * payloads of the same case, and its clears act only on the matching case.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ConnectionResult, Builder> implements
                ConnectionResultOrBuilder {
            
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            
            public TypeCase
            getTypeCase() {
                return instance.getTypeCase();
            }
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            
            public ConnectionResultError getConnectionResultError() {
                return instance.getConnectionResultError();
            }
            public Builder setConnectionResultError(ConnectionResultError value) {
                copyOnWrite();
                instance.setConnectionResultError(value);
                return this;
            }
            public Builder setConnectionResultError(
                    ConnectionResultError.Builder builderForValue) {
                copyOnWrite();
                instance.setConnectionResultError(builderForValue);
                return this;
            }
            /**
             * Combines with an error already in the builder; if the builder holds a response
             * instead, that response is replaced.
             */
            public Builder mergeConnectionResultError(ConnectionResultError value) {
                copyOnWrite();
                instance.mergeConnectionResultError(value);
                return this;
            }
            public Builder clearConnectionResultError() {
                copyOnWrite();
                instance.clearConnectionResultError();
                return this;
            }

            
            public ConnectionResultResponse getConnectionResultResponse() {
                return instance.getConnectionResultResponse();
            }
            public Builder setConnectionResultResponse(ConnectionResultResponse value) {
                copyOnWrite();
                instance.setConnectionResultResponse(value);
                return this;
            }
            public Builder setConnectionResultResponse(
                    ConnectionResultResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setConnectionResultResponse(builderForValue);
                return this;
            }
            public Builder mergeConnectionResultResponse(ConnectionResultResponse value) {
                copyOnWrite();
                instance.mergeConnectionResultResponse(value);
                return this;
            }
            public Builder clearConnectionResultResponse() {
                copyOnWrite();
                instance.clearConnectionResultResponse();
                return this;
            }

            
        }
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ConnectionResult();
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
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ConnectionResult other = (ConnectionResult) arg1;
                    switch (other.getTypeCase()) {
                        case CONNECTIONRESULTERROR:
                            // In a merge, visitOneofMessage combines both payloads when this
                            // message already holds the same case, and otherwise takes the other's
                            // payload.
                            type_ = visitor.visitOneofMessage(typeCase_ == 1, type_, other.type_);
                            break;
                        case CONNECTIONRESULTRESPONSE:
                            type_ = visitor.visitOneofMessage(typeCase_ == 2, type_, other.type_);
                            break;
                        case TYPE_NOT_SET:
                            // For a merge, an unset oneof in the other message leaves this
                            // message's payload as it is.
                            visitor.visitOneofNotSet(typeCase_ != 0);
                            break;
                        default:
                            break;
                    }
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        // typeCase_ is copied only during a merge, and only when the other message
                        // has a payload, so merging an empty result never clears this one.
                        if (other.typeCase_ != 0) {
                            typeCase_ = other.typeCase_;
                        }
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Tag 10 is field 1 (the error) and tag 18 is field 2 (the response),
                            // both length-delimited embedded messages.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    ConnectionResultError.Builder subBuilder = null;
                                    // When an error is already held, it is saved in a builder
                                    // first, and the newly read error is then merged on top of it.
                                    // Example: two field-1 records, one with details "a" and one
                                    // with code set, give one error holding both.
                                    if (typeCase_ == 1) {
                                        subBuilder = ((ConnectionResultError) type_).toBuilder();
                                    }
                                    type_ = input.readMessage(ConnectionResultError.parser(), extensionRegistry);
                                    // merge into the already present message of the same kind
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ConnectionResultError) type_);
                                        type_ = subBuilder.buildPartial();
                                    }
                                    typeCase_ = 1;
                                    break;
                                }
                                case 18: {
                                    ConnectionResultResponse.Builder subBuilder = null;
                                    // A held response is merged with the newly read one. A held
                                    // error is simply replaced, so the last field to appear
                                    // decides the case.
                                    if (typeCase_ == 2) {
                                        subBuilder = ((ConnectionResultResponse) type_).toBuilder();
                                    }
                                    type_ = input.readMessage(ConnectionResultResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ConnectionResultResponse) type_);
                                        type_ = subBuilder.buildPartial();
                                    }
                                    typeCase_ = 2;
                                    break;
                                }
                                default:
                                    // Unknown fields are skipped and not kept, the same as in the
                                    // other parsers.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Read failures are wrapped with the partly filled result attached, just
                        // as in the other types.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // The lazy parser uses the same double-checked locking on the class object.
                    com.google.protobuf.Parser<ConnectionResult> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConnectionResult.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ConnectionResult>(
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


        private static final ConnectionResult DEFAULT_INSTANCE;
        static {
            ConnectionResult defaultInstance = new ConnectionResult();
            DEFAULT_INSTANCE = defaultInstance;
            // Frozen empty result with no payload set; its getTypeCase returns TYPE_NOT_SET.
            defaultInstance.makeImmutable();
        }

        public static ConnectionResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ConnectionResult> PARSER;

        public static com.google.protobuf.Parser<ConnectionResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by ConnectionResult and its Builder; getTypeCase tells which payload
     * getter holds real data.
     */
    public interface ConnectionResultOrBuilder extends MessageLiteOrBuilder {
        ConnectionResultError getConnectionResultError();

        ConnectionResultResponse getConnectionResultResponse();

        ConnectionResult.TypeCase getTypeCase();
    }


}
