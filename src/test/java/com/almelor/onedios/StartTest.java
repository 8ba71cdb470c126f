/*
 * Runs the app's first screens under Robolectric against the ServerRule test server: the splash
 * screen signed out and signed in, the slider's paging buttons, and the launcher shortcuts
 * BackgroundService publishes for each sign-in state. Each test builds its activity or service
 * with Robolectric. It then either advances the main looper's clock or polls ServerRule.idleUntil,
 * so that posted delays and server replies have landed before it asserts. Sign-in through
 * server.signIn always comes before the screen or service is built, so the token is in place when
 * they start. The last test follows the signed-in "add" shortcut's intent into
 * SelectBrandsActivity, linking the shortcut to the wizard steps.
 */
package com.almelor.onedios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.activity.SliderScreen;
import com.almelor.onedios.activity.SplashActivity;
import com.almelor.onedios.requestandProductRegistration.RequestResistration;
import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;
import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;
import com.almelor.onedios.service.BackgroundService;
import com.almelor.onedios.userLogin.LoginMobileNumberActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The start: SplashActivity, SliderScreen, BackgroundService. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void splashWithoutTokenResetsCacheStartsServiceAndOpensSliderAfterTwoSeconds() {
        // Stale values are seeded so that the assertions after the build can only pass if the
        // splash overwrote them; commit() writes them synchronously, before the activity is built.
        SharedPreferences prefs = ServerRule.prefs();
        prefs.edit().putString("count", "4").putString("MyRequest", "[{\"title\":\"old\"}]").commit();

        // setup() drives create, start and resume, so everything the splash does on start has run
        // by the next line.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals("0", prefs.getString("count", null));
        assertEquals("[]", prefs.getString("MyRequest", null));
        // getNextStartedService pops one intent from the application's queue, here the service the
        // splash started during setup.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BackgroundService.class.getName(), service.getComponent().getClassName());
        // The paused main looper runs posted work only when the clock advances; moving it exactly
        // 2000 ms releases the splash's two-second delayed step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(SliderScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // isFinishing() shows the splash also finished itself after starting the slider.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithTokenOpensMainForwardingUrlParam() {
        // Signing in before the build means the splash takes the token path, not the
        // reset-and-slider path of the previous test.
        server.signIn("9876543210");
        Intent deepLink = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("url_param", "sp_name=my_products;");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, deepLink).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The url_param extra must reach MainActivity unchanged, so a deep link survives the
        // splash.
        assertEquals("sp_name=my_products;", next.getStringExtra("url_param"));
    }

    @Test
    public void sliderNextPreviousSkipThenLoginReachSignIn() {
        SliderScreen slider = Robolectric.buildActivity(SliderScreen.class).setup().get();
        ViewPager pager = slider.findViewById(R.id.sliderScreen);
        View next = slider.findViewById(R.id.right_Slide);
        View skip = slider.findViewById(R.id.click__sliderBtn);
        View login = slider.findViewById(R.id.framlogin);

        // Pages count from 0: two taps on next go 0 to 1 to 2, previous goes back to 1, and two
        // skips from 1 end on the last page, 3, whether skip moves one page or jumps straight to
        // the end.
        next.performClick();
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        slider.findViewById(R.id.left_Slide).performClick();
        assertEquals(1, pager.getCurrentItem());
        skip.performClick();
        skip.performClick();
        assertEquals(3, pager.getCurrentItem());
        // On the last page the login button appears and next becomes INVISIBLE, not GONE, so it
        // keeps its layout space.
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(View.INVISIBLE, next.getVisibility());

        login.performClick();
        assertEquals(LoginMobileNumberActivity.class.getName(),
                shadowOf(slider).getNextStartedActivity().getComponent().getClassName());
        // Login both starts the sign-in screen and finishes the slider.
        assertTrue(slider.isFinishing());
    }

    @Test
    public void backgroundServiceSetsLauncherShortcutsByToken() {
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);

        // Each run builds a fresh service, so the shortcuts come only from the sign-in state at
        // that moment; startCommand(0, 1) passes flags 0 and start id 1.
        Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1);
        // byId keys the shortcuts in a TreeMap, so keySet().toString() lists the IDs in sorted
        // order and is stable, e.g. "[add, request]".
        Map<String, ShortcutInfo> signedOut = byId(shortcuts.getDynamicShortcuts());
        assertEquals("[Login]", signedOut.keySet().toString());
        assertEquals(LoginMobileNumberActivity.class.getName(), signedOut.get("Login").getIntent().getComponent().getClassName());

        server.signIn("9876543210");
        Robolectric.buildService(BackgroundService.class).create().startCommand(0, 2);
        Map<String, ShortcutInfo> signedIn = byId(shortcuts.getDynamicShortcuts());
        // Login is gone after the second run, so the signed-in run replaces the dynamic set rather
        // than adding to it.
        assertEquals("[add, request]", signedIn.keySet().toString());
        Intent add = signedIn.get("add").getIntent();
        assertEquals(SelectBrandsActivity.class.getName(), add.getComponent().getClassName());
        // The add shortcut's url extra is the brand step's spec, the same form the wizard steps
        // receive.
        assertTrue(add.getStringExtra("url").startsWith("sp_name=select_brand_page;"));
        assertEquals(RequestResistration.class.getName(), signedIn.get("request").getIntent().getComponent().getClassName());
    }

    @Test
    public void addProductShortcutListsTheBrandsAndAPickGoesOn() throws Exception {
        server.signIn("9876543210");
        Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1);
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        Intent add = byId(shortcuts.getDynamicShortcuts()).get("add").getIntent();
        SelectBrandsActivity brands = Robolectric.buildActivity(SelectBrandsActivity.class, add).setup().get();

        RecyclerView list = brands.findViewById(R.id.rv_ritht_brands_select);
        // Rows come from an asynchronous server call, so the test polls for up to 15 s until the
        // list has a child.
        assertTrue(ServerRule.idleUntil(() -> list.getChildCount() > 0, 15_000));
        // The first row's first shown view with a click listener is tapped; it may be the row
        // itself or a button inside it.
        Ui.find(list.getChildAt(0), v -> v.hasOnClickListeners() && v.isShown()).performClick();
        // nextStarted returns null on timeout, and calling getStringExtra on null fails the test
        // there.
        assertTrue(Ui.nextStarted(brands, SelectProductActivity.class, 10_000).getStringExtra("url").contains("brand_id="));
    }

    /**
     * A TreeMap sorts by shortcut ID; if two shortcuts share an ID, the later one in the list
     * wins.
     */
    private static Map<String, ShortcutInfo> byId(List<ShortcutInfo> list) {
        Map<String, ShortcutInfo> map = new TreeMap<>();
        for (ShortcutInfo s : list) map.put(s.getId(), s);
        return map;
    }
}
