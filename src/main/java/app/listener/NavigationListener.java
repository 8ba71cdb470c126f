/*
 * Single-method callback that receives the tapped BannerItem.
 */
package app.listener;

import model.BannerItem;

/** Opens the destination of a rewards rack entry. */
public interface NavigationListener {
    void onDestinationSelected(BannerItem bannerItem);
}
