package transport;

/**
 * The generated value class of NetworkConnectionInfo.
 */
public final class AutoValueNetworkConnectionInfo extends NetworkConnectionInfo {
}
