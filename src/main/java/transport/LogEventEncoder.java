/*
 * A singleton; MediaHelperTest checks that both LogEvent classes map to INSTANCE.
 */
package transport;

/**
 * The encoder registered for LogEvent and AutoValueLogEvent.
 */
public final class LogEventEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    private LogEventEncoder() {
    }
}
