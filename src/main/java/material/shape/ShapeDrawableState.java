/*
 * Holds the copyable state of a shape drawable: appearance model, fill, stroke and shadow colours,
 * tint, stroke width, shadow offsets, scale, alpha, insets, paint style and padding. newDrawable
 * builds a StatefulShapeDrawable over this state and flags it as made from constant state. The
 * copy constructor first sets the same defaults as the appearance constructor, then overwrites
 * them from the source. Padding is the only field given its own Rect; the other object fields are
 * shared by reference.
 */
package material.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class ShapeDrawableState extends Drawable.ConstantState {
    
    public float shadowDy;
    public ShapeAppearanceModel shapeAppearance;
    public ColorStateList fillColor = null;
    public ColorStateList strokeColor = null;
    public ColorStateList shadowColor = null;
    public ColorStateList tintColor;
    public PorterDuff.Mode tintMode;
    /**
     * Not set by the appearance constructor, so it starts at 0.
     */
    public float interpolation;
    public ElevationOverlayProvider elevationOverlayProvider;
    public Rect padding;

    public float scaleX;
    public float scaleY;
    public int alpha;
    public float strokeWidth;
    public float shadowDx;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public boolean shadowEnabled;
    public Paint.Style paintStyle;
    /**
     * Defaults are no padding, scale 1 on both axes, alpha 255, zero stroke width and shadow
     * offsets, zero insets, shadow off and FILL_AND_STROKE. tintColor and the three colour lists
     * start null, and so does the elevation overlay provider.
     */
    public ShapeDrawableState(ShapeAppearanceModel shapeAppearance) {
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.strokeWidth = 0.0f;
        this.shadowDx = 0.0f;
        this.shadowDy = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.shadowEnabled = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearance = shapeAppearance;
        this.elevationOverlayProvider = null;
    }

    @Override
    public final int getChangingConfigurations() {
        // A mask of 0 reports no configuration changes that this state depends on.
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        // Each call makes a new drawable from this same state object.
        StatefulShapeDrawable drawable = new StatefulShapeDrawable(this);
        drawable.fromConstantState = true;
        return drawable;
    }

    /**
     * The defaults set first are all overwritten below, except padding, which stays null when the
     * source has none.
     */
    public ShapeDrawableState(ShapeDrawableState shapeDrawableState) {
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.strokeWidth = 0.0f;
        this.shadowDx = 0.0f;
        this.shadowDy = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.shadowEnabled = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        // The appearance, elevation overlay provider and colour lists are shared references, so changes to
        // those objects show in both states.
        this.shapeAppearance = shapeDrawableState.shapeAppearance;
        this.elevationOverlayProvider = shapeDrawableState.elevationOverlayProvider;
        this.interpolation = shapeDrawableState.interpolation;
        this.fillColor = shapeDrawableState.fillColor;
        this.strokeColor = shapeDrawableState.strokeColor;
        this.tintMode = shapeDrawableState.tintMode;
        this.tintColor = shapeDrawableState.tintColor;
        this.alpha = shapeDrawableState.alpha;
        this.scaleX = shapeDrawableState.scaleX;
        this.insetRight = shapeDrawableState.insetRight;
        this.insetLeft = shapeDrawableState.insetLeft;
        this.shadowEnabled = shapeDrawableState.shadowEnabled;
        this.scaleY = shapeDrawableState.scaleY;
        this.strokeWidth = shapeDrawableState.strokeWidth;
        this.shadowDx = shapeDrawableState.shadowDx;
        this.shadowDy = shapeDrawableState.shadowDy;
        this.insetTop = shapeDrawableState.insetTop;
        this.insetBottom = shapeDrawableState.insetBottom;
        this.shadowColor = shapeDrawableState.shadowColor;
        this.paintStyle = shapeDrawableState.paintStyle;
        // Copying the Rect means a later change to this padding leaves the source's padding
        // unchanged.
        if (shapeDrawableState.padding != null) {
            this.padding = new Rect(shapeDrawableState.padding);
        }
    }
}
