package com.almelor.onedios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cart, checkout, payment and sales orders (P4). */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    private static final String ASHA = "9876543210";

    @Rule
    public final ServerRule server = new ServerRule();

    private static boolean listed(CardViewActivity cart, int n) {
        RecyclerView list = cart.findViewById(R.id.rvViewCart);
        return list.getAdapter() != null && list.getAdapter().getItemCount() == n;
    }

    /** The cart as MainActivity's cart icon (Card_notificationBell) opens it: no extras. */
    private static CardViewActivity openCart() {
        return Robolectric.buildActivity(CardViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardViewActivity.class)).setup().get();
    }

    @Test
    public void cartShowsTheServersItems() throws Exception {
        server.signIn(ASHA);
        CardViewActivity cart = openCart();

        assertTrue(ServerRule.idleUntil(() -> listed(cart, 2), 15_000));
        assertEquals("Cart (2)", ((TextView) cart.findViewById(R.id.TV_Cart)).getText().toString());
        assertTrue(Ui.shows(cart, "Voltas 1 Ton Split AC"));
    }

    //@Test
    public void cartIconOpensTheCartWithTheServersItems() throws Exception {
        server.signIn(ASHA);
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notificationValue", "Notification_url_param").putExtra("url_param", "").putExtra("dp_name", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, fromSplash).setup().get();
        main.findViewById(R.id.Card_notificationBell).performClick();
        Intent toCart = Ui.nextStarted(main, CardViewActivity.class, 10_000);
        assertNotNull(toCart);
        CardViewActivity cart = Robolectric.buildActivity(CardViewActivity.class, toCart).setup().get();

        assertTrue(ServerRule.idleUntil(() -> listed(cart, 2), 15_000));
        assertEquals("Cart (2)", ((TextView) cart.findViewById(R.id.TV_Cart)).getText().toString());
        assertTrue(Ui.shows(cart, "Voltas 1 Ton Split AC"));
    }
}
