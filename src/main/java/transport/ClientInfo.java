package transport;

/**
 * A data-transport log value type; its encoder is ClientInfoEncoder.
 */
public abstract class ClientInfo {
}
