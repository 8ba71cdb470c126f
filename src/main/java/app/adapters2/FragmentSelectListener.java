/*
 * Click handler that hands the brand at the stored position to the adapter's brand listener, cast
 * to MoreBrandsBrandClickListener; the cast throws if the listener is another type.
 */
package app.adapters2;

import android.view.View;

import com.almelor.onedios.fragments.MoreBrandsBrandClickListener;

public final class FragmentSelectListener implements View.OnClickListener {
    public final BrandListAdapter holder;
    /**
     * Index into holder.brands captured at bind time.
     */
    public final int position;

    public FragmentSelectListener(BrandListAdapter holder, int position) {
        this.holder=holder;
        this.position=position;
    }

    @Override
    public void onClick(View v){
        ((MoreBrandsBrandClickListener) holder.brandListener).onBrandClicked(holder.brands.get(position));
    }

}
