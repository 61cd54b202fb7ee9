/*
 * Stand-in for the platform's operation option (the platform is not served by any registry): the
 * String variables that the caller of an operation hands in, such as "isimport".
 */
package kd.bos.dataentity;

import java.util.HashMap;
import java.util.Map;

/**
 * 操作参数（平台替身）
 */
public class OperateOption {

    private final Map<String, String> variables = new HashMap<>(16);

    public Map<String, String> getVariables() {
        return variables;
    }
}
