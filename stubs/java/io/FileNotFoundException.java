// Stand-in for java.io.FileNotFoundException (outside code, not in this source).
package java.io;

public class FileNotFoundException {
}
