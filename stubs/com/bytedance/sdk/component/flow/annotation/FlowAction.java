// Stand-in for the ad SDK component library's FlowAction (outside code, not in this source).
package com.bytedance.sdk.component.flow.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FlowAction {
    String scope() default "";
}
