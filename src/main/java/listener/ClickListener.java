/*
 * Single-method callback that hands the caller the BannerItem behind the tapped view.
 */
package listener;

import model.BannerItem;

/**
 * Tap on a banner or product card of a home section.
 */
public interface ClickListener {
    void onValueChanged(BannerItem item);
}
