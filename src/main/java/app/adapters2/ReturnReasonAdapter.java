/*
 * Lists return reasons by the names of AreaItem objects, inflating rows through ViewInflater. Each
 * bind attaches a ReasonClickListener, which sends the row position to the AreaSelectionListener
 * presenter and refreshes the whole list.
 */
package app.adapters2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.view.ViewInflater;

import app.listeners2.ReturnPaymentItemSelectListener;

import app.model2.AreaItem;

import app.callbacks.AreaSelectionListener;

import java.util.ArrayList;

public final class ReturnReasonAdapter extends RecyclerView.Adapter<ReturnReasonAdapter.ReasonViewHolder> {

    public final ArrayList<AreaItem> items;
    public final AreaSelectionListener presenter;

    /**
     * Takes a raw ArrayList, so element types are not checked here; an element that is not an
     * AreaItem throws ClassCastException when its row is bound. The
     * ReturnPaymentItemSelectListener is stored as an AreaSelectionListener, so it must implement
     * that interface.
     */
    public ReturnReasonAdapter(ArrayList areasList, ReturnPaymentItemSelectListener addressListener) {
        this.items = areasList;
        this.presenter = addressListener;
    }

    @NonNull
    @Override
    public final ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = ViewInflater.inflate(parent, R.layout.item_layout_select_return_reason, parent, false);
        return new ReasonViewHolder(layout);
    }

    @Override
    public final void onBindViewHolder(@NonNull ReasonViewHolder holder, int position) {
        AreaItem areaModel = items.get(position);

        holder.return_reasonTv.setText(areaModel.name);


        // A new listener on each bind keeps the reported position matched to the current row.
        holder.return_reasonTv.setOnClickListener(new ReasonClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class ReasonViewHolder extends RecyclerView.ViewHolder {
        public final TextView return_reasonTv;

        public ReasonViewHolder(@NonNull View itemView) {
            super(itemView);

            return_reasonTv = itemView.findViewById(R.id.return_reasonTv);
            LinearLayout selectReturnLL = itemView.findViewById(R.id.selectReturnId);
            LinearLayout mainRetLL = itemView.findViewById(R.id.mainRet_LL);
        }
    }
}
