/*
 * Turns a Request into a broadcast Intent and sends it. The Intent carries the Request's action,
 * any bundle extras, the content, field b, the sender's package name, a fixed version number, and
 * a signature that BroadcastSignature.a computes from the content, that number and the package
 * name. Returns true once sent. A null context or a true d.b(request.action) is logged as an error
 * and gives false.
 */
package com.tencent.mm.opensdk.channel.a;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.common.decrypt_string;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.mm.opensdk.utils.d;

public final class BroadcastSender {
    public static boolean a(Context context, Request request) {
        String tag = decrypt_string.decrypt(new int[]{18323, 222, 250, 240, 225, 252, 222, 224, 244, 189, 192, 215, 216, 189, 222, 222, 246, 224, 224, 242, 244, 246});
        String error;
        if (context == null) {
            error = decrypt_string.decrypt(new int[]{30067, 0, 22, 29, 23, 83, 21, 18, 26, 31, 95, 83, 26, 29, 5, 18, 31, 26, 23, 83, 18, 1, 20, 6, 30, 22, 29, 7});
        } else {
            // When d.b(request.action) is true, control skips to the shared error log below and
            // the method returns false.
            if (!d.b(request.action)) {
                String permission = null;
                // permission stays null unless d.b(request.permissionPrefix) is false. A null
                // permission means receivers need none.
                if (!d.b(request.permissionPrefix)) {
                    // Receivers must hold this permission, the prefix plus a fixed suffix, to get
                    // the broadcast.
                    permission = request.permissionPrefix + decrypt_string.decrypt(new int[]{30996, 58, 100, 113, 102, 121, 125, 103, 103, 125, 123, 122, 58, 89, 89, 75, 89, 81, 71, 71, 85, 83, 81});
                }
                Intent intent = new Intent(request.action);
                Bundle bundle = request.bundle;
                // Bundle extras go in first, so any later putExtra using the same key overwrites
                // the bundle's value.
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                String packageName = context.getPackageName();
                // This number is also passed to BroadcastSignature.a for the signature, so both uses
                // must change together.
                intent.putExtra(decrypt_string.decrypt(new int[]{10021, 122, 72, 72, 64, 86, 86, 68, 66, 64, 122, 86, 65, 78, 115, 64, 87, 86, 76, 74, 75}), 621086720);
                intent.putExtra(decrypt_string.decrypt(new int[]{41432, 135, 181, 181, 189, 171, 171, 185, 191, 189, 135, 185, 168, 168, 136, 185, 187, 179, 185, 191, 189}), packageName);
                intent.putExtra(decrypt_string.decrypt(new int[]{17409, 94, 108, 108, 100, 114, 114, 96, 102, 100, 94, 98, 110, 111, 117, 100, 111, 117}), request.content);
                intent.putExtra(decrypt_string.decrypt(new int[]{52360, 215, 229, 229, 237, 251, 251, 233, 239, 237, 215, 251, 253, 248, 248, 231, 250, 252, 215, 235, 231, 230, 252, 237, 230, 252, 215, 252, 241, 248, 237}), request.b);
                // Inputs are the same content, number and package name already placed in the
                // Intent.
                byte[] signature = BroadcastSignature.a(request.content, 621086720, packageName);
                intent.putExtra(decrypt_string.decrypt(new int[]{4167, 24, 42, 42, 34, 52, 52, 38, 32, 34, 24, 36, 47, 34, 36, 44, 52, 50, 42}), signature);
                context.sendBroadcast(intent, permission);
                Log.d(tag, decrypt_string.decrypt(new int[]{7235, 48, 38, 45, 39, 99, 46, 46, 99, 46, 38, 48, 48, 34, 36, 38, 111, 99, 42, 45, 55, 38, 45, 55, 126}) + intent + decrypt_string.decrypt(new int[]{51500, 0, 12, 92, 73, 94, 65, 17}) + permission);
                return true;
            }
            error = decrypt_string.decrypt(new int[]{11366, 21, 3, 8, 2, 70, 0, 7, 15, 10, 74, 70, 7, 5, 18, 15, 9, 8, 70, 15, 21, 70, 8, 19, 10, 10});
        }
        // Reached for either failure case, with the error text chosen by the branch above.
        Log.e(tag, error);
        return false;
    }

    public static final class Request {
        public String permissionPrefix;
        public String action;
        public long b;
        public Bundle bundle;
        public String content;
    }
}
