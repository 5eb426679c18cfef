/*
 * Robolectric tests of component and device checks. One runs enableSettingComponent with the
 * locked-boot action and expects only tile-removal broadcasts, then the process being killed. The
 * other drives DeviceInfoUtil through system property overrides and the host providers' table.
 */
package com.samsung.android.bixby.service.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;

import com.samsung.android.bixby.hosts.HostProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComponentUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withoutPowerKeyBixbyTheQuickPanelTileIsRemovedAndLockedBootEndsTheProcess() {
        // the host device has no vendor floating features, so Bixby is not on the power key
        ComponentUtils.enableSettingComponent(app, Intent.ACTION_LOCKED_BOOT_COMPLETED);

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertFalse(sent.isEmpty());
        // Every broadcast sent must be the same request to remove the power-key settings tile; the
        // non-empty check above keeps the loop from passing with nothing sent.
        for (Intent intent : sent) {
            assertEquals("com.samsung.systemui.qs.action.ACTION_UPDATE_CUSTOMTILE_VISIBILITY", intent.getAction());
            assertEquals("remove", intent.getStringExtra("operation"));
            assertEquals("PowerKeySetting", intent.getStringExtra("tileName"));
        }
        // ShadowProcess records the kill instead of ending the test JVM, so the test can assert
        // that the locked-boot action ends the process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void deviceInfoReadsSalesCodeAgentAndProvisioning() {
        // One sales code marks the device unsupported and the other does not, which shows the
        // check reads the property on each call.
        ShadowSystemProperties.override("ro.csc.sales_code", "DCM");
        assertTrue(DeviceInfoUtil.isBixbyNotSupportedDevice());
        ShadowSystemProperties.override("ro.csc.sales_code", "XAA");
        assertFalse(DeviceInfoUtil.isBixbyNotSupportedDevice());

        // The install check fails until the host providers are installed and setUpDevice has run.
        assertFalse(DeviceInfoUtil.isBixbyInstalled(app));
        HostProviders.install();
        HostProviders.setUpDevice();
        assertTrue(DeviceInfoUtil.isBixbyInstalled(app));
        // Writing the provisioning flag into the providers' table is what turns the provisioning
        // check true.
        HostProviders.TABLE.put(HostProviders.SETTINGS + "/bixby_provision_completed", "true");
        assertTrue(DeviceInfoUtil.isProvisionCompleted());
    }
}
