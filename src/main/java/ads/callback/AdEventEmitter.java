/*
 * Static hook that pairs an AdEventListener with an AdEvent2 to emit.
 */
package ads.callback;

public final class AdEventEmitter {
    public static void emit(AdEventListener listener, AdEvent2 event) {

    }
}
