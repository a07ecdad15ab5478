/*
 * Signed report request for a BaseReport owner that only overrides getUrl.
 */
package app.net.request2;

import app.telemetry.report.BaseReport;

import com.common.decrypt_string;

public class ShowRequest extends SignedRequest {
    public ShowRequest(BaseReport owner) {
        this.owner = owner;
    }

    @Override
    public String getUrl() {
        // When debug is true the first host is used, otherwise the second; getUrl returns the host
        // and this class's path concatenated directly.
        String host = debug ? decrypt_string.decrypt(new int[]{56720, 248, 228, 228, 224, 170, 191, 191, 241, 224, 224, 190, 252, 255, 247, 190, 244, 245, 230, 190, 227, 234, 233, 244, 228, 232, 190, 243, 255, 253, 170, 161, 166, 160, 160, 160}) : decrypt_string.decrypt(new int[]{446, 214, 202, 202, 206, 205, 132, 145, 145, 223, 206, 206, 144, 199, 207, 208, 215, 203, 144, 221, 209, 211, 145, 214, 221, 210, 209, 217});
        return host + decrypt_string.decrypt(new int[]{4692, 123, 39, 49, 38, 34, 61, 55, 49, 123, 49, 34, 49, 58, 32, 123, 56, 59, 51, 61, 58});
    }
}
