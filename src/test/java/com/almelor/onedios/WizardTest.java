/*
 * Drives each step of the product registration and service request wizard under Robolectric
 * against the store held by ServerRule. Most steps are built from an intent whose url extra is a
 * string of semicolon-separated key=value pairs naming the server page (sp_name) and the choices
 * made so far. A test waits for the step's list to fill from the server, picks a row, then checks
 * the url passed to the next step or the row that step wrote to the store. Map and geocoder steps
 * run with DeviceGeocoder as a shadow and proxy Play services delegates, and timed waits keep taps
 * clear of the screens' tap locks.
 */
package com.almelor.onedios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.ConsumerRequest.ConsumerReqSelectDateAndTime;
import com.almelor.onedios.ConsumerRequest.ConsumerRequestAddress_Activity;
import com.almelor.onedios.ConsumerRequest.ConsumerRequestDateandTime_Activity;
import com.almelor.onedios.ConsumerRequest.ConsumerRequestDescriptionAgreement_Activity;
import com.almelor.onedios.ConsumerRequest.ConsumerRequest_Activity;
import com.almelor.onedios.activity.GoogleMapActivity;
import com.almelor.onedios.activity.LocateDealerActivity;
import com.almelor.onedios.activity.LocateDealerActivityAdd;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter.ModelNew_Activity;
import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.location.Geocoder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.List;
import java.util.Map;

/** The registration / service-request wizard: each step's list from the server, a pick -> next_step. */
@RunWith(RobolectricTestRunner.class)
public class WizardTest {
    /**
     * A fresh server per test; the tests read and change its lists of orders, requests, pages and
     * dealers directly.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /** Signed in with the colours MainActivity stores; the device is up over a second (steps ignore earlier taps). */
    @Before
    public void signInFromMain() {
        // Advances looper time by 2 s before any screen is built, so uptime is already past the
        // window in which steps drop early taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Signs in as the seeded user, which the order and request assertions below expect to have
        // user_id 1.
        server.signIn("9876543210");
        ServerRule.prefs().edit().putString("headerBg", "#41AB82").putString("headertv", "#ffffff")
                .putString("button_color", "#EAA128").commit();
    }

    /** A wizard step as PageNavigator opens it for a next_step reply. */
    private static <A extends Activity> A open(Class<A> screen, String url) {
        return step(screen, url).get();
    }

    /** The same step with its controller, for a test that closes it. */
    private static <A extends Activity> ActivityController<A> step(Class<A> screen, String url) {
        // The url extra decides which server page the step asks for, so a test picks the step's
        // data by the url it passes.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("ProductRegistration", "ProductRegistration").putExtra("url", url).putExtra("title", "Step");
        // setup() runs the lifecycle through resume, so the step's first request has already been
        // made when this returns.
        return Robolectric.buildActivity(screen, in).setup();
    }

    /** Idles until the list shows rows, then clicks the first shown clickable view of its first row. */
    private static void pickFirst(Activity a, int listId) throws Exception {
        RecyclerView list = a.findViewById(listId);
        // Rows are counted as laid-out children, which exist only once the server's reply has
        // filled the adapter.
        assertTrue(ServerRule.idleUntil(() -> list.getChildCount() > 0, 15_000));
        // The row's click target may be a nested view, so the first shown view with a click
        // listener is found depth first; a row without one ends in a NullPointerException.
        Ui.find(list.getChildAt(0), v -> v.hasOnClickListeners() && v.isShown()).performClick();
    }

    /** Checks the first problem shown on an issue step and submits it: the url of the order summary step it opens. */
    private static String firstProblemSubmitted(Activity issue) throws Exception {
        RecyclerView problems = issue.findViewById(R.id.tabRv_serviceproblem);
        assertTrue(ServerRule.idleUntil(() -> problems.getChildCount() > 0, 15_000));
        // The first checkbox in the first row marks that problem before the submit.
        Ui.find(problems.getChildAt(0), v -> v instanceof CheckBox).performClick();
        issue.findViewById(R.id.SubmitBtn_SP).performClick();
        // The issue step leads to the order summary step, whose url is returned without building
        // it.
        return nextUrl(issue, RequestOrderSummary_Activity.class);
    }

    private static String nextUrl(Activity from, Class<? extends Activity> step) throws Exception {
        // Fails with the step's simple name as the message when the expected screen is not started
        // within 15 s.
        Intent next = Ui.nextStarted(from, step, 15_000);
        assertNotNull(step.getSimpleName(), next);
        return next.getStringExtra("url");
    }

    /** The step `from` opens next, built from its intent. */
    private static <A extends Activity> A next(Activity from, Class<A> step) throws Exception {
        Intent in = Ui.nextStarted(from, step, 15_000);
        assertNotNull(step.getSimpleName(), in);
        return Robolectric.buildActivity(step, in).setup().get();
    }

    private static boolean shows(TextView view, String text) throws Exception {
        // Polls the text rather than reading it once, because it is set only when the server's
        // reply arrives.
        return ServerRule.idleUntil(() -> text.contentEquals(view.getText()), 15_000);
    }

