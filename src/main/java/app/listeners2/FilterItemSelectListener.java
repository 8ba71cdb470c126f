/*
 * Selection callback for FilterProductsActivity's filter list. It copies the tapped Toggle's label
 * and enabled state into the activity. filterMode then picks the list: brands for modes 0, 1 and
 * 6, categories for 2, products for 3, warranties for 4 and offered for 5. A disabled toggle adds
 * the label and clears hasQueryFilters, and an enabled one removes it. Other modes only record the
 * label and state.
 */
package app.listeners2;

import app.base.BaseActivity;
import app.callbacks.FilterSelectListener;
import app.model2.Toggle;
import com.almelor.onedios.activity.FilterProductsActivity;

import java.util.ArrayList;

/*
 * Adds the tapped filter value to, or removes it from, the selection list
 * that matches the activity's current filter mode.
 */
public final class FilterItemSelectListener
        implements FilterSelectListener {

    public final FilterProductsActivity activity;
    /**
     * The list shown to the user, indexed by the position the callback receives, so param must be
     * within its bounds.
     */
    public final ArrayList items;

    public FilterItemSelectListener(FilterProductsActivity activity,
                             ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemSelected(int param) {
        ArrayList q = this.items;
        activity.cachedTitle = ((Toggle) q.get(param)).label;
        // enabled is treated as already selected: false adds the label and true removes it. The
        // Toggle itself is not changed here.
        Boolean path = activity.pendingQuery = ((Toggle) q.get(param)).enabled;
        activity.resultChanged = 0;
        activity.selectionFound = 1;
        ArrayList<String> selected = null;
        // Mode 0 is handled here and then passes through the chain below. There it matches no case
        // and returns, so appliedFlag is left untouched in mode 0.
        if (activity.filterMode == 0) {
            if (!path) {
                activity.selectedBrands.add(activity.cachedTitle);
                activity.hasQueryFilters = 0;
                BaseActivity.logDebug("sovosv", String.valueOf(q.size()));
                BaseActivity.logDebug("sovofsv", activity.cachedTitle);
            } else {
                activity.selectedBrands.remove(activity.cachedTitle);
            }
        }
        // The nested inequality tests act as a switch over modes 1 to 6; any other mode returns
        // with the lists unchanged.
        int kind = activity.filterMode;
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            if (kind != 6) {
                                return;
                            }
                            if (!path) {
                                activity.selectedBrands.add(activity.cachedTitle);
                                activity.hasQueryFilters = 0;
                                BaseActivity.logDebug("sovosv", String.valueOf(q.size()));
                                BaseActivity.logDebug("sovofsv", activity.cachedTitle);
                                activity.appliedFlag = 1;
                                return;
                            }
                            selected = activity.selectedBrands;
                        } else {
                            if (!path) {
                                activity.selectedOffered.add(activity.cachedTitle);
                                activity.hasQueryFilters = 0;
                                activity.appliedFlag = 1;
                                return;
                            }
                            selected = activity.selectedOffered;
                        }
                    } else {
                        if (!path) {
                            activity.selectedWarranties.add(activity.cachedTitle);
                            activity.hasQueryFilters = 0;
                            activity.appliedFlag = 1;
                            return;
                        }
                        selected = activity.selectedWarranties;
                    }
                } else {
                    if (!path) {
                        activity.selectedProducts.add(activity.cachedTitle);
                        activity.hasQueryFilters = 0;
                        activity.appliedFlag = 1;
                        return;
                    }
                    selected = activity.selectedProducts;
                }
            } else {
                if (!path) {
                    activity.selectedCategories.add(activity.cachedTitle);
                    activity.hasQueryFilters = 0;
                    activity.appliedFlag = 1;
                    return;
                }
                selected = activity.selectedCategories;
            }
        } else {
            // Mode 1 differs from mode 6 only in appliedFlag: adding here leaves the flag as it
            // was, while mode 6 sets it to 1.
            if (!path) {
                activity.selectedBrands.add(activity.cachedTitle);
                activity.hasQueryFilters = 0;
                return;
            }
            selected = activity.selectedBrands;
        }
        // Only removal paths reach this line, and every removal clears appliedFlag. Example:
        // untoggling "Fans" in mode 2 removes it from selectedCategories and sets appliedFlag to
        // 0. remove drops only the first equal entry.
        selected.remove(activity.cachedTitle);
        activity.appliedFlag = 0;
    }

}
