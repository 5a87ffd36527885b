package transport;

/**
 * A data-transport log value type; its encoder is NetworkConnectionInfoEncoder.
 */
public abstract class NetworkConnectionInfo {
}