    @Test
    public void brandPickOpensProductStep() throws Exception {
        // transaction_type=Product makes this a registration rather than a service request.
        SelectBrandsActivity brands = open(SelectBrandsActivity.class, "sp_name=select_brand_page;transaction_type=Product;");
        // The brand screen has two lists: the left pick fills the right list, and the right pick
        // opens the next step.
        pickFirst(brands, R.id.rv_left_brands_select);
        pickFirst(brands, R.id.rv_ritht_brands_select);
        // The picked brand's id is carried forward in the product step's url.
        assertTrue(nextUrl(brands, SelectProductActivity.class).contains("brand_id="));
    }

    @Test
    public void productPickOpensModelStep() throws Exception {
        SelectProductActivity products = open(SelectProductActivity.class, "sp_name=select_product_page;category_id=2;brand_id=1;");
        pickFirst(products, R.id.rv_left_categoryPrd);
        pickFirst(products, R.id.rv_ritht_brandsPrd);
        // The picked product's id is carried forward to the model step.
        assertTrue(nextUrl(products, SelectModelNo.class).contains("product_id="));
    }

    @Test
    public void modelPickAsksForItsCategorysAttributes() throws Exception {
        SelectModelNo models = open(SelectModelNo.class, "sp_name=select_model_page;brand_id=1;category_id=2;product_id=1;");
        pickFirst(models, R.id.rv_select_modelNo);
        // Without transaction_type=Request the model pick goes to the attribute step for the
        // model's category, with the model id in its url.
        assertTrue(nextUrl(models, AdditionalInfoNewActivity.class).contains("model_id=1;"));
    }

    @Test
    public void stepTheServerDoesNotKnowShowsItsMessage() throws Exception {
        // Removing the page row that the model pick leads to leaves the server without a next step
        // for it.
        server.store().list("pages").removeIf(p -> "additional_info_page_new".equals(p.get("dp_name")));
        SelectModelNo models = open(SelectModelNo.class, "sp_name=select_model_page;brand_id=1;category_id=2;product_id=1;");
        pickFirst(models, R.id.rv_select_modelNo);
        // The step shows the message as a toast and opens no screen.
        assertTrue(ServerRule.idleUntil(() -> "This page is not available yet".equals(ShadowToast.getTextOfLatestToast()), 15_000));
        assertNull(shadowOf(models).getNextStartedActivity());
    }

    @Test
    public void purchaseInfoShowsTheModelAndRegistersIt() throws Exception {
        // The store's live list, so its size grows when the screen's submit writes an order, and
        // the new order sits at index before.
        List<Map<String, Object>> orders = server.store().list("orders");
        int before = orders.size();
        // The additional_info prefix carries the answer Tonnage:1.5 Ton from the attribute step.
        purchase_info_Ac info = open(purchase_info_Ac.class, "additional_info=Tonnage:1.5 Ton:;sp_name=additional_info_page_new;brand_id=1;category_id=2;product_id=1;model_id=1;");
        assertTrue(shows(info.findViewById(R.id.showProTv), "Voltas 1.5 Ton Split AC"));
        info.findViewById(R.id.saveAndContinue_ReqType).performClick();

        Intent next = Ui.nextStarted(info, MyProductDetailsActivity.class, 15_000);
        assertNotNull(next);
        assertEquals(before + 1, orders.size());
        // The details screen receives the number of the order just written.
        assertEquals(orders.get(before).get("no"), next.getStringExtra("order_no"));
        assertEquals("1", String.valueOf(orders.get(before).get("user_id")));
        // String.valueOf of the stored list of maps, which shows the Tonnage answer saved with the
        // order.
        assertEquals("[{value=1.5 Ton, active=1, warranty_attribute_detail={value=Tonnage}}]", String.valueOf(orders.get(before).get("additional_infos")));
    }

    @Test
    public void additionalInfoGoesOnToPurchaseInfoWithTheAnswers() throws Exception {
        AdditionalInfoNewActivity info = open(AdditionalInfoNewActivity.class, "sp_name=additional_info_page_new;brand_id=1;category_id=2;product_id=1;model_id=1;");
        RecyclerView rows = info.findViewById(R.id.rv_main);
        assertTrue(ServerRule.idleUntil(() -> rows.getChildCount() > 0, 15_000));
        // Submits the answers as loaded, without changing any row.
        info.findViewById(R.id.SubmitBtn_new).performClick();
        String url = nextUrl(info, purchase_info_Ac.class);
        // The answers are placed ahead of sp_name in the next url, in the same
        // additional_info=Tonnage:1.5 Ton:; form used above.
        assertTrue(url, url.startsWith("additional_info=Tonnage:1.5 Ton:;sp_name="));
    }

