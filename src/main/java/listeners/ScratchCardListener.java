/*
 * Scratch listener that shows the hidden prize as a toast once a card has been scratched far
 * enough to be revealed.
 */
package listeners;

import com.almelor.onedios.rewards.activity.ScratchCard;
import com.premsinghdaksha.scratchcoupon.ScratchCardView;

import app.base.BaseActivity;

/**
 * A card scratched open: shows the prize it hid (the card view's tag).
 */
public final class ScratchCardListener implements ScratchCardView.OnScratchListener {
    public final ScratchCard activity;

    public ScratchCardListener(ScratchCard activity) {
        this.activity = activity;
    }

    @Override
    public void onRevealed(ScratchCardView view) {
        // The prize text must already be stored as a String tag on the card view; any other tag
        // type makes this cast throw ClassCastException.
        BaseActivity.showToast(activity, (String) view.getTag());
    }
}
