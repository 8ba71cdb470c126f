/*
 * Robolectric tests that run the catalogue screens against the fake backend held by ServerRule.
 * Each test signs in and builds an activity with the intent extras a navigator would pass. It then
 * waits for server data to appear, taps views, and checks either the screen or the rows in
 * server.store(). When a tap starts another screen, open or Ui.nextStarted captures the started
 * intent and builds the next activity from it. A filter screen's result is handed back to its list
 * through shadowOf(list).receiveResult. Some tests take a Ui.dispatchers count before opening
 * screens and require it not to have grown once they close.
 */
package com.almelor.onedios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.Search.GlobalSearch_Activity;
import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.almelor.onedios.SelectProductOptionGrid_view.SelectProductOptionGridView;
import com.almelor.onedios.activity.DetailActivity;
import com.almelor.onedios.activity.FilterProductsActivity;
import com.almelor.onedios.Product_OrderNewDetail.OrderNewdetail_Activity;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.brands.activity.BrandActivity;
import com.almelor.onedios.filteroptions.FilterOptions;
import com.almelor.onedios.fragments.FilterProductFragment;
import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;
import com.almelor.onedios.product.ProductsFragment;
import com.almelor.onedios.product.ProductsRowActivity;
import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;
import com.almelor.onedios.requestandProductRegistration.SelectProductOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** Catalogue: search, product lists, filters, product details, add to cart. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * Sign-in identifier passed to signIn and signInFromHome in every test. The store rows checked
     * afterwards are the ones with user_id 1.
     */
    private static final String ASHA = "9876543210";

    /**
     * The JUnit rule gives each test its own fake backend. Its store() holds tables such as cart,
     * brands, products, recent_searches and service_cart, which tests read and change directly.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Waits up to 15 s for from to start screen. If nothing started, it fails with the screen's
     * simple name. Otherwise it builds and sets up that activity from the captured intent, so the
     * extras the tap put on it reach onCreate.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen) throws InterruptedException {
        Intent next = Ui.nextStarted(from, screen, 15_000);
        assertNotNull(screen.getSimpleName() + " started", next);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * A list whose adapter has not been set yet counts as 0, so polling on count can begin before
     * the first response arrives.
     */
    private static int count(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void brandPageBadgeShowsTheCartsItemCount() throws Exception {
        server.signIn(ASHA);
        // The expected badge text is read from the store before the screen opens. It therefore
        // matches whatever the seeded cart holds for user 1 rather than a fixed number.
        String inCart = String.valueOf(server.store().where("cart", "user_id", 1).size());
        BrandActivity brand = Robolectric.buildActivity(BrandActivity.class, new Intent()
                .putExtra("destinationUrl", "sp_name=brand_page;brand_id=1;").putExtra("title", "Brand")).setup().get();
        TextView badge = brand.findViewById(R.id.Card_badge);

        // The badge is filled after a server round trip, so its text is polled. contentEquals
        // compares the CharSequence from getText without calling toString.
        assertTrue(ServerRule.idleUntil(() -> inCart.contentEquals(badge.getText()), 15_000));
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void searchFromHomeShowsRecentSearchesAndFindsProducts() throws Exception {
        server.signInFromHome(ASHA);
        // These are the extras MainActivity gets in the notification path, with url_param and
        // dp_name left empty.
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notificationValue", "Notification_url_param").putExtra("url_param", "").putExtra("dp_name", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, fromSplash).setup().get();
        main.findViewById(R.id.LL_SearchClick).performClick();
        GlobalSearch_Activity search = open(main, GlobalSearch_Activity.class);
        // The recent searches list must hold exactly one entry, shown as "AC". The second list
        // must hold one row per brand in the store.
        assertTrue(ServerRule.idleUntil(() -> count(search, R.id.recentsearcRecyclerView) == 1, 15_000));
        assertTrue(Ui.shows(search, "AC"));
        assertEquals(server.store().list("brands").size(), count(search, R.id.recentsearcVRecyclerview));

        // "Split" names products only (no brand or category), so the grid stays on the products.
        ((EditText) search.findViewById(R.id.ET_Search_for_products)).setText("Split");
        // Done submits the typed term and starts the results screen, which open then follows.
        search.findViewById(R.id.TV_Done).performClick();
        HomePageSearch_Activity results = open(search, HomePageSearch_Activity.class);
        // Two products match "Split". The product name gets its own shorter wait because row text
        // may bind after the adapter count is already reached.
        assertTrue(ServerRule.idleUntil(() -> count(results, R.id.products_Rv_row) == 2, 15_000));
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(results, "Voltas 1.5 Ton Split AC"), 5_000));
        // Submitting a search also records the term in recent_searches for user 1.
        assertTrue(server.store().where("recent_searches", "user_id", 1).stream().anyMatch(r -> "Split".equals(r.get("name"))));
    }

    /** ProductsRowActivity as PageNavigator opens it for dp_name "Products_inrows". */
    private static ProductsRowActivity openProductList(String url) {
        // destinationUrl is a list of key=value pairs, each ended by a semicolon. Its sp_name and
        // category_id choose which products the screen asks for.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ProductsRowActivity.class)
                .putExtra("Key", "MODEL1").putExtra("destinationUrl", url);
        return Robolectric.buildActivity(ProductsRowActivity.class, in).setup().get();
    }

    @Test
    public void productListShowsTheCategoryAndNarrowsItByBrandFilter() throws Exception {
        server.signInFromHome(ASHA);
        // Category 4 holds three products, so before any filter the header reads "Products (3/3)"
        // and the list binds three rows.
        ProductsRowActivity list = openProductList("sp_name=product_list;category_id=4;");
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(list, "Products (3/3)"), 15_000));
        assertEquals(3, count(list, R.id.products_Rv_row));
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(list, "LG 7 kg Front Load Washing Machine"), 5_000));

        list.findViewById(R.id.id_filter).performClick();
        // The filter button hands the list's own destinationUrl to FilterOptions as url, so the
        // filter screen works on the same category.
        Intent toFilters = Ui.nextStarted(list, FilterOptions.class, 5_000);
        assertEquals("sp_name=product_list;category_id=4;", toFilters.getStringExtra("url"));
        FilterOptions filters = Robolectric.buildActivity(FilterOptions.class, toFilters).setup().get();
        // Brands: every brand is listed, only those with washing machines can be ticked.
        View[] lg = new View[1];
        assertTrue(ServerRule.idleUntil(() -> (lg[0] = Ui.find(filters.findViewById(R.id.filteroption_listRvCheckBox),
                v -> v instanceof CheckBox && "LG".contentEquals(((CheckBox) v).getText()))) != null, 15_000));
        assertTrue(lg[0].isEnabled());
        assertFalse(Ui.find(filters.findViewById(R.id.filteroption_listRvCheckBox),
                v -> v instanceof CheckBox && "Voltas".contentEquals(((CheckBox) v).getText())).isEnabled());
        // Only LG is ticked before apply.
        lg[0].performClick();
        filters.findViewById(R.id.filteroption_applyTv).performClick();
        // Apply ends the filter screen with a result instead of starting the list again.
        assertTrue(filters.isFinishing());

        // The two activities were built separately, so the filter's result intent is passed to the
        // list by hand, paired with the original request intent.
        shadowOf(list).receiveResult(toFilters, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
        // Ticking LG keeps the two LG products of category 4, so the header becomes "Products
        // (2/2)".
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(list, "Products (2/2)"), 15_000));
        assertTrue(Ui.shows(list, "LG 7 kg Front Load Washing Machine"));
    }

    /** Opens the filters from the list's filter button, ticks one brand, applies and hands the result back. */
    private static void filterByBrand(Activity list, String expectedUrl, String brand) throws InterruptedException {
        // These are the same steps as the inline flow in
        // productListShowsTheCategoryAndNarrowsItByBrandFilter, minus the enabled checks.
        // expectedUrl checks that the list forwards its own destinationUrl.
        list.findViewById(R.id.id_filter).performClick();
        Intent toFilters = Ui.nextStarted(list, FilterOptions.class, 5_000);
        assertEquals(expectedUrl, toFilters.getStringExtra("url"));
        FilterOptions filters = Robolectric.buildActivity(FilterOptions.class, toFilters).setup().get();
        View[] box = new View[1];
        // The poll also waits for the brand's checkbox to be bound. A brand missing from the list
        // fails after 15 s.
        assertTrue(ServerRule.idleUntil(() -> (box[0] = Ui.find(filters.findViewById(R.id.filteroption_listRvCheckBox),
                v -> v instanceof CheckBox && brand.contentEquals(((CheckBox) v).getText()))) != null, 15_000));
        box[0].performClick();
        filters.findViewById(R.id.filteroption_applyTv).performClick();
        // The result is passed back the same way as in the inline filter test, because the two
        // activities are built separately.
        shadowOf(list).receiveResult(toFilters, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
    }

    @Test
    public void gridTapGoesThroughNextStepToTheProductPageAndItsDetails() throws Exception {
        server.signInFromHome(ASHA);
        // Product 3 gets one terms category holding one post, which gives the details screen a
        // term text to show. The row is changed before the grid loads, so the grid's request sees
        // it.
        server.store().find("products", "id", 3).put("post_categories", Arrays.asList(Map.of("name", "Daikin TnC",
                "posts", Arrays.asList(Map.of("name", "Why Daikin", "content", "Free installation within 48 hours")))));
        // As PageNavigator opens dp_name "Product".
        ProductsFragment grid = Robolectric.buildActivity(ProductsFragment.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductsFragment.class).putExtra("Key", "MODEL1").putExtra("destinationUrl", "sp_name=product_list;category_id=3;")).setup().get();
        // The row view exists only once the list response is bound. The first matching row is the
        // one tapped, and its page must show the refrigerator whose details include the post added
        // above.
        assertTrue(ServerRule.idleUntil(() -> grid.findViewById(R.id.linear_prdRowLL) != null, 15_000));
        grid.findViewById(R.id.linear_prdRowLL).performClick();
        ProductDetailsPageActivity page = open(grid, ProductDetailsPageActivity.class);
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(page, "LG 260 L Frost Free Refrigerator"), 15_000));

        // belo opens DetailActivity for the product shown on this page.
        page.findViewById(R.id.belo).performClick();
        DetailActivity details = open(page, DetailActivity.class);
        TextView name = details.findViewById(R.id.detailsProductName);
        assertTrue(ServerRule.idleUntil(() -> "LG 260 L Frost Free Refrigerator".contentEquals(name.getText()), 15_000));
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(details, "Free installation within 48 hours"), 15_000));
        details.findViewById(R.id.detailsContent).performClick(); // a tap on a term row leaves the screen as it is
        // The check runs right after the tap with no wait, so any change the tap made would show
        // up here.
        assertTrue(Ui.shows(details, "Free installation within 48 hours"));
    }

    /** ZalbeRenProductsRowActivity as PageNavigator opens it for dp_name "select_issue_page_new_search". */
    private static ZalbeRenProductsRowActivity openDestinationList(String url) {
        return Robolectric.buildActivity(ZalbeRenProductsRowActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZalbeRenProductsRowActivity.class).putExtra("destinationUrl", url).putExtra("title", "Select")).setup().get();
    }

    @Test
    public void destinationListAddsARowToTheServiceCartAndTakesItOut() throws Exception {
        server.signInFromHome(ASHA);
        ZalbeRenProductsRowActivity list = openDestinationList("sp_name=select_issue_page_new_search;category_id=5;");
        // Category 5 holds one product, the Samsung TV. Both its name and the "Products (1/1)"
        // header must be shown before the test goes on.
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(list, "Samsung 43 inch Crystal 4K TV") && Ui.shows(list, "Products (1/1)"), 15_000));

        // On this list, Add writes to service_cart rather than cart. Once the server answers, the
        // quantity view reads 1 and the plus/minus group is shown.
        list.findViewById(R.id.Addbutton).performClick();
        TextView count = list.findViewById(R.id.iteam_amount);
        assertTrue(ServerRule.idleUntil(() -> "1".contentEquals(count.getText())
                && list.findViewById(R.id.LL_plusandmis).getVisibility() == View.VISIBLE, 15_000));
        // Here product_id is held as a string, so it is compared with "5" and not with the number
        // 5.
        assertEquals("5", server.store().where("service_cart", "user_id", 1).get(0).get("product_id"));

        // Removing at quantity 1 deletes the service_cart row instead of leaving a zero count.
        list.findViewById(R.id.remove_item).performClick();
        assertTrue(ServerRule.idleUntil(() -> server.store().where("service_cart", "user_id", 1).isEmpty(), 15_000));
    }

    @Test
    public void destinationListNarrowsByBrandFilter() throws Exception {
        server.signInFromHome(ASHA);
        ZalbeRenProductsRowActivity list = openDestinationList("sp_name=select_issue_page_new_search;category_id=4;");
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(list, "Products (3/3)"), 15_000));
        // The forwarded url is the destination list's own, with its sp_name kept, not the
        // product_list one.
        filterByBrand(list, "sp_name=select_issue_page_new_search;category_id=4;", "LG");
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(list, "Products (2/2)"), 15_000));
        assertTrue(Ui.shows(list, "LG 7 kg Front Load Washing Machine"));
    }

    @Test
    public void destinationListSearchShowsOnlyTheTypedTerm() throws Exception {
        server.signInFromHome(ASHA);
        ZalbeRenProductsRowActivity list = openDestinationList("sp_name=select_issue_page_new_search;category_id=4;");
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(list, "Products (3/3)"), 15_000));
        // Typing alone does not narrow the list. question_mark submits the term, after which the
        // one Whirlpool product of category 4 is left.
        Ui.type(list, R.id.search_pathlabsproducts, "Whirlpool");
        list.findViewById(R.id.question_mark).performClick();
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(list, "Products (1/1)"), 15_000));
    }

    /**
     * Opens an options screen as PageNavigator does for dp_name "product_option_page" (or "_grid"), waits for the
     * variants of product 1 to be drawn and picks the second: next_step opens that variant's page.
     */
    private <T extends Activity> void optionsAreDrawnAndAPickOpensItsPage(Class<T> screen, int listId, int rowId) throws Exception {
        server.signInFromHome(ASHA);
        // Options screens read their query from the url extra, not from destinationUrl as the list
        // screens do.
        T options = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("url", "sp_name=product_option_page;product_id=1;").putExtra("title", "Options")).setup().get();
        RecyclerView list = options.findViewById(listId);
        // Product 1 has two options, drawn as two child views of the list.
        assertTrue(ServerRule.idleUntil(() -> list.getChildCount() == 2, 15_000));
        assertTrue(Ui.shows(options, "Voltas 1 Ton Split AC"));
        // The list's tap guard wants 1.5 s since boot, as any device has been up longer.
        ServerRule.idleUntil(() -> SystemClock.elapsedRealtime() >= 1500, 60_000);
        // The second child is picked. rowId finds the clickable row view inside that child.
        Ui.find(list.getChildAt(1), v -> v.getId() == rowId).performClick();
        Intent toPage = Ui.nextStarted(options, ProductDetailsPageActivity.class, 15_000);
        // Picking the second option of product 1 leads to the detail page of product 2.
        assertEquals("sp_name=product_detail_page;product_id=2;", toPage.getStringExtra("destinationUrl"));
    }

    @Test
    public void productOptionsAreDrawnAndAPickOpensItsPage() throws Exception {
        // Runs the shared options flow against the list layout.
        optionsAreDrawnAndAPickOpensItsPage(SelectProductOption.class, R.id.rv_select_prd_option, R.id.select_prd_optionLL);
    }

    @Test
    public void productOptionGridIsDrawnAndAPickOpensItsPage() throws Exception {
        // Runs the shared options flow against the grid layout, with its own list and row ids.
        optionsAreDrawnAndAPickOpensItsPage(SelectProductOptionGridView.class, R.id.rv_select_prd_option_grid_view, R.id.select_prd_optionLL_grid_view);
    }

    @Test
    public void productTapOpensItsPageWhichAddsItToTheCart() throws Exception {
        server.signInFromHome(ASHA);
        // The cart size is taken first, so the later check holds whatever the seeded cart already
        // contains.
        int before = server.store().where("cart", "user_id", 1).size();
        // The host's media player can play the tap sound the page loads (R.raw.click_sound).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Category 3's first row is the refrigerator, the same product the grid test opens.
        ProductsRowActivity list = openProductList("sp_name=product_list;category_id=3;");
        assertTrue(ServerRule.idleUntil(() -> list.findViewById(R.id.linear_prdRowLL) != null, 15_000));
        list.findViewById(R.id.linear_prdRowLL).performClick();
        // next_step(sp_name=product_detail_page) answers dp_name "Product Detail".
        ProductDetailsPageActivity page = open(list, ProductDetailsPageActivity.class);
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(page, "LG 260 L Frost Free Refrigerator"), 15_000));

        page.findViewById(R.id.addToCart).performClick();
        // Adding from the detail page must raise user 1's cart rows by exactly one.
        assertTrue(ServerRule.idleUntil(() -> server.store().where("cart", "user_id", 1).size() == before + 1, 15_000));
        // product_id goes through String.valueOf, so the match holds whether the stored value is a
        // number or a string.
        assertTrue(server.store().where("cart", "user_id", 1).stream().anyMatch(c -> "3".equals(String.valueOf(c.get("product_id")))));
    }

    /** The results page for a term, as GlobalSearch_Activity's next_step reply opens dp_name "search_result_page". */
    private static HomePageSearch_Activity searchResults(String term) {
        // The term is written into destinationUrl as search=term. The screen also copies it into
        // its search box, which the empty-state test checks.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), HomePageSearch_Activity.class)
                .putExtra("destinationUrl", "sp_name=search_result_page;search=" + term + ";").putExtra("title", "Search results");
        return Robolectric.buildActivity(HomePageSearch_Activity.class, in).setup().get();
    }

    @Test
    public void searchThatMatchesNothingShowsTheEmptyState() throws Exception {
        server.signInFromHome(ASHA);
        HomePageSearch_Activity results = searchResults("zzz");
        // When nothing matches, the product list is hidden and the sad-state view is shown
        // instead. The typed term stays in the box.
        assertTrue(ServerRule.idleUntil(() -> results.findViewById(R.id.products_Rv_row).getVisibility() == View.GONE, 15_000));
        assertEquals(View.VISIBLE, results.findViewById(R.id.sad_products_row).getVisibility());
        assertEquals("zzz", ((EditText) results.findViewById(R.id.ET_Search_for_products)).getText().toString());
    }

    @Test
    public void searchResultAddVariantAndCloseTapsShareOneRequestQueue() throws Exception {
        server.signInFromHome(ASHA);
        HomePageSearch_Activity results = searchResults("Split");
        assertTrue(ServerRule.idleUntil(() -> count(results, R.id.products_Rv_row) == 2, 15_000));
        int inCart = server.store().where("cart", "user_id", 1).size();
        // The count is taken before any tap. After add, variant and close it must not be higher,
        // so the three taps leave nothing extra behind.
        long open = Ui.dispatchers();
        // isShown picks an Add button that is actually on screen and skips the same id in hidden
        // parts of a row.
        Ui.find(results.findViewById(R.id.products_Rv_row), v -> v.getId() == R.id.Addbutton && v.isShown()).performClick();
        assertTrue(ServerRule.idleUntil(() -> server.store().where("cart", "user_id", 1).size() == inCart + 1, 15_000));
        ServerRule.pause(1600);
        Ui.find(results.findViewById(R.id.products_Rv_row), v -> v.getId() == R.id.Itemvariant && v.isShown()).performClick();
        // The variant tap reveals frameRow, a public field of the results screen, and the close
        // button hides it again.
        assertTrue(ServerRule.idleUntil(() -> results.frameRow.getVisibility() == View.VISIBLE, 15_000));
        ServerRule.pause(1600);
        results.findViewById(R.id.IV_close).performClick();
        assertTrue(ServerRule.idleUntil(() -> results.frameRow.getVisibility() == View.GONE, 15_000));
        assertTrue(Ui.dispatchers() <= open);
    }

    @Test
    public void productGridKeepsOneRequestQueueOverResumesAndStopsItWhenClosed() throws Exception {
        server.signInFromHome(ASHA);
        long before = Ui.dispatchers();
        // The controller is kept instead of the activity so the test can drive the lifecycle after
        // setup.
        ActivityController<ProductsFragment> grid = Robolectric.buildActivity(ProductsFragment.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductsFragment.class).putExtra("Key", "MODEL1").putExtra("destinationUrl", "sp_name=product_list;category_id=3;")).setup();
        assertTrue(ServerRule.idleUntil(() -> grid.get().findViewById(R.id.linear_prdRowLL) != null, 15_000));
        grid.pause().resume().pause().resume(); // the user comes back to the list twice
        // The count is expected back at or below its starting value only after destroy, not after
        // the pauses and resumes.
        grid.pause().stop().destroy();
        assertTrue(ServerRule.idleUntil(() -> Ui.dispatchers() <= before, 5_000));
    }

    @Test
    public void warrantyRowAndDestinationListsStopTheirRequestQueueWhenClosed() throws Exception {
        server.signInFromHome(ASHA);
        long before = Ui.dispatchers();
        // This screen is opened with key ExtendWarrantyMyPD and an order number instead of a
        // destinationUrl. It counts as loaded once its public products list is non-empty.
        ActivityController<ProductsFragment> warranties = Robolectric.buildActivity(ProductsFragment.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductsFragment.class).putExtra("Key", "ExtendWarrantyMyPD").putExtra("order_no", "ORD1001")).setup();
        ActivityController<ProductsRowActivity> row = Robolectric.buildActivity(ProductsRowActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductsRowActivity.class).putExtra("Key", "MODEL1").putExtra("destinationUrl", "sp_name=product_list;category_id=4;")).setup();
        ActivityController<ZalbeRenProductsRowActivity> destinations = Robolectric.buildActivity(ZalbeRenProductsRowActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZalbeRenProductsRowActivity.class).putExtra("destinationUrl", "sp_name=select_issue_page_new_search;category_id=4;").putExtra("title", "Select")).setup();
        // All three screens must have loaded before any is closed, so each one has made its
        // requests.
        assertTrue(ServerRule.idleUntil(() -> !warranties.get().products.isEmpty() && Ui.shows(row.get(), "Products (3/3)")
                && Ui.shows(destinations.get(), "Products (3/3)"), 15_000));
        warranties.pause().stop().destroy();
        row.pause().stop().destroy();
        destinations.pause().stop().destroy();
        // Once all three are destroyed, the count must fall back to its value from before they
        // opened.
        assertTrue(ServerRule.idleUntil(() -> Ui.dispatchers() <= before, 5_000));
    }

    @Test
    public void addOnAListRowPutsOneInTheCart() throws Exception {
        server.signInFromHome(ASHA);
        ProductsRowActivity list = openProductList("sp_name=product_list;category_id=5;");
        // Category 5 has a single product, so the first Add button found belongs to product 5.
        assertTrue(ServerRule.idleUntil(() -> list.findViewById(R.id.Addbutton) != null, 15_000));
        list.findViewById(R.id.Addbutton).performClick();
        // The new cart row must be for product 5 with quantity 1. Both are compared as strings.
        assertTrue(ServerRule.idleUntil(() -> server.store().where("cart", "user_id", 1).stream()
                .anyMatch(c -> "5".equals(String.valueOf(c.get("product_id"))) && "1".equals(String.valueOf(c.get("quantity")))), 15_000));
    }

    @Test
    public void filterScreenShowsTheBrandsWithTheSelectedOneAndReturnsItsWarranties() throws Exception {
        server.signIn(ASHA);
        ArrayList<String> none = new ArrayList<>();
        // Only the brand list carries a selection, Voltas. The other four lists are passed but
        // empty.
        Intent selected = new Intent(RuntimeEnvironment.getApplication(), FilterProductsActivity.class)
                .putStringArrayListExtra("filtered_listOfBrands", new ArrayList<>(Arrays.asList("Voltas")))
                .putStringArrayListExtra("filtered_listOfCategory", none).putStringArrayListExtra("filtered_listOfWarranty", none)
                .putStringArrayListExtra("filtered_listOffered", none).putStringArrayListExtra("filtered_listOfProduct", none);
        FilterProductsActivity filter = Robolectric.buildActivity(FilterProductsActivity.class, selected).setup().get();
        assertEquals("1", ((TextView) filter.findViewById(R.id.filterScreenQtyTv)).getText().toString()); // groups with a selection
        RecyclerView groups = filter.findViewById(R.id.listRv);
        // The wait is for five groups and at least one drawn row, so getChildAt(0) below is not
        // null.
        assertTrue(ServerRule.idleUntil(() -> groups.getAdapter().getItemCount() == 5 && groups.getChildCount() > 0, 5_000));

        groups.getChildAt(0).findViewById(R.id.filterTvClick).performClick(); // Brands
        RecyclerView brands = filter.findViewById(R.id.listRvCheckBox);
        // The brand list has one row per stored brand, so Voltas appears whatever else is seeded.
        assertTrue(ServerRule.idleUntil(() -> brands.getAdapter() != null && brands.getAdapter().getItemCount() == server.store().list("brands").size()
                && brands.getChildCount() > 0, 15_000));
        // The checkbox is matched by the brand name text next to it in the same row.
        CheckBox voltas = (CheckBox) Ui.find(brands, v -> v instanceof CheckBox && ((View) v.getParent()).findViewById(R.id.brandnameFilterProduct) != null
                && "Voltas".contentEquals(((TextView) ((View) v.getParent()).findViewById(R.id.brandnameFilterProduct)).getText()));
        // Voltas starts ticked because it arrived in filtered_listOfBrands.
        assertTrue(voltas.isChecked());
        filter.findViewById(R.id.applyFilterTv).performClick();

        assertTrue(ServerRule.idleUntil(filter::isFinishing, 15_000));
        // The result intent carries the matching products as parcelables under filtered_product.
        ArrayList<Parcelable> warranties = shadowOf(filter).getResultIntent().getParcelableArrayListExtra("filtered_product");
        assertEquals(2, warranties.size()); // the two Voltas extended warranties
    }

    @Test
    public void filterFragmentListsItsGroupsAndAppliesABrandToTheProducts() throws Exception {
        server.signInFromHome(ASHA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notificationValue", "Notification_url_param").putExtra("url_param", "").putExtra("dp_name", "")).setup().get();
        // Every one of the five keys gets an empty list, so no group starts with a selection.
        Bundle none = new Bundle();
        for (String list : new String[]{"filtered_listOfBrands", "filtered_listOfCategory", "filtered_listOfWarranty", "filtered_listOffered", "filtered_listOfProduct"})
            none.putStringArrayList(list, new ArrayList<>());
        FilterProductFragment filter = new FilterProductFragment();
        filter.setArguments(none);
        // rootView is set only once the fragment's view exists, hence the wait before using it.
        main.showFragment(filter);
        assertTrue(ServerRule.idleUntil(() -> filter.rootView != null, 5_000));
        RecyclerView groups = filter.rootView.findViewById(R.id.listRv);
        assertTrue(ServerRule.idleUntil(() -> groups.getAdapter().getItemCount() == 5 && groups.getChildCount() > 0, 5_000));
        assertTrue(Ui.find(groups, v -> v instanceof TextView && "Brands".contentEquals(((TextView) v).getText())) != null);
        RecyclerView brands = filter.rootView.findViewById(R.id.listRvCheckBox);
        CheckBox[] voltas = new CheckBox[1];
        // One poll waits for the adapter, the brand count and a bound Voltas checkbox, and keeps
        // that box in the array.
        assertTrue(ServerRule.idleUntil(() -> brands.getAdapter() != null && brands.getAdapter().getItemCount() == server.store().list("brands").size()
                && (voltas[0] = (CheckBox) Ui.find(brands, v -> v instanceof CheckBox && "Voltas".contentEquals(((TextView) ((View) v.getParent())
                .findViewById(R.id.brandnameFilterProduct)).getText()))) != null, 15_000));
        voltas[0].performClick();
        filter.applyFilterButton.performClick();

        // Apply starts ProductsFragment from the host activity. It passes the chosen brands and
        // the products that match them.
        Intent products = Ui.nextStarted(main, ProductsFragment.class, 15_000);
        assertEquals(Arrays.asList("Voltas"), products.getStringArrayListExtra("filtered_listOfBrands"));
        assertEquals(2, products.getParcelableArrayListExtra("filtered_product").size()); // the two Voltas extended warranties
    }

    @Test
    public void orderDetailSectionsAreListed() throws Exception {
        server.signIn(ASHA);
        // This screen is built with no intent extras.
        OrderNewdetail_Activity detail = Robolectric.buildActivity(OrderNewdetail_Activity.class).setup().get();
        RecyclerView sections = detail.findViewById(R.id.products_Rv_row);

        // The list is polled until its adapter is set and holds four sections.
        assertTrue(ServerRule.idleUntil(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() == 4, 15_000));
        assertEquals(View.VISIBLE, sections.getVisibility());
    }
}
