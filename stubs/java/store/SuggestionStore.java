package store;

/** Stand-in for the bug-report SDK's suggestion store (the SDK is not served by a registry): reset starts the pending items over. */
public final class SuggestionStore {
    public static void reset() {
        StoreHelper.items.clear();
    }
}
