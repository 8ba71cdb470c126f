/*
 * Robolectric tests for a signed-in user's products: the products tab, a product's detail screen
 * and fragment, document slots that upload a picked image, activation, warranties and the
 * additional-info forms. Each test shapes the ServerRule store first, for example an order's
 * status, extra documents or attributes, or request paths set to fail. It then opens a screen and
 * polls ServerRule.idleUntil until a view or a store row reflects the reply. Uploads share one
 * path: uploadThrough taps a slot and picks the sheet's first item. pickedAndUploaded then writes
 * a temp file, hands it back as the picker's result, waits for an uploads row for the order and
 * reads its cover URL to compare bytes. start builds screens that the app opens only from outside,
 * after signing in. laidOut holds the store's monitor while a screen sets up.
 */
package com.almelor.onedios;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;

import com.almelor.onedios.activity.ActivateProductActivit;
import com.almelor.onedios.activity.ActivateProductUploadDocuments;
import com.almelor.onedios.activity.AdditionalInfoNextActivity;
import com.almelor.onedios.activity.AdditionalInfoPageActivity;
import com.almelor.onedios.activity.DocumentViewActivity;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.activity.ModelNoSelectActivity;
import com.almelor.onedios.activity.ProductInformationsView;
import com.almelor.onedios.activity.Warranties;
import com.almelor.onedios.fragments.MyProductDetailsFragment;
import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;
import com.almelor.onedios.requestandProductRegistration.DocumentsUploadsNewActivity;
import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;

import app.selsatec.DigitalProductOrdersFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** My products: the products tab, a product's details, its documents and warranty. */
@RunWith(RobolectricTestRunner.class)
public class MyProductsTest {
    /**
     * Phone number most tests sign in with; the empty-state test uses another number.
     */
    private static final String ASHA = "9876543210";

    @Rule
    public final ServerRule server = new ServerRule();

