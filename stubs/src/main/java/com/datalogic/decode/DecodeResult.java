// Stand-in for the Datalogic decode SDK's scan result (com.datalogic.decode), a device SDK that no registry serves.
// Only the members the callers read.
package com.datalogic.decode;

public interface DecodeResult {
    String getText();

    BarcodeID getBarcodeID();
}
