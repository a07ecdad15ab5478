// Stand-in for the bundled download engine's MovingAverage (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;


public class MovingAverage {
    private double fAverage;
    public MovingAverage(double p0) {
    }
    public void addMeasurement(double p0) {
        
    }
    public double getAverage() {
        return fAverage;
    }
}
