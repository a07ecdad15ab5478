// Stand-in for the renamed Kotlin standard library's regex match group (outside code).
package kotlin6.text;

public final class MatchGroup {
    private final String value;

    public MatchGroup(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
