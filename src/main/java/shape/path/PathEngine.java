package shape.path;

/**
 * What a PathSegment's parent is looked up for.
 */
public class PathEngine {
}
