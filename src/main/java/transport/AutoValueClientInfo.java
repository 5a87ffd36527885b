package transport;

/**
 * The generated value class of ClientInfo.
 */
public final class AutoValueClientInfo extends ClientInfo {
}
