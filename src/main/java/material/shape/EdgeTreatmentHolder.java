package material.shape;

import com.google.android.material.shape.AdjustedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;

public final class EdgeTreatmentHolder {
    
    public final float edgeSize;
    public final CornerSize wrapEdgeTreatment(CornerSize edgeTreatment) {
        // RelativeEdgeMeasure instances pass through unchanged; any other measure is wrapped with
        // edgeSize.
        return !(edgeTreatment instanceof RelativeCornerSize) ? new AdjustedCornerSize(this.edgeSize, edgeTreatment) : edgeTreatment;
    }

    public EdgeTreatmentHolder(float edgeSize) {
        this.edgeSize = edgeSize;
    }
}
