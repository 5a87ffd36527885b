/*
 * Wraps CornerSize values in AdjustedCornerSize using one float fixed at construction, and leaves
 * RelativeCornerSize values as they are.
 */
package material.shape;

import com.google.android.material.shape.AdjustedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;

public final class EdgeTreatmentHolder {
    
    /**
     * Set once in the constructor and passed unchanged as the first AdjustedCornerSize argument
     * for every wrapped size.
     */
    public final float edgeSize;
    public final CornerSize wrapEdgeTreatment(CornerSize cornerSize) {
        // RelativeCornerSize instances pass through unchanged; any other size is wrapped with
        // edgeSize.
        return !(cornerSize instanceof RelativeCornerSize) ? new AdjustedCornerSize(this.edgeSize, cornerSize) : cornerSize;
    }

    public EdgeTreatmentHolder(float edgeSize) {
        this.edgeSize = edgeSize;
    }
}
