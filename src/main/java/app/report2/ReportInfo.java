/*
 * Mutable holder of one report's fields, where startTime starts at -1, comment starts as an empty
 * string and attachments starts as an empty list.
 */
package app.report2;

import com.instabug.library.model.State;

import java.util.ArrayList;

public final class ReportInfo {

    public long startTime = -1L;

    public String email;

    public String username;
    public String title;
    public String description;

    public int type;

    public String comment = "";
    public ArrayList attachments = new ArrayList();

    public State state;
    public String logPath;
}
