/*
 * Holds the settings for one ad request in private fields behind plain getters and setters, with
 * no validation and no links between fields. The only derived value is getTimeoutSeconds, which
 * returns 30 for any zero or negative timeout. Both constructors assign sessionId a value decoded
 * by decrypt_string before anything else. toString builds a labelled dump of every field.
 */
package ads.callback;

import com.common.decrypt_string;

public class AdRequestConfig {
    private String templateId;
    private String title;
    private int width;
    private int height;
    private int duration;
    private int orientation;
    private int ruleId;
    private int bidPrice;
    private String posCode;
    private String extraData;
    private int priority;
    private String sessionId;
    /**
     * These booleans default to false and the counters below them to 0. The 11-argument
     * constructor does not touch any of them, so they keep these defaults until their setters are
     * called.
     */
    private boolean skippable = false;
    private boolean muted = false;
    /**
     * Stored exactly as given, including zero or negative values; only getTimeoutSeconds turns
     * those into 30, while toString prints the raw number.
     */
    private int timeoutSeconds;
    private int position = 0;
    private boolean fullScreen = false;
    private int retryCount = 0;
    private int delayMillis = 0;
    private int preloadCount = 0;

    public void setDelayMillis(int num) {
        this.delayMillis = num;
    }

    public int getBidPrice() {
        return this.bidPrice;
    }

    public int getRuleId() {
        return this.ruleId;
    }

    public boolean isFullScreen() {
        return this.fullScreen;
    }

    public String getTemplateId() {
        return this.templateId;
    }

    /**
     * Replaces the value the constructor assigned, with no check, so passing null clears it.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setWidth(int i) {
        this.width = i;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setBidPrice(int i) {
        this.bidPrice = i;
    }

    public String getTitle() {
        return this.title;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    /**
     * Treats any value at or below zero as unset. With timeoutSeconds at 0 (the default) or -5
     * this returns 30, while 12 returns 12. Callers of this getter therefore never receive a
     * non-positive timeout.
     */
    public int getTimeoutSeconds() {
        int i = this.timeoutSeconds;

        if (i <= 0) {
            return 30;
        }
        return i;
    }

