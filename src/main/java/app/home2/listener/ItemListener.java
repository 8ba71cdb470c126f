package app.home2.listener;

/** Marks the shop's rack-footer click handler (app.brands.ItemClickListener). */
public interface ItemListener {
}
