/*
 * Tests the profile, address and info screens, each reached the way a user reaches it. fromMenu
 * builds the profile menu with the destination PageNavigator sends, then polls until the menu's
 * nested lists have laid out the wanted row. It taps that row and returns the intent of the screen
 * it starts, which open then builds with full lifecycle setup. signIn seeds the server session and
 * the prefs values the screens read. Assertions check the server store, prefs and views, with
 * idleUntil timeouts covering the asynchronous requests. layOut forces a large size so rows beyond
 * the small test window get views.
 */
package com.almelor.onedios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.activity.AddAddresses;
import com.almelor.onedios.activity.FaqActivity;
import com.almelor.onedios.activity.MyAddresses;
import com.almelor.onedios.activity.ProfileActivity;
import com.almelor.onedios.activity.WebView_1_Activity;
import com.almelor.onedios.activity.WebView_2_Activity;
import com.almelor.onedios.activity.ZoomImageActivity;
import com.almelor.onedios.brands.activity.MyProfileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** Profile, addresses and the info/web pages: reached from the profile menu's rows. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Mobile number of the seeded user whose store record the assertions read.
     */
    private static final String ASHA = "9876543210";

    @Rule
    public final ServerRule server = new ServerRule();

    /** Signs Asha in; leaves the profile values the password login stores and the colours MainActivity stores. */
    private void signIn() {
        // The prefs seeded here are what the tests compare against: the name field's initial text,
        // the stored email kept after a refused edit, and gender Female before it is switched.
        server.signIn(ASHA);
        ServerRule.prefs().edit().putString("headerBg", "#1565C0").putString("headertv", "#FFFFFF")
                .putString("button_color", "#F9A825").putString("oldPassword", "secret123").putString("name", "Asha Verma")
                .putString("email", "asha@example.com").putString("Gender", "Female").commit();
    }

    /**
     * The profile menu as PageNavigator opens it for MainActivity's menu button (MainShellTest covers that path),
     * then a tap on its row at this position (0 My profile, 1 My addresses); the screen the row's next_step opens.
     */
    private static Intent fromMenu(int row, Class<? extends Activity> screen) throws Exception {
        Intent toMenu = new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class).putExtra("title", "Menu")
                .putExtra("destinationUrl", "sp_name=home_page;unique_page=my_profile;unique_page_title=Menu;resource_name=Dashboard;");
        MyProfileActivity menu = Robolectric.buildActivity(MyProfileActivity.class, toMenu).setup().get();
        // A one-element array lets the polling lambda hand out the view it finds, since a captured
        // local must be effectively final.
        View[] item = new View[1];
        // Each poll walks outer list, first rack, inner RecyclerView, then the row at the
        // position; any link still missing returns false and polling goes on for up to 15 s.
        assertTrue(ServerRule.idleUntil(() -> {
            RecyclerView racks = menu.findViewById(R.id.dashboardMainRecycler);
            View rack = racks.getLayoutManager() == null ? null : racks.getLayoutManager().findViewByPosition(0);
            RecyclerView rows = (RecyclerView) Ui.find(rack, v -> v instanceof RecyclerView);
            if (rows == null) return false;
            // Scrolling and then forcing a layout makes the row get a view even when it lies past
            // the test window.
            rows.scrollToPosition(row);
            layOut(rows);
            // The first descendant of the row with a click listener is the tap target; null keeps
            // the poll going.
            return (item[0] = Ui.find(rows.getLayoutManager().findViewByPosition(row), View::hasOnClickListeners)) != null;
        }, 15_000));
        item[0].performClick();
        // Returns the started intent, not an activity, so the caller builds the screen and can
        // inspect the intent first.
        return Ui.nextStarted(menu, screen, 10_000);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start, resume and visible, so views and their
        // listeners are in place.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private MyAddresses addresses() throws Exception {
        MyAddresses screen = open(MyAddresses.class, fromMenu(1, MyAddresses.class));
        TextView count = screen.findViewById(R.id.myAddressesCount);
        // The header gains this prefix once the address list has loaded; the result isn't asserted
        // here, so a timeout shows up in the caller's own checks.
        ServerRule.idleUntil(() -> count.getText().toString().startsWith("My Addresses ("), 15_000);
        return screen;
    }

    /** Lays the list out big enough for all its rows (the test window is small). */
    private static void layOut(RecyclerView list) {
        // Exact 5000 by 5000 px in both directions; measure and layout are both needed before the
        // layout manager places children.
        list.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 5000, 5000);
    }

    private static View row(MyAddresses screen, int position, int id) {
        RecyclerView list = screen.findViewById(R.id.recyclerMyaddresses);
        layOut(list);
        // findViewByPosition gives null for a row without a view, so position must be within the
        // list's item count.
        return list.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    @Test
    public void savingTheProfileUpdatesTheUser() throws Exception {
        signIn();
        ProfileActivity profile = open(ProfileActivity.class, fromMenu(0, ProfileActivity.class));
        assertEquals("Asha Verma", profile.nameField.getText().toString());
        Ui.type(profile, R.id.profileName, "Asha V");
        Ui.type(profile, R.id.enteremail, "asha.v@example.com");
        // Choosing the male option changes gender from the seeded Female to Male, as the store
        // check below expects.
        profile.findViewById(R.id.gender_Mtv).performClick();

        profile.findViewById(R.id.saveDetailsProfile).performClick();

        // The screen finishes once the save succeeds, so isFinishing marks the request as done.
        assertTrue(ServerRule.idleUntil(profile::isFinishing, 15_000));
        Map<String, Object> asha = server.store().find("users", "mobile", ASHA);
        assertEquals(Arrays.asList("Asha V", "asha.v@example.com", "Male"), Arrays.asList(asha.get("name"), asha.get("email"), asha.get("gender")));
        // The new name is returned both in the result intent and in prefs.
        assertEquals("Asha V", shadowOf(profile).getResultIntent().getStringExtra("name"));
        assertEquals("Asha V", ServerRule.prefs().getString("name", ""));
    }

    @Test
    public void addressesListsTheUsersAddressesAndRemovesOne() throws Exception {
        signIn();
        MyAddresses screen = addresses();
        TextView count = screen.findViewById(R.id.myAddressesCount);
        // The seeded user has two addresses; the header puts spaces inside the brackets.
        assertEquals("My Addresses ( 2 )", count.getText().toString());
        // The first row's title joins contact name and address type.
        assertEquals("Asha Verma (Home)", ((TextView) row(screen, 0, R.id.contactName)).getText().toString());

        // Removal asks for confirmation; pressing the positive button of the latest dialog
        // confirms it.
        row(screen, 0, R.id.removeAddress).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(ServerRule.idleUntil(() -> "My Addresses ( 1 )".contentEquals(count.getText()), 15_000));
        // Row 0 was the address with id 1, now gone from the store.
        assertNull(server.store().find("addresses", "id", 1));
    }

    @Test
    public void addingAnAddressLooksUpThePincodeAndCreatesIt() throws Exception {
        signIn();
        MyAddresses screen = addresses();
        screen.findViewById(R.id.addAdrees).performClick();
        AddAddresses add = open(AddAddresses.class, Ui.nextStarted(screen, AddAddresses.class, 5_000));
        Ui.type(add, R.id.fullNameAddAddresses, "Asha Verma");
        Ui.type(add, R.id.appartmentNameAddAddresses, "Lake View Apartments");
        Ui.type(add, R.id.pincodeAddAddresses, "560001");
        // Typing the pincode triggers a lookup that fills state and then city from the seeded
        // pincode data.
        assertTrue(ServerRule.idleUntil(() -> "Karnataka".contentEquals(add.stateNameEdit.getText()), 15_000));
        assertEquals("Bengaluru", add.cityEditText.getText().toString());
        // Tapping the area field loads the pincode's areas; the seeded data gives two.
        add.findViewById(R.id.areaColonyAddAddresses).performClick();
        assertTrue(ServerRule.idleUntil(() -> add.areaRecyclerView.getAdapter() != null
                && add.areaRecyclerView.getAdapter().getItemCount() == 2, 15_000));
        // The list is laid out so its rows have views, then the parent of the text view showing
        // Cubbon Park is tapped, which is the row view around the label.
        layOut(add.areaRecyclerView);
        ((View) Ui.find(add.areaRecyclerView, v -> v instanceof TextView && "Cubbon Park".contentEquals(((TextView) v).getText())).getParent()).performClick();
        assertTrue(ServerRule.idleUntil(() -> "Cubbon Park".contentEquals(add.areaText.getText()), 5_000));
        Ui.type(add, R.id.addresseType, "Home");
        Ui.type(add, R.id.address_Etv_2, "Church Street");
        Ui.type(add, R.id.houseNoEtv, "7");

        ServerRule.pause(1_000); // the save button ignores taps in the first second of the clock (its double-tap guard)

        add.findViewById(R.id.save_add).performClick();

        assertTrue(ServerRule.idleUntil(add::isFinishing, 15_000));
        Map<String, Object> made = server.store().find("addresses", "address_1", "Lake View Apartments");
        assertNotNull(made);
        // Joining the three ids checks the chosen area (2), the looked-up pincode (1) and the
        // signed-in user (1) in one assertion.
        assertEquals("2 1 1", made.get("area_id") + " " + made.get("pincode_id") + " " + made.get("user_id"));
    }

    @Test
    public void editingAnAddressUpdatesIt() throws Exception {
        signIn();
        MyAddresses screen = addresses();
        // Row 1 is the second seeded address, id 2, whose landmark is checked at the end.
        row(screen, 1, R.id.editAddressClick).performClick();
        AddAddresses edit = open(AddAddresses.class, Ui.nextStarted(screen, AddAddresses.class, 5_000));
        // The edit screen pre-fills its fields from the chosen address.
        assertEquals("Prestige Tower, 9th floor", edit.apartmentNameEdit.getText().toString());
        Ui.type(edit, R.id.landMarkEtv, "Opposite the park");

        ServerRule.pause(1_000); // the save button ignores taps in the first second of the clock (its double-tap guard)

        edit.findViewById(R.id.save_add).performClick();

        assertTrue(ServerRule.idleUntil(edit::isFinishing, 15_000));
        assertEquals("Opposite the park", server.store().find("addresses", "id", 2).get("landmark"));
    }

    @Test
    public void profileRefusesAnInvalidEmail() throws Exception {
        signIn();
        ProfileActivity profile = open(ProfileActivity.class, fromMenu(0, ProfileActivity.class));
        // "asha@" has no domain part, so the email check refuses it.
        Ui.type(profile, R.id.enteremail, "asha@");

        profile.findViewById(R.id.saveDetailsProfile).performClick();

        assertTrue(ServerRule.idleUntil(() -> Ui.shows(profile, "Please enter valid email"), 2_000));
        // The screen stays open and the store keeps the seeded email, so no update was accepted.
        assertFalse(profile.isFinishing());
        assertEquals("asha@example.com", server.store().find("users", "mobile", ASHA).get("email"));
    }

    @Test
    public void changingThePasswordChecksTheOldOne() throws Exception {
        signIn();
        ProfileActivity profile = open(ProfileActivity.class, fromMenu(0, ProfileActivity.class));
        // secret12 is one character short of the seeded secret123, so the old-password check
        // fails.
        Dialog dialog = passwordDialog(profile, "secret12", "newsecret1");
        assertTrue(ServerRule.idleUntil(() -> "Old password is wrong".equals(ShadowToast.getTextOfLatestToast()), 15_000));
        // The dialog stays open after the refusal, so the second attempt reuses it.
        assertTrue(dialog.isShowing());

        dialog = passwordDialog(profile, "secret123", "newsecret1");

        // The dialog closes once the change succeeds; both the store and the prefs' oldPassword
        // then hold the new password, and the request cache doesn't.
        assertTrue(ServerRule.idleUntil(() -> !profile.changePasswordDialog.isShowing(), 15_000));
        assertEquals("newsecret1", server.store().find("users", "mobile", ASHA).get("password"));
        assertEquals("newsecret1", ServerRule.prefs().getString("oldPassword", ""));
        assertFalse(Ui.requestCacheHolds("newsecret1"));
    }

    /** Opens the change-password dialog, fills it in and submits it. */
    private static Dialog passwordDialog(ProfileActivity profile, String old, String updated) {
        // Returns the dialog the activity keeps, so the caller can check whether it is still
        // showing.
        profile.findViewById(R.id.changePassword).performClick();
        profile.oldPasswordField.setText(old);
        profile.newPasswordField.setText(updated);
        profile.changePasswordDialog.findViewById(R.id.submitpass).performClick();
        return profile.changePasswordDialog;
    }

    @Test
    public void aUserWithoutAddressesSeesTheEmptyState() throws Exception {
        // Removes every address whose user_id reads "1", comparing as strings so numeric and text
        // ids both match; user 1 is the signed-in user.
        server.store().list("addresses").removeIf(a -> "1".equals(String.valueOf(a.get("user_id"))));
        signIn();
        MyAddresses screen = open(MyAddresses.class, fromMenu(1, MyAddresses.class));

        // myaddLiner becoming visible marks the load as finished; then the empty-state panel shows
        // and the list panel is gone.
        assertTrue(ServerRule.idleUntil(() -> screen.findViewById(R.id.myaddLiner).getVisibility() == View.VISIBLE, 15_000));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.LL_sad_Request).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.LLMyaddresses).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aMenuOfProductCardsSentWithoutLayoutMetasStillOpensItsRows() throws Exception {
        // Rewrites the Menu resource's first rack as product cards with empty rack metas, and
        // gives each card only an empty item list as its metas.
        Map<String, Object> rack = (Map<String, Object>) ((java.util.List<?>) server.store().find("resources", "name", "Menu").get("racks")).get(0);
        rack.put("layout_type", "Productcard");
        rack.put("metas", new java.util.ArrayList<>()); // no cell layout for the rack
        for (Object card : (java.util.List<?>) rack.get("rackdetails")) ((Map<String, Object>) card).put("metas", Arrays.asList(Map.of("key", "item", "value", "[]"))); // nor for its cards
        signIn();
        // Passing means row 1 still opens MyAddresses even without that layout data.
        assertNotNull(fromMenu(1, MyAddresses.class));
    }

    @Test
    public void anUnknownPincodeFillsNoCityAndSavingIsRefused() throws Exception {
        signIn();
        // Built directly with the add-mode extra rather than through the address list.
        AddAddresses add = open(AddAddresses.class, new Intent().putExtra("Address", "AddADDRESSES"));
        Ui.type(add, R.id.fullNameAddAddresses, "Asha Verma");
        Ui.type(add, R.id.appartmentNameAddAddresses, "Lake View Apartments");
        Ui.type(add, R.id.addresseType, "Home");
        Ui.type(add, R.id.pincodeAddAddresses, "999999");
        // 999999 isn't among the seeded pincodes; areaNames gaining an entry marks the lookup's
        // reply as handled.
        assertTrue(ServerRule.idleUntil(() -> !add.areaNames.isEmpty(), 15_000));
        // the lookup's parse failure goes to the log mutation under the user's token, so the server keeps it
        assertTrue(ServerRule.idleUntil(() -> server.store().find("logs", "module", "AddAddress.java") != null, 5_000));

        ServerRule.pause(1_000); // the save button ignores taps in the first second of the clock (its double-tap guard)

        add.findViewById(R.id.save_add).performClick();

        // City stays empty, save is refused with "City not available", and the store keeps its
        // five seeded addresses.
        assertEquals("", add.cityEditText.getText().toString());
        assertTrue(ServerRule.idleUntil(() -> Ui.shows(add, "City not available"), 2_000));
        assertEquals(5, server.store().list("addresses").size());
    }

    @Test
    public void viewImageOpensTheProfilePhotoZoomed() throws Exception {
        signIn();
        // A URL on the local test server, stored in prefs before the screen opens so the zoom
        // screen receives it.
        String photo = "http://127.0.0.1:8765/media/img/users/1.png";
        ServerRule.prefs().edit().putString("profileimage", photo).commit();
        ProfileActivity profile = open(ProfileActivity.class, fromMenu(0, ProfileActivity.class));

        profile.findViewById(R.id.profileCircleImage).performClick();
        // Item 1 of the photo options dialog is the view-image choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        Intent zoom = Ui.nextStarted(profile, ZoomImageActivity.class, 2_000);
        assertEquals(photo, zoom.getStringExtra("cover"));
        // The zoom screen builds and has its photo view.
        assertNotNull(open(ZoomImageActivity.class, zoom).photoView);
    }

    @Test
    public void aPickedPhotoIsUploadedAsTheProfileImage() throws Exception {
        signIn();
        ProfileActivity profile = open(ProfileActivity.class, fromMenu(0, ProfileActivity.class));
        // A three-byte temp file is enough for the upload path, which only needs a readable file
        // URI.
        java.io.File photo = java.io.File.createTempFile("photo", ".png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});

        // onActivityResult is called directly with request code 1 and the file URI, in place of
        // the picker's result.
        profile.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));

        // The upload is done once the prefs image URL contains /uploads/; the user's cover in the
        // store must equal that URL.
        assertTrue(ServerRule.idleUntil(() -> ServerRule.prefs().getString("profileimage", "").contains("/uploads/"), 15_000));
        assertEquals(ServerRule.prefs().getString("profileimage", ""), server.store().find("users", "mobile", ASHA).get("cover"));
    }

    @Test
    public void webViewsLoadTheUrlNextStepGives() {
        String url = "http://127.0.0.1:8765/media/page.html";
        // The extras PageNavigator sends for dp_name "Web View" / "Web View2".
        Intent web = new Intent().putExtra("cover", url).putExtra("title", "Help").putExtra("covertype", "Web View");
        // Each activity gets its own copy of the intent, so neither shares an intent object with
        // the other.
        WebView_1_Activity one = open(WebView_1_Activity.class, new Intent(web));
        // The WebView shadow records the last URL loaded, showing the cover extra was used as the
        // page address.
        assertEquals(url, shadowOf(one.webView).getLastLoadedUrl());
        assertTrue(Ui.shows(one, "Help"));
        WebView_2_Activity two = open(WebView_2_Activity.class, new Intent(web));
        assertEquals(url, shadowOf(two.webView).getLastLoadedUrl());
    }

    @Test
    public void faqListsTheFaqBanners() throws Exception {
        signIn();
        FaqActivity faq = open(FaqActivity.class, new Intent());
        // The expected text is read from the first faq banner in the store rather than written
        // into the test.
        String first = String.valueOf(server.store().where("banners", "name", "faq").get(0).get("content"));

        // The seeded store has two faq banners, so the adapter count reaching 2 means the list has
        // loaded.
        assertTrue(ServerRule.idleUntil(() -> faq.faqRecycler.getAdapter() != null && faq.faqRecycler.getAdapter().getItemCount() == 2, 15_000));
        // The list is laid out so its rows exist before their text is looked for.
        layOut(faq.faqRecycler);
        assertTrue(Ui.shows(faq, first));
    }
}
