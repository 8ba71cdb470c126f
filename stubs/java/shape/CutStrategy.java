package shape;

import com.google.android.material.shape.CutCornerTreatment;

import strategy.CornerStrategy;

/** Stand-in for the bug-report SDK's copy of Material's cut corner: hands on to it. */
public final class CutStrategy extends CornerStrategy {
    public CutStrategy() {
        super(new CutCornerTreatment());
    }
}
