/*
 * Signed report request built for an InstallReport owner; it gives SignedRequest the address that
 * goes with the signed JSON.
 */
package app.net.request2;

import app.telemetry.report.InstallReport;

import com.common.decrypt_string;

public class LoadRequest extends SignedRequest {
    public LoadRequest(InstallReport owner) {
        this.owner = owner;
    }

    @Override
    public String getUrl() {
        // The host is chosen by debug, which defaults to false, as in the other requests; the path
        // appended here is specific to this class.
        String host = debug ? decrypt_string.decrypt(new int[]{18584, 240, 236, 236, 232, 162, 183, 183, 249, 232, 232, 182, 244, 247, 255, 182, 252, 253, 238, 182, 235, 226, 225, 252, 236, 224, 182, 251, 247, 245, 162, 169, 174, 168, 168, 168}) : decrypt_string.decrypt(new int[]{55294, 150, 138, 138, 142, 141, 196, 209, 209, 159, 142, 142, 208, 135, 143, 144, 151, 139, 208, 157, 145, 147, 209, 150, 157, 146, 145, 153});
        return host + decrypt_string.decrypt(new int[]{62495, 48, 108, 122, 109, 105, 118, 124, 122, 48, 122, 105, 122, 113, 107, 48, 126, 124, 107, 118, 105, 126, 107, 118, 112, 113});
    }
}
