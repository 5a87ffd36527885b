package loader;

/**
 * A model loader, as a LoaderRegistry gives it and a LoaderFactory builds it.
 */
public interface Loader {
}
