/*
 * Keeps only its delegate, fixed at construction, and has no behaviour of its own.
 */
package loader;

/**
 * A loader of URL models that hands them to a loader of GlideUrl models for an InputStream.
 */
public class UrlStreamLoader implements Loader {
    public final Loader delegate;

    public UrlStreamLoader(Loader delegate) {
        this.delegate = delegate;
    }
}
