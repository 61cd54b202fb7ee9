/*
 * Stand-in for the platform's query filter (the platform is not served by any registry). A
 * condition is "=" or "in" (over a collection) on one property; a property that holds a
 * referenced object is compared by that object's "id". and() adds a condition to this filter.
 */
package kd.bos.orm.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 查询条件（平台替身）
 */
public class QFilter {

    private final String property;

    private final String cp;

    private final Object value;

    private final List<QFilter> andFilters = new ArrayList<>(10);

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public QFilter and(QFilter filter) {
        andFilters.add(filter);
        return this;
    }

    /**
     * 数据是否满足本条件及所有并列条件
     *
     * @param dataEntity 存储的数据
     * @return 是否满足
     */
    public boolean test(DynamicObject dataEntity) {
        Object actual = dataEntity.get(property);
        if (actual instanceof DynamicObject) {
            actual = ((DynamicObject) actual).get("id");
        }
        boolean passed = "in".equals(cp) ? ((Collection<?>) value).contains(actual) : Objects.equals(actual, value);
        for (QFilter andFilter : andFilters) {
            passed = passed && andFilter.test(dataEntity);
        }
        return passed;
    }
}
