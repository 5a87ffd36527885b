package transport;

/**
 * The generated value class of BatchedLogRequest.
 */
public final class AutoValueBatchedLogRequest extends BatchedLogRequest {
}
