package com.google.android.gms.internal.measurement;

import java.util.List;

/** Stand-in for a function value of the measurement SDK's script interpreter: a(visitor, args) calls it. */
public abstract class m_2 implements q_2 {
    public abstract q_2 a(s5_2 visitor, List<q_2> args);
}
