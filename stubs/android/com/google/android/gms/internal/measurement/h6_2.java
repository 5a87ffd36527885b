package com.google.android.gms.internal.measurement;

/**
 * Holder of the measurement flag set (play-services-measurement is not served): x.b() gives the
 * j6_2 flags.
 */
public final class h6_2 {
    public static final h6_2 x = new h6_2();

    public Object b() {
        return j6_2.v;
    }
}
