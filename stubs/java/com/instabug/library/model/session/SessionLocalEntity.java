package com.instabug.library.model.session;

/** Stand-in for the bug-report SDK's stored session (the SDK is not served by a registry): the session's id. */
public class SessionLocalEntity {
    public final String id;

    public SessionLocalEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
