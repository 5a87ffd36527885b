package transport;

/**
 * A data-transport log value type; its encoder is LogEventEncoder.
 */
public abstract class LogEvent {
}
