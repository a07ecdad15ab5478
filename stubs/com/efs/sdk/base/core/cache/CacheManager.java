// Stand-in for the monitoring SDK's log cache (outside code, not in this source).
package com.efs.sdk.base.core.cache;

import com.efs.sdk.base.core.model.LogDto;

import java.util.ArrayList;
import java.util.List;

/** Logs wait here until a batch takes them. */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final List<LogDto> logs = new ArrayList<>();
    private final List<LogDto> codeLogs = new ArrayList<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void put(LogDto logDto) {
        synchronized (logs) {
            logs.add(logDto);
        }
    }

    public List<LogDto> getLogDto(int max, IFileFilter filter) {
        return take(logs, max, filter);
    }

    public List<LogDto> getLogDtoCodeLog(int max, IFileFilter filter) {
        return take(codeLogs, max, filter);
    }

    public List<LogDto> getCodeLogList() {
        synchronized (codeLogs) {
            return new ArrayList<>(codeLogs);
        }
    }

    private static List<LogDto> take(List<LogDto> from, int max, IFileFilter filter) {
        List<LogDto> batch = new ArrayList<>();
        synchronized (from) {
            for (int i = 0; i < from.size() && batch.size() < max; ) {
                LogDto logDto = from.get(i);
                if (filter == null || filter.accept(logDto)) {
                    batch.add(from.remove(i));
                } else {
                    i++;
                }
            }
        }
        return batch;
    }
}
