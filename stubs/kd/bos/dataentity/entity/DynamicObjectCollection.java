/*
 * Stand-in for the platform's collection of data objects, such as the rows of one bill entry (the
 * platform is not served by any registry).
 */
package kd.bos.dataentity.entity;

import java.util.ArrayList;

/**
 * 数据对象集合（平台替身）
 */
public class DynamicObjectCollection extends ArrayList<DynamicObject> {

    private static final long serialVersionUID = 1L;
}
