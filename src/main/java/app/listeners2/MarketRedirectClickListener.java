package app.listeners2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.almelor.onedios.activity.MainActivity;

public final class MarketRedirectClickListener implements DialogInterface.OnClickListener {
   public final MainActivity mainOneActivity;

   public MarketRedirectClickListener(MainActivity mainOneActivity) {
      this.mainOneActivity = mainOneActivity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Context ctx = this.mainOneActivity;
      try {
         // Opens the store listing for this app's own package. Any failure, such as no app
         // handling market links, is swallowed.
         Uri uri = Uri.parse("market://details?id=" + ctx.getPackageName());
         Intent intent = new Intent("android.intent.action.VIEW", uri);
         ctx.startActivity(intent);
      } catch (Exception e) {
         // Ignored when the store link cannot be opened
      }

   }
}
