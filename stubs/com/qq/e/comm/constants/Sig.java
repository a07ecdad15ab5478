// Stand-in for the ad plug-in's build-time signature constant (outside code): no built-in plug-in here.
package com.qq.e.comm.constants;

public class Sig {
    public static final String ASSET_PLUGIN_SIG = null;
}
