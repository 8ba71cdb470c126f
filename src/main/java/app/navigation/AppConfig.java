/*
 * Static, process-wide string flags that screens write and read to pass state to one another.
 * Every flag starts as "0". No instance is ever made, and nothing guards concurrent writes.
 */
package app.navigation;

/**
 * App-wide screen flags ("0"/"1") that screens set for each other.
 */
public final class AppConfig {
    /**
     * Values last only while the process lives and return to "0" after a restart, so nothing here
     * survives the app being killed.
     */
    public static String apiFlag = "0", apiVersion = "0", appFlag = "0", backFlag = "0", baseurlnetwork = "0",
            dashboardRefresh = "0", deleteFlag = "0", deviceMode = "0", flag = "0", flagValue = "0",
            homeFlag = "0", mode = "0", navFlag = "0", navigationFlag = "0", navigationMode = "0",
            orderRefresh = "0", productCreated = "0", productDetailsOpened = "0", productRefresh = "0",
            refreshFlag = "0", refreshRequired = "0", refreshValue = "0", reloadRequired = "0",
            returnFlag = "0", status = "0", statusFlag = "0", submitFlag = "0", tabPosition = "0",
            updateFlag = "0", value = "0", warrantyFlag = "0";

    private AppConfig() {
    }
}
