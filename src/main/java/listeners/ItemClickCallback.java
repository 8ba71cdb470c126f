/*
 * Cart row callbacks keyed by adapter position; increment and decrement also receive the row list,
 * and decrement also receives the current count.
 */
package listeners;

import java.util.ArrayList;

/** Row actions of the cart list. */
public interface ItemClickCallback {
    void onIncrement(int position, ArrayList items);

    void onDecrement(int position, ArrayList items, int count);

    void onItemAction(int position, int flag);

    void onRemove(int position);

    void onProductDetailsClicked(int position);

    void onLinkedProductClicked(int position);
}
