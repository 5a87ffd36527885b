/*
 * Adds final start and end offsets to the parent element and the start and end times kept by
 * PathSegment, all set once at construction.
 */
package shape.path;

public final class TimedPathSegment extends PathSegment {
    public final long endOffset;
    public final long startOffset;

    public TimedPathSegment(PathElement parent, long startTime, long endTime, long startOffset, long endOffset) {
        super(parent, startTime, endTime);
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

}
