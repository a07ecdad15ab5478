/*
 * Acts as a process-wide static registry for a download component: thread pools, pluggable
 * strategy objects, HTTP clients and listener lists all live in static fields shared by every
 * caller. initialize takes a DownloaderBuilder and copies its supplied values through
 * applyBuilderSettings. It then fills every collaborator still missing with a default
 * implementation, registers a broadcast receiver and starts the download service. Most getters use
 * double-checked locking on the class monitor, so defaults also appear on first use when
 * initialize has not run. Network requests go through requestDownloadWithRetry and
 * downloadConnectionWithRetry, which try connection factories or HTTP services in the order chosen
 * by getRequestOrder and rethrow the last failure.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.executor3.SafeThreadPool;
import com.bytedance.sdk.component.executor.pool.ScheduledThreadPool;
import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.constants.SettingsState;
import com.ss.android.socialbase.downloader.depend.CompleteHandler;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.depend.DownloadInterceptor;
import com.ss.android.socialbase.downloader.depend.DownloadLaunchHandler;
import com.ss.android.socialbase.downloader.depend.DownloadTaskListener;
import com.ss.android.socialbase.downloader.depend.GlobalSettings;
import com.ss.android.socialbase.downloader.depend.SettingsListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.impls.AbstractDownloadManager;
import com.ss.android.socialbase.downloader.impls.AdDownloadCheckerImpl;
import com.ss.android.socialbase.downloader.impls.DownloadCoreProviderImpl;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;
import com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory;
import com.ss.android.socialbase.downloader.impls.DownloadHttpServiceImpl;
import com.ss.android.socialbase.downloader.impls.DownloadInfoManager;
import com.ss.android.socialbase.downloader.impls.DownloadKeyHasher;
import com.ss.android.socialbase.downloader.impls.DownloadManagerImpl;
import com.ss.android.socialbase.downloader.impls.DownloadRecordManagerImpl;
import com.ss.android.socialbase.downloader.impls.HttpDownloadConnectionFactory;
import com.ss.android.socialbase.downloader.impls.LocalDownloadService;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
import com.ss.android.socialbase.downloader.depend.DownloadConfig;
import com.ss.android.socialbase.downloader.ut.DownloadMonitor;
import com.ss.android.socialbase.downloader.ut.MonitorListener;
import com.ss.android.socialbase.downloader.network.DownloadDns;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.HttpResponse;
import com.ss.android.socialbase.downloader.network.IConnectionFactory;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.thread.NamedThreadFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.OkHttpClient;

import okhttp3.Protocol;

import org.json.JSONObject;

public class DownloadManager {
   /**
    * Application context, kept from the first non-null context given to setAppContext; later
    * contexts are ignored, and registerReceiver and the service start read it.
    */
   private static volatile Context appContext;
   /**
    * Resolved from downloadProvider.getExecutor(), either during initialize or lazily in
    * getDownloadPool.
    */
   private static volatile ServiceBridge downloadPool;
   private static volatile DownloadManager.DownloadProvider downloadProvider;
   private static volatile ServiceBridge downloadCache;
   /**
    * Set from the builder's getDownloadCache value; getDownloadDispatcher and initialize fall back
    * to DownloadInfoManager.
    */
   private static volatile DownloadCache downloadDispatcher;
   private static volatile DownloadIdGenerator downloadSetting;
   private static volatile AbstractDownloadManager downloadStorage;
   private static volatile IChunkCntCalculator downloadProcessor;
   private static volatile TTNetHandler ttNetHandler;
   private static volatile IChunkAdjustCalculator downloadCoreProvider;
   private static volatile IRetryDelayTimeCalculator taskDatabase;
   private static volatile DownloaderProvider notificationCallback;
   private static volatile DownloadConfig chunkCntCalculator;
   private static volatile MonitorConfig monitorConfig;
   /**
    * Not volatile and not locked; getMonitorListener replaces null with a no-op listener on first
    * read.
    */
   private static MonitorListener monitorListener;
   private static volatile IConnectionFactory customHttpClient;
   private static volatile IDownloadHttpService httpService;
   private static volatile IDownloadHttpService headHttpService;
   private static volatile GlobalSettings globalSettings;
   private static volatile DownloadDns downloadDns;
   private static volatile DownloadDepend downloadDepend;
   /**
    * Overwritten only by builder values other than zero, so a later builder cannot reset it to
    * zero.
    */
   private static int downloadExpSwitch;
   private static DownloadInterceptor downloadInterceptor;
   /**
    * Additions are made while holding this list's own monitor; each builder with a launch handler
    * appends one more entry, so duplicates are possible.
    */
   private static volatile List<DownloadLaunchHandler> downloadListeners = new ArrayList<>();
   private static volatile boolean downloadInMultiProcess = false;
   /**
    * Built once by getOkHttpClient, so an OkHttp dispatcher executor set after the first call has
    * no effect on this client.
    */
   private static volatile OkHttpClient okHttpClient = null;
   private static volatile ExecutorService okHttpDispatcherExecutor;
   /**
    * Filled at most once: setDownloadCompleteHandlers copies a list only while this one is still
    * empty.
    */
   private static final List<CompleteHandler> downloadCompleteHandlers = new ArrayList<>();
   private static volatile DownloadDns dnsResolver;
   private static volatile DownloadListHandler downloadListHandler;
   /**
    * Tracks whether downloadReceiver is currently registered, so registerReceiver and
    * unregisterReceiver each act only once per cycle.
    */
   private static boolean receiverRegistered = false;
   /**
    * The four pool sizes are fixed in the static block at class load and are never changed.
    */
   private static final int cpuPoolSize;
   private static final int ioPoolSize;
   private static final int defaultPoolSize;
   private static final int dbPoolSize;
   private static volatile ExecutorService cpuThreadExecutor;
   private static volatile ExecutorService ioThreadExecutor;
   private static volatile ExecutorService mixDefaultDownloadExecutor;
   private static volatile ExecutorService frequentDownloadExecutor;
   private static volatile ExecutorService mixApkDownloadExecutor;
   private static volatile ExecutorService dbThreadExecutor;
   private static volatile ExecutorService chunkThreadExecutor;
   /**
    * Builder values apply only above 1024 bytes; otherwise this default of 8192 stays.
    */
   private static int writeBufferSize = 8192;
   private static volatile DownloadReceiver downloadReceiver;
   private static final List<SettingsListener> statusListeners = new ArrayList<>();
   private static final List<DownloadTaskListener> taskListeners = new ArrayList<>();
   /**
    * Clamped by initialize to the range 1..cpuPoolSize.
    */
   private static int maxDownloadPoolSize;
   private static volatile ScheduledExecutorService scheduledExecutor;
   /**
    * Overwritten by every applyBuilderSettings call, including when the builder leaves it at its
    * default.
    */
   private static boolean needAutoRefresh = true;
   private static boolean enableDownloadRecord = false;
   /**
    * Set as the last step of initialize, so a true value means defaults were filled and the
    * service start was requested.
    */
   private static volatile boolean initialized = false;
   private static volatile IConnectionFactory defaultHttpClient;
   /**
    * Recomputed on every setHttpService call from whether any HTTP service is held.
    */
   private static boolean httpServiceReady;

   private DownloadManager() {
   }

   /**
    * No IO pool is created lazily here; without an injected IO executor, async work shares the CPU
    * pool.
    */
   public static ExecutorService getAsyncExecutor() {
      return ioThreadExecutor != null ? ioThreadExecutor : getCpuThreadExecutor();
   }

   public static ExecutorService getCpuThreadExecutor() {
      if (cpuThreadExecutor == null) {
         synchronized(DownloadManager.class) {
            if (cpuThreadExecutor == null) {
               // Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait
               // in the queue and are not rejected. Example: 4 processors give cpuPoolSize 5, so
               // at most 5 threads run.
               ThreadPoolExecutor executor = new SafeThreadPool(cpuPoolSize, cpuPoolSize, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory(decrypt_string.decrypt(new int[]{29544, 44, 7, 31, 6, 4, 7, 9, 12, 60, 0, 26, 13, 9, 12, 56, 7, 7, 4, 69, 11, 24, 29, 69, 14, 1, 16, 13, 12}), true));

               try {
                  // allowCoreThreadTimeOut throws if the keep-alive is not positive. Catching that
                  // here still publishes a working pool; on success, idle core threads exit after
                  // 15 seconds.
                  executor.allowCoreThreadTimeOut(true);
               } catch (Throwable e) {
                  e.printStackTrace();
               }

               cpuThreadExecutor = executor;
            }
         }
      }

      return cpuThreadExecutor;
   }

   /**
    * A null argument keeps the current pool, which may still be the lazily built one.
    */
   public static void setChunkThreadExecutor(ExecutorService executor) {
      if (executor != null) {
         chunkThreadExecutor = executor;
      }

   }

   /**
    * Only the first non-empty list is taken; later calls are dropped while handlers are present,
    * so handlers cannot be replaced this way.
    */
   private static void setDownloadCompleteHandlers(List<CompleteHandler> handlers) {
      if (downloadCompleteHandlers.isEmpty()) {
         synchronized(downloadCompleteHandlers) {
            downloadCompleteHandlers.addAll(handlers);
         }
      }

   }

   /**
    * Fills the tag prefix only when it is still empty, and derives the upper-case copy from it so
    * the two stay in step.
    */
   public static void initDownloadConstants() {
      if (TextUtils.isEmpty(DownloadConstants.tagPrefix)) {
         DownloadConstants.tagPrefix = decrypt_string.decrypt(new int[]{41082, 21, 10, 10, 21});
         DownloadConstants.tagPrefixUpper = DownloadConstants.tagPrefix.toUpperCase();
      }

   }

   private static void setCpuThreadExecutor(ExecutorService executor) {
      if (executor != null) {
         cpuThreadExecutor = executor;
      }

   }

   private static void setIoThreadExecutor(ExecutorService executor) {
      if (executor != null) {
         ioThreadExecutor = executor;
      }

   }

   /**
    * The default download pool is sized like the CPU pool and also serves as the fallback for the
    * frequent and APK executors.
    */
   public static ExecutorService getDefaultDownloadExecutor() {
      if (mixDefaultDownloadExecutor == null) {
         synchronized(DownloadManager.class) {
            if (mixDefaultDownloadExecutor == null) {
               ThreadPoolExecutor executor = new SafeThreadPool(defaultPoolSize, defaultPoolSize, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory(decrypt_string.decrypt(new int[]{475, 159, 180, 172, 181, 183, 180, 186, 191, 143, 179, 169, 190, 186, 191, 139, 180, 180, 183, 246, 182, 178, 163, 246, 189, 178, 163, 190, 191}), true));

               try {
                  executor.allowCoreThreadTimeOut(true);
               } catch (Throwable e) {
                  e.printStackTrace();
               }

               mixDefaultDownloadExecutor = executor;
            }
         }
      }

      return mixDefaultDownloadExecutor;
   }

   /**
    * Without an injected frequent executor, these tasks share the default download pool.
    */
   public static ExecutorService getFrequentDownloadExecutor() {
      return frequentDownloadExecutor != null ? frequentDownloadExecutor : getDefaultDownloadExecutor();
   }

   public static ExecutorService getChunkThreadExecutor() {
      if (chunkThreadExecutor == null) {
         synchronized(DownloadManager.class) {
            if (chunkThreadExecutor == null) {
               // The chunk pool uses the larger IO size. Example: 4 processors give 4*2+1 = 9
               // threads.
               ThreadPoolExecutor executor = new SafeThreadPool(ioPoolSize, ioPoolSize, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory(decrypt_string.decrypt(new int[]{16603, 159, 180, 172, 181, 183, 180, 186, 191, 143, 179, 169, 190, 186, 191, 139, 180, 180, 183, 246, 184, 179, 174, 181, 176, 246, 189, 178, 163, 190, 191}), true));

               try {
                  executor.allowCoreThreadTimeOut(true);
               } catch (Throwable e) {
                  e.printStackTrace();
               }

               chunkThreadExecutor = executor;
            }
         }
      }

      return chunkThreadExecutor;
   }

   /**
    * Without an injected APK executor, APK downloads share the default download pool.
    */
   public static ExecutorService getApkDownloadExecutor() {
      return mixApkDownloadExecutor != null ? mixApkDownloadExecutor : getDefaultDownloadExecutor();
   }

   private static void setMixApkDownloadExecutor(ExecutorService executor) {
      if (executor != null) {
         mixApkDownloadExecutor = executor;
      }

   }

   private static void setMixFrequentDownloadExecutor(ExecutorService executor) {
      if (executor != null) {
         frequentDownloadExecutor = executor;
      }

   }

   private static void setMixDefaultDownloadExecutor(ExecutorService executor) {
      if (executor != null) {
         mixDefaultDownloadExecutor = executor;
      }

   }

   public static void postAsync(Runnable runnable) {
      postAsyncOrRun(runnable, false);
   }

   /**
    * With runInline false the task always goes to the async pool. With true it runs on the
    * caller's thread, except on the main thread, where it is still queued so the UI thread does
    * not do the work. A null runnable is ignored.
    */
   public static void postAsyncOrRun(Runnable runnable, boolean runInline) {
      if (runnable != null) {
         if (!runInline || DownloadUtils.isMainThread()) {
            getAsyncExecutor().execute(runnable);
            return;
         }

         runnable.run();
      }

   }

   public static void postCpu(Runnable runnable) {
      postCpuOrRun(runnable, false);
   }

   /**
    * Same rule as postAsyncOrRun, but the work is queued onto the CPU pool.
    */
   public static void postCpuOrRun(Runnable runnable, boolean runInline) {
      if (runnable != null) {
         if (!runInline || DownloadUtils.isMainThread()) {
            getCpuThreadExecutor().execute(runnable);
            return;
         }

         runnable.run();
      }

   }

   public static ExecutorService getDbThreadExecutor() {
      if (dbThreadExecutor == null) {
         synchronized(DownloadManager.class) {
            if (dbThreadExecutor == null) {
               ThreadPoolExecutor executor = new SafeThreadPool(dbPoolSize, dbPoolSize, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory(decrypt_string.decrypt(new int[]{51859, 215, 252, 228, 253, 255, 252, 242, 247, 199, 251, 225, 246, 242, 247, 195, 252, 252, 255, 190, 247, 241, 190, 245, 250, 235, 246, 247}), true));

               try {
                  executor.allowCoreThreadTimeOut(true);
               } catch (Throwable e) {
                  e.printStackTrace();
               }

               dbThreadExecutor = executor;
            }
         }
      }

      return dbThreadExecutor;
   }

   /**
    * A single-threaded scheduler, so scheduled tasks run one after another and a slow task delays
    * later ones.
    */
   public static ScheduledExecutorService getScheduledExecutor() {
      if (scheduledExecutor == null) {
         synchronized(DownloadManager.class) {
            if (scheduledExecutor == null) {
               scheduledExecutor = new ScheduledThreadPool(1, new NamedThreadFactory(decrypt_string.decrypt(new int[]{61381, 129, 170, 178, 171, 169, 170, 164, 161, 145, 173, 183, 160, 164, 161, 149, 170, 170, 169, 232, 150, 166, 173, 160, 161, 176, 169, 160}), true));
            }
         }
      }

      return scheduledExecutor;
   }

   /**
    * A null runnable returns null rather than throwing, so callers must check the Future before
    * cancelling it.
    */
   public static Future schedule(Runnable runnable, long delay, TimeUnit unit) {
      if (runnable == null) {
         return null;
      }

      return getScheduledExecutor().schedule(runnable, delay, unit);
   }

   /**
    * Off the main thread the work runs inline on the caller's thread; only main-thread callers are
    * queued onto the DB pool. Ordering of DB work therefore depends on which thread submits it.
    */
   public static void postDbThread(Runnable runnable) {
      if (runnable != null) {
         if (!DownloadUtils.isMainThread()) {
            runnable.run();
         } else {
            getDbThreadExecutor().execute(runnable);
         }
      }

   }

   private static void setDbThreadExecutor(ExecutorService executor) {
      if (executor != null) {
         dbThreadExecutor = executor;
      }

   }

   /**
    * The whole setup runs under the class monitor. A second call only logs and returns, so its
    * builder is ignored; use updateBuilderSettings to change settings afterwards.
    */
   public static void initialize(DownloaderBuilder builder) {
      synchronized(DownloadManager.class) {
         if (initialized) {
            DownloadLogger.logInfo(decrypt_string.decrypt(new int[]{7404, 168, 131, 155, 130, 128, 131, 141, 136, 175, 131, 129, 156, 131, 130, 137, 130, 152, 161, 141, 130, 141, 139, 137, 158}), decrypt_string.decrypt(new int[]{10398, 253, 241, 243, 238, 241, 240, 251, 240, 234, 190, 246, 255, 237, 190, 247, 240, 247, 234}));
            return;
         }

         // The flag is read before the builder is applied, so the check below can tell that this
         // builder switched multi-process mode on.
         boolean wasMultiProcess = downloadInMultiProcess;
         applyBuilderSettings(builder);
         // The following defaults apply only where neither the builder nor an earlier setter
         // supplied a value.
         if (downloadDispatcher == null) {
            downloadDispatcher = new DownloadInfoManager();
         }

         if (downloadCache == null) {
            downloadCache = new LocalDownloadService();
         }

         // The pool is resolved here only if setDownloadProvider ran before initialize; otherwise
         // getDownloadPool resolves it on first use.
         if (downloadPool == null && downloadProvider != null) {
            downloadPool = downloadProvider.getExecutor();
         }

         if (downloadSetting == null) {
            downloadSetting = new DownloadKeyHasher();
         }

         if (downloadStorage == null) {
            downloadStorage = new DownloadManagerImpl();
         }

         if (downloadProcessor == null) {
            downloadProcessor = new DownloadRecordManagerImpl();
         }

         if (downloadCoreProvider == null) {
            downloadCoreProvider = new DownloadCoreProviderImpl();
         }

         if (taskDatabase == null) {
            taskDatabase = new AdDownloadCheckerImpl();
         }

         // Zero, negative values and values above cpuPoolSize become cpuPoolSize. Example: 8
         // processors give cpuPoolSize 9; a request of 20 becomes 9, while 3 stays 3.
         if (maxDownloadPoolSize <= 0 || maxDownloadPoolSize > cpuPoolSize) {
            maxDownloadPoolSize = cpuPoolSize;
         }

         // Depends on appContext having been set, normally from the builder just applied; any
         // failure is caught inside registerReceiver.
         registerReceiver();
         // Multi-process mode switched on by this builder: start the service from outside the main process
         if (downloadInMultiProcess && !wasMultiProcess && !DownloadUtils.isMainProcess()) {
            DownloadHandlerFactory.create(true).startService();
         } else if (DownloadUtils.isMainThread()) {
            // On the main thread the service start is posted to the async pool, and the context is
            // read only when that task runs.
            ExecutorService executor = getAsyncExecutor();
            if (executor != null) {
               executor.execute(new Runnable() {
                  @Override
                  public void run() {
                     Context context = DownloadManager.getAppContext();
                     if (context != null) {
                        DownloadUtils.startDownloadService(context);
                     }

                  }
               });
            }
         } else {
            // Off the main thread the service is started directly on the calling thread.
            Context context = getAppContext();
            if (context != null) {
               DownloadUtils.startDownloadService(context);
            }
         }

         initDownloadConstants();
         // Set last, so isInitialized does not report true while defaults are still being filled.
         initialized = true;
      }
   }

   /**
    * Copies the builder's values without filling defaults, registering the receiver or starting
    * the service. It locks the same class monitor as initialize, so the two never interleave.
    */
   public static synchronized void updateBuilderSettings(DownloaderBuilder builder) {
      applyBuilderSettings(builder);
   }

   /**
    * Each value is copied only when the builder supplies it (non-null, non-zero or non-empty), so
    * updates never clear earlier settings. The exceptions are needAutoRefresh, which is always
    * overwritten, and multi-process mode, which can be turned on but never off here.
    */
   private static void applyBuilderSettings(DownloaderBuilder builder) {
      if (builder != null) {
         if (builder.getContext() != null) {
            setAppContext(builder.getContext());
         }

         // The builder's cache value is stored as downloadDispatcher, which getDownloadDispatcher
         // returns.
         if (builder.getDownloadCache() != null) {
            setDownloadDispatcher(builder.getDownloadCache());
         }

         if (builder.getIdGenerator() != null) {
            setDownloadSetting(builder.getIdGenerator());
         }

         if (builder.getChunkCntCalculator() != null) {
            setChunkCntCalculator(builder.getChunkCntCalculator());
         }

         if (builder.getNotificationClickCallback() != null) {
            setNotificationCallback(builder.getNotificationClickCallback());
         }

         if (builder.getMaxDownloadPoolSize() != 0) {
            setMaxDownloadPoolSize(builder.getMaxDownloadPoolSize());
         }

         if (builder.getHttpService() != null) {
            setHttpService(builder.getHttpService());
         }

         // The builder's head HTTP service value is stored as the connection factory used for type
         // 1 in requestDownloadOnce.
         if (builder.getHeadHttpService() != null) {
            setCustomHttpClient(builder.getHeadHttpService());
         }

         if (builder.getDownloadLaunchHandler() != null) {
            addDownloadListener(builder.getDownloadLaunchHandler());
         }

         if (builder.getCPUThreadExecutor() != null) {
            setCpuThreadExecutor(builder.getCPUThreadExecutor());
         }

         if (builder.getIOThreadExecutor() != null) {
            setIoThreadExecutor(builder.getIOThreadExecutor());
         }

         if (builder.getMixDefaultDownloadExecutor() != null) {
            setMixDefaultDownloadExecutor(builder.getMixDefaultDownloadExecutor());
         }

         if (builder.getMixFrequentDownloadExecutor() != null) {
            setMixFrequentDownloadExecutor(builder.getMixFrequentDownloadExecutor());
         }

         if (builder.getMixApkDownloadExecutor() != null) {
            setMixApkDownloadExecutor(builder.getMixApkDownloadExecutor());
         }

         if (builder.getDBThreadExecutor() != null) {
            setDbThreadExecutor(builder.getDBThreadExecutor());
         }

         if (builder.getChunkThreadExecutor() != null) {
            setChunkThreadExecutor(builder.getChunkThreadExecutor());
         }

         if (builder.getOkHttpDispatcherExecutor() != null) {
            setOkHttpDispatcherExecutor(builder.getOkHttpDispatcherExecutor());
         }

         if (!builder.getDownloadCompleteHandlers().isEmpty()) {
            setDownloadCompleteHandlers(builder.getDownloadCompleteHandlers());
         }

         if (builder.getMonitorConfig() != null) {
            monitorConfig = builder.getMonitorConfig();
         }

         // Example: 4096 replaces the buffer size, while 1024 or 512 leaves the current value.
         if (builder.getWriteBufferSize() > 1024) {
            writeBufferSize = builder.getWriteBufferSize();
         }

         if (builder.getChunkAdjustCalculator() != null) {
            setDownloadCoreProvider(builder.getChunkAdjustCalculator());
         }

         // Multi-process mode can only be switched on here; a builder that reports false leaves an
         // earlier true in place.
         if (builder.isDownloadInMultiProcess()) {
            downloadInMultiProcess = true;
         }

         if (builder.getDownloadExpSwitch() != 0) {
            downloadExpSwitch = builder.getDownloadExpSwitch();
         }

         if (builder.getDownloadSetting() != null) {
            setGlobalSettings(builder.getDownloadSetting());
         }

         if (builder.getDownloadDns() != null) {
            downloadDns = builder.getDownloadDns();
         }

         // When supplied, the handler overrides the HTTP service and connection factory set above.
         // An enabled handler provides both; a disabled one points type 1 at the same default
         // service and factory used for type 0, so retries across types hit the same
         // implementation.
         if (builder.getTTNetHandler() != null) {
            ttNetHandler = builder.getTTNetHandler();
            if (ttNetHandler.isEnabled()) {
               setCustomHttpClient(ttNetHandler.getConnectionFactory());
               setHttpService(ttNetHandler.getHttpService());
            } else {
               setHttpService(getHeadHttpService());
               setCustomHttpClient(getDefaultHttpClient());
            }
         }

         // Always applied, so a builder that leaves this flag at its default still resets it.
         setNeedAutoRefresh(builder.needAutoRefreshUnSuccessTask());
         if (builder.getDownloadMonitorListener() != null) {
            setMonitorListener(builder.getDownloadMonitorListener());
         }
      }

   }

   /**
    * The multi-process flag makes this run once. It is set before the start attempt and cleared if
    * anything throws, so a later call can try again.
    */
   public static void startDownloadService() {
      synchronized(DownloadManager.class) {
         if (downloadInMultiProcess) {
            return;
         }

         downloadInMultiProcess = true;
         try {
            Intent intent = new Intent(getAppContext(), DownloadHandleService.class);
            intent.setAction(decrypt_string.decrypt(new int[]{1416, 235, 231, 229, 166, 251, 251, 166, 233, 230, 236, 250, 231, 225, 236, 166, 236, 231, 255, 230, 228, 231, 233, 236, 237, 250, 166, 233, 235, 252, 225, 231, 230, 166, 197, 221, 196, 220, 193, 215, 216, 218, 199, 203, 205, 219, 219, 215, 198, 199, 220, 193, 206, 209}));
            getAppContext().startService(intent);
            // Outside the main process, the handler from DownloadHandlerFactory is also started,
            // in addition to the service intent.
            if (!DownloadUtils.isMainProcess()) {
               DownloadHandlerFactory.create(true).startService();
            }
         } catch (Throwable e) {
            downloadInMultiProcess = false;
            e.printStackTrace();
         }
      }
   }

   public static synchronized boolean isDownloadInMultiProcess() {
      return downloadInMultiProcess;
   }

   public static boolean isInitialized() {
      return initialized;
   }

   /**
    * Only the first non-null context is kept, and its application context is stored so no
    * shorter-lived context is retained. The foreground monitor is initialized with it once, at the
    * same time.
    */
   public static synchronized void setAppContext(Context context) {
      if (context != null && appContext == null) {
         appContext = context.getApplicationContext();
         ForegroundMonitor.getInstance().init(appContext);
      }
   }

   public static synchronized Context getAppContext() {
      return appContext;
   }

   public static DownloadProvider getDownloadProvider() {
      return downloadProvider;
   }

   /**
    * The first call requires a non-null downloadProvider, set via setDownloadProvider, unless
    * initialize already resolved the pool.
    */
   public static ServiceBridge getDownloadPool() {
      if (downloadPool == null) {
         synchronized(DownloadManager.class) {
            if (downloadPool == null) {
               downloadPool = downloadProvider.getExecutor();
            }
         }
      }

      return downloadPool;
   }

   /**
    * Same lazy default as the other getters: the volatile field lets threads that skip the lock
    * see a fully built instance.
    */
   public static DownloadIdGenerator getDownloadSetting() {
      if (downloadSetting == null) {
         synchronized(DownloadManager.class) {
            if (downloadSetting == null) {
               downloadSetting = new DownloadKeyHasher();
            }
         }
      }

      return downloadSetting;
   }

   public static ServiceBridge getDownloadCache() {
      if (downloadCache == null) {
         synchronized(DownloadManager.class) {
            if (downloadCache == null) {
               downloadCache = new LocalDownloadService();
            }
         }
      }

      return downloadCache;
   }

   public static AbstractDownloadManager getDownloadStorage() {
      if (downloadStorage == null) {
         synchronized(DownloadManager.class) {
            if (downloadStorage == null) {
               downloadStorage = new DownloadManagerImpl();
            }
         }
      }

      return downloadStorage;
   }

   public static IChunkCntCalculator getDownloadProcessor() {
      if (downloadProcessor == null) {
         synchronized(DownloadManager.class) {
            if (downloadProcessor == null) {
               downloadProcessor = new DownloadRecordManagerImpl();
            }
         }
      }

      return downloadProcessor;
   }

   public static IChunkAdjustCalculator getDownloadCoreProvider() {
      if (downloadCoreProvider == null) {
         synchronized(DownloadManager.class) {
            if (downloadCoreProvider == null) {
               downloadCoreProvider = new DownloadCoreProviderImpl();
            }
         }
      }

      return downloadCoreProvider;
   }

   /**
    * Lazily defaults to AdDownloadCheckerImpl, the same default initialize uses.
    */
   public static IRetryDelayTimeCalculator getTaskDatabase() {
      if (taskDatabase == null) {
         synchronized(DownloadManager.class) {
            if (taskDatabase == null) {
               taskDatabase = new AdDownloadCheckerImpl();
            }
         }
      }

      return taskDatabase;
   }

   public static synchronized DownloaderProvider getNotificationCallback() {
      return notificationCallback;
   }

   /**
    * Null is ignored. When the dispatcher is the default DownloadInfoManager, it schedules its
    * next check so the new callback is used; other cache implementations are not told.
    */
   public static synchronized void setNotificationCallback(DownloaderProvider callback) {
      if (callback != null) {
         notificationCallback = callback;
         if (downloadDispatcher instanceof DownloadInfoManager) {
            ((DownloadInfoManager) downloadDispatcher).scheduleNextCheck();
         }
      }
   }

   /**
    * Listeners run on the caller's thread while taskListeners is locked, so a slow listener delays
    * other notifiers. Null entries are skipped.
    */
   public static void notifyTaskListeners(DownloadTask task, int status) {
      synchronized(taskListeners) {
         for (DownloadTaskListener listener : taskListeners) {
            if (listener != null) {
               listener.onTaskStatus(task, status);
            }
         }

      }
   }

   /**
    * LOADED calls onInitialized and CLEARED calls onCleared; any other state does nothing. After
    * CLEARED the list is emptied, so listeners must register again to hear the next load.
    */
   public static void dispatchStatus(SettingsState state) {
      synchronized(statusListeners) {
         for (SettingsListener listener : statusListeners) {
            if (listener != null) {
               if (state == SettingsState.LOADED) {
                  listener.onInitialized();
               } else if (state == SettingsState.CLEARED) {
                  listener.onCleared();
               }
            }
         }

         if (state == SettingsState.CLEARED) {
            statusListeners.clear();
         }

      }
   }

   /**
    * Null and duplicate listeners are rejected, so a listener is notified at most once per
    * dispatch.
    */
   public static void addStatusListener(SettingsListener listener) {
      synchronized(statusListeners) {
         if (listener != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
         }

      }
   }

   public static void removeStatusListener(SettingsListener listener) {
      synchronized(statusListeners) {
         if (listener != null && statusListeners.contains(listener)) {
            statusListeners.remove(listener);
         }

      }
   }

   /**
    * Same locking and null handling as notifyTaskListeners, but calls the secondary status
    * callback.
    */
   public static void notifyTaskListenersSecondary(DownloadTask task, int status) {
      synchronized(taskListeners) {
         for (DownloadTaskListener listener : taskListeners) {
            if (listener != null) {
               listener.onTaskStatusSecondary(task, status);
            }
         }

      }
   }

   /**
    * Without a builder-supplied handler, TTNetHandler.Impl is created on first use.
    */
   public static TTNetHandler getTtNetHandler() {
      if (ttNetHandler == null) {
         synchronized(DownloadManager.class) {
            if (ttNetHandler == null) {
               ttNetHandler = new TTNetHandler.Impl();
            }
         }
      }

      return ttNetHandler;
   }

   /**
    * Returns the shared list itself; callers that iterate while another thread copies handlers in
    * need to lock on it.
    */
   public static List<CompleteHandler> getDownloadCompleteHandlers() {
      return downloadCompleteHandlers;
   }

   public static DownloadCache getDownloadDispatcher() {
      if (downloadDispatcher == null) {
         synchronized(DownloadManager.class) {
            if (downloadDispatcher == null) {
               downloadDispatcher = new DownloadInfoManager();
            }
         }
      }

      return downloadDispatcher;
   }

   private static void setDownloadDispatcher(DownloadCache dispatcher) {
      if (dispatcher != null) {
         downloadDispatcher = dispatcher;
      }

   }

   private static void setDownloadSetting(DownloadIdGenerator hasher) {
      if (hasher != null) {
         downloadSetting = hasher;
      }

   }

   private static void setDownloadProcessor(IChunkCntCalculator processor) {
      if (processor != null) {
         downloadProcessor = processor;
      }

   }

   private static void setDownloadCoreProvider(IChunkAdjustCalculator provider) {
      if (provider != null) {
         downloadCoreProvider = provider;
      }

   }

   /**
    * No null check, so passing null clears the provider. The provider is logged on each call.
    */
   public static void setDownloadProvider(DownloadProvider provider) {
      DownloadLogger.logDebug(decrypt_string.decrypt(new int[]{48014, 249, 228, 234}), decrypt_string.decrypt(new int[]{29888, 179, 165, 180, 137, 174, 164, 165, 176, 165, 174, 164, 165, 174, 180, 147, 165, 178, 182, 169, 163, 165, 131, 178, 165, 161, 180, 175, 178, 250, 250, 163, 178, 165, 161, 180, 175, 178, 253}) + provider);
      downloadProvider = provider;
   }

   public static void setDownloadDepend(DownloadDepend depend) {
      if (depend != null) {
         downloadDepend = depend;
      }

   }

   public static DownloadDepend getDownloadDepend() {
      return downloadDepend;
   }

   public static void setOkHttpDispatcherExecutor(ExecutorService executor) {
      if (executor != null) {
         okHttpDispatcherExecutor = executor;
      }

   }

   /**
    * The default resolver delegates to OkHttp's Dns.SYSTEM, which looks hosts up through the
    * platform resolver.
    */
   public static DownloadDns getDnsResolver() {
      if (dnsResolver == null) {
         synchronized(DownloadManager.class) {
            if (dnsResolver == null) {
               dnsResolver = new DownloadDns() {
                  @Override
                  public List<InetAddress> lookup(String host) throws UnknownHostException {
                     return Dns.SYSTEM.lookup(host);
                  }
               };
            }
         }
      }

      return dnsResolver;
   }

   public static OkHttpClient getOkHttpClient() {
      if (okHttpClient == null) {
         synchronized(DownloadManager.class) {
            if (okHttpClient == null) {
               okHttpClient = createOkHttpClientBuilder().build();
            }
         }
      }

      return okHttpClient;
   }

   /**
    * Each call returns a fresh builder: 30-second connect, read and write timeouts, retry on
    * connection failure, redirects followed, and HTTP/1.1 only. An injected executor replaces the
    * dispatcher's own thread pool.
    */
   public static OkHttpClient.Builder createOkHttpClientBuilder() {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      TimeUnit unit = TimeUnit.MILLISECONDS;
      builder.connectTimeout(30000L, unit).readTimeout(30000L, unit).writeTimeout(30000L, unit).retryOnConnectionFailure(true).followRedirects(true).protocols(Collections.singletonList(Protocol.HTTP_1_1));
      if (okHttpDispatcherExecutor != null) {
         builder.dispatcher(new Dispatcher(okHttpDispatcherExecutor));
      }

      return builder;
   }

   /**
    * The type-0 connection factory in requestDownloadOnce, and the type-1 one when a disabled
    * handler is supplied.
    */
   public static IConnectionFactory getDefaultHttpClient() {
      if (defaultHttpClient == null) {
         synchronized(DownloadManager.class) {
            if (defaultHttpClient == null) {
               defaultHttpClient = new HttpDownloadConnectionFactory();
            }
         }
      }

      return defaultHttpClient;
   }

   public static void setCustomHttpClient(IConnectionFactory factory) {
      if (factory != null) {
         customHttpClient = factory;
      }

   }

   public static IConnectionFactory getCustomHttpClient() {
      return customHttpClient;
   }

   /**
    * Null keeps the previous service, but the ready flag is still recomputed from whatever is
    * held.
    */
   public static void setHttpService(IDownloadHttpService service) {
      if (service != null) {
         httpService = service;
      }

      httpServiceReady = httpService != null;
   }

   public static synchronized boolean isHttpServiceReady() {
      return httpServiceReady;
   }

   public static IDownloadHttpService getHttpService() {
      return httpService;
   }

   /**
    * The type-0 service in downloadConnectionOnce, and the type-1 one when a disabled handler is
    * supplied.
    */
   public static IDownloadHttpService getHeadHttpService() {
      if (headHttpService == null) {
         synchronized(DownloadManager.class) {
            if (headHttpService == null) {
               headHttpService = new DownloadHttpServiceImpl();
            }
         }
      }

      return headHttpService;
   }

   private static void setChunkCntCalculator(DownloadConfig calculator) {
      if (calculator != null) {
         chunkCntCalculator = calculator;
      }

   }

   public static DownloadConfig getChunkCntCalculator() {
      return chunkCntCalculator;
   }

   /**
    * Never returns null: a listener that ignores both report callbacks is installed on the first
    * call if none was set.
    */
   @NonNull
   public static MonitorListener getMonitorListener() {
      if (monitorListener == null) {
         monitorListener = new MonitorListener() {
            @Override
            public void onReportSuccess(int code, String message, JSONObject data) {
            }

            @Override
            public void onReportError(int code, String message, JSONObject data) {
            }
         };
      }

      return monitorListener;
   }

   public static void setMonitorListener(MonitorListener listener) {
      monitorListener = listener;
   }

   public static synchronized MonitorConfig getMonitorConfig() {
      return monitorConfig;
   }

   public static void setDownloadInterceptor(DownloadInterceptor interceptor) {
   }

   public static DownloadInterceptor getDownloadInterceptor() {
      return downloadInterceptor;
   }

   public static void addDownloadListener(DownloadLaunchHandler listener) {
      if (listener == null) {
         return;
      }

      synchronized(downloadListeners) {
         downloadListeners.add(listener);
      }
   }

   public static List<DownloadLaunchHandler> getDownloadListeners() {
      synchronized(downloadListeners) {
         return downloadListeners;
      }
   }

   private static void setMaxDownloadPoolSize(int size) {
      if (size > 0) {
         maxDownloadPoolSize = size;
      }

   }

   public static synchronized int getWriteBufferSize() {
      return writeBufferSize;
   }

   public static int getDownloadExpSwitch() {
      return downloadExpSwitch;
   }

   /**
    * The receiver instance is created once. If registration throws, for example because appContext
    * is still null, the flag stays false and nothing is registered.
    */
   private static void registerReceiver() {
      if (downloadReceiver == null) {
         downloadReceiver = new DownloadReceiver();
      }

      if (!receiverRegistered) {
         try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(decrypt_string.decrypt(new int[]{14703, 14, 1, 11, 29, 0, 6, 11, 65, 1, 10, 27, 65, 12, 0, 1, 1, 65, 44, 32, 33, 33, 42, 44, 59, 38, 57, 38, 59, 54, 48, 44, 39, 46, 33, 40, 42}));
            appContext.registerReceiver(downloadReceiver, filter);
            receiverRegistered = true;
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Falls back to the default settings JSON when no settings object is set or it returns null.
    */
   @NonNull
   public static JSONObject getGlobalSettingsJson() {
      if (globalSettings != null && globalSettings.getJson() != null) {
         return globalSettings.getJson();
      }

      return DownloadConstants.defaultSettingsJson;
   }

   /**
    * Setting triggers DownloadSettings.loadGlobalSettings right away, so the new JSON is read as
    * part of this call.
    */
   public static void setGlobalSettings(GlobalSettings settings) {
      globalSettings = settings;
      DownloadSettings.loadGlobalSettings();
   }

   public static DownloadListHandler getDownloadListHandler() {
      return downloadListHandler;
   }

   public static DownloadDns getDownloadDns() {
      return downloadDns;
   }

   public static boolean isNeedAutoRefresh() {
      return needAutoRefresh;
   }

   private static void setNeedAutoRefresh(boolean needRefresh) {
      needAutoRefresh = needRefresh;
   }

   /**
    * Unregisters only a registered receiver with a known context. Clearing the flag lets
    * registerReceiver register again later.
    */
   public static synchronized void unregisterReceiver() {
      try {
         if (receiverRegistered && downloadReceiver != null && appContext != null) {
            appContext.unregisterReceiver(downloadReceiver);
            receiverRegistered = false;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Type 1 uses the custom connection factory and any other type uses the default one; a missing
    * factory fails with BaseException 1022 carrying the type. With monitor on, elapsed time is
    * reported on success and failure. IOExceptions are passed to the reporter, while other
    * throwables are reported without one and then rethrown unchanged.
    */
   private static HttpConnection requestDownloadOnce(String url, List<KeyValuePair> headers, int type, boolean monitor, DownloadInfo info) throws BaseException, IOException {
      IConnectionFactory factory;
      if (type == 1) {
         factory = getCustomHttpClient();
      } else {
         factory = getDefaultHttpClient();
      }

      if (factory == null) {
         throw new BaseException(1022, new IOException(decrypt_string.decrypt(new int[]{24222, 246, 234, 234, 238, 205, 251, 236, 232, 247, 253, 251, 190, 240, 241, 234, 190, 251, 230, 247, 237, 234, 178, 190, 240, 251, 234, 210, 247, 252, 190, 163, 190}) + type));
      }

      long startTime = 0L;
      HttpConnection connection;
      try {
         if (monitor) {
            startTime = System.currentTimeMillis();
         }

         connection = factory.connect(url, headers);
      } catch (IOException e) {
         if (monitor) {
            DownloadMonitor.reportNetworkError(null, url, null, System.currentTimeMillis() - startTime, decrypt_string.decrypt(new int[]{54817, 73, 68, 64, 69}), type, e, info);
         }

         throw e;
      } catch (Throwable e) {
         if (monitor) {
            DownloadMonitor.reportNetworkError(null, url, null, System.currentTimeMillis() - startTime, decrypt_string.decrypt(new int[]{54817, 73, 68, 64, 69}), type, null, info);
         }

         throw e;
      }

      if (monitor) {
         DownloadMonitor.reportNetworkError(connection, url, null, System.currentTimeMillis() - startTime, decrypt_string.decrypt(new int[]{21093, 13, 0, 4, 1}), type, null, info);
      }

      return connection;
   }

   /**
    * Same flow as requestDownloadOnce, but type 1 picks the configured HTTP service and any other
    * type the head service. The extra value is passed along to the reporter.
    */
   private static HttpResponse downloadConnectionOnce(int requestFlag, String url, String extra, List<KeyValuePair> headers, int type, boolean monitor, DownloadInfo info) throws BaseException, IOException {
      IDownloadHttpService service;
      if (type == 1) {
         service = getHttpService();
      } else {
         service = getHeadHttpService();
      }

      if (service == null) {
         throw new BaseException(1022, new IOException(decrypt_string.decrypt(new int[]{28687, 103, 123, 123, 127, 92, 106, 125, 121, 102, 108, 106, 47, 97, 96, 123, 47, 106, 119, 102, 124, 123, 35, 47, 97, 106, 123, 67, 102, 109, 47, 50, 47}) + type));
      }

      long startTime = 0L;
      HttpResponse response;
      try {
         if (monitor) {
            startTime = System.currentTimeMillis();
         }

         response = service.downloadWithConnection(requestFlag, url, headers);
      } catch (IOException e) {
         if (monitor) {
            DownloadMonitor.reportNetworkError(null, url, extra, System.currentTimeMillis() - startTime, decrypt_string.decrypt(new int[]{10758, 97, 99, 114}), type, e, info);
         }

         throw e;
      } catch (Throwable e) {
         if (monitor) {
            DownloadMonitor.reportNetworkError(null, url, extra, System.currentTimeMillis() - startTime, decrypt_string.decrypt(new int[]{10758, 97, 99, 114}), type, null, info);
         }

         throw e;
      }

      if (monitor) {
         DownloadMonitor.reportNetworkError(response, url, extra, System.currentTimeMillis() - startTime, decrypt_string.decrypt(new int[]{28921, 158, 156, 141}), type, null, info);
      }

      return response;
   }

   /**
    * Mode 0 with monitoring off: the custom factory is tried first, then the default one.
    */
   public static HttpConnection requestDownload(String url, List<KeyValuePair> headers) throws Exception {
      return requestDownloadWithRetry(url, headers, 0, false, null);
   }

   /**
    * Types are tried in getRequestOrder order: the first non-null connection wins and any
    * exception moves on to the next type. Only the last exception is rethrown. If every type
    * returns null without throwing, the result is null.
    */
   public static HttpConnection requestDownloadWithRetry(String url, List<KeyValuePair> headers, int mode, boolean monitor, DownloadInfo info) throws Exception {
      int[] order = getRequestOrder(mode);
      Exception lastException = null;

      for (int type : order) {
         try {
            HttpConnection connection = requestDownloadOnce(url, headers, type, monitor, info);
            if (connection != null) {
               return connection;
            }
         } catch (Exception e) {
            lastException = e;
         }
      }

      if (lastException != null) {
         throw lastException;
      }

      return null;
   }

   public static HttpResponse downloadConnection(boolean allowFallback, int requestFlag, String url, List<KeyValuePair> headers) throws Exception {
      return downloadConnectionWithRetry(allowFallback, requestFlag, url, null, headers, 0, false, null);
   }

   /**
    * A non-empty extra adds a header carrying it and forces mode 1, the default service only; a
    * non-null caller list is extended in place. Without extra, allowFallback false forces mode 2,
    * the custom service only; otherwise the caller's mode is used.
    */
   public static HttpResponse downloadConnectionWithRetry(boolean allowFallback, int requestFlag, String url, String extra, List<KeyValuePair> headers, int mode, boolean monitor, DownloadInfo info) throws Exception {
      List<KeyValuePair> requestHeaders;
      if (!TextUtils.isEmpty(extra)) {
         if (headers == null) {
            requestHeaders = new ArrayList<>();
         } else {
            requestHeaders = headers;
         }

         requestHeaders.add(new KeyValuePair(decrypt_string.decrypt(new int[]{31436, 191, 191, 147, 168, 147, 190, 169, 189, 185, 169, 191, 184, 147, 164, 163, 191, 184, 147, 165, 188, 147, 253, 253, 248}), extra));
         mode = 1;
      } else if (!allowFallback) {
         mode = 2;
         requestHeaders = headers;
      } else {
         requestHeaders = headers;
      }

      int[] order = getRequestOrder(mode);
      Exception lastException = null;

      for (int type : order) {
         try {
            HttpResponse response = downloadConnectionOnce(requestFlag, url, extra, requestHeaders, type, monitor, info);
            if (response != null) {
               return response;
            }
         } catch (Exception e) {
            lastException = e;
            // For an expired redownload with a retryable error and a valid header list, the
            // remaining types are skipped and the error is rethrown at once after logging.
            if (info != null && info.isExpiredRedownload() && DownloadUtils.isRetryableException(lastException) && DownloadUtils.isValidHeaderList(requestHeaders)) {
               DownloadLogger.logMessage(decrypt_string.decrypt(new int[]{32390, 226, 229, 231, 229, 238, 188, 188, 238, 242, 242, 246, 166, 227, 254, 229, 227, 246, 242, 239, 233, 232, 166, 181, 182, 178, 170, 166, 242, 238, 244, 233, 241, 166, 227, 254, 229, 227, 246, 239, 242, 233, 232, 170, 166, 232, 233, 242, 166, 244, 227, 242, 244, 255, 166}) + lastException);
               throw lastException;
            }
         }
      }

      // Reached only when every type failed or returned null; the most recent failure wins.
      if (lastException != null) {
         throw lastException;
      }

      return null;
   }

   // Service types to try in order: 0 = default service, 1 = custom service
   private static int[] getRequestOrder(int mode) {
      // Mode 1 tries only the default service, mode 2 only the custom one, and mode 3 default then
      // custom. Any other value, including the 0 used by the public wrappers, tries custom first
      // and then default.
      if (mode == 1) {
         return new int[]{0};
      } else if (mode == 2) {
         return new int[]{1};
      } else if (mode == 3) {
         return new int[]{0, 1};
      }

      return new int[]{1, 0};
   }

   public static boolean logDownloadProviderState() {
      // Logs whether a provider is set and returns the same check.
      String message = new StringBuilder().append(decrypt_string.decrypt(new int[]{24998, 213, 211, 214, 214, 201, 212, 210, 235, 211, 202, 210, 207, 246, 212, 201, 197, 156, 156, 155})).append(downloadProvider != null).toString();
      DownloadLogger.logDebug(decrypt_string.decrypt(new int[]{9795, 52, 41, 39}), message);
      return downloadProvider != null;
   }

   public static void setEnableDownloadRecord(boolean enable) {
      enableDownloadRecord = enable;
   }

   public static boolean hasDownloadRecord() {
      // The local flag only supplies the default; a stored integer setting overrides it and any
      // positive value means enabled. Example: enable false gives default 0, but a stored 1 still
      // returns true.
      int defaultValue = enableDownloadRecord ? 1 : 0;
      return DownloadSettings.getDefaultInstance().getInt(decrypt_string.decrypt(new int[]{52403, 192, 196, 218, 199, 208, 219, 236, 221, 220, 199, 236, 210, 198, 199, 220, 236, 209, 220, 220, 199, 236, 192, 214, 193, 197, 218, 208, 214}), defaultValue) > 0;
   }

   /**
    * A null info gives 0. The task key is used when present, otherwise the URL, and it is hashed
    * together with the save path.
    */
   public static int queryDownloadRecord(DownloadInfo info) {
      if (info == null) {
         return 0;
      }

      String taskKey = info.getTaskKey();
      return queryDownloadRecordByKey(TextUtils.isEmpty(taskKey) ? info.getUrl() : taskKey, info.getSavePath());
   }

   /**
    * getDownloadSetting creates a default hasher when none is set; the null guard returns 0 if
    * that ever yields nothing.
    */
   public static int queryDownloadRecordByKey(String key, String savePath) {
      DownloadIdGenerator hasher = getDownloadSetting();
      return hasher == null ? 0 : hasher.computeHash(key, savePath);
   }

   static {
      // Example: 4 processors give cpuPoolSize 5 and ioPoolSize 9, and both the default and DB
      // pools use 5.
      cpuPoolSize = Runtime.getRuntime().availableProcessors() + 1;
      ioPoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
      defaultPoolSize = cpuPoolSize;
      dbPoolSize = defaultPoolSize;
   }

   /**
    * Plugged in through setDownloadProvider; getExecutor supplies the ServiceBridge that
    * getDownloadPool and initialize store.
    */
   public interface DownloadProvider {
      DownloadServiceHandler createTask(Callback callback);

      DownloadHandler getFactory();

      ServiceBridge getExecutor();

      interface Callback {
         void onEvent();
      }
   }
}
