/*
 * A corner treatment that resets the path at (0, radius × interpolation) with angles 180 and 90,
 * then draws one straight line to (radius × interpolation, 0).
 */
package material.shape;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class SemicircleEdge extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath shapePath, float angle, float interpolation, float radius) {
        // With radius 10 and interpolation 0.5, the path starts at (0, 5) and the line ends at (5,
        // 0).
        shapePath.reset(0.0f, radius * interpolation, 180.0f, 90.0f);

        double sin = Math.sin(Math.toRadians(90.0d));
        // sin 90° is 1 and sin 0° is 0, so this is lineTo(radius * interpolation, 0).
        shapePath.lineTo((float) (sin * radius * interpolation), (float) (radius * Math.sin(Math.toRadians(0.0d)) * interpolation));
    }
}
