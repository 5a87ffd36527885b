/*
 * Unit tests for the shape classes in material.shape, run with Material's ShapePath and corner
 * sizes. They check that ShapeDrawableState copies its fields and builds a StatefulShapeDrawable
 * tied to itself. They also check the corner path SemicircleEdge draws and how EdgeTreatmentHolder
 * offsets absolute corner sizes.
 */
package material.shape;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapePath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapesTest {
    @Test
    public void stateCopyAndNewDrawable() {
        ShapeAppearanceModel appearance = new ShapeAppearanceModel();
        ShapeDrawableState state = new ShapeDrawableState(appearance);
        // A fresh state reports no changing configurations.
        assertEquals(0, state.getChangingConfigurations());

        state.padding = new Rect(1, 2, 3, 4);
        state.alpha = 100;
        // The copy must hold an equal but separate padding Rect, the same ShapeAppearanceModel
        // instance and the same alpha; a null padding stays null.
        ShapeDrawableState copy = new ShapeDrawableState(state);
        assertEquals(new Rect(1, 2, 3, 4), copy.padding);
        assertNotSame(state.padding, copy.padding);
        assertSame(appearance, copy.shapeAppearance);
        assertEquals(100, copy.alpha);
        assertNull(new ShapeDrawableState(new ShapeDrawableState(appearance)).padding);

        // The drawable must be marked fromConstantState and return this same state.
        StatefulShapeDrawable drawable = (StatefulShapeDrawable) state.newDrawable();
        assertTrue(drawable.fromConstantState);
        assertSame(state, drawable.getConstantState());
    }

    @Test
    public void semicircleEdgeCutsTheCorner() {
        ShapePath path = new ShapePath();
        // as Material draws a corner: angle 90, interpolation 0.5, a 10 px corner size
        new SemicircleEdge().getCornerPath(path, 90f, 0.5f, new RectF(0, 0, 100, 100), new AbsoluteCornerSize(10f));
        // Interpolation 0.5 of a 10 px corner is 5 px, so the path must start at y 5 and end at
        // (5, 0), with an end shadow angle of 270.
        assertEquals(5f, path.startY, 1e-5f);
        assertEquals(5f, path.endX, 1e-5f);
        assertEquals(0f, path.endY, 1e-5f);
        assertEquals(270f, path.endShadowAngle, 0f);
    }

    @Test
    public void edgeTreatmentHolderAdjustsAbsoluteSizes() {
        // A relative size is returned as the same instance. An absolute 4 becomes 7 (4 + 3)
        // whatever the bounds.
        EdgeTreatmentHolder holder = new EdgeTreatmentHolder(3f);
        CornerSize relative = new RelativeCornerSize(0.5f);
        assertSame(relative, holder.wrapEdgeTreatment(relative));
        CornerSize adjusted = holder.wrapEdgeTreatment(new AbsoluteCornerSize(4f));
        assertEquals(7f, adjusted.getCornerSize(new RectF(0, 0, 10, 10)), 0f);
    }
}
