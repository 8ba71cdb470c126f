package com.almelor.onedios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.activity.MyOrderActivity;
import com.almelor.onedios.activity.MyOrderProductDetails;
import com.almelor.onedios.activity.OrderSummaryActivity;
import com.almelor.onedios.activity.PaymentWebViewActivity;
import com.almelor.onedios.activity.PaymentWebViewupdateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Cart, checkout, payment and sales orders (P4). */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    private static final String ASHA = "9876543210";

    @Rule
    public final ServerRule server = new ServerRule();

    private static boolean listed(CardViewActivity cart, int n) {
        RecyclerView list = cart.findViewById(R.id.rvViewCart);
        return list.getAdapter() != null && list.getAdapter().getItemCount() == n;
    }

    /** The cart as MainActivity's cart icon (Card_notificationBell) opens it (no extras); that path has its own test. */
    private static CardViewActivity openCart() {
        return Robolectric.buildActivity(CardViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardViewActivity.class)).setup().get();
    }

    @Test
    public void cartIconOpensTheCartWithTheServersItems() throws Exception {
        server.signIn(ASHA);
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notificationValue", "Notification_url_param").putExtra("url_param", "").putExtra("dp_name", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, fromSplash).setup().get();
        main.findViewById(R.id.Card_notificationBell).performClick();
        Intent toCart = Ui.nextStarted(main, CardViewActivity.class, 10_000);
        assertNotNull(toCart);
        CardViewActivity cart = Robolectric.buildActivity(CardViewActivity.class, toCart).setup().get();

        assertTrue(ServerRule.idleUntil(() -> listed(cart, 2), 15_000));
        ServerRule.idleUntil(() -> false, 500); // onResume asks for the cart once more: a user waits for that too
        assertEquals("Cart (2)", ((TextView) cart.findViewById(R.id.TV_Cart)).getText().toString());
        assertTrue(Ui.shows(cart, "Voltas AC Extended Warranty 1 Year"));
    }

    /** A view of the cart's first row. */
    private static View row(CardViewActivity cart, int id) {
        return ((RecyclerView) cart.findViewById(R.id.rvViewCart)).getChildAt(0).findViewById(id);
    }

    private long quantity(long cartId) {
        Map<String, Object> item = server.store().find("cart", "id", cartId);
        return item == null ? 0 : ((Number) item.get("quantity")).longValue();
    }

    @Test
    public void plusAndMinusChangeTheItemsQuantity() throws Exception {
        server.signIn(ASHA);
        CardViewActivity cart = openCart();
        assertTrue(ServerRule.idleUntil(() -> listed(cart, 2), 15_000));
        ServerRule.idleUntil(() -> false, 500); // onResume asks for the cart once more: a user waits for that too

        row(cart, R.id.add_item).performClick();
        assertTrue(ServerRule.idleUntil(() -> quantity(1) == 2 && "2".contentEquals(((TextView) row(cart, R.id.quantityTv)).getText()), 15_000));

        row(cart, R.id.remove_item).performClick();
        assertTrue(ServerRule.idleUntil(() -> quantity(1) == 1 && "1".contentEquals(((TextView) row(cart, R.id.quantityTv)).getText()), 15_000));
    }

    @Test
    public void minusAtOneRemovesTheItem() throws Exception {
        server.signIn(ASHA);
        CardViewActivity cart = openCart();
        assertTrue(ServerRule.idleUntil(() -> listed(cart, 2), 15_000));
        ServerRule.idleUntil(() -> false, 500); // onResume asks for the cart once more: a user waits for that too

        row(cart, R.id.remove_item).performClick();

        assertTrue(ServerRule.idleUntil(() -> listed(cart, 1), 15_000));
        assertNull(server.store().find("cart", "id", 1L));
    }

    @Test
    public void removeAsksFirstThenRemovesTheItem() throws Exception {
        server.signIn(ASHA);
        CardViewActivity cart = openCart();
        assertTrue(ServerRule.idleUntil(() -> listed(cart, 2), 15_000));
        ServerRule.idleUntil(() -> false, 500); // onResume asks for the cart once more: a user waits for that too

        row(cart, R.id.RemovetoCard).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(server.store().find("cart", "id", 1L));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(ServerRule.idleUntil(() -> listed(cart, 1), 15_000));
        assertNull(server.store().find("cart", "id", 1L));
    }

    @Test
    public void moveToWishlistThenTheWishlistTabListsIt() throws Exception {
        server.signIn(ASHA);
        CardViewActivity cart = openCart();
        assertTrue(ServerRule.idleUntil(() -> listed(cart, 2), 15_000));
        ServerRule.idleUntil(() -> false, 500); // onResume asks for the cart once more: a user waits for that too

        row(cart, R.id.Move_towishlist).performClick();
        assertTrue(ServerRule.idleUntil(() -> listed(cart, 1), 15_000));
        assertEquals(7L, ((Number) server.store().where("wishlist", "user_id", 1L).get(0).get("product_id")).longValue());

        cart.findViewById(R.id.TV_Wishlist).performClick();
        assertTrue(ServerRule.idleUntil(() -> "Wishlist (1)".contentEquals(((TextView) cart.findViewById(R.id.TV_Wishlist)).getText()), 15_000));
        assertEquals("Move To Cart", ((TextView) row(cart, R.id.Move_towishlist)).getText().toString());
    }

    @Test
    public void emptyCartShowsTheEmptyLayout() throws Exception {
        server.signIn(ASHA);
        server.store().list("cart").clear();
        CardViewActivity cart = openCart();

        assertTrue(ServerRule.idleUntil(() -> cart.findViewById(R.id.emptycartLayout).getVisibility() == View.VISIBLE, 15_000));
        assertEquals("Cart", ((TextView) cart.findViewById(R.id.TV_Cart)).getText().toString());
    }

    @Test
    public void checkoutSummarisesTheCartThenOpensThePaymentPage() throws Exception {
        server.signIn(ASHA);
        CardViewActivity cart = openCart();
        assertTrue(ServerRule.idleUntil(() -> listed(cart, 2), 15_000));
        ServerRule.idleUntil(() -> false, 500); // onResume asks for the cart once more: a user waits for that too

        cart.findViewById(R.id.proceedToCheckOutPayNow).performClick();
        Intent toSummary = Ui.nextStarted(cart, OrderSummaryActivity.class, 15_000);
        assertNotNull(toSummary);
        OrderSummaryActivity summary = Robolectric.buildActivity(OrderSummaryActivity.class, toSummary).setup().get();
        String street = (String) server.store().find("addresses", "user_id", 1L).get("address_1");
        TextView address = summary.findViewById(R.id.addAddressesorderSumary);
        assertTrue(ServerRule.idleUntil(() -> address.getText().toString().contains(street) && Ui.shows(summary, "2 Items"), 15_000));

        summary.findViewById(R.id.proceedToCheckOutPayNow).performClick();
        assertEquals(summary.getString(R.string.Please_select_your_address), ShadowToast.getTextOfLatestToast());

        summary.findViewById(R.id.clickSelectAdd).performClick();
        summary.findViewById(R.id.proceedToCheckOutPayNow).performClick();
        Intent toPay = Ui.nextStarted(summary, PaymentWebViewActivity.class, 15_000);
        assertNotNull(toPay);
        assertEquals("onedios_process", toPay.getStringExtra("dp_name"));
        PaymentWebViewActivity pay = Robolectric.buildActivity(PaymentWebViewActivity.class, toPay).setup().get();
        assertEquals("https://www.shop.example/payment;sp_name=sales_order_payment;order_address_id=" + summary.addressId + ";",
                shadowOf((WebView) pay.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The gateway page stays unpaid: no order is made and the cart keeps its items.
        assertEquals(2, server.store().list("sales_orders").size());
        assertEquals(2, server.store().where("cart", "user_id", 1L).size());
    }

    @Test
    public void myOrdersListsTheOrdersAndOpensOnesDetails() throws Exception {
        server.signIn(ASHA);
        // As PageNavigator opens dp_name "Sales Order" (next_step sp_name=sales_orders).
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MyOrderActivity.class).putExtra("destinationUrl", "sp_name=sales_orders;")).setup().get();
        RecyclerView list = orders.findViewById(R.id.yourOrder_Rv);
        assertTrue(ServerRule.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0, 15_000));
        assertTrue(Ui.shows(orders, "Voltas AC Extended Warranty 1 Year") && Ui.shows(orders, "Status:  Delivered"));

        Ui.find(list.getChildAt(0), v -> v.getId() == R.id.myOrderProductDea).performClick();
        Intent toDetail = Ui.nextStarted(orders, MyOrderProductDetails.class, 15_000);
        assertNotNull(toDetail);
        MyOrderProductDetails detail = Robolectric.buildActivity(MyOrderProductDetails.class, toDetail).setup().get();
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(detail, "SO1001") && Ui.shows(detail, "ORD1001"), 15_000));
    }

    @Test
    public void paymentPageWithUploadLoadsItsUrlAndHandsThePageThePickedFile() throws Exception {
        server.signIn(ASHA);
        String page = "https://www.shop.example/payment;sp_name=subscriber_transaction;subscription_id=1;amount=1500;";
        PaymentWebViewupdateActivity payment = Robolectric.buildActivity(PaymentWebViewupdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentWebViewupdateActivity.class)
                        .putExtra("destinationUrl", page).putExtra("title", "Payment")).setup().get();
        WebView web = payment.findViewById(R.id.web_view);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertEquals("Payment", ((TextView) payment.findViewById(R.id.header_tv)).getText().toString());

        Uri[][] handed = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> handed[0] = uris, null); // the page's file input
        Intent chooser = shadowOf(payment).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("file:///sdcard/receipt.png");
        shadowOf(payment).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));

        assertEquals(picked, handed[0][0]);
    }
}
