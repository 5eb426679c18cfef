/*
 * Read view of ServiceParams; the message has no fields, so there are no accessors.
 */
package com.samsung.dict.healthCheck;

public interface ServiceParamsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
