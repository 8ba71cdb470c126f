package app.capture;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionLogger implements TabLayout.c_2 {
    public final String tabName;

    public TabSelectionLogger(String str) {
        this.tabName = str;
    }

    @Override // Interface method
    public final void a(TabLayout.g_2 gVar) {
    }

    @Override // Interface method
    public final void b() {
    }

    /**
     * Only this callback logs. The number after "#" is gVar.d + 1, so a d of 0 is logged as #1.
     */
    @Override // Interface method
    public final void c(TabLayout.g_2 gVar) {
        CaptureSession.getInstance().addUserEvent("TAB_SELECT", this.tabName + " - " + gVar.getClass().getSimpleName() + " #" + (gVar.d + 1), TabLayout.g_2.class.getName());
    }
}
