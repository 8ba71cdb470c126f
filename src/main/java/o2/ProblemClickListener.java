/*
 * Handles a tap on a problem card in the consumer request flow. It copies the chosen ProblemItem's
 * flags, texts and lists onto the ConsumerRequest_Activity reached through the adapter's listener,
 * then opens the next screen. If the problem has appointment dates, the date-and-time picker opens
 * first. Otherwise the first step whose flag is not "0" opens, checked in the order description,
 * help, address, payment. Every target receives the same product and problem extras, read back
 * from the activity's fields, so those fields must be assigned before any intent is built.
 */
package o2;

import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import com.almelor.onedios.ConsumerRequest.ConsumerReqSelectDateAndTime;
import com.almelor.onedios.ConsumerRequest.ConsumerRequestAddress_Activity;
import com.almelor.onedios.ConsumerRequest.ConsumerRequestDescriptionAgreement_Activity;
import com.almelor.onedios.ConsumerRequest.ConsumerRequestPayment;
import com.almelor.onedios.ConsumerRequest.ConsumerRequest_Activity;
import com.almelor.onedios.requestandProductRegistration.ConsumerRequestHelpAgreement_Activity;

import java.util.ArrayList;

import util.Checks;

import app.consumer.request.ConsumerRequestActivityListener;

import p2.AppointmentDate;
import p2.ProblemItem;

import navigation.ActivityNavigator;

public final class ProblemClickListener implements View.OnClickListener {
    public final ProblemAdapter adapter;
    public final int position;

