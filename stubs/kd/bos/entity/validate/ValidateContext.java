/*
 * Stand-in for the platform's validation context (the platform is not served by any registry): all
 * validators of one operation share it, and with it the errors reported so far.
 */
package kd.bos.entity.validate;

/**
 * 校验上下文（平台替身）
 */
public class ValidateContext {

    private final ValidateResultCollection validateResults = new ValidateResultCollection();

    public ValidateResultCollection getValidateResults() {
        return validateResults;
    }
}
