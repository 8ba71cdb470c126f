/*
 * Click handler for KeyValueVerticalAdapter rows: it passes that adapter's list and the position
 * captured at bind time to the adapter's listener.
 */
package app.adapter2;

import android.view.View;

public final class KeyValueVerticalClickListener implements View.OnClickListener {
    public final KeyValueVerticalAdapter owner;
    public final int position;

    public KeyValueVerticalClickListener(KeyValueVerticalAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        KeyValueVerticalAdapter keyValueVerticalAdapter = this.owner;
        keyValueVerticalAdapter.listener.onSelect(keyValueVerticalAdapter.items, this.position);
    }
}
