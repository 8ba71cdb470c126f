/*
 * Validates the add/edit address form when the save button is clicked and, if every check passes,
 * sends either an update or a create request built by GraphqlQueryBuilder. Field text is first
 * copied into the activity's string fields. The first failing check picks a single message for a
 * snackbar. Once validation passes, taps within a second of the last accepted one are dropped, and
 * the activity's pendingAddressId decides between editing and creating.
 */
package app.listeners2;

import android.os.SystemClock;
import android.view.View;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import com.almelor.onedios.R;
import com.almelor.onedios.activity.AddAddresses;

import java.io.UnsupportedEncodingException;

public final class AddAddressSaveClickListener implements View.OnClickListener {
   public final AddAddresses activity;

   public AddAddressSaveClickListener(AddAddresses activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      AddAddresses activity = this.activity;
      // These copies are what the request builders read, so they must be refreshed before any
      // branch below uses them.
      activity.fullNameText = activity.fullNameEdit.getText().toString();
      activity.apartmentText = activity.apartmentNameEdit.getText().toString();
      activity.pincodeText = activity.pincodeEdit.getText().toString();
      activity.addressText = activity.addressEdit.getText().toString();
      activity.addressTypeText = activity.addressTypeEdit.getText().toString();
      activity.landmarkText = activity.landmarkEdit.getText().toString();
      activity.houseNoText = activity.houseNoEdit.getText().toString();
      activity.hideKeyboardQuietly(activity, activity.apartmentNameEdit);
      int messageId;
      if(activity.fullNameEdit.getText().length() == 0) {
         messageId = R.string.Please_enter_full_name;
      } else if(activity.fullNameText.startsWith(" ")) {
         // Only a leading single space is checked here, so ' Asha' fails while 'Asha2' passes.
         messageId = R.string.Name_can_not_include_special_characters_and_digits;
      } else if(activity.apartmentNameEdit.getText().length() != 0 && !activity.apartmentText.startsWith(" ")) {
         if(activity.pincodeText.length() == 0) {
            messageId = R.string.Please_enter_pincode;
         } else if(activity.pincodeText.length() < 6) {
            // Checks length only: '5600' gives this message, while any six characters pass, digits
            // or not.
            messageId = R.string.Pincode_must_be_six_digits;
         } else if(activity.addressTypeEdit.getText().length() == 0) {
            messageId = R.string.Please_enter_address_type;
         } else if(activity.addressTypeText.startsWith("  ")) {
            messageId = R.string.Invalid_address_type;
         } else if(activity.addressText.startsWith("  ")) {
            messageId = R.string.Invalid_address;
         } else if(activity.cityEditText.getText().length() == 0) {
            messageId = R.string.city_not_available;
         } else {
            if(activity.stateNameEdit.getText().length() != 0) {
               if(activity.isNetworkConnectedCached()) {
                  // Ignore repeated taps within one second
                  if(SystemClock.elapsedRealtime() - activity.timestamp < 1000L) {
                     return;
                  }

                  // The timestamp is set before the connectivity recheck, so a tap that then finds
                  // no connection still blocks taps for the next second. If a tap is accepted at
                  // 5000 ms, one at 5600 ms is dropped and one at 6100 ms goes through.
                  activity.timestamp = SystemClock.elapsedRealtime();
                  // pendingAddressId must be non-null, since equals is called on it. The value
                  // 'EDITADDRESSES' selects an update of the address identified by code; anything
                  // else creates a new address.
                  if(activity.pendingAddressId.equals("EDITADDRESSES")) {
                     if(!activity.isNetworkConnectedCached()) {
                        activity.networkDialog.showInternetDialog();
                        return;
                     }

                     try {
                        AddAddresses.updateAddress(activity, GraphqlQueryBuilder.buildUpdateAddressUrl(activity.code, activity.fullNameText, activity.apartmentText, activity.pincodeId, activity.selectedAreaId, activity.addressText, activity.addressTypeText, activity.userId, activity.houseNoText, activity.landmarkText));
                     } catch (Exception e) {
                        e.printStackTrace();

                        try {
                           activity.errorLogger.report(e, activity.userId, "AddAddress.java", "onClicked");
                        } catch (UnsupportedEncodingException e1) {
                           e1.printStackTrace();
                        }
                     }
                  } else {
                     try {
                        if(activity.isNetworkConnectedCached()) {
                           AddAddresses.saveNewAddress(activity, GraphqlQueryBuilder.buildCreateAddressUrl(activity.fullNameText, activity.apartmentText, activity.pincodeId, activity.selectedAreaId, activity.addressText, activity.addressTypeText, activity.userId, activity.houseNoText, activity.landmarkText));
                           return;
                        }

                        activity.networkDialog.showInternetDialog();
                        BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
                     } catch (Exception e) {
                        e.printStackTrace();

                        try {
                           activity.errorLogger.report(e, activity.userId, "AddAddress.java", "onClicked");
                        } catch (UnsupportedEncodingException e1) {
                           e1.printStackTrace();
                        }
                     }
                  }

                  // Returning here skips the snackbar, which has no message chosen on this path.
                  return;
               }

               // Reached when validation passed but the cached connectivity check failed.
               activity.networkDialog.showInternetDialog();
               BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
               return;
            }

            messageId = R.string.State_not_available;
         }
      } else {
         messageId = R.string.Please_enter_address;
      }

      activity.showSnackbar(view, activity.getString(messageId));
   }
}
