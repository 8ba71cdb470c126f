/*
 * Shows one image from the "cover" extra in a PhotoView, which supports pinch zoom, loaded through
 * Picasso and scaled to fill and crop the view. Setup errors go to ErrorLogger with the stored
 * user id. The close button and the back key leave through ActivityNavigator, while the toolbar
 * home item calls finish directly. Photo taps go to a listener that does nothing.
 */
package com.almelor.onedios.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.almelor.onedios.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import navigation.ActivityNavigator;

import java.io.UnsupportedEncodingException;

public class ZoomImageActivity extends BaseActivity {
    public AppPreferences sessionHelper;
    public ImageView closeButton;
    public ErrorLogger crashReporter;
    public String userId;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        applyStatusBarColor();

        sessionHelper = new AppPreferences(getApplicationContext());
        // ErrorLogger gets the same preferences object that supplies userId below.
        crashReporter = new ErrorLogger(getApplicationContext(), sessionHelper);

        sessionHelper.getAccessToken();
        userId = sessionHelper.getId();
        photoView = (PhotoView) findViewById(R.id.zoomImg);
        closeButton = (ImageView) findViewById(R.id.ImgCacel);


        try {
            // Without a "cover" extra no request is made and the view stays blank.
            if (getIntent().getStringExtra("cover") != null) {
                String coverUrl = getIntent().getStringExtra("cover");
                RequestCreator request = Picasso.with(ZoomImageActivity.this).load(coverUrl);
                // fit() sizes the image to the view, so Picasso waits until the view has been laid
                // out. centerCrop then fills the view and trims the overflow.
                request.fit();
                request.centerCrop();
                request.into(photoView);
            }
        }catch (Exception e) {
            try {
                crashReporter.logError(e, userId, "ZoomImageActivity.java", "onCreate");
            } catch (UnsupportedEncodingException error) {
                error.printStackTrace();
            }
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.closeActivity(ZoomImageActivity.this);
            }
        });
        photoView.setOnPhotoTapListener(new ZoomImageTapListener());
        getWindow().getDecorView().getSystemUiVisibility();
        Log.i("TEST", "Turning immersive mode mode on.");
    }
    public PhotoView photoView;
    @Override
    public final void onBackPressed() {
        ActivityNavigator.closeActivity(this);
    }
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
