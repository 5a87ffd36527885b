package com.google.android.gms.measurement.internal;

/**
 * Looks up a measurement config value by two keys (play-services-measurement is not served).
 */
public interface c_2 {
    String e(String str, String str2);
}
