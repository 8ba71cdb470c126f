package app.listeners;

import com.almelor.onedios.requestandProductRegistration.RequestResistration;

import i1.p_2;

/**
 * Error callback that dismisses the activity and resets pageIndex to 0, as the response listener
 * does on success.
 */
public final class RequestResistrationDismissListener implements p_2.a_2 {
    public final RequestResistration requestResistration;

    public RequestResistrationDismissListener(RequestResistration requestResistration) {
        this.requestResistration = requestResistration;
    }

    @Override
    public final void a() {
        requestResistration.dismiss();
        requestResistration.pageIndex = 0;
    }
}
