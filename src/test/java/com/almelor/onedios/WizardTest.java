package com.almelor.onedios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.myProducts.MyProductDetailsActivity;
import com.almelor.onedios.paybillservice.AdditionalInfoNewActivity;
import com.almelor.onedios.requestandProductRegistration.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The registration / service-request wizard (P5): each step's list from the server, a pick -> next_step. */
@RunWith(RobolectricTestRunner.class)
public class WizardTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /** Signed in with the colours MainActivity stores; the device is up over a second (steps ignore earlier taps). */
    @Before
    public void signInFromMain() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.signIn("9876543210");
        ServerRule.prefs().edit().putString("headerBg", "#41AB82").putString("headertv", "#ffffff")
                .putString("button_color", "#EAA128").commit();
    }

    /** A wizard step as PageNavigator opens it for a next_step reply. */
    private static <A extends Activity> A open(Class<A> screen, String url) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("ProductRegistration", "ProductRegistration").putExtra("url", url).putExtra("title", "Step");
        return Robolectric.buildActivity(screen, in).setup().get();
    }

    /** Idles until the list shows rows, then clicks the first shown clickable view of its first row. */
    private static void pickFirst(Activity a, int listId) throws Exception {
        RecyclerView list = a.findViewById(listId);
        assertTrue(ServerRule.idleUntil(() -> list.getChildCount() > 0, 15_000));
        Ui.find(list.getChildAt(0), v -> v.hasOnClickListeners() && v.isShown()).performClick();
    }

    private static String nextUrl(Activity from, Class<? extends Activity> step) throws Exception {
        Intent next = Ui.nextStarted(from, step, 10_000);
        assertNotNull(step.getSimpleName(), next);
        return next.getStringExtra("url");
    }

    private static boolean shows(TextView view, String text) throws Exception {
        return ServerRule.idleUntil(() -> text.contentEquals(view.getText()), 15_000);
    }

    @Test
    public void brandPickOpensProductStep() throws Exception {
        SelectBrandsActivity brands = open(SelectBrandsActivity.class, "sp_name=select_brand_page;transaction_type=Product;");
        pickFirst(brands, R.id.rv_left_brands_select);
        pickFirst(brands, R.id.rv_ritht_brands_select);
        assertTrue(nextUrl(brands, SelectProductActivity.class).contains("brand_id="));
    }

    @Test
    public void productPickOpensModelStep() throws Exception {
        SelectProductActivity products = open(SelectProductActivity.class, "sp_name=select_product_page;category_id=2;brand_id=1;");
        pickFirst(products, R.id.rv_left_categoryPrd);
        pickFirst(products, R.id.rv_ritht_brandsPrd);
        assertTrue(nextUrl(products, SelectModelNo.class).contains("product_id="));
    }

    @Test
    public void modelPickOpensPurchaseInfo() throws Exception {
        SelectModelNo models = open(SelectModelNo.class, "sp_name=select_model_page;brand_id=1;category_id=2;product_id=1;");
        pickFirst(models, R.id.rv_select_modelNo);
        assertTrue(nextUrl(models, purchase_info_Ac.class).contains("model_id=1;"));
    }

    @Test
    public void stepTheServerDoesNotKnowShowsItsMessage() throws Exception {
        server.store().list("pages").removeIf(p -> "purchase_info_page".equals(p.get("dp_name")));
        SelectModelNo models = open(SelectModelNo.class, "sp_name=select_model_page;brand_id=1;category_id=2;product_id=1;");
        pickFirst(models, R.id.rv_select_modelNo);
        assertTrue(ServerRule.idleUntil(() -> "This page is not available yet".equals(ShadowToast.getTextOfLatestToast()), 15_000));
        assertNull(shadowOf(models).getNextStartedActivity());
    }

    @Test
    public void purchaseInfoShowsTheModelAndRegistersIt() throws Exception {
        List<Map<String, Object>> orders = server.store().list("orders");
        int before = orders.size();
        purchase_info_Ac info = open(purchase_info_Ac.class, "sp_name=purchase_info_page;brand_id=1;category_id=2;product_id=1;model_id=1;");
        assertTrue(shows(info.findViewById(R.id.showProTv), "Voltas 1.5 Ton Split AC"));
        info.findViewById(R.id.saveAndContinue_ReqType).performClick();

        Intent next = Ui.nextStarted(info, MyProductDetailsActivity.class, 15_000);
        assertNotNull(next);
        assertEquals(before + 1, orders.size());
        assertEquals(orders.get(before).get("no"), next.getStringExtra("order_no"));
        assertEquals("1", String.valueOf(orders.get(before).get("user_id")));
    }

    @Test
    public void additionalInfoGoesOnToPurchaseInfoWithTheAnswers() throws Exception {
        AdditionalInfoNewActivity info = open(AdditionalInfoNewActivity.class, "sp_name=additional_info_page_new;brand_id=1;category_id=2;product_id=1;model_id=1;");
        RecyclerView rows = info.findViewById(R.id.rv_main);
        assertTrue(ServerRule.idleUntil(() -> rows.getChildCount() > 0, 15_000));
        info.findViewById(R.id.SubmitBtn_new).performClick();
        String url = nextUrl(info, purchase_info_Ac.class);
        assertTrue(url, url.startsWith("additional_info=Tonnage:1.5 Ton:;sp_name="));
    }

    @Test
    public void purchaseInfoWithoutAModelIsRefused() throws Exception {
        int before = server.store().list("orders").size();
        purchase_info_Ac info = open(purchase_info_Ac.class, "sp_name=purchase_info_page;");
        info.findViewById(R.id.saveAndContinue_ReqType).performClick();
        assertTrue(ServerRule.idleUntil(() -> "Select a product first".equals(ShadowToast.getTextOfLatestToast()), 15_000));
        assertEquals(before, server.store().list("orders").size());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void issueStepSendsTheCheckedProblems() throws Exception {
        ServiceProblemActivity issue = open(ServiceProblemActivity.class, "sp_name=select_issue_page;brand_id=1;product_id=1;");
        RecyclerView problems = issue.findViewById(R.id.tabRv_serviceproblem);
        assertTrue(ServerRule.idleUntil(() -> problems.getChildCount() > 0, 15_000));
        Ui.find(problems.getChildAt(0), v -> v instanceof CheckBox).performClick();
        issue.findViewById(R.id.SubmitBtn_SP).performClick();
        assertTrue(nextUrl(issue, RequestOrderSummary_Activity.class).contains("problem_keys=1;"));
    }

    @Test
    public void providerPickOpensTheNextStep() throws Exception {
        SelectProvider_Activity providers = open(SelectProvider_Activity.class, "sp_name=select_provider_page;brand_id=1;product_id=1;");
        pickFirst(providers, R.id.rv_select_ReqType);
        assertTrue(nextUrl(providers, ServiceProblemNewActivity.class).contains("provider_id=1;"));
    }

    @Test
    public void orderSummaryShowsTheBooking() throws Exception {
        RequestOrderSummary_Activity summary = open(RequestOrderSummary_Activity.class,
                "sp_name=order_summary_page;product_id=1;provider_id=1;problem_id=1;");
        assertTrue(shows(summary.findViewById(R.id.TV_brandname), "Voltas 1.5 Ton Split AC"));
        assertTrue(shows(summary.findViewById(R.id.TV_serviceprovdername), "Voltas Authorised Service"));
        assertTrue(shows(summary.findViewById(R.id.TV_Categoriesname), "VOL-AC-185V"));
    }

    @Test
    public void addressStepListsSavedAddressesAndWantsOnePicked() throws Exception {
        ConsumerAddressActivity address = open(ConsumerAddressActivity.class, "sp_name=select_address_page;product_id=1;problem_id=1;");
        RecyclerView list = address.findViewById(R.id.rv_chooseAddress);
        assertTrue(ServerRule.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 15_000));
        address.findViewById(R.id.saveAndContinue__choseAdd2).performClick();
        assertEquals(address.getString(R.string.Please_select_your_address), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dateStepCreatesTheRequest() throws Exception {
        List<Map<String, Object>> requests = server.store().list("requests");
        int before = requests.size();
        SelectDateAndTimeActivity date = open(SelectDateAndTimeActivity.class, "sp_name=select_date_page;brand_id=1;product_id=1;problem_id=1;");
        pickFirst(date, R.id.dayDate);
        Ui.type(date, R.id.et_shortdescription_, "Stopped cooling");
        date.findViewById(R.id.saveAndContinue_issue).performClick();

        assertNotNull(Ui.nextStarted(date, MainActivity.class, 15_000));
        assertEquals(before + 1, requests.size());
        Map<String, Object> made = requests.get(before);
        assertEquals("Stopped cooling", made.get("remarks"));
        assertEquals("1", String.valueOf(made.get("problem_id")));
        assertEquals("1", String.valueOf(made.get("user_id")));
    }

    @Test
    public void dealerSearchSkipGoesOnToTheIssueStep() throws Exception {
        SearchDealer_Activity dealers = open(SearchDealer_Activity.class, "");
        ServerRule.idleUntil(() -> false, 1_100); // a skip within a second of the start is dropped

        dealers.findViewById(R.id.skip_ReqType).performClick();

        Intent next = Ui.nextStarted(dealers, SelectYourIssueActivity.class, 1_000);
        assertEquals("ProductRegistration", next.getStringExtra("ProductRegistration"));
    }

    @Test
    public void demoRequestRowsOpenTheAreaPopupAndCancelClosesIt() {
        DemoRequest demo = open(DemoRequest.class, "");

        demo.findViewById(R.id.linearLayPrdType).performClick();
        assertTrue(demo.selectAreaDialog.isShowing());
        demo.selectAreaDialog.findViewById(R.id.cancelSelAdd).performClick();
        assertFalse(demo.selectAreaDialog.isShowing());
    }
}
