/*
 * Holds an owner and an index in final fields, both fixed when the object is constructed.
 */
package callback;

/**
 * A callback of its owner, picked by index.
 */
public class IndexedCallback {
    public final Object owner;
    public final int index;

    public IndexedCallback(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
