/*
 * Stand-in for the platform's data object (the platform is not served by any registry). It holds
 * the property values of one object of a named entity type. Reads take a property name or a dotted
 * path through referenced objects; a path through a missing reference or through a value that is
 * not a data object reads as unset, and unset values read as the platform's defaults.
 */
package kd.bos.dataentity.entity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

/**
 * 数据对象（平台替身）
 */
public class DynamicObject {

    private final DynamicObjectType dataEntityType;

    private final Map<String, Object> values = new HashMap<>(16);

    public DynamicObject(DynamicObjectType dataEntityType) {
        this.dataEntityType = dataEntityType;
    }

    public DynamicObjectType getDataEntityType() {
        return dataEntityType;
    }

    public void set(String name, Object value) {
        values.put(name, value);
    }

    /**
     * 按属性名或以点分隔的引用路径取值
     *
     * @param path 属性名或路径，例如 costadapter.id
     * @return 属性值，未设置时为 null
     */
    public Object get(String path) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            return values.get(path);
        }
        Object reference = values.get(path.substring(0, dot));
        return reference instanceof DynamicObject ? ((DynamicObject) reference).get(path.substring(dot + 1)) : null;
    }

    public long getLong(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? "" : value.toString();
    }

    public BigDecimal getBigDecimal(String path) {
        Object value = get(path);
        return value == null ? BigDecimal.ZERO : new BigDecimal(value.toString());
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    /**
     * 取分录行集合，未设置时为空集合
     *
     * @param name 分录标识
     * @return 分录行集合
     */
    public DynamicObjectCollection getDynamicObjectCollection(String name) {
        return (DynamicObjectCollection) values.computeIfAbsent(name, key -> new DynamicObjectCollection());
    }
}
