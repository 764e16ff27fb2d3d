package com.teltetia.data.model.florajet;

import org.parceler.Parcel;

import java.util.ArrayList;

/**
 * A product of the flower shop. deliveryDates holds the dates the product can be delivered on,
 * and, once one is picked, that single date.
 */
@Parcel
public class CatalogItem {

    public int id;
    public int categoryId;
    public String ref;
    public String name;
    public String description;
    public String pictureUrl;
    public String price;
    public String deliveryFee;
    /**
     * Stays a list even once a date is picked; the chosen date is then its only element.
     */
    public ArrayList<String> deliveryDates;

    public int getId() {
        return id;
    }

    /**
     * Boxes the int, so this never returns null; an unset categoryId reads as 0.
     */
    public Integer getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public ArrayList<String> getDeliveryDates() {
        return deliveryDates;
    }
}
