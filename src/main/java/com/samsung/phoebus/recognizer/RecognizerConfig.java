/*
 * Holds the settings for one recognizer session: locale, recognition type, server endpoint, client
 * and service identifiers, audio codec and a few flags. Instances come from the nested Builder,
 * which starts from fixed defaults and overrides only what its setters were given. build passes
 * those values to the package-private constructor and then attaches the extra header map when one
 * was set. Getters return the stored values, and toString gives a one-line summary for logs.
 */
package com.samsung.phoebus.recognizer;

import android.support.annotation.NonNull;

import java.util.Locale;
import java.util.Map;
import java.util.Optional;

/**
 * <p>
 * Recognizer configuration
 */
public final class RecognizerConfig {

    public enum AudioCodec { OPUS, PCM }

    /**
     * <p>
     * Client types.
     */
    public enum Client {
        UNKNOWN,
        VOICE_MEMO,
        GEAR,
        SIP,
        HALO,
        OTHER,
        SIP_IME,
        SIP_DICTATION,
        SIP_WEAR_IME
    }

    /** <p>
     * Enum type for kind of recognition service type.
     */
    public enum Type {
        /** Server recognition */
        SERVER,
        /** On Device recognition */
        ONDEVICE,
        HYBRID
    }

    private final Locale locale;

    private final boolean savePcm;
    private final String callerApp;
    private final String clientType;
    private final String serverAddress;
    private final String serviceId;
    private final String rampCode;
    private final Type type;
    private final AudioCodec audioCodec;
    private final boolean isCensored;
    private final int serverPort;
    /**
     * Not final because build sets it after construction; it stays null when the builder had no
     * header map.
     */
    private Map<String, String> mExtraHeader;

    /**
     * Package-private, so code outside this package must go through Builder.
     */
    RecognizerConfig(Locale locale, Type type, String serverAddress, int serverPort,  String clientType,
                     boolean isCensored, String serviceId, String rampCode, AudioCodec audioCodec,
                     String callerApp, boolean savePcm) {
        this.locale = locale;
        this.type = type;
        this.serverAddress = serverAddress;
        this.serverPort = serverPort;
        this.clientType = clientType;
        this.isCensored = isCensored;
        this.serviceId = serviceId;
        this.rampCode = rampCode;
        this.audioCodec = audioCodec;
        this.callerApp = callerApp;
        this.savePcm = savePcm;
    }

    public AudioCodec getAudioCodec() {
        return audioCodec;
    }

    public String getCallerApp() {
        return callerApp;
    }

    public String getClientType() {
        return clientType;
    }

    public Map<String, String> getExtraHeader() {
        return mExtraHeader;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getRampCode() {
        return rampCode;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public int getServerPort() {
        return serverPort;
    }

    public String getServiceId() {
        return serviceId;
    }

    public Type getType() {
        return type;
    }

    public boolean isCensored() {
        return isCensored;
    }

    public boolean isSavePcm() {
        return savePcm;
    }

    @NonNull
    @Override
    public String toString() {
        // Calls toLanguageTag and name on locale, type and audioCodec, so those must be non-null
        // or this throws NullPointerException.
        return "RecognizerConfig{" +
                "locale=" + locale.toLanguageTag() +
                ", type=" + type.name() +
                ", server= " + serverAddress + '/' + serverPort +
                ", clientType=" + clientType +
                ", isCensored=" + isCensored +
                ", serviceId=" + serviceId +
                ", rampCode=" + rampCode +
                ", audioCodec=" + audioCodec.name() +
                ", callerApp=" + callerApp +
                ", savePcm=" + savePcm +
                '}';
    }

    /**
     * Builder class for RecognizerConfig
     */
    public static class Builder {
        /**
         * Defaults used when a setter is not called: US locale, server recognition on port 443,
         * unknown client, censoring on, OPUS audio, empty caller app and no PCM saving.
         */
        private Locale locale = Locale.US;
        private Type type = Type.SERVER;
        private String serverAddress = "recognizer.server.example";
        private int serverPort = 443;
        /**
         * The client type is kept as the enum constant's name string, e.g. Client.SIP_IME becomes
         * "SIP_IME".
         */
        private String clientType = Client.UNKNOWN.name();
        private boolean isCensored = true;
        private String serviceId = "un-defined-serviceid";
        private String rampCode = "dict";

        private AudioCodec audioCodec = AudioCodec.OPUS;
        private String callerApp = "";
        private boolean savePcm = false;
        private Map<String, String> mHeader;

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public RecognizerConfig build() {
            RecognizerConfig config = new RecognizerConfig(locale, type, serverAddress, serverPort, clientType,
                    isCensored, serviceId, rampCode, audioCodec, callerApp, savePcm);
            // The map reference is stored as given; with no header set, the config's field keeps
            // its null default.
            Optional.ofNullable(mHeader).ifPresent(header -> config.mExtraHeader = header);
            return config;
        }

        public Builder setAudioCodec(AudioCodec audioCodec) {
            this.audioCodec = audioCodec;
            return this;
        }

        public Builder setCallerApp(String callerApp) {
            this.callerApp = callerApp;
            return this;
        }

        public Builder setClientType(Client clientType) {
            // Only the name string is kept; a null argument throws here.
            this.clientType = clientType.name();
            return this;
        }

        public Builder setExtraHeader(Map<String, String> header) {
            this.mHeader = header;
            return this;
        }

        public Builder setIsCensored(boolean isCensored) {
            this.isCensored = isCensored;
            return this;
        }

        public Builder setLocale(Locale locale) {
            this.locale = locale;
            return this;
        }

        public Builder setRampCode(String rampCode) {
            this.rampCode = rampCode;
            return this;
        }

        public Builder setSavePcm(boolean savePcm) {
            this.savePcm = savePcm;
            return this;
        }

        /**
         * Address and port are set together, replacing both defaults.
         */
        public Builder setServer(String address, int port) {
            this.serverAddress = address;
            this.serverPort = port;
            return this;
        }

        public Builder setServiceId(String serviceId) {
            // Null or empty ids are ignored, so the previous value (the placeholder default unless
            // set before) is kept.
            if (serviceId != null && !serviceId.isEmpty()) {
                this.serviceId = serviceId;
            }
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return  this;
        }
    }
}
