package com.almelor.onedios.activity;

import app.view.gesture.GestureTapListener;

/**
 * Declares no members. It only fills the tap-listener slot of the PhotoView.
 */
public final class ZoomImageTapListener implements GestureTapListener {}
