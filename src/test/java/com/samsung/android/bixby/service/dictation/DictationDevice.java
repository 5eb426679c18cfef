package com.samsung.android.bixby.service.dictation;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.samsung.android.bixby.hosts.HostProviders;
import com.samsung.android.bixby.ondevice.LangPackService;
import com.samsung.android.recognizer.cloudstt.GrpcChannel;
import com.samsung.android.recognizer.cloudstt.data.ChannelInfoBuilder;
import com.samsung.android.svoiceime.R;
import com.samsung.phoebus.utils.GlobalConstant;

import hosts.dict.CloudAsrServer;
import hosts.mic.WavMicrophone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowContextImpl;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The host's part, as a set-up device does it: the other apps' providers and the recognition
 * server, no vibrator service (a vendor vibrator call cannot run here), the microphone, an activity
 * with an EditText, and the dictation input method bound to that editor and shown.
 */
class DictationDevice {
    final ServiceController<DictationInputMethodService> controller;
    final DictationInputMethodService service;
    final EditText editor;
    final Activity activity;
    final CloudAsrServer asr;

    DictationDevice(int imeOptions) {
        Application app = RuntimeEnvironment.getApplication();
        // each test is a new process: the library's application is this test's
        GlobalConstant.setApplicationContext(app);
        try {
            asr = CloudAsrServer.start();
            // the app's gRPC channel outlives a test in this JVM: no wait left from a refused connect
            GrpcChannel.getGrpcChannel(new ChannelInfoBuilder("localhost", 443).setEnabledTLS(true).build()).resetConnectBackoff();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // a quiet room until a test or the start plays a WAV file
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                // Silence fills only the asked range; the rest of the buffer is left as it is.
                Arrays.fill(buffer, offset, offset + size, (short) 0);
                // Paces reads at one millisecond per 16 samples, which is real time if the rate is
                // 16 kHz: a read of 320 samples waits 20 ms.
                pause(size / 16);
                // The full size is always returned, so a read is never short.
                return size;
            }
        });
        HostProviders.install();
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.removeSystemService(Context.VIBRATOR_SERVICE);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        activity = screen.get();
        editor = new EditText(activity);
        editor.setImeOptions(imeOptions);
        // A multi-line editor reports no enter action to the input method, so without single-line
        // the editor's action would not reach the keypad.
        if (imeOptions != 0) {
            editor.setSingleLine();
        }
        activity.setContentView(editor);
        // The editor takes focus before the window does, so it is the focused view once the window
        // gains focus.
        editor.requestFocus();
        screen.windowFocusChanged(true);
        // The service is only created; tests that need the start command call startCommand
        // themselves.
        controller = Robolectric.buildService(DictationInputMethodService.class).create();
        service = controller.get();
        // show() puts the window on screen, which needs a window token; a plain Binder is enough
        // here.
        call(service.getWindow(), "setToken", IBinder.class, new Binder());
    }

    /** Before the input method starts: the network is off, the en-US language pack is installed and en-US is in the agent's offline list. */
    static void offline() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network and each type lookup are all cleared, so no query finds a connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        HostProviders.OFFLINE_LANGUAGES.add(new String[]{"en-US", "true", "com.samsung.android.bixby.ondevice.enus", "false"});
        // This version is the one the offline test expects in the file it checks for.
        LangPackService.install(app, "en-US", "1.2.0");
    }

    /** The editor gets focus: the input method starts input on it and shows its keypad. */
    DictationDevice show() {
        EditorInfo info = new EditorInfo();
        InputConnection connection = editor.onCreateInputConnection(info);
        try {
            // Reflection is used because doStartInput is not public; false means a first start on
            // this editor, not a restart.
            Method start = InputMethodService.class.getDeclaredMethod("doStartInput",
                    InputConnection.class, EditorInfo.class, boolean.class);
            start.setAccessible(true);
            start.invoke(service, connection, info, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        service.showWindow(true);
        // Runs what showing posted, so callers read a laid-out keypad.
        idle();
        return this;
    }

    /**
     * Only methods declared on the target's own runtime class are found, not inherited ones, and
     * the parameter type must match exactly.
     */
    static void call(Object target, String name, Class<?> type, Object arg) {
        try {
            Method m = target.getClass().getDeclaredMethod(name, type);
            m.setAccessible(true);
            m.invoke(target, arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The microphone hears the WAV file: a path, or a name under target/wav. */
    static WavMicrophone microphone(String wav) throws IOException {
        // A path such as recordings/call.wav sets wav.dir to recordings and installs call; a bare
        // name keeps whatever wav.dir this JVM already had.
        File file = new File(wav);
        if (file.getParent() != null) {
            System.setProperty("wav.dir", file.getParent());
        }
        return WavMicrophone.install(file.getName().replaceAll("\\.wav$", ""));
    }

    /**
     * An interrupt ends the sleep early and the interrupt flag is set again for the caller.
     */
    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, in real time, until the condition holds or the time is up. */
    boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            pause(20);
        }
        return false;
    }

    /** The keypad is idle: its mic can be tapped to start listening. */
    boolean isIdle() {
        View mic = view(R.id.static_view);
        return mic.isShown() && mic.isClickable();
    }

    <T extends View> T view(int id) {
        // Searches the input method's window, not the activity; an id that is not there gives
        // null.
        return service.getWindow().getWindow().getDecorView().findViewById(id);
    }

    String text(int id) {
        return String.valueOf(((TextView) view(id)).getText());
    }

    String actionKey() {
        View go = view(R.id.go_btn);
        // The go key shows its label only when visible; otherwise the enter key's content
        // description names the action.
        return go.getVisibility() == View.VISIBLE ? text(R.id.go_btn)
                : String.valueOf(view(R.id.enter_btn).getContentDescription());
    }

    String keypad() {
        return "stand-by text: " + text(R.id.standby_text)
                + "\nspace bar: " + text(R.id.space_btn)
                + "\naction key: " + actionKey();
    }

    /**
     * The service is destroyed first, then the server stops.
     */
    void close() {
        controller.destroy();
        asr.close();
    }
}
