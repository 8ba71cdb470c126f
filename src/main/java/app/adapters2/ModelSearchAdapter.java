/*
 * Lists model search results as single text rows. Each row joins thumbnail and image from a
 * SearchResult into one label, and tapping that label hands the row position to the listener
 * through ModelClickListener.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.FilterSelectListener;
import app.listeners2.ActivateProductItemClickListener;
import app.model2.SearchResult;

import com.almelor.onedios.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class ModelSearchAdapter extends RecyclerView.Adapter {
     public final Context context;
     public final ArrayList<SearchResult> items;
     /**
      * Refers to the most recently inflated row view and is overwritten by each onCreateViewHolder
      * call.
      */
     public View currentView;
     public final FilterSelectListener listener;

     public ModelSearchAdapter(@NotNull Context context,
                               @NotNull ActivateProductItemClickListener listener,
                               @NotNull ArrayList<SearchResult> itemsList) {
          this.items = itemsList;
          // The ActivateProductItemClickListener argument is kept under its FilterSelectListener
          // type, which is the type ModelClickListener calls.
          this.listener = listener;
          this.context = context;
     }

     @NotNull
     public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
          View view = LayoutInflater.from(context).inflate(R.layout.item_model_search_lay,null);
          currentView = view;
          return new ModelSearchViewHolder(view);
     }

     public int getItemCount() {
          return items.size();
     }

     public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
          ModelSearchViewHolder modelHolder = (ModelSearchViewHolder) holder;
          SearchResult item = items.get(position);
          // The label is thumbnail, then "- ", then image; "X" and "Y" give "X- Y".
          modelHolder.nameText.setText(item.thumbnail + "- " + item.image);
          modelHolder.nameText.setOnClickListener(new ModelClickListener(this, position));
     }
     public final class ModelSearchViewHolder extends RecyclerView.ViewHolder {
          public final TextView nameText;
          public ModelSearchViewHolder(@NotNull View itemView) {
               super(itemView);
               nameText = itemView.findViewById(R.id.searchproductname);
          }
     }
}
