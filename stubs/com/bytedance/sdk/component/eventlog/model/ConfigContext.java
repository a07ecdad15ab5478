// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.model) (outside code, not in this source).
package com.bytedance.sdk.component.eventlog.model;

public class ConfigContext extends com.bytedance.sdk.component.eventlog.api.DataCipher {
    public ConfigContext() {}
    public com.bytedance.sdk.component.eventlog.api.CoreConfig config() { return null; }
    public <R> R encode(java.lang.String a0) { return null; }
    public <R> R getBaseTable() { return null; }
    public com.bytedance.sdk.component.av.yp.ut.config.CachePolicy getCachePolicy() { return null; }
    public com.bytedance.sdk.component.av.yp.ut.config.CachePolicy getStorePolicy() { return null; }
    public com.bytedance.sdk.component.av.yp.ut.config.CachePolicy getFlushPolicy() { return null; }
    public com.bytedance.sdk.component.av.yp.ut.config.CachePolicy getTimerPolicy() { return null; }
    public com.bytedance.sdk.component.eventlog.model.ConfigContext getCipher() { return null; }
    public com.bytedance.sdk.component.eventlog.model.ConfigContext getConfig() { return null; }
    public <R> R getContentSender() { return null; }
    public android.content.Context getContext() { return null; }
    public com.bytedance.sdk.component.media.api.CoreConfig getCoreConfig() { return null; }
    public <R> R getCustomPolicy() { return null; }
    public <R> R getDatabase(java.lang.Object a0) { return null; }
    public com.bytedance.sdk.component.eventlog.model.ConfigContext getDatabaseProvider() { return null; }
    public <R> R getDefaultPolicy() { return null; }
    public com.bytedance.sdk.component.eventlog.model.ConfigContext getEncoder() { return null; }
    public <R> R getEnv() { return null; }
    public <R> R getExtTable() { return null; }
    public <R> R getFailedConfig() { return null; }
    public <R> R getImmediateConfig() { return null; }
    public <R> R getName() { return null; }
    public <R> R getPrimaryPolicy() { return null; }
    public <R> R getPriorityConfig() { return null; }
    public <R> R getReportValue() { return null; }
    public com.bytedance.sdk.component.eventlog.model.ConfigContext getSettings() { return null; }
    public <R> R getStoreApp() { return null; }
    public com.bytedance.sdk.component.eventlog.model.Uploader getUploader() { return null; }
    public boolean shouldSkip() { return false; }
    public <R> R typeName() { return null; }
}
