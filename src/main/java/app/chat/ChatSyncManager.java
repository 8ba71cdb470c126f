/*
 * Builds and sends the chat sync request, a POST to /chats/sync. Its parameters carry the time of
 * the last known message, a count and any read message ids. The server reply is routed to the
 * caller's callback through a DelegatingResponseCallback. getInstance hands out one shared
 * instance, which holds a single NetworkManager that syncMessages sends through.
 */
package app.chat;

import com.instabug.library.networkv2.NetworkManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;

import app.session.sync.DelegatingResponseCallback;

import logging.InstabugLog;
import network.FeaturesRequest;
import network.RequestParam;

public final class ChatSyncManager {

    public static ChatSyncManager instance;
    public final NetworkManager networkManager;

    public ChatSyncManager() {
        this.networkManager = new NetworkManager();
    }

    public static ChatSyncManager getInstance() {
        synchronized (ChatSyncManager.class.getName()) {
            // Created lazily on the first call; later calls get the same object.
            if (instance == null) {
                instance = new ChatSyncManager();
            }
            return instance;
        }
    }

    public final void syncMessages(
            long lastMessageMessagedAt, int attempt,
            JSONArray readMessagesIdsByChatId, FeaturesRequest.FeaturesCallback responseCallback) {
        InstabugLog.d("IBG-BR", "Syncing messages with server");

        FeaturesRequest.Builder builder = new FeaturesRequest.Builder();
        builder.url = "/chats/sync";
        builder.method = "POST";

        // Zero means no last message time is known, so the parameter is left out entirely.
        if (lastMessageMessagedAt != 0L) {
            Calendar calendar = Calendar.getInstance();
            // The argument is in seconds and Calendar takes milliseconds, so 1700000000 becomes
            // 1700000000000.
            calendar.setTimeInMillis(lastMessageMessagedAt * 1000L);
            // ISO 8601 form in UTC with milliseconds and a literal Z. Locale.US keeps the digits
            // ASCII whatever the device locale is.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String date = sdf.format(calendar.getTime());
            builder.addParameter(new RequestParam<>("last_message_messaged_at", date));
        }

        // The attempt argument is sent under the messages_count name.
        builder.addParameter(new RequestParam<>("messages_count", attempt));
        // An empty array is not sent at all.
        if (readMessagesIdsByChatId.length() != 0) {
            builder.addParameter(new RequestParam<>("read_messages", readMessagesIdsByChatId));
        }

        FeaturesRequest request = new FeaturesRequest(builder);

        DelegatingResponseCallback syncCallback = new DelegatingResponseCallback(responseCallback);
        // The response reaches responseCallback through the delegating wrapper, not directly.
        networkManager.doRequest(
                "CHATS", 1, request, syncCallback);
    }

}
