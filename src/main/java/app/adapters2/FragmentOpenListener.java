/*
 * Forwards a click on a brand row to the adapter's brand listener, passing the brand at the
 * captured position; the listener must be a MoreBrandsBrandClickListener or the cast throws.
 */
package app.adapters2;

import android.view.View;

import com.almelor.onedios.fragments.MoreBrandsBrandClickListener;

public final class FragmentOpenListener implements View.OnClickListener {
    public final BrandListAdapter holder;
    /**
     * Fixed when the listener is created, so it names the row bound at that time.
     */
    public final int position;

    public FragmentOpenListener(BrandListAdapter holder, int position) {
        this.holder=holder;
        this.position=position;
    }

    @Override
    public void onClick(View v){
        ((MoreBrandsBrandClickListener) holder.brandListener).onBrandClicked(holder.brands.get(position));
    }

}
