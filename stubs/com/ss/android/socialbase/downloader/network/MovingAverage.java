// Stand-in for the bundled download engine's MovingAverage (outside code, not in this source): an exponential moving average, negative until the first measurement.
package com.ss.android.socialbase.downloader.network;


public class MovingAverage {
    private final double fDecay;
    private double fAverage = -1;
    public MovingAverage(double p0) {
        fDecay = p0;
    }
    public void addMeasurement(double p0) {
        fAverage = fAverage < 0 ? p0 : fAverage * (1 - fDecay) + p0 * fDecay;
    }
    public double getAverage() {
        return fAverage;
    }
}
