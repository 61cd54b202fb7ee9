/*
 * Stand-in for the salary base layer's history helper (that layer is not served by any registry).
 * Base data kept with history has one current version per record, marked by one flag property.
 */
package kd.swc.hsbp.business.historynew;

import kd.bos.orm.query.QFilter;

/**
 * 历史数据帮助类（基础层替身）
 */
public class BaseDataHisHelper {

    /**
     * 当前版本标识属性
     */
    public static final String CURRENT_VERSION = "iscurrentversion";

    private BaseDataHisHelper() {
    }

    /**
     * 在条件上追加只取当前版本的条件
     *
     * @param filter 查询条件
     */
    public static void addHisCurrFilter(QFilter filter) {
        filter.and(new QFilter(CURRENT_VERSION, "=", Boolean.TRUE));
    }
}
