/*
 * Read access to a health check response, a oneof whose case getTypeCase names.
 */
package com.samsung.dict.healthCheck;

import com.google.protobuf.MessageLiteOrBuilder;

public interface HealthCheckResponseOrBuilder extends MessageLiteOrBuilder {

    HealthCheckResponse.TypeCase getTypeCase();

    ConnectionTestResponse getConnectionTestResponse();
}
