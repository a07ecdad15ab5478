package app.codegen;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Checks and helpers of the code writer. */
final class Util {

    private Util() {
    }

    static <T> T checkNotNull(T reference, String format, Object... args) {
        if (reference == null) {
            throw new NullPointerException(String.format(format, args));
        }
        return reference;
    }

    static void checkArgument(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    static void checkState(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(format, args));
        }
    }

    static <T> List<T> immutableList(Collection<T> collection) {
        return Collections.unmodifiableList(new ArrayList<>(collection));
    }

    static <T> Set<T> immutableSet(Collection<T> collection) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(collection));
    }

    /** Fills $L, $S, $T and $N with the arguments in order; $$ gives a dollar sign. */
    static String format(String format, Object... args) {
        StringBuilder sb = new StringBuilder();
        int next = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c != '$' || i + 1 >= format.length()) {
                sb.append(c);
                continue;
            }
            char kind = format.charAt(++i);
            if (kind == '$') {
                sb.append('$');
                continue;
            }
            checkArgument(next < args.length, "index %d for '%s' not in range (received %d arguments)",
                    next + 1, format, args.length);
            Object arg = args[next++];
            switch (kind) {
                case 'S':
                    sb.append(arg == null ? "null" : quote(String.valueOf(arg)));
                    break;
                case 'L':
                case 'T':
                case 'N':
                    sb.append(arg);
                    break;
                default:
                    throw new IllegalArgumentException("invalid format string: '" + format + "'");
            }
        }
        return sb.toString();
    }

    private static String quote(String value) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                default: sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
