/*
 * Volley request that builds a multipart/form-data body by hand. It writes each text field first,
 * then the optional file, then the closing boundary. The content type and the body share one
 * boundary string, fixed per instance. The raw reply is decoded as UTF-8 and passed to the
 * listener.
 */
package app.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * POSTs one file (part "file") and the given text fields as multipart/form-data to the upload
 * service and hands the reply text to the listener.
 */
public class MultipartUploadRequest extends Request<String> {
    private static final String FILE_PART_NAME = "file";
    /**
     * Computed once per instance, so getBodyContentType and getBody always agree. Two requests
     * made in the same millisecond share the value.
     */
    private final String boundary = "----upload" + System.currentTimeMillis();
    private final Response.Listener<String> listener;
    private final Map<String, String> params;
    /**
     * Optional: while null, the body holds only the text fields and the closing marker.
     */
    private File file;

    public MultipartUploadRequest(String url, Response.ErrorListener errorListener, Response.Listener<String> listener,
                                  Map<String, String> params) throws UnsupportedEncodingException {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        this.params = params;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void addFile(File file) { setFile(file); }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // For params {"a":"1"} and boundary B, the body begins "--B\r\nContent-Disposition:
        // form-data; name=\"a\"\r\n\r\n1\r\n".
        try {
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
                }
            }
            if (file != null) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + FILE_PART_NAME
                        + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                // The whole file is read into memory here. If reading fails, the stack trace is
                // printed and the bytes written so far are returned as the body.
                out.write(Files.readAllBytes(file.toPath()));
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            // The closing line is the boundary plus "--". It ends the body even when there are no
            // parts.
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Decodes as UTF-8 whatever charset the reply headers name, and derives the cache entry
        // from those headers.
        return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
