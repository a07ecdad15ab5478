// Stand-in for o.p (outside code, not in this source).
package o;

public class p {
}
