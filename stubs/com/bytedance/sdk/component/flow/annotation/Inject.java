// Stand-in for the ad SDK component library's Inject (outside code, not in this source).
package com.bytedance.sdk.component.flow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Inject {
    String key() default "";
}
