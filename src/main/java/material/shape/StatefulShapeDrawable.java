/*
 * Fills the Material shape path computed for the current bounds on each draw. Alpha lives in the
 * shared state, while the colour filter lives in this drawable's own paint.
 */
package material.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearancePathProvider;

/**
 * Draws the shape of a ShapeDrawableState, filled with its fill colour at its alpha; the state is
 * its constant state. (Material's MaterialShapeDrawable cannot be built from a state: that
 * constructor is private.)
 */
public class StatefulShapeDrawable extends Drawable {
    /**
     * Shared with every drawable made from the same constant state, so setAlpha on one changes
     * them all.
     */
    public final ShapeDrawableState state;
    public boolean fromConstantState;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public StatefulShapeDrawable(ShapeDrawableState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        // Without a colour or a shape there is nothing to fill, so drawing is skipped.
        if (state.fillColor == null || state.shapeAppearance == null) {
            return;
        }
        paint.setStyle(state.paintStyle);
        paint.setColor(state.fillColor.getColorForState(getState(), state.fillColor.getDefaultColor()));
        // Combines the colour's own alpha with the state's: colour alpha 128 and state alpha 128
        // give 128 × 128 / 255 = 64.
        paint.setAlpha(paint.getAlpha() * state.alpha / 255);
        path.reset();
        // The path is rebuilt from the bounds on every draw, so a change of bounds needs no extra
        // step.
        ShapeAppearancePathProvider.getInstance().calculatePath(state.shapeAppearance, state.interpolation, new RectF(getBounds()), path);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
