/*
 * Keeps a fixed set of AtomicLong counters for playback and event reporting, lets other code
 * update them through accessors or record, sets them all back to zero in reset, and turns them
 * into a JSONObject report in toJson. The accessors hand out the live AtomicLong objects, so
 * callers change the counters directly. Each such change shows up in the next toJson call until
 * reset clears it. record and reset lock on the instance but toJson does not, so toJson reads each
 * counter on its own and the values in one report can come from different moments.
 */
package com.bytedance.sdk.component.av.yp.yp.stats;

import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.av.model.PlayerState;
import com.bytedance.sdk.component.av.model.CoreConfig;
import com.bytedance.sdk.component.eventlog.core.monitor.PreloadRegistry;
import com.common.decrypt_string;

import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class PlaybackStats {
   /**
    * Every counter starts at zero and reset returns it there. toJson treats a zero in any of its
    * four divisors (count, sampleCount, stallTime, playTime) as one.
    */
   private AtomicLong total = new AtomicLong(0L);
   private AtomicLong count = new AtomicLong(0L);
   private AtomicLong peakValue = new AtomicLong(0L);
   private AtomicLong sampleCount = new AtomicLong(0L);
   private AtomicLong lastValue = new AtomicLong(0L);
   private AtomicLong startTime = new AtomicLong(0L);
   private AtomicLong maxValue = new AtomicLong(0L);
   private AtomicLong errorCount = new AtomicLong(0L);
   private AtomicLong frameCount = new AtomicLong(0L);
   private AtomicLong firstTime = new AtomicLong(0L);
   private AtomicLong lastTime = new AtomicLong(0L);
   private AtomicLong sampleTotal = new AtomicLong(0L);
   private AtomicLong bufferTotal = new AtomicLong(0L);
   private AtomicLong stallCount = new AtomicLong(0L);
   private AtomicLong stallTime = new AtomicLong(0L);
   private AtomicLong playTime = new AtomicLong(0L);
   private AtomicLong latencySum = new AtomicLong(0L);
   private AtomicLong firstValue = new AtomicLong(0L);
   private AtomicLong startStamp = new AtomicLong(0L);
   private AtomicLong minValue = new AtomicLong(0L);
   private AtomicLong rebufferCount = new AtomicLong(0L);
   private AtomicLong endTime = new AtomicLong(0L);
   private AtomicLong totalTime = new AtomicLong(0L);
   private AtomicLong waitTime = new AtomicLong(0L);
   private AtomicLong stallTotal = new AtomicLong(0L);
   private AtomicLong playCount = new AtomicLong(0L);
   private AtomicLong latencyCount = new AtomicLong(0L);
   private AtomicLong idEventCounter = new AtomicLong(0L);
   private AtomicLong processedEventCount = new AtomicLong(0L);
   private AtomicLong successDuration = new AtomicLong(0L);
   private AtomicLong successRequestCount = new AtomicLong(0L);
   private AtomicLong successEventCount = new AtomicLong(0L);
   private AtomicLong sentEventCount = new AtomicLong(0L);
   private AtomicLong noResponseEventCount = new AtomicLong(0L);
   private AtomicLong failedEventCount = new AtomicLong(0L);
   private AtomicLong failDuration = new AtomicLong(0L);
   private AtomicLong failRequestCount = new AtomicLong(0L);

   /**
    * Returns the counter object itself rather than its current value, so a caller's set or
    * addAndGet changes the state that toJson reports. total is also fed by record.
    */
   public AtomicLong getTotal() {
      return this.total;
   }

   public AtomicLong getSampleTotal() {
      return this.sampleTotal;
   }

   public AtomicLong getEndTime() {
      return this.endTime;
   }

   public AtomicLong getFirstTime() {
      return this.firstTime;
   }

   public AtomicLong getPeakValue() {
      return this.peakValue;
   }

   public AtomicLong getWaitTime() {
      return this.waitTime;
   }

   public AtomicLong getBufferTotal() {
      return this.bufferTotal;
   }

   public AtomicLong getStartTime() {
      return this.startTime;
   }

   public AtomicLong getPlayTime() {
      return this.playTime;
   }

   /**
    * Holds the instance lock for the whole sequence, so it cannot interleave with record. Writes
    * made directly through the returned AtomicLongs do not take this lock and can land before or
    * after any single set. The ten event counters are cleared through their fields and the rest
    * through their getters, which return the same objects.
    */
   public synchronized void reset() {
      this.getPeakValue().set(0L);
      this.getStallTime().set(0L);
      this.getPlayTime().set(0L);
      this.getStallCount().set(0L);
      this.getFirstValue().set(0L);
      this.getLatencySum().set(0L);
      this.getBufferTotal().set(0L);
      this.getLastTime().set(0L);
      this.getMaxValue().set(0L);
      this.getTotal().set(0L);
      this.getLastValue().set(0L);
      this.getFrameCount().set(0L);
      this.getStartTime().set(0L);
      this.getFirstTime().set(0L);
      this.getSampleCount().set(0L);
      this.getCount().set(0L);
      this.getErrorCount().set(0L);
      this.getStartStamp().set(0L);
      this.getMinValue().set(0L);
      this.getRebufferCount().set(0L);
      this.getEndTime().set(0L);
      this.getTotalTime().set(0L);
      this.getWaitTime().set(0L);
      this.getPlayCount().set(0L);
      this.getStallTotal().set(0L);
      this.getLatencyCount().set(0L);
      this.getSampleTotal().set(0L);
      this.idEventCounter.set(0L);
      this.processedEventCount.set(0L);
      this.successDuration.set(0L);
      this.successRequestCount.set(0L);
      this.successEventCount.set(0L);
      this.sentEventCount.set(0L);
      this.noResponseEventCount.set(0L);
      this.failedEventCount.set(0L);
      this.failDuration.set(0L);
      this.failRequestCount.set(0L);
   }

   /**
    * The accessors without a get prefix hand out the event counters. Like the getters, each
    * returns the live AtomicLong that reset clears.
    */
   public AtomicLong idEventCounter() {
      return this.idEventCounter;
   }

   public AtomicLong processedEventCount() {
      return this.processedEventCount;
   }

   public AtomicLong successDuration() {
      return this.successDuration;
   }

   public AtomicLong successRequestCount() {
      return this.successRequestCount;
   }

   public AtomicLong successEventCount() {
      return this.successEventCount;
   }

   public AtomicLong sentEventCount() {
      return this.sentEventCount;
   }

   public AtomicLong noResponseEventCount() {
      return this.noResponseEventCount;
   }

   public AtomicLong failedEventCount() {
      return this.failedEventCount;
   }

   public AtomicLong failDuration() {
      return this.failDuration;
   }

   public AtomicLong failRequestCount() {
      return this.failRequestCount;
   }

   public AtomicLong getSampleCount() {
      return this.sampleCount;
   }

   public AtomicLong getLatencyCount() {
      return this.latencyCount;
   }

   public AtomicLong getStallTotal() {
      return this.stallTotal;
   }

   public AtomicLong getStartStamp() {
      return this.startStamp;
   }

   public AtomicLong getCount() {
      return this.count;
   }

   public AtomicLong getRebufferCount() {
      return this.rebufferCount;
   }

   public AtomicLong getFirstValue() {
      return this.firstValue;
   }

   public AtomicLong getLastTime() {
      return this.lastTime;
   }

   public AtomicLong getMinValue() {
      return this.minValue;
   }

   public AtomicLong getStallCount() {
      return this.stallCount;
   }

   public AtomicLong getTotalTime() {
      return this.totalTime;
   }

   public AtomicLong getMaxValue() {
      return this.maxValue;
   }

   public AtomicLong getLatencySum() {
      return this.latencySum;
   }

   public AtomicLong getLastValue() {
      return this.lastValue;
   }

   public AtomicLong getFrameCount() {
      return this.frameCount;
   }

   public AtomicLong getStallTime() {
      return this.stallTime;
   }

   public AtomicLong getPlayCount() {
      return this.playCount;
   }

   public AtomicLong getErrorCount() {
      return this.errorCount;
   }

   /**
    * Updates total and count as one step under the instance lock, so two record calls never
    * interleave their pairs. Example: record(120) then record(80) leaves total 200 and count 2,
    * which toJson reports as an average of 100.0. A negative value lowers total, and the sum wraps
    * on long overflow as AtomicLong arithmetic does.
    */
   public synchronized void record(long value) {
      this.total.getAndAdd(value);
      this.count.incrementAndGet();
   }

   // Builds a report of the collected counters; averages use 1 as divisor when the count is 0.
   public JSONObject toJson(long value, ConfigContext context) {
      JSONObject json = new JSONObject();

      // Any exception from a getter, a put or the context is caught below, so the caller gets back
      // whatever keys were added before the failure.
      try {
         // count is read once and reused as both the divisor and its own key, so the two agree
         // within one report. Multiplying by 1.0F makes the quotient a float: total 250 with count
         // 4 gives 62.5 rather than 62.
         long count = this.getCount().get();
         // Each key string is built at call time by decrypt_string.decrypt from its int array. The
         // report's keys are whatever that helper returns.
         json.put(decrypt_string.decrypt(new int[]{29677, 142, 159, 136, 140, 153, 136, 178, 158, 140, 155, 136, 178, 142, 130, 158, 153, 178, 153, 158, 178, 140, 155, 138}), this.getTotal().get() * 1.0F / (count == 0L ? 1L : count));
         json.put(decrypt_string.decrypt(new int[]{562, 65, 83, 68, 87, 109, 65, 71, 81, 81, 87, 65, 65, 109, 81, 93, 71, 92, 70}), count);
         long sampleCount = this.getSampleCount().get();
         // Same pattern with peakValue over sampleCount. A peak of 900 with sampleCount 3 reports
         // 300.0, and with sampleCount 0 the peak itself is reported.
         json.put(decrypt_string.decrypt(new int[]{45409, 18, 0, 23, 4, 62, 20, 17, 13, 14, 0, 5, 62, 2, 14, 18, 21, 62, 21, 18, 62, 0, 23, 6}), this.getPeakValue().get() * 1.0F / (sampleCount == 0L ? 1L : sampleCount));
         json.put(decrypt_string.decrypt(new int[]{17093, 178, 172, 169, 169, 154, 182, 160, 171, 161, 154, 166, 170, 176, 171, 177}), sampleCount);
         // value is the caller's argument, written as given. It is not stored in any counter, so
         // it does not survive past this call.
         json.put(decrypt_string.decrypt(new int[]{40122, 201, 222, 209, 229, 223, 204, 223, 212, 206, 229, 211, 212, 222, 223, 194}), value);
         // sampleTotal is read through its field rather than its getter. Both reach the same
         // AtomicLong.
         json.put(decrypt_string.decrypt(new int[]{13012, 167, 176, 191, 139, 167, 177, 186, 176, 139, 167, 161, 183, 183, 177, 167, 167, 139, 183, 187, 161, 186, 160}), this.sampleTotal.get());
         json.put(decrypt_string.decrypt(new int[]{31303, 38, 43, 43, 24, 35, 34, 43, 34, 51, 34, 24, 36, 40, 50, 41, 51}), this.getLastValue().get());
         json.put(decrypt_string.decrypt(new int[]{65206, 197, 195, 213, 213, 211, 197, 197, 233, 210, 211, 218, 211, 194, 211, 233, 213, 217, 195, 216, 194}), this.getStartTime().get());
         json.put(decrypt_string.decrypt(new int[]{6268, 21, 18, 10, 29, 16, 21, 24, 35, 24, 25, 16, 25, 8, 25, 35, 31, 19, 9, 18, 8}), this.getMaxValue().get());
         json.put(decrypt_string.decrypt(new int[]{52404, 195, 221, 216, 216, 235, 199, 213, 194, 209, 235, 215, 219, 193, 218, 192}), this.getFrameCount().get());
         json.put(decrypt_string.decrypt(new int[]{42783, 123, 118, 123, 64, 108, 122, 113, 123, 64, 124, 112, 106, 113, 107}), this.getFirstTime().get());
         long lastTime = this.getLastTime().get();
         json.put(decrypt_string.decrypt(new int[]{3084, 127, 105, 98, 104, 83, 127, 121, 111, 111, 105, 127, 127, 83, 122, 109, 96, 101, 104, 83, 111, 99, 121, 98, 120}), lastTime);
         // errorCount and bufferTotal are read before either is written. They are then put in the
         // reverse order of reading, which affects only the moment each value is taken.
         long errorCount = this.getErrorCount().get();
         long bufferTotal = this.getBufferTotal().get();
         json.put(decrypt_string.decrypt(new int[]{56611, 80, 70, 77, 71, 124, 80, 86, 64, 64, 70, 80, 80, 124, 74, 77, 85, 66, 79, 74, 71, 124, 64, 76, 86, 77, 87}), bufferTotal);
         json.put(decrypt_string.decrypt(new int[]{41220, 119, 97, 106, 96, 91, 98, 101, 109, 104, 91, 103, 107, 113, 106, 112}), errorCount);
         json.put(decrypt_string.decrypt(new int[]{58863, 141, 138, 137, 128, 157, 138, 176, 156, 142, 153, 138, 176, 140, 128, 154, 129, 155}), this.getStartStamp().get());
         json.put(decrypt_string.decrypt(new int[]{25729, 245, 236, 222, 226, 238, 244, 239, 245}), this.getMinValue().get());
         json.put(decrypt_string.decrypt(new int[]{27919, 124, 122, 108, 108, 106, 124, 124, 80, 123, 98}), this.getRebufferCount().get());
         json.put(decrypt_string.decrypt(new int[]{36756, 229, 225, 241, 225, 241, 203, 224, 253, 249, 241, 251, 225, 224, 203, 224, 249}), this.getEndTime().get());
         json.put(decrypt_string.decrypt(new int[]{65182, 255, 248, 234, 251, 236, 193, 235, 238, 242, 241, 255, 250, 193, 234, 243}), this.getTotalTime().get());
         json.put(decrypt_string.decrypt(new int[]{2388, 37, 33, 61, 32, 11, 32, 57}), this.getWaitTime().get());
         // stallTime and playTime are read once and serve both as divisors for the two ratios
         // below and as their own keys. Example: latencySum 600 with stallTime 200 reports 3.0,
         // and firstValue 50 with playTime 0 reports 50.0.
         long stallTime = this.getStallTime().get();
         long playTime = this.getPlayTime().get();
         json.put(decrypt_string.decrypt(new int[]{50131, 160, 166, 176, 176, 182, 160, 160, 140, 161, 182, 162, 166, 182, 160, 167, 140, 176, 188, 160, 167, 140, 167, 160, 140, 178, 165, 180}), this.getLatencySum().get() * 1.0F / (stallTime == 0L ? 1L : stallTime));
         json.put(decrypt_string.decrypt(new int[]{51675, 189, 186, 178, 183, 132, 169, 190, 170, 174, 190, 168, 175, 132, 184, 180, 168, 175, 132, 175, 168, 132, 186, 173, 188}), this.getFirstValue().get() * 1.0F / (playTime == 0L ? 1L : playTime));
         json.put(decrypt_string.decrypt(new int[]{2362, 72, 95, 75, 79, 95, 73, 78, 101, 89, 85, 79, 84, 78}), this.getStallCount().get());
         json.put(decrypt_string.decrypt(new int[]{4403, 65, 86, 66, 70, 86, 64, 71, 108, 64, 70, 80, 80, 86, 64, 64, 108, 80, 92, 70, 93, 71}), stallTime);
         json.put(decrypt_string.decrypt(new int[]{21330, 32, 55, 35, 39, 55, 33, 38, 13, 52, 51, 59, 62, 13, 49, 61, 39, 60, 38}), playTime);
         // Three values here come from outside this object: the context's report value and two
         // static fields on PreloadRegistry, read as they stand at this call. A null context
         // throws at this line. The catch below turns that into a report that stops after the
         // stall and play keys.
         json.put(decrypt_string.decrypt(new int[]{29359, 198, 220, 240, 194, 218, 195, 219, 198, 240, 223, 221, 192, 204, 202, 220, 220}), context.getReportValue());
         json.put(decrypt_string.decrypt(new int[]{57373, 124, 109, 109, 66, 110, 105, 124, 111, 105, 66, 105, 116, 112, 120}), PreloadRegistry.primaryReportValue);
         json.put(decrypt_string.decrypt(new int[]{1878, 55, 38, 38, 9, 48, 63, 36, 37, 34, 9, 34, 63, 59, 51}), PreloadRegistry.secondaryReportValue);
         json.put(decrypt_string.decrypt(new int[]{36757, 230, 225, 250, 229, 202, 246, 250, 224, 251, 225, 230}), this.getLatencyCount().get());
         // A null CoreConfig ends the report here without its two nested values. A null
         // PlayerState below drops only the last one, so a report can hold zero, one or both of
         // these trailing keys.
         CoreConfig coreConfig = context.getCoreConfig();
         if (coreConfig == null) {
            return json;
         }

         json.put(decrypt_string.decrypt(new int[]{44982, 223, 197, 233, 210, 211, 212, 195, 209}), coreConfig.getReportValue());
         PlayerState playerState = coreConfig.getPlayerState();
         if (playerState == null) {
            return json;
         }

         json.put(decrypt_string.decrypt(new int[]{19839, 22, 12, 32, 15, 19, 10, 24, 22, 17}), playerState.getReportValue());
      } catch (Exception e) {
         // The failure is printed to standard error and swallowed, so no exception reaches the
         // caller. A report cut short this way looks like a normal return apart from its missing
         // keys.
         e.printStackTrace();
      }

      // The report is always non-null, whether the body finished, returned early or failed part
      // way.
      return json;
   }
}
