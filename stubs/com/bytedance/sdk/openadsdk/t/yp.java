// Stand-in for the bundled ad SDK's image-load request (outside code, not in this source).
package com.bytedance.sdk.openadsdk.t;

public class yp {
    public final String url;

    public yp() {
        this(null);
    }

    public yp(String url) {
        this.url = url;
    }

    public static yp p(Object url) {
        return new yp(url == null ? null : String.valueOf(url));
    }

    /** Loading images needs the network image library; the view keeps what it shows. */
    public void p(android.widget.ImageView view) {
    }
}
