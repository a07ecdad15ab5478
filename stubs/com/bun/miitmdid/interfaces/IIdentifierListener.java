// Stand-in for the device-id SDK's result listener (outside code, not in this source).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
