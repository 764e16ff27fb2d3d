package com.teltetia.data.model.florajet;

/**
 * Who orders the flowers, as the order form collects it.
 */
public class Sender {

    /**
     * An int, so an unset civility reads as 0.
     */
    public int civility;
    public String email;
    public String firstname;
    public String lastname;
    public String phonenumber;
}
