/*
 * Abstract source of items, which subclasses supply by count, position and list, with a public
 * mode starting at 1 that SlotController.reset restores.
 */
package app.list;

import java.util.ArrayList;
import java.util.List;

public abstract class SlotSource<T> {

    public int mode = 1;

    public abstract int getCount();

    public abstract ArrayList getItems();

    public abstract T getItem(int position);

    public abstract void setItems(List<T> items);

    public abstract void reset();

}
