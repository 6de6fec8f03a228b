// Stand-in for Google Pay (play-services-wallet, com.google.android.gms.wallet), which no registry serves.
// Payment data a successful payment would carry; no payment is ever made here, so none is ever found.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {

    private final PaymentMethodToken paymentMethodToken;

    private PaymentData(PaymentMethodToken paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    /** No payment is ever made, so no intent holds payment data. */
    public static PaymentData getFromIntent(Intent data) {
        return null;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }
}
