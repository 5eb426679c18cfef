package com.samsung.phoebus.audio;

public final class R {
    public static final class raw {
        public static final int bls_f01             = 2131558400;
        public static final int bls_f04             = 2131558401;
        public static final int bls_f05             = 2131558402;
        public static final int bls_f07             = 2131558403;
        public static final int bls_f08             = 2131558404;
        public static final int bls_f09             = 2131558405;
        public static final int bls_m01             = 2131558406;
        public static final int listening            = 2131558407;
        public static final int toneplay_bos         = 2131558410;
        public static final int toneplay_eos         = 2131558411;
        public static final int toneplay_uds         = 2131558412;
        public static final int umm_question        = 2131558413;
        public static final int yes_exclamation     = 2131558414;
        public static final int yes_exclamation_2   = 2131558415;
        public static final int yes_question        = 2131558416;

        private raw() {}
    }

    private R() {
    }
}
