/*
 * Builds one device-description string when the class loads and publishes it as DEVICE_INFO. It
 * takes the OS release, model and build ID from Build and joins them with fixed text pieces
 * returned by decrypt_string.decrypt. Each piece of build data, and the separator before it, is
 * appended only when that value is present.
 */
package com.ss.android.socialbase.appdownloader.device;

import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;

public class DeviceInfo {
    public static final String DEVICE_INFO;

    static {
        StringBuilder sb = new StringBuilder();
        String sysVerRelease = Build.VERSION.RELEASE;
        boolean hasVersionRelease = !TextUtils.isEmpty(sysVerRelease);
        boolean hasBuildID = !TextUtils.isEmpty(Build.ID);
        String buildVerCodename = Build.VERSION.CODENAME;
        String tempVal = decrypt_string.decrypt(new int[]{64610, 48, 39, 46});
        // The model is included only when CODENAME equals this fixed string and MODEL is
        // non-empty, so on other codenames the model is dropped even if known.
        boolean codenameMatches = tempVal.equals(buildVerCodename);
        boolean hasModel = !TextUtils.isEmpty(Build.MODEL);
        boolean canParseCodeName = codenameMatches && hasModel;
        sb.append(decrypt_string.decrypt(new int[]{11739, 154, 171, 171, 159, 180, 172, 181, 183, 180, 186, 191, 190, 169}));
        if (hasVersionRelease) {
            sb.append(decrypt_string.decrypt(new int[]{11694, 129}));
            sb.append(sysVerRelease);
        }
        sb.append(decrypt_string.decrypt(new int[]{27099, 251, 243, 151, 178, 181, 174, 163, 224, 251, 142, 224, 251, 154, 181, 191, 169, 180, 178, 191}));
        // tempVal now holds a separator reused before both the second copy of the release and the
        // model, so a present release appears twice in the result.
        tempVal = decrypt_string.decrypt(new int[]{25422, 110});
        if (hasVersionRelease) {
            sb.append(tempVal);
            sb.append(sysVerRelease);
        }
        // The group opener at 34 is written only when a model or build ID will follow it; with
        // neither, the string goes straight to the closing piece.
        if (canParseCodeName || hasBuildID) {
            sb.append(decrypt_string.decrypt(new int[]{30086, 189}));
            if (canParseCodeName) {
                sb.append(tempVal);
                sb.append(Build.MODEL);
            }
            if (hasBuildID) {
                sb.append(decrypt_string.decrypt(new int[]{15613, 221, 191, 136, 148, 145, 153, 210}));
                sb.append(Build.ID);
            }
        }
        // The closing piece is appended unconditionally, so DEVICE_INFO always ends with it even
        // when every Build field is empty.
        sb.append(decrypt_string.decrypt(new int[]{62981, 44}));
        DEVICE_INFO = sb.toString();
    }
}