    /** The products tab of MainActivity, as the bottom navigation shows it, once its list is filled. */
    private static RecyclerView productsTab(MainActivity main) throws InterruptedException {
        // The click only starts the fragment swap, so the list is found inside the polling loop
        // instead of right after it.
        main.findViewById(R.id.navigation_product).performClick();
        // One-element array so that the lambda can hand the found list back to the method.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(ServerRule.idleUntil(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.containFrameLayout);
            // False while another tab is still in the container or the new fragment has no view
            // yet.
            if (!(shown instanceof DigitalProductOrdersFragment) || shown.getView() == null) return false;
            list[0] = shown.getView().findViewById(R.id.products_Rv_row);
            // list[0] is set on every poll, so the value returned is the one from the poll that
            // saw items.
            return list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        }, 15_000));
        return list[0];
    }

    private static MainActivity openMain() {
        // Same extras as SplashActivity's no-deep-link launch, so MainActivity starts on its home
        // tab.
        Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("notificationValue", "Notification_url_param").putExtra("url_param", "").putExtra("dp_name", "");
        return Robolectric.buildActivity(MainActivity.class, fromSplash).setup().get();
    }

    @Test
    public void productsTabListsTheUsersProductsAndOpensOne() throws Exception {
        server.signIn(ASHA);
        MainActivity main = openMain();
        RecyclerView list = productsTab(main);
        // Taps the first row's clickable view, which is the one that leads through next_step.
        Ui.find(list.getChildAt(0), View::hasOnClickListeners).performClick();
        Intent next = Ui.nextStarted(main, MyProductDetails_New_Activity.class, 10_000); // via next_step
        assertNotNull(next);
        // Built by hand from the captured intent, because Robolectric records the start without
        // launching the screen.
        MyProductDetails_New_Activity details = Robolectric.buildActivity(MyProductDetails_New_Activity.class, next).setup().get();
        TextView no = details.findViewById(R.id.productNo);
        // The product number is filled from a later reply, so it is polled rather than read at
        // once.
        assertTrue(ServerRule.idleUntil(() -> "ORD1001".contentEquals(no.getText()), 15_000));
    }

    /**
     * ORD1001 (Asha's AC) in this status, opened as PageNavigator opens dp_name my_product_detail_page_new,
     * once its order and documents replies are shown. MainActivity first leaves viewcart's colours in the prefs.
     */
    private MyProductDetails_New_Activity detailsOfOrd1001(String status) throws InterruptedException {
        server.signIn(ASHA);
        // The status is set before anything opens, so every reply for ORD1001 carries it.
        server.store().find("orders", "no", "ORD1001").put("status", status);
        openMain();
        // An empty button_color means MainActivity's reply is not yet saved; waiting here means
        // the details screen starts with those prefs in place.
        assertTrue(ServerRule.idleUntil(() -> !ServerRule.prefs().getString("button_color", "").isEmpty(), 15_000));
        // The url extra uses the same sp_name=...;order_no=...; form that a navigation reply
        // carries.
        Intent nav = new Intent(RuntimeEnvironment.getApplication(), MyProductDetails_New_Activity.class)
                .putExtra("title", "Product details").putExtra("url", "sp_name=my_product_detail_page;order_no=ORD1001;");
        MyProductDetails_New_Activity details = Robolectric.buildActivity(MyProductDetails_New_Activity.class, nav).setup().get();
        TextView no = details.findViewById(R.id.productNo);
        // Both checks are needed: the number comes from the order reply and invoiceImageUrl only
        // once the documents reply is handled.
        assertTrue(ServerRule.idleUntil(() -> "ORD1001".contentEquals(no.getText()) && details.invoiceImageUrl != null, 15_000));
        return details;
    }

    @Test
    public void detailsShowTheOrderAndItsDocuments() throws Exception {
        MyProductDetails_New_Activity details = detailsOfOrd1001("Registered");
        Map<String, Object> order = server.store().find("orders", "no", "ORD1001");
        // Each field is compared with the store's own value, so the test holds whatever the seed
        // data says.
        assertEquals(order.get("serial_no"), ((TextView) details.findViewById(R.id.SRNoMyprdDetail_Et)).getText().toString());
        assertEquals(order.get("purchase_date"), ((TextView) details.findViewById(R.id.purchasedateMyprdDetail)).getText().toString());
        // invoiceImageUrl must equal the cover of the order's first stored document.
        assertEquals(((Map<?, ?>) ((List<?>) order.get("documents")).get(0)).get("cover"), details.invoiceImageUrl);
    }

    @Test
    public void pendingProductsSerialNumberIsEditedAndSaved() throws Exception {
        MyProductDetails_New_Activity details = detailsOfOrd1001("Pending");
        // In Pending status the serial number's update button is shown; the locking test checks it
        // turns GONE once the warranty is active.
        assertEquals(View.VISIBLE, details.findViewById(R.id.TV_updateSRNoMyprdDetail).getVisibility());
        Ui.type(details, R.id.SRNoMyprdDetail_Et, "SN-NEW-42");
        details.findViewById(R.id.TV_updateSRNoMyprdDetail).performClick();

        // Polled on the store, so it passes only once the server has applied the new serial
        // number.
        assertTrue(ServerRule.idleUntil(() -> "SN-NEW-42".equals(server.store().find("orders", "no", "ORD1001").get("serial_no")), 15_000));
    }

    @Test
    public void deletedProductLeavesTheStoreAndTheScreen() throws Exception {
        MyProductDetails_New_Activity details = detailsOfOrd1001("Registered");
        details.findViewById(R.id.deleteImgMyprdImage).performClick();
        // The positive button confirms the delete that the first tap only asks about.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(ServerRule.idleUntil(details::isFinishing, 15_000));
        // find returns null once the order row is removed from the store.
        assertNull(server.store().find("orders", "no", "ORD1001"));
    }

    @Test
    public void pendingProductsModelIsPickedAndSaved() throws Exception {
        MyProductDetails_New_Activity details = detailsOfOrd1001("Pending");
        details.findViewById(R.id.LLmodelNo_Myprddetail).performClick();
        // Waits up to 5 s for the model picker to be started from the details screen.
        Intent toPicker = Ui.nextStarted(details, ModelNoSelectActivity.class, 5_000);
        assertNotNull(toPicker);
        ModelNoSelectActivity picker = Robolectric.buildActivity(ModelNoSelectActivity.class, toPicker).setup().get();
        RecyclerView models = picker.findViewById(R.id.rv_model);
        View[] row = new View[1];
        // The assignment inside the condition keeps the clickable part of the first row for the
        // tap after polling.
        assertTrue(ServerRule.idleUntil(() -> models.getChildCount() > 0
                && (row[0] = Ui.find(models.getChildAt(0), View::hasOnClickListeners)) != null, 15_000));
        row[0].performClick();

        // The picker finishes straight after the tap, and its result intent is read from its
        // shadow.
        assertTrue(picker.isFinishing());
        Intent chosen = shadowOf(picker).getResultIntent();
        // Robolectric does not pass results between hand-built activities, so the picker's result
        // is handed to the details screen here.
        shadowOf(details).receiveResult(toPicker, Activity.RESULT_OK, chosen);
        String modelId = chosen.getStringExtra("modelId");
        // The chosen modelId must end up as the order's product_id; String.valueOf makes the
        // comparison work whether the store holds a number or text.
        assertTrue(ServerRule.idleUntil(() -> modelId.equals(String.valueOf(server.store().find("orders", "no", "ORD1001").get("product_id"))), 15_000));
    }

    private static void grantCameraAndStorage() {
        // Granted on the application shadow, so permission checks for camera and storage report
        // granted without a system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Taps the document slot, picks "Upload Image" on the sheet and hands the image picker's result (a new file)
     * back to the screen; returns the cover of the stored upload once the stand-in holds the file's bytes.
     */
    private String uploadThrough(Activity screen, int slot, String orderNo) throws Exception {
        // Tapping the slot opens a sheet dialog whose first item is the upload choice.
        screen.findViewById(slot).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Upload Image
        // The picker request is captured so the result can be matched to the same intent when it
        // is delivered.
        Intent toPicker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // How the result reaches the screen is passed in as a function, so the fragment test can
        // call onActivityResult directly instead.
        return pickedAndUploaded(picked -> shadowOf(screen).receiveResult(toPicker, Activity.RESULT_OK, picked), orderNo);
    }

    /** Hands the picker's result, a new file, to the screen; the cover of the upload the stand-in then holds. */
    private String pickedAndUploaded(Consumer<Intent> deliver, String orderNo) throws Exception {
        // A real temp file, so the upload reads bytes that the test can compare afterwards.
        File file = File.createTempFile("picked", ".png");
        Files.write(file.toPath(), "scanned document".getBytes());
        deliver.accept(new Intent().setData(Uri.fromFile(file)));
        // Waits for an uploads row for the order that already has a cover, since the row may
        // appear before its cover is set.
        assertTrue(ServerRule.idleUntil(() -> server.store().find("uploads", "order_no", orderNo) != null
                && server.store().find("uploads", "order_no", orderNo).get("cover") != null, 15_000));
        String cover = (String) server.store().find("uploads", "order_no", orderNo).get("cover");
        // Downloads the cover URL; equal byte arrays show the server received the file's content
        // unchanged.
        try (InputStream in = new URL(cover).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
        return cover;
    }

    @Test
    public void pendingProductsInvoiceIsUploadedAndShown() throws Exception {
        grantCameraAndStorage();
        MyProductDetails_New_Activity details = detailsOfOrd1001("Pending");
        // The Pending order's invoice slot on the details screen takes the upload.
        String cover = uploadThrough(details, R.id.invoiceImgDoc2, "ORD1001");

        // The screen must switch invoiceImageUrl to the new cover, and the stored upload must be
        // named Invoice.
        assertTrue(ServerRule.idleUntil(() -> cover.equals(details.invoiceImageUrl), 15_000));
        assertEquals("Invoice", server.store().find("uploads", "order_no", "ORD1001").get("name"));
    }

    /** A screen nothing in the app starts, as the host starts it with the extras it reads, signed in as Asha. */
    private <T extends Activity> T start(Class<T> screen, Intent extras) {
        // Signs in first, because these screens read the session as soon as they are created.
        server.signIn(ASHA);
        // setClass points the caller's intent at the screen while keeping the extras already on
        // it.
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void documentViewReplacesAPendingOrdersInvoice() throws Exception {
        grantCameraAndStorage();
        server.store().find("orders", "no", "ORD1001").put("status", "Pending");
        // Built inside laidOut so the document slots are laid out before the order's documents are
        // applied.
        DocumentViewActivity documents = laidOut(() -> start(DocumentViewActivity.class, new Intent().putExtra("order_no", "ORD1001")));
        // Both are set from the order's reply; the upload tests below need them before tapping a
        // slot.
        assertTrue(ServerRule.idleUntil(() -> documents.invoicePath != null && documents.status != null, 15_000));
        // the invoice is shown and no slot's spinner is left turning
        BooleanSupplier invoiceShown = () -> documents.invoiceImage.getVisibility() == View.VISIBLE
                && documents.invoiceProgress.getVisibility() == View.GONE && documents.labelProgress.getVisibility() == View.GONE;
        // The same condition is checked before and after the replacement, so both loads must leave
        // their spinners GONE.
        assertTrue(ServerRule.idleUntil(invoiceShown, 15_000));

        // The invoiceImg_pro_info slot of the document view screen takes the new upload.
        String cover = uploadThrough(documents, R.id.invoiceImg_pro_info, "ORD1001");

        // invoicePath must move to the new cover before visibility is checked again.
        assertTrue(ServerRule.idleUntil(() -> cover.equals(documents.invoicePath), 15_000));
        assertTrue(ServerRule.idleUntil(invoiceShown, 15_000));
    }

    /**
     * Sets a screen up with the stand-in held (each of its answers reads the store), so its document slots are laid
     * out before their documents come back, as a device draws a screen before its replies arrive; Glide sizes a
     * hidden slot from its last layout.
     */
    private <T extends Activity> T laidOut(Supplier<T> setUp) {
        // Replies that lock the same store object wait until setUp returns, so the screen's first
        // layout comes before any reply is applied.
        synchronized (server.store()) {
            return setUp.get();
        }
    }

    /** Adds a stored document of the given type to ORD1001, with the cover of its invoice. */
    @SuppressWarnings("unchecked")
    private void addDocumentToOrd1001(String name, String type) {
        // The order's documents list is changed in place, so later replies for ORD1001 include the
        // new entry.
        List<Object> documents = (List<Object>) server.store().find("orders", "no", "ORD1001").get("documents");
        // The new entry reuses the first document's cover so that an image URL that can load is in
        // place.
        documents.add(Map.of("name", name, "type", type, "cover", ((Map<String, Object>) documents.get(0)).get("cover")));
    }

    @Test
    public void documentViewShowsAnOtherDocumentOnceItsUploadLoads() throws Exception {
        grantCameraAndStorage();
        // Added before the screen opens, so other1Path is filled from the first documents reply.
        addDocumentToOrd1001("Others1", "others1");
        DocumentViewActivity documents = laidOut(() -> start(DocumentViewActivity.class, new Intent().putExtra("order_no", "ORD1001")));
        // other1Path being non-null means the first documents reply has been applied.
        assertTrue(ServerRule.idleUntil(() -> documents.other1Path != null, 15_000));

        // The other_pro_info1 slot takes the upload.
        String cover = uploadThrough(documents, R.id.other_pro_info1, "ORD1001");

        assertTrue(ServerRule.idleUntil(() -> cover.equals(documents.other1Path), 15_000));
        // The image must show and its spinner must be GONE once the new upload has loaded.
        assertTrue(ServerRule.idleUntil(() -> documents.other1Image.getVisibility() == View.VISIBLE
                && documents.other1Progress.getVisibility() == View.GONE, 15_000));
    }

    @Test
    public void documentsUploadScreenStoresThePickedImageAndViewsIt() throws Exception {
        grantCameraAndStorage();
        // No extras, so the screen starts without any order number.
        DocumentsUploadsNewActivity uploads = start(DocumentsUploadsNewActivity.class, new Intent());
        // an empty slot's sheet picks an image; the screen uploads it before the order exists
        String cover = uploadThrough(uploads, R.id.warrantyImgUploadDoc1, "null");
        // warrantyPath must become the cover of the just-stored upload.
        assertTrue(ServerRule.idleUntil(() -> cover.equals(uploads.warrantyPath), 15_000));

        // A second tap on the now-filled slot opens the sheet again, where item 1 is the viewing
        // choice.
        uploads.findViewById(R.id.warrantyImgUploadDoc1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // View Image
        // The started viewer must carry the same cover as its cover extra.
        assertEquals(cover, shadowOf(uploads).getNextStartedActivity().getStringExtra("cover"));
    }

    @Test
    public void documentsUploadScreenShowsAnUploadedOtherImage() throws Exception {
        grantCameraAndStorage();
        DocumentsUploadsNewActivity uploads = start(DocumentsUploadsNewActivity.class, new Intent());
        // As with the warranty slot, the upload row is found under the literal order_no "null".
        String cover = uploadThrough(uploads, R.id.otherUploadImg1, "null");
        assertTrue(ServerRule.idleUntil(() -> cover.equals(uploads.otherPath1), 15_000));

        // progressBar4 is the spinner of this other-image slot and must be GONE while the image
        // shows.
        assertTrue(ServerRule.idleUntil(() -> uploads.otherImage1.getVisibility() == View.VISIBLE
                && uploads.progressBar4.getVisibility() == View.GONE, 15_000));
    }

    @Test
    public void productInformationActivationSavesTheSerialAndGoesOnToTheDocuments() throws Exception {
        // Pending status is set before start so the activation path applies.
        server.store().find("orders", "no", "ORD1001").put("status", "Pending");
        ProductInformationsView info = start(ProductInformationsView.class, new Intent().putExtra("order_no", "ORD1001").putExtra("KEY", "ActivateProduct"));
        TextView serial = info.findViewById(R.id.serialNumbViewDetail);
        // A non-empty serial field means the order has been loaded into the form.
        assertTrue(ServerRule.idleUntil(() -> serial.length() > 0, 15_000));

        // setText directly replaces whatever serial number the order had.
        serial.setText("SN-ACT-7");
        info.findViewById(R.id.updateInfoBtn).performClick();

        Intent next = Ui.nextStarted(info, ActivateProductUploadDocuments.class, 15_000);
        assertEquals("ORD1001", next.getStringExtra("order_no"));
        // By the time the next screen starts, the store must already hold the new serial number.
        assertEquals("SN-ACT-7", server.store().find("orders", "no", "ORD1001").get("serial_no"));
    }

    @Test
    public void productInformationOpenedOfflineLoadsTheOrderOnRetry() throws Exception {
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same NetworkInfo can be restored before retry.
        NetworkInfo online = net.getActiveNetworkInfo();
        // Offline before start, so the screen's first load meets no network.
        shadowOf(net).setActiveNetworkInfo(null);
        ProductInformationsView info = start(ProductInformationsView.class, new Intent().putExtra("order_no", "ORD1001").putExtra("KEY", "ActivateProduct"));

        // Restored before the retry tap, so the retried load can reach the server.
        shadowOf(net).setActiveNetworkInfo(online);
        ShadowDialog.getLatestDialog().findViewById(R.id.retryBtn).performClick();
        TextView serial = info.findViewById(R.id.serialNumbViewDetail);
        // Filled only after the retry, since the first load had no network.
        assertTrue(ServerRule.idleUntil(() -> serial.length() > 0, 15_000));
    }

    @Test
    public void activationDocumentsAreUploadedAndTheWarrantyActivated() throws Exception {
        grantCameraAndStorage();
        server.store().find("orders", "no", "ORD1001").put("status", "Pending");
        ActivateProductUploadDocuments upload = start(ActivateProductUploadDocuments.class, new Intent().putExtra("order_no", "ORD1001"));
        // A non-null invoicePath means the order's documents have loaded.
        assertTrue(ServerRule.idleUntil(() -> upload.invoicePath != null, 15_000));

        String cover = uploadThrough(upload, R.id.invoiceImgDoc2, "ORD1001");
        assertTrue(ServerRule.idleUntil(() -> cover.equals(upload.invoicePath), 15_000));
        // Submit runs only after the new invoice path is in place.
        upload.findViewById(R.id.SubmitDocumentsBtn).performClick();

        // The order's status in the store must turn to Warranty Activated after submit.
        assertTrue(ServerRule.idleUntil(() -> "Warranty Activated".equals(server.store().find("orders", "no", "ORD1001").get("status")), 15_000));
    }

    @Test
    public void activationDocumentsShowAReplacedWarranty() throws Exception {
        grantCameraAndStorage();
        // A stored warranty document gives the warranty slot a path to start with.
        addDocumentToOrd1001("Warranty", "warranties");
        server.store().find("orders", "no", "ORD1001").put("status", "Pending");
        ProductInformationsView info = start(ProductInformationsView.class, new Intent().putExtra("order_no", "ORD1001").putExtra("KEY", "ActivateProduct"));
        assertTrue(ServerRule.idleUntil(() -> ((TextView) info.findViewById(R.id.serialNumbViewDetail)).length() > 0, 15_000));
        info.findViewById(R.id.updateInfoBtn).performClick();
        Intent next = Ui.nextStarted(info, ActivateProductUploadDocuments.class, 15_000);
        // Built from the captured intent inside laidOut, so its slots are laid out before the
        // documents reply.
        ActivateProductUploadDocuments upload = laidOut(() -> Robolectric.buildActivity(ActivateProductUploadDocuments.class, next).setup().get());
        assertTrue(ServerRule.idleUntil(() -> upload.warrantyPath != null, 15_000));

        // The warrantyImgdoc1 slot takes the replacement upload.
        String cover = uploadThrough(upload, R.id.warrantyImgdoc1, "ORD1001");

        assertTrue(ServerRule.idleUntil(() -> cover.equals(upload.warrantyPath), 15_000));
        // The warranty image must show and progressBar1 must be GONE after the replacement loads.
        assertTrue(ServerRule.idleUntil(() -> upload.warrantyImage.getVisibility() == View.VISIBLE
                && upload.progressBar1.getVisibility() == View.GONE, 15_000));
    }

    @Test
    public void aFailedActivationUploadLeavesNoProgressUp() throws Exception {
        grantCameraAndStorage();
        server.store().find("orders", "no", "ORD1001").put("status", "Pending");
        ProductInformationsView info = start(ProductInformationsView.class, new Intent().putExtra("order_no", "ORD1001").putExtra("KEY", "ActivateProduct"));
        assertTrue(ServerRule.idleUntil(() -> ((TextView) info.findViewById(R.id.serialNumbViewDetail)).length() > 0, 15_000));
        info.findViewById(R.id.updateInfoBtn).performClick();
        ActivateProductUploadDocuments upload = Robolectric.buildActivity(ActivateProductUploadDocuments.class,
                Ui.nextStarted(info, ActivateProductUploadDocuments.class, 15_000)).setup().get();
        assertTrue(ServerRule.idleUntil(() -> upload.invoicePath != null, 15_000));
        // Added only after the screen has loaded, so only the later upload request fails.
        server.server().failing.add("/upload_images/"); // the server answers 500
        upload.findViewById(R.id.invoiceImgDoc2).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Upload Image
        // An empty temp file is enough, because the upload is answered with an error.
        Intent picked = new Intent().setData(Uri.fromFile(File.createTempFile("picked", ".png")));
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);

        // idleUntil returns true once its condition holds, so assertFalse requires the shared
        // static progressDialog never to be seen showing during the 5 s.
        assertFalse(ServerRule.idleUntil(() -> BaseActivity.progressDialog != null && BaseActivity.progressDialog.isShowing(), 5_000));
    }

    @Test
    public void activationFormSavesTheOrderAndGoesOnToTheDocuments() throws Exception {
        server.store().find("orders", "no", "ORD1001").put("status", "Pending");
        // brand_id and category_id go in alongside order_no.
        ActivateProductActivit form = start(ActivateProductActivit.class, new Intent().putExtra("order_no", "ORD1001")
                .putExtra("brand_id", "1").putExtra("category_id", "2"));
        TextView purchased = form.findViewById(R.id.dateActivateOwPurchase);
        // The purchase date field filling shows the order's reply was applied.
        assertTrue(ServerRule.idleUntil(() -> "2026-03-15".contentEquals(purchased.getText()), 15_000));

        // Sent as a touch event, not performClick, on the nextDocumentLay layout.
        Ui.touch(form.findViewById(R.id.nextDocumentLay));

        Intent next = Ui.nextStarted(form, ActivateProductUploadDocuments.class, 15_000);
        assertEquals("ORD1001", next.getStringExtra("order_no"));

        // Dispatcher count before the typing; with 10 open, three keystrokes may raise it to 14 at
        // most.
        long open = Ui.dispatchers();
        // Each value replaces the previous text, as three keystrokes would.
        for (String typed : new String[]{"V", "Vo", "Vol"}) Ui.type(form, R.id.modelnoActivePw, typed); // a search a keystroke
        assertTrue(Ui.dispatchers() <= open + 4); // all on the one request queue
    }

    @Test
    public void warrantiesListTheOnesBoughtForTheProduct() throws Exception {
        // Only the order number is passed; the list comes from the server.
        Warranties warranties = start(Warranties.class, new Intent().putExtra("order_no", "ORD1001"));
        RecyclerView list = warranties.findViewById(R.id.yourMywarraties);

        // Exactly one warranty row must be shown for the order.
        assertTrue(ServerRule.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 1, 15_000));
        assertTrue(Ui.shows(warranties, "ORD1001"));
        // The remaining days must be a whole number of days in this exact wording.
        assertTrue(((TextView) warranties.findViewById(R.id.warrantleftProductwarranty)).getText().toString().matches("Warranty left: \\d+ days"));
    }

    @Test
    public void warrantiesThatFailToLoadCloseTheProgressAndSaySo() throws Exception {
        // Set before start, so the first warranties request already gets the error.
        server.server().failing.add("purchased_warranties"); // the server answers 500
        Warranties warranties = start(Warranties.class, new Intent().putExtra("order_no", "ORD1001"));

        // BaseActivity.progressDialog is static, shared across screens, and must close after the
        // failure.
        assertTrue(ServerRule.idleUntil(() -> !BaseActivity.progressDialog.isShowing(), 15_000));
        // The latest toast must be the app's Internetcheck string.
        assertEquals(warranties.getString(R.string.Internetcheck), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void additionalInfoValueIsPickedFromItsListAndSubmitted() throws Exception {
        // Wrapped in a HashMap because Map.of is unmodifiable and the store may write to the row;
        // the row gives category 2 an editable Textbox Location whose default is Living room.
        server.store().insert("category_attributes", new java.util.HashMap<>(Map.of("category_id", 2, "name", "Location", "value", "",
                "default_value", "Living room", "type", "Textbox", "is_editable", "1", "values", List.of())));
        AdditionalInfoPageActivity form = start(AdditionalInfoPageActivity.class,
                new Intent().putExtra("url", "sp_name=additional_info_page;order_no=ORD1001;category_id=2;"));
        RecyclerView rows = form.findViewById(R.id.rv_main);
        // Three rows including the inserted Location; the poll also waits until rows are laid out,
        // so the first child exists.
        assertTrue(ServerRule.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0, 15_000));
        rows.getChildAt(0).findViewById(R.id.itemLL).performClick(); // Tonnage
        // Captured so the picker's result can be matched back to this request.
        Intent toPicker = shadowOf(form).getNextStartedActivityForResult().intent;
        AdditionalInfoNextActivity picker = Robolectric.buildActivity(AdditionalInfoNextActivity.class, toPicker).setup().get();
        // Typing 2 t filters the values until only the 2 Ton row is left.
        Ui.type(picker, R.id.modelNo_search, "2 t");
        RecyclerView values = picker.findViewById(R.id.additional_infoSublist);
        assertTrue(ServerRule.idleUntil(() -> values.getAdapter().getItemCount() == 1 && values.getChildCount() == 1 && Ui.shows(picker, "2 Ton"), 5_000));
        values.getChildAt(0).findViewById(R.id.cardSelectadd).performClick();
        // Choosing a value finishes the picker.
        assertTrue(ServerRule.idleUntil(picker::isFinishing, 2_000));
        // The picker's result is handed back to the form by hand.
        shadowOf(form).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(form, "2 Ton"), 5_000));
        // Row 2 may not be laid out yet, so it is scrolled to and its holder awaited before
        // typing.
        rows.scrollToPosition(2);
        assertTrue(ServerRule.idleUntil(() -> rows.findViewHolderForAdapterPosition(2) != null, 5_000));
        ((android.widget.EditText) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ET_Modelnumber)).setText("Hall"); // typed after the pick

        // The text in row 2 is set after the pick, so submit must gather both values.
        form.findViewById(R.id.SubmitBtn).performClick();

        Intent next = Ui.nextStarted(form, purchase_info_Ac.class, 15_000);
        // The url must start with the pick and, further on, hold the typed Location value Hall in
        // place of its default.
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").startsWith("additional_info=Tonnage:2 Ton~"));
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").contains("Location:Hall"));
    }

    @Test
    public void additionalInfoSubmitWithNoAttributesStaysOnTheForm() throws Exception {
        // The list is emptied in place, so no attribute rows come back.
        server.store().list("category_attributes").clear(); // a category that asks for nothing
        AdditionalInfoPageActivity form = start(AdditionalInfoPageActivity.class,
                new Intent().putExtra("url", "sp_name=additional_info_page;order_no=ORD1001;category_id=2;"));
        // The shared progress dialog closing means the empty reply has been handled.
        assertTrue(ServerRule.idleUntil(() -> !BaseActivity.progressDialog.isShowing(), 15_000));

        form.findViewById(R.id.SubmitBtn).performClick();

        // A null next start means submit left the user on the form.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void productDetailsBranchShowsTheOrderAndUploadsADocument() throws Exception {
        grantCameraAndStorage();
        server.store().find("orders", "no", "ORD1001").put("status", "Pending");
        server.signIn(ASHA);
        // This clickPorition value, together with the order_no extra, has MainActivity open the
        // product details fragment.
        ServerRule.prefs().edit().putString("clickPorition", "MyproductDetails").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("order_no", "ORD1001").putExtra("url", "")).setup().get();
        // The cast fails if the container holds any other fragment.
        MyProductDetailsFragment details = (MyProductDetailsFragment) main.getSupportFragmentManager().findFragmentById(R.id.containFrameLayout);
        // Waits for the product number and the status, both of which come from the order reply.
        assertTrue(ServerRule.idleUntil(() -> "ORD1001".contentEquals(details.productNoText.getText()) && details.status != null, 15_000));

        details.invoiceImage.performClick(); // the invoice slot is the one the result goes to
        // The result goes straight to the fragment's onActivityResult, with the request code the
        // fragment uses for the picker.
        String cover = pickedAndUploaded(picked -> details.onActivityResult(c6.b_2.REQUEST_CODE, Activity.RESULT_OK, picked), "ORD1001");

        // The invoice slot, tapped first, must now hold the new cover.
        assertTrue(ServerRule.idleUntil(() -> cover.equals(details.invoicePath), 15_000));
    }

    @Test
    public void activatingTheWarrantyLocksTheDetails() throws Exception {
        MyProductDetails_New_Activity details = detailsOfOrd1001("Pending");
        // Tapping activate must hide the serial number's update button and change the stored
        // status.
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
        // tabRv is outside the product list's parent, so it is looked up from the root view.
        RecyclerView tabs = ((View) list.getParent()).getRootView().findViewById(R.id.tabRv);
        // Waits a little past two seconds, so the tab tap below is not dropped.
        ServerRule.pause(2_100); // taps within 2 s of the tab's first load are dropped
        View[] outOfWarranty = new View[1];
        tabs.scrollToPosition(1);
        // The clickable view of the second tab is kept for the tap once its holder is laid out.
        assertTrue(ServerRule.idleUntil(() -> (outOfWarranty[0] = Ui.find(tabs.getLayoutManager().findViewByPosition(1), View::hasOnClickListeners)) != null, 5_000));
        outOfWarranty[0].performClick();

        assertTrue(ServerRule.idleUntil(() -> Ui.shows(main, "ORD1002"), 15_000));
        // The out-of-warranty list must hold just one order, ORD1002.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void userWithoutProductsSeesTheEmptyState() throws Exception {
        // Every order with user_id 2 is removed from the store, and then the other phone number
        // signs in.
        server.store().list("orders").removeAll(server.store().where("orders", "user_id", 2));
        server.signIn("9123456780");
        MainActivity main = openMain();
        main.findViewById(R.id.navigation_product).performClick();
        assertTrue(ServerRule.idleUntil(() -> {
            // Looked up on every poll, because the count view exists only once the products tab is
            // shown.
            TextView count = main.findViewById(R.id.YourProductsQty);
            return count != null && count.getText().toString().endsWith("(0/0)");
        }, 15_000));
        // With zero products, sad_products_row must be visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.sad_products_row).getVisibility());
    }
}
