package shape;

import com.google.android.material.shape.MaterialShapeDrawable;

import elevation.ShadowConfig;

/** Stand-in for the bug-report SDK's copy of Material's shape drawable: extends it; its state keeps the overlay setting and the elevation of its view's parents. */
public class ElevationDrawable extends MaterialShapeDrawable {
    public final State state = new State();

    public static final class State {
        public ShadowConfig shadow;
        public float elevationOffset;
    }

    /** Draws again with the parents' elevation. */
    public void updateShape() {
        setParentAbsoluteElevation(state.elevationOffset);
    }
}
