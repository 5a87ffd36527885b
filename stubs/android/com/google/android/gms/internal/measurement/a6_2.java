package com.google.android.gms.internal.measurement;

/**
 * UTF-8 state of a sequence cut off at limit, as protobuf-lite's Utf8.incompleteStateFor gives
 * it: -1 when the bytes seen are already malformed, otherwise the non-zero packed bytes.
 * index is the position just after the lead byte.
 */
public final class a6_2 {
    public static int a(byte[] bytes, int index, int limit) {
        int byte1 = bytes[index - 1];
        int state = byte1;
        boolean malformed = byte1 > (byte) 0xF4;
        // Protobuf throws AssertionError beyond two trailing bytes; this loop accepts any count.
        for (int i = index, shift = 8; i < limit; i++, shift += 8) {
            malformed |= bytes[i] > (byte) 0xBF;
            state ^= bytes[i] << shift;
        }
        return malformed ? -1 : state;
    }
}
