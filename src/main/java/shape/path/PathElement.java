package shape.path;

/**
 * The element a PathSegment belongs to.
 */
public class PathElement {
}
