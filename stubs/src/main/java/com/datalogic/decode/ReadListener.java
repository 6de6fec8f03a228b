// Stand-in for the Datalogic decode SDK's read callback (com.datalogic.decode), a device SDK that no registry serves.
package com.datalogic.decode;

public interface ReadListener {
    void onRead(DecodeResult result);
}
