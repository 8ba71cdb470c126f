/*
 * Exercises the request screens, support tickets, calendar, notifications and push handling
 * against ServerRule's server and store. openMain starts MainActivity with splash-like extras.
 * open first runs openMain and waits for it to store button_color, then builds the screen under
 * test with a destinationUrl. Follow-on screens come from next, which builds an activity from the
 * intent its predecessor started, and waitFor polls for text anywhere on screen. Tap guards in the
 * screens are met with ServerRule.pause or by waiting for the clock to pass them. copies grows
 * tables to force paging, and dragToTheEnd scrolls with real touch moves so paging is triggered
 * the way a finger triggers it.
 */
package com.almelor.onedios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.activity.ContactUsActivity;
import com.almelor.onedios.activity.NotificationDetails_activity;
import com.almelor.onedios.activity.Request_HistoryDetails_activity;
import com.almelor.onedios.calendarWithReminder.CalendarWithReminder_Activity;
import com.almelor.onedios.firebase.MyFirebaseMessagingService;
import com.almelor.onedios.fragments.NotificationFragment;
import com.almelor.onedios.myRequeste.RequestDetails_Activity;
import com.almelor.onedios.requestandProductRegistration.FeedbackActivity;
import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;
import com.google.firebase.messaging.RemoteMessage;

