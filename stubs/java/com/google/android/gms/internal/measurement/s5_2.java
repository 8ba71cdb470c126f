package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement SDK's script evaluator: b(value) evaluates an argument. */
public interface s5_2 {
    q_2 b(q_2 value);
}
