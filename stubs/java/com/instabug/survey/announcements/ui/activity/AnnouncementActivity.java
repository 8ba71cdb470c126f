package com.instabug.survey.announcements.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.almelor.onedios.R;

/**
 * Stand-in for the survey SDK's announcement screen host (not served by a registry): the container
 * its announcement goes in; A = the announcement may fly out, D and E = the handler and task of its
 * delayed finish.
 */
public class AnnouncementActivity extends FragmentActivity {
    public boolean A = true;
    public Handler D;
    public Runnable E;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instabug_fragment_host_activity);
    }
}
