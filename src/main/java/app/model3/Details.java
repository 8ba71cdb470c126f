/*
 * Holds four strings whose meaning is fixed only by the order they are assigned.
 */
package app.model3;

/**
 * One calendar view option: title, url_param, next_step_call and active_param in that order.
 */
public class Details {
    public String first;
    public String second;
    public String third;
    public String fourth;
}
