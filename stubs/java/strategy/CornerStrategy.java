package strategy;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

/** Stand-in for the bug-report SDK's copy of Material's corner treatment: draws a corner as the treatment it is given does. */
public class CornerStrategy extends CornerTreatment {
    public final CornerTreatment treatment;

    public CornerStrategy(CornerTreatment treatment) {
        this.treatment = treatment;
    }

    @Override
    public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float radius) {
        treatment.getCornerPath(shapePath, angle, interpolation, radius);
    }
}
