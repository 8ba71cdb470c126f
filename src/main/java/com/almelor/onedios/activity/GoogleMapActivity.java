/*
 * Shows a map screen for choosing a dealer-search location. onCreate builds and themes the header,
 * wires the back, search and confirm listeners, and asks for the map asynchronously. It then asks
 * Play services to check the device location settings and subscribes this activity to
 * network-provider location updates. Each fix is reverse-geocoded to fill the address, area and
 * postal-code fields and to place a marker. googleMap is set only in onMapReady, and
 * onLocationChanged uses it inside a try block whose exceptions go to the error logger. onDestroy
 * unregisters the updates.
 */
package com.almelor.onedios.activity;

import android.content.Context;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.listeners2.GoogleMapBackClickListener;
import app.listeners2.GoogleMapDoneClickListener;
import app.listeners2.GoogleMapQueryListener;
import app.listeners2.GoogleMapReadyListener;
import app.listeners2.LocationResolutionCallback;
import app.search.listeners.AppHelpers;
import androidx.core.content.ContextCompat;
import couponcode.ui.AppUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import navigation.ActivityNavigator;
import app.theme.BackgroundTinter;

import com.almelor.onedios.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class GoogleMapActivity extends BaseActivity implements LocationListener, OnMapReadyCallback {
    public TextView headerTextView, locationAddressText, activeLocationText;
    public LinearLayout headerTextLayout, headerBackLayout, searchDealerHeaderLayout, confirmLocationLayout;
    public ImageView locationImageView;
    public SearchView locationSearchView;
    public EditText searchEditText;
    public String userId;
    public ErrorLogger errorReporter;
    public AppPreferences sessionManager;
    public String pendingLocation;
    public GoogleMap googleMap;
    /**
     * Last geocoded address line and postal code, written by onLocationChanged; both stay null
     * until a fix is geocoded.
     */
    public String currentAddress,currentPostalCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_map);
        applyStatusBarColor();
        sessionManager = new AppPreferences(this);
        errorReporter = new ErrorLogger(getApplicationContext(), this.sessionManager);
        userId = sessionManager.getId();
        sessionManager.getAccessToken();

        locationSearchView = (SearchView) findViewById(R.id.searchLocation);
        locationAddressText = (TextView) findViewById(R.id.locationaddress);
        activeLocationText = (TextView) findViewById(R.id.activeLocation_tv);
        confirmLocationLayout = (LinearLayout) findViewById(R.id.confirmLocationId);
        searchEditText = (EditText) findViewById(R.id.searc);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called later on the main thread, so googleMap is null until then.
        mapFragment.getMapAsync(this);

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(locationSearchView.getWindowToken(), 0);
        // Finds the SearchView's internal text field by its platform id so its typed text and hint
        // can be drawn in white on the themed header.
        int id = locationSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = locationSearchView.findViewById(id);
        textView.setTextColor(Color.WHITE);
        textView.setHintTextColor(Color.WHITE);
        searchDealerHeaderLayout = (LinearLayout) findViewById(R.id.searchDealerHeader_LL);
        headerBackLayout = (LinearLayout) findViewById(R.id.headerbackWhiteImg);
        locationImageView = (ImageView) findViewById(R.id.img_loc);
        headerBackLayout.setVisibility(View.VISIBLE);
        headerTextView = (TextView) findViewById(R.id.header_tv);
        headerTextLayout = (LinearLayout) findViewById(R.id.LL_header_tv);
        headerTextLayout.setVisibility(View.VISIBLE);
        headerTextView.setText("Search Dealer");
        headerTextView.setVisibility(View.VISIBLE);
        BackgroundTinter.applyBackground(sessionManager, searchDealerHeaderLayout);
        BackgroundTinter.applyBackground(sessionManager, headerTextLayout);
        AppUtils.applyTextColor(sessionManager, headerTextView);
        AppHelpers.applyColorFilter(sessionManager, locationImageView);

        headerBackLayout.setOnClickListener(new GoogleMapBackClickListener(this));
        locationSearchView.setOnQueryTextListener(new GoogleMapQueryListener(this));
        confirmLocationLayout.setOnClickListener(new GoogleMapDoneClickListener(this));

        InputMethodManager imm1 = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm1.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);

        // Build and connect an API client for the location services
        GoogleApiClient manager = new GoogleApiClient.Builder(this.getApplicationContext()).addApi(LocationServices.API).build();
        // connect() returns at once and connects in the background; the settings check below is
        // queued on this client.
        manager.connect();

        // High-accuracy request: 10 s interval, 5 s fastest interval
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        // setAlwaysShow(true) asks the settings dialog to appear for this request even if the user
        // has declined it before.
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true).build();
        // Check the device location settings for this request
        LocationServices.SettingsApi.checkLocationSettings(manager, locationSettingsRequest).setResultCallback(new LocationResolutionCallback(this));
        // Keeps the soft keyboard hidden when the window gains focus, in addition to the explicit
        // hide calls above.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        try {
            LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
            // Listens on the network provider at most every 5000 ms and only after at least 5
            // metres of movement. Callbacks run on this thread's looper (the main thread) and
            // arrive in onLocationChanged. A missing location permission throws SecurityException,
            // which is logged under "getLocation".
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 5, this);
        } catch (SecurityException e) {
            e.printStackTrace();
            try {
                errorReporter.logError(e, userId, "GoogleMapActivity.java", "getLocation");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // Asks for at most one address for the fix; this is a blocking lookup that may throw
            // IOException.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MarkerOptions marker = new MarkerOptions();
            marker.position(latLng);
            marker.title("India");
            googleMap.addMarker(marker);
            // moveCamera jumps straight to the point; animateCamera then targets the same point,
            // so the view stays centred on the fix.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));

            // Only the first result is used. An empty list throws IndexOutOfBoundsException, which
            // the catch below logs, leaving the previous text and fields as they were.
            currentAddress = addresses.get(0).getAddressLine(0);
            addresses.get(0).getPostalCode();
            BaseActivity.logDebug("current_location", currentAddress);
            locationAddressText.setText(currentAddress);
            // Shows the finer sub-locality when the geocoder has one and otherwise falls back to
            // the locality. For example, a neighbourhood is shown in place of the city name.
            if(addresses.get(0).getSubLocality()!=null)
            {
                activeLocationText.setText(addresses.get(0).getSubLocality());
            }else {
                activeLocationText.setText(addresses.get(0).getLocality());
            }
            currentPostalCode= addresses.get(0).getPostalCode();
            BaseActivity.logDebug("current_location5rfd", currentPostalCode);

        } catch (Exception e) {
            try {
                errorReporter.logError(e, userId, "GoogleMapActivity.java", "onLocationChanged");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public final void onStatusChanged(String s, int i, Bundle bundle) {
        // Any provider status change shows this toast. On Android 10 and later the platform no
        // longer calls this method.
        Toast.makeText(this, "Please Enable GPS and Internet", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onProviderEnabled(String s) {

    }

    @Override
    public final void onProviderDisabled(String s) {

    }

    @Override
    public final void onMapReady(GoogleMap map) {
        googleMap = map;
        // A result of 0 means PERMISSION_GRANTED. The method returns early only when neither fine
        // nor coarse location is granted, so the my-location layer stays off, while googleMap is
        // already set.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return;
        } else {
            // Turning on the my-location layer requires one of the two permissions checked above.
            map.setMyLocationEnabled(true);
            map.getUiSettings().setMyLocationButtonEnabled(true);
            // Taps on the my-location button go to GoogleMapReadyListener.
            map.setOnMyLocationButtonClickListener(new GoogleMapReadyListener(this));
        }
    }

    @Override
    public final void onBackPressed() {
        // Back navigation goes through ActivityNavigator rather than the default finish.
        ActivityNavigator.navigateBack(this);
    }

    @Override
    protected void onDestroy() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Unregisters this listener so the LocationManager stops calling a destroyed activity and
        // drops its reference to it. This is a no-op if the request in onCreate failed.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }
}
