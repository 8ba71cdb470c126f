package app.dashboard;

import i1.p_2;

public final class BrandsErrorListener implements p_2.a_2 {
    public final RewardsFragment dialog;

    /**
     * A failed request only closes the dialog and shows no message.
     */
    @Override
    public final void a() {
        this.dialog.dismiss();
    }

    public BrandsErrorListener(RewardsFragment rewardsFragment) {
        this.dialog = rewardsFragment;
    }
}
