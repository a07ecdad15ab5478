// Stand-in for the bundled ad SDK's ATS (outside code, not in this source).
package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ATS {
    String value() default "";
    boolean single() default false;
}
