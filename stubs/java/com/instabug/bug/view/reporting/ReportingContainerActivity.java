package com.instabug.bug.view.reporting;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for the bug-report SDK's screen that hosts its reporting screens (the SDK is not served by a registry). */
public class ReportingContainerActivity extends FragmentActivity {
}
