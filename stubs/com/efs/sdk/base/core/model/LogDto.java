// Stand-in for the monitoring SDK's cached log entry (outside code, not in this source).
package com.efs.sdk.base.core.model;

import java.io.File;

public class LogDto {
    private final String logType;
    private final byte[] data;
    private final File file;
    private String cp;
    private int de;
    private byte logProtocol;
    private boolean limitByFlow;

    /** An in-memory log (body type 0). */
    public LogDto(String logType, byte[] data) {
        this.logType = logType;
        this.data = data;
        this.file = null;
    }

    /** A log kept in a file (body type 1). */
    public LogDto(String logType, File file) {
        this.logType = logType;
        this.data = null;
        this.file = file;
    }

    public String getLogType() {
        return logType;
    }

    public long getBodySize() {
        return data != null ? data.length : file != null ? file.length() : 0L;
    }

    public String getCp() {
        return cp;
    }

    public int getDe() {
        return de;
    }

    public byte getLogProtocol() {
        return logProtocol;
    }

    public int getLogBodyType() {
        return data != null ? 0 : 1;
    }

    public byte[] getData() {
        return data;
    }

    public File getFile() {
        return file;
    }

    public boolean isLimitByFlow() {
        return limitByFlow;
    }
}
