package models;

import java.io.Serializable;

/** Stand-in for one question of the survey SDK's survey (not served by a registry): its kind and the answer given. */
public class SurveyQuestion implements Serializable {
    public int type;
    public String title;
    public String answer;

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
