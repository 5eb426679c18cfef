/*
 * Read access to a result status: a numeric code and a message, given as text or as UTF-8 bytes.
 */
package com.samsung.dict.asr2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AsrResultStatusOrBuilder extends MessageLiteOrBuilder {

    int getStatusCode();

    String getStatusMsg();

    ByteString getStatusMsgBytes();
}
