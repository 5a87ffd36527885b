/*
 * The private constructor makes INSTANCE the only object, registered for both the abstract and the
 * generated class.
 */
package transport;

/**
 * The encoder registered for AndroidClientInfo and AutoValueAndroidClientInfo.
 */
public final class AndroidClientInfoEncoder {
    public static final AndroidClientInfoEncoder INSTANCE = new AndroidClientInfoEncoder();

    private AndroidClientInfoEncoder() {
    }
}
