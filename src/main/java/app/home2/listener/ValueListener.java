package app.home2.listener;

import app.model.DestinationInfo;

/** Tap on an entry of a shop rack. */
public interface ValueListener {
    void onValueReceived(DestinationInfo value);
}
