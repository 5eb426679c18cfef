/*
 * Read access to a connection test response: the test id, as text or bytes, and the list of
 * per-connection results with indexed access and a count.
 */
package com.samsung.dict.healthCheck;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

public interface ConnectionTestResponseOrBuilder extends MessageLiteOrBuilder {

    String getConnectionTestId();

    ByteString getConnectionTestIdBytes();

    List<ConnectionTestResponse.ConnectionResult> getResultsList();

    ConnectionTestResponse.ConnectionResult getResults(int index);

    int getResultsCount();
}
