/*
 * Represents the case where no resource is in use. It reuses InUseResData for path handling but
 * wraps the version in NoneVersion, so PhResourceManager.isUpdatable accepts any candidate
 * version.
 */
package com.samsung.phoebus.res.data;

import android.support.annotation.NonNull;

import com.samsung.phoebus.utils.PhLog;

class NoInUseResData<VersionType> extends InUseResData<VersionType> {

    /**
     * 사용중인 리소스가 없을 때의 정보. 버전은 항상 어떤 버전보다도 낮은 것으로 비교된다.
     */
    NoInUseResData(String rootDir, VersionType version) {
        super(rootDir, new NoneVersion<>(version));
    }

    private static class NoneVersion<V> implements PhResVersion<V> {

        private final V version;

        public NoneVersion(@NonNull V version) {
            PhLog.d("NoneVersion", "NoneVersion : " + version);
            this.version = version;
        }

        @Override
        public int compareTo(@NonNull V o) {
            // Returns -1 whatever the argument is, even for an equal version value.
            return -1;
        }

        @Override
        @NonNull
        public V getVersion() {
            return version;
        }
    }
}
