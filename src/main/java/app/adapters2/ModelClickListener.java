/*
 * Forwards the tapped row's position to the adapter's listener through onFilterSelected without
 * changing any adapter state.
 */
package app.adapters2;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ModelClickListener implements View.OnClickListener{
    public final ModelSearchAdapter owner;
    public final int position;
    public ModelClickListener(@NotNull ModelSearchAdapter owner,int position) {
        this.owner = owner;
         this.position = position;
    }
    @Override
    public void onClick(View view) {
        owner.listener.onFilterSelected(position);
    }
}
