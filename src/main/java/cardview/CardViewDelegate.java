/*
 * Lets card code read the background and the overlap flag, and push shadow padding back, without
 * depending on a concrete view class.
 */
package cardview;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * What a card implementation needs from its CardView: the background drawable, the view itself,
 * the corner-overlap setting and a way to set the shadow padding.
 */
public interface CardViewDelegate {
    Drawable getBackground();

    View getCardView();

    boolean getPreventCornerOverlap();

    void setShadowPadding(int left, int top, int right, int bottom);
}
