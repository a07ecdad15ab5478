// Stand-in for the renamed Kotlin standard library's metadata annotation (outside code).
package kotlin6;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Metadata {
    int k() default 1;
    int[] mv() default {};
    String[] d1() default {};
    String[] d2() default {};
    int xi() default 0;
    String xs() default "";
    String pn() default "";
}
