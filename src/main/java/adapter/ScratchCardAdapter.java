/*
 * Draws four prizes when the adapter is constructed and shows one on each scratch card. Each
 * card's ScratchCardView gets the shared listener and carries its prize as the view tag, so the
 * prize travels with the view the listener receives. The prizes are fixed for the adapter's whole
 * life, so rebinding a card shows the same amount.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.premsinghdaksha.scratchcoupon.ScratchCardView;

import java.util.ArrayList;
import java.util.Random;

import listeners.ScratchCardListener;

/**
 * The cards of the scratch-card game: four cards, each hiding a prize of $100 to $800 under a
 * ScratchCardView that hands the scratched-open card, tagged with its prize, to the listener.
 */
public final class ScratchCardAdapter extends RecyclerView.Adapter<ScratchCardAdapter.CardHolder> {
    public final ArrayList<String> prizes = new ArrayList<>();
    public final ScratchCardListener listener;

    public ScratchCardAdapter(ScratchCardListener listener) {
        this.listener = listener;
        Random random = new Random();
        for (int i = 0; i < 4; i++) {
            // nextInt(8) yields 0 to 7, so the amount runs from 100 to 800 in steps of 100; a draw
            // of 3 gives "$400". The multiplication binds before the string concatenation.
            prizes.add("$" + (random.nextInt(8) + 1) * 100);
        }
    }

    @Override
    public int getItemCount() {
        return prizes.size();
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.scratch_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        holder.prizeText.setText(prizes.get(position));
        // The tag repeats the shown text, so the prize stays attached to the view after it is
        // scratched.
        holder.scratchView.setTag(prizes.get(position));
        holder.scratchView.setOnScratchListener(listener);
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final TextView prizeText;
        public final ScratchCardView scratchView;

        public CardHolder(View itemView) {
            super(itemView);
            prizeText = itemView.findViewById(R.id.scratch_prize_tv);
            scratchView = itemView.findViewById(R.id.scratch_view);
        }
    }
}
