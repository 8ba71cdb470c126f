/*
 * Handles a destination tap passed on by HomeBannerAdapter. The first tap since the last reset
 * saves position "1", records the destination's type and id on ShopFragment, and loads that
 * destination's shop data through fetchShopData. Every tap also schedules a ResetRunnable that
 * reopens the gate.
 */
package app.brands;

import android.os.Handler;
import android.widget.FrameLayout;

import app.base.BaseFragment;
import app.core3.GraphqlQueryBuilder;
import app.home2.listener.DestinationListener;
import app.model.DestinationInfo;

import java.io.UnsupportedEncodingException;

public final class DestinationCallback implements DestinationListener {
    public final ShopFragment shopFragment;

    public DestinationCallback(ShopFragment OB) {
        shopFragment = OB;
    }

    @Override
    public final void onDestinationSelected(DestinationInfo OB) {
        // destinationCount works as a gate: taps that arrive before the reset runs skip the load
        // entirely.
        if (shopFragment.destinationCount == 0) {
            shopFragment.destinationCount++;
            shopFragment.userPrefs.setPosition("1");
            shopFragment.destinationType = OB.type;


            shopFragment.destinationId = String.valueOf(OB.id);
            BaseFragment.logDebug("destinationType_", shopFragment.destinationType);
            BaseFragment.logDebug("destinationpe_", String.valueOf(OB.id));
            FrameLayout gradientLayout = ShopFragment.sproviderGradientLayout;
            // String.valueOf gives the text "null" when the id is a null reference, and in that
            // case no URL is built or sent.
            if (!shopFragment.destinationId.equals("null")) {
                try {


                    String botUrl = GraphqlQueryBuilder.buildNextStepUrl(shopFragment.destinationId, shopFragment.userKey, shopFragment.pincodeValue, null);
                    ShopFragment.fetchShopData(shopFragment, botUrl);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        // This is posted on every call, including skipped ones, to the calling thread's looper;
        // after 1500 ms ResetRunnable sets destinationCount back to 0.
        new Handler().postDelayed(new ResetRunnable(this), 1500);
    }
}
