/*
 * Robolectric tests for the bill-pay screens, the Rewards tab and its games, run against the local
 * server and store that ServerRule provides. Most tests sign in through the rule, open a screen
 * with open(), act on its views, then check the next started intent, the latest toast or the
 * store's records. Lists fill in only after a server reply, so helpers such as tapRackItem and
 * rewardsTab wait on ServerRule.idleUntil before touching a view. The game tests use no sign-in
 * and fix the outcome instead, by locking slot wheels or scratching a whole card.
 */
package com.almelor.onedios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.activity.PaymentWebViewActivity;
import com.almelor.onedios.paybillservice.AdditionalInfoNewActivity;
import com.almelor.onedios.paybillservice.AdditionalInfoNewNextActivity;
import com.almelor.onedios.paybillservice.SubscriberInfo.activity.SubscriberInfoPageActivity;
import com.almelor.onedios.paybillservice.paymentDetails.Subscriber_TransactionDetailPage_Activity;
import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;
import com.almelor.onedios.rewards.activity.ScratchCard;
import com.almelor.onedios.rewards.activity.SlotMachinesActivity;
import com.almelor.onedios.rewards.activity.SpinnerWheelActivity;

import app.dashboard.RewardsFragment;
import app.model2.AreaItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import slot.Wheel;

/** Bill pay: subscriber info, amount, bill detail, the payment host; Rewards: the tab's items, the games. */
@RunWith(RobolectricTestRunner.class)
public class BillPayRewardsTest {
    /**
     * The number each signed-in test passes to server.signIn.
     */
    private static final String ASHA = "9876543210";
    /**
     * A destination in the semicolon key=value form; tests append "amount=1500;" to it, so it has
     * to keep its trailing ';'.
     */
    private static final String BILL_1 = "sp_name=subscriber_transaction;subscription_id=1;";

