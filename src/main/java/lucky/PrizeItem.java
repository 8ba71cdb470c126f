/*
 * Plain holder for one wheel segment, with no behaviour of its own.
 */
package lucky;

/**
 * One segment of the rewards wheel: label, colour and image.
 */
public class PrizeItem {
    public String label;
    /**
     * color and imageResId are ints, matching Android colour values and drawable resource ids.
     */
    public int color, imageResId;
}
