// Stand-in for a bundled SDK class (com.bytedance.sdk.component.mr.yp) (outside code, not in this source): marks a field the template engine fills from the parameter of that name.
package com.bytedance.sdk.component.mr.yp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface p {
    String p() default "";
}
