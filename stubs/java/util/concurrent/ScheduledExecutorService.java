// Stand-in for java.util.concurrent.ScheduledExecutorService (outside code, not in this source).
package java.util.concurrent;

public class ScheduledExecutorService {
}
