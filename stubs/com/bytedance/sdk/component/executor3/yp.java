// Stand-in for a bundled SDK class (com.bytedance.sdk.component.executor3) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.executor3;

public class yp {
    public yp() {}
    public java.lang.Object doInBackground(java.lang.Object[] a0) { return null; }
    public void onPostExecute(java.lang.Object a0) { }
    public void onPostExecute(android.graphics.Bitmap a0) { }
}
