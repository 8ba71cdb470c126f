package app.announcements.model;

import app.interactions.model.Interaction;

/** Stand-in for the bug-report SDK's announcement: its id and the user's interaction with it. */
public final class Announcement {
    public long id;
    public Interaction interaction;
}
