package com.samsung.android.bixby.service.commonlibs;

public final class R {
    @SuppressWarnings("unused")
    private R() {}

    @SuppressWarnings("unused")
    public static final class string {
        @SuppressWarnings("unused")
        private string() {}
        @SuppressWarnings("unused")
        public static final int app_name = 0x7f0f0011;
    }
}
