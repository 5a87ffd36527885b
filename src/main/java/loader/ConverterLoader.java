/*
 * Only holds the converter callback and kind, both fixed at construction; the conversion runs
 * elsewhere.
 */
package loader;

import callback.IndexedCallback;

/**
 * A loader that turns its model into data through a converter; kind tells which conversion.
 */
public class ConverterLoader implements Loader {
    public final IndexedCallback converter;
    public final int kind;

    public ConverterLoader(IndexedCallback converter, int kind) {
        this.converter = converter;
        this.kind = kind;
    }
}
