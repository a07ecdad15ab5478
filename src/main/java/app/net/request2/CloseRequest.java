/*
 * Signed report request for any BaseReport owner; only the endpoint address is defined here.
 */
package app.net.request2;

import app.telemetry.report.BaseReport;

import com.common.decrypt_string;

public class CloseRequest extends SignedRequest {
    public CloseRequest(BaseReport owner) {
        this.owner = owner;
    }

    @Override
    public String getUrl() {
        // The debug flag chooses the host and is false by default, so the second branch applies;
        // this class's own path string is then concatenated to the host.
        String host = debug ? decrypt_string.decrypt(new int[]{10031, 71, 91, 91, 95, 21, 0, 0, 78, 95, 95, 1, 67, 64, 72, 1, 75, 74, 89, 1, 92, 85, 86, 75, 91, 87, 1, 76, 64, 66, 21, 30, 25, 31, 31, 31}) : decrypt_string.decrypt(new int[]{14205, 21, 9, 9, 13, 14, 71, 82, 82, 28, 13, 13, 83, 4, 12, 19, 20, 8, 83, 30, 18, 16, 82, 21, 30, 17, 18, 26});
        return host + decrypt_string.decrypt(new int[]{49610, 229, 185, 175, 184, 188, 163, 169, 175, 229, 175, 188, 175, 164, 190, 229, 191, 185, 171, 173, 175});
    }
}
