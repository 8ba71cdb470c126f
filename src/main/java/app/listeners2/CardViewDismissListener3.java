package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;

public final class CardViewDismissListener3 implements i1.r {
   public final CardViewActivity cardActivity;

   public CardViewDismissListener3(CardViewActivity cardActivity) {
      this.cardActivity = cardActivity;
   }

   /**
    * q() and t() both return 50000.
    */
   @Override
   public final int q() {
      return 50000;
   }

   @Override
   public final int t() {
      return 50000;
   }

   @Override
   public final void x(i1.u_2 error) throws i1.u_2 {
      // On error the dialog is dismissed, then the error is passed back.
      CardViewActivity activity = this.cardActivity;
      activity.dismiss();
      activity.networkErrorHandler.showSlowInternetDialog();
      throw error;
   }
}
