/*
 * Builds a two-entry item list from one JSON model and drives the video child inside each row. z()
 * supplies the items. b() and q() find a row's video child by an index read from the row's JSON,
 * then start it or call tg() on it. scrollToPosition() records the selected index and, when av is
 * an he, posts a scroll that runs only while the list is still, and registers a bind callback that
 * pushes formatted text into rows. The flag videoStarted limits the automatic scroll to 0 to one
 * per instance. The adapter callback p(...) uses the inherited map z to handle each item hash
 * once.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.utils.nb;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.openadsdk.core.report.b;
import com.bytedance.sdk.openadsdk.core.se_2;
import com.bytedance.sdk.openadsdk.core.settings.gg;
import com.bytedance.sdk.openadsdk.core.yp_2;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.gt;
import com.xiaomi.ad.mediation.sdk.hb;
import com.xiaomi.ad.mediation.sdk.hc;
import com.xiaomi.ad.mediation.sdk.he;
import com.xiaomi.ad.mediation.sdk.ka;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VideoRecyclerComponent extends com.bytedance.sdk.openadsdk.core.ugeno.t.p {

  /**
   * Last position passed to scrollToPosition; it starts at 0, so b() may trigger its first scroll
   * until a positive position is stored.
   */
  private int selectedIndex;

  /**
   * Set once b() triggers the scroll to 0 and never reset, so that automatic scroll happens at
   * most once per instance.
   */
  private boolean videoStarted;

  private List<hc> items2;



  public VideoRecyclerComponent(Context context, ViewGroup parent, b stats, gg info, String tag, int index) {
    super(context, parent, stats, info, tag, index);
  }


  @Override
  public List<hc> z() {

    // Each call replaces the list, so items2 holds only the latest one; both entries wrap the same
    // JSONObject and differ only in the integer passed to hc.
    items2 = new ArrayList<>();

    // 创建实际使用的
    JSONObject originModel = b_3.zw();

    hc firstItem = new hc(originModel, -1221270899);
    // Inserting at index 0 of an empty list is the same as appending, so the order is first entry,
    // then second.
    items2.add(0, firstItem);

    // 第二个
    items2.add(new hc(originModel, -2134548432));

    return items2;

  }




  @Override
  public void b(final gt<View> origin) {
    if (origin == null) {
      return;
    }
    // The scroll to 0 happens only when no position above 0 is selected and only for the first
    // matching origin; every call still goes on to the video lookup below.
    if (selectedIndex <= 0) {
      // 如果是未播放态才去启动
      if (!videoStarted && TextUtils.equals(origin.qx(), decrypt_string.decrypt(new int[]{46271,215,218,222,219,218,205}))) {
        scrollToPosition(0);
        videoStarted = true;
      }
    }

    nb.yp(decrypt_string.decrypt(new int[]{39588,247,204,203,212,244,197,195,193,237,202,194,200,197,208,193,214}), decrypt_string.decrypt(new int[]{29515,36,37,10,40,63,34,61,46}));
    JSONObject json = origin.mr();
    if (json == null) {
      return;
    }
    // The row index is appended to a fixed prefix to name the child; a missing key makes optInt
    // return 0, so row 0's child is used.
    int indexInGroup = json.optInt(decrypt_string.decrypt(new int[]{65355,34,38,42,44,46,20,38,36,47,46}));

    gt<View> firstComp = origin.e(decrypt_string.decrypt(new int[]{52413,203,212,217,216,210,226}) + indexInGroup);
    // Only a child of the video component type is acted on, with p(po) before v(); a missing or
    // other child is ignored.
    if ((Object) firstComp instanceof com.bytedance.sdk.openadsdk.core.ugeno.component.video.yp) {
      com.bytedance.sdk.openadsdk.core.ugeno.component.video.yp videoComponent = (com.bytedance.sdk.openadsdk.core.ugeno.component.video.yp) (Object) firstComp;
      videoComponent.p(po);
      videoComponent.v();
    }

  }




  @Override
  public void q(gt<View> origin) {
    if (origin == null) {
      return;
    }

    nb.yp(decrypt_string.decrypt(new int[]{688,227,216,223,192,224,209,215,213,249,222,214,220,209,196,213,194}), decrypt_string.decrypt(new int[]{12890,53,52,30,63,27,57,46,51,44,63}));
    JSONObject json = origin.mr();
    if (json == null) {
      return;
    }
    int indexInGroup = json.optInt(decrypt_string.decrypt(new int[]{31320,49,53,57,63,61,7,53,55,60,61}));

    gt<View> firstComp = origin.e(decrypt_string.decrypt(new int[]{48305,199,216,213,212,222,238}) + indexInGroup);
    // Same lookup as in b(), but the video child only gets tg().
    if ((Object) firstComp instanceof com.bytedance.sdk.openadsdk.core.ugeno.component.video.yp) {
      com.bytedance.sdk.openadsdk.core.ugeno.component.video.yp videoComponent = (com.bytedance.sdk.openadsdk.core.ugeno.component.video.yp) (Object) firstComp;
      videoComponent.tg();
    }

  }



  @Override
  public void ut(gt<View> origin) {
    // Forwards origin unchanged to the inherited single-argument p.
    p(origin);
  }









  // 滚动到第几项
  public void scrollToPosition(final int position) {

    // Stored before the range check, so even a rejected negative position is recorded.
    selectedIndex = position;

    // 超过范围就不滚动了
    if (position < 0) {
      return;
    }

    // Formatted once and captured by the bind callback below, so every row bound through that
    // callback gets the text for this position.
    final String text = String.format(decrypt_string.decrypt(new int[]{44953, 115414, 75345, 188, 253, 120395, 130166, 79647, 81480, 127384}), position);

    if (av instanceof he) {
      // The scroll runs later on whatever se_2.q() posts to and rechecks av there; a failed cast
      // or any other exception inside is swallowed.
      se_2.q().post(new Runnable() {
        @Override
        public void run() {
          if (av != null) {
            try {
              RecyclerView exposeView = (RecyclerView) ((he)av).e();
              // 仅在列表静止时滚动
              if (exposeView.getScrollState() == 0 && !exposeView.ck()) {
                ((he)av).a(0, decrypt_string.decrypt(new int[]{61721,113,124,120,125,124,107}));
              }
            } catch (Exception e) {
            }
          }
        }
      });



      ((he) av).a(new hb.d() {
        // Called with a bound holder: it looks up a named child in the holder's content and, if
        // that child is a ka, passes it the text from the enclosing call.
        @Override
        public void p(RecyclerView.g h, int position) {
          gt innerAdapterView = ((hb.a)h).c().e(decrypt_string.decrypt(new int[]{13943,20,24,2,25,3,40,19,24,0,25}));

          if (innerAdapterView instanceof ka) {
            ((ka) innerAdapterView).av(text);
          }
        }
      });
    }
  }

  @Override
  public void p(int position, int count) {
    // Only a positive count sets mr to 1; a count of zero or less leaves it untouched.
    if (count > 0) {
      mr.set(1);
    }
  }

  @Override
  public void mr()
  {

  }

  @Override
  public void p(gt viewAdapter, int position, View host, hc item)
  {

    if (item == null) {
      return;
    }

    if (item.a() != null) {
      int hashCode = item.a().hashCode();

      // Items whose hash is already marked true in z are skipped, so each hash is handled once
      // however often it is bound; two objects with equal hash codes count as one.
      if (z.get(hashCode) != null && z.containsKey(hashCode) && z.get(hashCode)) {
        return;
      }

      String desc = decrypt_string.decrypt(new int[]{21962,185,162,165,189,234,161,175,179,234,247,234})  + hashCode + decrypt_string.decrypt(new int[]{11362,89,66,18,13,17,11,22,11,13,12,66,95,66}) + position;
      nb.yp(decrypt_string.decrypt(new int[]{22903,36,31,24,7,39,22,16,18,62,25,17,27,22,3,18,5}), desc);
      p(item.a());
      // Marked only after p(item.a()) returns, so if that call throws, the item stays unmarked and
      // a later bind retries it.
      z.put(hashCode, Boolean.TRUE);
    }
  }

  @Override
  public void e(gt adapter) {
    if (adapter == null) {
      return;
    }

    // Nothing happens when yp_2.p yields null for the adapter's data.
    gg adInfo = yp_2.p(adapter.mr());

    if (adInfo != null) {
      p(adInfo, adapter);
    }
  }

  @Override
  public void p(float nativeVideoWidth) {

  }

  /**
   * This and the overrides that follow either do nothing or return 0.
   */
  @Override
  public long e() {
    return 0;
  }

  @Override
  public int K_() {
    return 0;
  }

  @Override
  public int J_() {
    return 0;
  }

  @Override
  public void a_(boolean isPlay) {

  }

  @Override
  public void yp(int playType) {

  }

  @Override
  public void q() {

  }

  @Override
  public void L_() {

  }

  @Override
  public void M_() {

  }

  @Override
  public void N_() {

  }

  @Override
  public void O_() {

  }

  @Override
  public void p(int stayPageDuration) {

  }

  @Override
  public void p(float privacyX, float privacyY, float privacyWidth, float privacyHeight, int maxWidth) {

  }

  @Override
  public void t() {

  }

  @Override
  public void p(int i, String string) {

  }

  @Override
  public long getActualPlayDuration() {
    return 0;
  }

  @Override
  public void setPauseFromExpressView(boolean pauseFromExpressView) {

  }

  @Override
  public void p(RecyclerView recyclerView, int i) {

  }
}
