/*
 * Read access to a metrics request: a conversation id, a request id given both as a number and as
 * a string, and an optional metrics block.
 */
package com.samsung.dict.metrics;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MetricsRequestOrBuilder extends MessageLiteOrBuilder {

    String getConversationId();

    ByteString getConversationIdBytes();

    long getRequestId();

    boolean hasMetrics();

    MetricsRequest.Metrics getMetrics();

    String getRequestIdStr();

    ByteString getRequestIdStrBytes();
}
