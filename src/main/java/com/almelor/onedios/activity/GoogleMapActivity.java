package com.almelor.onedios.activity;

import android.content.Context;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.os.WorkSource;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import accountsignin.SignInApis;
import accountsignin.SignInClientBuilder;
import accountsignin.SignInSettings;
import apiclient.ApiClientRegistry;
import apiclient.ApiDescriptor;
import app.base.BaseActivity;
import app.core.crashes.CoreUtils;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.listeners2.GoogleMapBackClickListener;
import app.listeners2.GoogleMapDoneClickListener;
import app.listeners2.GoogleMapQueryListener;
import app.listeners2.GoogleMapReadyListener;
import app.listeners2.LocationResolutionCallback;
import app.search.listeners.AppHelpers;
import app.signin.ItemSelectAdapter;
import app.signin.ProductSelectAdapter;
import availability.ServicesAvailability;
import camera.CameraUpdates;
import collection.CollectionViews;
import collection.HashArrayMap;
import common.ClientConfig;
import common.PendingIntentHelper;
import compat.PermissionChecker;
import couponcode.ui.AppUtils;
import dynamic.FragmentLifecycleDelegate;
import dynamic.RemoteObjectHandle;
import locationservices.LocationApis;
import locationservices.LocationSettingsSpec;
import locationsettings.SettingsCheckCall;
import maps.LocationButtonListenerWrapper;
import maps.MapController;
import maps.MapFragmentDelegate;
import maps.MapFragmentDelegateHolder;
import maps.MapReadyCallback;
import maps.MapReadyCallbackWrapper;
import mapsdelegate.CameraUpdateDelegate;
import mapsdelegate.MapDelegate;
import mapsmodel.MarkerSettings;
import mapsmodel.RemoteCallException;
import navigation.ActivityNavigator;
import app.theme.BackgroundTinter;

import com.almelor.onedios.R;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Map screen for picking a dealer-search location. It receives network location fixes,
 * reverse-geocodes them into the address fields and follows them on the map.
 */
