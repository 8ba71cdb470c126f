/*
 * Single-method callback that receives the tapped entry's RackDetail, the same shape as
 * ProfileCallback.
 */
package app.listener;

import model.RackDetail;

/**
 * Tap on an entry of a home rack (banner, tree or product card).
 */
public interface ValueListener {
    void onValue(RackDetail rackDetail);
}
