/*
 * Callback that receives the chosen rack detail as a BannerItem.
 */
package app.callbacks;

import model.BannerItem;

/**
 * Selection of a rack detail in a home section.
 */
public interface SectionCallback {
    void onItemSelected(BannerItem item);
}
