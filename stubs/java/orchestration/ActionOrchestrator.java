package orchestration;

/** Stand-in for the bug-report SDK's action orchestrator (the SDK is not served by a registry): the types of an action it runs and of the callback that action completes. */
public final class ActionOrchestrator {

    public interface Callback {
        void onComplete();
    }

    public interface Action {
        void execute(Callback callback);
    }
}
