package com.sec.android.diagmonagent.log.provider;

import android.os.Bundle;

/**
 * Log provider that clears its authority list once the base provider has been created.
 */
public abstract class AbstractSlaveLogProvider extends AbstractLogProvider {
    /**
     * Only replaces the authority list after the base provider reports success; if the base fails,
     * nothing is written and false is returned.
     */
    @Override
    public boolean onCreate() {
        if (!super.onCreate()) {
            return false;
        }

        // Publish an empty authority list for this provider.
        settings.putBundle("authorityList", Bundle.EMPTY);
        return true;
    }
}
