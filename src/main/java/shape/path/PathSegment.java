/*
 * Abstract base for a path piece that keeps a parent PathElement and a start and end time, all
 * final and set once in the constructor.
 */
package shape.path;

public abstract class PathSegment {
    public final PathElement parent;
    public final long endTime;
    public final long startTime;

    public PathSegment(PathElement parent, long startTime, long endTime) {
        this.parent = parent;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * The PathEngine argument is ignored; the constructor's parent is returned.
     */
    public PathElement getParent(PathEngine pathEngine) {
        return parent;
    }
}
