/*
 * Holds five lists, each created empty and final, together with the AppPreferences it was given;
 * the list references never change, only their contents.
 */
package app.core3;

import model.HomeItem;
import model.ModelItem;

import java.util.ArrayList;

public final class RackState {

    public final AppPreferences preferences;

    public final ArrayList<HomeItem> firstRecyclerItems = new ArrayList<>();
    public final ArrayList<HomeItem> categories = new ArrayList<>();
    public final ArrayList<HomeItem> brandBoutiques = new ArrayList<>();
    public final ArrayList<String> banners = new ArrayList<>();
    public final ArrayList<ModelItem> models = new ArrayList<>();

    public RackState(AppPreferences appPreferences) {
        this.preferences = appPreferences;
    }
}
