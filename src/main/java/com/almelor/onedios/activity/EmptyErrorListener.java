package com.almelor.onedios.activity;

public final class EmptyErrorListener implements i1.p_2.a_2 {
    public EmptyErrorListener() {
    }

    @Override
    public final void a() {
    }
}
