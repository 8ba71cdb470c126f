package app.home2.listener;

import app.model.DestinationInfo;

/** Opens the destination of a shop rack entry. */
public interface DestinationListener {
    void onDestinationSelected(DestinationInfo destination);
}
