package com.teltetia.data.model.florajet;

import org.parceler.Parcel;

/**
 * The server's answer to a prepared order, handed on to the payment screen.
 */
@Parcel
public class PayementInformation {

    public int orderId;
    public String name;
    /**
     * Amounts stay text as received, and total is stored, not summed here.
     */
    public String price;
    public String deliveryFee;
    public String serviceFee;
    public String total;
    public String clientSecret;
    public boolean paid;
}
