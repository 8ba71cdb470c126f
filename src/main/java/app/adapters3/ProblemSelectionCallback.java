/*
 * Receives item clicks from the NestedCartAdapter that ServiceProblemAdapter builds for a row's
 * nested list, and uses that adapter's clickGuard as a counter. A click that finds clickGuard at 0
 * raises it to 1. Every click also posts a reset to 0 one second later, on the looper of the
 * thread that created the Handler.
 */
package app.adapters3;

import android.os.Handler;

import app.adapters.NestedCartAdapter;
import app.model2.ServiceDetails;

public final class ProblemSelectionCallback implements NestedCartAdapter.NestedCartListener {
    private final ServiceProblemAdapter adapter;

    @Override
    public final void onItemClick(ServiceDetails serviceDetails2) 
    {
        if (this.adapter.clickGuard == 0) 
        {
            ServiceProblemAdapter serviceProblemAdapter = this.adapter;
            serviceProblemAdapter.clickGuard=serviceProblemAdapter.clickGuard+1 ;
            String city= serviceDetails2.city;
           
        }
        // reset the guard after one second so the next click is accepted again
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               adapter.clickGuard = 0;
            }
        }, 1000L);
    }

    public ProblemSelectionCallback(ServiceProblemAdapter serviceProblemAdapter) 
    {
        this.adapter = serviceProblemAdapter;
    }
}