    /**
     * JUnit makes a new test instance for each test, so each test gets its own rule; tests that
     * clear or add store records rely on that.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Points the given intent at the screen (setClass changes the caller's intent) and runs it
     * through Robolectric's setup(), so the activity is created, started and resumed before it is
     * returned.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Taps the Rewards tab's item at this index (Rewards3's rackdetails), once the tab has loaded. */
    private static MainActivity tapRewardsItem(int index) throws Exception {
        // The three extras MainActivity is opened with wherever these tests start from the main
        // screen.
        MainActivity main = open(MainActivity.class, new Intent().putExtra("notificationValue", "Notification_url_param")
                .putExtra("url_param", "").putExtra("dp_name", ""));
        // This bottom-bar item is the one that puts RewardsFragment into containFrameLayout, as
        // the supplier below checks.
        main.findViewById(R.id.navigation_cart).performClick();
        // The supplier gives null until the tab is a RewardsFragment with a view, so tapRackItem
        // keeps waiting instead of failing on a null list.
        tapRackItem(() -> {
            Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.containFrameLayout);
            return tab instanceof RewardsFragment && tab.getView() != null ? tab.getView().findViewById(R.id.dashboardMainRecycler) : null;
        }, index);
        return main;
    }

    /** Taps the item at this index of the first rack in the list of racks, once it is there. */
    private static void tapRackItem(Supplier<RecyclerView> racks, int index) throws Exception {
        // A one-element array, because the lambda can only capture an effectively final variable
        // and has to hand the found view back out.
        View[] item = new View[1];
        assertTrue(ServerRule.idleUntil(() -> {
            RecyclerView list = racks.get();
            // Position 0 of the outer list is the first rack; it stays null until the layout
            // manager has laid that row out.
            View rack = list == null || list.getLayoutManager() == null ? null : list.getLayoutManager().findViewByPosition(0);
            // The rack's inner grid, found by Ui.find as a RecyclerView in the rack's view tree;
            // null while the rack is absent.
            RecyclerView grid = (RecyclerView) Ui.find(rack, v -> v instanceof RecyclerView);
            // findViewByPosition gives null for positions not laid out, so without this scroll an
            // off-screen index would never be found; it is repeated on each check.
            if (grid != null) grid.scrollToPosition(index);
            View cell = grid == null || grid.getLayoutManager() == null ? null : grid.getLayoutManager().findViewByPosition(index);
            // The clickable view may be the cell or one of its children; the assignment keeps
            // whichever is found, and the check holds only once one exists.
            return (item[0] = Ui.find(cell, View::hasOnClickListeners)) != null;
        }, 15_000));
        // The click runs after the wait and outside the lambda, so it happens exactly once.
        item[0].performClick();
    }

    /** Scrolls the bill's key/value rows (name, number, amount, due date, status) to this row; whether it shows the text. */
    private static boolean showsRow(Activity bill, int row, String text) {
        // The bill's key/value rows are the inner RecyclerView with exactly 5 items; that count
        // tells it apart from the outer list, which holds a single item.
        View rows = Ui.find(bill.findViewById(R.id.products_Rv_row), v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() == 5);
        // The row is scrolled into view first so that Ui.shows can find its text among the
        // laid-out views.
        if (rows != null) ((RecyclerView) rows).scrollToPosition(row);
        return rows != null && Ui.shows(bill, text);
    }

    private static boolean toasted(String text) {
        // ShadowToast gives null when no toast has been shown, and text.equals(null) is false, so
        // this is false until a toast appears.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardsPayBillsOpensTheSubscribersBill() throws Exception {
        server.signIn(ASHA);
        // Item 3 of the first rack leads to bill payment; item 0 has no page, as the next test
        // shows.
        MainActivity main = tapRewardsItem(3);

        Intent next = Ui.nextStarted(main, SubscriberInfoPageActivity.class, 10_000);
        assertNotNull(next);
        // The subscriber screen receives BILL_1 unchanged as its destinationUrl.
        assertEquals(BILL_1, next.getStringExtra("destinationUrl"));
    }

    @Test
    public void rewardsItemWithoutAPageShowsTheServersMessage() throws Exception {
        server.signIn(ASHA);
        tapRewardsItem(0);

        // Nothing is started for this item; the server's reply ends up as a toast.
        assertTrue(ServerRule.idleUntil(() -> toasted("This page is not available yet"), 10_000));
    }

    /** The Rewards tab on screen, once its header line shows a group. */
    private static RewardsFragment rewardsTab() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent().putExtra("notificationValue", "Notification_url_param")
                .putExtra("url_param", "").putExtra("dp_name", ""));
        main.findViewById(R.id.navigation_cart).performClick();
        // Lets the waiting lambda hand back the fragment it found.
        RewardsFragment[] tab = new RewardsFragment[1];
        assertTrue(ServerRule.idleUntil(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.containFrameLayout);
            tab[0] = shown instanceof RewardsFragment ? (RewardsFragment) shown : null;
            // The header adapter is set only once the tab's groups have loaded, so callers can
            // read item counts right away.
            return tab[0] != null && tab[0].headerRecycler != null && tab[0].headerRecycler.getAdapter() != null;
        }, 15_000));
        return tab[0];
    }

    @Test
    public void eachRewardsGroupListsOnlyItsOwnRacks() throws Exception {
        // A mutable copy of the Rewards3 resource, so renaming it leaves the original record as it
        // was.
        Map<String, Object> more = new HashMap<>(server.store().find("resources", "name", "Rewards3"));
        more.put("name", "Rewards more");
        more.put("group", "Rewards3"); // a second group of the tab, with its own rack
        server.store().list("resources").add(more);
        server.signIn(ASHA);
        RewardsFragment rewards = rewardsTab();

        // One header entry for each of the two groups.
        assertEquals(2, rewards.headerRecycler.getAdapter().getItemCount());
        assertEquals(1, rewards.rewardsRecycler.getAdapter().getItemCount()); // the first group's one rack
    }

    @Test
    public void pullingTheRewardsTabDownShowsItsGroupOnce() throws Exception {
        server.signIn(ASHA);
        RewardsFragment rewards = rewardsTab();
        // The refresh sets a new adapter, so the wait below compares adapters by identity against
        // this one.
        RecyclerView.Adapter<?> first = rewards.headerRecycler.getAdapter();

        // The pull's end, as the layout's spinner animation hands it on (Robolectric does not end that animation).
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The listener field is private; getDeclaredField throws NoSuchFieldException if
        // SwipeRefreshLayout has no field of that name.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(rewards.refreshLayout)).onRefresh();
        // Waits until the refresh has replaced the header adapter.
        assertTrue(ServerRule.idleUntil(() -> rewards.headerRecycler.getAdapter() != first, 15_000));
        // Still one group after the refresh, so the reload replaces the list instead of adding a
        // second copy of the group.
        assertEquals(1, rewards.headerRecycler.getAdapter().getItemCount());
    }

    @Test
    public void enteredAmountGoesToTheBillDetail() throws Exception {
        server.signIn(ASHA);
        SubscriberInfoPageActivity info = open(SubscriberInfoPageActivity.class, new Intent().putExtra("destinationUrl", BILL_1));
        EditText amount = info.findViewById(R.id.ET_Amount);
        // Waits until the loaded bill has filled in 1840, so the setText below is not overwritten
        // by a late reply.
        assertTrue(ServerRule.idleUntil(() -> "1840".contentEquals(amount.getText()), 10_000));

        // Overwrites the filled-in amount; the new value, 1500, is what must reach the next
        // screen.
        amount.setText("1500");
        info.findViewById(R.id.SubmitDocumentsBtn).performClick();

        Intent next = Ui.nextStarted(info, Subscriber_TransactionDetailPage_Activity.class, 10_000);
        assertNotNull(next);
        // Submitting appends the typed amount to the bill's url: BILL_1 followed by
        // "amount=1500;".
        assertEquals(BILL_1 + "amount=1500;", next.getStringExtra("destinationUrl"));
        assertEquals("Bill details", next.getStringExtra("title"));
    }

    @Test
    public void billWithoutASubscriptionShowsNoAmountOrBills() throws Exception {
        server.signIn(ASHA);
        // A destination with no subscription_id.
        SubscriberInfoPageActivity info = open(SubscriberInfoPageActivity.class, new Intent().putExtra("destinationUrl", "sp_name=subscriber_transaction;"));

        assertTrue(ServerRule.idleUntil(() -> info.billObject != null, 10_000)); // the stand-in's "No subscription"
        // The amount field stays empty when the server reports no subscription.
        assertEquals("", info.amountInput.getText().toString());
        RecyclerView bills = info.findViewById(R.id.dashboardMainRecycler);
        // Either outcome is accepted, because the screen may never set an adapter when there are
        // no bills.
        assertTrue(bills.getAdapter() == null || bills.getAdapter().getItemCount() == 0);
    }

    @Test
    public void billListTapOpensThatBill() throws Exception {
        server.signIn(ASHA);
        SubscriberInfoPageActivity info = open(SubscriberInfoPageActivity.class, new Intent().putExtra("destinationUrl", BILL_1));

        // tapRackItem is reused with the bill list; index 1 is the second subscription.
        tapRackItem(() -> info.findViewById(R.id.dashboardMainRecycler), 1);

        // The same screen class opens again, now for subscription 2.
        Intent next = Ui.nextStarted(info, SubscriberInfoPageActivity.class, 10_000);
        assertNotNull(next);
        assertEquals("sp_name=subscriber_transaction;subscription_id=2;", next.getStringExtra("destinationUrl"));
    }

    @Test
    public void emptyAmountIsRefused() throws Exception {
        server.signIn(ASHA);
        SubscriberInfoPageActivity info = open(SubscriberInfoPageActivity.class, new Intent().putExtra("destinationUrl", BILL_1));
        EditText amount = info.findViewById(R.id.ET_Amount);
        // Waits for the load to fill the field first; otherwise a late reply could refill it after
        // it is cleared below.
        assertTrue(ServerRule.idleUntil(() -> amount.length() > 0, 10_000));

        amount.setText("");
        info.findViewById(R.id.SubmitDocumentsBtn).performClick();

        // Checked with no wait: the empty amount is refused before anything is started.
        assertTrue(toasted("Please enter amount"));
        // Nothing is started for 1 000 ms after the refusal.
        assertNull(Ui.nextStarted(info, Subscriber_TransactionDetailPage_Activity.class, 1_000));
    }

    @Test
    public void billDetailShowsTheBillAndPayOpensThePaymentPage() throws Exception {
        server.signIn(ASHA);
        Subscriber_TransactionDetailPage_Activity bill = open(Subscriber_TransactionDetailPage_Activity.class,
                new Intent().putExtra("destinationUrl", BILL_1 + "amount=1500;").putExtra("title", "Bill details"));
        TextView pay = bill.findViewById(R.id.addToCart);
        // The pay button shows the url's amount=1500 with the rupee sign and a thousands
        // separator.
        assertTrue(ServerRule.idleUntil(() -> "Pay \u20B91,500".contentEquals(pay.getText()), 10_000));
        RecyclerView values = bill.findViewById(R.id.products_Rv_row);
        // The outer list has one item, which holds the five key/value rows that showsRow scrolls
        // through.
        assertEquals(1, values.getAdapter().getItemCount());
        // Row 1 of the five holds the subscriber's number.
        assertTrue(ServerRule.idleUntil(() -> showsRow(bill, 1, "7700123456"), 5_000));

        pay.performClick();

        Intent next = Ui.nextStarted(bill, PaymentWebViewActivity.class, 10_000);
        assertNotNull(next);
        // The payment page is opened with the dp_name "onedios_process".
        assertEquals("onedios_process", next.getStringExtra("dp_name"));
        // The payment page url is the payment base followed by the bill's own key/value pairs,
        // amount included.
        assertEquals("https://www.shop.example/payment;sp_name=subscriber_transaction;subscription_id=1;amount=1500;",
                next.getStringExtra("destinationUrl"));
    }

    @Test
    public void leavingThePaymentPageUnpaidReturnsToTheUnpaidBill() throws Exception {
        server.signIn(ASHA);
        // The controller is kept so the page can be destroyed after its first start is seen.
        ActivityController<PaymentWebViewActivity> page = Robolectric.buildActivity(PaymentWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PaymentWebViewActivity.class).putExtra("dp_name", "onedios_process").putExtra("title", "Payment").putExtra("destinationUrl",
                        "https://www.shop.example/payment;sp_name=subscriber_transaction;subscription_id=1;amount=1500;")).setup();
        PaymentWebViewActivity payment = page.get();

        // Going back before the gateway reports a payment.
        payment.onBackPressed();

        Intent next = Ui.nextStarted(payment, Subscriber_TransactionDetailPage_Activity.class, 10_000);
        assertNotNull(next);
        page.destroy(); // the finished page goes: the bill opens once, not again
        assertNull(Ui.nextStarted(payment, Subscriber_TransactionDetailPage_Activity.class, 3_000));
        // Leaving without paying does not change the subscription's stored status.
        assertEquals("Unpaid", server.store().find("subscriptions", "id", 1).get("status"));
        // Opens the bill from the very intent the payment page started.
        Subscriber_TransactionDetailPage_Activity bill = open(Subscriber_TransactionDetailPage_Activity.class, next);
        // Row 4, the last of the five, is the status row.
        assertTrue(ServerRule.idleUntil(() -> showsRow(bill, 4, "Unpaid"), 10_000));
    }

    @Test
    public void additionalInfoListsTheCategorysAttributesAndSubmitGoesOn() throws Exception {
        server.signIn(ASHA);
        ServerRule.prefs().edit().putString("address_id", "1").commit(); // a saved address is no token
        AdditionalInfoNewActivity form = open(AdditionalInfoNewActivity.class, new Intent()
                .putExtra("url", "sp_name=additional_info_page_new;category_id=2;").putExtra("title", "Additional information"));
        // rv_main holds one row per attribute of the category.
        RecyclerView attributes = form.findViewById(R.id.rv_main);

        // Category 2 has two attributes; Submit is pressed only after both are listed.
        assertTrue(ServerRule.idleUntil(() -> attributes.getAdapter() != null && attributes.getAdapter().getItemCount() == 2, 10_000));
        form.findViewById(R.id.SubmitBtn_new).performClick();

        Intent next = Ui.nextStarted(form, purchase_info_Ac.class, 10_000); // the page next_step names for the answers
        assertNotNull(next);
        // The category of the form is carried on into the next page's url.
        assertTrue(next.getStringExtra("url").contains("category_id=2;"));
    }

    @Test
    public void valuePickerFiltersByNameAndReturnsThePickedPlan() throws Exception {
        // Three plans handed to the picker through the parcelable extra; modelNo comes back as
        // strModelNo and url as url.
        ArrayList<AreaItem> plans = new ArrayList<>();
        for (String plan : new String[] {"Basic", "Premium", "Family"}) {
            AreaItem item = new AreaItem();
            item.name = plan;
            item.value = plan + " plan";
            item.modelNo = plan;
            item.url = "sp_name=subscriber_info_page;plan=" + plan + ";";
            plans.add(item);
        }
        AdditionalInfoNewNextActivity picker = open(AdditionalInfoNewNextActivity.class,
                new Intent().putParcelableArrayListExtra("popup_list", plans).putExtra("headerValue", "Plan"));
        RecyclerView list = picker.findViewById(R.id.additional_infoSublist_new);

        // Lower-case "prem" still matches "Premium", and neither "Basic" nor "Family" contains it,
        // so exactly one row should remain.
        Ui.type(picker, R.id.modelNo_search_new, "prem");
        // The child count is checked as well as the adapter's count, so getChildAt(0) below is the
        // filtered row and not a stale one.
        assertTrue(ServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1 && Ui.shows(picker, "Premium plan"), 5_000));
        list.getChildAt(0).findViewById(R.id.cardSelectadd).performClick();

        // Picking a plan finishes the picker with a result.
        assertTrue(ServerRule.idleUntil(picker::isFinishing, 2_000));
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("Premium", result.getStringExtra("strModelNo"));
        assertEquals("sp_name=subscriber_info_page;plan=Premium;", result.getStringExtra("url"));
    }

    @Test
    public void spinningTheWheelShowsAPrizeWhenItStops() throws Exception {
        // Empty url and a title are the extras the wheel screen is opened with here.
        SpinnerWheelActivity wheel = open(SpinnerWheelActivity.class, new Intent().putExtra("url", "").putExtra("title", "Spin"));

        wheel.findViewById(R.id.relative_layout).performClick();

        assertNull(ShadowToast.getTextOfLatestToast()); // still turning
        assertTrue(ServerRule.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5_000));
        // The prize text is "$" followed by one digit from 1 to 8 and "00", that is $100 up to
        // $800.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("\\$[1-8]00"));
        assertTrue(Ui.shows(wheel, "Spin and win"));
    }

    /** The slot machine with 100 in funds, its wheels locked on these symbols (0 cherry .. 3 seven), spun once. */
    private static SlotMachinesActivity spinSlots(int... symbols) throws Exception {
        // Gives every MediaPlayer source a 500 ms length and no preparation delay, so the game's
        // sounds can play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The game starts with 100 in funds.
        SlotMachinesActivity slots = open(SlotMachinesActivity.class, new Intent().putExtra("url", "").putExtra("title", "Slots").putExtra("playerFunds", 100));
        for (int i = 0; i < symbols.length; i++) {
            // Locking each wheel on a chosen symbol makes the spin's result fixed; the tests
            // always pass three symbols, one for each wheel.
            Wheel wheel = slots.slotGame.wheels.get(i);
            wheel.currentSymbol = wheel.symbols.get(symbols[i]);
            wheel.locked = true;
        }
        slots.findViewById(R.id.spinButton).performClick();
        // The spin button is hidden at once while the wheels turn.
        assertEquals(View.INVISIBLE, slots.findViewById(R.id.spinButton).getVisibility());
        // The button shows again when the spin is over.
        assertTrue(ServerRule.idleUntil(() -> slots.findViewById(R.id.spinButton).isShown(), 5_000));
        return slots;
    }

    @Test
    public void threeSevensPayTheirValue() throws Exception {
        SlotMachinesActivity slots = spinSlots(3, 3, 3);

        assertEquals("201", slots.fundsText.getText().toString()); // 100, 1 for the spin, 100 for the sevens
        assertEquals(View.VISIBLE, slots.winnerImage.getVisibility());
        // The locks set in spinSlots do not last past one spin.
        assertTrue(slots.slotGame.wheels.stream().noneMatch(w -> w.locked));
    }

    @Test
    public void unequalSymbolsPayNothing() throws Exception {
        SlotMachinesActivity slots = spinSlots(3, 3, 0);

        // 101 is the winning case's 201 without the sevens' 100.
        assertEquals("101", slots.fundsText.getText().toString());
        // No winner image when the symbols differ.
        assertEquals(View.INVISIBLE, slots.winnerImage.getVisibility());
    }

    @Test
    public void scratchedCardShowsItsPrize() throws Exception {
        ScratchCard game = open(ScratchCard.class, new Intent().putExtra("url", "").putExtra("title", "Scratch and win"));
        RecyclerView cards = game.findViewById(R.id.scratchCard_Rv);
        // The scratch screen shows four cards.
        assertTrue(ServerRule.idleUntil(() -> cards.getChildCount() == 4, 5_000));
        View card = cards.getChildAt(0);
        View cover = card.findViewById(R.id.scratch_view);

        // A single touch on the card's cover.
        Ui.touch(cover);
        assertNull(ShadowToast.getTextOfLatestToast()); // one touch uncovers too little
        for (float y : new float[] {0.15f, 0.45f, 0.75f}) { // three strokes across the card
            for (float x = 0; x < 1; x += 0.05f) {
                // Positions are fractions of the cover's size; x steps by 0.05, so each stroke is
                // about 20 moves and the three strokes about 60.
                MotionEvent move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x * cover.getWidth(), y * cover.getHeight(), 0);
                cover.dispatchTouchEvent(move);
                move.recycle();
            }
        }

        // Scratching enough of the card toasts the card's own prize text.
        assertEquals(((TextView) card.findViewById(R.id.scratch_prize_tv)).getText().toString(), ShadowToast.getTextOfLatestToast());
    }
}
