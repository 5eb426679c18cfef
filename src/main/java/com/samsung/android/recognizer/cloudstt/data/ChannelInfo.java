/*
 * Describes a network channel: address, port, TLS flag, idle timeout and an optional SSL socket
 * factory. The constructor and setters are package-private, so instances are filled in by
 * ChannelInfoBuilder in this package and outside callers only read them through the getters.
 */
package com.samsung.android.recognizer.cloudstt.data;

import android.support.annotation.Nullable;

import java.util.Objects;

import javax.net.ssl.SSLSocketFactory;

public class ChannelInfo {
    private String mAddress;
    private int mPort;
    private boolean mIsEnabledTLS;
    private long mIdleTimeout;
    private SSLSocketFactory mSSLSocketFactory;

    ChannelInfo() {
        // cannot instance by client
    }

    void setAddress(String address) {
        this.mAddress = address;
    }

    void setEnabledTLS(boolean enabledTLS) {
        mIsEnabledTLS = enabledTLS;
    }

    void setIdleTimeout(long timeout) {
        mIdleTimeout = timeout;
    }

    void setPort(int port) {
        this.mPort = port;
    }

    void setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
        mSSLSocketFactory = sslSocketFactory;
    }

    /**
     * Equality looks only at port and address, so two channels that differ just in TLS, timeout or
     * socket factory compare equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ChannelInfo that = (ChannelInfo) obj;
        return mPort == that.mPort &&
                Objects.equals(mAddress, that.mAddress);
    }

    public String getAddress() {
        return mAddress;
    }

    public long getIdleTimeout() {
        return mIdleTimeout;
    }

    public int getPort() {
        return mPort;
    }

    public SSLSocketFactory getSSLSocketFactory() {
        // Null unless a factory was set on the builder.
        return mSSLSocketFactory;
    }

    public boolean isEnabledTLS() {
        return mIsEnabledTLS;
    }

    @Override
    public String toString() {
        return "ChannelInfo{" +
                "mAddress='" + mAddress + '\'' +
                ", mPort=" + mPort +
                ", mIsEnabledTLS=" + mIsEnabledTLS +
                ", mIdleTimeout=" + mIdleTimeout +
                ", mSSLSocketFactory=" + mSSLSocketFactory +
                '}';
    }
}
