/*
 * Callback that receives the banner entry tapped in a rewards rack.
 */
package listeners;

import model.BannerItem;

/** Tap on an entry of a rewards rack. */
public interface ValueListener {
    void onValue(BannerItem banner);
}
