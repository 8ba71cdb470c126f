/*
 * Holder for a recent search or info entry; the title key's value is stored as text.
 */
package recent;

/**
 * A recent search or additional-info entry: the text shown and the url_param it leads to.
 */
public class InfoItem {
    public String text;
    public String urlParam;

    /**
     * The setter is named for the title key but fills text, the field that is displayed.
     */
    public void setTitle(String title) {
        this.text = title;
    }

    public void setUrlParam(String urlParam) {
        this.urlParam = urlParam;
    }
}