    @Test
    public void dealerPickedForThePurchaseIsStoredWithTheOrder() throws Exception {
        List<Map<String, Object>> orders = server.store().list("orders");
        int before = orders.size();
        purchase_info_Ac info = open(purchase_info_Ac.class, "sp_name=purchase_info_page;brand_id=1;category_id=2;product_id=1;model_id=1;");
        // The dealer screen is started for a result, so its pick returns to this screen through
        // Ui.returnResult.
        info.findViewById(R.id.LL_SelectDealerName).performClick();
        LocateDealerActivityAdd dealers = next(info, LocateDealerActivityAdd.class);
        pickFirst(dealers, R.id.rv_LocateDealer);
        Ui.returnResult(info, dealers);
        // The dealer's name and its full address, built from the seeded address, are shown once
        // the result is handled.
        assertTrue(shows(info.findViewById(R.id.TV_SelectDealerName), "Cool Air Electronics\n45 Brigade Road, , MG Road, Bengaluru, Karnataka - 560001, India"));
        ServerRule.pause(1_600); // the screen's 1.5 s tap lock
        info.findViewById(R.id.saveAndContinue_ReqType).performClick();
        assertTrue(ServerRule.idleUntil(() -> orders.size() == before + 1, 15_000));
        // The dealer location picked is stored on the new order as location_id 1.
        assertEquals("1", String.valueOf(orders.get(before).get("location_id")));
    }

