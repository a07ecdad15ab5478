/*
 * Carries the details of one ad network placement as a serializable bean with plain getters and
 * setters; getNetworkType returns fixed text rather than a stored value.
 */
package com.soldevel.nebula;

import com.common.decrypt_string;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances pass through Java object serialization; every field is
 * a String or an int, both of which serialize.
 */
public class AdNetworkInfo implements Serializable {
    private String adNetwork;
    private String adPlace;
    private String adSourceId;
    private int adType;
    private String destoonAdPlace;
    /**
     * ecpm, adType and networkFirmId default to 0 and the string fields to null until set; no
     * setter checks sign or range.
     */
    private int ecpm;
    private int networkFirmId;
    private String networkPlacementId;
    private String networkType;
    private String positionId;

    public String getAdNetwork() {
        return this.adNetwork;
    }

    public String getAdPlace() {
        return this.adPlace;
    }

    public String getAdSourceId() {
        return this.adSourceId;
    }

    public int getAdType() {
        return this.adType;
    }

    public String getDestoonAdPlace() {
        return this.destoonAdPlace;
    }

    public int getEcpm() {
        return this.ecpm;
    }

    public int getNetworkFirmId() {
        return this.networkFirmId;
    }

    public String getNetworkPlacementId() {
        return this.networkPlacementId;
    }

    public String getPositionId() {
        return this.positionId;
    }

    public void setAdNetwork(String adNetwork) {
        this.adNetwork = adNetwork;
    }

    public void setAdPlace(String adPlace) {
        this.adPlace = adPlace;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setDestoonAdPlace(String destoonAdPlace) {
        this.destoonAdPlace = destoonAdPlace;
    }

    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }

    public void setNetworkFirmId(int networkFirmId) {
        this.networkFirmId = networkFirmId;
    }

    public void setNetworkPlacementId(String networkPlacementId) {
        this.networkPlacementId = networkPlacementId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getNetworkType() {
        // Decodes the same fixed array on every call, so the result is identical for all instances
        // and no setter changes it.
        return decrypt_string.decrypt(new int[]{29826, 204, 231, 246, 245, 237, 240, 233});
    }
}
