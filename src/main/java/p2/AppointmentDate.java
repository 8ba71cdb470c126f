package p2;

/**
 * One appointment day offered for a request, with the url_param that selects it.
 */
public class AppointmentDate {
    public String appointmentDay;
    public String urlParam;
}