import app.home.ProductOrdersFragment;
import app.listeners3.RequestDetailsFragment;
import app.request.RequestFragment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My requests: the requests tab, a request's details, feedback, support tickets, calendar, notifications, a push. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    /**
     * Mobile number of the seeded user every test signs in; in the store this user has id 1.
     */
    private static final String ASHA = "9876543210";

    @Rule
    public final ServerRule server = new ServerRule();

    private static MainActivity openMain() {
        // Supplies the extras of a start from the splash, with url_param and dp_name left empty.
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notificationValue", "Notification_url_param").putExtra("url_param", "").putExtra("dp_name", "");
        return Robolectric.buildActivity(MainActivity.class, fromSplash).setup().get();
    }

    /** A screen opened as PageNavigator opens it for its dp_name (after MainActivity left its colours in the prefs). */
    private static <T extends Activity> T open(Class<T> screen, String urlParam) throws InterruptedException {
        openMain();
        // Waiting for button_color ensures the colours are in the prefs before the screen is
        // built. The MainActivity opened here is not kept.
        assertTrue(ServerRule.idleUntil(() -> !ServerRule.prefs().getString("button_color", "").isEmpty(), 15_000));
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("destinationUrl", urlParam)).setup().get();
    }

    /** The screen of this class that `from` starts next, built from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        // Ui.nextStarted yields null when nothing of that class starts within 15 s; the assertion
        // then names the class.
        Intent in = Ui.nextStarted(from, screen, 15_000);
        assertNotNull(screen.getSimpleName(), in);
        return Robolectric.buildActivity(screen, in).setup().get();
    }

    private static void waitFor(Activity activity, String text) throws InterruptedException {
        // Searches the whole decor view for any TextView containing the text, polling for up to 15
        // s. The text also serves as the failure message.
        assertTrue(text, ServerRule.idleUntil(() -> Ui.find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null, 15_000));
    }

    /** A view of the requests tab (ProductOrdersFragment) once MainActivity shows it. */
    private static <V extends View> V requestsList(MainActivity main, int id) throws InterruptedException {
        Object[] view = new Object[1];
        assertTrue(ServerRule.idleUntil(() -> {
            // Only a ProductOrdersFragment in containFrameLayout with its view created counts, so
            // a tab switch still in progress makes the poll retry.
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.containFrameLayout);
            view[0] = shown instanceof ProductOrdersFragment && shown.getView() != null ? shown.getView().findViewById(id) : null;
            return view[0] != null;
        }, 15_000));
        // The caller's type parameter decides the view type. A wrong pairing of id and type fails
        // with a ClassCastException where the result is assigned.
        @SuppressWarnings("unchecked") V found = (V) view[0];
        return found;
    }

    /** Adds n copies of the row whose key is value, each under key prefix + i. */
    private void copies(String table, String key, String value, String prefix, int n) {
        for (int i = 0; i < n; i++) {
            // Each copy starts from the original row found by value and differs only in the key.
            // For example, prefix TKT20 with n 25 adds TKT200 through TKT2024.
            Map<String, Object> more = new HashMap<>(server.store().find(table, key, value));
            more.put(key, prefix + i);
            server.store().insert(table, more);
        }
    }

    /** A finger drags up the list, again and again, to its last row. */
    private static void dragToTheEnd(RecyclerView list, int drags) {
        for (int k = 0; k < drags; k++) {
            // One drag goes down at y 400, moves up in 20 px steps from 380 to 0, then lifts, all
            // with one time stamp. Repeated drags carry a long list to its end.
            long t = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
            for (int y = 380; y >= 0; y -= 20) list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 0, 0));
        }
    }

    private static void tapRow(RecyclerView list, int position) {
        // Uses the attached child at that index, which matches the adapter position only while the
        // list is at its top. The first clickable view inside it gets the click.
        Ui.find(list.getChildAt(position), View::hasOnClickListeners).performClick();
    }

    @Test
    public void requestRowOpensItsDetails() throws Exception {
        server.signIn(ASHA);
        MainActivity main = openMain();
        main.findViewById(R.id.navigation_request).performClick();
        // The list's view exists before its rows load, so the row count is awaited separately.
        RecyclerView list = requestsList(main, R.id.products_Rv_row);
        assertTrue(ServerRule.idleUntil(() -> list.getChildCount() > 0, 15_000));
        // A device's clock since boot is long past the second the row's double-tap guard waits for.
        ServerRule.pause(1_500);
        tapRow(list, 0);

        RequestDetails_Activity details = next(main, RequestDetails_Activity.class);
        // REQ1001, its description and its provider ticket line all come from the seeded request.
        waitFor(details, "REQ1001");
        waitFor(details, "Cooling is weak since last week");
        waitFor(details, "Provider Ticket No: VOL-77812");
    }

    @Test
    public void requestsTabPlusStartsTheRequestWizard() throws Exception {
        server.signIn(ASHA);
        MainActivity main = openMain();
        main.findViewById(R.id.navigation_request).performClick();
        View plus = requestsList(main, R.id.icon_LLThree);
        // Waits for the fragment's nextStepThree field to be filled before the plus is clicked.
        assertTrue(ServerRule.idleUntil(() -> ((ProductOrdersFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.containFrameLayout)).nextStepThree != null, 15_000));
        plus.performClick();

        Intent wizard = Ui.nextStarted(main, SelectBrandsActivity.class, 15_000);
        assertNotNull(wizard);
        // The wizard must get the url extra that opens the brand page for a Request transaction.
        assertEquals("sp_name=select_brand_page;transaction_type=Request;", wizard.getStringExtra("url"));
    }

    @Test
    public void feedbackFromDetailsIsStoredOnTheRequest() throws Exception {
        server.signIn(ASHA);
        // Opened directly with a destinationUrl that names request REQ1001.
        RequestDetails_Activity details = open(RequestDetails_Activity.class, "sp_name=request_detail_page;request_no=REQ1001;");
        waitFor(details, "REQ1001");
        details.findViewById(R.id.LL_RateNow).performClick();
        FeedbackActivity feedback = next(details, FeedbackActivity.class);

        // niceimg sets the rating that the server stores as 4; it is parsed from its string form
        // below, so text and numeric storage both pass.
        feedback.findViewById(R.id.niceimg).performClick();
        Ui.type(feedback, R.id.tellUSContactEv, "Fixed in one visit");
        feedback.findViewById(R.id.saveAndContinue__choseAdd).performClick();

        assertTrue(ServerRule.idleUntil(feedback::isFinishing, 15_000));
        // feedbacks is a list on the request row. get(0) is the entry just saved, which holds only
        // because REQ1001 has no feedback before the test.
        Map<?, ?> rated = (Map<?, ?>) ((List<?>) server.store().find("requests", "no", "REQ1001").get("feedbacks")).get(0);
        assertEquals("Fixed in one visit", rated.get("comment"));
        assertEquals(4.0, Double.parseDouble(String.valueOf(rated.get("rating"))), 0);
    }

    @Test
    public void closedRequestFromItsTabTakesFeedback() throws Exception {
        server.signIn(ASHA);
        MainActivity main = openMain();
        main.findViewById(R.id.navigation_request).performClick();
        RecyclerView tabs = requestsList(main, R.id.tabRv);
        // Two tabs are expected, and the tap goes to the second.
        assertTrue(ServerRule.idleUntil(() -> tabs.getChildCount() == 2, 15_000));
        // Unlike a fixed pause, this waits only until elapsedRealtime passes 2 500 ms, so it
        // returns at once if the clock is already past that.
        ServerRule.idleUntil(() -> SystemClock.elapsedRealtime() > 2_500, 60_000); // the tabs' 2 s tap guard
        tapRow(tabs, 1);
        RecyclerView rows = requestsList(main, R.id.products_Rv_row);
        // The second tab must list exactly one request, REQ1002.
        assertTrue(ServerRule.idleUntil(() -> rows.getChildCount() == 1 && Ui.find(rows, v -> v instanceof TextView
                && ((TextView) v).getText().toString().contains("REQ1002")) != null, 15_000));
        tapRow(rows, 0);

        RequestDetails_Activity details = next(main, RequestDetails_Activity.class);
        waitFor(details, "REQ1002");
        details.findViewById(R.id.LL_RateNow).performClick();
        FeedbackActivity feedback = next(details, FeedbackActivity.class);
        feedback.findViewById(R.id.niceimg).performClick();
        feedback.findViewById(R.id.saveAndContinue__choseAdd).performClick();

        assertTrue(ServerRule.idleUntil(feedback::isFinishing, 15_000));
        // REQ1002 already holds one seeded feedback, so the new one makes two.
        assertEquals(2, ((List<?>) server.store().find("requests", "no", "REQ1002").get("feedbacks")).size());
    }

    @Test
    public void feedbackTheServerRefusesKeepsTheScreenOpen() throws Exception {
        server.signIn(ASHA);
        openMain();
        // REQ9999 and id 9999 match no request in the store, so the server refuses the feedback
        // with the Nothing to rate toast.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FeedbackActivity.class).putExtra("requestNumber", "REQ9999").putExtra("request_id", "9999")).setup().get();

        feedback.findViewById(R.id.saveAndContinue__choseAdd).performClick();

        assertTrue(ServerRule.idleUntil(() -> "Nothing to rate".equals(ShadowToast.getTextOfLatestToast()), 15_000));
        assertTrue(!feedback.isFinishing());
    }

    @Test
    public void supportTicketIsCreated() throws Exception {
        server.signIn(ASHA);
        ContactUsActivity contact = open(ContactUsActivity.class, "sp_name=customer_support;");
        // requestTypes is filled from the server. Clicking the spinner then opens a dialog whose
        // RecyclerView lists the types.
        assertTrue(ServerRule.idleUntil(() -> !contact.requestTypes.isEmpty(), 15_000));
        contact.findViewById(R.id.Sp_requestTypes).performClick();
        RecyclerView types = (RecyclerView) Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof RecyclerView);
        ServerRule.idleUntil(() -> types.getChildCount() > 0, 2_000);
        // Row 1 is the Order issue type, which the stored ticket must then carry.
        tapRow(types, 1);
        Ui.type(contact, R.id.fullNameContactEt, "Ravi Kumar");
        Ui.type(contact, R.id.emailContactEt, "ravi@example.com");
        Ui.type(contact, R.id.mobileNumberContactEv, "9876543210");
        Ui.type(contact, R.id.tellUSContactEv, "Where is my refund?");
        ServerRule.pause(1_600); // the screen's 1.5 s tap lock
        contact.findViewById(R.id.snedSupportTv).performClick();

        // User 1 starts with one ticket, as the bad-email test checks, so two means the new ticket
        // was stored.
        assertTrue(ServerRule.idleUntil(() -> server.store().where("supports", "user_id", 1).size() == 2, 15_000));
        assertEquals("Order issue", server.store().find("supports", "comments", "Where is my refund?").get("type"));
        // The new ticket's history row and its details show its own name(email) and remark.
        RecyclerView history = contact.findViewById(R.id.RV_Request_History);
        assertTrue(ServerRule.idleUntil(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 2, 15_000));
        // Scrolling to the new row attaches its view before its holder is fetched by adapter
        // position.
        history.scrollToPosition(1);
        waitFor(contact, "Ravi Kumar(ravi@example.com)");
        View row = history.findViewHolderForAdapterPosition(1).itemView;
        assertNotNull(Ui.find(row, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("Ravi Kumar(ravi@example.com)")));
        // The row's first clickable view opens the ticket details, whose fields must show the
        // name(email) string and the ticket's remark.
        Ui.find(row, View::hasOnClickListeners).performClick();
        Request_HistoryDetails_activity details = next(contact, Request_HistoryDetails_activity.class);
        assertEquals("Ravi Kumar(ravi@example.com)", details.emailText.getText().toString());
        assertEquals("Where is my refund?", details.typeText.getText().toString());
    }

    @Test
    public void supportFormRefusesABadEmail() throws Exception {
        server.signIn(ASHA);
        ContactUsActivity contact = open(ContactUsActivity.class, "sp_name=customer_support;");
        Ui.type(contact, R.id.fullNameContactEt, "Asha Verma");
        Ui.type(contact, R.id.emailContactEt, "asha-at-example");
        contact.findViewById(R.id.snedSupportTv).performClick();

        assertTrue(ServerRule.idleUntil(() -> Ui.shows(contact, contact.getString(R.string.Please_enter_valid_email)), 2_000));
        // The user's ticket count stays at its seeded 1, so the bad email stopped the send.
        assertEquals(1, server.store().where("supports", "user_id", 1).size());
    }

    @Test
    public void historyRowOpensTheTicketsReplies() throws Exception {
        server.signIn(ASHA);
        ContactUsActivity contact = open(ContactUsActivity.class, "sp_name=customer_support;");
        // Opens the history list. Its first row is the seeded ticket with the Invoice not visible
        // text, and its details show the reply.
        contact.findViewById(R.id.TV_Request_History).performClick();
        waitFor(contact, "Invoice not visible");

        tapRow(contact.findViewById(R.id.RV_Request_History), 0);

        waitFor(next(contact, Request_HistoryDetails_activity.class), "We re-uploaded it");
    }

    @Test
    public void scrollingTheTicketHistoryShowsItsNextPage() throws Exception {
        server.signIn(ASHA);
        copies("supports", "ticket_no", "TKT1001", "TKT20", 25); // 26 tickets: a history page holds 25
        ContactUsActivity contact = open(ContactUsActivity.class, "sp_name=customer_support;");
        contact.findViewById(R.id.TV_Request_History).performClick();
        RecyclerView list = contact.findViewById(R.id.RV_Request_History);
        // The first page shows 25 tickets; dragging to the end must load the remaining one as the
        // next page.
        assertTrue(ServerRule.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 25, 15_000));
        dragToTheEnd(list, 30);

        assertTrue(ServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 26, 15_000));
    }

    @Test
    public void calendarShowsThisMonthsAppointmentsOnTheirDays() throws Exception {
        server.signIn(ASHA);
        // The first 8 characters of the ISO date are the year, month and trailing dash. Each
        // appointment adds a day and time, putting REQ1002 on day 03 and REQ1001 on day 18 of the
        // current month.
        String month = LocalDate.now().toString().substring(0, 8);
        server.store().find("requests", "no", "REQ1001").put("appointment_at", month + "18 10:00:00");
        server.store().find("requests", "no", "REQ1002").put("appointment_at", month + "03 15:00:00");
        CalendarWithReminder_Activity calendar = open(CalendarWithReminder_Activity.class, "sp_name=servicecalendar;");
        waitFor(calendar, "Service REQ1002"); // the first day's events
        RecyclerView days = calendar.findViewById(R.id.tabRv);
        // There is one day tab per appointment day. The pause clears their tap guard, and the
        // second tab shows the event for REQ1001.
        assertTrue(ServerRule.idleUntil(() -> days.getChildCount() == 2, 15_000));
        ServerRule.pause(1_500);
        tapRow(days, 1);
        waitFor(calendar, "Service REQ1001");
    }

    @Test
    public void notificationOpensAndIsMarkedRead() throws Exception {
        server.signIn(ASHA);
        MainActivity main = openMain();
        waitFor(main, "2"); // the bell's unread badge
        main.findViewById(R.id.notificationBell).performClick();
        NotificationFragment list = next(main, NotificationFragment.class);
        waitFor(list, "Service booked");

        tapRow(list.findViewById(R.id.rv_notifications), 0);

        NotificationDetails_activity details = next(list, NotificationDetails_activity.class);
        waitFor(details, "scheduled for 18 Dec");
        // Opening notification 1 marks only that one read; id 2 keeps a null read_at.
        assertNotNull(server.store().find("notifications", "id", 1).get("read_at"));
        assertEquals(null, server.store().find("notifications", "id", 2).get("read_at"));
        details.onBackPressed();
        // Ui.returnResult passes the finished details screen's result back to the list.
        Ui.returnResult(list, details);
        // A new MainActivity reads the badge again, which must now count one unread.
        TextView badge = openMain().findViewById(R.id.badge);
        assertTrue(ServerRule.idleUntil(() -> "1".contentEquals(badge.getText()), 15_000));
    }

    @Test
    public void pushShowsANotificationThatOpensItsScreen() throws Exception {
        server.signIn(ASHA);
        Bundle push = new Bundle();
        // These keys form the message's notification part with its title, while url_param and
        // dp_name travel as data naming the screen to open.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Technician on the way");
        push.putString("url_param", "sp_name=request_detail_page;request_no=REQ1001;");
        push.putString("dp_name", "request_detail_page");

        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification the service posted is looked up under id 0.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("Technician on the way", shown.extras.getString(Notification.EXTRA_TITLE));
        // Starting MainActivity with the intent saved in the notification's PendingIntent acts as
        // a tap on it. MainActivity must then go on to open the details of REQ1001.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        waitFor(next(main, RequestDetails_Activity.class), "REQ1001");
    }

    @Test
    public void dataOnlyPushStillShowsANotification() {
        Bundle push = new Bundle(); // no notification part, only the app's data
        push.putString("url_param", "sp_name=request_detail_page;request_no=REQ1001;");
        push.putString("dp_name", "request_detail_page");

        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(0));
    }

    /** MainActivity as the app starts it, no request list kept yet from an earlier RequestFragment. */
    private static MainActivity openMainWithNoRequestsKept() {
        // RequestFragment keeps its lists in static fields, which outlive a single test's
        // activities, so they are reset before MainActivity starts.
        RequestFragment.allRequests = new ArrayList<>();
        RequestFragment.filteredRequests = new ArrayList<>();
        return openMain();
    }

    /** RequestFragment shown in the host's frame as MainActivity shows its fragments, its lists loaded once it is drawn. */
    private static RequestFragment showRequests(MainActivity main) throws InterruptedException {
        RequestFragment requests = new RequestFragment();
        requests.setArguments(new Bundle());
        // showFragment places the fragment in MainActivity's frame. The poll waits for its root
        // view and a single attached row.
        main.showFragment(requests);
        assertTrue(ServerRule.idleUntil(() -> requests.rootView != null && requests.servicesRecyclerView.getChildCount() == 1, 15_000));
        return requests;
    }

    @Test
    public void requestFragmentListsOpenAndClosedRequestsAndATapOpensTheRequest() throws Exception {
        server.signIn(ASHA);
        MainActivity main = openMainWithNoRequestsKept();
        RequestFragment requests = showRequests(main);
        // The open button's label counts the open requests: one, REQ1001.
        assertEquals("Open ( 1 )", requests.existingChooseButton.getText().toString());
        waitFor(main, "REQ1001");
        // addressChooseButton switches the list to the closed requests, where REQ1002 shows.
        requests.addressChooseButton.performClick();
        assertTrue(ServerRule.idleUntil(() -> Ui.find(requests.servicesRecyclerView, v -> v instanceof TextView
                && ((TextView) v).getText().toString().contains("REQ1002")) != null, 15_000));
        ServerRule.pause(1_500); // the rows' 1 s tap guard
        tapRow(requests.servicesRecyclerView, 0);

        waitFor(next(main, RequestDetails_Activity.class), "REQ1002");
    }

    @Test
    public void requestFragmentShownAgainListsItsKeptRequestsAndATapOpensOne() throws Exception {
        server.signIn(ASHA);
        MainActivity main = openMainWithNoRequestsKept();
        RequestFragment first = showRequests(main);
        first.addressChooseButton.performClick();
        // After the switch, filteredRequests holds one request, and the static lists keep what the
        // second fragment will reuse.
        assertTrue(ServerRule.idleUntil(() -> RequestFragment.filteredRequests.size() == 1, 15_000));
        // Both counts match the lists kept, so the second showing lists the open ones without asking for them.
        RequestFragment again = showRequests(main);
        // Row 0 is REQ1001, the open request, even though the first fragment last showed the
        // closed list.
        tapRow(again.servicesRecyclerView, 0);

        waitFor(next(main, RequestDetails_Activity.class), "REQ1001");
    }

    @Test
    public void scrollingToTheLastOpenRequestShowsTheNextPage() throws Exception {
        server.signIn(ASHA);
        copies("requests", "no", "REQ1001", "REQ20", 10); // 11 open requests: the list's page 1 holds 10
        MainActivity main = openMainWithNoRequestsKept();
        RequestFragment requests = new RequestFragment();
        requests.setArguments(new Bundle());
        main.showFragment(requests);
        // allRequests holding 10 marks page 1 as loaded; the 11th request comes only after
        // dragging to the end.
        assertTrue(ServerRule.idleUntil(() -> RequestFragment.allRequests.size() == 10, 15_000));
        RecyclerView list = requests.servicesRecyclerView;
        dragToTheEnd(list, 15);

        assertTrue(ServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 11, 15_000));
    }

    @Test
    public void requestDetailsBranchShowsTheRequest() throws Exception {
        server.signIn(ASHA);
        // clickPorition set to RequestDetials in the prefs sends MainActivity into its
        // request-details branch. That branch shows RequestDetailsFragment in containFrameLayout
        // with the extras below.
        ServerRule.prefs().edit().putString("clickPorition", "RequestDetials").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("ordernumberRequest", "REQ1002").putExtra("requestNumber", "REQ1002").putExtra("request_id", "2")
                .putExtra("destinationUrl", "")).setup().get();
        RequestDetailsFragment details = (RequestDetailsFragment) main.getSupportFragmentManager().findFragmentById(R.id.containFrameLayout);

        // tvRequestNumber shows REQ1002 once the server has answered.
        assertTrue(ServerRule.idleUntil(() -> "REQ1002".contentEquals(details.tvRequestNumber.getText()), 15_000));
    }
}
