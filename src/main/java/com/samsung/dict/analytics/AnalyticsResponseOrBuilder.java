package com.samsung.dict.analytics;

/**
 * Empty view shared by AnalyticsResponse and its builder.
 */
public interface AnalyticsResponseOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
