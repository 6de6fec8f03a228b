// Stand-in for the Datalogic decode SDK's symbology ids (com.datalogic.decode), a device SDK that no registry serves.
// Only the symbologies the callers tell apart.
package com.datalogic.decode;

public enum BarcodeID {
    UPCA,
    UPCE,
    EAN8,
    EAN13,
    CODE39,
    CODE93,
    CODE128,
    GS1_128,
    CODABAR,
    INTERLEAVED25,
    QRCODE,
    DATAMATRIX,
    PDF417,
    AZTEC,
    GS1_DATABAR_14,
    GS1_DATABAR_EXPANDED
}
