package app.listeners2;

import com.almelor.onedios.activity.MyOrderProductDetails;

public final class MyOrderDismissListener2 implements i1.p_2.a_2 {
    public final MyOrderProductDetails activity;

    public MyOrderDismissListener2(MyOrderProductDetails activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.dismiss();
    }
}
