package app.device.info;

/**
 * Login channel keys; each value equals its constant name, so they can be stored and compared as
 * plain strings.
 */
public interface LoginType {
    String OWN_OLD_ACCOUNT_PW = "OWN_OLD_ACCOUNT_PW";
    String OWN_OLD_ACCOUNT_QUESTION = "OWN_OLD_ACCOUNT_QUESTION";
    //自己账号
    String OWN_ACCOUNT = "OWN_ACCOUNT";
    //手机号
    String OWN_PHONE = "OWN_PHONE";
    //原游戏微信登陆
    String OWN_WEIXIN = "OWN_WEIXIN";
    //原游戏QQ登陆
    String OWN_QQ = "OWN_QQ";
    //ysdk游客登陆
    String YSDK_GUEST = "YSDK_GUEST";
    //ysdk微信登陆
    String YSDK_WEIXIN = "YSDK_WEIXIN";
    //ysdk QQ登陆
    String YSDK_QQ = "YSDK_QQ";
    //手Q登陆
    String SHOUQ_QQ = "SHOUQ_QQ";
    //手微登陆
    String SHOUQ_WEIXIN = "SHOUQ_WEIXIN";

    String FACEBOOK = "FACEBOOK";
    String GOOGLE = "GOOGLE";
    String APPLE = "APPLE";
    String OVERSEAS_TOURISTS = "OVERSEAS_TOURISTS";

    String OWN = "OWN";
    //QuickReg
    String OWN_QUICK_REG_ACCOUNT = "OWN_QUICK_REG_ACCOUNT";
    //迷你游客登陆
    String OWN_MINI_QUEST_LOGIN = "OWN_MINI_QUEST_LOGIN";
    //迷你用户登陆
    String OWN_MINI_PW_LOGIN = "OWN_MINI_PW_LOGIN";
    //闪验
    String OWN_JG_SHAN_YAN = "OWN_JG_SHAN_YAN";
    //妙言
    String OWN_MIAO_YAN = "OWN_MIAO_YAN";
    //邮箱登录
    String OWN_EMAIL = "OWN_EMAIL";

}
