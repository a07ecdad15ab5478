/*
 * Decides whether a click on an ad view is blocked, using the ad's settings and the inherited
 * clickInfo state. isClickAllowed sorts a view into three cases: a marker tag, a registered id, or
 * anything else. report inverts that answer for the stored clickView. hitTestChildren searches a
 * view tree for a registered view under a screen point.
 */
package com.bytedance.sdk.openadsdk.core.clickguard;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import java.util.List;
import java.util.Map;

public class ClickGuard extends BaseClickGuard {

    // Returns true when the click on the current view is blocked.
    @Override
    public boolean report(Map<String, Object> params) {
        // The params map is not read, and a null clickView or adInfo counts as allowed, so in
        // those cases report returns false.
        if (isClickAllowed(clickView)) {
            return false;
        }
        return true;
    }

    public ClickGuard() {
    }

    public ClickGuard(AdInfo adInfo, Context context) {
        this.adInfo = adInfo;
        this.context = context;
    }


    public boolean isRegisteredClickView(View view, Context context) {
        List<Integer> viewIds;
        int view_id = view.getId();
        viewIds = clickInfo.getViewIds();
        // An empty list is filled with the default clickable view ids.
        if (viewIds != null && viewIds.size() == 0) {
            // Seeding changes clickInfo's own list in place, so the defaults persist for later
            // calls; a null list skips seeding and leaves every view unregistered.
            viewIds.add(2114387835);
            viewIds.add(2114387869);
            viewIds.add(2114387636);
            viewIds.add(2114387469);
            viewIds.add(2114387471);
            viewIds.add(2114387962);
            viewIds.add(2114387731);
            viewIds.add(2114387628);
        }
        if (viewIds != null && viewIds.contains(view_id)) {
            return true;
        }
        return false;
    }

    public boolean isClickAllowed(View view) {
        if (view == null) {
            return true;
        }
        if (adInfo == null) {
            return true;
        }
        // String.valueOf turns a missing tag into the text "null", so the null check on the next
        // line is what detects a missing tag.
        String tag = String.valueOf(view.getTag(2097610717));
        if (view.getTag(2097610717) != null && !TextUtils.isEmpty(tag)) {
            // Only the marker tag defers to clickability; any other non-empty tag is allowed.
            if (decrypt_string.decrypt(new int[]{24448, 227, 236, 233, 227, 235}).equals(tag)) {
                return clickInfo.isClickable();
            }
            return true;
        } else if (isRegisteredClickView(view, this.context == null ? AppContext.getContext() : this.context)) {
            // A registered view is gated by clickability only when the ad style type is 1.
            if (adInfo.getAdStyleType() == 1) {
                return clickInfo.isClickable();
            }
            return true;
        } else {
            // An unregistered view is blocked only when close mode is 1 and clickInfo reports it
            // is not clickable.
            if (adInfo.getCloseMode() == 1 && !clickInfo.isClickable()) {
                return false;
            }
            return true;
        }
    }

    public boolean hitTestChildren(View view, Point point) {
        boolean hit = false;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // The first registered child decides the result from its on-screen bounds, with edges
            // included (x 100 and width 50 accept x from 100 to 150); later siblings are skipped
            // and unregistered children are searched recursively.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                Context childContext = this.context;
                if (childContext == null) {
                    childContext = AppContext.getContext();
                }
                if (isRegisteredClickView(childAt, childContext)) {
                    int[] location = new int[2];
                    childAt.getLocationOnScreen(location);
                    if (point.x >= location[0] && point.x <= location[0] + childAt.getWidth() && point.y >= location[1] && point.y <= location[1] + childAt.getHeight()) {
                        hit = true;
                    }
                    return hit;
                } else if (hitTestChildren(childAt, point)) {
                    return true;
                }
            }
        }
        return false;
    }


}
