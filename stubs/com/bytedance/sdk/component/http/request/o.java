// Stand-in for the SDK HTTP library's obfuscated interceptor type (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request;

import java.io.IOException;

public interface o {
    a p(p chain) throws IOException;

    interface p {
        ck p();

        a p(ck request) throws IOException;
    }
}
