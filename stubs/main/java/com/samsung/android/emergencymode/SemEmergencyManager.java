// Stands in for the vendor framework class com.samsung.android.emergencymode.SemEmergencyManager:
// whether the device offers emergency mode, a floating feature of the device.
package com.samsung.android.emergencymode;

import com.samsung.android.feature.SemFloatingFeature;

public class SemEmergencyManager {
    public static boolean isEmergencyModeSupported() {
        return SemFloatingFeature.getInstance().getBoolean("SEC_FLOATING_FEATURE_COMMON_SUPPORT_SAFETYCARE");
    }
}
