/*
 * Implemented by EncoderBuilder, which records each call.
 */
package encoders;

/**
 * Takes the encoder to use for values of a class.
 */
public interface EncoderConfig {
    void registerEncoder(Class<?> type, Object encoder);
}
