package app.model;

public class DestinationInfo {
}
