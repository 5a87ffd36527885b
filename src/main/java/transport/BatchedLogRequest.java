package transport;

/**
 * A data-transport log value type; its encoder is BatchedLogRequestEncoder.
 */
public abstract class BatchedLogRequest {
}
