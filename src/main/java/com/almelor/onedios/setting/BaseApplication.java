/*
 * Application subclass that installs, once per process at startup, the Picasso instance that image
 * loads use.
 */
package com.almelor.onedios.setting;

import android.app.Application;

import app.http.ServerUrlRequestTransformer;
import app.http.ServerUrlRewriter;

import com.squareup.picasso.Picasso;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Picasso keeps one instance per process: a second application object (as in tests) keeps the first one's.
        try {
            // Each Picasso request passes through a ServerUrlRequestTransformer, built on a
            // ServerUrlRewriter for this application, before it is loaded.
            Picasso.setSingletonInstance(new Picasso.Builder(this).requestTransformer(new ServerUrlRequestTransformer(new ServerUrlRewriter(this))).build());
        } catch (IllegalStateException alreadySet) {
        }
    }
}
