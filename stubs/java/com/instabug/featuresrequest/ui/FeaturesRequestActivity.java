package com.instabug.featuresrequest.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.almelor.onedios.R;

/** Stand-in for the feature-request SDK's screen host (not served by a registry): the container its feature screens go in. */
public class FeaturesRequestActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instabug_fragment_host_activity);
    }
}
