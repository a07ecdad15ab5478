// Stand-in for the TalkingData SDK's profile kinds (outside code, not in this source).
package com.tendcloud.tenddata;

public enum TalkingDataProfileType {
    ANONYMOUS, REGISTERED, SINA_WEIBO, QQ, QQ_WEIBO, ND91, WEIXIN, TYPE1, TYPE2, TYPE3
}
