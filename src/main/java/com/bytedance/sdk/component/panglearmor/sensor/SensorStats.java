/*
 * Static helpers that turn sensor readings and stored JSON records into summary numbers. They
 * compute averaged orientation angles from paired accelerometer and magnetometer samples,
 * fixed-width angle histograms, and per-hour record counts. No state is kept between calls.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorStats {


  /**
   * Pairs the i-th samples of each axis; the number of pairs is the smaller of the accelX and magX
   * sizes, and the Y and Z lists must be at least that long. Each angle is converted to degrees
   * and shifted into 0 to 360, so -90° becomes 270°, then averaged. With zero pairs every average
   * is 0f / 0, which gives NaN.
   */
  public static float[] averageOrientation(
          List<Float> accelX, List<Float> accelY, List<Float> accelZ,
          List<Float> magX, List<Float> magY, List<Float> magZ) {

    int count = Math.min(accelX.size(), magX.size());
    float sumAzimuth = 0f, sumPitch = 0f, sumRoll = 0f;

    for (int i = 0; i < count; i++) {
      float[] gravity = new float[]{accelX.get(i), accelY.get(i), accelZ.get(i)};
      float[] geomagnetic = new float[]{magX.get(i), magY.get(i), magZ.get(i)};

      float[] R = new float[9];
      float[] orientation = new float[3]; // [azimuth, pitch, roll]
      SensorManager.getRotationMatrix(R, null, gravity, geomagnetic);
      SensorManager.getOrientation(R, orientation);

      // 弧度转角度
      sumAzimuth += ((float) Math.toDegrees(orientation[0]) + 360f) % 360f;
      sumPitch += ((float) Math.toDegrees(orientation[1]) + 360f) % 360f;
      sumRoll += ((float) Math.toDegrees(orientation[2]) + 360f) % 360f;
    }

    return new float[]{
            sumAzimuth / count,
            sumPitch / count,
            sumRoll / count
    };
  }


  @NonNull
  public static int[][] histogramsFromJson(List<JSONObject> data, long azimuthBinWidth, long pitchRollBinWidth) throws JSONException {
    double[] x = new double[data.size()];
    double[] y = new double[data.size()];
    double[] z = new double[data.size()];
        /*
    bin width => bin count
    45°  => 8
    90°  => 4
    180° => 2
        */
    for (int i = 0; i < data.size(); i++) {
      JSONArray value = data.get(i).optJSONArray(decrypt_string.decrypt(new int[]{22956, 218, 205, 192}));
      if (value != null && value.length() == 3) {
        // getDouble throws JSONException when an element is not a number, which aborts the whole
        // call.
        x[i] = value.getDouble(0);
        y[i] = value.getDouble(1);
        z[i] = value.getDouble(2);
      }
    }
    return new int[][]{histogram(x, azimuthBinWidth), histogram(y, pitchRollBinWidth), histogram(z, pitchRollBinWidth)};
  }

  /**
   * 做 360 °Histogram count
   *
   * @param degrees  angles in degrees
   * @param binWidth width of one bin in degrees, 1..360
   * @return counts per bin, empty if binWidth is out of range
   */
  @NonNull
  public static int[] histogram(double[] degrees, long binWidth) {
    // 0, negative values and values above 360 all give an empty array.
    if (binWidth <= 0 || binWidth > 360) {
      return new int[0];
    }

    // Bin i holds angles from i*binWidth up to (i+1)*binWidth. With width 90, 135° goes to bin 1.
    // When binWidth does not divide 360, the last bin also takes the remaining angles.
    int[] histogram = new int[(int) (360 / binWidth)];
    for (double degree :
            degrees) {
      // With width 50 there are 360 / 50 = 7 bins. An angle of 355° gives index 7, which is
      // clamped to 6, and an angle of 360° or more also ends in the last bin.
      histogram[Math.min((int) (degree / binWidth), histogram.length - 1)]++;

    }
    return histogram;
  }

  /**
   * Counts how many records fall in each hour back from the last record's hour, rather than
   * summing any stored value. If the last record is in hour 500, a record in hour 498 increments
   * counts[2]. An empty list returns all zeros, and records newer than the last one or at least
   * hours old are skipped.
   */
  @NonNull
  public static int[] hourlyCounts(LinkedList<JSONObject> rawData, int hours) {

    int[] counts = new int[hours];

    if (rawData.size() < 1) return counts;
    int maxHour = (int) (rawData.getLast().optLong(decrypt_string.decrypt(new int[]{32714, 190})
            , 0) / 1000 / 60 / 60);

    for (JSONObject item : rawData) {

      long timestamp = item.optLong(decrypt_string.decrypt(new int[]{32714, 190}), 0);

      int hour = (int) (timestamp / 1000 / 60 / 60);
      int hoursAgo = maxHour - hour;

      if (hoursAgo >= 0 && hoursAgo < hours) {
        counts[hoursAgo]++;
      }

    }
    return counts;

  }

}