    public void setHeight(int i) {
        this.height = i;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public int getDelayMillis() {
        return this.delayMillis;
    }

    public boolean isSkippable() {
        return this.skippable;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public int getPreloadCount() {
        return this.preloadCount;
    }

    public int getPosition() {
        return this.position;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getHeight() {
        return this.height;
    }

    public void setRuleId(int i) {
        this.ruleId = i;
    }

    public String getExtraData() {
        return this.extraData;
    }

    public void setDuration(int i) {
        this.duration = i;
    }

    public void setPriority(int i) {
        this.priority = i;
    }

    public void setPosition(int i) {
        this.position = i;
    }

    public int getWidth() {
        return this.width;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public void setPreloadCount(int i) {
        this.preloadCount = i;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPosCode() {
        return this.posCode;
    }

    public void setOrientation(int i) {
        this.orientation = i;
    }

    /**
     * Accepts any int without rejecting it; a non-positive value is still read back as 30 through
     * getTimeoutSeconds.
     */
    public void setTimeoutSeconds(int i) {
        this.timeoutSeconds = i;
    }

    public void setRetryCount(int i) {
        this.retryCount = i;
    }

    public boolean isMuted() {
        return this.muted;
    }

    /**
     * Puts a decrypted label before each field, in the order title, width, height, duration,
     * orientation, ruleId, bidPrice, posCode, extraData, priority, templateId, skippable, muted,
     * fullScreen, retryCount, delayMillis, preloadCount, sessionId, timeoutSeconds, position. Each
     * String field is followed by a single quote, and the result ends with '}'. Null strings
     * appear as "null" through Java concatenation, and timeoutSeconds is the raw field, so 0
     * prints as 0 rather than 30.
     */
    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{11956, 247, 220, 213, 218, 218, 209, 216, 245, 208, 253, 218, 210, 219, 207, 209, 192, 235, 215, 213, 221, 208, 137, 147}) + this.title + '\'' + decrypt_string.decrypt(new int[]{38673, 61, 49, 114, 112, 120, 117, 44}) + this.width + decrypt_string.decrypt(new int[]{63977, 197, 201, 136, 153, 154, 212}) + this.height + decrypt_string.decrypt(new int[]{34056, 36, 40, 96, 53}) + this.duration + decrypt_string.decrypt(new int[]{64620, 64, 76, 27, 81}) + this.orientation + decrypt_string.decrypt(new int[]{59153, 61, 49, 121, 124, 44}) + this.ruleId + decrypt_string.decrypt(new int[]{56044, 192, 204, 155, 129, 209}) + this.bidPrice + decrypt_string.decrypt(new int[]{42854, 74, 70, 22, 5, 2, 91, 65}) + this.posCode + '\'' + decrypt_string.decrypt(new int[]{45807, 195, 207, 159, 156, 150, 210, 200}) + this.extraData + '\'' + decrypt_string.decrypt(new int[]{32157, 177, 189, 237, 233, 237, 160}) + this.priority + decrypt_string.decrypt(new int[]{12512, 204, 192, 138, 143, 139, 133, 146, 180, 153, 144, 133, 221, 199}) + this.templateId + '\'' + decrypt_string.decrypt(new int[]{8234, 6, 10, 67, 89, 126, 88, 67, 77, 77, 79, 88, 105, 70, 67, 73, 65, 23}) + this.skippable + decrypt_string.decrypt(new int[]{1526, 218, 214, 159, 133, 166, 131, 154, 154, 180, 151, 149, 157, 203}) + this.muted + decrypt_string.decrypt(new int[]{29209, 53, 57, 112, 106, 77, 84, 74, 113, 118, 110, 36}) + this.fullScreen + decrypt_string.decrypt(new int[]{55742, 146, 158, 234, 243, 237, 253, 210, 209, 205, 219, 236, 223, 208, 218, 209, 211, 131}) + this.retryCount + decrypt_string.decrypt(new int[]{47444, 120, 116, 0, 25, 7, 14, 59, 59, 57, 6, 53, 32, 49, 105}) + this.delayMillis + decrypt_string.decrypt(new int[]{30641, 157, 145, 194, 197, 193, 140}) + this.preloadCount + decrypt_string.decrypt(new int[]{7341, 129, 141, 207, 217, 195, 254, 217, 223, 144, 138}) + this.sessionId + '\'' + decrypt_string.decrypt(new int[]{40410, 246, 250, 184, 187, 180, 180, 191, 168, 136, 187, 180, 190, 181, 183, 147, 174, 183, 231}) + this.timeoutSeconds + decrypt_string.decrypt(new int[]{43906, 174, 162, 195, 247, 246, 237, 193, 238, 237, 241, 231, 208, 227, 236, 230, 237, 239, 191}) + this.position + '}';
    }

    /**
     * Sets only sessionId, from a one-element decrypt_string input; every other field keeps its
     * declared default of null, 0 or false.
     */
    public AdRequestConfig() {
        this.sessionId = decrypt_string.decrypt(new int[]{3525});
    }

    /**
     * Copies eleven arguments straight into fields without checks, after setting sessionId from
     * decrypt_string. The eight fields missing from the parameter list (skippable, muted,
     * timeoutSeconds, position, fullScreen, retryCount, delayMillis, preloadCount) keep their
     * defaults.
     */
    public AdRequestConfig(String title, int width, int height, int duration, int orientation, int ruleId, int bidPrice, String posCode, String extraData, int priority, String templateId) {
        this.sessionId = decrypt_string.decrypt(new int[]{31189});
        this.title = title;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.orientation = orientation;
        this.ruleId = ruleId;
        this.bidPrice = bidPrice;
        this.posCode = posCode;
        this.extraData = extraData;
        this.priority = priority;
        this.templateId = templateId;
    }
}
