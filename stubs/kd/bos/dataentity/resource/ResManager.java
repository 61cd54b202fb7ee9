/*
 * Stand-in for the platform's resource manager (the platform is not served by any registry). This
 * project ships no translations, so the given text comes back with {0}, {1}... replaced by the
 * params, and as it is when there are none.
 */
package kd.bos.dataentity.resource;

/**
 * 多语言资源（平台替身）
 */
public class ResManager {

    private ResManager() {
    }

    public static String loadKDString(String text, String resourceId, String systemType, Object... params) {
        String result = text;
        for (int i = 0; i < params.length; i++) {
            result = result.replace("{" + i + "}", String.valueOf(params[i]));
        }
        return result;
    }
}
