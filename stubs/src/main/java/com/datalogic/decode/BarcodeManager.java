// Stand-in for the Datalogic decode SDK's BarcodeManager (com.datalogic.decode), a device SDK that no registry serves.
// There is no laser scanner here: listeners are kept, but the manager never reads a barcode by itself.
package com.datalogic.decode;

import java.util.concurrent.CopyOnWriteArrayList;

public class BarcodeManager {

    /** Result code of a successful call. */
    public static final int SUCCESS = 0;

    private final CopyOnWriteArrayList<ReadListener> listeners = new CopyOnWriteArrayList<>();

    public BarcodeManager() {
    }

    public int addReadListener(ReadListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
        return SUCCESS;
    }

    public int removeReadListener(ReadListener listener) {
        listeners.remove(listener);
        return SUCCESS;
    }
}
