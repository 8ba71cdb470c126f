package app.list;

import app.graphql.payload.Payload;

import java.util.ArrayList;
import java.util.List;

public abstract class SlotSource {

    /**
     * Starts at 1, and SlotController.reset sets it back to 1.
     */
    public int mode = 1;

    public abstract int getCount();

    public abstract ArrayList getItems();

    public abstract Payload getItem(int position);

    public abstract void setItems(List<Payload> items);

    public abstract void reset();

}
