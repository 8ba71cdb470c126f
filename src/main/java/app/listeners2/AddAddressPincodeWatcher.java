/*
 * Watches the pincode field on the add-address screen. Once the field holds exactly six
 * characters, it wipes the area, state and city data from any earlier pincode and hides the
 * keyboard. It then fires an authenticated lookup whose result goes to AddressPinCodeListener and
 * whose failure goes to AddAddressDismissListener. Only onTextChanged does any work.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import app.core3.GraphqlQueryBuilder;
import com.almelor.onedios.activity.AddAddresses;
import app.http.RequestQueueFactory;

import java.io.UnsupportedEncodingException;

public final class AddAddressPincodeWatcher implements TextWatcher {
   public final AddAddresses activity;

   public AddAddressPincodeWatcher(AddAddresses activity) {
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
      AddAddresses activity = this.activity;
      int length = activity.pincodeEdit.length();
      String pincode = activity.pincodeEdit.getText().toString();
      // Checks the field length, not the digits: '56003' does nothing, '560034' starts a lookup,
      // and a seventh character does nothing, leaving earlier results in place.
      if(length == 6) {
         activity.areaItems.clear();
         activity.getWindow().clearFlags(16);
         activity.areaNames.clear();
         activity.areaText.setText("");
         activity.stateNameEdit.getText().clear();
         activity.cityEditText.getText().clear();
         InputMethodManager inputManager = (InputMethodManager)activity.getSystemService("input_method");
         inputManager.hideSoftInputFromWindow(activity.pincodeEdit.getWindowToken(), 0);
         // Cleared so the area id chosen for the previous pincode is not carried over to the new
         // one.
         activity.selectedAreaId = null;

         try {
            String url = GraphqlQueryBuilder.buildPincodeUrl(pincode);
            AddAddressesAuthRequest request = new AddAddressesAuthRequest(activity, url, new AddressPinCodeListener(activity), new AddAddressDismissListener(activity));
            // A new request queue is created for every lookup.
            RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(request);
         } catch (Exception e) {
            e.printStackTrace();

            try {
               activity.errorLogger.report(e, activity.userId, "AddAddress.java", "onClicked");
            } catch (UnsupportedEncodingException e1) {
               e1.printStackTrace();
            }
         }
      }

   }
}
