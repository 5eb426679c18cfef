package com.samsung.android.bixby.service.common.util;

import com.sec.android.diagmonagent.log.provider.AbstractSlaveLogProvider;

/**
 * The app's DiagMon log provider, declared in the manifest, which DiagMon.startDiagMon configures.
 */
public class DiagMonLogProvider extends AbstractSlaveLogProvider {
}
