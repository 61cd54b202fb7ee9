/*
 * Stand-in for the platform's collection of validation results (the platform is not served by any
 * registry): the errors reported in one operation, in the order they were reported.
 */
package kd.bos.entity.validate;

import java.util.ArrayList;
import java.util.List;

/**
 * 校验结果集合（平台替身）
 */
public class ValidateResultCollection {

    private final List<ValidateResult> validateErrors = new ArrayList<>(10);

    public List<ValidateResult> getValidateErrors() {
        return validateErrors;
    }

    public void addValidateError(ValidateResult validateResult) {
        validateErrors.add(validateResult);
    }
}
