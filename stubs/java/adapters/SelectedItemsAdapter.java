package adapters;

import com.google.gson.internal.ObjectConstructor;

/** Gson's ObjectConstructor under the name the shrinker's merged helper implements: construct() makes a new empty instance. */
public interface SelectedItemsAdapter extends ObjectConstructor<Object> {
}
