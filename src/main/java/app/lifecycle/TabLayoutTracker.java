package app.lifecycle;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import app.capture.TabSelectionLogger;
import references.WeakPair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Attaches one TabSelectionLogger per TabLayout and groups the pairs by tracking key.
 */
public final class TabLayoutTracker {


    public final HashMap<String, List<WeakPair<TabLayout, TabSelectionLogger>>> listenersByKey = new HashMap<>();

    /**
     * The pairs are removed from the map once their listeners are detached, so registerTabLayouts
     * attaches those layouts again. Pairs whose layout or logger get() returns null are
     * skipped.
     */
    public void unregisterListeners(String key) {
        List<WeakPair<TabLayout, TabSelectionLogger>> pairs = listenersByKey.get(key);

        if (pairs != null && pairs.size() > 0) {

            for (WeakPair<TabLayout, TabSelectionLogger> pair : pairs) {
                if (pair.first == null || pair.second == null) {
                    continue;
                }

                // retrieve tabLayout and listener
                TabLayout tabLayout = pair.first.get();
                TabSelectionLogger listener = pair.second.get();

                // remove listener from tab layout's listeners
                if (tabLayout != null && listener != null) {
                    tabLayout.removeOnTabSelectedListener(listener);
                }
            }
        }
        listenersByKey.remove(key);
    }

    /**
     * tabLayouts must be non-null, because findTabLayouts can return null.
     */
    public void registerTabLayouts(String key, ArrayList<TabLayout> tabLayouts) {


        for (TabLayout tabLayout : tabLayouts) {

            boolean isAttached = false;

            // Search through all the keys if the tabLayout is already attached
            for (List<WeakPair<TabLayout, TabSelectionLogger>> weakPairs : listenersByKey.values()) {

                for (WeakPair<TabLayout, TabSelectionLogger> weakPair : weakPairs) {
                    TabLayout attachedTabLayout = weakPair.first.get();

                    // If the tabLayout exists and is attached, then simply break out of the loop and continue
                    if (attachedTabLayout != null && attachedTabLayout.equals(tabLayout)) {
                        isAttached = true;
                        break;
                    }
                }
            }

            // Add the listener if the tabLayout is not added before
            if (!isAttached) {
                // Extracting the simple name from the tracking key
                String name = key.substring(key.lastIndexOf(".") + 1);

                TabSelectionLogger listener = new TabSelectionLogger(name);
                tabLayout.addOnTabSelectedListener(listener);

                // adding listener to the listeners list
                List<WeakPair<TabLayout, TabSelectionLogger>> listeners = listenersByKey.get(key);
                // The first layout under a key creates its list.
                if (listeners == null) {
                    listeners = new ArrayList<>();
                    listeners.add(new WeakPair<>(tabLayout, listener));
                    listenersByKey.put(key, listeners);
                } else {
                    listeners.add(new WeakPair<>(tabLayout, listener));
                }
            }
        }
    }

    /**
     * Returns null when rootView is neither a TabLayout nor a ViewGroup, including when it is
     * null. A TabLayout, at the root or as a child, is not searched inside.
     */
    public static ArrayList<TabLayout> findTabLayouts(View rootView) {
        ArrayList<TabLayout> tabLayouts = new ArrayList<TabLayout>();
        if (rootView instanceof TabLayout) { // if view itself is a TabLayout, it is added to the list
            TabLayout tabLayout = (TabLayout) rootView;
            tabLayouts.add(tabLayout);

            return tabLayouts;
        } else if (rootView instanceof ViewGroup) {// The tab layout is not at the root level.
            // we iterate over view's children and scan for tab layout
            ViewGroup rootViewGroup = (ViewGroup) rootView;
            for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
                View rootChild = rootViewGroup.getChildAt(i);
                if (rootChild instanceof TabLayout) {
                    tabLayouts.add((TabLayout) rootChild);
                } else if (rootChild instanceof ViewGroup) {
                    ArrayList<TabLayout> childrenTabLayouts = findTabLayouts(rootChild);
                    if (childrenTabLayouts != null) {
                        tabLayouts.addAll(childrenTabLayouts);
                    }
                }
            }

            return tabLayouts;
        }

        return null;
    }

}
