/*
 * Read access to a health check request, a oneof whose case getTypeCase names.
 */
package com.samsung.dict.healthCheck;

import com.google.protobuf.MessageLiteOrBuilder;

public interface HealthCheckRequestOrBuilder extends MessageLiteOrBuilder {

    HealthCheckRequest.TypeCase getTypeCase();

    ConnectionTestRequest getConnectionTestRequest();
}
