package models;

import java.io.Serializable;
import java.util.ArrayList;

/** Stand-in for the survey SDK's survey (not served by a registry): its kind, questions and how it may be closed. */
public class Survey implements Serializable {
    public long id;
    public int type;
    public boolean dismissible = true;
    public boolean expanded;
    public ArrayList<SurveyQuestion> questions = new ArrayList<>();

    /** A survey is sent once each question has an answer. */
    public boolean isSubmittable() {
        for (SurveyQuestion question : questions) {
            if (question.answer == null || question.answer.isEmpty()) {
                return false;
            }
        }
        return !questions.isEmpty();
    }

    public boolean isExpanded() {
        return expanded;
    }
}
