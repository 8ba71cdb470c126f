package solver;

import widgets.Anchor;

/** Stand-in for a layout solver's linear system (the shrinker's copy of ConstraintLayout's solver): one variable an anchor, an equality fixes its value. */
public class BrandsDialog {
    public Variable createObjectVariable(Anchor anchor) {
        // Unlike ConstraintLayout's solver, a new variable is never stored on the anchor.
        return anchor.solverVariable != null ? anchor.solverVariable : new Variable();
    }

    public void addEquality(Variable variable, int value) {
        variable.value = value;
        variable.fixed = true;
    }

    /** A position the system solves for. */
    public static final class Variable {
        public int value;
        public boolean fixed;
    }
}
