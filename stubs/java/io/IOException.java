// Stand-in for java.io.IOException (outside code, not in this source).
package java.io;

public class IOException {
}
