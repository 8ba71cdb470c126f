package df;

/** Stand-in for the bug-report SDK's core event that SurveyPlugin's event subscriber receives (not served by a registry). */
public class a_2 {
}
