package transport;

/**
 * The generated value class of LogRequest.
 */
public final class AutoValueLogRequest extends LogRequest {
}
