package app.model;

public class Banner {
}
