package com.almelor.onedios;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Starts the server stand-in on the port res/values/server.xml names (8765), once per Robolectric sandbox (a test
 * with another graphics mode runs in another one, and the server of the sandbox that ran last gives up the port),
 * resets its store
 * to the data file before each test and sets up Firebase as the host would (the app has no google-services
 * values). Use: {@code @Rule public final ServerRule server = new ServerRule();}
 */
public class ServerRule extends ExternalResource {
    public static final int PORT = 8765;
    /** Under this key System's properties, shared by all sandboxes, hold the stop of the server that has the port. */
    private static final String PORT_HOLDER = "onedios.stubserver.stop";
    private static StubServer server;
    private static Runnable stop;

    @Override
    protected void before() throws Throwable {
        synchronized (ServerRule.class) {
            Object holder = System.getProperties().get(PORT_HOLDER);
            if (server == null || holder != stop) {
                if (holder != null) ((Runnable) holder).run();
                server = StubServer.start(PORT);
                stop = server::stop;
                System.getProperties().put(PORT_HOLDER, stop);
                Runtime.getRuntime().addShutdownHook(new Thread(stop));
            }
        }
        server.reset();
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                .setApplicationId("1:1234567890:android:0123456789abcdef").setProjectId("stand-in")
                .setApiKey("AIzaSyTestKeyTestKeyTestKeyTestKey12345").setGcmSenderId("1234567890").build());
    }

    /**
     * Gives the replies of requests the test left in flight time to arrive while the main looper is paused, so they
     * are dropped with the test's looper instead of reaching the next test's.
     */
    @Override
    protected void after() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public StubServer server() {
        return server;
    }

    public Store store() {
        return server.store();
    }

    /** The OTP the server last sent to this mobile (checkmobile_new / forgotPassword), as the SMS would bring it. */
    public String otp(String mobile) {
        return server.store().otp(mobile);
    }

    /** The app's preferences file (AppPreferences). */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE);
    }

    /** Signs the user with this mobile in as LoginResponseListener leaves the prefs: a new token, id, mobile, home tab. */
    public String signIn(String mobile) {
        Map<String, Object> user = server.store().find("users", "mobile", mobile);
        String token = server.store().issueToken(user);
        prefs().edit().putString("access_token", token).putString("id", String.valueOf(user.get("id")))
                .putString("mobile", mobile).putString("clickPorition", "Home").putString("orderNo", "Order")
                .putString("position", "0").commit();
        return token;
    }

    /** As signIn, and keeps the theme colours as MainActivity stores them from its viewcart reply. */
    public String signInFromHome(String mobile) {
        String token = signIn(mobile);
        Map<String, Object> theme = server.store().map("settings");
        prefs().edit().putString("headerBg", "#" + theme.get("header_color")).putString("headertv", "#" + theme.get("header_text_color"))
                .putString("button_color", "#" + theme.get("button_color")).commit();
        return token;
    }

    /**
     * Idles the main looper (where Volley delivers replies) until the condition holds or the timeout passes;
     * the looper's clock moves on with real time, so delayed posts and timers run as they would on a device.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return true;
    }

    /** A user's pause: the app's clock (SystemClock, which its tap locks read) and real time both run on by millis. */
    public static void pause(long millis) throws InterruptedException {
        long until = SystemClock.elapsedRealtime() + millis;
        idleUntil(() -> SystemClock.elapsedRealtime() >= until, 60_000);
    }
}
