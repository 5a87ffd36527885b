/*
 * INSTANCE is the one object the private constructor allows, and both NetworkConnectionInfo
 * classes register it.
 */
package transport;

/**
 * The encoder registered for NetworkConnectionInfo and AutoValueNetworkConnectionInfo.
 */
public final class NetworkConnectionInfoEncoder {
    public static final NetworkConnectionInfoEncoder INSTANCE = new NetworkConnectionInfoEncoder();

    private NetworkConnectionInfoEncoder() {
    }
}
