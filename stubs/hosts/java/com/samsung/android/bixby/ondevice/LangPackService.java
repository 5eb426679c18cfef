package com.samsung.android.bixby.ondevice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.samsung.android.bixby.language.ILangPackService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for an installed language-pack app (package com.samsung.android.bixby.ondevice.<lang+country>):
 * its ILangPackService, found by the SEARCH_LANGPACK.<tag> action with "asr_version" meta-data,
 * serves the ASR model zip and post-processes recognizer results. The model zip holds
 * "model.args", the pocketsphinx arguments naming Debian's en-US model (system property
 * "pocketsphinx.model", default /usr/share/pocketsphinx/model/en-us), which the stand-in engine
 * libasrcore_jni reads.
 */
public class LangPackService extends ILangPackService.Stub {
    public static final String ACTION = "com.samsung.android.bixby.asr.action.SEARCH_LANGPACK";
    private static final List<String> UNITS = Arrays.asList("zero", "one", "two", "three", "four",
            "five", "six", "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen",
            "fifteen", "sixteen", "seventeen", "eighteen", "nineteen");
    private static final List<String> TENS = Arrays.asList("", "", "twenty", "thirty", "forty",
            "fifty", "sixty", "seventy", "eighty", "ninety");

    private final File mModelZip;
    private final String mVersion;
    private final Map<String, Boolean> mOptions = new HashMap<>();

    private LangPackService(File modelZip, String version) {
        mModelZip = modelZip;
        mVersion = version;
    }

