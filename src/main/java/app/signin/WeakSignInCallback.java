/*
 * Receives the sign-in response through R. If the ConnectingState is still reachable, it queues a
 * SignInSuccessTask on the state's owner; if the state was collected, the response is dropped.
 */
package app.signin;

import java.lang.ref.WeakReference;

public final class WeakSignInCallback extends a8.d_2 {
    public final WeakReference<ConnectingState> stateRef;

    public WeakSignInCallback(ConnectingState connectingState) {
        this.stateRef = new WeakReference<>(connectingState);
    }

    @Override
    public final void R(a8.l_2 response) {
        ConnectingState connectingState = this.stateRef.get();
        if (connectingState != null) {
            SignInSuccessTask signInSuccessTask = new SignInSuccessTask(connectingState, connectingState, response);
            connectingState.owner.execute(signInSuccessTask);
        }
    }
}
