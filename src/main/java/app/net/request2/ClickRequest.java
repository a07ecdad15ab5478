/*
 * Report request owned by a SessionReport; it inherits signing from SignedRequest and supplies
 * only its endpoint.
 */
package app.net.request2;

import app.telemetry.report.SessionReport;

import com.common.decrypt_string;

public class ClickRequest extends SignedRequest {
    public ClickRequest(SessionReport owner) {
        this.owner = owner;
    }

    @Override
    public String getUrl() {
        // debug picks one of two host strings. It defaults to false in SignedRequest, so the
        // second host is used unless the flag is set, and a fixed path is then appended.
        String host = debug ? decrypt_string.decrypt(new int[]{25814, 190, 162, 162, 166, 236, 249, 249, 183, 166, 166, 248, 186, 185, 177, 248, 178, 179, 160, 248, 165, 172, 175, 178, 162, 174, 248, 181, 185, 187, 236, 231, 224, 230, 230, 230}) : decrypt_string.decrypt(new int[]{42551, 95, 67, 67, 71, 68, 13, 24, 24, 86, 71, 71, 25, 78, 70, 89, 94, 66, 25, 84, 88, 90, 24, 95, 84, 91, 88, 80});
        return host + decrypt_string.decrypt(new int[]{39902, 241, 173, 187, 172, 168, 183, 189, 187, 241, 187, 168, 187, 176, 170, 241, 191, 186});
    }
}
