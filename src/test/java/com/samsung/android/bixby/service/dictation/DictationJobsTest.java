/*
 * Runs dictation end to end under Robolectric: each test builds a DictationDevice, shows the
 * keypad, then plays a WAV recording or changes system state (network, call state, broadcasts). It
 * then polls the editor text and keypad views through DictationDevice.waitFor until the expected
 * state appears or real time runs out. setUp prepares the host providers before a test builds any
 * device. tearDown closes whatever device the field still holds and resets the
 * quick-message-sender flag, so neither carries into the next test. Tests that loop over cases
 * close each device inside the loop and null the field, so tearDown does not close it again.
 */
package com.samsung.android.bixby.service.dictation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;

import com.samsung.android.bixby.hosts.HostProviders;
import com.samsung.android.bixby.service.dictation.util.DictationUtils;
import com.samsung.android.recognizer.ondevice.stt.WavAudio;
import com.samsung.android.svoiceime.R;
import com.samsung.vsf.SpeechRecognizer;

import hosts.mic.WavMicrophone;
import hosts.upload.UploadServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

/** Dictation through the input method as the start brings it up, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DictationJobsTest {
    /**
     * The exact transcript the tests expect from the "call" recording; it is 31 characters long,
     * which the control-manager test checks as a reported length.
     */
    private static final String SPOKEN = "please call me tomorrow morning";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Null when a test never built a device or already closed its own; tearDown checks for that
     * before closing.
     */
    private DictationDevice device;

    @Before
    public void setUp() {
        HostProviders.setUpDevice();
    }

    @After
    public void tearDown() {
        if (device != null) {
            device.close();
        }
        // The flag is set through a static call and only the messenger test turns it on, so it is
        // cleared after every test whatever the test did.
        DictationUtils.setForQuickMessageSender(false);
    }

    private String text() {
        return device.editor.getText().toString();
    }

    /**
     * getComposingSpanStart returns -1 when the text has no composing region, so this is true only
     * while recognized text is still uncommitted.
     */
    private boolean composing() {
        return BaseInputConnection.getComposingSpanStart(device.editor.getText()) != -1;
    }

    /** The keypad listens as it shows; the user speaks, then taps the listening mic once heard. */
    private void speakAndPause(BooleanSupplier heard) {
        // Listening starts as the keypad shows, so this first proves partial results are streaming
        // in; the assertion fails the test if they never do within 60 s of real time.
        assertTrue(device.waitFor(() -> composing() && text().startsWith("please call"), 60000));
        // The result is ignored: if the condition times out the tap still happens, and the
        // caller's later assertions decide the outcome.
        device.waitFor(heard, 60000);
        // Tapping the listening view pauses listening; the idle that follows runs the main-looper
        // work the click posted.
        device.view(R.id.listening_view).performClick();
        device.idle();
    }

    @Test
    public void spokenSentenceIsComposedThenCommittedAndUploaded() throws Exception {
        // Turns the review setting on in the provider table; the rest of the test then asserts one
        // upload per dictation.
        HostProviders.TABLE.put(HostProviders.SETTINGS + "/allow_voice_data_review", "true");
        // The upload server is closed by try-with-resources even when an assertion fails.
        try (UploadServer upload = UploadServer.start()) {
            device = new DictationDevice(0);
            // The microphone is installed before show, because listening begins as soon as the
            // keypad is shown.
            WavMicrophone mic = DictationDevice.microphone("call");
            device.show();
            assertEquals("Tap to pause", device.text(R.id.standby_text));
            // the pause ends the dump, so the user taps once the dump holds the whole recording
            File dumps = new File(app.getExternalCacheDir(), "CloudStt");
            // ISO-8859-1 maps each byte to one char, so the string's length equals the byte count
            // and String.contains can match raw audio bytes.
            String spoken = new String(new WavAudio("call").bytes(), StandardCharsets.ISO_8859_1);
            // listFiles can return null while the dump directory does not exist yet, hence the
            // null check on each poll.
            speakAndPause(() -> dumps.listFiles() != null && Arrays.stream(dumps.listFiles()).anyMatch(dump -> dump.length() >= spoken.length()));
            // paused: the keypad waits for the final text with its keys off
            assertFalse(device.view(R.id.static_view).isClickable());
            // Idle keypad and no composing region together mean the final text has been committed.
            assertTrue(device.waitFor(() -> device.isIdle() && !composing(), 60000));
            assertEquals(SPOKEN, text());
            // Exactly one upload is expected for the first dictation.
            assertTrue(device.waitFor(() -> upload.received().size() == 1, 60000));
            // a second dictation is uploaded under its own name
            mic = DictationDevice.microphone("call");
            device.view(R.id.static_view).performClick();
            assertTrue(device.waitFor(mic::isDone, 60000));
            assertTrue(device.waitFor(() -> upload.received().size() == 2, 60000));
            for (Map<String, String> sent : upload.received()) {
                // Each path must be dictation/, then numeric segments of 2, 2 and 4 digits, then
                // en-US/, then a numeric name ending .zip; the path itself is the failure message.
                assertTrue(sent.get("path"), sent.get("path").matches("dictation/\\d\\d/\\d\\d/\\d{4}/en-US/\\d+\\.zip"));
                assertEquals("access-token", sent.get("header:x-sa-token"));
                // the zip opens whole (its central directory at its end), one entry: the recording
                File zipped = File.createTempFile("upload", ".zip");
                zipped.deleteOnExit();
                // The zip arrives Base64-encoded in the encodedFile field.
                Files.write(zipped.toPath(), Base64.getDecoder().decode(sent.get("encodedFile")));
                try (ZipFile zip = new ZipFile(zipped)) {
                    assertEquals(1, zip.size());
                    // The single entry is read whole and decoded the same byte-per-char way as the
                    // recording, so the contains check compares bytes.
                    String entry = new String(zip.getInputStream(zip.entries().nextElement()).readAllBytes(), StandardCharsets.ISO_8859_1);
                    assertTrue(entry.contains(spoken));
                }
            }
            // Two dictations must not produce the same upload path.
            assertNotEquals(upload.received().get(0).get("path"), upload.received().get(1).get("path"));
        }
    }

    @Test
    public void dictationEndsByItselfSecondsAfterTheSpeakerStops() throws Exception {
        // No tap follows the recording here, unlike the tests that use speakAndPause.
        device = new DictationDevice(0);
        DictationDevice.microphone("call");
        device.show();
        // nobody taps: the end point is found in the silence after the words
        assertTrue(device.waitFor(() -> device.isIdle() && !composing() && SPOKEN.equals(text()), 60000));
    }

    @Test
    public void offlineTheOnDeviceRecognizerPutsTheSpokenWordsInTheEditor() throws Exception {
        // Must run before the device is built, so the input method starts with no network and the
        // pack already installed.
        DictationDevice.offline();
        device = new DictationDevice(0);
        // Confirms the on-device recognizer reports US English as available before dictation
        // begins.
        assertTrue(SpeechRecognizer.isAvailable(app, Locale.US));
        WavMicrophone mic = DictationDevice.microphone("call");
        device.show();
        // The pause is tapped only once the whole recording has been played.
        speakAndPause(mic::isDone);
        assertTrue(device.waitFor(() -> device.isIdle() && !composing(), 60000));
        assertEquals(SPOKEN, text());
        // the model came from the language pack: the on-device recognizer did the work
        assertTrue(new File(app.getFilesDir(), "dictation/en-US/1.2.0.version").exists());
    }

    @Test
    public void sixtySecondsOfListeningEndWithTheTimeoutMessage() {
        // show returns the device itself, so it can be chained after the constructor.
        device = new DictationDevice(0).show();
        // idleFor moves the main looper's clock 61 s ahead without real waiting, passing the
        // 60-second limit by one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Dictation stopped after 60 seconds.", ShadowToast.getTextOfLatestToast());
        assertTrue(device.isIdle());
    }

    @Test
    public void noNetworkAndNoOfflinePackGivesTheNoNetworkError() {
        device = new DictationDevice(0).show();
        // Pausing first brings the keypad to idle; the network is cut only after that.
        device.view(R.id.listening_view).performClick();
        assertTrue(device.waitFor(device::isIdle, 20000));
        // Wi-Fi goes off and there is no mobile data
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network types are removed, then the Wi-Fi broadcast is sent so the service notices
        // the change.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        device.idle();
        assertEquals("No network connection", device.text(R.id.standby_text));
        // Tapping the mic with no network must leave the message in place and not start listening.
        device.view(R.id.static_view).performClick();
        device.idle();
        assertEquals("No network connection", device.text(R.id.standby_text));
        assertFalse(device.view(R.id.listening_view).isShown());
    }

    @Test
    public void serverErrorPlaysTheErrorToneAndShowsTheMessage() throws Exception {
        // the keyboard's language, one of the agent's, has no recognition model on the server
        HostProviders.TABLE.put("keyboard/current_language", "ko_KR");
        // The language entry is put in the table before the device is built, so the input method
        // starts with it.
        device = new DictationDevice(0).show();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // audio focus is given back only once the error tone has played (through to its end)
        assertTrue(device.waitFor(() -> shadowOf(audio).getLastAudioFocusRequest() != null
                && device.text(R.id.standby_text).startsWith("Something"), 20000));
        // the stopped recording session gives its own focus back on its thread
        assertTrue(device.waitFor(() -> shadowOf(audio).getLastAbandonedAudioFocusListener() != null, 20000));
        // One more second of looper time runs any remaining posted work before checking which
        // listener gave focus back last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The service's own focus release must be the last one recorded.
        assertEquals(device.service, shadowOf(audio).getLastAbandonedAudioFocusListener());
        assertEquals("Something went wrong. Tap the mic to try again.", device.text(R.id.standby_text));
    }

    @Test
    public void tappingTheMicDuringACallShowsTheOnCallToast() {
        device = new DictationDevice(0).show();
        device.view(R.id.listening_view).performClick();
        assertTrue(device.waitFor(device::isIdle, 20000));
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The call state is set only after the keypad is idle, so the tap below is what meets it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        device.view(R.id.static_view).performClick();
        assertEquals("Dictation can't be used during a call.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void controlManagerOpensAndClosesDictation() throws Exception {
        // Collects callback events in the order they arrive, so the assertions can check both
        // content and count.
        List<String> events = new ArrayList<>();
        DictationControlManager manager = DictationControlManager.getInstance(app);
        device = new DictationDevice(0);
        WavMicrophone mic = DictationDevice.microphone("call");
        // The start request must produce a started-service intent for the input method service,
        // checked next.
        manager.startInputMethodServiceForDictation(app, done -> events.add("opened " + done));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DictationInputMethodService.class.getName(), started.getComponent().getClassName());
        // the system starts the service and binds it to the focused editor
        device.controller.startCommand(0, 1);
        // With "Hi" in the editor and the cursor at index 2, dictated text is inserted after it.
        device.editor.setText("Hi");
        device.editor.setSelection(2);
        device.show();
        // The open callback has fired exactly once, with true, by the time the keypad is up.
        assertEquals("[opened true]", events.toString());
        assertTrue(device.waitFor(() -> text().startsWith("Hi please call"), 60000));
        device.waitFor(mic::isDone, 60000);
        manager.closeInputMethodServiceForDictation(new DictationControlManager.ResponseCallback() {
            @Override public void onDone(boolean done) { events.add("closed " + done); }
            @Override public void onTextResults(int length) { events.add("text " + length); }
        });
        // The reported length is SPOKEN's 31 characters, while the editor grows from 2 to 34 ("Hi
        // " plus 31), so the added space is not counted.
        assertTrue(device.waitFor(() -> events.contains("text " + SPOKEN.length()), 60000));
        // after text, the result gets a leading space
        assertEquals("Hi " + SPOKEN, text());
    }

    @Test
    public void messengerModeSendsTheTextWithEnterAfterRelease() throws Exception {
        // Messenger mode stays on for this test only; tearDown turns it off.
        DictationUtils.setForQuickMessageSender(true);
        List<String> events = new ArrayList<>();
        device = new DictationDevice(0);
        WavMicrophone mic = DictationDevice.microphone("call");
        // The listener records each key code and whether Alt was held; List.add returns true, so
        // it also consumes the event.
        device.editor.setOnKeyListener((v, code, event) -> events.add("key " + code + " " + event.isAltPressed()));
        // The service is started as the system would start it, before the editor gets input.
        device.controller.startCommand(0, 1);
        device.show();
        assertTrue(device.waitFor(() -> text().startsWith("please call"), 60000));
        device.waitFor(mic::isDone, 60000);
        DictationControlManager.getInstance(app).closeInputMethodServiceForDictation(done -> events.add("closed " + done));
        assertTrue(device.waitFor(() -> SPOKEN.equals(text()) && !composing(), 60000));
        // 1.6 s of looper time lets a delayed Enter key event run before the events are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // Enter must arrive with Alt held; the events list is the failure message.
        assertTrue(events.toString(), events.contains("key " + KeyEvent.KEYCODE_ENTER + " true"));
        assertTrue(events.toString(), events.contains("closed true"));
    }

    @Test
    public void startCommandShowsTheForegroundNotification() {
        device = new DictationDevice(0);
        // startCommand alone, without show, must put the service in the foreground with its
        // notification.
        device.controller.startCommand(0, 1);
        Notification notification = shadowOf(device.service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("Bixby Dictation is running", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("bixby_channel", notification.getChannelId());
        // Looks for the start event's marker in the messages logged under the analytics tag.
        assertTrue(ShadowLog.getLogsForTag("SamsungAnalytics").stream().anyMatch(l -> l.msg.contains("en=1901")));
    }

    @Test
    public void screenOffOrAnotherInputMethodEndsDictation() {
        // Screen-off and a switch to another input method id are each checked on a fresh device.
        for (Intent intent : new Intent[]{new Intent(Intent.ACTION_SCREEN_OFF),
                new Intent(Intent.ACTION_INPUT_METHOD_CHANGED).putExtra("input_method_id", "other/.Keyboard")}) {
            device = new DictationDevice(0).show();
            app.sendBroadcast(intent);
            device.idle();
            // The action is the failure message, so a failure names which broadcast did not stop
            // the service.
            assertTrue(intent.getAction(), shadowOf(device.service).isStoppedBySelf());
            device.close();
        }
        // Each device was closed in the loop; clearing the field stops tearDown from closing the
        // last one again.
        device = null;
    }
}
