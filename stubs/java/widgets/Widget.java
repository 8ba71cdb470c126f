package widgets;

/**
 * Stand-in for a layout solver's widget (the shrinker's copy of ConstraintLayout's solver): its
 * edges, frame, minimum size, baseline, visibility, per-axis size behaviour (4 = match parent, 2 =
 * match constraint) and per-axis resolution (-1 none, 2 fixed).
 */
public class Widget {
    public final Anchor leftAnchor = new Anchor();
    public final Anchor rightAnchor = new Anchor();
    public final Anchor topAnchor = new Anchor();
    public final Anchor bottomAnchor = new Anchor();
    public final Anchor baselineAnchor = new Anchor();
    public int[] dimensionBehaviours = new int[2];
    public int horizontalResolution = -1;
    public int verticalResolution = -1;
    public int x;
    public int y;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public int baselineDistance;
    public int visibility;

    public int getWidth() {
        return visibility == 8 ? 0 : width;
    }

    public int getHeight() {
        return visibility == 8 ? 0 : height;
    }
}
