/*
 * Robolectric tests for the cart, coupons, checkout through the payment page, sales orders,
 * returns, linking a plan to a product and the upload page's file chooser. Each test works against
 * ServerRule's local server and store: it sets up or edits store records, drives the screens
 * through their views, then checks both the screen and the records. Robolectric only records the
 * activities a screen starts, so a test takes the started intent from Ui.nextStarted and builds
 * the next screen from it. Replies arrive asynchronously, so every check of loaded content goes
 * through ServerRule.idleUntil with a time limit.
 */
package com.almelor.onedios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.CouponCode.SelectCouponCode_Activity;
import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.activity.MyOrderActivity;
import com.almelor.onedios.activity.MyOrderProductDetails;
import com.almelor.onedios.activity.OrderSummaryActivity;
import com.almelor.onedios.activity.PaymentWebViewActivity;
import com.almelor.onedios.activity.DetailActivity;
import com.almelor.onedios.activity.ReturnPaymentActivity;
import com.almelor.onedios.fragments.ProductDeatailsPageFragment;
import com.almelor.onedios.fragments.LinkProductFragment;

import app.base.BaseActivity;
import app.http.ServerUrlRewriter;
import app.navigation.PageNavigator;
import com.almelor.onedios.activity.PaymentWebViewupdateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** Cart, checkout, payment and sales orders. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * The number each signed-in test passes to server.signIn.
     */
    private static final String ASHA = "9876543210";

    /**
     * JUnit makes a new test instance for each test, so each one starts from a fresh rule; several
     * tests clear or add store records.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * False until the cart list has an adapter, then true only when it holds exactly n items.
     */
    private static boolean listed(CardViewActivity cart, int n) {
        RecyclerView list = cart.findViewById(R.id.rvViewCart);
        return list.getAdapter() != null && list.getAdapter().getItemCount() == n;
    }

    /** The cart as MainActivity's cart icon (Card_notificationBell) opens it (no extras); that path has its own test. */
    private static CardViewActivity openCart() {
        // An explicit intent with no extras, the same as the cart icon's.
        return Robolectric.buildActivity(CardViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardViewActivity.class)).setup().get();
    }

    /** Signs in and opens the cart (as openCart) once its two items are listed. */
    private CardViewActivity openCartOfTwo() throws InterruptedException {
        // The store's cart for this user holds two items unless a test changes it first.
        server.signIn(ASHA);
        CardViewActivity cart = openCart();
        assertTrue(ServerRule.idleUntil(() -> listed(cart, 2), 15_000));
        // The false result is ignored: a condition that never holds turns this into a fixed 500 ms
        // pause.
        ServerRule.idleUntil(() -> false, 500); // onResume asks for the cart once more: a user waits for that too
        return cart;
    }

    @Test
    public void cartIconOpensTheCartWithTheServersItems() throws Exception {
        server.signIn(ASHA);
        // The extras the splash screen opens MainActivity with.
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notificationValue", "Notification_url_param").putExtra("url_param", "").putExtra("dp_name", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, fromSplash).setup().get();
        main.findViewById(R.id.Card_notificationBell).performClick();
        // The cart is not launched by Robolectric itself, so the test builds it from the captured
        // intent, extras included.
        Intent toCart = Ui.nextStarted(main, CardViewActivity.class, 10_000);
        assertNotNull(toCart);
        CardViewActivity cart = Robolectric.buildActivity(CardViewActivity.class, toCart).setup().get();

        assertTrue(ServerRule.idleUntil(() -> listed(cart, 2), 15_000));
        ServerRule.idleUntil(() -> false, 500); // onResume asks for the cart once more: a user waits for that too
        // The header counts the items listed.
        assertEquals("Cart (2)", ((TextView) cart.findViewById(R.id.TV_Cart)).getText().toString());
        assertTrue(Ui.shows(cart, "Voltas AC Extended Warranty 1 Year"));
    }

    /** A view of the cart's first row. */
    private static View row(CardViewActivity cart, int id) {
        // Child 0 is the first laid-out row, which is position 0 as long as the list has not been
        // scrolled.
        return ((RecyclerView) cart.findViewById(R.id.rvViewCart)).getChildAt(0).findViewById(id);
    }

    private long quantity(long cartId) {
        Map<String, Object> item = server.store().find("cart", "id", cartId);
        // A cart line that is gone reads as 0, so the helper can also be polled after a removal.
        return item == null ? 0 : ((Number) item.get("quantity")).longValue();
    }

    @Test
    public void plusAndMinusChangeTheItemsQuantity() throws Exception {
        CardViewActivity cart = openCartOfTwo();

        // The wait needs both the stored quantity and the row's label at 2, so the screen has
        // redrawn from the reply.
        row(cart, R.id.add_item).performClick();
        assertTrue(ServerRule.idleUntil(() -> quantity(1) == 2 && "2".contentEquals(((TextView) row(cart, R.id.quantityTv)).getText()), 15_000));

        row(cart, R.id.remove_item).performClick();
        assertTrue(ServerRule.idleUntil(() -> quantity(1) == 1 && "1".contentEquals(((TextView) row(cart, R.id.quantityTv)).getText()), 15_000));
    }

    @Test
    public void minusAtOneRemovesTheItem() throws Exception {
        CardViewActivity cart = openCartOfTwo();

        // Minus on an item whose quantity is 1 removes the line instead of going to 0.
        row(cart, R.id.remove_item).performClick();

        assertTrue(ServerRule.idleUntil(() -> listed(cart, 1), 15_000));
        // Ids are passed as long values, as in quantity().
        assertNull(server.store().find("cart", "id", 1L));
    }

    @Test
    public void removeAsksFirstThenRemovesTheItem() throws Exception {
        CardViewActivity cart = openCartOfTwo();

        row(cart, R.id.RemovetoCard).performClick();
        // The remove button only opens a confirmation dialog.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The line is still stored while the dialog is open: nothing is removed before confirming.
        assertNotNull(server.store().find("cart", "id", 1L));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(ServerRule.idleUntil(() -> listed(cart, 1), 15_000));
        assertNull(server.store().find("cart", "id", 1L));
    }

    @Test
    public void moveToWishlistThenTheWishlistTabListsIt() throws Exception {
        CardViewActivity cart = openCartOfTwo();

        row(cart, R.id.Move_towishlist).performClick();
        assertTrue(ServerRule.idleUntil(() -> listed(cart, 1), 15_000));
        // The moved item's product, 7, is now in the wishlist of user 1.
        assertEquals(7L, ((Number) server.store().where("wishlist", "user_id", 1L).get(0).get("product_id")).longValue());

        // The same screen switches to its wishlist tab.
        cart.findViewById(R.id.TV_Wishlist).performClick();
        assertTrue(ServerRule.idleUntil(() -> "Wishlist (1)".contentEquals(((TextView) cart.findViewById(R.id.TV_Wishlist)).getText()), 15_000));
        // In the wishlist the row's move button takes things the other way.
        assertEquals("Move To Cart", ((TextView) row(cart, R.id.Move_towishlist)).getText().toString());
    }

    @Test
    public void emptyCartShowsTheEmptyLayout() throws Exception {
        server.signIn(ASHA);
        // Cleared before the cart opens, so its first load is already empty.
        server.store().list("cart").clear();
        CardViewActivity cart = openCart();

        assertTrue(ServerRule.idleUntil(() -> cart.findViewById(R.id.emptycartLayout).getVisibility() == View.VISIBLE, 15_000));
        // With no items the header shows no count.
        assertEquals("Cart", ((TextView) cart.findViewById(R.id.TV_Cart)).getText().toString());
    }

    @Test
    public void checkoutPaysThroughTheGatewayIntoASalesOrder() throws Exception {
        CardViewActivity cart = openCartOfTwo();

        // Checkout opens the order summary.
        cart.findViewById(R.id.proceedToCheckOutPayNow).performClick();
        Intent toSummary = Ui.nextStarted(cart, OrderSummaryActivity.class, 15_000);
        assertNotNull(toSummary);
        OrderSummaryActivity summary = Robolectric.buildActivity(OrderSummaryActivity.class, toSummary).setup().get();
        // The street of the user's stored address, which the summary has to show.
        String street = (String) server.store().find("addresses", "user_id", 1L).get("address_1");
        TextView address = summary.findViewById(R.id.addAddressesorderSumary);
        // The summary shows the address, both items and a quantity of 1 for each row.
        assertTrue(ServerRule.idleUntil(() -> address.getText().toString().contains(street) && Ui.shows(summary, "2 Items")
                && Ui.shows(summary, "Quantity : 1"), 15_000));

        summary.findViewById(R.id.proceedToCheckOutPayNow).performClick();
        // Paying with no address picked is refused with a toast and nothing is started.
        assertEquals(summary.getString(R.string.Please_select_your_address), ShadowToast.getTextOfLatestToast());

        // Picking the shown address is what lets the second press go on.
        summary.findViewById(R.id.clickSelectAdd).performClick();
        summary.findViewById(R.id.proceedToCheckOutPayNow).performClick();
        Intent toPay = Ui.nextStarted(summary, PaymentWebViewActivity.class, 15_000);
        assertNotNull(toPay);
        // The gateway page is opened with the dp_name "onedios_process".
        assertEquals("onedios_process", toPay.getStringExtra("dp_name"));
        PaymentWebViewActivity pay = Robolectric.buildActivity(PaymentWebViewActivity.class, toPay).setup().get();
        // Starting the payment creates a payment record for user 1, whose transaction id the page
        // url carries.
        Map<String, Object> payment = server.store().find("payments", "user_id", 1L);
        // The page url joins the payment base with the chosen address id and that transaction id.
        String page = "https://www.shop.example/payment;sp_name=sales_order_payment;order_address_id=" + summary.addressId
                + ";transaction_id=" + payment.get("transaction_id") + ";";
        // The web view loads exactly that url.
        assertEquals(page, shadowOf((WebView) pay.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The gateway page stays unpaid: no order is made and the cart keeps its items.
        hostLoads(pay, page);
        // Two sales orders were there before checkout; no third one is made while the payment is
        // unpaid.
        assertEquals(2, server.store().list("sales_orders").size());
        assertEquals(2, server.store().where("cart", "user_id", 1L).size());

        payment.put("status", "paid"); // the gateway takes the money
        hostLoads(pay, page);
        // Once the payment reads as paid, the page's finish opens the new order's details.
        Intent toOrder = Ui.nextStarted(pay, MyOrderProductDetails.class, 15_000);
        // Index 2 is the order made by this checkout, after the two already stored.
        Map<String, Object> order = server.store().list("sales_orders").get(2);
        assertEquals("sp_name=sales_order_detail_page;order_no=" + order.get("order_no") + ";", toOrder.getStringExtra("destinationUrl"));
        assertEquals("success", order.get("status"));
        assertEquals(2, ((java.util.List<?>) order.get("lines")).size());
        // A successful order empties the user's cart.
        assertTrue(server.store().where("cart", "user_id", 1L).isEmpty());
    }

    /**
     * What the WebView (the host) does with a page: loads it from the stand-in, where the server setting points every
     * host, follows the gateway's redirect and reports the page it ends on.
     */
    private static void hostLoads(PaymentWebViewActivity pay, String url) throws Exception {
        // ServerUrlRewriter turns the page url into one on the local server; HttpURLConnection
        // follows redirects by default, so after getResponseCode the connection's URL is the page
        // it ended on.
        HttpURLConnection page = (HttpURLConnection) new URL(new ServerUrlRewriter(pay).rewriteUrl(url)).openConnection();
        assertEquals(200, page.getResponseCode());
        WebView web = pay.findViewById(R.id.web_view);
        // The final url is handed to the web view's client, which a web view would call when that
        // page has loaded.
        shadowOf(web).getWebViewClient().onPageFinished(web, page.getURL().toString());
    }

    @Test
    public void aCouponFromTheCartLowersItsTotal() throws Exception {
        CardViewActivity cart = openCartOfTwo();
        // The total of the two items before any coupon.
        assertEquals("34989", ((TextView) cart.findViewById(R.id.TV_total_price)).getText().toString());

        // The Apply link is found by id inside the coupon row.
        TextView apply = (TextView) Ui.find(cart.findViewById(R.id.rv_coupon_code), v -> v.getId() == R.id.CouponTitleRight);
        assertEquals("Apply", apply.getText().toString());
        apply.performClick();
        Intent toCoupons = Ui.nextStarted(cart, SelectCouponCode_Activity.class, 15_000);
        SelectCouponCode_Activity coupons = Robolectric.buildActivity(SelectCouponCode_Activity.class, toCoupons).setup().get();
        RecyclerView list = coupons.findViewById(R.id.rv_select_modelNo);
        // The expired MONSOON20 is not offered.
        assertTrue(ServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 2 && Ui.shows(coupons, "10% off on AC plans"), 15_000));
        // The first coupon listed, COOL10.
        list.getChildAt(0).performClick();

        // 10% off the AC plan's 2499.
        Intent toCart = Ui.nextStarted(coupons, CardViewActivity.class, 15_000);
        CardViewActivity again = Robolectric.buildActivity(CardViewActivity.class, toCart).setup().get();
        // 10% of 2499 is 249.9, and 34989 − 249.9 = 34739.1, shown with its one decimal.
        assertTrue(ServerRule.idleUntil(() -> "34739.1".contentEquals(((TextView) again.findViewById(R.id.TV_total_price)).getText()), 15_000));
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(again, "Coupon COOL10 applied"), 15_000));
    }

    @Test
    public void anUnknownOrExpiredCouponCodeIsRefused() throws Exception {
        server.signIn(ASHA);
        // As PageNavigator opens dp_name "coupon_page" for the cart's coupon row (that path has its own test).
        SelectCouponCode_Activity coupons = Robolectric.buildActivity(SelectCouponCode_Activity.class, new Intent(RuntimeEnvironment.getApplication(),
                SelectCouponCode_Activity.class).putExtra("url", "sp_name=coupon_page;").putExtra("title", "Coupons")).setup().get();
        RecyclerView list = coupons.findViewById(R.id.rv_select_modelNo);
        // Waits for the two coupons to be listed so the typed code is checked against a loaded
        // page.
        assertTrue(ServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0, 15_000));

        // A code that is not on the server at all.
        Ui.type(coupons, R.id.modelNo_search, "NOPE");
        coupons.findViewById(R.id.skipModel__).performClick();
        assertTrue(ServerRule.idleUntil(() -> "Invalid coupon code".equals(ShadowToast.getTextOfLatestToast()), 15_000));
        // Lower-case "monsoon20" gets the expiry message and not "Invalid coupon code", so the
        // code is matched without regard to case.
        Ui.type(coupons, R.id.modelNo_search, "monsoon20");
        coupons.findViewById(R.id.skipModel__).performClick();
        assertTrue(ServerRule.idleUntil(() -> "This coupon has expired".equals(ShadowToast.getTextOfLatestToast()), 15_000));
        // After both refusals no coupon is stored on the user.
        assertNull(server.store().find("users", "id", 1L).get("coupon"));
    }

    @Test
    public void myOrdersListsTheOrdersAndOpensOnesDetails() throws Exception {
        server.signIn(ASHA);
        // As PageNavigator opens dp_name "Sales Order" (next_step sp_name=sales_orders).
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MyOrderActivity.class).putExtra("destinationUrl", "sp_name=sales_orders;")).setup().get();
        RecyclerView list = orders.findViewById(R.id.yourOrder_Rv);
        // The user's two sales orders, listed and laid out before the test looks into a row.
        assertTrue(ServerRule.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0, 15_000));
        assertTrue(Ui.shows(orders, "Voltas AC Extended Warranty 1 Year") && Ui.shows(orders, "Status:  Delivered"));

        // The details link is found inside the first order's row.
        Ui.find(list.getChildAt(0), v -> v.getId() == R.id.myOrderProductDea).performClick();
        Intent toDetail = Ui.nextStarted(orders, MyOrderProductDetails.class, 15_000);
        assertNotNull(toDetail);
        MyOrderProductDetails detail = Robolectric.buildActivity(MyOrderProductDetails.class, toDetail).setup().get();
        // The detail page shows both the sales order number and the product's order number.
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(detail, "SO1001") && Ui.shows(detail, "ORD1001"), 15_000));
    }

    @Test
    public void aPlanInTheCartIsLinkedToOneOfTheUsersProducts() throws Exception {
        server.signIn(ASHA);
        // The cart is emptied so that the plan inserted next is its only line.
        server.store().list("cart").clear();
        // A two-year AC plan (product 8) not yet linked to a product.
        long line = (Long) server.store().insert("cart", new HashMap<>(Map.of("user_id", 1L, "product_id", 8L, "quantity", 1L))).get("id");
        // The controller is kept so the cart can be paused and resumed after linking.
        ActivityController<CardViewActivity> shown = Robolectric.buildActivity(CardViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardViewActivity.class)).setup();
        CardViewActivity cart = shown.get();
        assertTrue(ServerRule.idleUntil(() -> listed(cart, 1), 15_000));
        ServerRule.idleUntil(() -> false, 500); // onResume asks for the cart once more: a user waits for that too

        // The link button shows only while the plan is not yet linked to a product.
        assertEquals(View.VISIBLE, row(cart, R.id.linkProductID).getVisibility());
        row(cart, R.id.linkProductID).performClick();
        Intent toLink = Ui.nextStarted(cart, LinkProductFragment.class, 5_000);
        // The link screen is told which cart line to link, by its id as a string.
        assertEquals(String.valueOf(line), toLink.getStringExtra("itemId"));
        LinkProductFragment link = Robolectric.buildActivity(LinkProductFragment.class, toLink).setup().get();
        RecyclerView products = link.findViewById(R.id.linkProductRv);
        // Only the user's Voltas AC (ORD1001) is of the plan's brand and category.
        assertTrue(ServerRule.idleUntil(() -> products.getChildCount() == 1 && Ui.shows(link, "ORD1001"), 15_000));
        // Picking the one product offered finishes the link screen.
        Ui.find(products.getChildAt(0), v -> v.getId() == R.id.cardMyProductLayout).performClick();
        assertTrue(ServerRule.idleUntil(link::isFinishing, 15_000));
        // Linking stores the product's order number on the cart line.
        assertEquals("ORD1001", server.store().find("cart", "id", line).get("linked_order_no"));

        shown.pause().resume(); // back on the cart, which asks for it again
        // After the reload the link button is gone and the row names the linked product.
        assertTrue(ServerRule.idleUntil(() -> row(cart, R.id.linkProductID).getVisibility() == View.GONE
                && ((TextView) row(cart, R.id.LinkedProductCart)).getText().toString().endsWith("Voltas 1.5 Ton Split AC"), 15_000));
    }

    @Test
    public void ordersThatFailToLoadCloseTheProgressAndSaySo() throws Exception {
        server.signIn(ASHA);
        server.server().failing.add("salesorder"); // the server answers 500 to the list and to an order
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MyOrderActivity.class).putExtra("destinationUrl", "sp_name=sales_orders;")).setup().get();
        // progressDialog is static on BaseActivity, so the check covers the dialog whichever
        // screen showed it.
        assertTrue(ServerRule.idleUntil(() -> !BaseActivity.progressDialog.isShowing(), 15_000));
        // The failed load shows the Internetcheck message as a toast.
        assertEquals(orders.getString(R.string.Internetcheck), ShadowToast.getTextOfLatestToast());
        // Clears the toasts so the check below can only match the detail screen's own toast.
        ShadowToast.reset();

        MyOrderProductDetails detail = Robolectric.buildActivity(MyOrderProductDetails.class, new Intent(RuntimeEnvironment.getApplication(),
                MyOrderProductDetails.class).putExtra("destinationUrl", "sp_name=sales_order_detail_page;order_no=SO1001;")).setup().get();

        assertTrue(ServerRule.idleUntil(() -> !BaseActivity.progressDialog.isShowing(), 15_000));
        // The detail screen handles the failure the same way as the list.
        assertEquals(detail.getString(R.string.Internetcheck), ShadowToast.getTextOfLatestToast());
    }

    /** The line of order SO1001 as the store holds it. */
    private Map<String, Object> lineOfSO1001() {
        // Read again on each call, so the test sees the line's status as the store holds it now.
        return (Map<String, Object>) ((java.util.List<?>) server.store().find("sales_orders", "order_no", "SO1001").get("lines")).get(0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anOrdersInvoicePageTakesAReturnRequest() throws Exception {
        server.signInFromHome(ASHA);
        // As PageNavigator opens dp_name "sales_order_detail_page" (the my orders test gets there).
        MyOrderProductDetails detail = Robolectric.buildActivity(MyOrderProductDetails.class, new Intent(RuntimeEnvironment.getApplication(),
                MyOrderProductDetails.class).putExtra("destinationUrl", "sp_name=sales_order_detail_page;order_no=SO1001;")).setup().get();
        // Waits for the Invoice entry before looking for its card.
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(detail, "Invoice"), 15_000));
        // The card is found anywhere in the window, not in one list.
        Ui.find(detail.getWindow().getDecorView(), v -> v.getId() == R.id.cardSelectadd).performClick();
        Intent toInvoice = Ui.nextStarted(detail, ReturnPaymentActivity.class, 15_000);
        // The invoice page is opened for the same order number.
        assertEquals("sp_name=sales_order_invoice_page;order_no=SO1001;", toInvoice.getStringExtra("destinationUrl"));
        ReturnPaymentActivity invoice = Robolectric.buildActivity(ReturnPaymentActivity.class, toInvoice).setup().get();
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(invoice, "SO1001"), 15_000));

        invoice.findViewById(R.id.selectreturnReasonTv).performClick();
        // The return reasons are listed inside the screen's progressDialog11.
        RecyclerView reasons = invoice.progressDialog11.findViewById(R.id.selectReturnReasonRv);
        assertTrue(ServerRule.idleUntil(() -> reasons.getChildCount() > 0, 15_000));
        reasons.getChildAt(0).findViewById(R.id.return_reasonTv).performClick();
        // Picking a reason puts its text on the reason field.
        assertEquals("Bought by mistake", ((TextView) invoice.findViewById(R.id.selectreturnReasonTv)).getText().toString());
        Ui.type(invoice, R.id.accountNumberEt, "001122334455");
        Ui.type(invoice, R.id.ifscCodeEt, "HDFC0000123");
        // Bank details are filled in but the holder name is left empty.
        Ui.type(invoice, R.id.bankNameEt, "HDFC Bank");
        invoice.findViewById(R.id.retrunRequestSubmit).performClick();
        // The missing holder name is reported on screen.
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(invoice, invoice.getString(R.string.Please_enter_bank_account_holder_name)), 5_000));
        // The refused form sends nothing, so the line is still Delivered.
        assertEquals("Delivered", lineOfSO1001().get("status"));

        Ui.type(invoice, R.id.returnUserName, "Asha Rao");
        invoice.findViewById(R.id.retrunRequestSubmit).performClick();
        // With the holder name the request goes through and the invoice page finishes.
        assertTrue(ServerRule.idleUntil(invoice::isFinishing, 15_000));
        // The return request changes the stored line's status.
        assertEquals("Return requested", lineOfSO1001().get("status"));
        // Reopened from the same intent, the page shows the new status and its after-return
        // layout.
        ReturnPaymentActivity again = Robolectric.buildActivity(ReturnPaymentActivity.class, toInvoice).setup().get();
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(again, "Return requested"), 15_000));
        assertEquals(View.VISIBLE, again.findViewById(R.id.returnAfterLay).getVisibility());
    }

    @Test
    public void cartAsItsOwnTabOpensAnItemsPageAndItsDetails() throws Exception {
        server.signIn(ASHA);
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notificationValue", "Notification_url_param").putExtra("url_param", "").putExtra("dp_name", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, fromSplash).setup().get();
        PageNavigator.navigate("Cart", "sp_name=my_cart_page;", main, "My cart", ""); // as a next_step reply naming dp_name "Cart"
        // As its own tab the cart's header reads "My Cart (2)".
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(main, "My Cart (2)"), 15_000));
        RecyclerView list = main.findViewById(R.id.rvViewCart);
        assertTrue(ServerRule.idleUntil(() -> list.getChildCount() > 0 && Ui.shows(main, "Voltas AC Extended Warranty 1 Year"), 15_000));

        // The row's detail area opens the product's page.
        list.getChildAt(0).findViewById(R.id.productDetailLayout1).performClick();
        Intent toPage = Ui.nextStarted(main, ProductDeatailsPageFragment.class, 5_000);
        // The page gets the product id, 7, as order_id.
        assertEquals("7", toPage.getStringExtra("order_id"));
        ProductDeatailsPageFragment page = Robolectric.buildActivity(ProductDeatailsPageFragment.class, toPage).setup().get();
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(page, "Voltas AC Extended Warranty 1 Year"), 15_000));
        // The belo view leads on to the full details screen.
        page.findViewById(R.id.belo).performClick();
        DetailActivity details = Robolectric.buildActivity(DetailActivity.class, Ui.nextStarted(page, DetailActivity.class, 5_000)).setup().get();
        TextView name = details.findViewById(R.id.detailsProductName);
        // The details screen shows the product's name.
        assertTrue(ServerRule.idleUntil(() -> "Voltas AC Extended Warranty 1 Year".contentEquals(name.getText()), 15_000));
    }

    @Test
    public void paymentPageWithUploadHandsTheCameraAContentUriForItsShot() throws Exception {
        server.signIn(ASHA);
        // A camera activity registered with an ACTION_IMAGE_CAPTURE filter, so an image capture
        // intent resolves in the shadow package manager.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath()); // Pictures/ under the root, as on a device
        PaymentWebViewupdateActivity payment = Robolectric.buildActivity(PaymentWebViewupdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentWebViewupdateActivity.class)
                        .putExtra("destinationUrl", "https://www.shop.example/payment").putExtra("title", "Payment")).setup().get();
        // The page's web view, whose chrome client takes the file input.
        WebView web = payment.findViewById(R.id.web_view);

        // Holds the uris the page is handed back, from inside the callback.
        Uri[][] handed = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> handed[0] = uris, null); // the page's file input
        // The chooser is started for a result.
        Intent chooser = shadowOf(payment).getNextStartedActivityForResult().intent;
        // The first extra initial intent of the chooser is the camera shot.
        Intent shot = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // The uri where the camera is asked to save the shot.
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme()); // a file: uri handed to the camera app throws on Android 7+
        shadowOf(payment).receiveResult(chooser, Activity.RESULT_OK, null); // the camera app took the shot

        try (Cursor file = payment.getContentResolver().query(output, null, null, null, null)) { // what the uri serves
            assertTrue(file.moveToFirst());
            // The uri handed to the page and the content uri name the same file.
            assertEquals(handed[0][0].getLastPathSegment(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        }
    }

    @Test
    public void paymentPageWithUploadLoadsItsUrlAndHandsThePageThePickedFile() throws Exception {
        server.signIn(ASHA);
        // A payment url with the bill's key/value pairs, loaded unchanged.
        String page = "https://www.shop.example/payment;sp_name=subscriber_transaction;subscription_id=1;amount=1500;";
        PaymentWebViewupdateActivity payment = Robolectric.buildActivity(PaymentWebViewupdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentWebViewupdateActivity.class)
                        .putExtra("destinationUrl", page).putExtra("title", "Payment")).setup().get();
        WebView web = payment.findViewById(R.id.web_view);
        // The web view loads the destinationUrl exactly as given.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // The title extra is shown in the header.
        assertEquals("Payment", ((TextView) payment.findViewById(R.id.header_tv)).getText().toString());

        Uri[][] handed = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> handed[0] = uris, null); // the page's file input
        Intent chooser = shadowOf(payment).getNextStartedActivityForResult().intent;
        // A picked file, returned as the chooser result's data.
        Uri picked = Uri.parse("file:///sdcard/receipt.png");
        shadowOf(payment).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));

        // The page's callback receives the picked uri as its first entry.
        assertEquals(picked, handed[0][0]);
    }
}
