package app.model;

public class OfferItem {
}
