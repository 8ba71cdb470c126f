package com.almelor.onedios;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.activity.ModelNoSelectActivity;
import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

import app.selsatec.DigitalProductOrdersFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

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

    @Test
    public void productsTabListsTheUsersProductsAndOpensOne() throws Exception {
        server.signIn(ASHA);
        MainActivity main = openMain();
        RecyclerView list = productsTab(main);
        Ui.find(list.getChildAt(0), View::hasOnClickListeners).performClick();
        Intent next = Ui.nextStarted(main, MyProductDetails_New_Activity.class, 10_000); // via next_step
        assertNotNull(next);
        MyProductDetails_New_Activity details = Robolectric.buildActivity(MyProductDetails_New_Activity.class, next).setup().get();
        TextView no = details.findViewById(R.id.productNo);
        assertTrue(ServerRule.idleUntil(() -> "ORD1001".contentEquals(no.getText()), 15_000));
    }

    /**
     * ORD1001 (Asha's AC) in this status, opened as PageNavigator opens dp_name my_product_detail_page_new,
     * once its order and documents replies are shown. MainActivity first leaves viewcart's colours in the prefs.
     */
    private MyProductDetails_New_Activity detailsOfOrd1001(String status) throws InterruptedException {
        server.signIn(ASHA);
        server.store().find("orders", "no", "ORD1001").put("status", status);
        openMain();
        assertTrue(ServerRule.idleUntil(() -> !ServerRule.prefs().getString("button_color", "").isEmpty(), 15_000));
        Intent nav = new Intent(RuntimeEnvironment.getApplication(), MyProductDetails_New_Activity.class)
                .putExtra("title", "Product details").putExtra("url", "sp_name=my_product_detail_page;order_no=ORD1001;");
        MyProductDetails_New_Activity details = Robolectric.buildActivity(MyProductDetails_New_Activity.class, nav).setup().get();
        TextView no = details.findViewById(R.id.productNo);
        assertTrue(ServerRule.idleUntil(() -> "ORD1001".contentEquals(no.getText()) && details.invoiceImageUrl != null, 15_000));
        return details;
    }

    @Test
    public void detailsShowTheOrderAndItsDocuments() throws Exception {
        MyProductDetails_New_Activity details = detailsOfOrd1001("Registered");
        Map<String, Object> order = server.store().find("orders", "no", "ORD1001");
        assertEquals(order.get("serial_no"), ((TextView) details.findViewById(R.id.SRNoMyprdDetail_Et)).getText().toString());
        assertEquals(order.get("purchase_date"), ((TextView) details.findViewById(R.id.purchasedateMyprdDetail)).getText().toString());
        assertEquals(((Map<?, ?>) ((List<?>) order.get("documents")).get(0)).get("cover"), details.invoiceImageUrl);
    }

    @Test
    public void pendingProductsSerialNumberIsEditedAndSaved() throws Exception {
        MyProductDetails_New_Activity details = detailsOfOrd1001("Pending");
        assertEquals(View.VISIBLE, details.findViewById(R.id.TV_updateSRNoMyprdDetail).getVisibility());
        Ui.type(details, R.id.SRNoMyprdDetail_Et, "SN-NEW-42");
        details.findViewById(R.id.TV_updateSRNoMyprdDetail).performClick();

        assertTrue(ServerRule.idleUntil(() -> "SN-NEW-42".equals(server.store().find("orders", "no", "ORD1001").get("serial_no")), 15_000));
    }

    @Test
    public void deletedProductLeavesTheStoreAndTheScreen() throws Exception {
        MyProductDetails_New_Activity details = detailsOfOrd1001("Registered");
        details.findViewById(R.id.deleteImgMyprdImage).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(ServerRule.idleUntil(details::isFinishing, 15_000));
        assertNull(server.store().find("orders", "no", "ORD1001"));
    }

    @Test
    public void pendingProductsModelIsPickedAndSaved() throws Exception {
        MyProductDetails_New_Activity details = detailsOfOrd1001("Pending");
        details.findViewById(R.id.LLmodelNo_Myprddetail).performClick();
        Intent toPicker = Ui.nextStarted(details, ModelNoSelectActivity.class, 5_000);
        assertNotNull(toPicker);
        ModelNoSelectActivity picker = Robolectric.buildActivity(ModelNoSelectActivity.class, toPicker).setup().get();
        RecyclerView models = picker.findViewById(R.id.rv_model);
        View[] row = new View[1];
        assertTrue(ServerRule.idleUntil(() -> models.getChildCount() > 0
                && (row[0] = Ui.find(models.getChildAt(0), View::hasOnClickListeners)) != null, 15_000));
        row[0].performClick();

        assertTrue(picker.isFinishing());
        Intent chosen = shadowOf(picker).getResultIntent();
        shadowOf(details).receiveResult(toPicker, Activity.RESULT_OK, chosen);
        String modelId = chosen.getStringExtra("modelId");
        assertTrue(ServerRule.idleUntil(() -> modelId.equals(String.valueOf(server.store().find("orders", "no", "ORD1001").get("product_id"))), 15_000));
    }

    /** The file the image picker hands back: a Uri on a new file with these bytes. */
    static Intent picked(byte[] bytes) throws IOException {
        File file = File.createTempFile("picked", ".png");
        Files.write(file.toPath(), bytes);
        return new Intent().setData(Uri.fromFile(file));
    }

    /** The bytes the stand-in keeps for an uploaded document, fetched as the screen would load them. */
    static byte[] uploaded(String cover) throws IOException {
        try (InputStream in = new URL(cover).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void pendingProductsInvoiceIsUploadedAndShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MyProductDetails_New_Activity details = detailsOfOrd1001("Pending");
        details.findViewById(R.id.invoiceImgDoc2).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Upload Image
        Intent toPicker = shadowOf(details).getNextStartedActivityForResult().intent;
        byte[] invoice = "invoice scan".getBytes();
        shadowOf(details).receiveResult(toPicker, Activity.RESULT_OK, picked(invoice));

        assertTrue(ServerRule.idleUntil(() -> details.invoiceImageUrl.contains("/uploads/"), 15_000));
        assertArrayEquals(invoice, uploaded(details.invoiceImageUrl));
        assertEquals("Invoice", server.store().find("uploads", "order_no", "ORD1001").get("name"));
    }

    @Test
    public void activatingTheWarrantyLocksTheDetails() throws Exception {
        MyProductDetails_New_Activity details = detailsOfOrd1001("Pending");
        details.findViewById(R.id.ActivateWarrantyId).performClick();

        assertTrue(ServerRule.idleUntil(() -> details.findViewById(R.id.TV_updateSRNoMyprdDetail).getVisibility() == View.GONE, 15_000));
        assertEquals("Warranty Activated", server.store().find("orders", "no", "ORD1001").get("status"));
    }

    @Test
    public void outOfWarrantyTabListsTheExpiredProduct() throws Exception {
        server.signIn(ASHA);
        MainActivity main = openMain();
        RecyclerView list = productsTab(main);
        assertTrue(Ui.shows(main, "ORD1001"));
        RecyclerView tabs = ((View) list.getParent()).getRootView().findViewById(R.id.tabRv);
        ServerRule.idleUntil(() -> false, 2_100); // taps within 2 s of the tab's first load are dropped
        View[] outOfWarranty = new View[1];
        tabs.scrollToPosition(1);
        assertTrue(ServerRule.idleUntil(() -> (outOfWarranty[0] = Ui.find(tabs.getLayoutManager().findViewByPosition(1), View::hasOnClickListeners)) != null, 5_000));
        outOfWarranty[0].performClick();

        assertTrue(ServerRule.idleUntil(() -> Ui.shows(main, "ORD1002"), 15_000));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void userWithoutProductsSeesTheEmptyState() throws Exception {
        server.store().list("orders").removeAll(server.store().where("orders", "user_id", 2));
        server.signIn("9123456780");
        MainActivity main = openMain();
        main.findViewById(R.id.navigation_product).performClick();
        assertTrue(ServerRule.idleUntil(() -> {
            TextView count = main.findViewById(R.id.YourProductsQty);
            return count != null && count.getText().toString().endsWith("(0/0)");
        }, 15_000));
        assertEquals(View.VISIBLE, main.findViewById(R.id.sad_products_row).getVisibility());
    }
}
