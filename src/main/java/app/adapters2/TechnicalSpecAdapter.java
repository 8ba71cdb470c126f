/*
 * Shows technical specification rows, each with two text fields: the first from a SearchResult's
 * title and the second from its type. The adapter holds the list it was given by reference, so
 * rows change only when that list changes and the adapter is notified.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.model2.SearchResult;

import com.almelor.onedios.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class TechnicalSpecAdapter extends RecyclerView.Adapter<TechnicalSpecAdapter.TechnicalSpecViewHolder> {

    public final Context context;
    public final ArrayList<SearchResult> items;


    public TechnicalSpecAdapter(BaseActivity context, ArrayList<SearchResult> itemsList) {
        this.context = context;
        this.items = itemsList;
    }

    @NonNull
    public TechnicalSpecViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated into parent without being attached, since RecyclerView attaches them.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_technical_specification, parent, false);
        return new TechnicalSpecViewHolder(view);
    }

    public void onBindViewHolder(@NonNull TechnicalSpecViewHolder holder, int position) {
        SearchResult item = items.get(position);
        holder.firstText.setText(item.title);
        holder.secondText.setText(item.type);
    }

    /**
     * The row count follows items.size(), so items must not be null.
     */
    public int getItemCount() {
        return items.size();
    }

    public final class TechnicalSpecViewHolder extends RecyclerView.ViewHolder {
        public final TextView firstText;
        public final TextView secondText;

        public TechnicalSpecViewHolder(@NotNull View itemView) {
            super(itemView);
            this.firstText = itemView.findViewById(R.id.tvPd1);
            this.secondText = itemView.findViewById(R.id.tvPd2);
        }
    }
}
