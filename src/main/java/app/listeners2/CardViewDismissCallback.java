package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;

public final class CardViewDismissCallback implements i1.p_2.a_2 {
    public final CardViewActivity activity;

    public CardViewDismissCallback(CardViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.dismiss();
        activity.networkErrorHandler.showInternetDialog();
    }
}
