// Stand-in for Google Pay (play-services-wallet, com.google.android.gms.wallet), which no registry serves.
// The gateway token of a payment.
package com.google.android.gms.wallet;

public final class PaymentMethodToken {

    private final String token;

    PaymentMethodToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
