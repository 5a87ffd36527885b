/*
 * A singleton: INSTANCE is the only object the private constructor permits.
 */
package transport;

/**
 * The encoder registered for ClientInfo and AutoValueClientInfo.
 */
public final class ClientInfoEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

    private ClientInfoEncoder() {
    }
}
