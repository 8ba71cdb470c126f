/*
 * Supplies an item's top and bottom margins as int values.
 */
package bugreport.dialog;

public interface ItemDimensions {
    int getTopMargin();

    int getBottomMargin();
}
