package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectRequestType;

public final class RequestTypeCancelListener implements i1.p_2.a_2 {
    public final SelectRequestType activity;

    public RequestTypeCancelListener(SelectRequestType activity) {
        this.activity = activity;
    }

    /**
     * Only dismisses. The list and header views stay as the last response left them.
     */
    @Override
    public void a() {
        SelectRequestType act = activity;
        act.dismiss();
    }
}
