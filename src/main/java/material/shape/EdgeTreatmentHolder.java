package material.shape;

public final class EdgeTreatmentHolder {
    
    public final float edgeSize;
    public final EdgeMeasure wrapEdgeTreatment(EdgeMeasure edgeTreatment) {
        // RelativeEdgeMeasure instances pass through unchanged; any other measure is wrapped with
        // edgeSize.
        return !(edgeTreatment instanceof RelativeEdgeMeasure) ? new AdjustedEdgeMeasure(this.edgeSize, edgeTreatment) : edgeTreatment;
    }

    public EdgeTreatmentHolder(float edgeSize) {
        this.edgeSize = edgeSize;
    }
}
