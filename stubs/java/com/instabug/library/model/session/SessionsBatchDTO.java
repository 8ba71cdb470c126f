package com.instabug.library.model.session;

import java.util.List;

/** Stand-in for the bug-report SDK's batch of sessions to sync (the SDK is not served by a registry). */
public class SessionsBatchDTO {
    public final List<SessionLocalEntity> sessions;

    public SessionsBatchDTO(List<SessionLocalEntity> sessions) {
        this.sessions = sessions;
    }

    public List<SessionLocalEntity> getSessions() {
        return sessions;
    }
}
