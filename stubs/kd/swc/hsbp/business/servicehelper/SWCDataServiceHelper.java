/*
 * Stand-in for the salary base layer's data service over one entity (that layer and the platform's
 * database are not served by any registry): one in-memory store of data objects by entity name for
 * the whole process. A query returns the stored rows that pass every filter, each loaded with only
 * the listed fields and its id.
 */
package kd.swc.hsbp.business.servicehelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

/**
 * 数据服务（基础层替身）
 */
public class SWCDataServiceHelper {

    private static final Map<String, List<DynamicObject>> STORE = new HashMap<>(16);

    private final String entityName;

    public SWCDataServiceHelper(String entityName) {
        this.entityName = entityName;
    }

    /**
     * 清空所有实体的存储数据
     */
    public static void clearAll() {
        STORE.clear();
    }

    /**
     * 存储一行数据
     *
     * @param dataEntity 数据，须带 id
     */
    public void save(DynamicObject dataEntity) {
        STORE.computeIfAbsent(entityName, key -> new ArrayList<>(10)).add(dataEntity);
    }

    public DynamicObject[] query(String fields, QFilter[] filters) {
        List<DynamicObject> result = new ArrayList<>(10);
        for (DynamicObject row : STORE.getOrDefault(entityName, new ArrayList<>(0))) {
            boolean passed = true;
            for (QFilter filter : filters) {
                passed = passed && filter.test(row);
            }
            if (passed) {
                DynamicObject loaded = new DynamicObject(row.getDataEntityType());
                loaded.set("id", row.get("id"));
                for (String field : fields.split(",")) {
                    loaded.set(field.trim(), row.get(field.trim()));
                }
                result.add(loaded);
            }
        }
        return result.toArray(new DynamicObject[0]);
    }

    public DynamicObject queryOriginalOne(String fields, Object id) {
        DynamicObject[] rows = query(fields, new QFilter[]{new QFilter("id", "=", id)});
        return rows.length == 0 ? null : rows[0];
    }
}
