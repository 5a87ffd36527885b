/*
 * The private constructor leaves INSTANCE as the single object, shared by both registrations.
 */
package transport;

/**
 * The encoder registered for BatchedLogRequest and AutoValueBatchedLogRequest.
 */
public final class BatchedLogRequestEncoder {
    public static final BatchedLogRequestEncoder INSTANCE = new BatchedLogRequestEncoder();

    private BatchedLogRequestEncoder() {
    }
}
