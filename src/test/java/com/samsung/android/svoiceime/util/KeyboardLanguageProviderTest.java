/*
 * Registers one enabled input method whose subtypes are tagged en-UK and ko-KR, using a
 * Robolectric shadow and the InputMethodSubtypesHost table. It expects the converted codes ko_KR
 * then en_GB. So the hyphen becomes an underscore, UK becomes GB, and the order is the reverse of
 * the subtype list.
 */
package com.samsung.android.svoiceime.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.android.server.inputmethod.InputMethodSubtypesHost;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = InputMethodSubtypesHost.class)
public class KeyboardLanguageProviderTest {
    /**
     * A subtype carrying only a language tag, which is all the conversion reads here.
     */
    private static InputMethodSubtype subtype(String tag) {
        return new InputMethodSubtype.InputMethodSubtypeBuilder().setLanguageTag(tag).build();
    }

    @Test
    public void reportsTheKeyboardLanguagesWithUkAsGb() {
        Application app = RuntimeEnvironment.getApplication();
        InputMethodInfo keyboard = new InputMethodInfo("com.sec.android.inputmethod", "SamsungKeypad", "Keyboard", null);
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(keyboard));
        // Subtypes are looked up by the input method's id, so the table is keyed by the same id.
        InputMethodSubtypesHost.SUBTYPES.put(keyboard.getId(), Arrays.asList(subtype("en-UK"), subtype("ko-KR")));

        // The order matters, because assertEquals on lists compares element by element.
        assertEquals(Arrays.asList("ko_KR", "en_GB"), KeyboardLanguageProvider.getBixbyConvertedLocaleCodes(app));
    }
}
