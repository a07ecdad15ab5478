// Stand-in for java.io.File (outside code, not in this source).
package java.io;

public class File {
}
