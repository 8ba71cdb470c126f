/*
 * Click listener whose onClick does nothing, so attached clicks have no effect.
 */
package app.listeners2;

import android.view.View;

public final class NoOpClickListener
        implements View.OnClickListener {

    @Override public void onClick(View view) {
    }
}
