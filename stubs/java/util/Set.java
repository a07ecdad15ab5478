// Stand-in for java.util.Set (outside code, not in this source).
package java.util;

public class Set {
}
