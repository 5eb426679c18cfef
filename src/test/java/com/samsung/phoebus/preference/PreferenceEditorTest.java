/*
 * Checks that a named preference editor writes typed values that its observer reads back, and that
 * the observer's change listener hears each key as it changes. The string is also read straight
 * from the platform shared preferences of the same name, which shows where the editor stores its
 * data.
 */
package com.samsung.phoebus.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.samsung.phoebus.utils.GlobalConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreferenceEditorTest {

    @Test
    public void editorWritesAndObserverReadsAndHearsChanges() {
        GlobalConstant.setApplicationContext(RuntimeEnvironment.getApplication());
        NamedPreferenceEditor editor = new NamedPreferenceEditor("vf_test");
        PreferenceObserver observer = editor.getObserver();
        List<String> changed = new ArrayList<>();
        PreferenceObserver.ChangeListener listener = (prefs, key) -> changed.add(key);
        observer.observe(listener);

        editor.setBoolean("b", true);
        editor.setFloat("f", 1.5f);
        editor.setInt("i", 3);
        editor.setLong("l", 4L);
        editor.setString("s", "text");
        assertTrue(observer.getBoolean("b", false));
        assertEquals(1.5f, observer.getFloat("f", 0f), 0f);
        assertEquals(3, observer.getInt("i", 0));
        assertEquals(4L, observer.getLong("l", 0L));
        assertEquals("text", RuntimeEnvironment.getApplication().getSharedPreferences("vf_test", 0).getString("s", null));

        editor.removeKey("i");
        assertEquals(-1, observer.getInt("i", -1));
        observer.stopObserve(listener);
        editor.clear();
        assertEquals("none", observer.getString("s", "none"));
        // The five setters and the one removal are heard in order. The clear after stopObserve
        // adds nothing, which is why the list ends with the second i.
        assertEquals(List.of("b", "f", "i", "l", "s", "i"), changed);

        // The shared default editor reads back its own write.
        PreferenceEditor.DEFAULT.setString("d", "default");
        assertEquals("default", PreferenceEditor.DEFAULT.getString("d", null));
        // Without preferences the getters answer their defaults.
        PreferenceObserver none = () -> null;
        assertEquals(9, none.getInt("i", 9));
    }
}
