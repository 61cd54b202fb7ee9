/*
 * Stand-in for the platform's wrapper of one bill handed to a validator (the platform is not
 * served by any registry).
 */
package kd.bos.entity;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 扩展数据实体（平台替身）
 */
public class ExtendedDataEntity {

    private final DynamicObject dataEntity;

    public ExtendedDataEntity(DynamicObject dataEntity) {
        this.dataEntity = dataEntity;
    }

    public DynamicObject getDataEntity() {
        return dataEntity;
    }
}
