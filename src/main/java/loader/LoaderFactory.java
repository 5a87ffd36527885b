/*
 * Each build call receives the registry, so delegates are resolved then.
 */
package loader;

/**
 * Builds a loader, taking the loaders it delegates to from the registry.
 */
public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
