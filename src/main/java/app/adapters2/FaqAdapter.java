/*
 * Lists FAQ entries from SearchResult objects, using each entry's title as the question and its
 * type field as the answer. Rows have no click handling; the adapter only inflates rows and fills
 * two text views.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.model2.SearchResult;

import java.util.ArrayList;

public final class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

    public final Context context;
    /**
     * Held by reference, so a change to the caller's list shows only after the adapter is
     * notified.
     */
    public final ArrayList<SearchResult> items;

    public FaqAdapter(Context context, ArrayList<SearchResult> faqList) {
        this.context = context;
        this.items = faqList;
    }

    @NonNull
    @Override
    public final FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_faqs_layout, parent, false);
        return new FaqViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull FaqViewHolder holder, int position) {
        SearchResult faqModel = items.get(position);
        String question = faqModel.title;
        holder.questionFaqs.setText(question);
        // The answer comes from the type field, the same field that DetailsAdapter shows as row
        // text.
        String answer = faqModel.type;

        holder.ansFaqs.setText(answer);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
    /**
     * Looks up both text views once per inflated row, so binding only sets text.
     */
    public final class FaqViewHolder extends RecyclerView.ViewHolder {
        public final TextView questionFaqs;
        public final TextView ansFaqs;

        public FaqViewHolder(@NonNull View itemView) {
            super(itemView);
            questionFaqs = itemView.findViewById(R.id.questionFaqs);
            ansFaqs = itemView.findViewById(R.id.ansFaqs);
        }
    }
}
