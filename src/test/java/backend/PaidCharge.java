// Test code only: the backend replacement declines every charge, so no order is ever paid there. This puts into
// its store the transaction that a paid charge would leave, so that tests can reach the screens of paid orders.
package backend;

import com.google.gson.JsonObject;

import org.robolectric.util.ReflectionHelpers;

public final class PaidCharge {

    private PaidCharge() {
    }

    /** Stores the transaction, in the fields that the order history answers with, as the user's paid order. */
    public static void leave(int userId, JsonObject transaction) {
        Backend backend = ReflectionHelpers.getStaticField(Backend.class, "instance");
        synchronized (backend.store) {
            backend.store.transactions.put(Json.str(transaction, "transactionId"),
                    new Store.Record(backend.store.id(), userId, transaction));
        }
    }
}
