/*
 * Takes raw Class arguments, so calls are not type-checked.
 */
package loader;

/**
 * Gives the loader registered for a model class and a data class.
 */
public interface LoaderRegistry {
    Loader build(Class modelClass, Class dataClass);
}
