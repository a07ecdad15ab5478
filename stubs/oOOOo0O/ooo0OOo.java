// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/** Host name lookup; the system resolver unless overridden. */
public interface ooo0OOo {
    ooo0OOo o0o0Oo0 = new ooo0OOo() {
    };

    default List<InetAddress> lookup(String host) throws UnknownHostException {
        return okhttp3.Dns.SYSTEM.lookup(host);
    }
}
