/*
 * On a provider tab tap, reaches the activity through the adapter's listener and sets the
 * activity's selectedId from the tapped brand. It then repopulates the providers with that brand's
 * sections and switches the adapter to position-based highlighting.
 */
package app.adapters2;

import android.view.View;

import app.listeners.SelectProviderEmptyListener;
import app.model.ProfileSection;

import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;

public final class ProviderClickListener implements View.OnClickListener {
    public final SearchTabAdapter owner;
    public final int position;
    @Override
    public void onClick(View view) {
        SearchTabAdapter.SelectionListener listener = owner.listener;
        ProfileSection item = owner.items.get(position);
        // Throws ClassCastException unless the adapter's listener is a
        // SelectProviderEmptyListener.
        SelectProvider_Activity activity = ((SelectProviderEmptyListener) listener).activity;
        // "1" marks a "type2" provider, "0" any other
        activity.selectedId = activity.brands.get(position).color.equals("type2") ? "1" : "0";
        // brands is indexed by adapter position, so it must stay aligned with the adapter's items.
        SelectProvider_Activity.populateProviders(activity, activity.brands.get(position).sections, activity.selectedId);
        this.owner.selectedIndex = this.position;
        // Mode 1 makes SearchTabAdapter highlight selectedIndex instead of items whose icon is
        // "1".
        owner.selectionMode = 1;
        this.owner.notifyDataSetChanged();
    }

    public ProviderClickListener(SearchTabAdapter searchTabAdapter, int i) {
        this.owner = searchTabAdapter;
        this.position = i;
    }
}
