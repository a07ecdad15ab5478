// Stand-in for java.util.Map (outside code, not in this source).
package java.util;

public class Map {
}
