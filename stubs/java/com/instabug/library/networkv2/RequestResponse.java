package com.instabug.library.networkv2;

/** Stand-in for the bug-report SDK's response: the HTTP code and body NetworkManager got. */
public final class RequestResponse {
    public final int responseCode;
    public final String responseBody;

    public RequestResponse(int responseCode, String responseBody) {
        this.responseCode = responseCode;
        this.responseBody = responseBody;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
