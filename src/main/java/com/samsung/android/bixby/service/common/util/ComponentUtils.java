/*
 * Decides whether the power-key settings components should be on or off, applies that through the
 * package manager, and may then end the current process. enableSettingComponent fills the
 * component list only when power key is supported and user 0 is active. Otherwise the list stays
 * empty and a broadcast asks the quick panel to drop the power-key tile. A second, broader check
 * picks the target state, and each listed component whose state differs is rewritten with
 * DONT_KILL_APP. killProcess runs last.
 */
package com.samsung.android.bixby.service.common.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.samsung.android.bixby.service.common.LogCommon;

import java.util.ArrayList;
import java.util.List;

public class ComponentUtils {
    private static final String TAG = "ComponentUtils";

    public static void enableSettingComponent(Context context, String action) {
        List<ComponentName> componentList = new ArrayList<>();

        // If this check fails, the loop below has nothing to change, so the only effect left is
        // the tile removal broadcast.
        if (DeviceInfoUtil.isBixbySupportedByPowerKey() && DeviceInfoUtil.isRootUser()) {
            componentList.add(new ComponentName(context, "com.samsung.android.bixby.settings.dynamicmenu.BixbyDynamicMenuProvider"));
            componentList.add(new ComponentName(context, "com.samsung.android.bixby.settings.powerkey.PowerKeySettingTileService"));
            componentList.add(new ComponentName(context, "com.samsung.android.bixby.settings.powerkey.PowerKeyLinkerActivity"));
            componentList.add(new ComponentName(context, "com.samsung.android.bixby.settings.powerkey.PowerKeyTopAliasLinkerActivity"));
            componentList.add(new ComponentName(context, "com.samsung.android.bixby.settings.powerkey.PowerKeyBottomAliasLinkerActivity"));
        } else {
            LogCommon.i(TAG, "Bixby is not supported by power key");
            removePowerKeyIconFromQuickPanel(context);
        }

        int newState;

        // Example: Bixby is installed and power key is supported, but the sales code is on the
        // unsupported list, so the target becomes DISABLED. When power key is unsupported, the
        // removal broadcast is sent here a second time.
        if (!DeviceInfoUtil.isBixbyInstalled(context)
                || !DeviceInfoUtil.isBixbySupportedByPowerKey()
                || DeviceInfoUtil.isBixbyNotSupportedDevice()) {
            LogCommon.i(TAG, "This carrier does not support power key for Bixby");
            removePowerKeyIconFromQuickPanel(context);
            newState = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        } else {
            newState = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        }

        PackageManager packageManager = context.getPackageManager();
        // An exception from the package manager ends the whole loop, so later components keep
        // their old state and only the message is logged.
        try {
            for (ComponentName component : componentList) {
                int currentState = packageManager.getComponentEnabledSetting(component);
                LogCommon.i(TAG, "Component : " + component + ", currentState : " + currentState + ", newState : " + newState);
                // A component still at COMPONENT_ENABLED_STATE_DEFAULT differs from ENABLED, so it
                // is written explicitly even if it is enabled by the manifest.
                if (currentState != newState) {
                    packageManager.setComponentEnabledSetting(component, newState, PackageManager.DONT_KILL_APP);
                }
            }
        } catch (Exception e) {
            LogCommon.i(TAG, e.getMessage());
        }

        // Runs even when the loop above threw.
        killProcess(action);
    }

    /**
     * Only the locked-boot-completed action ends the process, and it does so after the component
     * states were written; other actions leave the process running.
     */
    private static void killProcess(String action) {
        if (Intent.ACTION_LOCKED_BOOT_COMPLETED.equals(action)) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private static void removePowerKeyIconFromQuickPanel(Context context) {
        LogCommon.i(TAG, "removePowerKeyIconFromQuickPanel");
        // The extras identify the tile to system UI by component, package and tile name, and the
        // operation extra asks for it to be removed.
        Intent remove = new Intent("com.samsung.systemui.qs.action.ACTION_UPDATE_CUSTOMTILE_VISIBILITY");
        remove.putExtra("operation", "remove");
        remove.putExtra("componentName", "com.samsung.android.bixby.settings.powerkey.PowerKeySettingTileService");
        remove.putExtra("packageName", "com.samsung.android.bixby.service");
        remove.putExtra("tileName", "PowerKeySetting");
        context.sendBroadcast(remove);
    }
}
