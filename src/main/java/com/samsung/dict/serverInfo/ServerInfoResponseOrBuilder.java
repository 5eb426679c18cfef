/*
 * Read access to server info: the server version, the protobuf definition version and the commit
 * hash, each as text or as bytes.
 */
package com.samsung.dict.serverInfo;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ServerInfoResponseOrBuilder extends MessageLiteOrBuilder {

    String getServerVersion();

    ByteString getServerVersionBytes();

    String getProtobufDefVersion();

    ByteString getProtobufDefVersionBytes();

    String getCommitHash();

    ByteString getCommitHashBytes();
}
