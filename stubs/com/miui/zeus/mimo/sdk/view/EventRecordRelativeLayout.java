// Stand-in for the ad SDK's touch-recording container (outside code, not in this source).
package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.miui.zeus.mimo.sdk.ViewEventInfo;

public class EventRecordRelativeLayout extends RelativeLayout {
    private final ViewEventInfo eventInfo = new ViewEventInfo();

    public EventRecordRelativeLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            eventInfo.downX = event.getX();
            eventInfo.downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            eventInfo.upX = event.getX();
            eventInfo.upY = event.getY();
        }
        return super.onInterceptTouchEvent(event);
    }

    public ViewEventInfo getViewEventInfo() {
        return eventInfo;
    }
}
