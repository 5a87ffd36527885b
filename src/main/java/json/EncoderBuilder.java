/*
 * Registering a class twice keeps its first position but the later encoder, as LinkedHashMap does
 * on replace.
 */
package json;

import encoders.EncoderConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the encoders registered per class, in registration order.
 */
public class EncoderBuilder implements EncoderConfig {
    public final Map<Class<?>, Object> encoders = new LinkedHashMap<>();

    @Override
    public void registerEncoder(Class<?> type, Object encoder) {
        encoders.put(type, encoder);
    }
}
