package app.servicemodel;

public class RackTitle {
}
