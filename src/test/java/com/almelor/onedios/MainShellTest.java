/*
 * Robolectric tests that drive MainActivity against the ServerRule server and its editable store.
 * Most tests sign in, open MainActivity with the extras SplashActivity passes, and then poll
 * ServerRule.idleUntil until the fragment shown in containFrameLayout has a filled list, a dialog
 * appears or a next screen is started. listOf and showsItems always read the fragment in the
 * container at call time, so a check passes only while the expected tab class is on screen. Some
 * tests edit store rows before opening, to shape what the server replies. Others set the
 * ConnectivityManager shadow's active network to null to send the app down its offline path, then
 * restore it before tapping retry.
 */
package com.almelor.onedios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.brands.activity.MyProfileActivity;
import com.almelor.onedios.fragments.MoreBrandsFragment;
import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;
import com.almelor.onedios.userLogin.LoginMobileNumberActivity;

import app.brands.ShopFragment;
import app.home2.ShopHeaderAdapter;
import app.model.Banner;
import app.dashboard.RewardsFragment;
import app.home.ProductOrdersFragment;
import app.home3.HomeFragment;
import app.navigation.PageNavigator;
import app.selsatec.DigitalProductOrdersFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The home shell: MainActivity, its tabs, cart badge, a rack tap, the signed-out reply, logout. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    /**
     * Phone number the tests pass to ServerRule.signIn; the token test skips sign-in and writes
     * prefs by hand instead.
     */
    private static final String ASHA = "9876543210";

    @Rule
    public final ServerRule server = new ServerRule();

    /** MainActivity as SplashActivity opens it for a signed-in user without a deep link. */
    private static MainActivity openMain() {
        // The notificationValue marker with an empty url_param and dp_name is the launch without a
        // deep link, so MainActivity lands on its home tab.
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notificationValue", "Notification_url_param").putExtra("url_param", "").putExtra("dp_name", "");
        // setup() runs create, start and resume, so the returned activity already has its views
        // and its first fragment attached.
        return Robolectric.buildActivity(MainActivity.class, fromSplash).setup().get();
    }

    /** The list with this id in the tab on screen when that tab is a `tab`, else null. */
    private static RecyclerView listOf(MainActivity main, Class<?> tab, int listId) {
        // Read fresh on every call, because a tab click replaces the fragment in this container
        // and a cached reference would point at the old tab.
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.containFrameLayout);
        // The isInstance check returns null instead of the wrong list when another tab is shown,
        // and the view check covers a fragment whose view is not yet created.
        return tab.isInstance(shown) && shown.getView() != null ? shown.getView().findViewById(listId) : null;
    }

    /**
     * True only when the list exists, has an adapter and the adapter reports at least one item;
     * callers poll it until the server's reply has filled the list.
     */
    private static boolean showsItems(MainActivity main, Class<?> tab, int listId) {
        RecyclerView list = listOf(main, tab, listId);
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    @Test
    public void eachTabShowsTheServersItems() throws Exception {
        server.signIn(ASHA);
        MainActivity main = openMain();
        // Home has to fill first, so each tab click below starts from a loaded shell rather than
        // racing the home request.
        assertTrue("Home", ServerRule.idleUntil(() -> showsItems(main, HomeFragment.class, R.id.dashboardMainRecycler), 15_000));

        // Each row holds a bottom navigation button id, the fragment class its click must show,
        // and the list id inside that fragment; for example navigation_cart must show
        // RewardsFragment with a filled dashboardMainRecycler.
        Object[][] tabs = {
                {R.id.navigation_add, ShopFragment.class, R.id.dashboardMainRecycler},
                {R.id.navigation_product, DigitalProductOrdersFragment.class, R.id.products_Rv_row},
                {R.id.navigation_request, ProductOrdersFragment.class, R.id.products_Rv_row},
                {R.id.navigation_cart, RewardsFragment.class, R.id.dashboardMainRecycler}};
        for (Object[] tab : tabs) {
            // The row is an Object[], so the id comes back boxed and is cast to Integer before
            // findViewById unboxes it.
            main.findViewById((Integer) tab[0]).performClick();
            Class<?> fragment = (Class<?>) tab[1];
            // The fragment's simple name labels the assertion, so a failure names the tab that
            // stayed empty.
            assertTrue(fragment.getSimpleName(), ServerRule.idleUntil(() -> showsItems(main, fragment, (Integer) tab[2]), 15_000));
        }
    }

    /** The home page's meta as the server sends it without "backgroundcolor". */
    private void homeMetaWithoutBackgroundColour() {
        // Replaces the Home3 metas with one screen entry whose JSON has HbackgroundColor and
        // FbackgroundColor but no backgroundcolor key; callers run it before opening MainActivity
        // so the first home load reads it.
        server.store().find("resources", "name", "Home3").put("metas", List.of(Map.of("key", "screen",
                "value", "[{\"HbackgroundColor\": \"1565C0\", \"FbackgroundColor\": \"FFFFFF\"}]")));
    }

    @Test
    public void homePageWithoutABackgroundColourStillShowsItsRacks() throws Exception {
        homeMetaWithoutBackgroundColour();
        server.signIn(ASHA);
        MainActivity main = openMain();
        assertTrue(ServerRule.idleUntil(() -> showsItems(main, HomeFragment.class, R.id.dashboardMainRecycler), 15_000));
    }

    @Test
    public void shopHeaderKeepsOneTitleStylePerSection() throws Exception {
        server.signIn(ASHA);
        MainActivity main = openMain();
        main.findViewById(R.id.navigation_add).performClick();
        // The Shop tab is checked through its header list, dashboardHeaderRecycler, not the main
        // list the other tests use.
        assertTrue(ServerRule.idleUntil(() -> showsItems(main, ShopFragment.class, R.id.dashboardHeaderRecycler), 15_000));
        // Reads the adapter's items field directly and requires each section banner to carry
        // exactly one product.
        for (Banner section : ((ShopHeaderAdapter) listOf(main, ShopFragment.class, R.id.dashboardHeaderRecycler).getAdapter()).items) {
            assertEquals(1, section.products.size());
        }
    }

    @Test
    public void secondStartShowsTheCachedRacksAndTheirBanners() throws Exception {
        server.signIn(ASHA);
        MainActivity first = openMain();
        assertTrue(ServerRule.idleUntil(() -> showsItems(first, HomeFragment.class, R.id.dashboardMainRecycler), 15_000));
        // Rack count from the first start, compared after the second start to show the cached
        // racks match the loaded ones.
        int racks = listOf(first, HomeFragment.class, R.id.dashboardMainRecycler).getAdapter().getItemCount();
        first.findViewById(R.id.navigation_add).performClick(); // another tab: the next home start shows the cached racks

        // A second MainActivity in the same test shares the app's prefs and the same store with
        // the first.
        MainActivity second = openMain();
        // Passes only once the racks are filled and a ViewPager with at least one child exists
        // somewhere under the racks list.
        assertTrue(ServerRule.idleUntil(() -> showsItems(second, HomeFragment.class, R.id.dashboardMainRecycler)
                && Ui.find(listOf(second, HomeFragment.class, R.id.dashboardMainRecycler),
                        v -> v instanceof ViewPager && ((ViewPager) v).getChildCount() > 0) != null, 15_000)); // the banners' pages
        assertEquals(racks, listOf(second, HomeFragment.class, R.id.dashboardMainRecycler).getAdapter().getItemCount());
    }

    @Test
    public void offlineStartAsksForTheInternetOnHome() throws Exception {
        server.signIn(ASHA);
        // With the active network null before openMain, the app sees no connection from its first
        // check onward.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = openMain();

        // Even offline the container must hold HomeFragment, checked right after setup with no
        // polling.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.containFrameLayout) instanceof HomeFragment);
        // A retryBtn inside the latest dialog marks it as the connection dialog.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.retryBtn));
    }

    @Test
    public void brandsCategoryTappedOfflineShowsItsBrandsOnRetry() throws Exception {
        server.signIn(ASHA);
        MainActivity main = openMain();
        // Opens the brands page directly, with the arguments a next_step reply for dp_name "All
        // Brands" would carry.
        PageNavigator.navigate("All Brands", "sp_name=all_brands;", main, "All brands", ""); // as a next_step reply naming dp_name "All Brands"
        // Waits for both lists: the right list's adapter items and the left list's laid-out
        // children, because the next step taps the first left child.
        assertTrue(ServerRule.idleUntil(() -> showsItems(main, MoreBrandsFragment.class, R.id.rv_ritht_brands)
                && listOf(main, MoreBrandsFragment.class, R.id.rv_left_brands).getChildCount() > 0, 15_000));
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the same NetworkInfo can be put back before retry.
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        // The tap happens while offline, so the category's load gives way to the retry dialog that
        // is clicked below.
        Ui.find(listOf(main, MoreBrandsFragment.class, R.id.rv_left_brands).getChildAt(0), View::hasOnClickListeners).performClick(); // Air Conditioner

        // Connectivity is restored before the retry click, so the retried request finds a network.
        shadowOf(net).setActiveNetworkInfo(online);
        ShadowDialog.getLatestDialog().findViewById(R.id.retryBtn).performClick();
        // Voltas, LG and Samsung: the brands of the air conditioner segment
        assertTrue(ServerRule.idleUntil(() -> listOf(main, MoreBrandsFragment.class, R.id.rv_ritht_brands).getAdapter().getItemCount() == 3, 15_000));
    }

    @Test
    public void startAfterAProblemsDetailsShowsHomeWithWorkingTabs() throws Exception {
        server.signIn(ASHA);
        // Written before MainActivity is built, so the activity starts with this clickPorition
        // value already saved.
        ServerRule.prefs().edit().putString("clickPorition", "product Details").commit(); // as a problem's "view details" leaves it
        MainActivity main = openMain();
        assertTrue("Home", ServerRule.idleUntil(() -> showsItems(main, HomeFragment.class, R.id.dashboardMainRecycler), 15_000));

        main.findViewById(R.id.navigation_add).performClick();
        assertTrue(ServerRule.idleUntil(() -> showsItems(main, ShopFragment.class, R.id.dashboardMainRecycler), 15_000));
    }

    @Test
    public void cartBadgeShowsTheCartsItemCount() throws Exception {
        server.signIn(ASHA);
        // Expected badge text, taken before opening: the number of cart rows the store holds for
        // user_id 1, so three rows must show "3".
        String inCart = String.valueOf(server.store().where("cart", "user_id", 1).size());
        MainActivity main = openMain();
        TextView badge = main.findViewById(R.id.Card_badge);

        // contentEquals compares the CharSequence from getText directly; the check is polled
        // because the count comes from a server reply.
        assertTrue(ServerRule.idleUntil(() -> inCart.contentEquals(badge.getText()), 15_000));
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void addressChosenWhenHomeSendsNoHeaderColourKeepsTheAppRunning() throws Exception {
        server.signIn(ASHA);
        MainActivity main = openMain();
        assertTrue(ServerRule.idleUntil(() -> showsItems(main, HomeFragment.class, R.id.dashboardMainRecycler), 15_000));
        main.findViewById(R.id.locationDeshboard_DBF).performClick(); // the sheet with the saved addresses
        // The address sheet's list lives in the activity's window, so it is found through the
        // activity rather than through a fragment.
        RecyclerView addresses = main.findViewById(R.id.selectAdd_providerSc);
        assertTrue(ServerRule.idleUntil(() -> addresses.getChildCount() > 0, 15_000));
        Map<String, Object> home3 = server.store().find("resources", "name", "Home3");
        // The metas change only after home has loaded, so only the reload started by the address
        // pick sees backgroundcolor without HbackgroundColor.
        home3.put("metas", List.of(Map.of("key", "screen", "value", "[{\"backgroundcolor\": \"F5F5F5\", \"FbackgroundColor\": \"FFFFFF\"}]")));
        // Captured before the tab switch replaces it, so the test can watch this fragment's own
        // progress dialog.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.containFrameLayout);

        addresses.getChildAt(0).findViewById(R.id.selectConsumerAddCard).performClick(); // "Home": the resources again, for its pincode
        // The dialog closing marks the end of the reload started by the address pick.
        assertTrue(ServerRule.idleUntil(() -> !home.progressDialog21.isShowing(), 15_000));
        main.findViewById(R.id.navigation_add).performClick(); // the next tab's view reads the saved status bar colour
        assertTrue(ServerRule.idleUntil(() -> showsItems(main, ShopFragment.class, R.id.dashboardMainRecycler), 15_000));
    }

    @Test
    public void rackTapOpensTheScreenNextStepNames() throws Exception {
        server.signIn(ASHA);
        MainActivity main = openMain();
        // The second Home3 rack ("Quick links"); its first item leads to sp_name=select_brand_page.
        View[] item = new View[1];
        // The one-element item array lets the polling lambda hand the found view back, since a
        // lambda cannot assign a local variable.
        assertTrue(ServerRule.idleUntil(() -> {
            View rack = secondRack(main);
            RecyclerView grid = rack == null ? null : (RecyclerView) Ui.find(rack, v -> v instanceof RecyclerView);
            item[0] = grid == null ? null : Ui.find(grid.getChildAt(0), View::hasOnClickListeners);
            return item[0] != null;
        }, 15_000));

        // Clicked outside the polling loop, so only one tap is made.
        item[0].performClick();

        // Waits up to 10 s for a start of SelectBrandsActivity and returns its intent, which is
        // checked for null next.
        Intent next = Ui.nextStarted(main, SelectBrandsActivity.class, 10_000);
        assertNotNull(next);
        // The title extra carries the label the rack's next step names.
        assertEquals("Select brand", next.getStringExtra("title"));
    }

    /** The second Home rack ("Quick links"), scrolled into view, or null until it is laid out. */
    private static View secondRack(MainActivity main) {
        // Returns null until at least two racks exist, so callers can poll without an index error.
        RecyclerView racks = listOf(main, HomeFragment.class, R.id.dashboardMainRecycler);
        if (racks == null || racks.getAdapter() == null || racks.getAdapter().getItemCount() < 2) return null;
        // scrollToPosition only asks for position 1; findViewByPosition stays null until a layout
        // pass places it, which is why callers poll this method.
        racks.scrollToPosition(1);
        return racks.getLayoutManager().findViewByPosition(1);
    }

    @Test
    public void scrollingDownTheRacksAndBackLeavesTheFirstRackWithoutAHeader() throws Exception {
        server.signIn(ASHA);
        MainActivity main = openMain();
        assertTrue(ServerRule.idleUntil(() -> showsItems(main, HomeFragment.class, R.id.dashboardMainRecycler), 15_000));
        RecyclerView racks = listOf(main, HomeFragment.class, R.id.dashboardMainRecycler);
        // Going down to index 4 and back to 0 recycles holders, so the holder at index 0 may be
        // rebound from a rack that had a title.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            racks.scrollToPosition(i);
            // Each step waits until the holder at that index is attached before scrolling on.
            assertTrue(ServerRule.idleUntil(() -> racks.findViewHolderForAdapterPosition(i) != null, 5_000));
        }
        // "Offers" has no title; its holder, reused from a titled rack, must not keep that rack's label.
        View offers = racks.findViewHolderForAdapterPosition(0).itemView;
        // Zero children in headerLinearLay means no title view was left over from the holder's
        // earlier rack.
        assertEquals(0, ((android.view.ViewGroup) offers.findViewById(R.id.headerLinearLay)).getChildCount());
    }

    @Test
    public void quickLinksStandSideBySide() throws Exception {
        server.signIn(ASHA);
        MainActivity main = openMain();
        RecyclerView[] grid = new RecyclerView[1];
        // Polls until the Quick links grid exists and has at least two laid-out children to
        // compare.
        assertTrue(ServerRule.idleUntil(() -> {
            View rack = secondRack(main);
            grid[0] = rack == null ? null : rack.findViewById(R.id.genre_threeXthree);
            return grid[0] != null && grid[0].getChildCount() > 1;
        }, 15_000));
        // "Quick links" has four columns: its first two items share a row.
        assertEquals(grid[0].getChildAt(0).getTop(), grid[0].getChildAt(1).getTop());
        // Same top and a larger left for the second item means the two items sit in one row, not
        // in a column.
        assertTrue(grid[0].getChildAt(1).getLeft() > grid[0].getChildAt(0).getLeft());
    }

    @Test
    public void newerVersionOnTheStoreListingAsksForTheUpdate() throws Exception {
        // The version is raised on the store row under the app's package id before sign-in, so the
        // first version check reads 1.2.
        server.store().find("store_listings", "id", "com.almelor.onedios").put("version", "1.2");
        server.signIn(ASHA);
        openMain();

        // Polled because the alert appears only after the store listing reply is handled.
        assertTrue(ServerRule.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 15_000));
        // Compared exactly, trailing space included.
        assertEquals("A new version of Examplemart is available. Please update to version 1.2 now. ",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void tokenTheServerRefusesSendsTheUserToSignIn() throws Exception {
        // Prefs written by hand with no signIn, so the server does not accept this token; id,
        // clickPorition and position take the values a signed-in session leaves.
        ServerRule.prefs().edit().putString("access_token", "expired-token").putString("id", "1")
                .putString("clickPorition", "Home").putString("position", "0").commit();
        MainActivity main = openMain();

        // The refusal must lead to LoginMobileNumberActivity, an emptied access_token and a
        // finishing MainActivity.
        assertNotNull(Ui.nextStarted(main, LoginMobileNumberActivity.class, 15_000));
        assertEquals("", ServerRule.prefs().getString("access_token", ""));
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutFromProfileClearsTokenAndReturnsToSignIn() throws Exception {
        server.signIn(ASHA);
        MainActivity main = openMain();
        // Robolectric records the start but does not launch it, so the profile screen is built by
        // hand from the captured intent.
        main.findViewById(R.id.menuBtn).performClick();
        Intent toProfile = Ui.nextStarted(main, MyProfileActivity.class, 10_000);
        assertNotNull(toProfile);
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, toProfile).setup().get();

        // The view with id LL_SearchClick is the one whose tap logs out here, as the checks that
        // follow show.
        profile.findViewById(R.id.LL_SearchClick).performClick();

        // A 1 s wait on the login start, then the token must read "" and the profile screen must
        // be finishing.
        assertNotNull(Ui.nextStarted(profile, LoginMobileNumberActivity.class, 1_000));
        assertEquals("", ServerRule.prefs().getString("access_token", ""));
        assertTrue(profile.isFinishing());
    }
}
