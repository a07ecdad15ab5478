/*
 * Runs the upload loop on the shared handler thread as two separate pipelines: regular logs (what
 * 0 starts a round, what 1 reports a finished task) and code logs (what 10 and what 11 do the
 * same). A round reads cached logs and checks regular ones against LogFrequencyController. It then
 * submits each log to a worker under a random task id kept in a pending list. Completions carry
 * that id back, with a nonzero arg1 on failure. When the list empties, the next round starts at
 * once, or after a delay once five failures pile up. Nothing runs while SendChecker refuses, and
 * rounds pause on either of two blocked network statuses.
 */
package com.efs.sdk.base.core.sender;

import android.os.Handler;
import android.os.Message;

import com.common.decrypt_string;
import com.efs.sdk.base.core.cache.CacheManager;
import com.efs.sdk.base.core.cache.IFileFilter;
import com.efs.sdk.base.core.cache.LogFileFilter;
import com.efs.sdk.base.core.config.GlobalInfoManager;
import com.efs.sdk.base.core.controller.ControllerCenter;
import com.efs.sdk.base.core.model.LogDto;
import com.efs.sdk.base.core.stat.FileLogSender;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.core.util.concurrent.ThreadLooperHolder;
import com.efs.sdk.base.core.util.concurrent.WorkThreadUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class LogSendHandler extends Handler {
  /**
   * Largest number of regular logs read per round; codeBatchSize does the same for code logs.
   */
  public int batchSize = 5;
  public int codeBatchSize = 1000;
  /**
   * Ids of submitted tasks not yet reported back. Both lists change only inside handleMessage, so
   * only on the handler thread.
   */
  private List<String> pendingLogIds = new ArrayList<>();
  private List<String> pendingCodeLogIds = new ArrayList<>();
  /**
   * Failed completions counted since the last reset; reaching 5 makes the next round wait.
   */
  private AtomicInteger retryCount = new AtomicInteger(0);
  private AtomicInteger codeRetryCount = new AtomicInteger(0);
  public LogSender logSender = new DefaultLogSender();
  private LogSender codeLogSender = new AltLogSender();
  private LogSender fileSender = new FileLogSender();
  private IFileFilter logFileFilter = new LogFileFilter();
  /**
   * Has no default, so it must be set before any what 10 or what 11 message arrives.
   */
  public IFileFilter codeFileFilter;

  public static final class InstanceHolder {
    private static final LogSendHandler INSTANCE = new LogSendHandler((byte) 0);

    public static LogSendHandler getInstance() {
      return INSTANCE;
    }
  }

  public LogSendHandler(byte ignored) {
    this();
  }

  private LogSendHandler() {
    super(ThreadLooperHolder.handlerThread.getLooper());
  }

  public static LogSendHandler getInstance() {
    return InstanceHolder.getInstance();
  }

  /**
   * Reports a regular log task's end: status 0 means success, and any other value counts as a
   * failure.
   */
  public final void sendLogMessage(Object obj, int status) {
    Message obtain = Message.obtain();
    obtain.what = 1;
    obtain.obj = obj;
    obtain.arg1 = status;
    sendMessage(obtain);
  }

  public final void sendCodeLogMessage(Object obj, int status) {
    Message obtain = Message.obtain();
    obtain.what = 11;
    obtain.obj = obj;
    obtain.arg1 = status;
    sendMessage(obtain);
  }

  @Override
  public final void handleMessage(Message message) {
    super.handleMessage(message);
    // While sending is not allowed the message is dropped, and the loop stays stopped until
    // something posts again.
    if (SendChecker.SingletonHolder.getInstance().canSend()) {
      String firstBlockedStatus = decrypt_string.decrypt(new int[]{48068, 160, 173, 183, 167, 171, 170, 170, 161, 167, 176, 161, 160});
      String netStatusMessage = decrypt_string.decrypt(new int[]{36861, 145, 146, 154, 221, 158, 156, 147, 147, 218, 137, 221, 159, 152, 221, 142, 152, 147, 153, 221, 159, 152, 158, 156, 136, 142, 152, 221, 147, 152, 137, 221, 142, 137, 156, 137, 136, 142, 221, 148, 142, 221});
      String secondBlockedStatus = decrypt_string.decrypt(new int[]{18143, 187, 186, 177, 182, 186, 187});
      String tag = decrypt_string.decrypt(new int[]{28579, 198, 197, 208, 141, 208, 198, 205, 199, 252, 207, 204, 196});
      int what = message.what;
      if (what != 0) {
        String retryDelayMessage = decrypt_string.decrypt(new int[]{54308, 86, 65, 85, 81, 65, 87, 80, 4, 65, 86, 86, 75, 86, 4, 71, 74, 80, 4, 67, 80, 4, 17, 8, 4, 74, 65, 92, 80, 4, 86, 65, 85, 81, 65, 87, 80, 4, 64, 65, 72, 69, 93, 4, 21, 20, 87});
        if (what != 1) {
          if (what != 10) {
            if (what == 11) {
              // A code log task has finished
              Object obj = message.obj;
              if (obj != null) {
                pendingCodeLogIds.remove(obj.toString());
              }
              // A success gives 0 without clearing the counter, so failures is 0 only when this
              // last completion succeeded.
              int failures = message.arg1 != 0 ? codeRetryCount.incrementAndGet() : 0;
              // Acts only when the last outstanding task of the round has reported.
              if (this.pendingCodeLogIds.isEmpty()) {
                if (failures == 0) {
                  Log.i(tag, decrypt_string.decrypt(new int[]{50103, 196, 210, 217, 211, 151, 196, 210, 212, 210, 196, 196, 153}));
                  this.codeFileFilter.finish();
                }
                // Example: a count of 4 starts the next round at once; reaching 5 clears the count
                // and waits getLogSendDelayMills.
                if (failures < 5) {
                  sendEmptyMessage(10);
                  return;
                }
                this.codeRetryCount.set(0);
                sendEmptyMessageDelayed(10, ControllerCenter.getGlobalEnvStruct().getLogSendDelayMills());
                Log.i(tag, retryDelayMessage);
              }
            }
          } else if (!this.codeFileFilter.hasTask()) {
            // With no task in the filter the code log loop ends here and nothing is rescheduled.
            Log.i(tag, decrypt_string.decrypt(new int[]{22662, 171, 184, 166, 232, 233, 232, 227, 166, 242, 231, 245, 237, 168, 166, 244, 227, 242, 243, 244, 232, 168}));
          } else {
            String netStatus = GlobalInfoManager.getInstance().getNetStatus();
            if (!secondBlockedStatus.equalsIgnoreCase(netStatus) && !firstBlockedStatus.equalsIgnoreCase(netStatus)) {
              List<LogDto> codeLogs = Collections.emptyList();
              try {
                // A failed cache read leaves the empty list, which counts as nothing to send.
                codeLogs = CacheManager.getInstance().getLogDtoCodeLog(this.codeBatchSize, this.codeFileFilter);
              } catch (Throwable ignored) {
              }
              for (LogDto dto : codeLogs) {
                LogSender sender = this.codeLogSender;
                String taskId = UUID.randomUUID().toString();
                this.pendingCodeLogIds.add(taskId);
                // A refused submit posts a failure completion right away, so the id is still
                // removed and counted.
                if (WorkThreadUtil.submit(new CodeLogSendTask(dto, sender, taskId)) == null) {
                  sendCodeLogMessage(taskId, -1);
                }
              }
              // When nothing was submitted: if code logs remain and the filter has a task, it
              // finishes the task and retries after the send interval. If the filter has no task
              // it stops. If the list is empty or null it retries after 300000 ms (5 min).
              if (this.pendingCodeLogIds.size() <= 0) {
                if (CacheManager.getInstance().getCodeLogList() != null && !CacheManager.getInstance().getCodeLogList().isEmpty()) {
                  if (this.codeFileFilter.hasTask()) {
                    Log.i(tag, decrypt_string.decrypt(new int[]{6315, 134, 149, 139, 207, 206, 202, 199, 139, 207, 196, 197, 206, 139, 202, 197, 207, 139, 195, 202, 216, 139, 223, 202, 216, 192, 133, 139, 197, 206, 211, 223, 139, 194, 197, 223, 206, 217, 221, 202, 199, 133}));
                    this.codeFileFilter.finish();
                    sendEmptyMessageDelayed(10, ControllerCenter.getGlobalEnvStruct().getLogSendIntervalMills());
                    return;
                  }
                  Log.i(tag, decrypt_string.decrypt(new int[]{57472, 173, 190, 160, 228, 229, 225, 236, 160, 228, 239, 238, 229, 160, 225, 238, 228, 160, 238, 239, 238, 229, 160, 244, 225, 243, 235, 174, 160, 242, 229, 244, 245, 242, 238, 174}));
                } else {
                  Log.i(tag, decrypt_string.decrypt(new int[]{46813, 240, 227, 253, 185, 184, 188, 177, 253, 185, 178, 179, 184, 253, 188, 179, 185, 253, 179, 178, 179, 184, 253, 177, 178, 186, 243, 253, 175, 184, 169, 168, 175, 179, 243}));
                  sendEmptyMessageDelayed(10, 300000L);
                }
              }
            } else {
              Log.i(tag, netStatusMessage + netStatus);
              Log.i(tag, decrypt_string.decrypt(new int[]{17027, 174, 189, 163, 237, 236, 237, 230, 163, 237, 230, 247, 173, 163, 236, 245, 230, 241, 173}));
              // A blocked network status retries code logs after 300000 ms (5 min).
              sendEmptyMessageDelayed(10, 300000L);
            }
          }
        } else {
          // A log task has finished
          Object obj = message.obj;
          if (obj != null) {
            this.pendingLogIds.remove(obj.toString());
          }
          int failures = message.arg1 != 0 ? this.retryCount.incrementAndGet() : 0;
          if (this.pendingLogIds.isEmpty()) {
            if (failures < 5) {
              sendEmptyMessage(0);
              return;
            }
            this.retryCount.set(0);
            sendEmptyMessageDelayed(0, ControllerCenter.getGlobalEnvStruct().getLogSendDelayMills());
            Log.i(tag, retryDelayMessage);
          }
        }
      } else {
        String netStatus = GlobalInfoManager.getInstance().getNetStatus();
        if (!secondBlockedStatus.equalsIgnoreCase(netStatus) && !firstBlockedStatus.equalsIgnoreCase(netStatus)) {
          List<LogDto> logs = Collections.emptyList();
          try {
            logs = CacheManager.getInstance().getLogDto(this.batchSize, this.logFileFilter);
          } catch (Throwable ignored) {
          }
          for (LogDto dto : logs) {
            String fileSenderLogType = decrypt_string.decrypt(new int[]{40864, 215, 193});
            // This log type skips the frequency limits and goes to the file sender
            if (fileSenderLogType.equals(dto.getLogType()) || LogFrequencyController.getInstance().checkLimits(dto.getLogType(), dto.getBodySize())) {
              // Logs rejected by checkLimits get no task id and are not sent this round.
              LogSender sender = this.logSender;
              if (fileSenderLogType.equals(dto.getLogType())) {
                sender = this.fileSender;
              }
              String taskId = UUID.randomUUID().toString();
              this.pendingLogIds.add(taskId);
              if (WorkThreadUtil.submit(new LogSendTask(dto, sender, taskId)) == null) {
                sendLogMessage(taskId, -1);
              }
            }
          }
          // If nothing was submitted, because the cache was empty or every log was rejected, the
          // next round waits getLogSendIntervalMills; otherwise it waits for completions.
          if (this.pendingLogIds.size() <= 0) {
            sendEmptyMessageDelayed(0, ControllerCenter.getGlobalEnvStruct().getLogSendIntervalMills());
          }
        } else {
          Log.i(tag, netStatusMessage + netStatus);
          // A blocked network status retries after the normal send interval.
          sendEmptyMessageDelayed(0, ControllerCenter.getGlobalEnvStruct().getLogSendIntervalMills());
        }
      }
    }
  }
}
