/*
 * Receives item clicks from a NestedCartAdapter on behalf of ServiceProblemAdapter2 and uses that
 * adapter's scrollPosition as a one-second click counter. A click that finds the counter at 0
 * raises it to 1. Every click, whether or not it raised the counter, posts a reset to 0 one second
 * later on the looper of the thread that created the Handler.
 */
package app.adapters3;

import android.os.Handler;

import app.adapters.NestedCartAdapter;
import app.model2.ServiceDetails;

public final class OrderSelectionCallback implements NestedCartAdapter.NestedCartListener {
    private final ServiceProblemAdapter2 adapter;

    @Override
    public final void onItemClick(ServiceDetails serviceDetails2) 
    {
        if (this.adapter.scrollPosition == 0) {
            ServiceProblemAdapter2 serviceProblemAdapter2 = this.adapter;
            serviceProblemAdapter2.scrollPosition=serviceProblemAdapter2.scrollPosition+1 ;
            String city= serviceDetails2.city;
            
        }
        // reset the guard after one second so the next click is accepted again
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.scrollPosition = 0;
            }
        }, 1000L);
    }

    public OrderSelectionCallback(ServiceProblemAdapter2 serviceProblemAdapter2) 
    {
        this.adapter = serviceProblemAdapter2;
    }
}
