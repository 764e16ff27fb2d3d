// Stand-in for the card payment SDK's client (not served here). Card payment is a billing service
// that is not rebuilt: this client takes no payment, and every confirmation answers unpaid.
package com.stripe.android;

import android.content.Context;

import com.stripe.android.view.CardMultilineWidget;

public class Stripe {

    public interface PaymentCallback {
        void onResult(boolean paid, String message);
    }

    public Stripe(Context context, String publishableKey) {
    }

    public void confirmPayment(String clientSecret, CardMultilineWidget card, PaymentCallback callback) {
        callback.onResult(false, "Card payment is not available");
    }
}
