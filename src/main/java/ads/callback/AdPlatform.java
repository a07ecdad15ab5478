/*
 * String identifiers for ad platforms, compared as plain text. PLATFORM_OTHER is a Chinese label
 * rather than a short lowercase code like the rest.
 */
package ads.callback;

public interface AdPlatform {
    String PLATFORM_OPPO = "oppo";
    String PLATFORM_VIVO = "vivo";
    String PLATFORM_GDT = "gdt";
    String PLATFORM_XIAOMI = "mi";
    String PLATFORM_HUAWEI = "huawei";
    String PLATFORM_HONOR = "honor";
    String PLATFORM_KS = "ks";
    String PLATFORM_CSJ = "csj";
    String PLATFORM_OTHER = "其他广告";
}
