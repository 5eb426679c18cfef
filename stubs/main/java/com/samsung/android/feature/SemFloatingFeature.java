// Stands in for the vendor framework class com.samsung.android.feature.SemFloatingFeature: device
// feature flags read from /system/etc/floating_feature.xml (<KEY>value</KEY> entries). A device
// without that file has no vendor features: false and "".
package com.samsung.android.feature;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SemFloatingFeature {
    private static SemFloatingFeature sInstance;
    private final String mXml;

    private SemFloatingFeature() {
        String xml = "";
        try {
            xml = new String(Files.readAllBytes(Paths.get("/system/etc/floating_feature.xml")),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            // no feature file on this device
        }
        mXml = xml;
    }

    public static synchronized SemFloatingFeature getInstance() {
        if (sInstance == null) {
            sInstance = new SemFloatingFeature();
        }
        return sInstance;
    }

    public String getString(String tag) {
        Matcher m = Pattern.compile("<" + Pattern.quote(tag) + ">([^<]*)</").matcher(mXml);
        return m.find() ? m.group(1).trim() : "";
    }

    public boolean getBoolean(String tag) {
        return "TRUE".equalsIgnoreCase(getString(tag));
    }
}
