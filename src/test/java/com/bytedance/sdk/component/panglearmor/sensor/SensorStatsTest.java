package com.bytedance.sdk.component.panglearmor.sensor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SensorStatsTest {
    @Test
    public void angleInTheRemainderOfAWidthThatDoesNotDivide360IsCounted() {
        // 360 / 7 gives 51 bins; 358 degrees falls past the last full bin.
        int[] histogram = SensorStats.histogram(new double[] {10, 358}, 7);
        assertEquals(51, histogram.length);
        assertEquals(1, histogram[1]);
        assertEquals(1, histogram[50]);
    }
}
