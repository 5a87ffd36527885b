/*
 * Holds the delegate loader and kind, final after construction; it performs no conversion itself.
 */
package loader;

/**
 * A loader that hands its model, turned into the delegate's model, to another loader; kind 0 takes
 * string models, kind 1 URI models.
 */
public class DelegatingLoader implements Loader {
    public final Loader delegate;
    public final int kind;

    public DelegatingLoader(Loader delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