    /**
     * Installs the pack for a locale tag ("en-US") with the given asr_version into Robolectric's
     * package manager and binds its action to a new service; a second call replaces the pack, whose
     * bindings are disconnected.
     */
    public static LangPackService install(Application app, String tag, String asrVersion) throws IOException {
        String pkg = "com.samsung.android.bixby.ondevice." + tag.replace("-", "").toLowerCase();
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = pkg;
        info.processName = pkg;
        info.metaData = new Bundle();
        info.metaData.putString("asr_version", asrVersion);
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = info;
        // The store version code follows the asr version: 1.2.0 -> 102000000.
        String[] v = asrVersion.split("\\.");
        packageInfo.setLongVersionCode(Integer.parseInt(v[0]) * 100000000L + Integer.parseInt(v[1]) * 1000000L
                + Integer.parseInt(v[2]) * 1000L);
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        ComponentName component = new ComponentName(pkg, LangPackService.class.getName());
        ServiceInfo service = shadowOf(app.getPackageManager()).addServiceIfNotPresent(component);
        service.applicationInfo = info;
        service.exported = true;
        String action = ACTION + "." + tag.replace("-", "");
        shadowOf(app.getPackageManager()).addIntentFilterForService(component, new IntentFilter(action));

        // As on a device, the replaced pack's process dies with its update: each binding to it is
        // told (onServiceDisconnected, then onBindingDied) and dropped.
        Map<ServiceConnection, Object> bound = ReflectionHelpers.getField(
                Shadow.extract(ShadowInstrumentation.getInstrumentation()), "serviceConnectionDataForServiceConnection");
        for (ServiceConnection connection : new ArrayList<>(shadowOf(app).getBoundServiceConnections())) {
            if (bound.containsKey(connection)
                    && component.equals(ReflectionHelpers.getField(bound.get(connection), "componentNameForBindService"))) {
                shadowOf(app).getBoundServiceConnections().remove(connection);
                connection.onServiceDisconnected(component);
                connection.onBindingDied(component);
            }
        }
        // Each version's model says which it is (a comment line in model.args).
        LangPackService binder = new LangPackService(writeModelZip(File.createTempFile("langpack", ".zip"),
                "# " + tag + " language pack " + asrVersion + "\n"), asrVersion);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(action).setPackage(pkg), component, binder);
        // A bound app's onServiceConnected arrives on its own, not only when the test's main
        // looper runs.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        return binder;
    }

    /**
     * Writes a model zip: model.args naming the pocketsphinx model, plus the given extra lines.
     */
    public static File writeModelZip(File zip, String extraArgs) throws IOException {
        String model = System.getProperty("pocketsphinx.model", "/usr/share/pocketsphinx/model/en-us");
        String args = "-hmm " + model + "/en-us\n-lm " + model + "/en-us.lm.bin\n-dict " + model
                + "/cmudict-en-us.dict\n" + extraArgs;
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("model.args"));
            out.write(args.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return zip;
    }

    @Override
    public Uri getAsrModelsUri(String callerPackage) {
        return Uri.fromFile(mModelZip);
    }

    @Override
    public Uri getAsrModels() {
        return Uri.fromFile(mModelZip);
    }

    @Override
    public AssetFileDescriptor getAsrModelsFD() {
        try {
            return new AssetFileDescriptor(ParcelFileDescriptor.open(mModelZip, ParcelFileDescriptor.MODE_READ_ONLY),
                    0, AssetFileDescriptor.UNKNOWN_LENGTH);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * Inverse text normalisation: number words become digits ("twenty one" -> "21"), and with
     * OPT_ITN_CENSORED set, letters after the first of a censored word become '*'.
     */
    @Override
    public String getItn(String text) {
        StringBuilder out = new StringBuilder();
        Integer number = null;
        for (String word : text.trim().split("\\s+")) {
            int unit = UNITS.indexOf(word), tens = TENS.indexOf(word);
            if (number != null && number >= 20 && number % 10 == 0 && unit >= 1 && unit <= 9) {
                number += unit;
                continue;
            }
            if (number != null) {
                out.append(out.length() > 0 ? " " : "").append(number);
                number = null;
            }
            if (tens >= 2 || unit >= 0) {
                number = tens >= 2 ? tens * 10 : unit;
            } else {
                out.append(out.length() > 0 ? " " : "").append(censor(word));
            }
        }
        if (number != null) {
            out.append(out.length() > 0 ? " " : "").append(number);
        }
        return out.toString();
    }

    private String censor(String word) {
        boolean censored = mOptions.getOrDefault("OPT_ITN_CENSORED", false);
        return censored && Arrays.asList("damn", "hell", "crap").contains(word)
                ? word.charAt(0) + word.substring(1).replaceAll(".", "*") : word;
    }

    /**
     * JSON in (the engine's result), JSON out: "text" normalised, "rawText" as recognised,
     * "extraToken" the words, "extra" the word timings in ms ("begin_to_end", 10 ms frames), and
     * "versions" with this pack's version as "eLangPack".
     */
    @Override
    public String asrPostProcessJsonWithExtra(String asrJson, String extraJson) {
        try {
            JSONObject in = new JSONObject(asrJson);
            String raw = in.optString("text", "");
            String[] begins = in.optString("frame_beg", "").split(" ");
            String[] ends = in.optString("frame_end", "").split(" ");
            StringBuilder timing = new StringBuilder();
            for (int i = 0; i < begins.length && i < ends.length && !begins[i].isEmpty(); i++) {
                timing.append(i > 0 ? " " : "").append(Integer.parseInt(begins[i]) * 10)
                        .append("_to_").append(Integer.parseInt(ends[i]) * 10);
            }
            return new JSONObject()
                    .put("text", raw.isEmpty() ? "" : getItn(raw))
                    .put("rawText", raw)
                    .put("extraToken", in.optString("word", "").replace(", ", " "))
                    .put("extra", timing.toString())
                    .put("rejected", false)
                    .put("versions", new JSONObject().put("eLangPack", mVersion))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * As asrPostProcessJsonWithExtra; the result is "rejected" when the text holds none of the
     * labels in the bag.
     */
    @Override
    public String asrPostProcessJsonWithRejection(String asrJson, String extraJson, Map bagOfLabels) {
        try {
            JSONObject out = new JSONObject(asrPostProcessJsonWithExtra(asrJson, extraJson));
            String text = out.getString("text");
            boolean matched = bagOfLabels.isEmpty();
            for (Object labels : bagOfLabels.values()) {
                for (Object label : (Set<?>) labels) {
                    matched |= text.contains(String.valueOf(label));
                }
            }
            return out.put("rejected", !matched).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public boolean setOptBool(String key, boolean value) {
        mOptions.put(key, value);
        return true;
    }
}
