/*
 * Lazily created singleton that sends ad load requests through one shared requester, tagged with
 * type 5, 6 or 9, and turns each response into result objects for a listener. Each public load
 * method records a start time, builds a dk session and passes the requester a callback object
 * holding this loader, the listener, context, request and start time. Each private handler reports
 * -3 for an empty response. Otherwise it wraps every ad whose ef() is true and queues a video task
 * for ads that pass several gates, then delivers the results or reports -4.
 */
package com.bytedance.sdk.openadsdk.core.component.p;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.b.p.p_2;
import com.bykv.vk.openvk.component.video.api.model.ut;
import com.bytedance.sdk.openadsdk.a.yp.yp.z;
import com.bytedance.sdk.openadsdk.core.device.bk;
import com.bytedance.sdk.openadsdk.core.mr_2;
import com.bytedance.sdk.openadsdk.core.u_2;
import com.bytedance.sdk.openadsdk.core.settings.dk;
import com.bytedance.sdk.openadsdk.core.settings.gg;
import com.bytedance.sdk.openadsdk.core.settings.oi;
import com.bytedance.sdk.openadsdk.core.uy_2;
import com.bytedance.sdk.openadsdk.helper.mr;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class p {
    /**
     * Volatile so double-checked locking in p() never hands out a partly built loader.
     */
    private static volatile p instance;
    /**
     * Fetched once from u_2.p() in the private constructor and shared by all three load paths.
     */
    private final uy_2 adRequester;

    private p() {
        adRequester = u_2.p();
    }

    // Forwarders used by the request callbacks to reach the private handlers
    public static void p(p loader, com.bytedance.sdk.openadsdk.core.uu.p response, Context context,
                         com.bytedance.sdk.openadsdk.a.yp.e.yp request, long startTime,
                         com.bytedance.sdk.openadsdk.uu.p.yp.p.e listener,
                         com.bytedance.sdk.openadsdk.core.uu.AdRequestReport reportData) {
        // Reaches the private handler that builds results with type 5 from an e listener.
        loader.p(response, context, request, startTime, listener, reportData);
    }

    public static void yp(p loader, com.bytedance.sdk.openadsdk.core.uu.p response, Context context,
                          com.bytedance.sdk.openadsdk.a.yp.e.yp request, long startTime,
                          com.bytedance.sdk.openadsdk.uu.p.yp.p.e listener,
                          com.bytedance.sdk.openadsdk.core.uu.AdRequestReport reportData) {
        // Reaches the private handler that builds results with type 6.
        loader.yp(response, context, request, startTime, listener, reportData);
    }

    public static void p(p loader, com.bytedance.sdk.openadsdk.core.uu.p response, Context context,
                         com.bytedance.sdk.openadsdk.a.yp.e.yp request, long startTime,
                         com.bytedance.sdk.openadsdk.uu.p.yp.p.yp listener,
                         com.bytedance.sdk.openadsdk.core.uu.AdRequestReport reportData) {
        // Overload resolution on the yp listener type selects the type 9 handler.
        loader.p(response, context, request, startTime, listener, reportData);
    }

    public void yp(Context context, com.bytedance.sdk.openadsdk.a.yp.e.yp request,
                   com.bytedance.sdk.openadsdk.uu.p.yp.p.e listener) {
        // Taken before the request so the timing later passed to nb.e.yp covers the whole round
        // trip.
        long startTime = System.currentTimeMillis();
        dk session = new dk();
        // Only listeners of type core.p.yp supply session.o; for any other listener, including
        // null, the session keeps its default.
        if (listener != null && listener instanceof com.bytedance.sdk.openadsdk.core.p.yp) {
            session.o = ((com.bytedance.sdk.openadsdk.core.p.yp) listener).p();
        }
        // Type 6 matches the value the type 6 handler passes to each result it builds.
        adRequester.p(request, session, 6,
                new p$2(this, listener, context, request, startTime));
    }

    public static p p() {
        // The first unsynchronized check skips locking once the instance exists; the second,
        // inside the lock, stops two threads from both constructing it.
        if (instance == null) {
            synchronized (p.class) {
                if (instance == null) {
                    instance = new p();
                }
            }
        }
        return instance;
    }

    private void yp(com.bytedance.sdk.openadsdk.core.uu.p response, Context context,
                    com.bytedance.sdk.openadsdk.a.yp.e.yp request, long startTime,
                    com.bytedance.sdk.openadsdk.uu.p.yp.p.e listener,
                    com.bytedance.sdk.openadsdk.core.uu.AdRequestReport reportData) {
        // A null or empty ad list sends -3 with its message from mr_2 to the listener, records -3
        // on reportData, submits the report, and returns before any list work.
        if (response.yp() == null || response.yp().isEmpty()) {
            listener.p(-3, mr_2.p(-3));
            reportData.p(-3);
            com.bytedance.sdk.openadsdk.core.uu.AdRequestReport.p(reportData);
            return;
        }
        List<gg> adList = response.yp();
        // Sized to the ad count because each ad adds at most one result.
        List<z> adResults = new ArrayList<>(adList.size());
        for (gg ad : adList) {
            // Only ads with ef() true become results, but the video steps below run for every ad
            // regardless of this test.
            if (ad.ef()) {
                z result = new e(context, ad, 6, request);
                adResults.add(result);
            }
            boolean isValid = gg.p(ad);
            // An ad that gg.p accepts goes on only when mr.p also accepts it; an ad that gg.p
            // rejects skips this gate.
            if (isValid && !mr.p(ad)) continue;
            if (TextUtils.isEmpty(oi.p(ad))) continue;
            // The numeric category from bk.z is checked as a string against u_2.yp().ut, then the
            // global u_2.yp().tl() switch must also be on.
            int cat = bk.z(ad);
            if (!u_2.yp().ut(String.valueOf(cat))) continue;
            if (!u_2.yp().tl()) continue;
            if (oi.ck(ad) != null) {
                oi.ck(ad).b(1);
            }
            if (oi.ck(ad) != null) {
                oi.ck(ad).b(1);
            }
            // The task is built with 4 and gets two named values, the ad itself and the source
            // type.
            ut task = oi.p(4, ad);
            task.p(decrypt_string.decrypt(new int[]{57071, 130, 142, 155, 138, 157, 134, 142, 131, 176, 130, 138, 155, 142}), ad);
            // Falls back to 0 when there is no request.
            Integer sourceType = request != null ? request.uu() : 0;
            task.p(decrypt_string.decrypt(new int[]{42490, 155, 158, 165, 137, 150, 149, 142}), sourceType);
            // Queued with a null p_2, so nothing is called back when the task finishes.
            com.bytedance.sdk.openadsdk.core.video.ut.yp.p(task, (p_2) null);
        }
        if (!adResults.isEmpty()) {
            // The first ad of the response is used even if it made no result, e.g. with three ads
            // where only the second has ef() true, index 0 is still passed to nb.e.yp.
            gg ad = adList.get(0);
            com.bytedance.sdk.openadsdk.core.nb.e.yp(ad, bk.yp(request.uu()), startTime);
            listener.p(adResults);
        } else {
            // Reached when the list was non-empty but no ad had ef() true; reported as -4 the same
            // way as the empty case.
            listener.p(-4, mr_2.p(-4));
            reportData.p(-4);
            com.bytedance.sdk.openadsdk.core.uu.AdRequestReport.p(reportData);
        }
    }

    public void p(Context context, com.bytedance.sdk.openadsdk.a.yp.e.yp request,
                  com.bytedance.sdk.openadsdk.uu.p.yp.p.e listener) {
        long startTime = System.currentTimeMillis();
        // Same session setup as the type 6 path; only the type passed to the requester differs.
        dk session = new dk();
        if (listener != null && listener instanceof com.bytedance.sdk.openadsdk.core.p.yp) {
            session.o = ((com.bytedance.sdk.openadsdk.core.p.yp) listener).p();
        }
        // Type 5 matches the value the type 5 handler gives each result.
        adRequester.p(request, session, 5,
                new p$1(this, listener, context, request, startTime));
    }

    private void p(com.bytedance.sdk.openadsdk.core.uu.p response, Context context,
                   com.bytedance.sdk.openadsdk.a.yp.e.yp request, long startTime,
                   com.bytedance.sdk.openadsdk.uu.p.yp.p.e listener,
                   com.bytedance.sdk.openadsdk.core.uu.AdRequestReport reportData) {
        if (response.yp() == null || response.yp().isEmpty()) {
            listener.p(-3, mr_2.p(-3));
            reportData.p(-3);
            com.bytedance.sdk.openadsdk.core.uu.AdRequestReport.p(reportData);
            return;
        }

        List<gg> adList = response.yp();
        List<z> adResults = new ArrayList<>(adList.size());

        for (gg ad : adList) {
            // Results here are built with type 5, matching the request this handler answers.
            if (ad.ef()) {
                z result = new e(context, ad, 5, request);
                adResults.add(result);
            }
            boolean isValid = gg.p(ad);
            if (isValid && !mr.p(ad)) continue;
            if (TextUtils.isEmpty(oi.p(ad))) continue;
            int cat = bk.z(ad);
            if (!u_2.yp().ut(String.valueOf(cat))) continue;
            if (!u_2.yp().tl()) continue;
            // Both oi.ck(ad) and oi.pm(ad) get b(1) when present, each checked for null on its
            // own.
            if (oi.ck(ad) != null) {
                oi.ck(ad).b(1);
            }
            if (oi.pm(ad) != null) {
                oi.pm(ad).b(1);
            }
            ut task = oi.p(4, ad);
            task.p(decrypt_string.decrypt(new int[]{54449, 220, 208, 197, 212, 195, 216, 208, 221, 238, 220, 212, 197, 208}), ad);
            Integer sourceType = request != null ? request.uu() : 0;
            task.p(decrypt_string.decrypt(new int[]{3292, 189, 184, 131, 175, 176, 179, 168}), sourceType);
            com.bytedance.sdk.openadsdk.core.video.ut.yp.p(task, (p_2) null);
        }

        if (!adResults.isEmpty()) {
            gg ad = adList.get(0);
            // Timing is measured from the startTime captured in the type 5 load method.
            com.bytedance.sdk.openadsdk.core.nb.e.yp(ad, bk.yp(request.uu()), startTime);
            listener.p(adResults);
        } else {
            listener.p(-4, mr_2.p(-4));
            reportData.p(-4);
            com.bytedance.sdk.openadsdk.core.uu.AdRequestReport.p(reportData);
        }
    }

    /**
     * Type 9 path, taking a yp listener instead of an e listener.
     */
    public void p(Context context, com.bytedance.sdk.openadsdk.a.yp.e.yp request,
                  com.bytedance.sdk.openadsdk.uu.p.yp.p.yp listener) {
        long startTime = System.currentTimeMillis();
        dk session = new dk();
        if (listener != null && listener instanceof com.bytedance.sdk.openadsdk.core.p.yp) {
            session.o = ((com.bytedance.sdk.openadsdk.core.p.yp) listener).p();
        }
        // The requester tags this request 9 and answers through a p$3 callback.
        adRequester.p(request, session, 9,
                new p$3(this, listener, context, request, startTime));
    }

    private void p(com.bytedance.sdk.openadsdk.core.uu.p response, Context context,
                   com.bytedance.sdk.openadsdk.a.yp.e.yp request, long startTime,
                   com.bytedance.sdk.openadsdk.uu.p.yp.p.yp listener,
                   com.bytedance.sdk.openadsdk.core.uu.AdRequestReport reportData) {
        // Same -3 handling as the other handlers, sent to the yp listener.
        if (response.yp() == null || response.yp().isEmpty()) {
            listener.p(-3, mr_2.p(-3));
            reportData.p(-3);
            com.bytedance.sdk.openadsdk.core.uu.AdRequestReport.p(reportData);
            return;
        }
        List<gg> adList = response.yp();
        // Results here are a.yp.yp.mr objects, not z, so this path has its own result list type.
        List<com.bytedance.sdk.openadsdk.a.yp.yp.mr> adResults = new ArrayList<>(adList.size());
        for (gg ad : adList) {
            if (ad.ef()) {
                // Each result is a new yp built with the context, the ad, type 9 and the request.
                com.bytedance.sdk.openadsdk.a.yp.yp.mr result = new yp(context, ad, 9, request);
                adResults.add(result);
            }
            // Unlike the type 5 and 6 handlers, there is no gg.p and mr.p gate here; the first
            // check is a non-empty oi.p(ad).
            if (TextUtils.isEmpty(oi.p(ad))) continue;
            int cat = bk.z(ad);
            if (!u_2.yp().ut(String.valueOf(cat))) continue;
            if (!u_2.yp().tl()) continue;
            if (oi.ck(ad) != null) {
                oi.ck(ad).b(1);
            }
            if (oi.pm(ad) != null) {
                oi.pm(ad).b(1);
            }
            ut task = oi.p(4, ad);
            task.p(decrypt_string.decrypt(new int[]{12802, 111, 99, 118, 103, 112, 107, 99, 110, 93, 111, 103, 118, 99}), ad);
            Integer sourceType = request != null ? request.uu() : 0;
            task.p(decrypt_string.decrypt(new int[]{51220, 117, 112, 75, 103, 120, 123, 96}), sourceType);
            com.bytedance.sdk.openadsdk.core.video.ut.yp.p(task, (p_2) null);
        }
        // The listener gets the whole list at once, and nb.e.yp receives the first ad of the
        // response with the start time.
        if (!adResults.isEmpty()) {
            gg ad = adList.get(0);
            com.bytedance.sdk.openadsdk.core.nb.e.yp(ad, bk.yp(request.uu()), startTime);
            listener.p(adResults);
        } else {
            // Code -4 with its mr_2 message goes to the listener and onto reportData before the
            // report is submitted.
            listener.p(-4, mr_2.p(-4));
            reportData.p(-4);
            com.bytedance.sdk.openadsdk.core.uu.AdRequestReport.p(reportData);
        }
    }
}
