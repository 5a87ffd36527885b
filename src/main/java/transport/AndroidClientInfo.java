package transport;

/**
 * A data-transport log value type; its encoder is AndroidClientInfoEncoder.
 */
public abstract class AndroidClientInfo {
}
