// Stand-in for the analytics SDK's OAID callback (outside code, not in this source).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