    /** The device's geocoder: the addresses it finds for a fix. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static so a test can set the answer after the screen is built; each test using this
         * shadow sets it before its lookup.
         */
        static List<Address> found = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Any coordinates get the same list, so the fix a test simulates only needs to trigger
            // a lookup.
            return found;
        }

        /** A slow network: a lookup by name answers after 2 s. */
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) throws InterruptedException {
            // Blocks the calling thread for 2 s, so a lookup made on the main thread would break
            // the 1 s limit the timing tests assert.
            Thread.sleep(2_000);
            return found;
        }
    }

    /** Google Play services as the device runs them for GoogleMapActivity: a ready map whose calls draw nothing. */
    private static void mapReady(GoogleMapActivity map) {
        CameraUpdateFactory.zza(playServices(ICameraUpdateFactoryDelegate.class));
        // The map is handed in directly rather than loaded, and its delegate is a proxy, so every
        // call the screen makes on it returns without drawing.
        map.onMapReady(new GoogleMap(playServices(IGoogleMapDelegate.class)));
    }

    /** A service interface whose calls do nothing: wrappers of their argument, false, or such a service again. */
    @SuppressWarnings("unchecked")
    private static <T> T playServices(Class<T> service) {
        // Answers each call by its return type: an IObjectWrapper wraps the first argument, a
        // boolean is false, an interface gets another proxy built the same way, and any other type
        // gets null.
        return (T) Proxy.newProxyInstance(WizardTest.class.getClassLoader(), new Class<?>[]{service}, (proxy, m, args) -> {
            Class<?> type = m.getReturnType();
            if (type == IObjectWrapper.class) return ObjectWrapper.wrap(args[0]);
            if (type == boolean.class) return false;
            return type.isInterface() ? playServices(type) : null;
        });
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void mapPickedLocationListsThatPincodesDealers() throws Exception {
        // Granted ahead, so the location path runs without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // The order_no and ProductRegistration extras as the purchase step passes them;
        // unfiltered, the list shows both seeded dealers.
        LocateDealerActivityAdd dealers = Robolectric.buildActivity(LocateDealerActivityAdd.class, new Intent()
                .putExtra("order_no", "order_no").putExtra("ProductRegistration", "ProductRegistration")).setup().get();
        RecyclerView list = dealers.findViewById(R.id.rv_LocateDealer);
        assertTrue(ServerRule.idleUntil(() -> list.getChildCount() == 2, 15_000));
        dealers.findViewById(R.id.searchLocationCard).performClick();
        // The location card starts the map screen for a result, which is built here from its
        // intent.
        GoogleMapActivity map = next(dealers, GoogleMapActivity.class);
        mapReady(map);
        // The geocoder's answer for the fix below: Koramangala, pincode 560034.
        Address koramangala = new Address(Locale.ENGLISH);
        koramangala.setAddressLine(0, "80 Feet Road, Koramangala, Bengaluru");
        koramangala.setSubLocality("Koramangala");
        koramangala.setPostalCode("560034");
        DeviceGeocoder.found = Collections.singletonList(koramangala);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(12.9352);
        fix.setLongitude(77.6245);
        // A network fix at these coordinates makes the map screen look up and show its address.
        shadowOf((LocationManager) map.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        assertTrue(shows(map.findViewById(R.id.activeLocation_tv), "Koramangala"));
        map.findViewById(R.id.confirmLocationId).performClick();
        // Confirming finishes the map with the picked place, and the result is handed back to the
        // dealer list.
        Ui.returnResult(dealers, map);
        // The list narrows to the single dealer under the picked pincode.
        assertTrue(ServerRule.idleUntil(() -> list.getChildCount() == 1 && Ui.find(list, v -> v instanceof TextView
                && "Home Needs Store".contentEquals(((TextView) v).getText())) != null, 15_000));
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void mapSearchOnASlowNetworkLeavesTheScreenFree() throws Exception {
        GoogleMapActivity map = Robolectric.buildActivity(GoogleMapActivity.class).setup().get();
        mapReady(map);
        Address koramangala = new Address(Locale.ENGLISH);
        koramangala.setSubLocality("Koramangala");
        koramangala.setLatitude(12.9352);
        koramangala.setLongitude(77.6245);
        DeviceGeocoder.found = Collections.singletonList(koramangala);
        long start = System.nanoTime();
        // Submits the query at once (true), which starts the name lookup that the shadow delays by
        // 2 s.
        map.locationSearchView.setQuery("Koramangala", true);
        // Under a second means the 2 s lookup did not run on this thread.
        assertTrue(System.nanoTime() - start < 1_000_000_000L); // the screen is back before the lookup answers
        // The shown place arrives once the delayed lookup answers.
        assertTrue(shows(map.findViewById(R.id.activeLocation_tv), "Koramangala"));
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void providerPincodeOnASlowNetworkLeavesTheScreenFree() throws Exception {
        SelectProvider_Activity providers = open(SelectProvider_Activity.class, "sp_name=select_provider_page;brand_id=1;product_id=1;");
        Address bengaluru = new Address(Locale.ENGLISH);
        bengaluru.setSubAdminArea("Bengaluru");
        bengaluru.setCountryName("India");
        bengaluru.setPostalCode("560001");
        DeviceGeocoder.found = Collections.singletonList(bengaluru);
        // The pincode whose lookup the submit below starts.
        Ui.type(providers, R.id.pincodeAddAddresses, "560001");
        long start = System.nanoTime();
        providers.findViewById(R.id.SubmitDocumentsBtn).performClick();
        assertTrue(System.nanoTime() - start < 1_000_000_000L); // the screen is back before the lookup answers
        // The shown location is built as the sub-admin area and postal code, "Bengaluru-560001",
        // from the geocoder's address.
        assertTrue(shows(providers.findViewById(R.id.currentLocTv), "Bengaluru-560001"));
    }

    @Test
    public void dealerWithTwoLocationsListsBoth() throws Exception {
        // A second location of the same dealer and brand at another address; the mutable copy of
        // the Map.of literal is stored as a row of the dealers list.
        server.store().list("dealers").add(new java.util.HashMap<>(Map.of("id", 3, "name", "Cool Air Electronics - Koramangala",
                "dealer_name", "Cool Air Electronics", "brand_id", 1, "address_id", 5)));
        LocateDealerActivityAdd dealers = Robolectric.buildActivity(LocateDealerActivityAdd.class, new Intent()
                .putExtra("order_no", "order_no").putExtra("ProductRegistration", "ProductRegistration")).setup().get();
        RecyclerView list = dealers.findViewById(R.id.rv_LocateDealer);
        assertTrue(ServerRule.idleUntil(() -> list.getAdapter() != null, 15_000));
        // The two seeded dealers plus the added location make three rows, one per location.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void purchaseInfoWithoutAModelIsRefused() throws Exception {
        int before = server.store().list("orders").size();
        // The url names no model, so the save has nothing to register.
        purchase_info_Ac info = open(purchase_info_Ac.class, "sp_name=purchase_info_page;");
        info.findViewById(R.id.saveAndContinue_ReqType).performClick();
        assertTrue(ServerRule.idleUntil(() -> "Select a product first".equals(ShadowToast.getTextOfLatestToast()), 15_000));
        // The refusal writes no order and opens no screen.
        assertEquals(before, server.store().list("orders").size());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void issueStepSendsTheCheckedProblems() throws Exception {
        ServiceProblemActivity issue = open(ServiceProblemActivity.class, "sp_name=select_issue_page;brand_id=1;product_id=1;");
        // problem_keys carries the id of the problem checked in firstProblemSubmitted.
        assertTrue(firstProblemSubmitted(issue).contains("problem_keys=1;"));
    }

    @Test
    public void providerPickOpensTheNextStep() throws Exception {
        SelectProvider_Activity providers = open(SelectProvider_Activity.class, "sp_name=select_provider_page;brand_id=1;product_id=1;");
        pickFirst(providers, R.id.rv_select_ReqType);
        // The picked provider's id is carried forward to the provider's issue step.
        assertTrue(nextUrl(providers, ServiceProblemNewActivity.class).contains("provider_id=1;"));
    }

    @Test
    public void providerIssueStepSendsTheCheckedProblems() throws Exception {
        ServiceProblemNewActivity issue = open(ServiceProblemNewActivity.class, "sp_name=select_issue_page;brand_id=1;product_id=1;provider_id=1;");
        assertTrue(firstProblemSubmitted(issue).contains("problem_keys=1;"));
    }

    @Test
    public void clearingTheProviderPincodeAsksForOne() throws Exception {
        SelectProvider_Activity providers = open(SelectProvider_Activity.class, "sp_name=select_provider_page;brand_id=1;product_id=1;");
        Ui.type(providers, R.id.pincodeAddAddresses, "560001");
        // Clearing the field raises the toast during the text change itself, so it is read without
        // idling.
        Ui.type(providers, R.id.pincodeAddAddresses, "");
        assertEquals("Please enter pincode", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderSummaryShowsTheBooking() throws Exception {
        RequestOrderSummary_Activity summary = open(RequestOrderSummary_Activity.class,
                "sp_name=order_summary_page;product_id=1;provider_id=1;problem_id=1;");
        assertTrue(shows(summary.findViewById(R.id.TV_brandname), "Voltas 1.5 Ton Split AC"));
        assertTrue(shows(summary.findViewById(R.id.TV_serviceprovdername), "Voltas Authorised Service"));
        assertTrue(shows(summary.findViewById(R.id.TV_Categoriesname), "VOL-AC-185V"));
        // The literal texts Productname and Arrivalmode must not appear anywhere in the window.
        assertFalse(Ui.shows(summary, "Productname") || Ui.shows(summary, "Arrivalmode"));
    }

    @Test
    public void createRequestShortcutListsTheProductsAndOpensThePickedOne() throws Exception {
        RequestResistration create = Robolectric.buildActivity(RequestResistration.class).setup().get();
        RecyclerView products = create.findViewById(R.id.rv_existingPrd);
        // The seeded user's two products, laid out as rows.
        assertTrue(ServerRule.idleUntil(() -> products.getChildCount() == 2, 15_000));
        assertTrue(shows(create.findViewById(R.id.existingPrdTv), "Existing Products (2)"));
        Ui.find(products.getChildAt(0), View::hasOnClickListeners).performClick();
        // A product row opens its detail page as a request (transaction_type=Request) for that
        // order number.
        assertEquals("sp_name=my_product_detail_page;order_no=ORD1001;transaction_type=Request;", nextUrl(create, MyProductDetailsActivity.class));
    }

    @Test
    public void createRequestAddOpensTheBrandStepOfARequest() throws Exception {
        RequestResistration create = Robolectric.buildActivity(RequestResistration.class).setup().get();
        assertTrue(ServerRule.idleUntil(() -> ((RecyclerView) create.findViewById(R.id.rv_existingPrd)).getChildCount() > 0, 15_000));
        create.findViewById(R.id.addPrd_reg_req).performClick();
        // Adding a product starts the brand step in request mode rather than registration.
        assertEquals("sp_name=select_brand_page;transaction_type=Request;", nextUrl(create, SelectBrandsActivity.class));
    }

    @Test
    public void requestGoesThroughTypeIssueAndDeclarationToTheAddressStep() throws Exception {
        // With transaction_type=Request the model pick goes to the request type step instead of
        // the attribute step.
        SelectModelNo models = open(SelectModelNo.class, "sp_name=select_model_page;transaction_type=Request;brand_id=1;category_id=2;product_id=1;");
        pickFirst(models, R.id.rv_select_modelNo);
        SelectRequestType type = next(models, SelectRequestType.class);
        pickFirst(type, R.id.rv_select_ReqType);
        SelectYourIssueActivity issue = next(type, SelectYourIssueActivity.class);
        pickFirst(issue, R.id.rv_select_issue);
        // The first issue row is read back to confirm which problem was picked.
        assertEquals("Not cooling", ((TextView) ((RecyclerView) issue.findViewById(R.id.rv_select_issue)).getChildAt(0).findViewById(R.id.TV_Servicetype)).getText().toString());
        ConsumerRequestHelpAgreement_Activity declaration = next(issue, ConsumerRequestHelpAgreement_Activity.class);
        // The declaration must be agreed to before continuing opens the address step.
        declaration.findViewById(R.id.clickheretoAgree).performClick();
        declaration.findViewById(R.id.saveAndContinue__choseAdd).performClick();
        String url = nextUrl(declaration, ConsumerAddressActivity.class);
        // The picked service and problem both reach the address step's url.
        assertTrue(url, url.contains("service_id=1;") && url.contains("problem_id=1;"));
    }

    @Test
    public void modelAndIssueStepsReuseOneRequestQueueAndStopItWhenClosed() throws Exception {
        // Counts Volley network dispatcher threads already alive, so the rest of the test compares
        // against this baseline.
        long before = Ui.dispatchers();
        ActivityController<SelectModelNo> models = step(SelectModelNo.class, "sp_name=select_model_page;brand_id=1;category_id=2;product_id=1;");
        ActivityController<SelectYourIssueActivity> issue = step(SelectYourIssueActivity.class, "sp_name=select_issue_page_old;brand_id=1;product_id=1;service_id=1;");
        assertTrue(ServerRule.idleUntil(() -> ((RecyclerView) models.get().findViewById(R.id.rv_select_modelNo)).getChildCount() > 0
                && ((RecyclerView) issue.get().findViewById(R.id.rv_select_issue)).getChildCount() > 0, 15_000));
        // The count once both steps have loaded their lists.
        long open = Ui.dispatchers();
        // The second skip comes 1.6 s after the first, past the tap lock, so both clicks reach the
        // screen's handler.
        issue.get().findViewById(R.id.skipModel).performClick();
        ServerRule.pause(1600);
        issue.get().findViewById(R.id.skipModel).performClick();
        models.get().findViewById(R.id.skipModel__).performClick();
        // The skips must not start further dispatchers, so the count never rises above what the
        // two open steps use.
        assertTrue(Ui.dispatchers() <= open);
        models.pause().stop().destroy();
        issue.pause().stop().destroy();
        // After both steps are destroyed, their dispatchers must stop within 5 s, back down to the
        // baseline.
        assertTrue(ServerRule.idleUntil(() -> Ui.dispatchers() <= before, 5_000));
    }

    @Test
    public void installationIssuePicksADealerBeforeTheDeclaration() throws Exception {
        // next_sp names the page the type pick leads to.
        SelectRequestType type = open(SelectRequestType.class, "sp_name=select_issue_page_old;next_sp=select_issue_page_old;transaction_type=Request;brand_id=1;product_id=1;");
        RecyclerView types = type.findViewById(R.id.rv_select_ReqType);
        assertTrue(ServerRule.idleUntil(() -> types.getChildCount() > 1, 15_000));
        Ui.find(types.getChildAt(1), View::hasOnClickListeners).performClick(); // Installation
        SelectYourIssueActivity issue = next(type, SelectYourIssueActivity.class);
        pickFirst(issue, R.id.rv_select_issue); // New installation, the service's one problem
        LocateDealerActivity dealers = next(issue, LocateDealerActivity.class);
        pickFirst(dealers, R.id.rv_LocateDealer);
        String url = nextUrl(dealers, ConsumerRequestHelpAgreement_Activity.class);
        // Problem 3 and dealer location 1 come from the Installation path, not from the earlier
        // defaults.
        assertTrue(url, url.contains("problem_id=3;") && url.contains("dealer_location_id=1;"));
    }

    @Test
    public void pickedAddressGoesOnToTheSummaryWhoseSubmitCreatesTheRequest() throws Exception {
        List<Map<String, Object>> requests = server.store().list("requests");
        int before = requests.size();
        // next_sp=order_summary_page sends the address pick on to the summary step; product 2 is
        // the 1 Ton model.
        ConsumerAddressActivity address = open(ConsumerAddressActivity.class, "sp_name=order_summary_page;next_sp=order_summary_page;product_id=2;model_id=2;problem_id=2;");
        pickFirst(address, R.id.rv_chooseAddress);
        address.findViewById(R.id.saveAndContinue__choseAdd2).performClick();
        RequestOrderSummary_Activity summary = next(address, RequestOrderSummary_Activity.class);
        assertTrue(shows(summary.findViewById(R.id.TV_brandname), "Voltas 1 Ton Split AC"));
        Ui.type(summary, R.id.ET_remark, "Drips at night");
        summary.findViewById(R.id.proceedToCheckOutPayNow).performClick();

        // The checkout submit writes the request asynchronously, so the list size is polled.
        assertTrue(ServerRule.idleUntil(() -> requests.size() == before + 1, 15_000));
        Map<String, Object> made = requests.get(before);
        assertEquals("Drips at night", made.get("remarks"));
        assertEquals("2", String.valueOf(made.get("problem_id")));
        // The first saved address, picked above, has id 1.
        assertEquals("1", String.valueOf(made.get("address_id")));
        assertEquals("Self Drop", made.get("arrival_mode"));
        // The last page, for a model the user has no order of yet, shows the model and the request's number.
        com.almelor.onedios.myRequeste.RequestDetails_Activity details = next(summary, com.almelor.onedios.myRequeste.RequestDetails_Activity.class);
        // The details page shows the number the store gave the new request.
        assertTrue(shows(details.findViewById(R.id.requestNumberDetails), String.valueOf(made.get("no"))));
        assertEquals("Model: VOL-AC-125V", ((TextView) details.findViewById(R.id.modelNumberRequestDetail)).getText().toString());
    }

    @Test
    public void summarysModelDetailsListTheModelsThatOpenTheirPage() throws Exception {
        // The summary's model links come from problem 1 of product 1.
        RequestOrderSummary_Activity summary = open(RequestOrderSummary_Activity.class, "sp_name=order_summary_page;product_id=1;problem_id=1;");
        RecyclerView links = summary.findViewById(R.id.rv_coupon_code);
        assertTrue(ServerRule.idleUntil(() -> links.getChildCount() == 2, 15_000));
        // The second link opens the model details page.
        links.getChildAt(1).findViewById(R.id.CouponTitleRight).performClick();
        ModelNew_Activity details = next(summary, ModelNew_Activity.class);
        RecyclerView racks = details.findViewById(R.id.dashboardMainRecycler);
        RecyclerView[] models = new RecyclerView[1];
        // Finds a nested list other than the outer one holding exactly two rows, which are the
        // brand's AC models.
        assertTrue(ServerRule.idleUntil(() -> (models[0] = (RecyclerView) Ui.find(racks, v -> v instanceof RecyclerView && v != racks
                && ((RecyclerView) v).getChildCount() == 2)) != null, 15_000)); // the brand's two AC models
        // Idles until device uptime passes 1.5 s, so a tap lock measured against elapsedRealtime
        // does not drop the click; 60 s only caps the wait.
        ServerRule.idleUntil(() -> SystemClock.elapsedRealtime() > 1_500, 60_000);
        Ui.find(models[0].getChildAt(0), View::hasOnClickListeners).performClick();
        // The product page is opened with its page url in destinationUrl rather than url.
        assertEquals("sp_name=product_detail_page;product_id=1;", Ui.nextStarted(details, ProductDetailsPageActivity.class, 15_000).getStringExtra("destinationUrl"));
    }

    @Test
    public void consumerRequestRunsFromItsProblemToACreatedRequest() throws Exception {
        List<Map<String, Object>> requests = server.store().list("requests");
        int before = requests.size();
        // This screen takes its product and order through extras rather than a url.
        ConsumerRequest_Activity problems = Robolectric.buildActivity(ConsumerRequest_Activity.class, new Intent()
                .putExtra("brandName", "Voltas").putExtra("productName", "Voltas 1.5 Ton Split AC").putExtra("ProductSku", "VOL-AC-185V")
                .putExtra("brand_id", "1").putExtra("productId", "1").putExtra("modelId", "1").putExtra("order_no", "ORD1001")).setup().get();
        RecyclerView list = problems.findViewById(R.id.rv_consumerRequest_problems);
        // At least two rows are needed, because the second one is picked.
        assertTrue(ServerRule.idleUntil(() -> list.getChildCount() > 1, 15_000));
        Ui.find(list.getChildAt(1), View::hasOnClickListeners).performClick(); // Water leakage
        ConsumerReqSelectDateAndTime date = next(problems, ConsumerReqSelectDateAndTime.class);
        // The first appointment date is picked before the description is typed.
        pickFirst(date, R.id.appointmentDate_rv);
        Ui.type(date, R.id.et_shortdescription, "Drips on the floor");
        date.findViewById(R.id.ConReqSaveAndContinueLay).performClick();
        ConsumerRequestDescriptionAgreement_Activity declaration = next(date, ConsumerRequestDescriptionAgreement_Activity.class);
        declaration.findViewById(R.id.clickheretoAgree).performClick();
        // The same uptime wait as above, clearing the declaration screen's tap lock before it
        // continues.
        ServerRule.idleUntil(() -> SystemClock.elapsedRealtime() > 1_500, 60_000);
        declaration.findViewById(R.id.saveAndContinue__choseAdd).performClick();
        ConsumerRequestAddress_Activity address = next(declaration, ConsumerRequestAddress_Activity.class);
        pickFirst(address, R.id.rv_chooseAddress_conReqAdd);
        address.findViewById(R.id.saveAndContinue__choseAdd_conReqAdd).performClick();

        // Submitting the address finishes the flow on MainActivity, by which time the request has
        // been written.
        assertNotNull(Ui.nextStarted(address, MainActivity.class, 15_000));
        Map<String, Object> made = requests.get(before);
        assertEquals("Drips on the floor", made.get("remarks"));
        assertEquals("ORD1001", made.get("order_no"));
        assertEquals("1", String.valueOf(made.get("address_id")));
        // The service type is the name of the problem picked, the second row.
        assertEquals("Water leakage", made.get("service_type"));
    }

    @Test
    public void consumerDateStepCreatesTheProductRequest() throws Exception {
        List<Map<String, Object>> requests = server.store().list("requests");
        int before = requests.size();
        // Extras stand in for the earlier steps' choices: address 2 and issue 3 of an
        // Installation.
        ConsumerRequestDateandTime_Activity date = Robolectric.buildActivity(ConsumerRequestDateandTime_Activity.class, new Intent()
                .putExtra("address_id", "2").putExtra("brandId", "1").putExtra("productId", "1").putExtra("model_id", "1")
                .putExtra("SelectRequestName", "Installation").putExtra("YourIssuetId", "3")).setup().get();
        pickFirst(date, R.id.dayDate);
        date.findViewById(R.id.saveAndContinue_issue).performClick();

        // A successful submit opens FeedbackActivity.
        assertNotNull(Ui.nextStarted(date, FeedbackActivity.class, 15_000));
        Map<String, Object> made = requests.get(before);
        assertEquals("3", String.valueOf(made.get("problem_id")));
        assertEquals("2", String.valueOf(made.get("address_id")));
        // The first day row is today, stored as an ISO date.
        assertEquals(LocalDate.now().toString(), made.get("appointment_at"));
    }

    @Test
    public void consumerDateStepShowsTodaysDateOnItsFirstDay() throws Exception {
        ConsumerRequestDateandTime_Activity date = Robolectric.buildActivity(ConsumerRequestDateandTime_Activity.class, new Intent()
                .putExtra("address_id", "2").putExtra("brandId", "1").putExtra("productId", "1").putExtra("model_id", "1")
                .putExtra("SelectRequestName", "Installation").putExtra("YourIssuetId", "3")).setup().get();
        RecyclerView days = date.findViewById(R.id.dayDate);
        assertTrue(ServerRule.idleUntil(() -> days.getChildCount() > 0, 15_000));
        // Formatted with the default locale and time zone, the format the first day row is
        // expected to show.
        String today = new java.text.SimpleDateFormat("d MMM").format(new java.util.Date());
        assertEquals(today, ((TextView) days.getChildAt(0).findViewById(R.id.dateView)).getText().toString());
    }

    @Test
    public void addressStepListsSavedAddressesAndWantsOnePicked() throws Exception {
        ConsumerAddressActivity address = open(ConsumerAddressActivity.class, "sp_name=select_address_page;product_id=1;problem_id=1;");
        RecyclerView list = address.findViewById(R.id.rv_chooseAddress);
        // The adapter's two saved addresses.
        assertTrue(ServerRule.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 15_000));
        address.findViewById(R.id.saveAndContinue__choseAdd2).performClick();
        // Continuing without a pick is refused with a toast.
        assertEquals(address.getString(R.string.Please_select_your_address), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressStepSavesANewAddressUnderItsPincode() throws Exception {
        ConsumerAddressActivity address = open(ConsumerAddressActivity.class, "sp_name=select_address_page;product_id=1;problem_id=1;");
        // Opens the new address form within the same screen.
        address.findViewById(R.id.add_address_chooseAdd).performClick();
        Ui.type(address, R.id.fullNameChooseAdd, "Asha Verma");
        Ui.type(address, R.id.buildingChooseAdd, "Lake View Apartments");
        Ui.type(address, R.id.addresseTypeChooseAdd, "Home");
        Ui.type(address, R.id.pincodeChooseAdd, "560001");
        // Typing the pincode starts a lookup that fills in its state.
        assertTrue(shows(address.etChooseAddstata, "Karnataka"));
        address.findViewById(R.id.areaColonyCooseAdd).performClick();
        // The area popup's list, read from the screen's field.
        RecyclerView areas = address.recyclerViewSelectArea;
        assertTrue(ServerRule.idleUntil(() -> areas.getAdapter() != null && areas.getAdapter().getItemCount() == 2, 15_000));
        // Measured and laid out by hand so the popup list creates its rows for Ui.find.
        areas.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        areas.layout(0, 0, 5000, 5000);
        ((View) Ui.find(areas, v -> v instanceof TextView && "Cubbon Park".contentEquals(((TextView) v).getText())).getParent()).performClick();
        assertTrue(shows(address.tvAreaChooseAdd, "Cubbon Park"));
        address.findViewById(R.id.saveAndContinue__choseAdd).performClick();

        assertTrue(ServerRule.idleUntil(() -> server.store().find("addresses", "address_1", "Lake View Apartments") != null, 15_000));
        Map<String, Object> made = server.store().find("addresses", "address_1", "Lake View Apartments");
        // Cubbon Park is area 2 under pincode 1, which is 560001.
        assertEquals("2 1", made.get("area_id") + " " + made.get("pincode_id"));
    }

    @Test
    public void dateStepCreatesTheRequest() throws Exception {
        List<Map<String, Object>> requests = server.store().list("requests");
        int before = requests.size();
        SelectDateAndTimeActivity date = open(SelectDateAndTimeActivity.class, "sp_name=select_date_page;brand_id=1;product_id=1;problem_id=1;");
        // Picks the first day before the description.
        pickFirst(date, R.id.dayDate);
        Ui.type(date, R.id.et_shortdescription_, "Stopped cooling");
        date.findViewById(R.id.saveAndContinue_issue).performClick();

        // The submit writes the request, then returns to MainActivity.
        assertNotNull(Ui.nextStarted(date, MainActivity.class, 15_000));
        assertEquals(before + 1, requests.size());
        Map<String, Object> made = requests.get(before);
        assertEquals("Stopped cooling", made.get("remarks"));
        assertEquals("1", String.valueOf(made.get("problem_id")));
        assertEquals("1", String.valueOf(made.get("user_id")));
    }

    @Test
    public void dateStepOfAServiceListsTheDaysOfEachOfItsProblems() throws Exception {
        // next_sp=select_date_page makes the type pick lead to the date step.
        SelectRequestType type = open(SelectRequestType.class, "sp_name=select_request_type_page;next_sp=select_date_page;transaction_type=Request;brand_id=1;product_id=1;");
        pickFirst(type, R.id.rv_select_ReqType); // Repair: Not cooling and Water leakage, five days each
        SelectDateAndTimeActivity date = next(type, SelectDateAndTimeActivity.class);
        RecyclerView days = date.findViewById(R.id.dayDate);
        assertTrue(ServerRule.idleUntil(() -> days.getAdapter() != null, 15_000));
        // The Repair pick spans two problems of five days each, so 2 × 5 = 10 day rows.
        assertEquals(10, days.getAdapter().getItemCount());
    }

    @Test
    public void dealerSearchSkipGoesOnToTheIssueStep() throws Exception {
        SearchDealer_Activity dealers = open(SearchDealer_Activity.class, "");
        // Waits past the one-second window so the skip below is not dropped.
        ServerRule.pause(1_100); // a skip within a second of the start is dropped

        dealers.findViewById(R.id.skip_ReqType).performClick();

        Intent next = Ui.nextStarted(dealers, SelectYourIssueActivity.class, 1_000);
        // The registration flag is passed on to the issue step.
        assertEquals("ProductRegistration", next.getStringExtra("ProductRegistration"));
    }

    @Test
    public void demoRequestRowsOpenTheAreaPopupAndCancelClosesIt() {
        DemoRequest demo = open(DemoRequest.class, "");

        demo.findViewById(R.id.linearLayPrdType).performClick();
        // The area popup is read from the screen's field to check it opened and then closed.
        assertTrue(demo.selectAreaDialog.isShowing());
        demo.selectAreaDialog.findViewById(R.id.cancelSelAdd).performClick();
        assertFalse(demo.selectAreaDialog.isShowing());
    }
}
