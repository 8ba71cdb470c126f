package com.almelor.onedios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Profile, addresses and the info/web pages (P8): reached from the profile menu's rows. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static final String ASHA = "9876543210";

    @Rule
    public final ServerRule server = new ServerRule();

    /** Signs Asha in and leaves the profile values the password login stores. */
    private void signIn() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        server.signIn(ASHA);
        ServerRule.prefs().edit().putString("oldPassword", "secret123").putString("name", "Asha Verma")
                .putString("email", "asha@example.com").putString("Gender", "Female").commit();
    }

    /**
     * The profile menu as PageNavigator opens it for MainActivity's menu button (MainShellTest covers that path),
     * then a tap on its row with this text; the screen the row's next_step opens.
     */
    private static Intent fromMenu(String row, Class<? extends Activity> screen) throws Exception {
        Intent toMenu = new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class).putExtra("title", "Menu")
                .putExtra("destinationUrl", "sp_name=home_page;unique_page=my_profile;unique_page_title=Menu;resource_name=Dashboard;");
        MyProfileActivity menu = Robolectric.buildActivity(MyProfileActivity.class, toMenu).setup().get();
        View[] item = new View[1];
        assertTrue(ServerRule.idleUntil(() -> (item[0] = Ui.find(menu.getWindow().getDecorView(),
                v -> v instanceof TextView && row.contentEquals(((TextView) v).getText()))) != null, 15_000));
        View clickable = item[0];
        while (!clickable.hasOnClickListeners()) clickable = (View) clickable.getParent();
        clickable.performClick();
        return Ui.nextStarted(menu, screen, 10_000);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private MyAddresses addresses() throws Exception {
        MyAddresses screen = open(MyAddresses.class, fromMenu("My addresses", MyAddresses.class));
        TextView count = screen.findViewById(R.id.myAddressesCount);
        ServerRule.idleUntil(() -> count.getText().toString().startsWith("My Addresses ("), 15_000);
        return screen;
    }

    private static View row(MyAddresses screen, int position, int id) {
        RecyclerView list = screen.findViewById(R.id.recyclerMyaddresses);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    @Test
    public void savingTheProfileUpdatesTheUser() throws Exception {
        signIn();
        ProfileActivity profile = open(ProfileActivity.class, fromMenu("My profile", ProfileActivity.class));
        assertEquals("Asha Verma", profile.nameField.getText().toString());
        Ui.type(profile, R.id.profileName, "Asha V");
        Ui.type(profile, R.id.enteremail, "asha.v@example.com");
        profile.findViewById(R.id.gender_Mtv).performClick();

        profile.findViewById(R.id.saveDetailsProfile).performClick();

        assertTrue(ServerRule.idleUntil(profile::isFinishing, 15_000));
        Map<String, Object> asha = server.store().find("users", "mobile", ASHA);
        assertEquals("Asha V", asha.get("name"));
        assertEquals("asha.v@example.com", asha.get("email"));
        assertEquals("Male", asha.get("gender"));
        assertEquals("Asha V", shadowOf(profile).getResultIntent().getStringExtra("name"));
        assertEquals("Asha V", ServerRule.prefs().getString("name", ""));
    }

    @Test
    public void addressesListsTheUsersAddresses() throws Exception {
        signIn();
        MyAddresses screen = addresses();
        assertEquals("My Addresses ( 2 )", ((TextView) screen.findViewById(R.id.myAddressesCount)).getText().toString());
        assertEquals("Asha Verma (Home)", ((TextView) row(screen, 0, R.id.contactName)).getText().toString());
    }

    @Test
    public void removingAnAddressDeletesItAndReloads() throws Exception {
        signIn();
        MyAddresses screen = addresses();
        row(screen, 0, R.id.removeAddress).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TextView count = screen.findViewById(R.id.myAddressesCount);
        assertTrue(ServerRule.idleUntil(() -> "My Addresses ( 1 )".contentEquals(count.getText()), 15_000));
        assertEquals(1, server.store().where("addresses", "user_id", 1).size());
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
        assertTrue(ServerRule.idleUntil(() -> "Karnataka".contentEquals(add.stateNameEdit.getText()), 15_000));
        assertEquals("Bengaluru", add.cityEditText.getText().toString());
        add.findViewById(R.id.areaColonyAddAddresses).performClick();
        assertTrue(ServerRule.idleUntil(() -> add.areaRecyclerView.getAdapter() != null
                && add.areaRecyclerView.getAdapter().getItemCount() == 2, 15_000));
        add.areaRecyclerView.measure(0, 0);
        add.areaRecyclerView.layout(0, 0, 1000, 2000);
        View cubbon = Ui.find(add.areaRecyclerView, v -> v instanceof TextView && "Cubbon Park".contentEquals(((TextView) v).getText()));
        while (!cubbon.hasOnClickListeners()) cubbon = (View) cubbon.getParent();
        cubbon.performClick();
        assertTrue(ServerRule.idleUntil(() -> "Cubbon Park".contentEquals(add.areaText.getText()), 5_000));
        Ui.type(add, R.id.addresseType, "Home");
        Ui.type(add, R.id.address_Etv_2, "Church Street");
        Ui.type(add, R.id.houseNoEtv, "7");

        add.findViewById(R.id.save_add).performClick();

        assertTrue(ServerRule.idleUntil(add::isFinishing, 15_000));
        Map<String, Object> made = server.store().find("addresses", "address_1", "Lake View Apartments");
        assertNotNull(made);
        assertEquals("2", String.valueOf(made.get("area_id")));
        assertEquals("1", String.valueOf(made.get("pincode_id")));
        assertEquals("1", String.valueOf(made.get("user_id")));
    }

    @Test
    public void editingAnAddressUpdatesIt() throws Exception {
        signIn();
        MyAddresses screen = addresses();
        row(screen, 1, R.id.editAddressClick).performClick();
        AddAddresses edit = open(AddAddresses.class, Ui.nextStarted(screen, AddAddresses.class, 5_000));
        assertEquals("Prestige Tower, 9th floor", edit.apartmentNameEdit.getText().toString());
        Ui.type(edit, R.id.landMarkEtv, "Opposite the park");

        edit.findViewById(R.id.save_add).performClick();

        assertTrue(ServerRule.idleUntil(edit::isFinishing, 15_000));
        assertEquals("Opposite the park", server.store().find("addresses", "id", 2).get("landmark"));
    }

    @Test
    public void zoomShowsTheCover() {
        ZoomImageActivity zoom = open(ZoomImageActivity.class, new Intent().putExtra("cover", "http://127.0.0.1:8765/media/img/icons/profile.png"));
        assertNotNull(zoom.photoView);
    }

    @Test
    public void webViewsLoadTheirUrl() {
        String url = "http://127.0.0.1:8765/media/page.html";
        WebView_1_Activity one = open(WebView_1_Activity.class, new Intent().putExtra("cover", url).putExtra("title", "Help").putExtra("covertype", "Web View"));
        assertEquals(url, shadowOf(one.webView).getLastLoadedUrl());
        WebView_2_Activity two = open(WebView_2_Activity.class, new Intent().putExtra("cover", url).putExtra("title", "Help").putExtra("covertype", "Web View"));
    }

    @Test
    public void faqListsTheFaqBanners() throws Exception {
        signIn();
        FaqActivity faq = open(FaqActivity.class, new Intent());
        assertTrue(ServerRule.idleUntil(() -> faq.faqRecycler.getAdapter() != null && faq.faqRecycler.getAdapter().getItemCount() == 2, 15_000));
    }
}
