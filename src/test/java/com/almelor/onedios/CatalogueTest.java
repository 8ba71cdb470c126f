package com.almelor.onedios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.Search.GlobalSearch_Activity;
import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.almelor.onedios.activity.FilterProductsActivity;
import com.almelor.onedios.Product_OrderNewDetail.OrderNewdetail_Activity;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.filteroptions.FilterOptions;
import com.almelor.onedios.product.ProductsRowActivity;
import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;

/** Catalogue (P3): search, product lists, filters, product details, add to cart. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    private static final String ASHA = "9876543210";

    @Rule
    public final ServerRule server = new ServerRule();

    /** Signs in and keeps the theme colours as MainActivity stores them from its viewcart reply. */
    private void signInFromHome() {
        server.signIn(ASHA);
        java.util.Map<String, Object> theme = server.store().map("settings");
        ServerRule.prefs().edit().putString("headerBg", "#" + theme.get("header_color"))
                .putString("headertv", "#" + theme.get("header_text_color"))
                .putString("button_color", "#" + theme.get("button_color")).commit();
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) throws InterruptedException {
        Intent next = Ui.nextStarted(from, screen, 15_000);
        assertNotNull(screen.getSimpleName() + " started", next);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static int count(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void searchFromHomeShowsRecentSearchesAndFindsProducts() throws Exception {
        signInFromHome();
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notificationValue", "Notification_url_param").putExtra("url_param", "").putExtra("dp_name", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, fromSplash).setup().get();
        main.findViewById(R.id.LL_SearchClick).performClick();
        GlobalSearch_Activity search = open(main, GlobalSearch_Activity.class);
        assertTrue(ServerRule.idleUntil(() -> count(search, R.id.recentsearcRecyclerView) == 1, 15_000));
        assertTrue(Ui.shows(search, "AC"));
        assertEquals(server.store().list("brands").size(), count(search, R.id.recentsearcVRecyclerview));

        // "Split" names products only (no brand or category), so the grid stays on the products.
        ((EditText) search.findViewById(R.id.ET_Search_for_products)).setText("Split");
        search.findViewById(R.id.TV_Done).performClick();
        HomePageSearch_Activity results = open(search, HomePageSearch_Activity.class);
        assertTrue(ServerRule.idleUntil(() -> count(results, R.id.products_Rv_row) == 2, 15_000));
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(results, "Voltas 1.5 Ton Split AC"), 5_000));
        assertTrue(server.store().where("recent_searches", "user_id", 1).stream().anyMatch(r -> "Split".equals(r.get("name"))));
    }

    /** ProductsRowActivity as PageNavigator opens it for dp_name "Products_inrows". */
    private static ProductsRowActivity openProductList(String url) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ProductsRowActivity.class)
                .putExtra("Key", "MODEL1").putExtra("destinationUrl", url);
        return Robolectric.buildActivity(ProductsRowActivity.class, in).setup().get();
    }

    @Test
    public void productListShowsTheCategoryAndNarrowsItByBrandFilter() throws Exception {
        signInFromHome();
        ProductsRowActivity list = openProductList("sp_name=product_list;category_id=4;");
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(list, "Products (3/3)"), 15_000));
        assertEquals(3, count(list, R.id.products_Rv_row));
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(list, "LG 7 kg Front Load Washing Machine"), 5_000));

        list.findViewById(R.id.id_filter).performClick();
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
        lg[0].performClick();
        filters.findViewById(R.id.filteroption_applyTv).performClick();
        assertTrue(filters.isFinishing());

        shadowOf(list).receiveResult(toFilters, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(list, "Products (2/2)"), 15_000));
        assertTrue(Ui.shows(list, "LG 7 kg Front Load Washing Machine"));
    }

    @Test
    public void productTapOpensItsPageWhichAddsItToTheCart() throws Exception {
        signInFromHome();
        int before = server.store().where("cart", "user_id", 1).size();
        // The host's media player can play the tap sound the page loads (R.raw.click_sound).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ProductsRowActivity list = openProductList("sp_name=product_list;category_id=3;");
        assertTrue(ServerRule.idleUntil(() -> list.findViewById(R.id.linear_prdRowLL) != null, 15_000));
        list.findViewById(R.id.linear_prdRowLL).performClick();
        // next_step(sp_name=product_detail_page) answers dp_name "Product Detail".
        ProductDetailsPageActivity page = open(list, ProductDetailsPageActivity.class);
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(page, "LG 260 L Frost Free Refrigerator"), 15_000));

        page.findViewById(R.id.addToCart).performClick();
        assertTrue(ServerRule.idleUntil(() -> server.store().where("cart", "user_id", 1).size() == before + 1, 15_000));
        assertTrue(server.store().where("cart", "user_id", 1).stream().anyMatch(c -> "3".equals(String.valueOf(c.get("product_id")))));
    }

    @Test
    public void searchThatMatchesNothingShowsTheEmptyState() throws Exception {
        signInFromHome();
        // As GlobalSearch_Activity's next_step reply opens dp_name "search_result_page".
        Intent in = new Intent(RuntimeEnvironment.getApplication(), HomePageSearch_Activity.class)
                .putExtra("destinationUrl", "sp_name=search_result_page;search=zzz;").putExtra("title", "Search results");
        HomePageSearch_Activity results = Robolectric.buildActivity(HomePageSearch_Activity.class, in).setup().get();
        assertTrue(ServerRule.idleUntil(() -> results.findViewById(R.id.products_Rv_row).getVisibility() == View.GONE, 15_000));
        assertEquals(View.VISIBLE, results.findViewById(R.id.sad_products_row).getVisibility());
        assertEquals("zzz", ((EditText) results.findViewById(R.id.ET_Search_for_products)).getText().toString());
    }

    @Test
    public void addOnAListRowPutsOneInTheCart() throws Exception {
        signInFromHome();
        ProductsRowActivity list = openProductList("sp_name=product_list;category_id=5;");
        assertTrue(ServerRule.idleUntil(() -> list.findViewById(R.id.Addbutton) != null, 15_000));
        list.findViewById(R.id.Addbutton).performClick();
        assertTrue(ServerRule.idleUntil(() -> server.store().where("cart", "user_id", 1).stream()
                .anyMatch(c -> "5".equals(String.valueOf(c.get("product_id"))) && "1".equals(String.valueOf(c.get("quantity")))), 15_000));
    }

    @Test
    public void filterScreenShowsTheBrandsWithTheSelectedOneAndReturnsItsWarranties() throws Exception {
        server.signIn(ASHA);
        ArrayList<String> none = new ArrayList<>();
        Intent selected = new Intent(RuntimeEnvironment.getApplication(), FilterProductsActivity.class)
                .putStringArrayListExtra("filtered_listOfBrands", new ArrayList<>(Arrays.asList("Voltas")))
                .putStringArrayListExtra("filtered_listOfCategory", none).putStringArrayListExtra("filtered_listOfWarranty", none)
                .putStringArrayListExtra("filtered_listOffered", none).putStringArrayListExtra("filtered_listOfProduct", none);
        FilterProductsActivity filter = Robolectric.buildActivity(FilterProductsActivity.class, selected).setup().get();
        assertEquals("1", ((TextView) filter.findViewById(R.id.filterScreenQtyTv)).getText().toString()); // groups with a selection
        RecyclerView groups = filter.findViewById(R.id.listRv);
        assertTrue(ServerRule.idleUntil(() -> groups.getAdapter().getItemCount() == 5 && groups.getChildCount() > 0, 5_000));

        groups.getChildAt(0).findViewById(R.id.filterTvClick).performClick(); // Brands
        RecyclerView brands = filter.findViewById(R.id.listRvCheckBox);
        assertTrue(ServerRule.idleUntil(() -> brands.getAdapter() != null && brands.getAdapter().getItemCount() == server.store().list("brands").size()
                && brands.getChildCount() > 0, 15_000));
        CheckBox voltas = (CheckBox) Ui.find(brands, v -> v instanceof CheckBox && ((View) v.getParent()).findViewById(R.id.brandnameFilterProduct) != null
                && "Voltas".contentEquals(((TextView) ((View) v.getParent()).findViewById(R.id.brandnameFilterProduct)).getText()));
        assertTrue(voltas.isChecked());
        filter.findViewById(R.id.applyFilterTv).performClick();

        assertTrue(ServerRule.idleUntil(filter::isFinishing, 15_000));
        ArrayList<Parcelable> warranties = shadowOf(filter).getResultIntent().getParcelableArrayListExtra("filtered_product");
        assertEquals(2, warranties.size()); // the two Voltas extended warranties
    }

    @Test
    public void orderDetailSectionsAreListed() throws Exception {
        server.signIn(ASHA);
        OrderNewdetail_Activity detail = Robolectric.buildActivity(OrderNewdetail_Activity.class).setup().get();
        RecyclerView sections = detail.findViewById(R.id.products_Rv_row);

        assertTrue(ServerRule.idleUntil(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() == 4, 15_000));
        assertEquals(View.VISIBLE, sections.getVisibility());
    }
}
