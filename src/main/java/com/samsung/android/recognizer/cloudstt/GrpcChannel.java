/*
 * Keeps one process-wide gRPC channel over OkHttp, tied to the last ChannelInfo seen.
 * getGrpcChannel first records the ChannelInfo; when it differs from the stored one, the cached
 * channel is shut down and dropped. A cached channel that is shut down or terminated is also
 * dropped. A new channel is built only when none remains. The two static fields are the only
 * state, and only getGrpcChannel and setChannelInfo change them.
 */
package com.samsung.android.recognizer.cloudstt;

import android.support.annotation.NonNull;

import com.samsung.android.recognizer.cloudstt.data.ChannelInfo;
import com.samsung.phoebus.utils.PhLog;

import io.grpc.ManagedChannel;
import io.grpc.okhttp.OkHttpChannelBuilder;

import java.security.NoSuchAlgorithmException;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class GrpcChannel {
    private static final String TAG = "GrpcChannel";
    private static ChannelInfo mChannelInfo;
    private static ManagedChannel mChannel;

    private GrpcChannel() {
    }

    private static ManagedChannel createChannel(ChannelInfo info) {
        PhLog.i(TAG, "createChannel");
        ManagedChannel channel = null;

        OkHttpChannelBuilder builder = OkHttpChannelBuilder.forAddress(info.getAddress(), info.getPort());
        if (info.isEnabledTLS()) {
            // A socket factory supplied by ChannelInfo takes precedence; otherwise the platform
            // default SSLContext supplies one. If that lookup fails, the channel is built without
            // an explicit factory.
            SSLSocketFactory ssf = info.getSSLSocketFactory();
            if (ssf == null) {
                try {
                    ssf = SSLContext.getDefault().getSocketFactory();
                } catch (NoSuchAlgorithmException e) {
                    PhLog.e(TAG, "Failed : " + e.getMessage());
                    ssf = null;
                }
            } else {
                PhLog.i(TAG, "ChannelInfo has socket factory. : " + ssf);
            }

            if (ssf != null) {
                builder.sslSocketFactory(ssf);
            } else {
                PhLog.e(TAG, "Can't get SSLSocketFactory from SSLContext.");
            }
        } else {
            builder.usePlaintext();
        }

        // The timeout is applied in milliseconds only when positive, so 30000 sets 30 s, while 0
        // or a negative value leaves the builder's default.
        if (info.getIdleTimeout() > 0) {
            builder.idleTimeout(info.getIdleTimeout(), TimeUnit.MILLISECONDS);
        }

        channel = builder.build();

        return channel;
    }

    public static ManagedChannel getGrpcChannel(ChannelInfo channelInfo) {
        PhLog.i(TAG, "getGrpcChannel");

        // This must run before the checks below, so that a changed ChannelInfo clears mChannel and
        // the rebuild uses the new address and settings.
        setChannelInfo(channelInfo);


        // A closed channel cannot carry calls, so clearing it here makes the next step build a
        // fresh one.
        Optional.ofNullable(mChannel)
                .filter(channel -> channel.isShutdown() || channel.isTerminated())
                .ifPresent(channel -> {
                    PhLog.w(TAG, "original channel is shutdown or terminated. create new channel.");
                    mChannel = null;
                });

        mChannel = Optional.ofNullable(mChannel)
                .orElseGet(() -> createChannel(channelInfo));

        return mChannel;
    }

    private static void setChannelInfo(@NonNull ChannelInfo channelInfo) {
        PhLog.d(TAG, "setChannelInfo : " + mChannelInfo + " ==> " + channelInfo);
        // On the first call mChannelInfo is null and equals(null) is false, so the info is stored.
        // Equal info keeps the existing channel.
        if (!channelInfo.equals(mChannelInfo)) {
            Optional.ofNullable(mChannel).ifPresent(ManagedChannel::shutdown);

            mChannel = null;
            mChannelInfo = channelInfo;
        }
    }
}
