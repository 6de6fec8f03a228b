// Stand-in for Google Pay (play-services-wallet, com.google.android.gms.wallet), which no registry serves.
// The card networks a payment accepts.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The builder adds card-network ids to one instance, and build() returns that same instance.
 */
public final class CardRequirements {

    final List<Integer> allowedCardNetworks = new ArrayList<>();

    private CardRequirements() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private final CardRequirements requirements = new CardRequirements();

        public Builder addAllowedCardNetworks(Collection<Integer> cardNetworks) {
            requirements.allowedCardNetworks.addAll(cardNetworks);
            return this;
        }

        public CardRequirements build() {
            return requirements;
        }
    }
}
