package widgets;

/** Stand-in for a layout solver's container widget (the shrinker's copy of ConstraintLayout's solver): the widget its children are laid out in. */
public class WidgetContainer extends Widget {
}
