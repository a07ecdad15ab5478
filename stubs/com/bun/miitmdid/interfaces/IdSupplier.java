// Stand-in for the device-id SDK's id supplier (outside code, not in this source).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
