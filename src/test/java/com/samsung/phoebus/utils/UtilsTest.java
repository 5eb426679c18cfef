/*
 * Exercises the utility classes one at a time against Robolectric's shadows. Each test sets up the
 * device state or files it needs, calls the utility and checks what comes back. setUp registers
 * the application context globally before every test, since several of the calls here take no
 * context argument.
 */
package com.samsung.phoebus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.KeyguardManager;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Parcel;

import com.samsung.android.bixby.hosts.HostProviders;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        GlobalConstant.setApplicationContext(context);
    }

    /**
     * Writes a zip whose entries each hold their own name as content, so unzipped files can be
     * checked against their paths; a name ending in a slash makes a directory entry.
     */
    private static File zip(File file, String... names) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
            }
        }
        return file;
    }

    @Test
    public void fileUtilUnzipsCopiesHashesAndDeletes() throws Exception {
        File folder = FileUtil.getTemporaryFolder(context, "res");
        File pack = zip(new File(folder, "pack.zip"), "model/", "model/a.bin", "b.txt");
        File out = new File(folder, "out");
        // The directory entry and the file inside it unzip to out/model/a.bin, whose bytes are its
        // own entry name.
        assertTrue(FileUtil.unzip(pack, out.getPath()));
        assertEquals("model/a.bin", new String(Files.readAllBytes(new File(out, "model/a.bin").toPath())));

        // The target's copy folder does not exist yet, so copyFile must create the parent before
        // writing.
        assertTrue(FileUtil.copyFile(new File(out, "b.txt"), new File(folder, "copy/b.txt")));
        assertEquals("ce506ace22f28ac2bc4f933d4cf989fd", FileUtil.getMd5String(new File(folder, "copy/b.txt")));
        // A missing file gives an empty string instead of a hash.
        assertEquals("", FileUtil.getMd5String(new File(folder, "missing")));

        // An entry that climbs out of the destination is refused.
        assertFalse(FileUtil.unzip(new ZipFile(zip(new File(folder, "evil.zip"), "../evil.txt")), out.getPath()));
        assertFalse(new File(folder, "evil.txt").exists());

        // deleteFile removes the folder together with everything unzipped and copied into it.
        FileUtil.deleteFile(folder);
        assertFalse(folder.exists());
    }

    @Test
    public void deviceInfoReadsTheDeviceState() {
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        // The operator string splits into a three-digit MCC and the remaining digits as the MNC:
        // 46001 gives 460 and 01.
        shadowOf(telephony).setSimOperator("46001");
        assertEquals("460", DeviceInfo.getMcc(context));
        assertEquals("01", DeviceInfo.getMnc(context));
        // With this MCC the SIM counts as a China SIM.
        assertTrue(DeviceInfo.hasChinaSim(context));
        ShadowSystemProperties.override("ro.csc.sales_code", "XAR");
        assertEquals("XAR", DeviceInfo.getSalesCode());
        context.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // Silent mode reads as mute On and vibrate Off.
        assertEquals("On", DeviceInfo.getMuteOnOffState());
        assertEquals("Off", DeviceInfo.getVibrateOnOff());
        Settings.System.putInt(context.getContentResolver(), "aod_show_state", 1);
        DeviceInfo.setAODStatus();
        assertEquals("shown", DeviceInfo.getAODStatus());
        // setAODStatus captures the state once: the first read returns it and a later read falls
        // back to none.
        assertEquals("none", DeviceInfo.getAODStatus()); // read once
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsDeviceLocked(true);
        assertEquals("secured", DeviceInfo.getLockScreenStatus());
        DeviceInfo.putCustomDeviceInfo("k", "v");
        assertEquals("v", DeviceInfo.getCustomElement("k"));
        // Robolectric reports an active network by default; clearing it makes the check false.
        assertTrue(DeviceInfo.isNetworkConnected(context));
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(DeviceInfo.isNetworkConnected(context));
    }

    @Test
    public void bixbySettingsReadTheAgentAppAndKeepTheServerConfig() {
        HostProviders.install();
        HostProviders.setUpDevice();
        // The settings are served from the host provider table, keyed under the settings
        // authority.
        HostProviders.TABLE.put(HostProviders.SETTINGS + "/bixby_locale", "ko-KR");
        HostProviders.TABLE.put(HostProviders.SETTINGS + "/feedback_voice_style", "voice_2");
        // The ko-KR tag maps to Locale.KOREA.
        assertEquals(Locale.KOREA, BixbySettingsUtil.getBixbyLanguage());
        assertEquals("voice_2", BixbySettingsUtil.getFeedbackVoiceStyle());
        BixbySettingsUtil.setServerConfig("blsConfig", "{\"bls\":1}");
        // Only the blsConfig key is kept; any other key is dropped and reads back as an empty
        // string.
        BixbySettingsUtil.setServerConfig("other", "ignored");
        assertEquals("{\"bls\":1}", BixbySettingsUtil.getServerConfig("blsConfig"));
        assertEquals("", BixbySettingsUtil.getServerConfig("other"));
    }

    @Test
    public void mediaControlInfoSurvivesAParcel() {
        MediaControlActiveInfo info = new MediaControlActiveInfo();
        info.setIsMediaControlActive(true);
        info.addActiveMediaPlayerList("player");
        info.addMediaPlaybackStateList(3);
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Rewinding to 0 is needed because writing leaves the parcel positioned at its end, where
        // reading would find nothing.
        parcel.setDataPosition(0);
        MediaControlActiveInfo back = MediaControlActiveInfo.CREATOR.createFromParcel(parcel);
        assertEquals(info.toString(), back.toString());
        assertTrue(back.isMediaControlActive());
    }

    @Test
    public void textConverterRoundTripsThroughHex() {
        String hex = TextConverter.encodeToHexDecimal("dictation");
        // Each character becomes two hex digits, so nine letters give eighteen.
        assertEquals("646963746174696f6e", hex);
        assertEquals("dictation", TextConverter.decodeFromHexDecimal(hex));
        // Input that is not hex decodes to an empty string rather than throwing.
        assertEquals("", TextConverter.decodeFromHexDecimal("not hex"));
        assertEquals("", TextConverter.encodeToHexDecimal(""));
    }

    @Test
    public void callbackHandlerRunsOnTheMainThread() {
        assertEquals(Looper.getMainLooper(), CommonUtils.getCallBackHandler().getLooper());
    }

    @Test
    public void databaseInitCreatesItsTables() {
        new Database().init();
        // init creates PhoebusDB.db in the app's database folder. It is opened read-only here to
        // count the tables whose names end in Table.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("PhoebusDB.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (android.database.Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name LIKE '%Table' ORDER BY name", null)) {
            assertEquals(2, c.getCount());
        }
        db.close();
    }

    @Test
    public void packageUtilsReadsInstalledVersions() {
        PackageInfo own = PackageUtils.getPackageInfo(context, context.getPackageName());
        assertEquals(own.versionCode, PackageUtils.getVersionCode(context, context.getPackageName()));
        // An unknown package yields -1 instead of an exception.
        assertEquals(-1, PackageUtils.getVersionCode(context, "no.such.package"));
    }

    @Test
    public void epdManagerDecoratesVadResultsOutsideAudioOnlyMode() {
        // The VAD function maps 1 to SPEECH and anything else to NO_SPEECH; the decorator then
        // turns NO_SPEECH into END_SPEECH.
        EpdManager.setMandatoryFunctionWithVad(vad -> vad == 1 ? EpdManager.SPEECH : EpdManager.NO_SPEECH);
        EpdManager.addDecorator(vad -> vad == EpdManager.NO_SPEECH ? EpdManager.END_SPEECH : vad);
        EpdManager.start(EpdManager.EpdMode.NLEPD);
        // In NLEPD mode the decorator applies, so 0 goes to NO_SPEECH and then to END_SPEECH.
        assertEquals(EpdManager.END_SPEECH, (int) EpdManager.getEpdFunctionWithVad().apply(0));
        assertTrue(EpdManager.hasEpdPostProcess());
        EpdManager.start(EpdManager.EpdMode.AUDIO_ONLY);
        // AUDIO_ONLY mode skips the decorator and leaves NO_SPEECH.
        assertEquals(EpdManager.NO_SPEECH, (int) EpdManager.getEpdFunctionWithVad().apply(0));
        EpdManager.stop();
        // After stop the VAD function returns its input unchanged, and the audio function returns
        // 0 for ten silent samples.
        assertEquals(7, (int) EpdManager.getEpdFunctionWithVad().apply(7));
        assertEquals(0, (int) EpdManager.getEpdFunctionWithAudio().apply(new short[10]));
    }
}
