/*
 * Read view of MetricsResponse; with no fields, it declares no accessors.
 */
package com.samsung.dict.metrics;

public interface MetricsResponseOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
