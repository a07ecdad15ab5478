/*
 * Static helper whose buildUrl ignores both arguments and always returns the same fixed string.
 */
package app.device.info;

import com.common.decrypt_string;
import com.solnenix.rhsdk.CWPayParams;

public final class PayUtils {

    public static String buildUrl(PayProcessor processor, CWPayParams payParams) {
        return decrypt_string.decrypt(new int[]{61353});
    }

}
