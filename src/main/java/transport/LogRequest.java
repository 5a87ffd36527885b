package transport;

/**
 * A data-transport log value type; its encoder is LogRequestEncoder.
 */
public abstract class LogRequest {
}
