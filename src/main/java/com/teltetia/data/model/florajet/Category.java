package com.teltetia.data.model.florajet;

/**
 * A category of the flower shop; its id is sent as text.
 */
public class Category {

    /**
     * Text here, while CatalogItem.categoryId is an int; convert before comparing.
     */
    public String id;
    public String name;

    public String getId() {
        return id;
    }
}
