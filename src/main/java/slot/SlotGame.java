/*
 * Holds three wheels and funds that start at 0. Each wheel gets its own new list of the four
 * symbols, in the same order and with the same values.
 */
package slot;

import com.almelor.onedios.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The slot machine: three wheels of the same four symbols and the player's funds.
 */
public class SlotGame {
    public final ArrayList<Wheel> wheels = new ArrayList<>();
    public Integer funds = 0;

    public SlotGame() {
        for (int i = 0; i < 3; i++) {
            // Each pass creates new Symbol objects, so equal faces on different wheels are
            // different objects; compare them by value or imageResId, not by reference.
            wheels.add(new Wheel(new ArrayList<>(Arrays.asList(new Symbol(10, R.drawable.slot_cherry),
                    new Symbol(20, R.drawable.slot_lemon), new Symbol(50, R.drawable.slot_bell), new Symbol(100, R.drawable.slot_seven)))));
        }
    }
}
