/*
 * Shows a "Demo Request" form with a visible header and back button, plus two selection rows. Both
 * rows open the same full-screen area-selection dialog. onClick sends each tap to its action by
 * view id.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import com.almelor.onedios.R;
import navigation.ActivityNavigator;

public class DemoRequest extends BaseActivity implements View.OnClickListener {

    /**
     * cancelSelectAreaLayout and selectAreaDialog are replaced each time the popup is built, so
     * they always refer to the latest dialog.
     */
    public LinearLayout headerLayout, productTypeLayout, categoryTypeLayout, backLayout, cancelSelectAreaLayout;
    public TextView headerTextView;
    public AppPreferences appPreferences;
    public Dialog selectAreaDialog;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_request);
        applyStatusBarColor();

        appPreferences = new AppPreferences(getApplicationContext());
        String userId = appPreferences.getId();
        String accessToken = appPreferences.getAccessToken();

        headerTextView = findViewById(R.id.header_tv);
        headerLayout = findViewById(R.id.LL_header_tv);
        EditText prdtype_tv = findViewById(R.id.product_type_tv);
        categoryTypeLayout = findViewById(R.id.linearprdCategoryType);

        backLayout = findViewById(R.id.headerbackImg);

        LinearLayout submitButton = findViewById(R.id.submit_demoRequest);
        productTypeLayout = findViewById(R.id.linearLayPrdType);

        headerLayout.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.VISIBLE);
        headerTextView.setText("Demo Request");

        backLayout.setOnClickListener(this);
        productTypeLayout.setOnClickListener(this);
        categoryTypeLayout.setOnClickListener(this);
    }

    /**
     * A new Dialog is created on every call and replaces the one held in selectAreaDialog. The
     * dialog has no title, a transparent background, a window that fills the screen, and the
     * diologIntertnet animation style.
     */
    public final void showSelectAreaPopup() {
        selectAreaDialog = new Dialog(this);
        selectAreaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        selectAreaDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        selectAreaDialog.setContentView(R.layout.select_area_popup);
        // getWindow is called only after setContentView, and the layout parameters here make the
        // dialog cover the whole screen.
        selectAreaDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        selectAreaDialog.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;

        RecyclerView selectAreaRecyclerview = selectAreaDialog.findViewById(R.id.selectAreaRecyclerview);
        // The cancel row and recycler view are looked up in the dialog's own content, so this must
        // follow setContentView.
        cancelSelectAreaLayout = selectAreaDialog.findViewById(R.id.cancelSelAdd);
        // The dialog can be closed either by touching outside it or through the cancel row.
        selectAreaDialog.setCanceledOnTouchOutside(true);
        selectAreaDialog.show();

        cancelSelectAreaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed through the field, which holds the dialog that set this
                // listener unless another popup was built since.
                selectAreaDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headerbackImg:
                ActivityNavigator.goBack(this);
                break;
            case R.id.linearLayPrdType:
            // Both the product type row and the category row fall through to the same popup.
            case R.id.linearprdCategoryType:
                showSelectAreaPopup();
                break;
        }
    }
}
