package com.instabug.survey.announcements.ui.activity;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the survey SDK's announcement screen host (not served by a registry): A = the
 * announcement may fly out, D and E = the handler and task of its delayed finish.
 */
public class AnnouncementActivity extends FragmentActivity {
    public boolean A = true;
    public Handler D;
    public Runnable E;
}
