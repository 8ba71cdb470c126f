/*
 * Single-method callback; the implementer receives the RackDetail of the tapped entry.
 */
package app.listener;

import model.RackDetail;

/**
 * Tap on an entry of a home rack, handed to the screen that shows the racks.
 */
public interface ProfileCallback {
    void onItemSelected(RackDetail rackDetail);
}
