/*
 * Walks from the splash screen into the app on a 360 x 740 dp configuration with native graphics,
 * using only touches dispatched through each window. The test method chains screens with
 * Ui.started and taps controls by id through tap(Activity, int), which first lets a second pass
 * and then looks the view up. tapFirstItemOfSecondRack polls a RecyclerView of racks until an item
 * can be tapped. tap(View) does the real work: it scrolls the control into view, checks its size
 * and visible rectangle, and briefly wraps the control's own touch listener to record whether a
 * down/up pair at the centre of its visible part reaches it, then restores the listener.
 */
package com.almelor.onedios;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The way in from the start on a 360 x 740 dp phone, by touch only: onboarding, sign-in, the home shell's tabs, a shop
 * rack, the home location sheets, a home rack, and the toolbar's screens and their way back. Each control must have a
 * size, lie on the screen and be reached by a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreenWalkTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void everyControlOnTheWayInIsReachedByTouch() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock 2 s so delayed work posted by the splash runs, then
        // Ui.started picks up the screen it started.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity slider = Ui.started(splash);
        // The loop runs for pages 1, 2 and 3, so the right arrow is tapped three times before the
        // login frame.
        for (int page = 1; page < 4; page++) tap(slider, R.id.right_Slide);
        tap(slider, R.id.framlogin);
        Activity mobile = Ui.started(slider);
        // The field is tapped first, so it too must be reachable by touch, and is then filled
        // through Ui.type.
        tap(mobile, R.id.mobileNumberView);
        Ui.type(mobile, R.id.mobileNumberView, "9876543210");
        tap(mobile, R.id.btnSendOtp);
        Activity password = Ui.started(mobile);
        tap(password, R.id.editTextPasswordLogin);
        Ui.type(password, R.id.editTextPasswordLogin, "secret123");
        tap(password, R.id.btnLoginWithPassword);
        Activity main = Ui.started(password);
        // The add tab is tapped first; its screen's second rack is the shop rack the helper taps,
        // and then the remaining tabs are each tapped in turn.
        tap(main, R.id.navigation_add);
        tapFirstItemOfSecondRack(main, "a shop rack item");
        for (int tab : new int[] {R.id.navigation_product, R.id.navigation_request, R.id.navigation_cart, R.id.navigation_home}) {
            tap(main, tab);
        }
        // Each id here is looked up in main's own window, so each control must be present there
        // after the previous tap and the looper idling have run.
        tap(main, R.id.locationDeshboard_DBF);
        tap(main, R.id.RL_pincode);
        tap(main, R.id.pincodeAddAddresses);
        tap(main, R.id.SubmitDocumentsBtn);
        tap(main, R.id.fmLay_sprovider_gradient);
        tapFirstItemOfSecondRack(main, "a home rack item");
        // Each pair holds a control on main that opens a screen and the control on that screen
        // that leads back. The loop taps the first, takes the started screen and taps the second
        // there.
        int[][] toolbar = {{R.id.LL_SearchClick, R.id.searcBackPress}, {R.id.Card_notificationBell, R.id.headerbackImg},
                {R.id.notificationBell, R.id.dashbordfinish}, {R.id.menuBtn, R.id.headerbackImg}};
        for (int[] way : toolbar) {
            tap(main, way[0]);
            Activity opened = Ui.started(main);
            // The opening control's resource entry name goes into the failure message, so a
            // missing screen names its control.
            assertNotNull("what " + main.getResources().getResourceEntryName(way[0]) + " opens", opened);
            tap(opened, way[1]);
        }
    }

    /** Taps the first item of the second rack the tab on screen lists, and checks that it opens a screen. */
    private static void tapFirstItemOfSecondRack(Activity main, String what) throws InterruptedException {
        // A one-element array lets the polling lambda hand the found view out, since captured
        // locals must be effectively final.
        View[] item = new View[1];
        assertTrue(what, ServerRule.idleUntil(() -> {
            RecyclerView racks = main.findViewById(R.id.dashboardMainRecycler);
            // Racks are the attached children of dashboardMainRecycler. Index 1 is the second
            // rack, and until two are attached the poll keeps returning false.
            View rack = racks == null || racks.getChildCount() < 2 ? null : racks.getChildAt(1);
            // Inside the rack, the first shown RecyclerView is the item grid. The first clickable
            // view within its first item is what a finger would hit.
            RecyclerView grid = rack == null ? null : (RecyclerView) Ui.find(rack, v -> v instanceof RecyclerView && v.isShown());
            item[0] = grid == null || grid.getChildCount() == 0 ? null : Ui.find(grid.getChildAt(0), View::hasOnClickListeners);
            return item[0] != null;
        }, 15_000));
        tap(item[0]);
        assertNotNull("the screen " + what + " opens", Ui.started(main));
    }

    private static void tap(Activity activity, int id) throws InterruptedException {
        // The condition never holds, so this always waits the full second, letting work queued by
        // the previous step run before the lookup.
        ServerRule.idleUntil(() -> false, 1_000);
        View control = activity.findViewById(id);
        assertNotNull(activity.getResources().getResourceEntryName(id), control);
        tap(control);
    }

    /**
     * Scrolls the control into view as a finger would, then puts a finger down and up at its centre through the
     * window, as the system does: fails when the control is 0 px, off the screen, or the touch does not reach it.
     */
    private static void tap(View control) {
        // Controls with no positive id are named by toString in failure messages.
        String name = control.getId() > 0 ? control.getResources().getResourceEntryName(control.getId()) : control.toString();
        // Asks the parents to scroll the control's full bounds onto the screen immediately, as a
        // scroll container would before a finger reaches it.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(getMainLooper()).idle();
        assertTrue(name + " is 0 px or hidden", control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        View window = control.getRootView();
        Rect seen = new Rect();
        // The window-coordinate visible rectangle is clipped to the root view's size and must stay
        // non-empty. Its centre is where the touch goes, so a partly scrolled-off control is
        // touched within its visible part.
        assertTrue(name + " is off the screen", control.getGlobalVisibleRect(seen)
                && seen.intersect(0, 0, window.getWidth(), window.getHeight()) && seen.width() > 0 && seen.height() > 0);
        boolean[] reached = {false};
        // View has no public getter for its touch listener, so reflection reads the current one.
        // The probe below can then chain to it and restore it.
        View.OnTouchListener own = ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(control, "getListenerInfo"),
                "mOnTouchListener");
        // The probe marks the touch as arrived and passes it on to the original listener. When
        // there was none it returns false, so the view's own touch handling still runs.
        control.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return own != null && own.onTouch(v, event);
        });
        long now = SystemClock.uptimeMillis();
        // Down and then up at the same point and time, dispatched from the root view so that
        // parents and any overlapping sibling can take the touch first, as on a device.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, seen.exactCenterX(), seen.exactCenterY(), 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        // The listener is restored before the assertion, so a failing check still leaves the
        // control's listener as it was.
        control.setOnTouchListener(own);
        shadowOf(getMainLooper()).idle();
        assertTrue(name + " is covered: a touch at its centre does not reach it", reached[0]);
    }
}
