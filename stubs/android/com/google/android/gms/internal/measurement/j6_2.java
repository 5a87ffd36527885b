package com.google.android.gms.internal.measurement;

/**
 * One measurement flag with its default value (play-services-measurement is not served).
 */
public final class j6_2 {
    public static final j6_2 v = new j6_2(0L);

    private final Object value;

    public j6_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
