/*
 * Defines an immutable protocol-buffer lite message with a text conversation id, a numeric request
 * id, a deprecated text request id and a nested Metrics message. It also defines the nested
 * TimeRange type and a builder for each of the three levels. Each builder owns a private instance
 * and changes it only through that message's private setters, after copyOnWrite, so a message
 * already returned by build() stays as it was. Encoding goes through writeTo and
 * getSerializedSize, which must agree field for field. Parsing, merging, comparison, builder
 * creation and freezing all pass through each type's dynamicMethod switch. Each type keeps one
 * frozen default instance, and getters return it in place of an unset nested message.
 */
package com.samsung.dict.metrics;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Collections;
import java.util.List;

/**
 * Top-level message with four fields: 1 conversationId (string), 2 requestId (uint64), 3 metrics
 * (Metrics), 4 requestIdStr (string). A field that holds its default (empty string, zero or a null
 * message) is left out of the encoding entirely, so an untouched instance serializes to zero
 * bytes.
 */
public final class MetricsRequest extends GeneratedMessageLite<MetricsRequest, MetricsRequest.Builder> implements MetricsRequestOrBuilder {
    /**
     * Wire field numbers. A tag is the field number shifted left by three, ORed with the wire
     * type. For example, conversationId is string wire type 2, giving 1<<3|2 = 10, the case that
     * MERGE_FROM_STREAM matches. Renumbering any field makes data that was already encoded
     * unreadable.
     */
    public static final int CONVERSATIONID_FIELD_NUMBER = 1;
    /**
     * Shared template built once per class load. getDefaultInstance returns it, newBuilder and the
     * parser start from it, and clearConversationId copies its value. It is frozen in the static
     * block at the end of the class.
     */
    private static final MetricsRequest DEFAULT_INSTANCE = new MetricsRequest();
    public static final int METRICS_FIELD_NUMBER = 3;
    /**
     * Created lazily in GET_PARSER under a lock. The field is volatile so a thread that skips the
     * lock still sees a fully constructed parser.
     */
    private static volatile Parser<MetricsRequest> PARSER = null;
    public static final int REQUESTIDSTR_FIELD_NUMBER = 4;
    public static final int REQUESTID_FIELD_NUMBER = 2;
    /**
     * Starts empty and is never null, because both setters throw on null. This lets writeTo and
     * VISIT call isEmpty without a null check.
     */
    private String conversationId_ = "";
    /**
     * Null means unset. getMetrics substitutes Metrics' default instance so readers never get
     * null, and hasMetrics tests this field directly to tell set from unset.
     */
    private Metrics metrics_;
    private String requestIdStr_ = "";
    /**
     * Held as a signed long but written as uint64. A negative value therefore encodes as a
     * ten-byte varint and reads back to the same bits.
     */
    private long requestId_;

    /**
     * Mutable front end for MetricsRequest. Every changing method calls copyOnWrite first, so a
     * message already handed out by build() is not altered, and then forwards to the private
     * setter on the builder's own instance. Getters read that instance directly and copy nothing.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<MetricsRequest, MetricsRequest.Builder> implements MetricsRequestOrBuilder {
        /**
         * Private, so a builder is obtained only through newBuilder or toBuilder. Both end in
         * dynamicMethod's NEW_BUILDER case, and the builder starts from the default instance.
         */
        private Builder() {
            super(MetricsRequest.DEFAULT_INSTANCE);
        }

        /**
         * Reads through to the current instance, so the result reflects every setter called on
         * this builder so far.
         */
        public String getConversationId() {
            return ((MetricsRequest) this.instance).getConversationId();
        }

        public ByteString getConversationIdBytes() {
            return ((MetricsRequest) this.instance).getConversationIdBytes();
        }

        /**
         * Passing null throws NullPointerException from the message setter. This happens after
         * copyOnWrite has already run, so the field keeps its old value.
         */
        public Builder setConversationId(String value) {
            copyOnWrite();
            ((MetricsRequest) this.instance).setConversationId(value);
            return this;
        }

        /**
         * Bytes that are not valid UTF-8 are rejected by the message setter before they are
         * decoded, and the stored string stays unchanged.
         */
        public Builder setConversationIdBytes(ByteString value) {
            copyOnWrite();
            ((MetricsRequest) this.instance).setConversationIdBytes(value);
            return this;
        }

        /**
         * Resets the field to the default instance's value, so writeTo omits field 1 afterwards.
         */
        public Builder clearConversationId() {
            copyOnWrite();
            ((MetricsRequest) this.instance).clearConversationId();
            return this;
        }

        public long getRequestId() {
            return ((MetricsRequest) this.instance).getRequestId();
        }

        /**
         * Any long is accepted, including zero. Zero is then treated as unset and is not written.
         */
        public Builder setRequestId(long value) {
            copyOnWrite();
            ((MetricsRequest) this.instance).setRequestId(value);
            return this;
        }

        public Builder clearRequestId() {
            copyOnWrite();
            ((MetricsRequest) this.instance).clearRequestId();
            return this;
        }

        public Metrics getMetrics() {
            return ((MetricsRequest) this.instance).getMetrics();
        }

        /**
         * Stores the given message as is, with no copy. A null argument throws
         * NullPointerException.
         */
        public Builder setMetrics(Metrics value) {
            copyOnWrite();
            ((MetricsRequest) this.instance).setMetrics(value);
            return this;
        }

        /**
         * Calls build() on the argument at this moment, so later changes made through that other
         * builder do not reach this request.
         */
        public Builder setMetrics(Metrics.Builder builderForValue) {
            copyOnWrite();
            ((MetricsRequest) this.instance).setMetrics(builderForValue);
            return this;
        }

        /**
         * Combines value into the current metrics field by field, as described at the message's
         * mergeMetrics.
         */
        public Builder mergeMetrics(Metrics value) {
            copyOnWrite();
            ((MetricsRequest) this.instance).mergeMetrics(value);
            return this;
        }

        /**
         * Sets the field back to null, so hasMetrics turns false and getMetrics returns the
         * default instance.
         */
        public Builder clearMetrics() {
            copyOnWrite();
            ((MetricsRequest) this.instance).clearMetrics();
            return this;
        }

        /**
         * This is the only way to tell an explicitly set empty Metrics from no Metrics, since
         * getMetrics returns an empty-looking value in both cases.
         */
        public boolean hasMetrics() {
            return ((MetricsRequest) this.instance).hasMetrics();
        }

        @Deprecated
        public String getRequestIdStr() {
            return ((MetricsRequest) this.instance).getRequestIdStr();
        }

        @Deprecated
        public ByteString getRequestIdStrBytes() {
            return ((MetricsRequest) this.instance).getRequestIdStrBytes();
        }

        /**
         * Stores the string for field 4. It is still written by writeTo whenever it is non-empty,
         * deprecated or not.
         */
        @Deprecated
        public Builder setRequestIdStr(String value) {
            copyOnWrite();
            ((MetricsRequest) this.instance).setRequestIdStr(value);
            return this;
        }

        /**
         * Same UTF-8 rule as setConversationIdBytes: invalid bytes are rejected before the field
         * changes.
         */
        @Deprecated
        public Builder setRequestIdStrBytes(ByteString value) {
            copyOnWrite();
            ((MetricsRequest) this.instance).setRequestIdStrBytes(value);
            return this;
        }

