package com.samsung.phoebus.utils;

import java.util.function.Function;

public final class EpdReleaseCallback implements Function {
    /**
     * Stateless shared instance, so no extra objects are created for each call.
     */
    public static final EpdReleaseCallback INSTANCE = new EpdReleaseCallback();

    private EpdReleaseCallback() {
    }

    /**
     * Returns the same value unchanged, as EpdManager's identity lambda does.
     */
    @Override
    public final Object apply(Object o) {
        Integer value = (Integer) o;
        return value;
    }
}
