// Stand-in for the TalkingData SDK's user profile holder (outside code, not in this source).
package com.tendcloud.tenddata;

public class TalkingDataProfile {
    private TalkingDataProfileType type;
    private String name;

    public static TalkingDataProfile createProfile() {
        return new TalkingDataProfile();
    }

    public TalkingDataProfile setType(TalkingDataProfileType type) { this.type = type; return this; }
    public TalkingDataProfileType getType() { return type; }
    public String getName() { return name; }
}
