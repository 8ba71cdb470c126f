package com.google.android.gms.internal.measurement;

/** Stand-in for a value of the measurement SDK's script interpreter: f() = its text; the constants f and g = true and false. */
public interface q_2 {
    q_2 f = new Bool(true);
    q_2 g = new Bool(false);

    String f();

    final class Bool implements q_2 {
        private final boolean value;

        Bool(boolean value) {
            this.value = value;
        }

        @Override
        public String f() {
            return String.valueOf(value);
        }
    }
}