public class GoogleMapActivity extends BaseActivity implements LocationListener, MapReadyCallback {
    public TextView headerTextView, locationAddressText, activeLocationText;
    public LinearLayout headerTextLayout, headerBackLayout, searchDealerHeaderLayout, confirmLocationLayout;
    public ImageView locationImageView;
    public SearchView locationSearchView;
    public EditText searchEditText;
    public String sessionToken;
    public ErrorLogger errorReporter;
    public AppPreferences sessionManager;
    public String pendingLocation;
    public MapController googleMap;
    /**
     * Set from the first address of the latest geocoded fix. Both stay null until a fix has been
     * geocoded.
     */
    public String currentAddress,currentPostalCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_map);
        applyStatusBarColor();
        sessionManager = new AppPreferences(this);
        errorReporter = new ErrorLogger(getApplicationContext(), this.sessionManager);
        sessionToken = sessionManager.getId();
        sessionManager.getAccessToken();

        locationSearchView = (SearchView) findViewById(R.id.searchLocation);
        locationAddressText = (TextView) findViewById(R.id.locationaddress);
        activeLocationText = (TextView) findViewById(R.id.activeLocation_tv);
        confirmLocationLayout = (LinearLayout) findViewById(R.id.confirmLocationId);
        searchEditText = (EditText) findViewById(R.id.searc);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Fails fast with a NullPointerException if the layout has no fragment with id map.
        mapFragment.getClass();
        PendingIntentHelper.checkMainThread("getMapAsync must be called on the main thread.");
        // If the fragment's delegate does not exist yet, this activity is queued in
        // pendingCallbacks and gets the map once the delegate is created. Otherwise the map is
        // requested directly through the remote delegate.
        MapFragmentDelegateHolder delegateHolder = mapFragment.f0;
        FragmentLifecycleDelegate lifecycleDelegate = delegateHolder.delegate;
        if(lifecycleDelegate != null) {
            try {
                ((MapFragmentDelegate)lifecycleDelegate).remoteDelegate.getMapAsync(new MapReadyCallbackWrapper(this));
            }
            catch(RemoteException e) {
                // The checked RemoteException is rethrown unchecked, so a failed remote call ends
                // onCreate.
                throw new RemoteCallException(e);
            }
        }
        else {
            delegateHolder.pendingCallbacks.add(this);
        }

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(locationSearchView.getWindowToken(), 0);
        // This reaches into the platform SearchView by its framework child id to turn the typed
        // text and hint white. It depends on that child existing.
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
        Context appContext = this.getApplicationContext();
        Set scopes = new HashSet();
        Set requiredScopes = new HashSet();
        HashArrayMap optionalApis = new HashArrayMap<>();
        HashArrayMap apiOptions = new HashArrayMap<>();
        ServicesAvailability availability = ServicesAvailability.INSTANCE;
        SignInClientBuilder signInClientBuilder = SignInApis.CLIENT_BUILDER;
        ArrayList connectionCallbacks = new ArrayList();
        ArrayList failedListeners = new ArrayList();
        Looper mainLooper = appContext.getMainLooper();
        String packageName = appContext.getPackageName();
        String contextClassName = appContext.getClass().getName();
        ApiDescriptor locationApi = LocationApis.API;
        PendingIntentHelper.checkNotNull(locationApi, "Api must not be null");
        // The location API is registered with null options. This entry is what satisfies the
        // at-least-one-API check below.
        apiOptions.put(locationApi, null);
        PendingIntentHelper.checkNotNull(locationApi.clientBuilder, "Base client builder must not be null");
        List emptyScopes = Collections.emptyList();
        requiredScopes.addAll(emptyScopes);
        scopes.addAll(emptyScopes);
        PendingIntentHelper.checkState(!apiOptions.isEmpty(), "must call addApi() to add at least one API");
        SignInSettings signInSettings = SignInSettings.DEFAULT;
        ApiDescriptor signInApi = SignInApis.SIGN_IN_API;
        // Only the location API is added above, so signInSettings keeps its DEFAULT value here.
        if(apiOptions.containsKey(signInApi)) {
            signInSettings = (SignInSettings)apiOptions.getOrDefault(signInApi, null);
        }
        ClientConfig clientConfig = new ClientConfig(null, scopes, optionalApis, packageName, contextClassName, signInSettings);
        Map apiSettings = clientConfig.apiSettings;
        HashArrayMap apiRequired = new HashArrayMap<>();
        HashArrayMap clients = new HashArrayMap<>();
        ArrayList clientCallbacks = new ArrayList();
        Iterator iterator = apiOptions.keySet().iterator();
        while(true) {
            CollectionViews.IndexIterator keyIterator = (CollectionViews.IndexIterator)iterator;
            boolean hasNext = keyIterator.hasNext();
            boolean required = true;
            if(!hasNext) {
                break;
            }
            Object key = keyIterator.next();
            ApiDescriptor api = (ApiDescriptor)key;
            Object options = apiOptions.getOrDefault(api, null);
            // An API counts as required only when clientConfig.apiSettings has an entry for it.
            if(apiSettings.get(api) == null) {
                required = false;
            }
            apiRequired.put(api, required);
            ItemSelectAdapter itemSelectAdapter = new ItemSelectAdapter(api, required);
            clientCallbacks.add(itemSelectAdapter);
            ApiDescriptor.ClientBuilder clientBuilder = api.clientBuilder;
            PendingIntentHelper.requireNonNull(clientBuilder);
            // The same adapter is passed for both listener arguments. Each client is stored under
            // its API's clientKey.
            ApiDescriptor.ApiClientInstance client = clientBuilder.buildClient(appContext, mainLooper, clientConfig, options, itemSelectAdapter, itemSelectAdapter);
            clients.put(((ApiDescriptor)key).clientKey, client);
            client.requiresSignIn();
        }

        // The sign-in mode is derived from every built client, so it must run after the loop has
        // filled clients.
        int result = ProductSelectAdapter.selectSignInMode(clients.values(), true);
        ProductSelectAdapter manager = new ProductSelectAdapter(appContext, new ReentrantLock(), mainLooper, clientConfig, availability, signInClientBuilder, apiRequired, connectionCallbacks, failedListeners, clients, -1, result, clientCallbacks);
        Set allClients = ApiClientRegistry.ALL_CLIENTS;
        // ALL_CLIENTS is a shared static set, so additions are made while holding its lock.
        synchronized(allClients) {
            allClients.add(manager);
        }

        // The client is connected before the settings check is enqueued on it below.
        manager.connect();

        // High-accuracy request: 10 s interval, 5 s fastest interval
        LocationRequest locationRequest = new LocationRequest(102, 3600000L, 600000L, 0L, 0x7FFFFFFFFFFFFFFFL, 0x7FFFFFFFFFFFFFFFL, 0x7FFFFFFF, 0.0f, true, 3600000L, 0, 0, null, false, new WorkSource(), null);
        locationRequest.k = 100;
        long interval = locationRequest.l;
        if(locationRequest.m == interval / 6L) {
            locationRequest.m = 1666L;
        }

        if(locationRequest.s == interval) {
            locationRequest.s = 10000L;
        }

        locationRequest.l = 10000L;
        locationRequest.m = 5000L;
        ArrayList< LocationRequest> locationRequests = new ArrayList();
        locationRequests.add(locationRequest);
        CoreUtils settingsApi = LocationApis.SETTINGS_API;
        LocationSettingsSpec locationSettingsRequest = new LocationSettingsSpec(locationRequests, true, false);
        settingsApi.getClass();
        // Check the device location settings for this request
        manager.enqueue(new SettingsCheckCall(manager, locationSettingsRequest)).setResultCallback(new LocationResolutionCallback(this));
        // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, so the keyboard stays closed when the window gets
        // focus.
        this.getWindow().setSoftInputMode(3);

        try {
            LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
            // Updates come from the network provider no more often than every 5000 ms and only
            // after at least 5 m of movement. They are delivered to this activity on the main
            // looper.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 5, this);
        } catch (SecurityException e) {
            e.printStackTrace();
            try {
                errorReporter.logError(e, sessionToken, "GoogleMapActivity.java", "getLocation");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Everything here is inside one catch-all that logs and goes on. A geocoder IOException, a
        // fix arriving before onMapReady while googleMap is null, or an empty address list all
        // leave the fields unchanged.
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // At most one address is requested, and only index 0 is read below.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MarkerSettings marker = new MarkerSettings();
            marker.position(latLng);
            marker.title = "India";
            googleMap.addMarker(marker);
            // The camera jumps to the fix first, then animates to the same point.
            googleMap.moveCamera(CameraUpdates.newLatLngUpdate(latLng));
            MapController map = googleMap;
            RemoteObjectHandle cameraUpdate;
            try {
                CameraUpdateDelegate factory = CameraUpdates.factoryDelegate;
                PendingIntentHelper.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                cameraUpdate = factory.newLatLng(latLng);
                PendingIntentHelper.requireNonNull(cameraUpdate);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            map.getClass();
            try {
                map.delegate.animateCamera(cameraUpdate);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }

            // If no address was found, get(0) throws here, after the marker and camera have
            // already moved.
            currentAddress = addresses.get(0).getAddressLine(0);
            addresses.get(0).getPostalCode();
            BaseActivity.logDebug("current_location", currentAddress);
            locationAddressText.setText(currentAddress);
            // The sub-locality is preferred for the short location label, with the locality as the
            // fallback.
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
                errorReporter.logError(e, sessionToken, "GoogleMapActivity.java", "onLocationChanged");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public final void onStatusChanged(String s, int i, Bundle bundle) {
        Toast.makeText(this, "Please Enable GPS and Internet", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onProviderEnabled(String s) {

    }

    @Override
    public final void onProviderDisabled(String s) {

    }

    @Override
    public final void onMapReady(MapController map) {
        // The map is kept before the permission check, so markers and camera moves in
        // onLocationChanged work even without permission.
        googleMap = map;
        // 0 means granted. The my-location layer and button are enabled only if fine or coarse
        // location is granted.
        if (PermissionChecker.checkPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0 && PermissionChecker.checkPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return;
        } else {
            map.getClass();
            try {
                map.delegate.enableMyLocation();
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }

            map.getClass();

            try {
                map.delegate.showMyLocationButton();
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }

            GoogleMapReadyListener readyListener = new GoogleMapReadyListener(this);
            MapDelegate delegate = map.delegate;
            try {
                // Taps on the my-location button go to GoogleMapReadyListener through this
                // wrapper.
                delegate.setLocationButtonListener(new LocationButtonListenerWrapper(readyListener));
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        ActivityNavigator.navigateBack(this);
    }
}
