/*
 * Filters the brand list as the user types, matching each brand name case-insensitively against
 * the typed text as a substring. The matches are stored in contactsettings and copied into a fresh
 * list on brandListAdapter, which is then refreshed. Only onTextChanged does any work.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters2.BrandListAdapter2;
import app.model2.ContactInfo;
import com.almelor.onedios.activity.LocateDealerActivityAdd;

import java.util.ArrayList;

public final class LocateDealerSearchTextWatcher implements TextWatcher {
    public final LocateDealerActivityAdd activity;

    public LocateDealerSearchTextWatcher(LocateDealerActivityAdd locateDealerActivityAdd) {
        this.activity = locateDealerActivityAdd;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        LocateDealerActivityAdd locateDealerActivityAdd = this.activity;
        if (charSequence != null) {
            try {
                // listCues is the full list, and it is never changed here. Every keystroke filters
                // from the full list, so deleting characters widens the results again.
                ArrayList<ContactInfo> brandList = locateDealerActivityAdd.listCues;
                String query = charSequence.toString().toLowerCase();
                ArrayList<ContactInfo> filteredList = new ArrayList<>();
                for (ContactInfo brand : brandList) {
                    // Example: with "Sony" and "Samsung", "s" keeps both and "so" keeps only Sony.
                    // Empty text keeps every brand, because every string contains "".
                    if (brand.name.toLowerCase().contains(query)) {
                        filteredList.add(brand);
                    }
                }
                locateDealerActivityAdd.contactsettings = filteredList;
                BrandListAdapter2 brandListAdapter2 = locateDealerActivityAdd.brandListAdapter;
                // A new list, so the adapter's items are not the same object as contactsettings.
                brandListAdapter2.items = new ArrayList<>();
                brandListAdapter2.items.addAll(filteredList);
                brandListAdapter2.notifyDataSetChanged();
                locateDealerActivityAdd.brandListAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
