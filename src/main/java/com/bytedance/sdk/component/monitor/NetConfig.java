/*
 * Holds a flat set of public, mutable settings with fixed defaults and renders them as one text
 * line through toString. Callers assign fields directly, nothing here validates them, and both
 * maps stay null until a caller sets them.
 */
package com.bytedance.sdk.component.monitor;

import com.common.decrypt_string;

import java.util.Map;

public class NetConfig {
    public boolean debug = false;
    public boolean verify = true;
    public Map<String, Integer> intParams = null;
    public Map<String, String> stringParams = null;
    public int threadCount = 10;
    public int priority = 1;
    public int corePoolSize = 1;
    public int maxRetries = 10;
    public int backoffFactor = 1;
    public int maxThreads = 1;
    public int idleTimeout = 900;
    public int keepAlive = 120;
    public String name = null;
    /**
     * errorCount and timestamp are never printed by toString.
     */
    public int errorCount = 0;
    public long timestamp = 0;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each label comes from decrypt_string.decrypt on an int array at run time, and the
        // matching field value is appended right after it.
        sb.append(decrypt_string.decrypt(new int[]{8051, 83, 31, 28, 16, 18, 31, 54, 29, 18, 17, 31, 22, 73, 83}));
        sb.append(this.debug);
        sb.append(decrypt_string.decrypt(new int[]{34860, 12, 92, 94, 67, 78, 73, 105, 66, 77, 78, 64, 73, 22, 12}));
        sb.append(this.verify);
        sb.append(decrypt_string.decrypt(new int[]{10858, 74, 2, 5, 25, 30, 44, 3, 6, 30, 15, 24, 80, 74}));
        Map<String, Integer> map = this.intParams;
        // Only map sizes are printed, never entries; a null map prints 0, so an unset map and an
        // empty one read the same.
        sb.append(map != null ? map.size() : 0);
        sb.append(decrypt_string.decrypt(new int[]{23177, 169, 225, 230, 250, 253, 196, 232, 249, 179, 169}));
        Map<String, String> map2 = this.stringParams;
        sb.append(map2 != null ? map2.size() : 0);
        sb.append(decrypt_string.decrypt(new int[]{44120, 120, 42, 61, 41, 12, 55, 98, 120}));
        sb.append(this.threadCount);
        // This one short string is decoded once and reused in front of priority, corePoolSize,
        // backoffFactor and maxThreads, which get no label of their own.
        String decrypt = decrypt_string.decrypt(new int[]{10503, 36});
        sb.append(decrypt);
        sb.append(this.priority);
        sb.append(decrypt);
        sb.append(this.corePoolSize);
        sb.append(decrypt_string.decrypt(new int[]{51865, 185, 235, 252, 232, 220, 235, 235, 163, 185}));
        sb.append(this.maxRetries);
        sb.append(decrypt);
        sb.append(this.backoffFactor);
        sb.append(decrypt);
        sb.append(this.maxThreads);
        sb.append(decrypt_string.decrypt(new int[]{64143, 175, 250, 255, 235, 238, 251, 234, 198, 225, 251, 234, 253, 249, 238, 227, 181, 175}));
        sb.append(this.idleTimeout);
        sb.append(decrypt_string.decrypt(new int[]{30967, 215, 130, 135, 147, 150, 131, 146, 165, 150, 153, 147, 152, 154, 205, 215}));
        sb.append(this.keepAlive);
        sb.append(decrypt_string.decrypt(new int[]{6544, 176, 248, 228, 228, 224, 210, 252, 241, 243, 251, 170, 176}));
        // Appended last; an unset name prints as the text null, since StringBuilder.append(String)
        // writes null that way.
        sb.append(this.name);
        return sb.toString();
    }
}
