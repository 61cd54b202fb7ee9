/*
 * Stand-in for the salary base layer's string utilities (that layer is not served by any
 * registry).
 */
package kd.swc.hsbp.common.util;

/**
 * 字符串工具（基础层替身）
 */
public class SWCStringUtils {

    private SWCStringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
