// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

public abstract class RequestBody extends Ooo0O0 {

    @Override
    public abstract MediaType Ooooo();

    public static RequestBody OOOO0oo(O0ooooO type, String content) {
        return (RequestBody) Ooo0O0.OOOO0oo(type, content);
    }

    public static RequestBody O00Ooo(O0ooooO type, byte[] content) {
        return (RequestBody) Ooo0O0.O00Ooo(type, content);
    }
}
