/*
 * Holder class with a private constructor and no other members.
 */
package app.thread;

public final class ThreadUtils {

    private ThreadUtils(){}

}
