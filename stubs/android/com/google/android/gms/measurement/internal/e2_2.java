package com.google.android.gms.measurement.internal;

/**
 * Supplier of a measurement flag value (play-services-measurement is not served).
 */
public interface e2_2 {
    Object b();
}
