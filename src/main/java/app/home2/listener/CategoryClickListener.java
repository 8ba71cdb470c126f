package app.home2.listener;

/** Marks the shop's section-header click handler (app.brands.CategoryListener). */
public interface CategoryClickListener {
}
