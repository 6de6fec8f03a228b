// Stand-in for Google Pay (play-services-wallet, com.google.android.gms.wallet), which no registry serves.
// Price, price status and currency of a payment.
package com.google.android.gms.wallet;

/**
 * The builder stores price status, price and currency on one instance; build() returns that
 * instance.
 */
public final class TransactionInfo {

    int totalPriceStatus;
    String totalPrice;
    String currencyCode;

    private TransactionInfo() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private final TransactionInfo info = new TransactionInfo();

        public Builder setTotalPriceStatus(int totalPriceStatus) {
            info.totalPriceStatus = totalPriceStatus;
            return this;
        }

        public Builder setTotalPrice(String totalPrice) {
            info.totalPrice = totalPrice;
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            info.currencyCode = currencyCode;
            return this;
        }

        public TransactionInfo build() {
            return info;
        }
    }
}
