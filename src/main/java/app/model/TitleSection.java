package app.model;

/**
 * The title of a resources response.
 */
public class TitleSection {
    public String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
