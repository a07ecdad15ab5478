// Stand-in for the analytics SDK's vendor OAID lookup (outside code, not in this source): the device's
// id service is not here, so no OAID is available.
package com.xiaomi.onetrack.util.oaid.helpers;

import android.content.Context;

public class BrandOaidHelper {
    public String getOaid(Context context) {
        return "";
    }
}
