// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public interface NetworkMonitor {
    java.util.List<Listener> LISTENERS = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Adds a listener; the first one registers a connectivity receiver that tells every listener of a change. */
    public static void addListener(Listener listener, android.content.Context context) {
        if (listener == null) return;
        boolean first = LISTENERS.isEmpty();
        LISTENERS.add(listener);
        if (first && context != null) {
            context.getApplicationContext().registerReceiver(new android.content.BroadcastReceiver() {
                @Override
                public void onReceive(android.content.Context c, android.content.Intent intent) {
                    android.net.NetworkInfo info = ((android.net.ConnectivityManager) c.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    boolean connected = info != null && info.isConnected();
                    int type = connected ? info.getType() : -1;
                    for (Listener l : LISTENERS) l.onNetworkChanged(c, intent, type == android.net.ConnectivityManager.TYPE_WIFI, type);
                }
            }, new android.content.IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
    public static class Callback {
        public Callback() {}
        public void p(android.content.Context a0, android.content.Intent a1, boolean a2, int a3) { }
    }
    public interface Listener {
        void onNetworkChanged(android.content.Context context, android.content.Intent intent, boolean isWifi, int networkType);
    }
}
