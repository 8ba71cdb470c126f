package com.almelor.onedios;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;
import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The product-registration / service-request wizard (P5): each step's list from the server, a pick -> next_step. */
@RunWith(RobolectricTestRunner.class)
public class WizardTest {
    private static final String ASHA = "9876543210";

    @Rule
    public final ServerRule server = new ServerRule();

    /** A wizard step as PageNavigator opens it for this dp_name's reply. */
    private static <A extends Activity> A open(Class<A> screen, String url, String title) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("ProductRegistration", "ProductRegistration").putExtra("url", url).putExtra("title", title);
        return Robolectric.buildActivity(screen, in).setup().get();
    }

    /** Idles until the list shows items, then clicks the first clickable view of its first row. */
    private static void pickFirst(Activity a, int listId) throws Exception {
        RecyclerView list = a.findViewById(listId);
        assertTrue(ServerRule.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.getChildCount() > 0, 15_000));
        View item = Ui.find(list.getChildAt(0), v -> v.hasOnClickListeners() && v.isShown());
        assertNotNull(item);
        item.performClick();
    }

    @Test
    public void brandPickOpensProductStep() throws Exception {
        server.signIn(ASHA);
        SelectBrandsActivity brands = open(SelectBrandsActivity.class, "sp_name=select_brand_page;transaction_type=Product;", "Select brand");
        pickFirst(brands, R.id.rv_left_brands_select);
        pickFirst(brands, R.id.rv_ritht_brands_select);

        Intent next = Ui.nextStarted(brands, SelectProductActivity.class, 10_000);
        assertNotNull(next);
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").contains("brand_id="));
    }
}
