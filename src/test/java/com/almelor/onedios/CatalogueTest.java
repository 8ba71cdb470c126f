package com.almelor.onedios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.Search.GlobalSearch_Activity;
import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.almelor.onedios.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Catalogue (P3): search, product lists, filters, product details, add to cart. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    private static final String ASHA = "9876543210";

    @Rule
    public final ServerRule server = new ServerRule();

    private static MainActivity openMain() {
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notificationValue", "Notification_url_param").putExtra("url_param", "").putExtra("dp_name", "");
        return Robolectric.buildActivity(MainActivity.class, fromSplash).setup().get();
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
        server.signIn(ASHA);
        // MainActivity's search bar (LL_SearchClick) starts it with no extras.
        GlobalSearch_Activity search = Robolectric.buildActivity(GlobalSearch_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), GlobalSearch_Activity.class)).setup().get();
        assertTrue(ServerRule.idleUntil(() -> count(search, R.id.recentsearcRecyclerView) == 1, 15_000));
        assertTrue(Ui.shows(search, "AC"));
        assertEquals(server.store().list("brands").size(), count(search, R.id.recentsearcVRecyclerview));

        ((EditText) search.findViewById(R.id.ET_Search_for_products)).setText("Voltas");
        search.findViewById(R.id.TV_Done).performClick();
        HomePageSearch_Activity results = open(search, HomePageSearch_Activity.class);
        long voltas = server.store().list("products").stream().filter(p -> String.valueOf(p.get("name")).contains("Voltas")).count();
        assertTrue(ServerRule.idleUntil(() -> count(results, R.id.products_Rv_row) == voltas, 15_000));
        assertTrue(Ui.shows(results, "Voltas 1.5 Ton Split AC"));
    }
}
