package app.capture;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionLogger implements TabLayout.OnTabSelectedListener {
    public final String tabName;

    public TabSelectionLogger(String str) {
        this.tabName = str;
    }

    @Override // Interface method
    public final void onTabReselected(TabLayout.Tab gVar) {
    }

    @Override // Interface method
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Only this callback logs. The number after "#" is gVar.getPosition() + 1, so position 0 is logged as #1.
     */
    @Override // Interface method
    public final void onTabSelected(TabLayout.Tab gVar) {
        CaptureSession.getInstance().addUserEvent("TAB_SELECT", this.tabName + " - " + gVar.getClass().getSimpleName() + " #" + (gVar.getPosition() + 1), TabLayout.Tab.class.getName());
    }
}
