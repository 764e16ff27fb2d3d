package com.teltetia.data.model;

/**
 * Common base of the server models: the id their subclasses parcel and compare.
 */
public class BaseModel {

    public String id;
}
