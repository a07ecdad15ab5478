// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.template.config) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.template.config;

public class DbHelper {
    public DbHelper() {}
    public void delete(java.lang.String a0, java.lang.String a1, java.lang.String[] a2) { }
    public <R> R insert(java.lang.String a0, android.content.ContentValues a1) { return null; }
    public <R> R query(java.lang.String a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6) { return null; }
    public <R> R query(java.lang.String a0, java.lang.Object a1, java.lang.String a2, java.lang.String[] a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6) { return null; }
    public <R> R update(java.lang.String a0, android.content.ContentValues a1, java.lang.String a2, java.lang.String[] a3) { return null; }
}
