package app.servicemodel;

public class MetaLayout {
}
