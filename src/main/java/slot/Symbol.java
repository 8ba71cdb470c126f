/*
 * Pairs a payout value with a drawable resource id; both are final and set once by the
 * constructor.
 */
package slot;

/**
 * One face of a slot wheel: its picture and the funds it pays when all three wheels stop on it.
 */
public class Symbol {
    public final int value;
    public final int imageResId;

    public Symbol(int value, int imageResId) {
        this.value = value;
        this.imageResId = imageResId;
    }
}
