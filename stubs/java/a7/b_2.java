package a7;

import com.google.android.gms.common.ConnectionResult;

/** Shrunk name of play-services' ConnectionResult: d() = hasResolution, e() = isSuccess; wraps the served class. */
public final class b_2 {
    public final ConnectionResult result;

    public b_2(ConnectionResult result) {
        this.result = result;
    }

    public boolean d() {
        return result.hasResolution();
    }

    public boolean e() {
        return result.isSuccess();
    }

    @Override
    public String toString() {
        return result.toString();
    }
}
