package app.core3;

import app.model2.ScreenTracker;
import app.model2.ServiceOptions;

import java.util.ArrayList;

/**
 * Groups the item, selection, favourite, label and address lists with the preferences given; all
 * lists start empty.
 */
public final class RackState {

    public final AppPreferences cache;

    public final ArrayList<ScreenTracker> items = new ArrayList<>();
    public final ArrayList<ScreenTracker> selectedItems = new ArrayList<>();
    public final ArrayList<ScreenTracker> favoriteItems = new ArrayList<>();
    public final ArrayList<String> labels = new ArrayList<>();
    public final ArrayList<ServiceOptions> addresses = new ArrayList<>();

    public RackState(AppPreferences appPreferences) {
        this.cache = appPreferences;
    }
}
