package com.samsung.dict.analytics;

/**
 * Empty view shared by JSONEvent and its builder.
 */
public interface JSONEventOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
