/*
 * Read access to a connection test request: the list of services to test and the optional params.
 * Services come as enum constants or raw numbers; the raw form keeps numbers that no constant
 * names.
 */
package com.samsung.dict.healthCheck;

import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

public interface ConnectionTestRequestOrBuilder extends MessageLiteOrBuilder {

    List<ServiceType> getServicesList();

    int getServicesCount();

    ServiceType getServices(int index);

    List<Integer> getServicesValueList();

    int getServicesValue(int index);

    boolean hasParams();

    ServiceParams getParams();
}
