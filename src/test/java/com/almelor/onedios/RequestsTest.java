package com.almelor.onedios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.activity.ContactUsActivity;
import com.almelor.onedios.activity.NotificationDetails_activity;
import com.almelor.onedios.calendarWithReminder.CalendarWithReminder_Activity;
import com.almelor.onedios.firebase.MyFirebaseMessagingService;
import com.almelor.onedios.fragments.NotificationFragment;
import com.almelor.onedios.myRequeste.RequestDetails_Activity;
import com.almelor.onedios.requestandProductRegistration.FeedbackActivity;
import com.google.firebase.messaging.RemoteMessage;

import app.home.ProductOrdersFragment;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My requests (P6): the requests tab, a request's details, feedback, support tickets, calendar, notifications, a push. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    private static final String ASHA = "9876543210";

    @Rule
    public final ServerRule server = new ServerRule();

    private static MainActivity openMain() {
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notificationValue", "Notification_url_param").putExtra("url_param", "").putExtra("dp_name", "");
        return Robolectric.buildActivity(MainActivity.class, fromSplash).setup().get();
    }

    private static boolean showsText(Activity activity, String text) {
        return Ui.find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null;
    }

    /** RequestDetails_Activity as PageNavigator opens it for request_detail_page of this request. */
    private static RequestDetails_Activity openDetails(MainActivity main) throws Exception {
        main.findViewById(R.id.navigation_request).performClick();
        View[] row = new View[1];
        assertTrue(ServerRule.idleUntil(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.containFrameLayout);
            if (!(shown instanceof ProductOrdersFragment) || shown.getView() == null) return false;
            RecyclerView list = shown.getView().findViewById(R.id.products_Rv_row);
            row[0] = list.getChildCount() == 0 ? null : Ui.find(list.getChildAt(0), View::hasOnClickListeners);
            return row[0] != null;
        }, 15_000));
        row[0].performClick();
        Intent next = Ui.nextStarted(main, RequestDetails_Activity.class, 10_000);
        assertNotNull(next);
        return Robolectric.buildActivity(RequestDetails_Activity.class, next).setup().get();
    }

    @Test
    public void requestRowOpensItsDetails() throws Exception {
        server.signIn(ASHA);
        RequestDetails_Activity details = openDetails(openMain());

        assertTrue(ServerRule.idleUntil(() -> showsText(details, "REQ1001"), 15_000));
        assertTrue(showsText(details, "Cooling is weak since last week"));
        assertTrue(showsText(details, "Provider Ticket No: VOL-77812"));
    }

    /** A screen opened as PageNavigator opens it for a dp_name with this url_param. */
    private static <T extends Activity> T open(Class<T> screen, String urlParam) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("destinationUrl", urlParam);
        return Robolectric.buildActivity(screen, in).setup().get();
    }

    @Test
    public void feedbackFromDetailsIsStoredOnTheRequest() throws Exception {
        server.signIn(ASHA);
        RequestDetails_Activity details = open(RequestDetails_Activity.class, "sp_name=request_detail_page;request_no=REQ1001;");
        assertTrue(ServerRule.idleUntil(() -> showsText(details, "REQ1001"), 15_000));
        details.findViewById(R.id.LL_RateNow).performClick();
        Intent toFeedback = Ui.nextStarted(details, FeedbackActivity.class, 5_000);
        assertNotNull(toFeedback);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, toFeedback).setup().get();

        feedback.findViewById(R.id.niceimg).performClick();
        Ui.type(feedback, R.id.tellUSContactEv, "Fixed in one visit");
        feedback.findViewById(R.id.saveAndContinue__choseAdd).performClick();

        assertTrue(ServerRule.idleUntil(feedback::isFinishing, 15_000));
        Map<String, Object> request = server.store().find("requests", "no", "REQ1001");
        assertEquals("[{id=1, rating=4, comment=Fixed in one visit, entity_type=request}]", String.valueOf(request.get("feedbacks")));
    }

    @Test
    public void supportTicketIsCreatedAndListedInHistory() throws Exception {
        server.signIn(ASHA);
        ContactUsActivity contact = open(ContactUsActivity.class, "sp_name=customer_support;");
        assertTrue(ServerRule.idleUntil(() -> showsText(contact, "TKT1001"), 15_000));

        contact.findViewById(R.id.Sp_requestTypes).performClick();
        RecyclerView types = (RecyclerView) Ui.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof RecyclerView);
        ServerRule.idleUntil(() -> types.getChildCount() > 0, 2_000);
        Ui.find(types.getChildAt(1), View::hasOnClickListeners).performClick();
        Ui.type(contact, R.id.fullNameContactEt, "Asha Verma");
        Ui.type(contact, R.id.emailContactEt, "asha@example.com");
        Ui.type(contact, R.id.mobileNumberContactEv, "9876543210");
        Ui.type(contact, R.id.tellUSContactEv, "Where is my refund?");
        ServerRule.idleUntil(() -> false, 1_600);
        contact.findViewById(R.id.snedSupportTv).performClick();

        assertTrue(ServerRule.idleUntil(() -> server.store().where("supports", "user_id", 1).size() == 2, 15_000));
        Map<String, Object> ticket = server.store().find("supports", "comments", "Where is my refund?");
        assertEquals("Order issue", ticket.get("type"));
    }

    @Test
    public void supportFormRefusesABadEmail() throws Exception {
        server.signIn(ASHA);
        ContactUsActivity contact = open(ContactUsActivity.class, "sp_name=customer_support;");
        Ui.type(contact, R.id.fullNameContactEt, "Asha Verma");
        Ui.type(contact, R.id.emailContactEt, "asha-at-example");
        contact.findViewById(R.id.snedSupportTv).performClick();

        assertTrue(ServerRule.idleUntil(() -> Ui.shows(contact, contact.getString(R.string.Please_enter_valid_email)), 2_000));
        assertEquals(1, server.store().where("supports", "user_id", 1).size());
    }

    @Test
    public void calendarShowsThisMonthsAppointments() throws Exception {
        server.signIn(ASHA);
        CalendarWithReminder_Activity calendar = open(CalendarWithReminder_Activity.class, "sp_name=servicecalendar;");

        assertTrue(ServerRule.idleUntil(() -> showsText(calendar, "Service REQ1001"), 15_000));
    }

    @Test
    public void notificationOpensAndIsMarkedRead() throws Exception {
        server.signIn(ASHA);
        NotificationFragment list = Robolectric.buildActivity(NotificationFragment.class).setup().get();
        assertTrue(ServerRule.idleUntil(() -> showsText(list, "Service booked"), 15_000));

        RecyclerView rows = list.findViewById(R.id.rv_notifications);
        Ui.find(rows.getChildAt(0), View::hasOnClickListeners).performClick();
        Intent toDetails = Ui.nextStarted(list, NotificationDetails_activity.class, 5_000);
        assertNotNull(toDetails);
        NotificationDetails_activity details = Robolectric.buildActivity(NotificationDetails_activity.class, toDetails).setup().get();

        assertTrue(ServerRule.idleUntil(() -> showsText(details, "scheduled for 18 Dec"), 15_000));
        assertNotNull(server.store().find("notifications", "id", 1).get("read_at"));
        assertEquals(null, server.store().find("notifications", "id", 2).get("read_at"));
    }

    @Test
    public void pushShowsANotificationThatOpensItsScreen() throws Exception {
        server.signIn(ASHA);
        Bundle push = new Bundle();
        push.putString("gcm.n.title", "Technician on the way");
        push.putString("gcm.n.body", "REQ1001 today");
        push.putString("dp_name", "request_detail_page");
        push.putString("url_param", "sp_name=request_detail_page;request_no=REQ1001;");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        service.onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("Technician on the way", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Intent next = Ui.nextStarted(main, RequestDetails_Activity.class, 15_000);
        assertNotNull(next);
        assertEquals("sp_name=request_detail_page;request_no=REQ1001;", next.getStringExtra("destinationUrl"));
    }
}
