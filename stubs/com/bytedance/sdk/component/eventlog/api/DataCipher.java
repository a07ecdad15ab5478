// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.api;

public class DataCipher {
    public DataCipher() {}
    public <R> R decrypt(java.lang.String a0) { return null; }
}