        @Deprecated
        public Builder clearRequestIdStr() {
            copyOnWrite();
            ((MetricsRequest) this.instance).clearRequestIdStr();
            return this;
        }
    }

    /**
     * Timing record. Field 1 is a uint64 start time. Fields 2–8 and 10–13 each hold at most one
     * TimeRange, and fields 9 and 14 are repeated TimeRange lists. Single ranges stay null until
     * set. The lists start as the shared empty list and are copied before their first change.
     */
    public static final class Metrics extends GeneratedMessageLite<Metrics, Metrics.Builder> implements MetricsOrBuilder {
        /**
         * Numbers run from 1 to 14 with no gaps. Every one fits in a single-byte tag, because
         * (14<<3)|2 = 114 is below 128.
         */
        public static final int APPCONTEXT_FIELD_NUMBER = 7;
        public static final int ASRFIRSTAUDIODATATOFIRSTPARTIAL_FIELD_NUMBER = 5;
        public static final int ASRLASTAUDIODATATOFINAL_FIELD_NUMBER = 6;
        public static final int AUDIODATASEND_FIELD_NUMBER = 4;
        public static final int AUDIOINIT_FIELD_NUMBER = 3;
        public static final int CLIENTFUNCTIONCALLS_FIELD_NUMBER = 9;
        public static final int CONNECTION_FIELD_NUMBER = 2;
        /**
         * Frozen in this class's static block. getConnection and the other getters return
         * TimeRange's own default, not this one.
         */
        private static final Metrics DEFAULT_INSTANCE = new Metrics();
        /**
         * Built lazily with the same double-checked locking as the outer PARSER.
         */
        private static volatile Parser<Metrics> PARSER = null;
        public static final int REQUESTSTARTTIMEEPOCHMS_FIELD_NUMBER = 1;
        public static final int REQUESTTOFIRSTPLATFORMEVENT_FIELD_NUMBER = 8;
        public static final int TTSRECEIVE_FIELD_NUMBER = 14;
        public static final int WEBVIEWINIT_FIELD_NUMBER = 10;
        public static final int WEBVIEWLASTEVENTTOONREADY_FIELD_NUMBER = 13;
        public static final int WEBVIEWLOAD_FIELD_NUMBER = 11;
        public static final int WEBVIEWSENDEVENTS_FIELD_NUMBER = 12;
        private int bitField0_;
        /**
         * Zero means absent. writeTo and VISIT both treat a zero value as not set.
         */
        private long requestStartTimeEpochMs_;
        /**
         * Each single TimeRange field from here on is null until set, and each has its own
         * has-method that tests for null.
         */
        private TimeRange connection_;
        private TimeRange audioInit_;
        private TimeRange audioDataSend_;
        private TimeRange asrFirstAudioDataToFirstPartial_;
        private TimeRange asrLastAudioDataToFinal_;
        private TimeRange appContext_;
        private TimeRange requestToFirstPlatformEvent_;
        /**
         * Starts as the library's shared empty list, which cannot be modified. The ensure-mutable
         * helper swaps in a private copy before the first add, set or remove.
         */
        private Internal.ProtobufList<TimeRange> clientFunctionCalls_ = emptyProtobufList();
        private TimeRange webviewInit_;
        private TimeRange webviewLoad_;
        private TimeRange webviewSendEvents_;
        private TimeRange webviewLastEventToOnReady_;
        /**
         * Handled in the same way as clientFunctionCalls_, but written under field 14.
         */
        private Internal.ProtobufList<TimeRange> ttsReceive_ = emptyProtobufList();

        /**
         * Builder for Metrics. Each changing method runs copyOnWrite, then forwards to the private
         * Metrics method of the same name. The list getters hand out read-only views.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Metrics, Metrics.Builder> implements MetricsOrBuilder {
            private Builder() {
                // Starts from Metrics' frozen default, which copyOnWrite replaces with a private
                // copy before the first change.
                super(Metrics.DEFAULT_INSTANCE);
            }

            public long getRequestStartTimeEpochMs() {
                return ((Metrics) this.instance).getRequestStartTimeEpochMs();
            }

            /**
             * Zero is allowed but counts as unset, so writeTo leaves field 1 out.
             */
            public Metrics.Builder setRequestStartTimeEpochMs(long value) {
                copyOnWrite();
                ((Metrics) this.instance).setRequestStartTimeEpochMs(value);
                return this;
            }

            public Metrics.Builder clearRequestStartTimeEpochMs() {
                copyOnWrite();
                ((Metrics) this.instance).clearRequestStartTimeEpochMs();
                return this;
            }

            public TimeRange getConnection() {
                return ((Metrics) this.instance).getConnection();
            }

            /**
             * Throws NullPointerException on null, after copyOnWrite has already run.
             */
            public Metrics.Builder setConnection(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).setConnection(value);
                return this;
            }

            /**
             * Snapshots the argument with build(). Later edits to that builder are not seen here.
             */
            public Metrics.Builder setConnection(TimeRange.Builder builderForValue) {
                copyOnWrite();
                ((Metrics) this.instance).setConnection(builderForValue);
                return this;
            }

            /**
             * Merges field by field. See mergeConnection on Metrics for a worked example.
             */
            public Metrics.Builder mergeConnection(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).mergeConnection(value);
                return this;
            }

            /**
             * After this call hasConnection is false and field 2 is no longer written.
             */
            public Metrics.Builder clearConnection() {
                copyOnWrite();
                ((Metrics) this.instance).clearConnection();
                return this;
            }

            /**
             * True even when the stored range is all zeros. Such a range is still written as a
             * two-byte empty entry.
             */
            public boolean hasConnection() {
                return ((Metrics) this.instance).hasConnection();
            }

            public TimeRange getAudioInit() {
                return ((Metrics) this.instance).getAudioInit();
            }

            public Metrics.Builder setAudioInit(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).setAudioInit(value);
                return this;
            }

            public Metrics.Builder setAudioInit(TimeRange.Builder builderForValue) {
                copyOnWrite();
                ((Metrics) this.instance).setAudioInit(builderForValue);
                return this;
            }

            public Metrics.Builder mergeAudioInit(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).mergeAudioInit(value);
                return this;
            }

            public Metrics.Builder clearAudioInit() {
                copyOnWrite();
                ((Metrics) this.instance).clearAudioInit();
                return this;
            }

            public boolean hasAudioInit() {
                return ((Metrics) this.instance).hasAudioInit();
            }

            public TimeRange getAudioDataSend() {
                return ((Metrics) this.instance).getAudioDataSend();
            }

            public Metrics.Builder setAudioDataSend(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).setAudioDataSend(value);
                return this;
            }

            public Metrics.Builder setAudioDataSend(TimeRange.Builder builderForValue) {
                copyOnWrite();
                ((Metrics) this.instance).setAudioDataSend(builderForValue);
                return this;
            }

            public Metrics.Builder mergeAudioDataSend(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).mergeAudioDataSend(value);
                return this;
            }

            public Metrics.Builder clearAudioDataSend() {
                copyOnWrite();
                ((Metrics) this.instance).clearAudioDataSend();
                return this;
            }

            public boolean hasAudioDataSend() {
                return ((Metrics) this.instance).hasAudioDataSend();
            }

            public TimeRange getAsrFirstAudioDataToFirstPartial() {
                return ((Metrics) this.instance).getAsrFirstAudioDataToFirstPartial();
            }

            public Metrics.Builder setAsrFirstAudioDataToFirstPartial(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).setAsrFirstAudioDataToFirstPartial(value);
                return this;
            }

            public Metrics.Builder setAsrFirstAudioDataToFirstPartial(TimeRange.Builder builderForValue) {
                copyOnWrite();
                ((Metrics) this.instance).setAsrFirstAudioDataToFirstPartial(builderForValue);
                return this;
            }

            public Metrics.Builder mergeAsrFirstAudioDataToFirstPartial(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).mergeAsrFirstAudioDataToFirstPartial(value);
                return this;
            }

            public Metrics.Builder clearAsrFirstAudioDataToFirstPartial() {
                copyOnWrite();
                ((Metrics) this.instance).clearAsrFirstAudioDataToFirstPartial();
                return this;
            }

            public boolean hasAsrFirstAudioDataToFirstPartial() {
                return ((Metrics) this.instance).hasAsrFirstAudioDataToFirstPartial();
            }

            public TimeRange getAsrLastAudioDataToFinal() {
                return ((Metrics) this.instance).getAsrLastAudioDataToFinal();
            }

            public Metrics.Builder setAsrLastAudioDataToFinal(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).setAsrLastAudioDataToFinal(value);
                return this;
            }

            public Metrics.Builder setAsrLastAudioDataToFinal(TimeRange.Builder builderForValue) {
                copyOnWrite();
                ((Metrics) this.instance).setAsrLastAudioDataToFinal(builderForValue);
                return this;
            }

            public Metrics.Builder mergeAsrLastAudioDataToFinal(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).mergeAsrLastAudioDataToFinal(value);
                return this;
            }

            public Metrics.Builder clearAsrLastAudioDataToFinal() {
                copyOnWrite();
                ((Metrics) this.instance).clearAsrLastAudioDataToFinal();
                return this;
            }

            public boolean hasAsrLastAudioDataToFinal() {
                return ((Metrics) this.instance).hasAsrLastAudioDataToFinal();
            }

            public TimeRange getAppContext() {
                return ((Metrics) this.instance).getAppContext();
            }

            public Metrics.Builder setAppContext(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).setAppContext(value);
                return this;
            }

            public Metrics.Builder setAppContext(TimeRange.Builder builderForValue) {
                copyOnWrite();
                ((Metrics) this.instance).setAppContext(builderForValue);
                return this;
            }

            public Metrics.Builder mergeAppContext(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).mergeAppContext(value);
                return this;
            }

            public Metrics.Builder clearAppContext() {
                copyOnWrite();
                ((Metrics) this.instance).clearAppContext();
                return this;
            }

            public boolean hasAppContext() {
                return ((Metrics) this.instance).hasAppContext();
            }

            public TimeRange getRequestToFirstPlatformEvent() {
                return ((Metrics) this.instance).getRequestToFirstPlatformEvent();
            }

            public Metrics.Builder setRequestToFirstPlatformEvent(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).setRequestToFirstPlatformEvent(value);
                return this;
            }

            public Metrics.Builder setRequestToFirstPlatformEvent(TimeRange.Builder builderForValue) {
                copyOnWrite();
                ((Metrics) this.instance).setRequestToFirstPlatformEvent(builderForValue);
                return this;
            }

            public Metrics.Builder mergeRequestToFirstPlatformEvent(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).mergeRequestToFirstPlatformEvent(value);
                return this;
            }

            public Metrics.Builder clearRequestToFirstPlatformEvent() {
                copyOnWrite();
                ((Metrics) this.instance).clearRequestToFirstPlatformEvent();
                return this;
            }

            public boolean hasRequestToFirstPlatformEvent() {
                return ((Metrics) this.instance).hasRequestToFirstPlatformEvent();
            }

            /**
             * Wraps the list so callers cannot edit it directly. An edit would bypass copyOnWrite
             * and could change a message already returned by build().
             */
            public List<TimeRange> getClientFunctionCallsList() {
                return Collections.unmodifiableList(((Metrics) this.instance).getClientFunctionCallsList());
            }

            public int getClientFunctionCallsCount() {
                return ((Metrics) this.instance).getClientFunctionCallsCount();
            }

            /**
             * Throws IndexOutOfBoundsException unless 0 <= index < getClientFunctionCallsCount().
             */
            public TimeRange getClientFunctionCalls(int index) {
                return ((Metrics) this.instance).getClientFunctionCalls(index);
            }

            /**
             * Replaces an existing element only. The index must already exist, and null throws
             * NullPointerException.
             */
            public Metrics.Builder setClientFunctionCalls(int index, TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).setClientFunctionCalls(index, value);
                return this;
            }

            public Metrics.Builder setClientFunctionCalls(int index, TimeRange.Builder builderForValue) {
                copyOnWrite();
                ((Metrics) this.instance).setClientFunctionCalls(index, builderForValue);
                return this;
            }

            /**
             * Appends at the end of the list. Element order is kept and written in the same order.
             */
            public Metrics.Builder addClientFunctionCalls(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).addClientFunctionCalls(value);
                return this;
            }

            /**
             * Inserts before the given position, so index may equal the count to append. Later
             * elements shift up by one.
             */
            public Metrics.Builder addClientFunctionCalls(int index, TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).addClientFunctionCalls(index, value);
                return this;
            }

            public Metrics.Builder addClientFunctionCalls(TimeRange.Builder builderForValue) {
                copyOnWrite();
                ((Metrics) this.instance).addClientFunctionCalls(builderForValue);
                return this;
            }

            public Metrics.Builder addClientFunctionCalls(int index, TimeRange.Builder builderForValue) {
                copyOnWrite();
                ((Metrics) this.instance).addClientFunctionCalls(index, builderForValue);
                return this;
            }

            /**
             * Appends every element of values after the existing ones.
             */
            public Metrics.Builder addAllClientFunctionCalls(Iterable<? extends TimeRange> values) {
                copyOnWrite();
                ((Metrics) this.instance).addAllClientFunctionCalls(values);
                return this;
            }

            /**
             * Replaces the list with the shared empty list instead of emptying the current one in
             * place.
             */
            public Metrics.Builder clearClientFunctionCalls() {
                copyOnWrite();
                ((Metrics) this.instance).clearClientFunctionCalls();
                return this;
            }

            /**
             * Removes one element and shifts later elements down. For example, removing index 0
             * from [a, b, c] leaves [b, c].
             */
            public Metrics.Builder removeClientFunctionCalls(int index) {
                copyOnWrite();
                ((Metrics) this.instance).removeClientFunctionCalls(index);
                return this;
            }

            public TimeRange getWebviewInit() {
                return ((Metrics) this.instance).getWebviewInit();
            }

            public Metrics.Builder setWebviewInit(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).setWebviewInit(value);
                return this;
            }

            public Metrics.Builder setWebviewInit(TimeRange.Builder builderForValue) {
                copyOnWrite();
                ((Metrics) this.instance).setWebviewInit(builderForValue);
                return this;
            }

            public Metrics.Builder mergeWebviewInit(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).mergeWebviewInit(value);
                return this;
            }

            public Metrics.Builder clearWebviewInit() {
                copyOnWrite();
                ((Metrics) this.instance).clearWebviewInit();
                return this;
            }

            public boolean hasWebviewInit() {
                return ((Metrics) this.instance).hasWebviewInit();
            }

            public TimeRange getWebviewLoad() {
                return ((Metrics) this.instance).getWebviewLoad();
            }

            public Metrics.Builder setWebviewLoad(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).setWebviewLoad(value);
                return this;
            }

            public Metrics.Builder setWebviewLoad(TimeRange.Builder builderForValue) {
                copyOnWrite();
                ((Metrics) this.instance).setWebviewLoad(builderForValue);
                return this;
            }

            public Metrics.Builder mergeWebviewLoad(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).mergeWebviewLoad(value);
                return this;
            }

            public Metrics.Builder clearWebviewLoad() {
                copyOnWrite();
                ((Metrics) this.instance).clearWebviewLoad();
                return this;
            }

            public boolean hasWebviewLoad() {
                return ((Metrics) this.instance).hasWebviewLoad();
            }

            public TimeRange getWebviewSendEvents() {
                return ((Metrics) this.instance).getWebviewSendEvents();
            }

            public Metrics.Builder setWebviewSendEvents(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).setWebviewSendEvents(value);
                return this;
            }

            public Metrics.Builder setWebviewSendEvents(TimeRange.Builder builderForValue) {
                copyOnWrite();
                ((Metrics) this.instance).setWebviewSendEvents(builderForValue);
                return this;
            }

            public Metrics.Builder mergeWebviewSendEvents(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).mergeWebviewSendEvents(value);
                return this;
            }

            public Metrics.Builder clearWebviewSendEvents() {
                copyOnWrite();
                ((Metrics) this.instance).clearWebviewSendEvents();
                return this;
            }

            public boolean hasWebviewSendEvents() {
                return ((Metrics) this.instance).hasWebviewSendEvents();
            }

            public TimeRange getWebviewLastEventToOnReady() {
                return ((Metrics) this.instance).getWebviewLastEventToOnReady();
            }

            public Metrics.Builder setWebviewLastEventToOnReady(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).setWebviewLastEventToOnReady(value);
                return this;
            }

            public Metrics.Builder setWebviewLastEventToOnReady(TimeRange.Builder builderForValue) {
                copyOnWrite();
                ((Metrics) this.instance).setWebviewLastEventToOnReady(builderForValue);
                return this;
            }

            public Metrics.Builder mergeWebviewLastEventToOnReady(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).mergeWebviewLastEventToOnReady(value);
                return this;
            }

            public Metrics.Builder clearWebviewLastEventToOnReady() {
                copyOnWrite();
                ((Metrics) this.instance).clearWebviewLastEventToOnReady();
                return this;
            }

            public boolean hasWebviewLastEventToOnReady() {
                return ((Metrics) this.instance).hasWebviewLastEventToOnReady();
            }

            /**
             * Read-only view for the same reason as getClientFunctionCallsList.
             */
            public List<TimeRange> getTtsReceiveList() {
                return Collections.unmodifiableList(((Metrics) this.instance).getTtsReceiveList());
            }

            public int getTtsReceiveCount() {
                return ((Metrics) this.instance).getTtsReceiveCount();
            }

            public TimeRange getTtsReceive(int index) {
                return ((Metrics) this.instance).getTtsReceive(index);
            }

            /**
             * Same index and null rules as setClientFunctionCalls, applied to the field-14 list.
             */
            public Metrics.Builder setTtsReceive(int index, TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).setTtsReceive(index, value);
                return this;
            }

            public Metrics.Builder setTtsReceive(int index, TimeRange.Builder builderForValue) {
                copyOnWrite();
                ((Metrics) this.instance).setTtsReceive(index, builderForValue);
                return this;
            }

            public Metrics.Builder addTtsReceive(TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).addTtsReceive(value);
                return this;
            }

            /**
             * The index may range from 0 up to and including the current count.
             */
            public Metrics.Builder addTtsReceive(int index, TimeRange value) {
                copyOnWrite();
                ((Metrics) this.instance).addTtsReceive(index, value);
                return this;
            }

            public Metrics.Builder addTtsReceive(TimeRange.Builder builderForValue) {
                copyOnWrite();
                ((Metrics) this.instance).addTtsReceive(builderForValue);
                return this;
            }

            public Metrics.Builder addTtsReceive(int index, TimeRange.Builder builderForValue) {
                copyOnWrite();
                ((Metrics) this.instance).addTtsReceive(index, builderForValue);
                return this;
            }

            public Metrics.Builder addAllTtsReceive(Iterable<? extends TimeRange> values) {
                copyOnWrite();
                ((Metrics) this.instance).addAllTtsReceive(values);
                return this;
            }

            /**
             * Swaps in the shared empty list, which is copied again before the next add.
             */
            public Metrics.Builder clearTtsReceive() {
                copyOnWrite();
                ((Metrics) this.instance).clearTtsReceive();
                return this;
            }

            public Metrics.Builder removeTtsReceive(int index) {
                copyOnWrite();
                ((Metrics) this.instance).removeTtsReceive(index);
                return this;
            }
        }

        /**
         * Three scalar fields: start offset (field 1, uint32), duration (field 2, uint32) and an
         * incomplete flag (field 3, bool). Zero and false are not written, so a default TimeRange
         * encodes to zero bytes and parses back equal to the default.
         */
        public static final class TimeRange extends GeneratedMessageLite<TimeRange, TimeRange.Builder> implements TimeRangeOrBuilder {
            public static final int DURATIONMS_FIELD_NUMBER = 2;
            public static final int INCOMPLETE_FIELD_NUMBER = 3;
            private static final TimeRange DEFAULT_INSTANCE = new TimeRange();
            private static volatile Parser<TimeRange> PARSER = null;
            public static final int STARTTIMEMS_FIELD_NUMBER = 1;
            /**
             * Held as a signed int but encoded as uint32. A negative value is written as a
             * five-byte varint and reads back to the same bits.
             */
            private int durationMs_;
            /**
             * False means unset. A true value from any merged source stays true, as traced in
             * VISIT below.
             */
            private boolean incomplete_;
            private int startTimeMs_;

            /**
             * Builder for TimeRange. It follows the same copyOnWrite pattern as the outer
             * builders.
             */
            public static final class Builder extends GeneratedMessageLite.Builder<TimeRange, TimeRange.Builder> implements TimeRangeOrBuilder {
                private Builder() {
                    super(TimeRange.DEFAULT_INSTANCE);
                }

                public int getStartTimeMs() {
                    return ((TimeRange) this.instance).getStartTimeMs();
                }

                /**
                 * Any int is accepted. Zero makes field 1 absent from the encoding.
                 */
                public TimeRange.Builder setStartTimeMs(int value) {
                    copyOnWrite();
                    ((TimeRange) this.instance).setStartTimeMs(value);
                    return this;
                }

                public TimeRange.Builder clearStartTimeMs() {
                    copyOnWrite();
                    ((TimeRange) this.instance).clearStartTimeMs();
                    return this;
                }

                public int getDurationMs() {
                    return ((TimeRange) this.instance).getDurationMs();
                }

                public TimeRange.Builder setDurationMs(int value) {
                    copyOnWrite();
                    ((TimeRange) this.instance).setDurationMs(value);
                    return this;
                }

                public TimeRange.Builder clearDurationMs() {
                    copyOnWrite();
                    ((TimeRange) this.instance).clearDurationMs();
                    return this;
                }

                public boolean getIncomplete() {
                    return ((TimeRange) this.instance).getIncomplete();
                }

                /**
                 * Setting false makes this field indistinguishable from never having set it.
                 */
                public TimeRange.Builder setIncomplete(boolean value) {
                    copyOnWrite();
                    ((TimeRange) this.instance).setIncomplete(value);
                    return this;
                }

                public TimeRange.Builder clearIncomplete() {
                    copyOnWrite();
                    ((TimeRange) this.instance).clearIncomplete();
                    return this;
                }
            }

            /**
             * Private, so instances come only from the default, from parsing, or from a builder.
             */
            private TimeRange() {
            }

            public int getStartTimeMs() {
                return this.startTimeMs_;
            }

            /**
             * Private, so only the nested Builder can change a TimeRange.
             */
            private void setStartTimeMs(int value) {
                this.startTimeMs_ = value;
            }

            private void clearStartTimeMs() {
                this.startTimeMs_ = 0;
            }

            public int getDurationMs() {
                return this.durationMs_;
            }

            private void setDurationMs(int value) {
                this.durationMs_ = value;
            }

            private void clearDurationMs() {
                this.durationMs_ = 0;
            }

            public boolean getIncomplete() {
                return this.incomplete_;
            }

            private void setIncomplete(boolean value) {
                this.incomplete_ = value;
            }

            private void clearIncomplete() {
                this.incomplete_ = false;
            }

            /**
             * Writes fields in ascending number order and skips defaults. For startTimeMs=300,
             * durationMs=0, incomplete=true, it writes tag 8 with the two-byte varint for 300,
             * then tag 24 with 1, for 5 bytes in total.
             */
            public void writeTo(CodedOutputStream output) throws IOException {
                if (this.startTimeMs_ != 0) {
                    output.writeUInt32(1, this.startTimeMs_);
                }
                if (this.durationMs_ != 0) {
                    output.writeUInt32(2, this.durationMs_);
                }
                if (this.incomplete_) {
                    output.writeBool(3, this.incomplete_);
                }
            }

            /**
             * The first call stores the total in memoizedSerializedSize (-1 means not yet
             * computed), and later calls return the stored value. Fields must therefore not change
             * after the size has been computed.
             */
            public int getSerializedSize() {
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if (this.startTimeMs_ != 0) {
                    size = 0 + CodedOutputStream.computeUInt32Size(1, this.startTimeMs_);
                }
                if (this.durationMs_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(2, this.durationMs_);
                }
                if (this.incomplete_) {
                    size += CodedOutputStream.computeBoolSize(3, this.incomplete_);
                }
                this.memoizedSerializedSize = size;
                return size;
            }

            /**
             * Each parseFrom overload parses from the frozen default, creating a fresh instance
             * and merging the input into it. Bad bytes throw InvalidProtocolBufferException.
             */
            public static TimeRange parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }

            public static TimeRange parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static TimeRange parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }

            public static TimeRange parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static TimeRange parseFrom(InputStream input) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }

            public static TimeRange parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Reads a varint length prefix and then that many bytes, so several TimeRanges written
             * back to back can be read one by one.
             */
            public static TimeRange parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static TimeRange parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static TimeRange parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }

            public static TimeRange parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Starts from the default instance through toBuilder, which dispatches to NEW_BUILDER.
             */
            public static TimeRange.Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * The prototype is merged into a fresh builder. Its non-default fields are copied in,
             * and it is not changed itself.
             */
            public static TimeRange.Builder newBuilder(TimeRange prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Single dispatch point that the base library calls for instance creation,
             * initialization checks, merging, equality, parsing and freezing. Each case must
             * return what the library expects for that operation.
             */
            @Override
            protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new TimeRange();
                    // TimeRange has no required fields, so a non-null answer is returned for any
                    // instance.
                    case IS_INITIALIZED:
                        return DEFAULT_INSTANCE;
                    // The visitor decides the result. For a merge it keeps this side's value
                    // unless the other side's value is set, and for equality it compares the two
                    // sides.
                    case VISIT:
                        Visitor visitor = (Visitor) arg0;
                        TimeRange other = (TimeRange) arg1;
                        // An int counts as set only when non-zero. Merging {start 100, duration
                        // 50} with {duration 70} gives {start 100, duration 70}.
                        this.startTimeMs_ = visitor.visitInt(this.startTimeMs_ != 0, this.startTimeMs_, other.startTimeMs_ != 0, other.startTimeMs_);
                        this.durationMs_ = visitor.visitInt(this.durationMs_ != 0, this.durationMs_, other.durationMs_ != 0, other.durationMs_);
                        // The flag itself serves as the set marker. Merging false with true gives
                        // true, and merging true with false still gives true.
                        this.incomplete_ = visitor.visitBoolean(this.incomplete_, this.incomplete_, other.incomplete_, other.incomplete_);
                        return this;
                    // Reads tags until tag 0 marks the end of input. A later occurrence of a field
                    // overwrites an earlier one, so tag 8 read twice with 5 then 7 leaves
                    // startTimeMs_ at 7.
                    case MERGE_FROM_STREAM:
                        CodedInputStream input = (CodedInputStream) arg0;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    // Tag 8 is field 1 with varint wire type 0 (1<<3|0). Tag 16
                                    // and tag 24 below are fields 2 and 3.
                                    case 8:
                                        this.startTimeMs_ = input.readUInt32();
                                        break;
                                    case 16:
                                        this.durationMs_ = input.readUInt32();
                                        break;
                                    case 24:
                                        this.incomplete_ = input.readBool();
                                        break;
                                    // Unknown fields are skipped and not kept. skipField returns
                                    // false on an end-group tag, which also ends the loop.
                                    default:
                                        if (input.skipField(tag)) {
                                            break;
                                        }
                                        done = true;
                                        break;
                                }
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e2) {
                                // Plain I/O failures are turned into
                                // InvalidProtocolBufferException with the same message, so callers
                                // see a single exception type.
                                throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                            }
                        }
                    // After the loop, control falls through to here and returns DEFAULT_INSTANCE
                    // at the end of the method.
                    case GET_DEFAULT_INSTANCE:
                        break;
                    case NEW_BUILDER:
                        return new Builder();
                    // Nothing to freeze, since TimeRange holds only scalars.
                    case MAKE_IMMUTABLE:
                        return null;
                    // Double-checked locking creates exactly one parser per class. The second null
                    // check inside the lock stops two threads from each building one.
                    case GET_PARSER:
                        if (PARSER == null) {
                            synchronized (TimeRange.class) {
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

            static {
                // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in
                // textual order. This freezes the shared default before any caller can reach it.
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static TimeRange getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Returns the lazily created parser through the GET_PARSER case.
             */
            public static Parser<TimeRange> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        /**
         * Read-only view shared by TimeRange and its Builder, so code can accept either one.
         */
        public interface TimeRangeOrBuilder extends MessageLiteOrBuilder {
            int getDurationMs();

            boolean getIncomplete();

            int getStartTimeMs();
        }

        /**
         * Private. Instances come from the default, a parser or a builder.
         */
        private Metrics() {
        }

        public long getRequestStartTimeEpochMs() {
            return this.requestStartTimeEpochMs_;
        }

        /**
         * Reachable only from the nested Builder after copyOnWrite.
         */
        private void setRequestStartTimeEpochMs(long value) {
            this.requestStartTimeEpochMs_ = value;
        }

        private void clearRequestStartTimeEpochMs() {
            this.requestStartTimeEpochMs_ = 0;
        }

        /**
         * Substitutes TimeRange's default for an unset field, so callers can read durations
         * without null checks. hasConnection tells the two apart.
         */
        public TimeRange getConnection() {
            return this.connection_ == null ? TimeRange.getDefaultInstance() : this.connection_;
        }

        /**
         * Written as field 2, tag 18 (2<<3|2). Null is rejected with NullPointerException and the
         * field is left unchanged.
         */
        private void setConnection(TimeRange value) {
            if (value != null) {
                this.connection_ = value;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * A null builder throws NullPointerException when build() is called on it.
         */
        private void setConnection(TimeRange.Builder builderForValue) {
            this.connection_ = builderForValue.build();
        }

        /**
         * If nothing real is stored yet, value is stored directly. Otherwise the current range is
         * copied into a builder and value's set fields override it. For example, {start 10} merged
         * with {duration 5} gives {start 10, duration 5}.
         */
        private void mergeConnection(TimeRange value) {
            if (this.connection_ == null || this.connection_ == TimeRange.getDefaultInstance()) {
                this.connection_ = value;
            } else {
                this.connection_ = TimeRange.newBuilder(this.connection_).mergeFrom(value).buildPartial();
            }
        }

        /**
         * Null again, so writeTo skips field 2 and getConnection falls back to the default.
         */
        private void clearConnection() {
            this.connection_ = null;
        }

        /**
         * True for any stored range, even one whose fields are all zero.
         */
        public boolean hasConnection() {
            return this.connection_ != null;
        }

        public TimeRange getAudioInit() {
            return this.audioInit_ == null ? TimeRange.getDefaultInstance() : this.audioInit_;
        }

        /**
         * Stored as field 3. It arrives as tag 26 (3<<3|2) when parsed.
         */
        private void setAudioInit(TimeRange value) {
            if (value != null) {
                this.audioInit_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setAudioInit(TimeRange.Builder builderForValue) {
            this.audioInit_ = builderForValue.build();
        }

        /**
         * Same merge rule as mergeConnection. The identity check on the default instance only
         * skips a needless copy.
         */
        private void mergeAudioInit(TimeRange value) {
            if (this.audioInit_ == null || this.audioInit_ == TimeRange.getDefaultInstance()) {
                this.audioInit_ = value;
            } else {
                this.audioInit_ = TimeRange.newBuilder(this.audioInit_).mergeFrom(value).buildPartial();
            }
        }

        private void clearAudioInit() {
            this.audioInit_ = null;
        }

        public boolean hasAudioInit() {
            return this.audioInit_ != null;
        }

        public TimeRange getAudioDataSend() {
            return this.audioDataSend_ == null ? TimeRange.getDefaultInstance() : this.audioDataSend_;
        }

        /**
         * Stored as field 4, tag 34 (4<<3|2). Null throws NullPointerException.
         */
        private void setAudioDataSend(TimeRange value) {
            if (value != null) {
                this.audioDataSend_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setAudioDataSend(TimeRange.Builder builderForValue) {
            this.audioDataSend_ = builderForValue.build();
        }

        private void mergeAudioDataSend(TimeRange value) {
            if (this.audioDataSend_ == null || this.audioDataSend_ == TimeRange.getDefaultInstance()) {
                this.audioDataSend_ = value;
            } else {
                this.audioDataSend_ = TimeRange.newBuilder(this.audioDataSend_).mergeFrom(value).buildPartial();
            }
        }

        private void clearAudioDataSend() {
            this.audioDataSend_ = null;
        }

        public boolean hasAudioDataSend() {
            return this.audioDataSend_ != null;
        }

        public TimeRange getAsrFirstAudioDataToFirstPartial() {
            return this.asrFirstAudioDataToFirstPartial_ == null ? TimeRange.getDefaultInstance() : this.asrFirstAudioDataToFirstPartial_;
        }

        /**
         * Stored as field 5, tag 42 (5<<3|2).
         */
        private void setAsrFirstAudioDataToFirstPartial(TimeRange value) {
            if (value != null) {
                this.asrFirstAudioDataToFirstPartial_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setAsrFirstAudioDataToFirstPartial(TimeRange.Builder builderForValue) {
            this.asrFirstAudioDataToFirstPartial_ = builderForValue.build();
        }

        /**
         * If an existing range is present, its non-zero ints and a true flag survive unless value
         * sets them.
         */
        private void mergeAsrFirstAudioDataToFirstPartial(TimeRange value) {
            if (this.asrFirstAudioDataToFirstPartial_ == null || this.asrFirstAudioDataToFirstPartial_ == TimeRange.getDefaultInstance()) {
                this.asrFirstAudioDataToFirstPartial_ = value;
            } else {
                this.asrFirstAudioDataToFirstPartial_ = TimeRange.newBuilder(this.asrFirstAudioDataToFirstPartial_).mergeFrom(value).buildPartial();
            }
        }

        private void clearAsrFirstAudioDataToFirstPartial() {
            this.asrFirstAudioDataToFirstPartial_ = null;
        }

        public boolean hasAsrFirstAudioDataToFirstPartial() {
            return this.asrFirstAudioDataToFirstPartial_ != null;
        }

        public TimeRange getAsrLastAudioDataToFinal() {
            return this.asrLastAudioDataToFinal_ == null ? TimeRange.getDefaultInstance() : this.asrLastAudioDataToFinal_;
        }

        /**
         * Stored as field 6, tag 50 (6<<3|2).
         */
        private void setAsrLastAudioDataToFinal(TimeRange value) {
            if (value != null) {
                this.asrLastAudioDataToFinal_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setAsrLastAudioDataToFinal(TimeRange.Builder builderForValue) {
            this.asrLastAudioDataToFinal_ = builderForValue.build();
        }

        private void mergeAsrLastAudioDataToFinal(TimeRange value) {
            if (this.asrLastAudioDataToFinal_ == null || this.asrLastAudioDataToFinal_ == TimeRange.getDefaultInstance()) {
                this.asrLastAudioDataToFinal_ = value;
            } else {
                this.asrLastAudioDataToFinal_ = TimeRange.newBuilder(this.asrLastAudioDataToFinal_).mergeFrom(value).buildPartial();
            }
        }

        private void clearAsrLastAudioDataToFinal() {
            this.asrLastAudioDataToFinal_ = null;
        }

        public boolean hasAsrLastAudioDataToFinal() {
            return this.asrLastAudioDataToFinal_ != null;
        }

        public TimeRange getAppContext() {
            return this.appContext_ == null ? TimeRange.getDefaultInstance() : this.appContext_;
        }

        /**
         * Stored as field 7, tag 58 (7<<3|2).
         */
        private void setAppContext(TimeRange value) {
            if (value != null) {
                this.appContext_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setAppContext(TimeRange.Builder builderForValue) {
            this.appContext_ = builderForValue.build();
        }

        private void mergeAppContext(TimeRange value) {
            if (this.appContext_ == null || this.appContext_ == TimeRange.getDefaultInstance()) {
                this.appContext_ = value;
            } else {
                this.appContext_ = TimeRange.newBuilder(this.appContext_).mergeFrom(value).buildPartial();
            }
        }

        private void clearAppContext() {
            this.appContext_ = null;
        }

        public boolean hasAppContext() {
            return this.appContext_ != null;
        }

        public TimeRange getRequestToFirstPlatformEvent() {
            return this.requestToFirstPlatformEvent_ == null ? TimeRange.getDefaultInstance() : this.requestToFirstPlatformEvent_;
        }

        /**
         * Stored as field 8, tag 66 (8<<3|2). This is the last single field written before the
         * repeated field 9.
         */
        private void setRequestToFirstPlatformEvent(TimeRange value) {
            if (value != null) {
                this.requestToFirstPlatformEvent_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setRequestToFirstPlatformEvent(TimeRange.Builder builderForValue) {
            this.requestToFirstPlatformEvent_ = builderForValue.build();
        }

        private void mergeRequestToFirstPlatformEvent(TimeRange value) {
            if (this.requestToFirstPlatformEvent_ == null || this.requestToFirstPlatformEvent_ == TimeRange.getDefaultInstance()) {
                this.requestToFirstPlatformEvent_ = value;
            } else {
                this.requestToFirstPlatformEvent_ = TimeRange.newBuilder(this.requestToFirstPlatformEvent_).mergeFrom(value).buildPartial();
            }
        }

        private void clearRequestToFirstPlatformEvent() {
            this.requestToFirstPlatformEvent_ = null;
        }

        public boolean hasRequestToFirstPlatformEvent() {
            return this.requestToFirstPlatformEvent_ != null;
        }

        /**
         * Returns the internal list itself. Once the message is frozen by MAKE_IMMUTABLE, attempts
         * to modify it throw UnsupportedOperationException.
         */
        public List<TimeRange> getClientFunctionCallsList() {
            return this.clientFunctionCalls_;
        }

        public List<? extends TimeRangeOrBuilder> getClientFunctionCallsOrBuilderList() {
            return this.clientFunctionCalls_;
        }

        /**
         * Zero for a new message, because the field starts as the shared empty list.
         */
        public int getClientFunctionCallsCount() {
            return this.clientFunctionCalls_.size();
        }

        public TimeRange getClientFunctionCalls(int index) {
            return this.clientFunctionCalls_.get(index);
        }

        public TimeRangeOrBuilder getClientFunctionCallsOrBuilder(int index) {
            return this.clientFunctionCalls_.get(index);
        }

        /**
         * Copies the list only when it cannot be modified, such as the shared empty list or a
         * frozen one. Later changes then go to the copy, and other holders of the old list are
         * unaffected.
         */
        private void ensureClientFunctionCallsIsMutable() {
            if (!this.clientFunctionCalls_.isModifiable()) {
                this.clientFunctionCalls_ = GeneratedMessageLite.mutableCopy(this.clientFunctionCalls_);
            }
        }

        /**
         * The null check runs before the copy, so a rejected call leaves the list untouched.
         */
        private void setClientFunctionCalls(int index, TimeRange value) {
            if (value != null) {
                ensureClientFunctionCallsIsMutable();
                this.clientFunctionCalls_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        private void setClientFunctionCalls(int index, TimeRange.Builder builderForValue) {
            ensureClientFunctionCallsIsMutable();
            this.clientFunctionCalls_.set(index, builderForValue.build());
        }

        /**
         * Each element is later written as its own field-9 entry, tag 74 (9<<3|2). Repeated
         * messages are never packed together.
         */
        private void addClientFunctionCalls(TimeRange value) {
            if (value != null) {
                ensureClientFunctionCallsIsMutable();
                this.clientFunctionCalls_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        private void addClientFunctionCalls(int index, TimeRange value) {
            if (value != null) {
                ensureClientFunctionCallsIsMutable();
                this.clientFunctionCalls_.add(index, value);
                return;
            }
            throw new NullPointerException();
        }

        private void addClientFunctionCalls(TimeRange.Builder builderForValue) {
            ensureClientFunctionCallsIsMutable();
            this.clientFunctionCalls_.add(builderForValue.build());
        }

        private void addClientFunctionCalls(int index, TimeRange.Builder builderForValue) {
            ensureClientFunctionCallsIsMutable();
            this.clientFunctionCalls_.add(index, builderForValue.build());
        }

        /**
         * Makes the list mutable first, then appends values in iteration order.
         */
        private void addAllClientFunctionCalls(Iterable<? extends TimeRange> values) {
            ensureClientFunctionCallsIsMutable();
            AbstractMessageLite.addAll(values, this.clientFunctionCalls_);
        }

        /**
         * Assigns a new reference instead of calling clear(), because the current list may be
         * shared or frozen.
         */
        private void clearClientFunctionCalls() {
            this.clientFunctionCalls_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to count - 1.
         */
        private void removeClientFunctionCalls(int index) {
            ensureClientFunctionCallsIsMutable();
            this.clientFunctionCalls_.remove(index);
        }

        public TimeRange getWebviewInit() {
            return this.webviewInit_ == null ? TimeRange.getDefaultInstance() : this.webviewInit_;
        }

        /**
         * Stored as field 10, tag 82 (10<<3|2).
         */
        private void setWebviewInit(TimeRange value) {
            if (value != null) {
                this.webviewInit_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setWebviewInit(TimeRange.Builder builderForValue) {
            this.webviewInit_ = builderForValue.build();
        }

        private void mergeWebviewInit(TimeRange value) {
            if (this.webviewInit_ == null || this.webviewInit_ == TimeRange.getDefaultInstance()) {
                this.webviewInit_ = value;
            } else {
                this.webviewInit_ = TimeRange.newBuilder(this.webviewInit_).mergeFrom(value).buildPartial();
            }
        }

        private void clearWebviewInit() {
            this.webviewInit_ = null;
        }

        public boolean hasWebviewInit() {
            return this.webviewInit_ != null;
        }

        public TimeRange getWebviewLoad() {
            return this.webviewLoad_ == null ? TimeRange.getDefaultInstance() : this.webviewLoad_;
        }

        /**
         * Stored as field 11, tag 90 (11<<3|2).
         */
        private void setWebviewLoad(TimeRange value) {
            if (value != null) {
                this.webviewLoad_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setWebviewLoad(TimeRange.Builder builderForValue) {
            this.webviewLoad_ = builderForValue.build();
        }

        private void mergeWebviewLoad(TimeRange value) {
            if (this.webviewLoad_ == null || this.webviewLoad_ == TimeRange.getDefaultInstance()) {
                this.webviewLoad_ = value;
            } else {
                this.webviewLoad_ = TimeRange.newBuilder(this.webviewLoad_).mergeFrom(value).buildPartial();
            }
        }

        private void clearWebviewLoad() {
            this.webviewLoad_ = null;
        }

        public boolean hasWebviewLoad() {
            return this.webviewLoad_ != null;
        }

        public TimeRange getWebviewSendEvents() {
            return this.webviewSendEvents_ == null ? TimeRange.getDefaultInstance() : this.webviewSendEvents_;
        }

        /**
         * Stored as field 12, tag 98 (12<<3|2).
         */
        private void setWebviewSendEvents(TimeRange value) {
            if (value != null) {
                this.webviewSendEvents_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setWebviewSendEvents(TimeRange.Builder builderForValue) {
            this.webviewSendEvents_ = builderForValue.build();
        }

        private void mergeWebviewSendEvents(TimeRange value) {
            if (this.webviewSendEvents_ == null || this.webviewSendEvents_ == TimeRange.getDefaultInstance()) {
                this.webviewSendEvents_ = value;
            } else {
                this.webviewSendEvents_ = TimeRange.newBuilder(this.webviewSendEvents_).mergeFrom(value).buildPartial();
            }
        }

        private void clearWebviewSendEvents() {
            this.webviewSendEvents_ = null;
        }

        public boolean hasWebviewSendEvents() {
            return this.webviewSendEvents_ != null;
        }

        public TimeRange getWebviewLastEventToOnReady() {
            return this.webviewLastEventToOnReady_ == null ? TimeRange.getDefaultInstance() : this.webviewLastEventToOnReady_;
        }

        /**
         * Stored as field 13, tag 106 (13<<3|2).
         */
        private void setWebviewLastEventToOnReady(TimeRange value) {
            if (value != null) {
                this.webviewLastEventToOnReady_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setWebviewLastEventToOnReady(TimeRange.Builder builderForValue) {
            this.webviewLastEventToOnReady_ = builderForValue.build();
        }

        private void mergeWebviewLastEventToOnReady(TimeRange value) {
            if (this.webviewLastEventToOnReady_ == null || this.webviewLastEventToOnReady_ == TimeRange.getDefaultInstance()) {
                this.webviewLastEventToOnReady_ = value;
            } else {
                this.webviewLastEventToOnReady_ = TimeRange.newBuilder(this.webviewLastEventToOnReady_).mergeFrom(value).buildPartial();
            }
        }

        private void clearWebviewLastEventToOnReady() {
            this.webviewLastEventToOnReady_ = null;
        }

        public boolean hasWebviewLastEventToOnReady() {
            return this.webviewLastEventToOnReady_ != null;
        }

        /**
         * Internal list of field-14 ranges, with the same freezing rule as
         * getClientFunctionCallsList.
         */
        public List<TimeRange> getTtsReceiveList() {
            return this.ttsReceive_;
        }

        public List<? extends TimeRangeOrBuilder> getTtsReceiveOrBuilderList() {
            return this.ttsReceive_;
        }

        public int getTtsReceiveCount() {
            return this.ttsReceive_.size();
        }

        public TimeRange getTtsReceive(int index) {
            return this.ttsReceive_.get(index);
        }

        public TimeRangeOrBuilder getTtsReceiveOrBuilder(int index) {
            return this.ttsReceive_.get(index);
        }

        /**
         * Same copy-before-first-change rule as ensureClientFunctionCallsIsMutable.
         */
        private void ensureTtsReceiveIsMutable() {
            if (!this.ttsReceive_.isModifiable()) {
                this.ttsReceive_ = GeneratedMessageLite.mutableCopy(this.ttsReceive_);
            }
        }

        private void setTtsReceive(int index, TimeRange value) {
            if (value != null) {
                ensureTtsReceiveIsMutable();
                this.ttsReceive_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        private void setTtsReceive(int index, TimeRange.Builder builderForValue) {
            ensureTtsReceiveIsMutable();
            this.ttsReceive_.set(index, builderForValue.build());
        }

        /**
         * Each element is written as its own tag-114 entry (14<<3|2), in list order.
         */
        private void addTtsReceive(TimeRange value) {
            if (value != null) {
                ensureTtsReceiveIsMutable();
                this.ttsReceive_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        private void addTtsReceive(int index, TimeRange value) {
            if (value != null) {
                ensureTtsReceiveIsMutable();
                this.ttsReceive_.add(index, value);
                return;
            }
            throw new NullPointerException();
        }

        private void addTtsReceive(TimeRange.Builder builderForValue) {
            ensureTtsReceiveIsMutable();
            this.ttsReceive_.add(builderForValue.build());
        }

        private void addTtsReceive(int index, TimeRange.Builder builderForValue) {
            ensureTtsReceiveIsMutable();
            this.ttsReceive_.add(index, builderForValue.build());
        }

        private void addAllTtsReceive(Iterable<? extends TimeRange> values) {
            ensureTtsReceiveIsMutable();
            AbstractMessageLite.addAll(values, this.ttsReceive_);
        }

        /**
         * Swaps in the shared empty list, so nothing that still holds the old list sees a change.
         */
        private void clearTtsReceive() {
            this.ttsReceive_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeTtsReceive(int index) {
            ensureTtsReceiveIsMutable();
            this.ttsReceive_.remove(index);
        }

        /**
         * Writes fields in ascending number order. The repeated field 9 comes between fields 8 and
         * 10, and field 14 comes last. Any field added or moved here must be matched in
         * getSerializedSize, or the computed size will not match the bytes written.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.requestStartTimeEpochMs_ != 0) {
                output.writeUInt64(1, this.requestStartTimeEpochMs_);
            }
            if (this.connection_ != null) {
                // The getter returns the stored value here, since the field was just checked to be
                // non-null.
                output.writeMessage(2, getConnection());
            }
            if (this.audioInit_ != null) {
                output.writeMessage(3, getAudioInit());
            }
            if (this.audioDataSend_ != null) {
                output.writeMessage(4, getAudioDataSend());
            }
            if (this.asrFirstAudioDataToFirstPartial_ != null) {
                output.writeMessage(5, getAsrFirstAudioDataToFirstPartial());
            }
            if (this.asrLastAudioDataToFinal_ != null) {
                output.writeMessage(6, getAsrLastAudioDataToFinal());
            }
            if (this.appContext_ != null) {
                output.writeMessage(7, getAppContext());
            }
            if (this.requestToFirstPlatformEvent_ != null) {
                output.writeMessage(8, getRequestToFirstPlatformEvent());
            }
            // One length-prefixed entry per element. An empty list writes nothing.
            for (int i = 0; i < this.clientFunctionCalls_.size(); i++) {
                output.writeMessage(9, this.clientFunctionCalls_.get(i));
            }
            if (this.webviewInit_ != null) {
                output.writeMessage(10, getWebviewInit());
            }
            if (this.webviewLoad_ != null) {
                output.writeMessage(11, getWebviewLoad());
            }
            if (this.webviewSendEvents_ != null) {
                output.writeMessage(12, getWebviewSendEvents());
            }
            if (this.webviewLastEventToOnReady_ != null) {
                output.writeMessage(13, getWebviewLastEventToOnReady());
            }
            for (int i = 0; i < this.ttsReceive_.size(); i++) {
                output.writeMessage(14, this.ttsReceive_.get(i));
            }
        }

        /**
         * Cached after the first call, like TimeRange's size. For example, two ttsReceive entries
         * of {start 1, duration 2} each cost 1 tag + 1 length + 4 body = 6 bytes, for 12 bytes in
         * total.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.requestStartTimeEpochMs_ != 0) {
                // Tag byte plus varint. For example, 1000 takes 1 + 2 = 3 bytes, while a negative
                // long takes 1 + 10 = 11.
                size = CodedOutputStream.computeUInt64Size(1, this.requestStartTimeEpochMs_) + 0;
            }
            if (this.connection_ != null) {
                // Tag, length varint and body. A set but all-zero range costs 2 bytes.
                size += CodedOutputStream.computeMessageSize(2, getConnection());
            }
            if (this.audioInit_ != null) {
                size += CodedOutputStream.computeMessageSize(3, getAudioInit());
            }
            if (this.audioDataSend_ != null) {
                size += CodedOutputStream.computeMessageSize(4, getAudioDataSend());
            }
            if (this.asrFirstAudioDataToFirstPartial_ != null) {
                size += CodedOutputStream.computeMessageSize(5, getAsrFirstAudioDataToFirstPartial());
            }
            if (this.asrLastAudioDataToFinal_ != null) {
                size += CodedOutputStream.computeMessageSize(6, getAsrLastAudioDataToFinal());
            }
            if (this.appContext_ != null) {
                size += CodedOutputStream.computeMessageSize(7, getAppContext());
            }
            if (this.requestToFirstPlatformEvent_ != null) {
                size += CodedOutputStream.computeMessageSize(8, getRequestToFirstPlatformEvent());
            }
            for (int i = 0; i < this.clientFunctionCalls_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(9, this.clientFunctionCalls_.get(i));
            }
            if (this.webviewInit_ != null) {
                size += CodedOutputStream.computeMessageSize(10, getWebviewInit());
            }
            if (this.webviewLoad_ != null) {
                size += CodedOutputStream.computeMessageSize(11, getWebviewLoad());
            }
            if (this.webviewSendEvents_ != null) {
                size += CodedOutputStream.computeMessageSize(12, getWebviewSendEvents());
            }
            if (this.webviewLastEventToOnReady_ != null) {
                size += CodedOutputStream.computeMessageSize(13, getWebviewLastEventToOnReady());
            }
            for (int i = 0; i < this.ttsReceive_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(14, this.ttsReceive_.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each overload parses into a fresh Metrics through the default's parser. Malformed bytes
         * throw InvalidProtocolBufferException.
         */
        public static Metrics parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Metrics parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Metrics parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Metrics parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Metrics parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Metrics parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix before the body, so several Metrics can share one stream.
         */
        public static Metrics parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Metrics parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Metrics parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Metrics parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * New builder from the default, through NEW_BUILDER.
         */
        public static Metrics.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype's set fields into a fresh builder, appending its list elements
         * after the builder's own, which are empty here.
         */
        public static Metrics.Builder newBuilder(Metrics prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Dispatch for the base library's operations on Metrics. It differs from TimeRange's
         * mainly in merging nested messages and lists and in freezing the two lists.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            // Starts as the other side's set flag for field 1 and is cleared below if the other
            // side's value is zero.
            boolean z = true;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Metrics();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    Metrics metrics = (Metrics) arg1;
                    boolean z2;
                    // A long counts as set only when non-zero. With this side 5 and the other 0
                    // the result stays 5, and with the other 9 a merge gives 9.
                    if (this.requestStartTimeEpochMs_ != 0) {
                        z2 = true;
                    } else {
                        z2 = false;
                    }
                    long j = this.requestStartTimeEpochMs_;
                    if (metrics.requestStartTimeEpochMs_ == 0) {
                        z = false;
                    }
                    this.requestStartTimeEpochMs_ = visitor.visitLong(z2, j, z, metrics.requestStartTimeEpochMs_);
                    // Merging two present ranges merges them recursively. If only the other side
                    // is present, its range is taken.
                    this.connection_ = visitor.visitMessage(this.connection_, metrics.connection_);
                    this.audioInit_ = visitor.visitMessage(this.audioInit_, metrics.audioInit_);
                    this.audioDataSend_ = visitor.visitMessage(this.audioDataSend_, metrics.audioDataSend_);
                    this.asrFirstAudioDataToFirstPartial_ = visitor.visitMessage(this.asrFirstAudioDataToFirstPartial_, metrics.asrFirstAudioDataToFirstPartial_);
                    this.asrLastAudioDataToFinal_ = visitor.visitMessage(this.asrLastAudioDataToFinal_, metrics.asrLastAudioDataToFinal_);
                    this.appContext_ = visitor.visitMessage(this.appContext_, metrics.appContext_);
                    this.requestToFirstPlatformEvent_ = visitor.visitMessage(this.requestToFirstPlatformEvent_, metrics.requestToFirstPlatformEvent_);
                    // For a merge, the other message's elements are appended after this message's,
                    // so merging [a] with [b, c] gives [a, b, c].
                    this.clientFunctionCalls_ = visitor.visitList(this.clientFunctionCalls_, metrics.clientFunctionCalls_);
                    this.webviewInit_ = visitor.visitMessage(this.webviewInit_, metrics.webviewInit_);
                    this.webviewLoad_ = visitor.visitMessage(this.webviewLoad_, metrics.webviewLoad_);
                    this.webviewSendEvents_ = visitor.visitMessage(this.webviewSendEvents_, metrics.webviewSendEvents_);
                    this.webviewLastEventToOnReady_ = visitor.visitMessage(this.webviewLastEventToOnReady_, metrics.webviewLastEventToOnReady_);
                    this.ttsReceive_ = visitor.visitList(this.ttsReceive_, metrics.ttsReceive_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= metrics.bitField0_;
                    }
                    return this;
                // Reads tags until tag 0 marks the end. Singular scalar fields take their last
                // value, while lists grow with each occurrence.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // A message field seen again is merged into the value read before.
                            TimeRange.Builder timeRangeBuilder2;
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1 with varint wire type 0.
                                case 8:
                                    this.requestStartTimeEpochMs_ = input.readUInt64();
                                    break;
                                // Tag 18 is field 2 with length-delimited wire type 2. The length
                                // limits readMessage to this entry's bytes.
                                case 18:
                                    timeRangeBuilder2 = this.connection_ != null ? this.connection_.toBuilder() : null;
                                    this.connection_ = input.readMessage(TimeRange.parser(), extensionRegistryLite);
                                    if (timeRangeBuilder2 != null) {
                                        timeRangeBuilder2.mergeFrom(this.connection_);
                                        this.connection_ = timeRangeBuilder2.buildPartial();
                                    }
                                    break;
                                case 26:
                                    timeRangeBuilder2 = this.audioInit_ != null ? this.audioInit_.toBuilder() : null;
                                    this.audioInit_ = input.readMessage(TimeRange.parser(), extensionRegistryLite);
                                    if (timeRangeBuilder2 != null) {
                                        timeRangeBuilder2.mergeFrom(this.audioInit_);
                                        this.audioInit_ = timeRangeBuilder2.buildPartial();
                                    }
                                    break;
                                case 34:
                                    timeRangeBuilder2 = this.audioDataSend_ != null ? this.audioDataSend_.toBuilder() : null;
                                    this.audioDataSend_ = input.readMessage(TimeRange.parser(), extensionRegistryLite);
                                    if (timeRangeBuilder2 != null) {
                                        timeRangeBuilder2.mergeFrom(this.audioDataSend_);
                                        this.audioDataSend_ = timeRangeBuilder2.buildPartial();
                                    }
                                    break;
                                case 42:
                                    timeRangeBuilder2 = this.asrFirstAudioDataToFirstPartial_ != null ? this.asrFirstAudioDataToFirstPartial_.toBuilder() : null;
                                    this.asrFirstAudioDataToFirstPartial_ = input.readMessage(TimeRange.parser(), extensionRegistryLite);
                                    if (timeRangeBuilder2 != null) {
                                        timeRangeBuilder2.mergeFrom(this.asrFirstAudioDataToFirstPartial_);
                                        this.asrFirstAudioDataToFirstPartial_ = timeRangeBuilder2.buildPartial();
                                    }
                                    break;
                                case 50:
                                    timeRangeBuilder2 = this.asrLastAudioDataToFinal_ != null ? this.asrLastAudioDataToFinal_.toBuilder() : null;
                                    this.asrLastAudioDataToFinal_ = input.readMessage(TimeRange.parser(), extensionRegistryLite);
                                    if (timeRangeBuilder2 != null) {
                                        timeRangeBuilder2.mergeFrom(this.asrLastAudioDataToFinal_);
                                        this.asrLastAudioDataToFinal_ = timeRangeBuilder2.buildPartial();
                                    }
                                    break;
                                case 58:
                                    timeRangeBuilder2 = this.appContext_ != null ? this.appContext_.toBuilder() : null;
                                    this.appContext_ = input.readMessage(TimeRange.parser(), extensionRegistryLite);
                                    if (timeRangeBuilder2 != null) {
                                        timeRangeBuilder2.mergeFrom(this.appContext_);
                                        this.appContext_ = timeRangeBuilder2.buildPartial();
                                    }
                                    break;
                                case 66:
                                    timeRangeBuilder2 = this.requestToFirstPlatformEvent_ != null ? this.requestToFirstPlatformEvent_.toBuilder() : null;
                                    this.requestToFirstPlatformEvent_ = input.readMessage(TimeRange.parser(), extensionRegistryLite);
                                    if (timeRangeBuilder2 != null) {
                                        timeRangeBuilder2.mergeFrom(this.requestToFirstPlatformEvent_);
                                        this.requestToFirstPlatformEvent_ = timeRangeBuilder2.buildPartial();
                                    }
                                    break;
                                // Tag 74 is the repeated field 9. Each occurrence adds one
                                // element, and the list is copied first if it cannot be modified.
                                case 74:
                                    if (!this.clientFunctionCalls_.isModifiable()) {
                                        this.clientFunctionCalls_ = GeneratedMessageLite.mutableCopy(this.clientFunctionCalls_);
                                    }
                                    this.clientFunctionCalls_.add(input.readMessage(TimeRange.parser(), extensionRegistryLite));
                                    break;
                                case 82:
                                    timeRangeBuilder2 = this.webviewInit_ != null ? this.webviewInit_.toBuilder() : null;
                                    this.webviewInit_ = input.readMessage(TimeRange.parser(), extensionRegistryLite);
                                    if (timeRangeBuilder2 != null) {
                                        timeRangeBuilder2.mergeFrom(this.webviewInit_);
                                        this.webviewInit_ = timeRangeBuilder2.buildPartial();
                                    }
                                    break;
                                case 90:
                                    timeRangeBuilder2 = this.webviewLoad_ != null ? this.webviewLoad_.toBuilder() : null;
                                    this.webviewLoad_ = input.readMessage(TimeRange.parser(), extensionRegistryLite);
                                    if (timeRangeBuilder2 != null) {
                                        timeRangeBuilder2.mergeFrom(this.webviewLoad_);
                                        this.webviewLoad_ = timeRangeBuilder2.buildPartial();
                                    }
                                    break;
                                case 98:
                                    timeRangeBuilder2 = this.webviewSendEvents_ != null ? this.webviewSendEvents_.toBuilder() : null;
                                    this.webviewSendEvents_ = input.readMessage(TimeRange.parser(), extensionRegistryLite);
                                    if (timeRangeBuilder2 != null) {
                                        timeRangeBuilder2.mergeFrom(this.webviewSendEvents_);
                                        this.webviewSendEvents_ = timeRangeBuilder2.buildPartial();
                                    }
                                    break;
                                case 106:
                                    timeRangeBuilder2 = this.webviewLastEventToOnReady_ != null ? this.webviewLastEventToOnReady_.toBuilder() : null;
                                    this.webviewLastEventToOnReady_ = input.readMessage(TimeRange.parser(), extensionRegistryLite);
                                    if (timeRangeBuilder2 != null) {
                                        timeRangeBuilder2.mergeFrom(this.webviewLastEventToOnReady_);
                                        this.webviewLastEventToOnReady_ = timeRangeBuilder2.buildPartial();
                                    }
                                    break;
                                // Tag 114 is the repeated field 14, handled like field 9.
                                case 114:
                                    if (!this.ttsReceive_.isModifiable()) {
                                        this.ttsReceive_ = GeneratedMessageLite.mutableCopy(this.ttsReceive_);
                                    }
                                    this.ttsReceive_.add(input.readMessage(TimeRange.parser(), extensionRegistryLite));
                                    break;
                                // Unknown tags are skipped and not kept. An end-group tag makes
                                // skipField return false and stops the loop.
                                default:
                                    if (input.skipField(tag)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                // The parse loop falls through to here, and the method returns DEFAULT_INSTANCE at
                // its end.
                case GET_DEFAULT_INSTANCE:
                    break;
                case NEW_BUILDER:
                    return new Builder();
                // Freezes both lists so the built message cannot be changed through the list
                // getters. Single ranges are frozen messages already.
                case MAKE_IMMUTABLE:
                    this.clientFunctionCalls_.makeImmutable();
                    this.ttsReceive_.makeImmutable();
                    return null;
                // One parser per class, built under the class lock on first use.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Metrics.class) {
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

        static {
            // Freezes the shared default, including its two empty lists, before any caller can
            // reach it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Metrics getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the parser built lazily in GET_PARSER.
         */
        public static Parser<Metrics> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by Metrics and its Builder. The list getters return either the
     * internal list or, from the Builder, a read-only wrapper.
     */
    public interface MetricsOrBuilder extends MessageLiteOrBuilder {
        Metrics.TimeRange getAppContext();

        Metrics.TimeRange getAsrFirstAudioDataToFirstPartial();

        Metrics.TimeRange getAsrLastAudioDataToFinal();

        Metrics.TimeRange getAudioDataSend();

        Metrics.TimeRange getAudioInit();

        Metrics.TimeRange getClientFunctionCalls(int index);

        int getClientFunctionCallsCount();

        List<Metrics.TimeRange> getClientFunctionCallsList();

        Metrics.TimeRange getConnection();

        long getRequestStartTimeEpochMs();

        Metrics.TimeRange getRequestToFirstPlatformEvent();

        Metrics.TimeRange getTtsReceive(int index);

        int getTtsReceiveCount();

        List<Metrics.TimeRange> getTtsReceiveList();

        Metrics.TimeRange getWebviewInit();

        Metrics.TimeRange getWebviewLastEventToOnReady();

        Metrics.TimeRange getWebviewLoad();

        Metrics.TimeRange getWebviewSendEvents();

        boolean hasAppContext();

        boolean hasAsrFirstAudioDataToFirstPartial();

        boolean hasAsrLastAudioDataToFinal();

        boolean hasAudioDataSend();

        boolean hasAudioInit();

        boolean hasConnection();

        boolean hasRequestToFirstPlatformEvent();

        boolean hasWebviewInit();

        boolean hasWebviewLastEventToOnReady();

        boolean hasWebviewLoad();

        boolean hasWebviewSendEvents();
    }

    /**
     * Private. Instances come from the default, a parser or a builder.
     */
    private MetricsRequest() {
    }

    public String getConversationId() {
        return this.conversationId_;
    }

    /**
     * Encodes the stored string to UTF-8 on each call and returns a new ByteString each time.
     */
    public ByteString getConversationIdBytes() {
        return ByteString.copyFromUtf8(this.conversationId_);
    }

    /**
     * Rejects null with NullPointerException, so conversationId_ is never null.
     */
    private void setConversationId(String value) {
        if (value != null) {
            this.conversationId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * checkByteStringIsUtf8 throws for malformed bytes before decoding, so the field is set only
     * from valid UTF-8.
     */
    private void setConversationIdBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.conversationId_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Copies the default's value, which is what a new instance holds, so field 1 is no longer
     * written.
     */
    private void clearConversationId() {
        this.conversationId_ = getDefaultInstance().getConversationId();
    }

    public long getRequestId() {
        return this.requestId_;
    }

    private void setRequestId(long value) {
        this.requestId_ = value;
    }

    private void clearRequestId() {
        this.requestId_ = 0;
    }

    /**
     * Returns Metrics' default when unset. That default has zero time, empty lists and no ranges.
     */
    public Metrics getMetrics() {
        return this.metrics_ == null ? Metrics.getDefaultInstance() : this.metrics_;
    }

    /**
     * Stores the reference given, with no copy. Null throws NullPointerException.
     */
    private void setMetrics(Metrics value) {
        if (value != null) {
            this.metrics_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Snapshots the builder with build(). A null builder throws NullPointerException.
     */
    private void setMetrics(Metrics.Builder builderForValue) {
        this.metrics_ = builderForValue.build();
    }

    /**
     * Stores value directly when nothing real is set. Otherwise the two are merged through a
     * builder. For example, existing metrics with connection {start 10} merged with one whose
     * connection is {duration 5} and that has two ttsReceive entries give connection {start 10,
     * duration 5} plus those two entries.
     */
    private void mergeMetrics(Metrics value) {
        if (this.metrics_ == null || this.metrics_ == Metrics.getDefaultInstance()) {
            this.metrics_ = value;
        } else {
            this.metrics_ = Metrics.newBuilder(this.metrics_).mergeFrom(value).buildPartial();
        }
    }

    /**
     * After this, hasMetrics is false and field 3 is omitted from writeTo.
     */
    private void clearMetrics() {
        this.metrics_ = null;
    }

    public boolean hasMetrics() {
        return this.metrics_ != null;
    }

    /**
     * Returns the stored text as is. It is still serialized as field 4 when non-empty.
     */
    @Deprecated
    public String getRequestIdStr() {
        return this.requestIdStr_;
    }

    @Deprecated
    public ByteString getRequestIdStrBytes() {
        return ByteString.copyFromUtf8(this.requestIdStr_);
    }

    /**
     * Null is rejected, keeping requestIdStr_ non-null for the isEmpty checks in writeTo and
     * VISIT.
     */
    private void setRequestIdStr(String value) {
        if (value != null) {
            this.requestIdStr_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Same UTF-8 rule as setConversationIdBytes.
     */
    private void setRequestIdStrBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.requestIdStr_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Resets to the default's value, so field 4 drops out of the encoding.
     */
    private void clearRequestIdStr() {
        this.requestIdStr_ = getDefaultInstance().getRequestIdStr();
    }

    /**
     * Writes only non-default fields, in field-number order. A set metrics field is written even
     * if it is empty, costing 2 bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.conversationId_.isEmpty()) {
            output.writeString(1, getConversationId());
        }
        // uint64 varint, so a negative requestId takes ten bytes after the tag.
        if (this.requestId_ != 0) {
            output.writeUInt64(2, this.requestId_);
        }
        if (this.metrics_ != null) {
            output.writeMessage(3, getMetrics());
        }
        if (!this.requestIdStr_.isEmpty()) {
            output.writeString(4, getRequestIdStr());
        }
    }

    /**
     * Cached after the first call, like the nested types. For conversationId "ab", requestId 1 and
     * an empty but set metrics, the total is (1+1+2) + (1+1) + (1+1) = 8 bytes.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.conversationId_.isEmpty()) {
            // String size is tag plus length varint plus the UTF-8 byte count, not the char count.
            size = 0 + CodedOutputStream.computeStringSize(1, getConversationId());
        }
        if (this.requestId_ != 0) {
            size += CodedOutputStream.computeUInt64Size(2, this.requestId_);
        }
        if (this.metrics_ != null) {
            size += CodedOutputStream.computeMessageSize(3, getMetrics());
        }
        if (!this.requestIdStr_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getRequestIdStr());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Dispatch for the base library's operations on MetricsRequest, structured like the Metrics
     * dispatch.
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MetricsRequest();
            // No required fields, so a non-null answer is returned for any instance.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                MetricsRequest other = (MetricsRequest) arg1;
                // A string counts as set only when non-empty. A merge keeps this side's string
                // unless the other's is non-empty.
                this.conversationId_ = visitor.visitString(!this.conversationId_.isEmpty(), this.conversationId_, !other.conversationId_.isEmpty(), other.conversationId_);
                boolean z = this.requestId_ != 0;
                long j = this.requestId_;
                // Same non-zero rule for requestId. Merging 3 with 0 keeps 3, and merging 3 with 8
                // gives 8.
                this.requestId_ = visitor.visitLong(z, j, other.requestId_ != 0, other.requestId_);
                // Nested metrics are merged recursively when both sides have them.
                this.metrics_ = visitor.visitMessage(this.metrics_, other.metrics_);
                this.requestIdStr_ = visitor.visitString(!this.requestIdStr_.isEmpty(), this.requestIdStr_, !other.requestIdStr_.isEmpty(), other.requestIdStr_);
                return this;
            // Reads tags until tag 0. Strings and the uint64 take their last occurrence, while
            // metrics is merged as described below.
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        Metrics.Builder metricsBuilder;
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1, a length-delimited string. Invalid UTF-8 throws
                            // InvalidProtocolBufferException, which is then wrapped below.
                            case 10:
                                this.conversationId_ = input.readStringRequireUtf8();
                                break;
                            // Tag 16 is field 2 with varint wire type 0.
                            case 16:
                                this.requestId_ = input.readUInt64();
                                break;
                            // Tag 26 is field 3 (3<<3|2), a length-delimited Metrics.
                            case 26:
                                // A repeated metrics field is merged into the one read before.
                                metricsBuilder = this.metrics_ != null ? this.metrics_.toBuilder() : null;
                                this.metrics_ = input.readMessage(Metrics.parser(), extensionRegistryLite);
                                if (metricsBuilder != null) {
                                    metricsBuilder.mergeFrom(this.metrics_);
                                    this.metrics_ = metricsBuilder.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 34 is field 4, read with the same UTF-8 check as field 1.
                            case 34:
                                this.requestIdStr_ = input.readStringRequireUtf8();
                                break;
                            // Unknown tags are skipped and not kept. An end-group tag stops the
                            // loop.
                            default:
                                if (input.skipField(tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
            // The parse loop falls through to here and ends by returning DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE:
                break;
            case NEW_BUILDER:
                return new Builder();
            // Nothing to freeze at this level. The nested Metrics freezes its own lists.
            case MAKE_IMMUTABLE:
                return null;
            // One parser per class, built lazily under the class lock.
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (MetricsRequest.class) {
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
     * The frozen shared default, with all four fields at their defaults.
     */
    public static MetricsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each overload parses from the frozen default into a fresh instance. Malformed input throws
     * InvalidProtocolBufferException.
     */
    public static MetricsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetricsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetricsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetricsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetricsRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MetricsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then the body, so requests written back to back can be read
     * one at a time.
     */
    public static MetricsRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MetricsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetricsRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MetricsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder starting from the default instance, reached through NEW_BUILDER.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's non-default fields into a fresh builder. The prototype is not
     * modified.
     */
    public static Builder newBuilder(MetricsRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    static {
        // Runs after DEFAULT_INSTANCE and PARSER are initialized in textual order, and freezes the
        // default before use.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the parser created on first request in GET_PARSER.
     */
    public static Parser<MetricsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
