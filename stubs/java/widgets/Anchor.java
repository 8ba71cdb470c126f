package widgets;

import solver.BrandsDialog;

/** Stand-in for a layout solver's widget edge (the shrinker's copy of ConstraintLayout's solver): its margin and the solver variable for its position. */
public class Anchor {
    public int margin;
    public BrandsDialog.Variable solverVariable;
}
