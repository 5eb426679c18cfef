/*
 * Collects channel settings around a fixed address and port and copies them into a new ChannelInfo
 * on each build call; the optional setters return the builder for chaining.
 */
package com.samsung.android.recognizer.cloudstt.data;

import javax.net.ssl.SSLSocketFactory;

public class ChannelInfoBuilder {
    private final String mAddress;
    private final int mPort;

    private boolean mIsEnabledTLS = false;
    /**
     * Defaults are TLS off, idle timeout 10 * 1000 = 10000, and no socket factory (null).
     */
    private long mIdleTimeout = 10 * 1000L;
    private SSLSocketFactory mSSLSocketFactory;

    public ChannelInfoBuilder(String address, int port) {
        this.mAddress = address;
        this.mPort = port;
    }

    /**
     * Each call returns a fresh ChannelInfo holding the builder's current values, so later setter
     * calls leave channels already built unchanged.
     */
    public ChannelInfo build() {
        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.setAddress(mAddress);
        channelInfo.setPort(mPort);
        channelInfo.setEnabledTLS(mIsEnabledTLS);
        channelInfo.setIdleTimeout(mIdleTimeout);
        channelInfo.setSSLSocketFactory(mSSLSocketFactory);
        return channelInfo;
    }

    public ChannelInfoBuilder setEnabledTLS(boolean enabledTLS) {
        this.mIsEnabledTLS = enabledTLS;
        return this;
    }

    public ChannelInfoBuilder setIdleTimeout(long timeout) {
        this.mIdleTimeout = timeout;
        return this;
    }

    public ChannelInfoBuilder setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.mSSLSocketFactory = sslSocketFactory;
        return this;
    }

    @Override
    public String toString() {
        return "ChannelInfoBuilder{" +
                "mAddress='" + mAddress + '\'' +
                ", mPort=" + mPort +
                ", mIsEnabledTLS=" + mIsEnabledTLS +
                ", mIdleTimeout=" + mIdleTimeout +
                ", mSSLSocketFactory=" + mSSLSocketFactory +
                '}';
    }
}
