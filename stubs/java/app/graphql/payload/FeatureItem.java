package app.graphql.payload;

import java.io.Serializable;

/** Stand-in for the feature-request SDK's feature (not served by a registry): what the details screen shows and votes on. */
public class FeatureItem implements Serializable {
    public long id;
    public String title;
    public String description;
    public String owner;
    public int status;
    public String statusText;
    public long createdAt;
    public int votes;
    public boolean voted;
    public int commentCount;
}
