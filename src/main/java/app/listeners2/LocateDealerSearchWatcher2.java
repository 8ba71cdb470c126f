/*
 * Filters the full activity.brands list on every edit, keeping entries whose email field contains
 * the typed text, case-insensitively. The matches become activity.brandList, and a copy replaces
 * the adapter's items before a redraw.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;

import com.almelor.onedios.activity.LocateDealerActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapters2.BrandListAdapter2;
import app.model2.ContactInfo;

public final class LocateDealerSearchWatcher2 implements TextWatcher {

   public final LocateDealerActivity activity;

   public LocateDealerSearchWatcher2(LocateDealerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void afterTextChanged(Editable s) {
   }

   @Override
   public void onTextChanged(CharSequence cs, int start, int before, int count) {
      LocateDealerActivity activity = this.activity;
      ArrayList<ContactInfo> list = activity.brands;
      // Both sides are lowercased, so typing "ab" matches "LAB". Empty text matches every entry,
      // which restores the whole list.
      String searchText = cs.toString().toLowerCase();
      ArrayList<ContactInfo> options = new ArrayList<ContactInfo>();
      Iterator<ContactInfo> iter = list.iterator();

      while (iter.hasNext()) {
         ContactInfo buyer = iter.next();
         String text = buyer.email.toLowerCase();

         if (text.contains(searchText)) {
            options.add(buyer);
         }
      }
      activity.brandList = options;
      BrandListAdapter2 adapter = activity.brandAdapter;
      adapter.getClass();
      // The adapter gets its own list filled from options instead of sharing the brandList
      // instance.
      adapter.items = new ArrayList<ContactInfo>();
      (adapter.items).addAll(options);
      adapter.notifyDataSetChanged();
      activity.brandAdapter.notifyDataSetChanged();
   }
}
