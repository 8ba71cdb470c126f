/*
 * Lists the problems a consumer can report, each as a card showing the problem name and a cover
 * image loaded by Glide. Taps are handled by ProblemClickListener, which reads this adapter's
 * problems and listener fields by position to choose the next screen. The listener arrives as a
 * ConsumerRequestActivityListener stored under the ProblemListener type, and that click handler
 * casts it back.
 */
package o2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.consumer.request.ConsumerRequestActivityListener;
import com.bumptech.glide.Glide;

import p2.AppointmentDate;
import p2.ProblemItem;

public final class ProblemAdapter extends RecyclerView.Adapter<ProblemAdapter.ProblemViewHolder> {
    public final ArrayList<ProblemItem> problems;
    public final Context context;
    public final ProblemListener listener;
    /**
     * Replaced on every bind by the bound problem's own appointment list, so after scrolling it
     * refers to whichever problem was bound last.
     */
    public ArrayList<AppointmentDate> selectedItems = new ArrayList<>();

    // Constructor
    public ProblemAdapter(ArrayList<ProblemItem> problems, Context context, ConsumerRequestActivityListener listener) {
        new ArrayList<>();
        new ArrayList<>();
        this.problems = problems;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ProblemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each item
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_consumer_request_problems, parent, false);
        return new ProblemViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return problems.size();
    }

    @Override
    public void onBindViewHolder(ProblemViewHolder holder, int position) {
        // Bind data to the view holder
        ProblemItem item = problems.get(position);
        String name = item.name;
        holder.nameText.setText(name);

        // Load image
        Glide.with(context)
                .load(item.cover)
                .placeholder(R.drawable.default_image_placeholder)
                .error(R.drawable.default_image_placeholder)
                .into(holder.iconView);

        selectedItems = problems.get(position).appointmentDays;
        // Only logs each appointment day of this problem; nothing in this loop changes the view.
        for (int i = 0; i < selectedItems.size(); i++) {
            String date = selectedItems.get(i).appointmentDay;
            Log.d("fdgfkjggdfvvcvbrefdg", String.valueOf(date));
        }

        // A fresh listener per bind captures this position, so a recycled card acts on the problem
        // it currently shows.
        holder.cardView.setOnClickListener(new ProblemClickListener(this, position));
    }

    public interface ProblemListener {
    }

    public final class ProblemViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final CardView cardView;
        public final ImageView iconView;

        public ProblemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.problemName_tv);
            cardView = itemView.findViewById(R.id.selectProblem_card);
            iconView = itemView.findViewById(R.id.IV_request);
        }
    }
}
