/*
 * Read-only accessors shared by AnalyticsRequest and its builder: the oneof case, the JSONEvent,
 * and a deprecated client version.
 */
package com.samsung.dict.analytics;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AnalyticsRequestOrBuilder extends MessageLiteOrBuilder {

    AnalyticsRequest.TypeCase getTypeCase();

    JSONEvent getJSONEvent();

    @Deprecated
    String getClientVersion();

    @Deprecated
    ByteString getClientVersionBytes();
}
