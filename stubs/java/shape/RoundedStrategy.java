package shape;

import com.google.android.material.shape.RoundedCornerTreatment;

import strategy.CornerStrategy;

/** Stand-in for the bug-report SDK's copy of Material's rounded corner: hands on to it. */
public final class RoundedStrategy extends CornerStrategy {
    public RoundedStrategy() {
        super(new RoundedCornerTreatment());
    }
}
