/*
 * The private constructor prevents instances, and the class declares no other members.
 */
package app.net.request;

public final class NetworkHelper {
    private NetworkHelper() {
    }
}
