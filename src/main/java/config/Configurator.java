package config;

/**
 * Type of an object that configures encoders; MediaHelper's registerEncoders does the work.
 */
public interface Configurator {
}
