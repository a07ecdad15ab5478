// Stand-in for java.util.HashSet (outside code, not in this source).
package java.util;

public class HashSet {
}
