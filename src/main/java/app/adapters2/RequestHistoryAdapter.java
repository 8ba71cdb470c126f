/*
 * Lists support requests (SupportItem) showing mobile, date, name with email, type and comments,
 * and blanks or hides fields that are absent. Mobile, date and type treat both null and the
 * literal string "null" as absent, and a present date is passed through DateFormatter.formatDate.
 * Each row's details area gets a HistoryDetailsClickListener carrying this adapter and the row
 * position.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.announcements2.DateFormatter;
import app.model2.SupportItem;

public final class RequestHistoryAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * The empty list is replaced by the constructor argument, so the adapter shows exactly the
     * list the caller passed.
     */
    public ArrayList<SupportItem> requests = new ArrayList<>();
    /**
     * Reassigned to a new DateFormatter on every bind, while the date text itself comes from the
     * static formatDate call.
     */
    public DateFormatter requestDetailsDialog;

    public RequestHistoryAdapter(Context context, ArrayList<SupportItem> arrayList) {
        this.context = context;
        this.requests = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RequestHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.request_history_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        RequestHistoryViewHolder requestHistoryViewHolder = (RequestHistoryViewHolder) viewHolder;
        this.requestDetailsDialog = new DateFormatter();

        // Null or "null" sets an empty string, so a recycled row does not keep the previous
        // request's number.
        if (this.requests.get(position).mobile == null || this.requests.get(position).mobile.equals("null")) {
            requestHistoryViewHolder.mobileNumberText.setText("");
        } else {
            requestHistoryViewHolder.mobileNumberText.setText(this.requests.get(position).mobile);
        }

        if (this.requests.get(position).createdAt == null || this.requests.get(position).createdAt.equals("null")) {
            requestHistoryViewHolder.dateText.setText("");
        } else {
            // If formatting throws, the stack trace is printed and dateText is not set on this
            // bind.
            try {
                requestHistoryViewHolder.dateText.setText(DateFormatter.formatDate(this.requests.get(position).createdAt));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Neither part is checked. Name "x" with email "y" shows "x(y)", as the details screen does.
        requestHistoryViewHolder.emailText.setText(this.requests.get(position).name + "(" + this.requests.get(position).email + ")");

        // A type that is null, "null" or empty hides the whole type row instead of showing a blank
        // value.
        if (this.requests.get(position).type == null || this.requests.get(position).type.equals("null") || this.requests.get(position).type.isEmpty() || this.requests.get(position).type.equals("")) {
            requestHistoryViewHolder.requestTypeLayout.setVisibility(View.GONE);
        } else {
            requestHistoryViewHolder.requestTypeLayout.setVisibility(View.VISIBLE);
            requestHistoryViewHolder.typeText.setText(this.requests.get(position).type);
        }

        // Only the literal "null" hides this row, and comments itself must be non-null here.
        if (this.requests.get(position).comments.equals("null")) {
            requestHistoryViewHolder.tellUsText.setText("");
            requestHistoryViewHolder.tellUsLayout.setVisibility(View.GONE);
        } else {
            requestHistoryViewHolder.tellUsText.setText(this.requests.get(position).comments);
            requestHistoryViewHolder.tellUsLayout.setVisibility(View.VISIBLE);
        }

        // Each bind attaches a new listener holding this row's position, replacing the one from
        // the holder's previous row.
        requestHistoryViewHolder.detailsLayout.setOnClickListener(new HistoryDetailsClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.requests.size();
    }

    public final class RequestHistoryViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout detailsLayout;
        public final TextView dateText;
        public final TextView emailText;
        public final LinearLayout tellUsLayout;
        public final TextView mobileNumberText;
        public final TextView tellUsText;
        public final TextView typeText;
        public final LinearLayout requestTypeLayout;

        public RequestHistoryViewHolder(View view) {
            super(view);
            this.mobileNumberText = view.findViewById(R.id.Sv_mobilenumber);
            this.dateText = view.findViewById(R.id.Sv_Date);
            this.emailText = view.findViewById(R.id.sv_email);
            this.tellUsText = view.findViewById(R.id.sv_Tell_us);
            this.typeText = view.findViewById(R.id.sv_Type);
            this.detailsLayout = view.findViewById(R.id.requestDetailsClick);
            this.requestTypeLayout = view.findViewById(R.id.LL_Request_type);
            this.tellUsLayout = view.findViewById(R.id.LL_Tell_us);
        }
    }
}
