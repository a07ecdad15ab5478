/*
 * Turns a delimited string of integers into a lookup table and answers position queries from it,
 * clamping out-of-range positions to the nearest end. The table is built once in the constructor;
 * a missing or malformed string leaves it null, and every lookup then yields 0.
 */
package com.ss.android.socialbase.downloader.impls;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.IRetryDelayTimeCalculator;

public class ChunkSpeedTable implements IRetryDelayTimeCalculator {

    private final long[] values;

    public ChunkSpeedTable(String data) {
        values = parseValues(data);
    }

    /**
     * With values {100, 200, 300}, chunkPos 0 maps to index 0 and returns 100, while chunkPos 7
     * maps to index 2 and returns 300.
     */
    @Override
    public long getValueAt(int chunkPos, int chunkLen) {
        if (values != null && values.length > 0) {
            // 1-based position, clamped to the table bounds
            int valuePos = chunkPos - 1;
            if (valuePos < 0) {
                valuePos = 0;
            }

            if (valuePos > values.length - 1) {
                valuePos = values.length - 1;
            }

            return values[valuePos];
        }
        return 0;
    }

    private long[] parseValues(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        } else {
            String dataOp = decrypt_string.decrypt(new int[]{20063, 115});
            try {
                String[] values = data.split(dataOp);
                if (values.length == 0) {
                    return null;
                }
                long[] dataValues = new long[values.length];
                for (int i = 0; i < values.length; i++) {
                    dataValues[i] = Long.parseLong(values[i]);
                }
                return dataValues;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
