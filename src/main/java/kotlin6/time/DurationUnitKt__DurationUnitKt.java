/*
 * Maps each java.util.concurrent.TimeUnit constant to a short unit name string, one case per unit
 * from nanoseconds to days. The argument is null-checked first. This class is one part of the
 * multifile facade kotlin6.time.DurationUnitKt named in its metadata, and it extends the
 * JVM-specific part.
 */
package kotlin6.time;

import com.common.decrypt_string;

import java.util.concurrent.TimeUnit;

import kotlin6.Metadata;
import kotlin6.jvm.internal.Intrinsics;

@Metadata(d1 = {""}, d2 = {"shortName", "", "Ljava/util/concurrent/TimeUnit;", "Lkotlin6/time/DurationUnit;", "kotlin-stdlib"}, k = 5, mv = {1, 5, 1}, xi = 1, xs = "kotlin6/time/DurationUnitKt")
public class DurationUnitKt__DurationUnitKt extends DurationUnitKt__DurationUnitJvmKt {
    public static final String shortName(TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, decrypt_string.decrypt(new int[0]));
        switch (timeUnit) {
            case NANOSECONDS:
                return decrypt_string.decrypt(new int[0]);
            case MICROSECONDS:
                return decrypt_string.decrypt(new int[0]);
            case MILLISECONDS:
                return decrypt_string.decrypt(new int[0]);
            case SECONDS:
                return decrypt_string.decrypt(new int[0]);
            case MINUTES:
                return decrypt_string.decrypt(new int[0]);
            case HOURS:
                return decrypt_string.decrypt(new int[0]);
            case DAYS:
                return decrypt_string.decrypt(new int[0]);
            default:
                // TimeUnit has exactly the seven constants handled above, so this branch is
                // reached only if the enum gains a constant; its message joins a prefix string
                // with the unit.
                throw new IllegalStateException((decrypt_string.decrypt(new int[0]) + timeUnit).toString());
        }
    }
}
