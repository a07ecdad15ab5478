/*
 * Looks up a regex match group by name. The collection must also implement
 * MatchNamedGroupCollection; if it does, the lookup is delegated to its get, and otherwise
 * UnsupportedOperationException is thrown. Both arguments are null-checked first, so a null
 * argument fails before any lookup happens.
 */
package kotlin6.text.jdk8;

import com.common.decrypt_string;

import kotlin6.Metadata;
import kotlin6.jvm.internal.Intrinsics;
import kotlin6.text.MatchGroup;
import kotlin6.text.MatchGroupCollection;
import kotlin6.text.MatchNamedGroupCollection;

@Metadata(d1 = {""}, d2 = {"get", "Lkotlin6/text/MatchGroup;", "Lkotlin6/text/MatchGroupCollection;", "name", "", "kotlin-stdlib-jdk8"}, k = 2, mv = {1, 5, 1}, pn = "kotlin.text")
public final class RegexExtensionsJDK8Kt {
    public static final MatchGroup get(MatchGroupCollection matchGroupCollection, String name) {
        Intrinsics.checkNotNullParameter(matchGroupCollection, decrypt_string.decrypt(new int[0]));
        Intrinsics.checkNotNullParameter(name, decrypt_string.decrypt(new int[0]));
        MatchNamedGroupCollection matchNamedGroupCollection = matchGroupCollection instanceof MatchNamedGroupCollection ? (MatchNamedGroupCollection) matchGroupCollection : null;
        if (matchNamedGroupCollection != null) {
            return matchNamedGroupCollection.get(name);
        }
        throw new UnsupportedOperationException(decrypt_string.decrypt(new int[0]));
    }
}
