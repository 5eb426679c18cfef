// Stands in for the analytics SDK's com.samsung.context.sdk.samsunganalytics.Configuration: the
// tracking id, app version and device-id choice the SDK is set up with.
package com.samsung.context.sdk.samsunganalytics;

public class Configuration {
    String trackingId;
    String version;
    boolean autoDeviceId;

    public Configuration setTrackingId(String trackingId) {
        this.trackingId = trackingId;
        return this;
    }

    public Configuration setVersion(String version) {
        this.version = version;
        return this;
    }

    public Configuration enableAutoDeviceId() {
        this.autoDeviceId = true;
        return this;
    }
}
