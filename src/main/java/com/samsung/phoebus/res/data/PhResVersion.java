/*
 * Wraps a version so it can be compared against raw values of type T; a negative result means the
 * holder is older. getIntegerVersion compares by subtraction, so a version of 2 against 7 returns
 * -5.
 */
package com.samsung.phoebus.res.data;

import android.support.annotation.NonNull;

public interface PhResVersion<T> extends Comparable<T> {
    static PhResVersion<Integer> getIntegerVersion(int version) {
        return new PhResVersion<Integer>() {
            @Override
            public int compareTo(@NonNull Integer integer) {
                return version - integer;
            }

            @Override
            @NonNull
            public Integer getVersion() {
                return version;
            }
        };
    }

    @NonNull
    T getVersion();
}
