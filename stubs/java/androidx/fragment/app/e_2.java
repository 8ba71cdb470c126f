package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shrunk name of Fragment. The lifecycle callbacks are handed to the shrunk hooks subclasses
 * override (Y0 onActivityCreated, Z0 onActivityResult, e1 onCreate, g1 onCreateView, h1 onDestroy,
 * i1 onDestroyView, n1 onPause, o1 onRequestPermissionsResult, p1 onResume, q1 onSaveInstanceState,
 * r1 onStart, s1 onStop) after the real callback ran. Fields mirror the fragment's state as the
 * subclasses read it: O (mCalled), p (arguments), B (fragment manager), k (state), Q (the view),
 * v (isRemoving).
 */
public class e_2 extends Fragment {
    public boolean O;
    public Bundle p;
    public m_2 B;
    public int k;
    public View Q;
    public boolean v;

    private void sync() {
        p = getArguments();
        k = mState;
        Q = mView;
        v = isRemoving();
        if (mFragmentManager != null && (B == null || B.manager != mFragmentManager)) {
            B = new m_2(mFragmentManager);
        }
    }

    public void Y0(Bundle savedInstanceState) {
    }

    public void Z0(int requestCode, int resultCode, Intent data) {
    }

    public void e1(Bundle savedInstanceState) {
    }

    public View g1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void h1() {
    }

    public void i1() {
    }

    public void n1() {
    }

    public void o1(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void p1() {
    }

    public void q1(Bundle outState) {
    }

    public void r1() {
    }

    public void s1() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        sync();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sync();
        e1(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sync();
        return g1(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sync();
        Y0(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        sync();
        r1();
    }

    @Override
    public void onResume() {
        super.onResume();
        sync();
        p1();
    }

    @Override
    public void onPause() {
        super.onPause();
        sync();
        n1();
    }

    @Override
    public void onStop() {
        super.onStop();
        sync();
        s1();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sync();
        i1();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sync();
        h1();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        q1(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Z0(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        o1(requestCode, permissions, grantResults);
    }
}
