package material.shape;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * Emits a start point and a single line for this treatment.
 */
public final class SemicircleEdge extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath pathEffect, float angle, float translationY, float translationX) {
        pathEffect.reset(0.0f, translationX * translationY, 180.0f, 90.0f);

        double sin = Math.sin(Math.toRadians(90.0d));
        double d = translationX;
        double d2 = translationY;
        // sin 90° is 1 and sin 0° is 0, so this is lineTo(translationX * translationY, 0).
        pathEffect.lineTo((float) (sin * d * d2), (float) (d * Math.sin(Math.toRadians(0.0d)) * d2));
    }
}
