/*
 * Posted once the wheels of the slot machine stop, with one result symbol per wheel. For each
 * wheel it looks the result up in that wheel's symbol list and shows the result in the middle row,
 * with its neighbours in the rows above and below. Only when every result carries the winning
 * value does it add that value to the shared game funds and play the win sound. Whether or not the
 * spin won, it then sets the winner banner's visibility.
 */
package listeners;

import android.view.View;
import android.widget.ImageView;

import com.almelor.onedios.rewards.activity.SlotMachinesActivity;

import java.util.ArrayList;

import slot.Symbol;
import slot.Wheel;

/**
 * Runs when the wheels stop: each wheel shows its result with the symbols before and after it
 * above and below, and three symbols of the winning value pay that value into the funds.
 */
public final class SpinResultRunnable implements Runnable {
    public final SlotMachinesActivity activity;
    public final ArrayList<Symbol> results;
    public final int winningSymbolValue;

    public SpinResultRunnable(SlotMachinesActivity activity, ArrayList<Symbol> results, int winningSymbolValue) {
        this.activity = activity;
        this.results = results;
        this.winningSymbolValue = winningSymbolValue;
    }

    @Override
    public void run() {
        // The middle, top and bottom arrays are indexed by wheel, so results.get(i) must belong to
        // wheels.get(i) and the image at index i.
        ImageView[] middle = {activity.symbol1Image, activity.symbol2Image, activity.symbol3Image};
        ImageView[] top = {activity.wheel1TopImage, activity.wheel2TopImage, activity.wheel3TopImage};
        ImageView[] bottom = {activity.wheel1BottomImage, activity.wheel2BottomImage, activity.wheel3BottomImage};
        // win starts true and each wheel can only clear it, so all wheels must match for a payout.
        boolean win = true;
        for (int i = 0; i < results.size(); i++) {
            Wheel wheel = activity.slotGame.wheels.get(i);
            int at = wheel.symbols.indexOf(results.get(i));
            int size = wheel.symbols.size();
            middle[i].setImageResource(results.get(i).imageResId);
            // Adding size before subtracting keeps the index from going negative: on a 5-symbol
            // wheel with the result at 0, the top row shows (0+5-1)%5 = 4, the last symbol.
            top[i].setImageResource(wheel.symbols.get((at + size - 1) % size).imageResId);
            // The bottom row wraps forwards the same way: result at 4 on a 5-symbol wheel gives
            // (4+1)%5 = 0.
            bottom[i].setImageResource(wheel.symbols.get((at + 1) % size).imageResId);
            win &= results.get(i).value == winningSymbolValue;
        }
        if (win) {
            // The payout equals the winning symbol value itself; for example, three symbols of
            // value 10 add 10 to funds.
            activity.slotGame.funds += winningSymbolValue;
            activity.winSound.start();
        }
        activity.winnerImage.setVisibility(win ? View.VISIBLE : View.INVISIBLE);
    }
}
