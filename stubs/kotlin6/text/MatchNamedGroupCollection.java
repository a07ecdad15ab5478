// Stand-in for the renamed Kotlin standard library's named regex match groups (outside code).
package kotlin6.text;

public interface MatchNamedGroupCollection extends MatchGroupCollection {
    MatchGroup get(String name);
}
