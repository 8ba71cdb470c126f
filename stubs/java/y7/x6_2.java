package y7;

import com.google.android.gms.internal.measurement.k1_2;

/** Stand-in for the measurement service client's task for a result receiver (the service is not rebuilt): hands the app info to the receiver. */
public final class x6_2 implements Runnable {
    private final t8_2 appInfo;
    private final k1_2 receiver;

    public x6_2(r6_2 client, t8_2 appInfo, k1_2 receiver) {
        this.appInfo = appInfo;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.a(appInfo);
    }
}
