/*
 * Moves the owning adapter's banner pager one page on per run, keeping the page index in the
 * adapter's counter field so it carries over between runs. AutoAdvanceTask posts it to a Handler
 * on each timer tick.
 */
package app.home5;

import android.util.Log;

import java.util.ArrayList;

public final class PageAdvancer implements Runnable {
    public final HomeSectionAdapter.HomeSectionHolder holder;
    public final ArrayList items;
    public final HomeSectionAdapter owner;

    public PageAdvancer(HomeSectionAdapter homeSectionAdapter, ArrayList arrayList, HomeSectionAdapter.HomeSectionHolder homeSectionHolder) {
        owner = homeSectionAdapter;
        items= arrayList;
        holder = homeSectionHolder;
    }

    @Override
    public final void run() {
        Log.d("currenftPage_g_",  this.owner.counter+"----"+(items.size()-1));

        // Example with 3 items: counter goes 0, 1, 2, 3, and the next run sets it back to 0.
        if (this.owner.counter == this.items.size()) {
            this.owner.counter = 0;
        } else {
            this.owner.counter++;
        }
        this.holder.bannerPager.setCurrentItem(this.owner.counter);
        Log.d("currenftPage__", String.valueOf(this.owner.counter));
    }
}
