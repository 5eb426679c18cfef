/*
 * Read view of GeoPosition; there are no fields, so it declares no accessors.
 */
package com.samsung.dict.shared;

public interface GeoPositionOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
