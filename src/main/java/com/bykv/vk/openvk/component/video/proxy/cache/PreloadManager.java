/*
 * Runs a local proxy server for video playback and hands out URLs that point at it. A single
 * shared instance starts one background thread. That thread binds a server socket on the getHost
 * address, registers the host and port with HostProxySelector, checks the socket with a self ping,
 * then moves status from created to running and accepts connections. Each connection becomes a
 * SocketProxyTask run on the shared pool executor, and tasks report start and finish through a
 * listener that keeps them in per-source-type sets, which hasActiveTask reads and closeServer
 * cancels. buildProxyUrl returns a proxy URL only while the server runs and its dependencies are
 * set, and otherwise returns null or the first given URL.
 */
package com.bykv.vk.openvk.component.video.proxy.cache;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import com.bykv.vk.openvk.component.video.api.util.DigestUtil;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bykv.vk.openvk.component.video.cache2.HostProxySelector;
import com.bykv.vk.openvk.component.video.cache2.Playlist;
import com.bykv.vk.openvk.component.video.cache2.ProxyManager;
import com.bykv.vk.openvk.component.video.cache2.SocketProxyTask;
import com.bykv.vk.openvk.component.video.database.DatabaseManager;
import com.bykv.vk.openvk.component.video.cache2.Cache;
import com.bykv.vk.openvk.component.video.cache3.LruFileCache;
import com.bykv.vk.openvk.component.video.cache3.PlainFileCache;
import com.bykv.vk.openvk.component.video.proxy.util.ProxyUtils;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.pool.PriorityFutureTask;
import com.bytedance.sdk.component.executor3.ProxyThread;
import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class PreloadManager {
    /**
     * Status only moves forward: created to running in serverRunnable, and created or running to
     * destroyed in closeServer. No path leads back to created, so a destroyed manager stays
     * unusable.
     */
    private static final int STATUS_CREATED = 0;            // 新建
    private static final int STATUS_RUNNING = 1;            // 运行中
    private static final int STATUS_DESTROYED = 2;

    private static volatile PreloadManager instance;
    /**
     * Assigned on the server thread and read by handshake and closeServer, so it is volatile for
     * visibility across threads.
     */
    private volatile ServerSocket serverSocket;
    /**
     * Stays 0 until the socket is bound. buildProxyUrl embeds it only when status is running, and
     * that state is reached only after the port is assigned.
     */
    private volatile int port;
    private volatile Cache cache;
    private volatile Cache fileCache;
    /**
     * Needed by the accept loop and by buildProxyUrl. While it is null, incoming connections are
     * closed at once and buildProxyUrl falls back to the first given URL.
     */
    private volatile DatabaseManager cacheListener;
    /**
     * buildProxyUrl checks this for null only when its PlainCache argument is false.
     */
    private volatile LruFileCache urlBuilder;
    private final AtomicInteger status = new AtomicInteger(STATUS_CREATED);
    /**
     * Running tasks keyed by source type, guarded by its own monitor. The constructor creates sets
     * only for keys 0 and 1, so tasks of any other type are never tracked because the listener
     * skips missing sets.
     */
    private final SparseArray<Set<SocketProxyTask>> sockets = new SparseArray<>(2);
    private final SocketProxyTask.Listener socketListener = new SocketProxyTask.Listener() {
        @Override
        public void onStart(SocketProxyTask request) {
            // Same lock as hasActiveTask and closeClientsInternal, so a task added here cannot
            // slip past a concurrent close-and-clear.
            synchronized (sockets) {
                final Set<SocketProxyTask> set = sockets.get(request.getSourceType());
                if (set != null) {
                    set.add(request);
                }
            }
        }

        @Override
        public void onFinish(SocketProxyTask request) {
            if (ProxyManager.DEBUG) {
                Log.d(decrypt_string.decrypt(new int[]{48392, 88, 122, 103, 112, 113, 91, 109, 122, 126, 109, 122}), decrypt_string.decrypt(new int[]{47308, 173, 170, 184, 169, 190, 137, 180, 169, 175, 185, 184, 169, 224, 236, 156, 190, 163, 180, 181, 152, 173, 191, 167, 246, 236}) + request);
            }
            // The source type is read before taking the lock, so the lock is held only for the set
            // removal.
            final int type = request.getSourceType();
            synchronized (sockets) {
                final Set<SocketProxyTask> set = sockets.get(type);
                if (set != null) {
                    set.remove(request);
                }
            }
        }
    };
    // 代理服务启动 Runnable
    private final Runnable serverRunnable = new Runnable() {
        @Override
        public void run() {
            // Counts failed accepts over the whole life of the loop, not consecutive ones, so
            // failures spread over time still add up.
            int attempts = 0;
            final String tag = decrypt_string.decrypt(new int[]{54513, 161, 131, 158, 137, 136, 162, 148, 131, 135, 148, 131});
            try {
                // Port 0 lets the OS pick a free port, 50 is the connection backlog, and the
                // socket listens only on the getHost address.
                serverSocket = new ServerSocket(0, 50, InetAddress.getByName(getHost()));
            } catch (IOException e) {
                if (ProxyManager.DEBUG) {
                    Log.e(tag, decrypt_string.decrypt(new int[]{896, 227, 242, 229, 225, 244, 229, 160, 211, 229, 242, 246, 229, 242, 211, 239, 227, 235, 229, 244, 160, 229, 242, 242, 239, 242, 161, 160, 160}) + Log.getStackTraceString(e));
                }
                logDebug(decrypt_string.decrypt(new int[]{38857, 170, 187, 172, 168, 189, 172, 233, 154, 172, 187, 191, 172, 187, 154, 166, 170, 162, 172, 189, 233, 172, 187, 187, 166, 187}), Log.getStackTraceString(e));
                // Moves status from created to destroyed, so later buildProxyUrl calls fall back
                // instead of producing a dead proxy URL.
                closeServer();
                return;
            }
            port = serverSocket.getLocalPort();
            // getLocalPort returns -1 for an unbound socket, and no proxy URL can be built without
            // a real port.
            if (port == -1) {
                logDebug(decrypt_string.decrypt(new int[]{42981, 150, 138, 134, 142, 128, 145, 197, 139, 138, 145, 197, 135, 138, 144, 139, 129}), decrypt_string.decrypt(new int[]{41173}));
                closeServer();
                return;
            }

            HostProxySelector.install(getHost(), port);

            // checkServer consumes the first accepted connection through handshake. When it fails
            // it has already called closeServer, so this thread just exits.
            if (!checkServer()) return;
            final String statusMessage = decrypt_string.decrypt(new int[]{54418, 224, 231, 252, 168, 178, 178, 225, 230, 243, 230, 247, 178, 175, 178});
            VideoLogger.verbose(tag, statusMessage, status);
            // Fails if closeServer already set destroyed, for example from another thread, and the
            // thread then stops without entering the accept loop.
            if (!status.compareAndSet(STATUS_CREATED, STATUS_RUNNING)) return;
            VideoLogger.verbose(tag, statusMessage, status);
            if (ProxyManager.DEBUG) {
                VideoLogger.info(tag, decrypt_string.decrypt(new int[]{45320, 120, 122, 103, 112, 113, 40, 123, 109, 122, 126, 109, 122, 40, 123, 124, 105, 122, 124, 41}));
            }
            // The loop ends when closeServer changes status. Closing the socket also makes a
            // blocked accept throw, which brings control back to this check.
            while (status.get() == STATUS_RUNNING) {
                try {
                    Socket request;
                    try {
                        request = serverSocket.accept();
                    } catch (IOException e) {
                        e.printStackTrace();
                        logDebug(decrypt_string.decrypt(new int[]{54843, 90, 88, 88, 94, 75, 79, 27, 94, 73, 73, 84, 73}), Log.getStackTraceString(e));
                        // Pre-increment: the first three failures continue and the fourth, with
                        // attempts at 4, breaks out and closes the server.
                        if (++attempts > 3) break;
                        continue;
                    }
                    // The volatile field is read once into a local, so the null check and the
                    // builder see the same value.
                    final DatabaseManager database = cacheListener;
                    if (database == null) {
                        ProxyUtils.closeQuietly(request);
                        continue;
                    }
                    final SocketProxyTask task = new SocketProxyTask.Builder()
                            .setStorage(database)
                            .setSocket(request)
                            .setListener(socketListener)
                            .build();
                    final CacheTask cacheTask = new CacheTask(decrypt_string.decrypt(new int[]{4407, 103, 69, 88, 79, 78, 99, 86, 68, 92}), 10) {
                        @Override
                        public void run() {
                            task.run();
                        }
                    };
                    // Each connection is served on the pool executor, so this thread returns to
                    // accept at once.
                    PoolConstants.getExecutor().execute(cacheTask);
                } catch (Throwable t) {
                    final String stackTrace = Log.getStackTraceString(t);
                    Log.e(tag, decrypt_string.decrypt(new int[]{1740, 188, 190, 163, 180, 181, 236, 191, 169, 190, 186, 169, 190, 236, 175, 190, 173, 191, 164, 169, 168, 237, 236, 236}) + stackTrace);
                    logDebug(decrypt_string.decrypt(new int[]{26164, 81, 70, 70, 91, 70}), stackTrace);
                    break;
                }
            }
            if (ProxyManager.DEBUG) {
                VideoLogger.info(tag, decrypt_string.decrypt(new int[]{43567, 95, 93, 64, 87, 86, 15, 92, 74, 93, 89, 74, 93, 15, 76, 67, 64, 92, 74, 75, 14}));
            }
            // If status is already destroyed this changes nothing, so repeat closes are harmless.
            closeServer();
        }
    };

    /**
     * Only these two source types get sets, and the sets are never replaced, so the listener and
     * hasActiveTask can keep working with the objects they find.
     */
    private PreloadManager() {
        sockets.put(0, new HashSet<>());
        sockets.put(1, new HashSet<>());
    }

    /**
     * Double-checked locking; the volatile instance field makes the constructed object visible to
     * threads that skip the lock.
     */
    public static PreloadManager getInstance() {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager();
                }
            }
        }
        return instance;
    }
    public void setCacheListener(DatabaseManager listener) {
        this.cacheListener = listener;
    }

    public void setUrlBuilder(LruFileCache builder) {
        this.urlBuilder = builder;
    }

    public Cache getFileCache() {
        return fileCache;
    }

    public Cache getCache() {
        return cache;
    }

    // Whether a running task of the given source type serves the given key.
    public boolean hasActiveTask(int sourceType, String key) {
        if (key == null) {
            return false;
        }
        synchronized (sockets) {
            final Set<SocketProxyTask> set = sockets.get(sourceType);
            if (set != null) {
                final Iterator<SocketProxyTask> iterator = set.iterator();
                while (iterator.hasNext()) {
                    final SocketProxyTask task = iterator.next();
                    // The given key is compared with each task's mediaType field; null entries are
                    // skipped. The lock keeps iteration from overlapping the listener's add and
                    // remove.
                    if (task != null && key.equals(task.mediaType)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
    /**
     * Never reset, so start launches the server thread at most once for this instance, even after
     * the server has been destroyed.
     */
    private final AtomicBoolean started = new AtomicBoolean();

    public void start() {
        if (started.compareAndSet(false, true)) {
            // The thread runs serverRunnable, which owns binding, the self check and the accept
            // loop.
            Thread server = new ProxyThread(serverRunnable, decrypt_string.decrypt(new int[]{42034, 64, 29, 98, 64, 93, 74, 75, 97, 87, 64, 68, 87, 64}));
            server.setName(decrypt_string.decrypt(new int[]{17618, 177, 161, 184, 141, 162, 160, 189, 170, 171, 141, 161, 183, 160, 164, 183, 160}));
            server.start();
        }
    }

    /**
     * Client side of the startup check. It connects to the proxy, sends one request line, reads
     * one reply line and returns true only when the reply matches the expected token. A wrong
     * reply, end of stream or any exception gives false, and the socket is closed in every case.
     */
    public static final class PingTask implements Callable<Boolean> {
        private final String host;
        private final int port;

        public PingTask(String host, int port) {
            this.host = host;
            this.port = port;
        }

        @Override
        public Boolean call() {
            Socket socket = null;
            final String tag = decrypt_string.decrypt(new int[]{23410, 2, 27, 28, 21, 82, 23, 0, 0, 29, 0});
            final String loggerTag = decrypt_string.decrypt(new int[]{44374, 6, 36, 57, 46, 47, 5, 51, 36, 32, 51, 36});
            final String pingMessage = decrypt_string.decrypt(new int[]{41742, 109, 111, 98, 98, 52, 46});
            try {
                VideoLogger.info(loggerTag, pingMessage);
                socket = new Socket(host, port);
                // A 2000 ms read timeout keeps readLine from waiting forever if the server side
                // never answers.
                socket.setSoTimeout(2000);
                final OutputStream out = socket.getOutputStream();
                out.write(decrypt_string.decrypt(new int[]{5481, 57, 0, 7, 14, 99}).getBytes(ProxyUtils.charset));
                out.flush();
                final BufferedReader input = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                final String line = input.readLine();
                // Calling equals on the constant turns a null line at end of stream into false
                // instead of an exception.
                if (decrypt_string.decrypt(new int[]{9258, 101, 97}).equals(line)) {
                    return true;
                }
            } catch (Throwable t) {
                t.printStackTrace();
                VideoLogger.info(loggerTag, pingMessage + t.getMessage());
                logDebug(tag, Log.getStackTraceString(t));
            } finally {
                ProxyUtils.closeQuietly(socket);
            }

            return false;
        }
    }

    /**
     * Submits the ping to the pool, then accepts its connection on this thread through handshake.
     * The ping must run elsewhere because handshake blocks in accept until a client connects. On
     * failure this method has already closed the server before returning false.
     */
    private boolean checkServer() {
        final String tag = decrypt_string.decrypt(new int[]{195, 179, 170, 173, 164, 227, 166, 177, 177, 172, 177});
        final PingTask task = new PingTask(getHost(), port);
        final PriorityFutureTask<Boolean> result = new PriorityFutureTask<>(task, 5, 1);
        PoolConstants.getExecutor().submit(result);
        handshake();
        try {
            // Blocks until the ping finishes; its read timeout bounds the wait once the connection
            // is made.
            final boolean available = result.get();
            if (!available) {
                Log.e(decrypt_string.decrypt(new int[]{41987, 83, 113, 108, 123, 122, 80, 102, 113, 117, 102, 113}), decrypt_string.decrypt(new int[]{6635, 187, 130, 133, 140, 203, 142, 153, 153, 132, 153}));
                logDebug(tag, decrypt_string.decrypt(new int[]{1127}));
                closeServer();
                return false;
            }
            VideoLogger.info(decrypt_string.decrypt(new int[]{41987, 83, 113, 108, 123, 122, 80, 102, 113, 117, 102, 113}), decrypt_string.decrypt(new int[]{34833, 97, 120, 127, 118, 69, 116, 98, 101, 43, 49}));
            if (ProxyManager.DEBUG) {
                VideoLogger.info(decrypt_string.decrypt(new int[]{41987, 83, 113, 108, 123, 122, 80, 102, 113, 117, 102, 113}), decrypt_string.decrypt(new int[]{21192, 152, 161, 166, 175, 232, 135, 131, 233}));
            }
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
            logDebug(tag, Log.getStackTraceString(t));
        }
        // Reached only when result.get throws; a false ping result has already returned above.
        closeServer();
        return false;
    }

    /**
     * Two compare-and-set calls let exactly one caller win from either created or running. Later
     * calls find destroyed and do nothing, so the socket and clients are released once.
     */
    private void closeServer() {
        if (status.compareAndSet(STATUS_RUNNING, STATUS_DESTROYED) ||
                status.compareAndSet(STATUS_CREATED, STATUS_DESTROYED)) {
            ProxyUtils.closeQuietly(serverSocket);
            closeClientsInternal();
        }
    }

    private String getHost() {
        // Decoded again on every call; flag 0 is Base64.DEFAULT. The same host is used for
        // binding, the ping and built URLs.
        return new String(android.util.Base64.decode(decrypt_string.decrypt(new int[]{53441, 140, 149, 136, 242, 141, 171, 128, 180, 140, 130, 245, 185}).getBytes(), 0));
    }

    // Accepts the connection opened by PingTask and answers it.
    private void handshake() {
        // Blocks until a client connects, which during startup is the PingTask submitted by
        // checkServer.
        Socket socket = null;
        try {
            socket = serverSocket.accept();
            socket.setSoTimeout(2000);
            final BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            final String line = reader.readLine();
            // A non-matching line gets no reply, so the socket just closes and PingTask returns
            // false.
            if (decrypt_string.decrypt(new int[]{58242, 210, 235, 236, 229}).equals(line)) {
                final OutputStream out = socket.getOutputStream();
                out.write(decrypt_string.decrypt(new int[]{35406, 1, 5, 68}).getBytes(ProxyUtils.charset));
                out.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            logDebug(decrypt_string.decrypt(new int[]{40505, 73, 80, 87, 94, 25, 92, 75, 75, 86, 75}), Log.getStackTraceString(e));
        } finally {
            ProxyUtils.closeQuietly(socket);
        }
        VideoLogger.info(decrypt_string.decrypt(new int[]{22721, 145, 179, 174, 185, 184, 146, 164, 179, 183, 164, 179}), decrypt_string.decrypt(new int[]{62931, 178, 189, 160, 164, 182, 161, 131, 186, 189, 180, 233, 243}));
    }

    private void closeClientsInternal() {
        // Tasks are copied and the sets cleared under the lock, then cancelled outside it, so the
        // monitor is held only for the copy and later onFinish calls find nothing to remove.
        final ArrayList<SocketProxyTask> list = new ArrayList<>();
        synchronized (sockets) {
            for (int i = 0, len = sockets.size(); i < len; i++) {
                final int key = sockets.keyAt(i);
                final Set<SocketProxyTask> set = sockets.get(key);
                if (set != null) {
                    list.addAll(set);
                    set.clear();
                }
            }
        }
        for (SocketProxyTask client : list) {
            client.markCancelled();
        }
    }

    // No-op logging hook.
    private static void logDebug(String tag, String msg) {
    }
    /**
     * Guards run in order. Null or empty urls return null; a missing key, missing cacheListener,
     * missing cache for the chosen mode, a server that is not running, or a failed filter or build
     * all return urls[0] unchanged.
     */
    public String buildProxyUrl(boolean PlainCache, boolean useMd5, String originKey, String... urls) {
        final String tag = decrypt_string.decrypt(new int[]{62611, 230, 225, 255});
        if (urls == null || urls.length == 0) {
            logDebug(tag, decrypt_string.decrypt(new int[]{62698, 159, 152, 134, 202, 131, 153, 202, 143, 135, 154, 158, 147}));
            return null;
        }
        if (TextUtils.isEmpty(originKey)) {
            logDebug(decrypt_string.decrypt(new int[]{60423, 108, 98, 126}),decrypt_string.decrypt(new int[]{2799, 132, 138, 150, 207, 134, 156, 207, 138, 130, 159, 155, 150}));
            return urls[0];
        }
        if (cacheListener == null) {
            logDebug(decrypt_string.decrypt(new int[]{48255, 27, 29}), decrypt_string.decrypt(new int[]{41222, 80, 111, 98, 99, 105, 86, 116, 105, 126, 127, 66, 68, 38, 111, 117, 38, 104, 115, 106, 106}));
            return urls[0];
        }
        // PlainCache picks which dependency is required: the static ProxyManager.fileCache when
        // true, urlBuilder when false.
        if ((PlainCache ? ProxyManager.fileCache : urlBuilder) == null) {
            logDebug(decrypt_string.decrypt(new int[]{56667, 56, 58, 56, 51, 62}), decrypt_string.decrypt(new int[]{9442, 161, 131, 129, 138, 135, 194, 139, 145, 194, 140, 151, 142, 142}));
            return urls[0];
        }
        int status = this.status.get();
        // Only the running state yields a proxy URL, because before that the port may be unset and
        // after destroy the socket is closed.
        if (status != STATUS_RUNNING) {
            logDebug(decrypt_string.decrypt(new int[]{64683, 216, 223, 202, 223, 206}), decrypt_string.decrypt(new int[]{32879, 63, 29, 0, 23, 22, 60, 10, 29, 25, 10, 29, 79, 6, 28, 79, 1, 0, 27, 79, 29, 26, 1, 1, 6, 1, 8, 67, 79}) + status);
            return urls[0];
        }
        final List<String> filteredPaths = ProxyUtils.filterHttpUrls(urls);
        if (filteredPaths == null) {
            logDebug(tag, decrypt_string.decrypt(new int[]{34956, 249, 254, 224, 172, 226, 227, 248, 172, 255, 248, 237, 254, 248, 172, 251, 229, 248, 228, 172, 228, 248, 248, 252, 163, 228, 248, 248, 252, 255}));
            return urls[0];
        }
        // With useMd5 true the second argument is originKey unchanged; otherwise it is
        // DigestUtil.hashToHex(originKey). The filtered URL list comes from
        // ProxyUtils.filterHttpUrls.
        final String uri = Playlist.buildUrl(originKey, useMd5?originKey:DigestUtil.hashToHex(originKey), filteredPaths);
        if (uri == null) {
            logDebug(tag, decrypt_string.decrypt(new int[]{34342, 69, 73, 75, 68, 79, 72, 67, 6, 86, 84, 73, 94, 95, 6, 83, 84, 74, 6, 67, 84, 84, 73, 84}));
            return urls[0];
        }
        final String delimiter = decrypt_string.decrypt(new int[]{27990, 108});
        final String prefix = decrypt_string.decrypt(new int[]{45063, 111, 115, 115, 119, 116, 61, 40, 40});
        // Both forms join prefix, host, delimiter and port. The PlainCache form adds an extra path
        // segment containing the literal "1" before uri, and the other form appends uri after a
        // single segment.
        String proxyPlaylistUrl = PlainCache ? prefix + getHost() + delimiter + port + decrypt_string.decrypt(new int[]{52553, 118, 47, 116}) + "1" + decrypt_string.decrypt(new int[]{46886, 0}) + uri : prefix + getHost() + delimiter + port + decrypt_string.decrypt(new int[]{60760, 103}) + uri;
        // replaceFirst treats its first argument as a regular expression and changes only the
        // first match in the assembled URL.
        return proxyPlaylistUrl.replaceFirst(decrypt_string.decrypt(new int[]{31914, 217}), decrypt_string.decrypt(new int[]{30679}));
    }
}
