package com.instabug.library.invocation.invocationdialog;

import android.view.View;

import bugreport.dialog.ChatsPresenterImpl;
import bugreport.dialog.ReportHeaderItem;
import dialogs.ReportDialogFragment;

/** Stand-in for the bug-report SDK's invocation dialog fragment (the SDK is not served by a registry): its chosen header option, its presenter and its views. */
public class a_2 extends ReportDialogFragment {
    public ReportHeaderItem k0_3;
    public ChatsPresenterImpl l0;

    public View O1(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }
}
