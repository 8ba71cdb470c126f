/*
 * Applies a sign-in response to the connecting state. On success it stores the account accessor
 * and response values and proceeds; on failure it skips optional sign-in or fails the connection.
 * Nothing happens unless the state reports step 0.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

import a8.l_2;

public final class SignInSuccessTask extends ConnectingTask {
    public final ConnectingState state;
    public final l_2 response;

    /**
     * outer goes to the ConnectingTask base. The state acted on is the second argument, which
     * WeakSignInCallback passes as the same object.
     */
    public SignInSuccessTask(ConnectingState outer, ConnectingState connectingState, l_2 signInResponse) {
        super(outer);
        this.state = connectingState;
        this.response = signInResponse;
    }

    @Override
    public final void doWork() {
        ConnectingState connectingState = this.state;
        if (connectingState.isStep(0)) {
            ConnectionResult result = this.response.l;
            if (result.isSuccess()) {
                d7.e0_2 resolveResponse = this.response.m;
                // A successful sign-in must carry a resolve response, and that response's own
                // ConnectionResult is checked separately, so both must succeed.
                Preconditions.checkNotNull(resolveResponse);
                result = resolveResponse.m;
                if (result.isSuccess()) {
                    connectingState.accountResolved = true;
                    IBinder iBinder = resolveResponse.l;
                    d7.h_2 accessor;
                    if (iBinder == null) {
                        accessor = null;
                    } else {
                        // Touches the stub class before querying the binder.
                        int stubField = d7.h_2.a_2.a;
                        // A binder from the same process returns its local implementation.
                        // Otherwise queryLocalInterface gives null, and the binder is wrapped in a
                        // d7.g1_2 proxy.
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryLocalInterface instanceof d7.h_2) {
                            accessor = (d7.h_2) queryLocalInterface;
                        } else {
                            accessor = new d7.g1_2(iBinder);
                        }
                    }
                    // A null binder leaves accessor null, so this throws before any state is
                    // stored.
                    Preconditions.checkNotNull(accessor);
                    connectingState.accountAccessor = accessor;
                    connectingState.responseFlag = resolveResponse.n;
                    connectingState.responseOption = resolveResponse.o;
                    connectingState.proceed();
                    return;
                }
                String valueOf = String.valueOf(result);
                // Log.wtf with a fresh Exception records a stack trace for this inconsistent case
                // before the connection fails with the resolve result.
                Log.wtf("GACConnecting", "Sign-in succeeded with resolve account failure: ".concat(valueOf), new Exception());
                connectingState.fail(result);
                return;
            }
            // Sign-in failed. When sign-in is optional and hasResolution() is false, it is skipped
            // and connecting continues. Otherwise the connection fails.
            if (connectingState.optionalSignIn && !result.hasResolution()) {
                connectingState.skipSignIn();
                connectingState.proceed();
                return;
            }
            connectingState.fail(result);
        }
    }
}
