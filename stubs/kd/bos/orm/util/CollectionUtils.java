/*
 * Stand-in for the platform's collection utilities (the platform is not served by any registry).
 */
package kd.bos.orm.util;

import java.util.Collection;

/**
 * 集合工具（平台替身）
 */
public class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
