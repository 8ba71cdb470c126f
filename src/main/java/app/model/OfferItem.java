package app.model;

/** First attachment of a rack entry: its cover and type. */
public class OfferItem {
    public String cover;
    public String type;

    public void setCover(String cover) { this.cover = cover; }
    public void setType(String type) { this.type = type; }
}
