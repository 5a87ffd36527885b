package transport;

/**
 * The generated value class of LogEvent.
 */
public final class AutoValueLogEvent extends LogEvent {
}
