/*
 * Wraps a download short-info record so other code can read its fields through the Bridge
 * interface. Each getter returns a field of the wrapped record, or a fallback value when the
 * record is null. values() gathers every getter into a ValueSet under fixed integer keys. call()
 * answers only two request codes, and both delegate to equals and hashCode.
 */
package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.common.decrypt_string;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.xiaomi.ad.mediation.sdk.MediationValueSetBuilder;

public class DownloadInfoBridge implements Bridge {
    private DownloadShortInfo info;

    public DownloadInfoBridge(DownloadShortInfo shortInfo) {
        this.info = shortInfo;
    }

    public long getId() {
        // -1 is the fallback for id, status and both byte counts when no record is wrapped.
        return info != null ? info.id : -1;
    }

    public int getStatus() {
        return info != null ? info.status : -1;
    }

    public long getTotalBytes() {
        return info != null ? info.totalBytes : -1;
    }

    public long getCurrentBytes() {
        return info != null ? info.currentBytes : -1;
    }

    public String getFileName() {
        // With no record, the name comes from a decrypted fallback string rather than null.
        return info != null ? info.fileName : decrypt_string.decrypt(new int[]{
                49193});
    }

    public int getFailStatus() {
        // Unlike the numeric getters above, the fallback here is 0, not -1.
        return info != null ? info.failStatus : 0;
    }

    public boolean isOnlyWifi() {
        return info != null ? info.onlyWifi : false;
    }

    @Override
    public <T> T call(int type, ValueSet values, Class<T> valueType) {
        switch (type) {
            case 223700: {
                Object o = values.objectValue(223709, Object.class);
                // The argument stored under key 223709 is compared through equals below, so it is
                // checked against the wrapped record, not against this wrapper.
                return (T) (Boolean) equals(o);
            }
            case 223701: {
                return (T) (Integer) hashCode();
            }
        }
        // Any other request code yields null.
        return null;
    }

    @Override
    public ValueSet values() {
        // The getters run each time values() is called, so a null record puts the fallback values
        // into the set.
        return MediationValueSetBuilder.create()
                .add(223702, getId())
                .add(223703, getStatus())
                .add(223704, getTotalBytes())
                .add(223705, getCurrentBytes())
                .add(223706, getFileName())
                .add(223707, getFailStatus())
                .add(223708, isOnlyWifi())
                .build();
    }

    @Override
    public boolean equals(Object obj) {
        // With no wrapped record the result is false for any argument.
        return info != null ? info.equals(obj) : false;
    }

    @Override
    public int hashCode() {
        // A null record hashes to 0.
        return info != null?info.hashCode():0;
    }
}
