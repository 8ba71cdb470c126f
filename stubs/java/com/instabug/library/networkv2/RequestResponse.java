package com.instabug.library.networkv2;

/** Stand-in for the bug-report SDK's network response (the SDK is not served by a registry): its status code and body. */
public class RequestResponse {
    public int responseCode;
    public Object responseBody;

    public int getResponseCode() {
        return responseCode;
    }
}
