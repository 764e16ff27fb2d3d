package com.teltetia.data.model.florajet;

import org.parceler.Parcel;

/**
 * The server's answer to a prepared order, handed on to the payment screen.
 */
@Parcel
public class PayementInformation {
}
