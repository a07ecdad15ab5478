/*
 * Single-method interface for objects that can be told to preload.
 */
package ads.callback;

public interface AdPreloader {
    void preload();
}
