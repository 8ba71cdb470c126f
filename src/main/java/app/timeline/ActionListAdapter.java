/*
 * Shows a list of StringHolder values as selectable cards and tracks one selected position. Each
 * bind sets the card's text and attaches an ActionClickListener for that position. It also picks a
 * highlighted or plain background by comparing the position with selectedPosition, which
 * ActionClickListener updates.
 */
package app.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.consumer.request.ConsumerRequestDateTimeListener;
import app.model4.StringHolder;

import com.almelor.onedios.R;

import java.util.ArrayList;

public final class ActionListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * -1 means nothing is selected, since adapter positions start at 0.
     */
    public
    int selectedPosition;
    public
    final Context context;
    public
    ArrayList<StringHolder> items;
    public
    final ActionListener listener;

    /**
     * The list created and cleared first is replaced at once, so items ends up referring to the
     * caller's list itself, and later changes to it show on the next bind.
     */
    public ActionListAdapter(Context context, ArrayList<StringHolder> arrayList, ConsumerRequestDateTimeListener consumerRequestDateTimeListener) {
        this.items = new ArrayList<>();
        this.items.clear();
        this.items = arrayList;
        this.context = context;
        // The assignment compiles because ConsumerRequestDateTimeListener implements the
        // ActionListener marker interface.
        this.listener = consumerRequestDateTimeListener;
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
        actionViewHolder.dateView.setText(this.items.get(i).value);
        actionViewHolder.timeLayout.setOnClickListener(new ActionClickListener(this, i));
        // Only the row whose position equals selectedPosition gets the green border; with -1 every
        // row gets the plain background.
        actionViewHolder.timeLayout.setBackgroundResource(this.selectedPosition == i ? R.drawable.bordergreen : R.drawable.unselected_card_background);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ActionViewHolder(LayoutInflater.from(this.context).inflate(R.layout.action_list_adapter, viewGroup, false));
    }

    /**
     * Casts the view's tag to Integer, so a view using this listener needs an Integer tag; a null
     * tag throws on unboxing.
     */
    public final void onClick(View view) {
        ((Integer) view.getTag()).intValue();
        view.getId();
    }

    /**
     * Marker interface with no methods.
     */
    public
    interface ActionListener {
    }

    public final class ActionViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView;
        public final LinearLayout timeLayout;

        public ActionViewHolder(View view) {
            super(view);
            CardView cardView = view.findViewById(R.id.card_view);
            this.dateView = (TextView) view.findViewById(R.id.creation_date);
            this.timeLayout = (LinearLayout) view.findViewById(R.id.selectTime);
        }
    }
}