    /**
     * The position is fixed when the row is bound; ProblemAdapter creates a new listener on every
     * bind.
     */
    public ProblemClickListener(ProblemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is typed as the empty ProblemListener interface and only becomes useful
        // after the cast below.
        ProblemAdapter.ProblemListener listener = adapter.listener;
        ArrayList<ProblemItem> problems = adapter.problems;
        int position = this.position;
        // Looked up at click time in the adapter's live list, so the position must still fall
        // inside that list when the tap arrives.
        ProblemItem problem = problems.get(position);

        // The listener stored in the adapter must be a ConsumerRequestActivityListener, or this
        // cast throws ClassCastException; its activity field is the screen whose fields are
        // written below.
        ConsumerRequestActivityListener consumerListener = (ConsumerRequestActivityListener) listener;
        ConsumerRequest_Activity activity = consumerListener.activity;

        // These four flags are strings compared against "0" below, so each must be non-null for
        // the routing to work; the activity also keeps them for the extras.
        activity.isAddressRequired = problem.isAddressRequired;
        activity.isPaymentRequired = problem.isPaymentRequired;
        activity.isDescription = problem.isDescription;
        activity.isHelp = problem.isHelp;
        activity.description = problem.description;

        ArrayList<AppointmentDate> listAppointmentSide = problem.appointmentDays;
        // The activity shares the problem's own list objects rather than copies, so the routing
        // check and the extras see exactly the problem's appointment days, helps and prices.
        activity.timeSlots = listAppointmentSide;
        activity.helps = problem.helps;
        activity.prices = problem.prices;
        activity.problemId = problem.id;
        activity.problemName = problem.name;
        activity.coverName = problem.cover;
        activity.chargeText = problem.chargeText;

        // The appointment list and help list go through the project's Checks helper under these
        // labels before any screen is opened.
        Checks.checkNotNullParameter(listAppointmentSide, "listAppointmentSide");
        Checks.checkNotNullParameter(activity.helps, "helpArrayhelpArray");

        // Null and empty are treated alike: either one means the problem has no bookable days, and
        // the date picker is skipped.
        ArrayList<AppointmentDate> isListEmpty = activity.timeSlots;

        // Without appointment dates, go to the first required step; otherwise pick a date first
        if (isListEmpty == null || isListEmpty.size() == 0) {
            // The first matching flag wins: with isDescription "1" and isAddressRequired "1", only
            // the description screen opens, and the address flag travels along in the
            // is_address_required extra.
            if (!activity.isDescription.equals("0")) {
                Intent intent = new Intent(activity.getApplicationContext(), ConsumerRequestDescriptionAgreement_Activity.class);
                // Product details come from whatever the activity held before the tap; problem
                // details come from the fields just assigned above.
                intent.putExtra("brandName", activity.brandName);
                intent.putExtra("productName", activity.productName);
                intent.putExtra("productCover", activity.productCover);
                intent.putExtra("ProductSku", activity.productSku);
                intent.putExtra("brand_id", activity.brandId);
                intent.putExtra("productId", activity.productId);
                intent.putExtra("modelId", activity.modelId);
                intent.putExtra("order_no", activity.orderNo);
                intent.putExtra("reqType", activity.problemName);
                intent.putExtra("Cover_Name", activity.coverName);
                intent.putExtra("Charge_text", activity.chargeText);
                intent.putExtra("problem_id", activity.problemId);
                intent.putExtra("description", activity.description);
                intent.putExtra("is_payment_required", activity.isPaymentRequired);
                intent.putExtra("is_address_required", activity.isAddressRequired);
                // The literal string "null", not a Java null, marks remark, appointment date and
                // address as not chosen yet.
                intent.putExtra("remarkStr", "null");
                intent.putExtra("appointDateStr", "null");
                intent.putExtra("address_id", "null");
                intent.putExtra("is_description", activity.isDescription);
                intent.putExtra("is_help", activity.isHelp);
                // The position goes out as a String, so a receiver must read it with a string
                // getter.
                intent.putExtra("position", String.valueOf(position));
                // These lists and the problem object travel as Parcelables, so their element types
                // and ProblemItem must implement Parcelable; the cast on problemsObject throws
                // otherwise.
                intent.putParcelableArrayListExtra("listAppointment", activity.timeSlots);
                intent.putParcelableArrayListExtra("helpArray", activity.helps);
                intent.putParcelableArrayListExtra("priceArray", activity.prices);
                intent.putExtra("problemsObject", (Parcelable) problem);
                // Navigation goes through the project's ActivityNavigator, with the current
                // activity as the starting point.
                ActivityNavigator.startActivity(activity, intent);
            } else if (!activity.isHelp.equals("0")) {
                Intent intent = new Intent(activity.getApplicationContext(), ConsumerRequestHelpAgreement_Activity.class);
                intent.putExtra("brandName", activity.brandName);
                intent.putExtra("productName", activity.productName);
                intent.putExtra("productCover", activity.productCover);
                intent.putExtra("ProductSku", activity.productSku);
                intent.putExtra("brand_id", activity.brandId);
                intent.putExtra("productId", activity.productId);
                intent.putExtra("modelId", activity.modelId);
                intent.putExtra("order_no", activity.orderNo);
                intent.putExtra("reqType", activity.problemName);
                intent.putExtra("Cover_Name", activity.coverName);
                intent.putExtra("Charge_text", activity.chargeText);
                intent.putExtra("problem_id", activity.problemId);
                intent.putExtra("description", activity.description);
                intent.putExtra("is_payment_required", activity.isPaymentRequired);
                intent.putExtra("is_address_required", activity.isAddressRequired);
                intent.putExtra("remarkStr", "null");
                intent.putExtra("appointDateStr", "null");
                intent.putExtra("address_id", "null");
                intent.putExtra("is_description", activity.isDescription);
                intent.putExtra("is_help", activity.isHelp);
                intent.putExtra("position", String.valueOf(position));
                intent.putParcelableArrayListExtra("listAppointment", activity.timeSlots);
                intent.putParcelableArrayListExtra("helpArray", activity.helps);
                intent.putParcelableArrayListExtra("priceArray", activity.prices);
                intent.putExtra("problemsObject", (Parcelable) problem);
                ActivityNavigator.startActivity(activity, intent);
            } else if (!activity.isAddressRequired.equalsIgnoreCase("0")) {
                Intent intent = new Intent(activity.getApplicationContext(), ConsumerRequestAddress_Activity.class);
                intent.putExtra("brandName", activity.brandName);
                intent.putExtra("productName", activity.productName);
                intent.putExtra("productCover", activity.productCover);
                intent.putExtra("ProductSku", activity.productSku);
                intent.putExtra("brand_id", activity.brandId);
                intent.putExtra("productId", activity.productId);
                intent.putExtra("modelId", activity.modelId);
                intent.putExtra("order_no", activity.orderNo);
                intent.putExtra("reqType", activity.problemName);
                intent.putExtra("Cover_Name", activity.coverName);
                intent.putExtra("Charge_text", activity.chargeText);
                intent.putExtra("problem_id", activity.problemId);
                intent.putExtra("description", activity.description);
                intent.putExtra("is_payment_required", activity.isPaymentRequired);
                intent.putExtra("is_address_required", activity.isAddressRequired);
                intent.putExtra("remarkStr", "null");
                intent.putExtra("appointDateStr", "null");
                intent.putExtra("address_id", "null");
                intent.putExtra("is_description", activity.isDescription);
                intent.putExtra("is_help", activity.isHelp);
                intent.putExtra("position", String.valueOf(position));
                intent.putParcelableArrayListExtra("listAppointment", activity.timeSlots);
                intent.putParcelableArrayListExtra("helpArray", activity.helps);
                intent.putParcelableArrayListExtra("priceArray", activity.prices);
                intent.putExtra("problemsObject", (Parcelable) problem);
                ActivityNavigator.startActivity(activity, intent);
            } else if (!activity.isPaymentRequired.equalsIgnoreCase("0")) {
                Intent intent = new Intent(activity.getApplicationContext(), ConsumerRequestPayment.class);
                intent.putExtra("brandName", activity.brandName);
                intent.putExtra("productName", activity.productName);
                intent.putExtra("productCover", activity.productCover);
                intent.putExtra("ProductSku", activity.productSku);
                intent.putExtra("brand_id", activity.brandId);
                intent.putExtra("productId", activity.productId);
                intent.putExtra("modelId", activity.modelId);
                intent.putExtra("order_no", activity.orderNo);
                intent.putExtra("reqType", activity.problemName);
                intent.putExtra("Cover_Name", activity.coverName);
                intent.putExtra("Charge_text", activity.chargeText);
                intent.putExtra("problem_id", activity.problemId);
                intent.putExtra("description", activity.description);
                intent.putExtra("is_payment_required", activity.isPaymentRequired);
                intent.putExtra("is_address_required", activity.isAddressRequired);
                intent.putExtra("remarkStr", "null");
                intent.putExtra("appointDateStr", "null");
                intent.putExtra("address_id", "null");
                intent.putExtra("is_description", activity.isDescription);
                intent.putExtra("is_help", activity.isHelp);
                intent.putExtra("position", String.valueOf(position));
                intent.putParcelableArrayListExtra("listAppointment", activity.timeSlots);
                intent.putParcelableArrayListExtra("helpArray", activity.helps);
                intent.putParcelableArrayListExtra("priceArray", activity.prices);
                intent.putExtra("problemsObject", (Parcelable) problem);
                ActivityNavigator.startActivity(activity, intent);
            }
        } else {
            // Opens the date-and-time screen, where DateClickListener later records the chosen day
            // in its appointDate field.
            Intent intent = new Intent(activity.getApplicationContext(), ConsumerReqSelectDateAndTime.class);
            intent.putExtra("brandName", activity.brandName);
            intent.putExtra("productName", activity.productName);
            intent.putExtra("productCover", activity.productCover);
            intent.putExtra("ProductSku", activity.productSku);
            intent.putExtra("brand_id", activity.brandId);
            intent.putExtra("productId", activity.productId);
            intent.putExtra("modelId", activity.modelId);
            intent.putExtra("order_no", activity.orderNo);
            intent.putExtra("reqType", activity.problemName);
            intent.putExtra("Cover_Name", activity.coverName);
            intent.putExtra("Charge_text", activity.chargeText);
            intent.putExtra("problem_id", activity.problemId);
            intent.putExtra("description", activity.description);
            intent.putExtra("is_payment_required", activity.isPaymentRequired);
            intent.putExtra("is_address_required", activity.isAddressRequired);
            // Unlike the other branches, this one sends no remarkStr or appointDateStr extras.
            intent.putExtra("address_id", "null");
            intent.putExtra("is_description", activity.isDescription);
            intent.putExtra("is_help", activity.isHelp);
            intent.putExtra("position", String.valueOf(position));
            intent.putParcelableArrayListExtra("listAppointment", activity.timeSlots);
            intent.putParcelableArrayListExtra("helpArray", activity.helps);
            intent.putParcelableArrayListExtra("priceArray", activity.prices);
            intent.putExtra("problemsObject", (Parcelable) problem);
            ActivityNavigator.startActivity(activity, intent);
        }

        // Runs after whichever branch ran, including when none did, and logs the flag values the
        // activity now holds.
        Log.d("is_address_required", activity.isAddressRequired);
        Log.d("is_payment_required", activity.isPaymentRequired);
        Log.d("is_help", activity.isHelp);
        Log.d("is_description", activity.isDescription);
        Log.d("descriptiondd", activity.description);
        Log.d("position", String.valueOf(position));
    }
}
