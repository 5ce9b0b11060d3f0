package com.google.android.gms.ads;

public final class R {

    /**
     * s1 to s7 are consecutive and do not overlap the values in com.google.android.gms.R.string.
     */
    public static final class string {
        public static final int s1 = 2131427366;
        public static final int s2 = 2131427367;
        public static final int s3 = 2131427368;
        public static final int s4 = 2131427369;
        public static final int s5 = 2131427370;
        public static final int s6 = 2131427371;
        public static final int s7 = 2131427372;
    }
}
