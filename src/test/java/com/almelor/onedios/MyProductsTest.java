package com.almelor.onedios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

import app.selsatec.DigitalProductOrdersFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My products (P7): the products tab, a product's details, its documents and warranty. */
@RunWith(RobolectricTestRunner.class)
public class MyProductsTest {
    private static final String ASHA = "9876543210";

    @Rule
    public final ServerRule server = new ServerRule();

    /** The products tab of MainActivity, as the bottom navigation shows it, once its list is filled. */
    private static RecyclerView productsTab(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.navigation_product).performClick();
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(ServerRule.idleUntil(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.containFrameLayout);
            if (!(shown instanceof DigitalProductOrdersFragment) || shown.getView() == null) return false;
            list[0] = shown.getView().findViewById(R.id.products_Rv_row);
            return list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        }, 15_000));
        return list[0];
    }

    private static MainActivity openMain() {
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notificationValue", "Notification_url_param").putExtra("url_param", "").putExtra("dp_name", "");
        return Robolectric.buildActivity(MainActivity.class, fromSplash).setup().get();
    }

    /** The details screen of the product in the tab's first row, opened as the row's next_step names it. */
    private MyProductDetails_New_Activity openFirstProduct() throws InterruptedException {
        MainActivity main = openMain();
        RecyclerView list = productsTab(main);
        list.scrollToPosition(0);
        View row = list.getLayoutManager().findViewByPosition(0);
        Ui.find(row, View::hasOnClickListeners).performClick();
        Intent next = Ui.nextStarted(main, MyProductDetails_New_Activity.class, 10_000);
        assertNotNull(next);
        return Robolectric.buildActivity(MyProductDetails_New_Activity.class, next).setup().get();
    }

    @Test
    public void productsTabListsTheUsersProductsAndOpensOne() throws Exception {
        server.signIn(ASHA);
        MyProductDetails_New_Activity details = openFirstProduct();
        TextView no = details.findViewById(R.id.productNo);
        assertTrue(ServerRule.idleUntil(() -> "ORD1001".contentEquals(no.getText()), 15_000));
    }

    /** MyProductDetails_New_Activity as PageNavigator opens it for dp_name my_product_detail_page_new. */
    private static MyProductDetails_New_Activity openDetails(String orderNo) throws InterruptedException {
        openMain(); // leaves the colours of viewcart in the prefs, as on the way to any product
        assertTrue(ServerRule.idleUntil(() -> !ServerRule.prefs().getString("button_color", "").isEmpty(), 15_000));
        Intent nav = new Intent(RuntimeEnvironment.getApplication(), MyProductDetails_New_Activity.class)
                .putExtra("title", "Product details").putExtra("url", "sp_name=my_product_detail_page;order_no=" + orderNo + ";");
        return Robolectric.buildActivity(MyProductDetails_New_Activity.class, nav).setup().get();
    }

    @Test
    public void detailsShowTheProductsOrder() throws Exception {
        server.signIn(ASHA);
        MyProductDetails_New_Activity details = openDetails("ORD1001");
        TextView no = details.findViewById(R.id.productNo);
        assertTrue(ServerRule.idleUntil(() -> "ORD1001".contentEquals(no.getText()), 15_000));
    }
}
