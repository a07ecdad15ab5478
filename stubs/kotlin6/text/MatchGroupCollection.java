// Stand-in for the renamed Kotlin standard library's regex match groups (outside code).
package kotlin6.text;

public interface MatchGroupCollection {
    MatchGroup get(int index);
}
