/*
 * Only INSTANCE exists, since the constructor is private; both LogRequest classes share it.
 */
package transport;

/**
 * The encoder registered for LogRequest and AutoValueLogRequest.
 */
public final class LogRequestEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

    private LogRequestEncoder() {
    }
}
