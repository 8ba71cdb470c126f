/*
 * Relays the outcome of one upload request to the uploader's callback: success reports the
 * uploaded file's path, failure passes the error through.
 */
package th;

import com.instabug.library.networkv2.RequestResponse;

import network.FeaturesRequest;
import qh.UploadFile;

public final class UploadCallback implements FeaturesRequest.FeaturesCallback {
    public final LogUploader uploader;
    public final FeaturesRequest request;

    public UploadCallback(LogUploader uploader, FeaturesRequest request) {
        this.uploader = uploader;
        this.request = request;
    }

    @Override
    public final void onSucceeded(Object o) {
        RequestResponse requestResponse = (RequestResponse) o;
        UploadFile uploadedFile = request.fileToUpload;

        // No success is reported for a request that carried no file.
        if (uploadedFile != null) {
            FeaturesRequest.FeaturesCallback callback = uploader.callback;
            if (callback != null) {
                callback.onSucceeded(uploadedFile.filePath);
            }
        }
    }

    @Override
    public final void onFailed(Object o) {
        // The cast assumes failures arrive as a Throwable; any other object throws
        // ClassCastException here.
        Throwable throwable = (Throwable) o;
        FeaturesRequest.FeaturesCallback callback = uploader.callback;
        if (callback != null) {
            callback.onFailed(throwable);
        }
    }
}
