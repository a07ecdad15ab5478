/*
 * Signed report request whose owner is a DeviceProfileReport. signParams in SignedRequest reads
 * that owner's JSON, and this class contributes only the URL.
 */
package app.net.request2;

import app.telemetry.report.DeviceProfileReport;

import com.common.decrypt_string;

public class ExposeRequest extends SignedRequest {
    public ExposeRequest(DeviceProfileReport owner) {
        this.owner = owner;
    }

    @Override
    public String getUrl() {
        // The host is the first string when debug is true and the second when it is false, which
        // is the default. The returned URL is that host followed by a path specific to this
        // request.
        String host = debug ? decrypt_string.decrypt(new int[]{13716, 252, 224, 224, 228, 174, 187, 187, 245, 228, 228, 186, 248, 251, 243, 186, 240, 241, 226, 186, 231, 238, 237, 240, 224, 236, 186, 247, 251, 249, 174, 165, 162, 164, 164, 164}) : decrypt_string.decrypt(new int[]{49583, 199, 219, 219, 223, 220, 149, 128, 128, 206, 223, 223, 129, 214, 222, 193, 198, 218, 129, 204, 192, 194, 128, 199, 204, 195, 192, 200});
        return host + decrypt_string.decrypt(new int[]{51691, 196, 152, 142, 153, 157, 130, 136, 142, 196, 142, 157, 142, 133, 159, 196, 153, 142, 140, 130, 152, 159, 142, 153});
    }
}
