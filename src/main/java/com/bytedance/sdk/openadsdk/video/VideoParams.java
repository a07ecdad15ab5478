/*
 * Turns an AdInfo into VideoPlayParams and answers two questions about it: whether its layout
 * marks video material, and whether the real video orientation agrees with the material's stated
 * size. createPlayerParams gathers the stream URL, first material URL, cache id, size and duration
 * from AdInfo and VideoAdHelper. Where data is missing it substitutes an encoded default string,
 * 1280 by 720, or null.
 */
package com.bytedance.sdk.openadsdk.video;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.VideoExtra;
import com.bytedance.sdk.openadsdk.core.settings.AdMaterial;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.VideoAdHelper;
import com.bytedance.sdk.openadsdk.core.settings.VideoCodecInfo;
import com.bytedance.sdk.openadsdk.ttderive.VideoPlayParams;
import com.common.decrypt_string;

import java.util.List;

public class VideoParams {

    /***
     * 创建视频播放参数
     *
     * @param adWrapper 广告实体
     *
     * @return 视频参数
     */
    public static VideoPlayParams createPlayerParams(AdInfo adWrapper) {

        int[] videoSizeArray = VideoAdHelper.getVideoSize(adWrapper);
        VideoExtra videoExtra =  VideoAdHelper.getPlayInfo(adWrapper);
        VideoCodecInfo targetCodecInfo = adWrapper.getCodecInfo();
        String m3u8Url = null;
        if (targetCodecInfo != null) {
            m3u8Url = targetCodecInfo.getUrl();
        }
        VideoPlayParams.Builder builder = new VideoPlayParams.Builder();
        // An empty or absent codec URL falls back to the encoded default, and so does a missing
        // VideoExtra for the cache id. The material URL is passed on even when it is null.
        boolean isUrlEmpty = TextUtils.isEmpty(m3u8Url);
        String defaultValue = decrypt_string.decrypt(new int[]{54016});
        // Width and height come from the first two entries of the size array, and a null or
        // shorter array gives 1280 by 720. The duration is cast to long before it is multiplied by
        // 1000, so 15 becomes 15000.
        return builder
                .setStreamUrl(isUrlEmpty ? defaultValue : m3u8Url)
                .setVideoUrl(getFirstVideoUrl(adWrapper))
                .setCacheId(videoExtra != null ? videoExtra.getCacheId() : defaultValue)
                .setWidth(videoSizeArray != null && videoSizeArray.length >= 2 ? videoSizeArray[0] : 1280)
                .setHeight(videoSizeArray != null && videoSizeArray.length >= 2 ? videoSizeArray[1] : 720)
                .setDurationMs((long) VideoAdHelper.getVideoDuration(adWrapper) * 1000)
                .build();
    }

    /***
     * 是否为视频素材
     *
     * @param adWrapper 素材实体
     *
     * @return 是否为视频素材
     */
    public static boolean isVideoMaterial(AdInfo adWrapper) {

        if (adWrapper == null) {
            return false;
        }

        // True only for layout value 15. A null AdInfo never counts as video material.
        return adWrapper.getAdLayout() == 15;
    }

    /***
     * 获取第一个视频链接
     *
     * @param adWrapper 素材实体
     *
     * @return 视频播放直链
     */
    private static String getFirstVideoUrl(AdInfo adWrapper) {

        // Only the first AdMaterial's URL is used. A null AdInfo, a null list or an empty list
        // gives null.
        if (adWrapper != null) {
            List<AdMaterial> adMaterialList = adWrapper.getAdItems();
            if (adMaterialList != null && adMaterialList.size() > 0) {
                return adMaterialList.get(0).getUrl();
            }
        }

        return null;
    }

    /***
     * 判断是否是合理的视频长宽
     * 根据横竖屏判断是否合理
     * @param adWrapper 素材实体
     *
     * @return 是否合理
     */
    public static boolean isValidAspect(AdInfo adWrapper) {

        // A null AdInfo counts as valid, and so does a size array with fewer than two entries.
        if (adWrapper == null) {
            return true;
        }

        int[] videoSizeArray = VideoAdHelper.getVideoSize(adWrapper);
        boolean isValidAspect = true;
        if (videoSizeArray != null && videoSizeArray.length >= 2) {

            int materialVideoWidth = videoSizeArray[0];
            int materialVideoHeight = videoSizeArray[1];
            int realVideoWidth = VideoAdHelper.getVideoWidth(adWrapper);
            int realVideoHeight = VideoAdHelper.getVideoHeight(adWrapper);

            // Only an opposite orientation fails. Material of 1280x720 with a real 720x1280 video
            // is invalid, a real 720x720 square passes, and square material accepts any real size.
            if (materialVideoWidth > materialVideoHeight) {
                //材料信息是以一个横屏的角度给出的尺寸比例,只要在横屏的基础上没有反过来,就OK了
                if (realVideoWidth < realVideoHeight) {
                    isValidAspect = false;
                }
            }
            else if (materialVideoWidth < materialVideoHeight) {
                if (realVideoWidth > realVideoHeight) {
                    isValidAspect = false;
                }
            }
        }

        return isValidAspect;
    }
}
