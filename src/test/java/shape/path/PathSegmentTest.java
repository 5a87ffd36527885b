/*
 * Checks that getParent on a TimedPathSegment returns the very PathElement passed to its
 * constructor.
 */
package shape.path;

import static org.junit.Assert.*;

import org.junit.Test;

public class PathSegmentTest {
    @Test
    public void parentIsTheOneGiven() {
        PathElement parent = new PathElement();
        TimedPathSegment segment = new TimedPathSegment(parent, 1, 2, 3, 4);
        assertSame(parent, segment.getParent(new PathEngine()));
    }
}
