package com.android.server.inputmethod;

import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the system's input-method service as far as the enabled subtypes (keyboard
 * languages) of each enabled input method go, which Robolectric's InputMethodManager does not
 * model. Used as a Robolectric shadow (@Config(shadows = InputMethodSubtypesHost.class)); the
 * enabled input methods themselves come from ShadowInputMethodManager.setEnabledInputMethodInfoList.
 */
@Implements(InputMethodManager.class)
public class InputMethodSubtypesHost extends ShadowInputMethodManager {
    public static final Map<String, List<InputMethodSubtype>> SUBTYPES = new ConcurrentHashMap<>();

    @Implementation
    protected List<InputMethodSubtype> getEnabledInputMethodSubtypeList(InputMethodInfo imi, boolean allowsImplicitlySelectedSubtypes) {
        // Flag ignored; a null imi throws here, while Android uses the current method.
        return new ArrayList<>(SUBTYPES.getOrDefault(imi.getId(), new ArrayList<>()));
    }
}
