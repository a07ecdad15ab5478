// Stand-in for java.util.concurrent.CopyOnWriteArraySet (outside code, not in this source).
package java.util.concurrent;

public class CopyOnWriteArraySet {
}
