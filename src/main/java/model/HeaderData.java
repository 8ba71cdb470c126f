/*
 * Holder for a server-driven screen's header title, filled through its setter.
 */
package model;

/**
 * The header title of a server-driven screen.
 */
public class HeaderData {
    public String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
