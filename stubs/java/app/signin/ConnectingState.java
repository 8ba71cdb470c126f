package app.signin;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Stand-in for play-services' connecting state (sign-in is not rebuilt): the step it is at and what the sign-in gave. */
public final class ConnectingState {
    public final Owner owner;
    public final Lock lock = new ReentrantLock();
    public final Object settings;
    public final z7.f_2 signInClient;
    public boolean optionalSignIn;
    public boolean accountResolved;
    public d7.h_2 accountAccessor;
    public boolean responseFlag;
    public boolean responseOption;
    public int step;
    public ConnectionResult failure;

    public ConnectingState(Owner owner, Object settings, z7.f_2 signInClient, boolean optionalSignIn) {
        this.owner = owner;
        this.settings = settings;
        this.signInClient = signInClient;
        this.optionalSignIn = optionalSignIn;
    }

    public boolean isStep(int value) {
        return step == value;
    }

    public void proceed() {
        step++;
    }

    public void skipSignIn() {
        optionalSignIn = false;
        accountResolved = false;
    }

    public void fail(ConnectionResult result) {
        failure = result;
        step = -1;
    }

    /** The client the state belongs to: its handler and the runner of its steps. */
    public static class Owner {
        public final Handler handler = new Handler(Looper.getMainLooper());

        public void execute(Runnable task) {
            handler.post(task);
        }
    }
}
