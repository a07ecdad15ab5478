// Stand-in for the ad SDK's click position measure (outside code, not in this source).
package com.miui.zeus.mimo.sdk.common;

import android.view.View;

import com.miui.zeus.mimo.sdk.ViewEventInfo;

public class ClickMeasureHelper {
    public static class Builder {
        private ViewEventInfo eventInfo;
        private boolean autoClick;

        public Builder setClickView(View value) {
            return this;
        }

        public Builder setContainerView(View value) {
            return this;
        }

        public Builder setCloseView(View value) {
            return this;
        }

        public Builder setExcludeViews(View[] values) {
            return this;
        }

        public Builder setViewEventInfo(ViewEventInfo value) {
            eventInfo = value;
            return this;
        }

        public Builder setAutoClick(boolean value) {
            autoClick = value;
            return this;
        }

        public ClickMeasureHelper build() {
            return new ClickMeasureHelper(this);
        }
    }

    private final String measureInfo;

    private ClickMeasureHelper(Builder builder) {
        String area = builder.eventInfo == null ? "" : builder.eventInfo.downX + "," + builder.eventInfo.downY;
        measureInfo = area + (builder.autoClick ? ";auto" : "");
    }

    public String getMeasureInfo() {
        return measureInfo;
    }
}
