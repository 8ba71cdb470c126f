/*
 * Single-method callback that passes the tapped rack detail as a BannerItem.
 */
package listener;

import model.BannerItem;

/**
 * Tap on a rack detail of a home section.
 */
public interface ItemClickCallback {
    void onItemClick(BannerItem item);
}
