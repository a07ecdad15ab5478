// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

public class MediaType extends O0ooooO {
    MediaType(okhttp3.MediaType delegate) {
        super(delegate);
    }

    public static MediaType oOOOo0O(String value) {
        okhttp3.MediaType type = value == null ? null : okhttp3.MediaType.parse(value);
        return type == null ? null : new MediaType(type);
    }
}
