package app.listeners2;

import com.almelor.onedios.activity.ActivateProductUploadDocuments;

public final class ActivateProductRetryPolicy implements i1.r {
    public final ActivateProductUploadDocuments activity;

    public ActivateProductRetryPolicy(ActivateProductUploadDocuments activity) {
        this.activity = activity;
    }

    @Override
    public int q() {
        return 50000;
    }

    @Override
    public int t() {
        return 50000;
    }

    @Override
    public void x(i1.u_2 volleyError) throws i1.u_2 {
        activity.dismiss();
        throw volleyError;
    }

}
