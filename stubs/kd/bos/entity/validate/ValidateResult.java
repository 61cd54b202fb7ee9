/*
 * Stand-in for the platform's validation result (the platform is not served by any registry): the
 * bill, the message, and whether the error was fatal or a plain one.
 */
package kd.bos.entity.validate;

import kd.bos.entity.ExtendedDataEntity;

/**
 * 校验结果（平台替身）
 */
public class ValidateResult {

    private final ExtendedDataEntity dataEntity;

    private final String message;

    private final boolean fatal;

    public ValidateResult(ExtendedDataEntity dataEntity, String message, boolean fatal) {
        this.dataEntity = dataEntity;
        this.message = message;
        this.fatal = fatal;
    }

    public ExtendedDataEntity getDataEntity() {
        return dataEntity;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFatal() {
        return fatal;
    }
}
