package com.teltetia.data.model.florajet;

/**
 * A flower order to prepare: the product reference, its delivery date, the card message and the
 * sender.
 */
public class Order {

    /**
     * The product's CatalogItem.ref; deliveryDate is one of its deliveryDates.
     */
    public String ref;
    public String deliveryDate;
    public Message message;
    public Sender sender;
}
