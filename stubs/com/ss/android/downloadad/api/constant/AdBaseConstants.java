// Stand-in for the app-download library's ad constants (outside code, not in this source).
package com.ss.android.downloadad.api.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdBaseConstants {
    // Marks an int that holds a funnel type.
    @Retention(RetentionPolicy.SOURCE)
    public @interface FunnelType {
    }
}
