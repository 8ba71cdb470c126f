package event.log;

/** Stand-in for the bug-report SDK's user details (not served by a registry): the name and email the user last gave, kept for this run. */
public final class UserInfoStore {
    private static volatile String name;
    private static volatile String email;

    private UserInfoStore() {
    }

    public static void setName(String value) {
        name = value;
    }

    public static void setEmail(String value) {
        email = value;
    }

    public static String getSavedName() {
        return name;
    }

    public static String getSavedEmail() {
        return email;
    }
}
