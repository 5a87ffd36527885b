/*
 * Draws one anti-aliased rounded rectangle in a precomputed RectF. onBoundsChange and updateBounds
 * fill that rectangle from the bounds. When useCompatPadding is on, the rectangle is first shrunk
 * by ShadowPadding's horizontal and vertical amounts for the current elevation, radius and
 * preventCornerOverlap. Changing elevation or either flag has no visible effect until updateBounds
 * runs again.
 */
package card;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card background: a rounded rectangle in one colour. With compat padding it is inset inside its
 * bounds by the shadow padding of its elevation.
 */
public class RoundRectDrawable extends Drawable {
    public final float radius;
    public float elevation;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boundsF = new RectF();
    private final Rect boundsI = new Rect();

    public RoundRectDrawable(int color, float radius) {
        this.radius = radius;
        paint.setColor(color);
    }

    /**
     * A null argument falls back to getBounds(), so callers can re-run the inset with the current
     * bounds after changing elevation or the flags.
     */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsI.set(bounds);
        if (useCompatPadding) {
            float vertical = ShadowPadding.verticalPadding(elevation, radius, preventCornerOverlap);
            float horizontal = ShadowPadding.horizontalPadding(elevation, radius, preventCornerOverlap);
            // Both paddings are rounded up, so the inset is never smaller than the shadow. For
            // example, a horizontal 2.3 insets 3 px on the left and 3 px on the right.
            boundsI.inset((int) Math.ceil(horizontal), (int) Math.ceil(vertical));
        }
        boundsF.set(boundsI);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reports opaque whatever the alpha or colour filter set on the paint.
        return PixelFormat.OPAQUE;
    }
}
