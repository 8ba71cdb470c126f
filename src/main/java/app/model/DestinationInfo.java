/*
 * Holds one rack entry in plain public fields. Its setters write to fields with other names:
 * setName fills value, setDestinationUrl fills id and setCover fills imageUrl.
 */
package app.model;

import app.servicemodel.MetaLayout;
import app.servicemodel.RackTitle;

import java.util.ArrayList;

/** One entry of a rack: its name, destination, cover, ratio, title styles and card styles. */
public class DestinationInfo {
    public String value;
    public String id;
    public String type;
    public String imageUrl;
    public String imageView;
    public String description;
    public String ratio;
    /**
     * Both lists start empty, so readers get an empty list until setTitles or setMetas replaces
     * it. Those setters store the caller's list as is, and passing null leaves the field null.
     */
    public ArrayList<RackTitle> detailLists = new ArrayList<>();
    public ArrayList<MetaLayout> metaItems = new ArrayList<>();

    public void setName(String name) { this.value = name; }
    public void setDestinationUrl(String destinationUrl) { this.id = destinationUrl; }
    public void setDestinationType(String destinationType) { this.type = destinationType; }
    public void setCover(String cover) { this.imageUrl = cover; }
    public void setImageView(String imageView) { this.imageView = imageView; }
    public void setDescription(String description) { this.description = description; }
    public void setRatio(String ratio) { this.ratio = ratio; }
    public void setTitles(ArrayList<RackTitle> titles) { this.detailLists = titles; }
    public void setMetas(ArrayList<MetaLayout> metas) { this.metaItems = metas; }
}
