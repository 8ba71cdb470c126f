/*
 * Binds a list of ProblemItems to rows inflated from item_select_issues_type_lay, showing each
 * item's name and making the service-type row visible. Each bind attaches an IssueClickListener.
 * That listener holds this adapter and the row position, and reads items and listener back from
 * the adapter when the row is tapped.
 */
package app.adapters3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.listeners.SelectYourIssueCallback;

import p2.ProblemItem;

import java.util.ArrayList;

/**
 * Lists ProblemItems and shows each one's name as the service type. Tapping a row selects that
 * issue.
 */
public final class IssueTypeAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Set from the constructor's SelectYourIssueCallback, and IssueClickListener casts it back to
     * that type.
     */
    public final IssueTypeListener listener;
    /**
     * Held by reference rather than copied, so changes to the caller's list appear only after the
     * adapter is notified.
     */
    public final ArrayList<ProblemItem> items;

    public final class IssueTypeViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout orderProductLayout;
        public final TextView serviceTypeView;
        public final LinearLayout serviceTypeLayout;

        public IssueTypeViewHolder(View view) {
            super(view);
            ImageView productImageView = view.findViewById(R.id.productImgOrder);
            TextView productNameView = view.findViewById(R.id.selectReqName);
            this.orderProductLayout = view.findViewById(R.id.myOrderProductDea);
            this.serviceTypeView = view.findViewById(R.id.TV_Servicetype);
            this.serviceTypeLayout = view.findViewById(R.id.Servicetype);
        }
    }

    /**
     * Declares no methods and only types the listener field. The constructor's argument type must
     * implement it.
     */
    public interface IssueTypeListener {
    }

    public IssueTypeAdapter(ArrayList<ProblemItem> arrayList, Context context, SelectYourIssueCallback appointmentDetailsFragment) {
        this.items = arrayList;
        this.context = context;
        this.listener = appointmentDetailsFragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new IssueTypeViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_select_issues_type_lay, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IssueTypeViewHolder holder = (IssueTypeViewHolder) viewHolder;
        ProblemItem model = this.items.get(position);
        holder.serviceTypeView.setText(model.name);
        holder.serviceTypeLayout.setVisibility(View.VISIBLE);
        // A new listener is made on each bind, so its captured position matches the row's current
        // binding.
        holder.orderProductLayout.setOnClickListener(new IssueClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

}
