/*
 * Stand-in for the platform's entity type of a data object (the platform is not served by any
 * registry): the entity or form id and the form's display name.
 */
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.entity.LocaleString;

/**
 * 实体类型（平台替身）
 */
public class DynamicObjectType {

    private final String name;

    private final LocaleString displayName;

    public DynamicObjectType(String name, String displayName) {
        this.name = name;
        this.displayName = new LocaleString(displayName);
    }

    public String getName() {
        return name;
    }

    public LocaleString getDisplayName() {
        return displayName;
    }
}
