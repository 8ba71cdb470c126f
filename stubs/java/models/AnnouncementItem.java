package models;

import java.io.Serializable;

/** Stand-in for one item of the survey SDK's announcement (not served by a registry). */
public class AnnouncementItem implements Serializable {
    public long id;
    public String title;
    public String description;
}
