package com.bytedance.sdk.openadsdk.api.download;

import static org.junit.Assert.assertEquals;

import com.ss.android.download.api.model.DownloadShortInfo;

import org.junit.Test;

public class DownloadInfoBridgeTest {

    /** The bridge's hash-code call answers with the wrapped info's hash code. */
    @Test
    public void hashCodeCallReturnsTheHash() {
        DownloadShortInfo info = new DownloadShortInfo();
        assertEquals(Integer.valueOf(info.hashCode()),
                new DownloadInfoBridge(info).call(223701, null, Integer.class));
    }
}
