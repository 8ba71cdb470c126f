/*
 * Builds one authenticated POST per log file and hands each to the network manager, with a
 * per-request callback that reports its outcome to this uploader's callback. getInstance lazily
 * creates one shared instance.
 */
package th;

import android.util.Base64;

import com.instabug.library.networkv2.NetworkManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;

import network.FeaturesRequest;
import network.RequestParam;
import qh.UploadFile;
import sh.NetworkService;

public final class LogUploader extends NetworkService {
    static final String TAG = "IBG-Core";

    public static LogUploader instance;
    public final UploadConfig config;

    public LogUploader(NetworkManager networkManager, UploadConfig config, FeaturesRequest.FeaturesCallback externalCallback) {
        super(networkManager, externalCallback);
        this.config = config;
    }

    /**
     * Only the first call's arguments take effect; later calls return the existing instance and
     * ignore theirs.
     */
    public static synchronized LogUploader getInstance(NetworkManager networkManager, UploadConfig config, FeaturesRequest.FeaturesCallback callback) {
        if (instance == null) {
            instance = new LogUploader(networkManager, config, callback);
        }
        return instance;
    }

    public final void uploadLogs(String password, String username, String appToken, List<File> files) throws UnsupportedEncodingException {
        // Each file gets its own request and callback, so results arrive once per file.
        for (File file : files) {
            // construct request
            FeaturesRequest.Builder builder = new FeaturesRequest.Builder();
            builder.url = "https://api.instabug.com/sdklogs/upload";
            builder.method = "POST";
            // The absolute path is kept on the request so a success can report which file went up.
            builder.fileToUpload = new UploadFile("log_file", file.getName(), file.getAbsolutePath(), "file");
            builder.addParameter(new RequestParam<>("app_token", appToken));
            // Basic auth value: "username:password" encoded as UTF-8 bytes, then Base64 without
            // line breaks; a null username or password is sent as the text "null".
            builder.addHeader(new RequestParam<>("Authorization", "Basic " + Base64.encodeToString((username != null ? username : "null").concat(":").concat(password != null ? password : "null").getBytes("UTF-8"), Base64.NO_WRAP)));
            FeaturesRequest request = new FeaturesRequest(builder);

            // The callback holds this request so it can read the uploaded file back on success.
            UploadCallback uploadCallback = new UploadCallback(this, request);
            networkManager.doRequest("CORE", 2, request, uploadCallback);
        }
    }
}
