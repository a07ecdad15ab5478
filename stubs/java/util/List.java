// Stand-in for java.util.List (outside code, not in this source).
package java.util;

public class List {
}
