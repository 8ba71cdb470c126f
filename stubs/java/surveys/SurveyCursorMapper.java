package surveys;

import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.Survey;
import models.SurveyQuestion;

/** Stand-in for the survey SDK's surveys table reader (not served by a registry): one row as a survey, its questions read from their JSON. */
public final class SurveyCursorMapper {
    private SurveyCursorMapper() {
    }

    public static Survey fromCursor(Cursor cursor) throws JSONException {
        Survey survey = new Survey();
        survey.id = cursor.getLong(cursor.getColumnIndex("survey_id"));
        survey.type = cursor.getInt(cursor.getColumnIndex("survey_type"));
        survey.dismissible = cursor.getInt(cursor.getColumnIndex("isDismissible")) == 1;
        String questions = cursor.getString(cursor.getColumnIndex("questions"));
        JSONArray array = new JSONArray(questions == null ? "[]" : questions);
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            SurveyQuestion question = new SurveyQuestion();
            question.type = object.optInt("type");
            question.title = object.optString("title", null);
            question.answer = object.optString("answer", null);
            survey.questions.add(question);
        }
        return survey;
    }
}
