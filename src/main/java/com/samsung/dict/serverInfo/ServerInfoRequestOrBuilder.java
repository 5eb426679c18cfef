/*
 * Read view of a server info request; it declares no accessors.
 */
package com.samsung.dict.serverInfo;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ServerInfoRequestOrBuilder extends MessageLiteOrBuilder {
}
