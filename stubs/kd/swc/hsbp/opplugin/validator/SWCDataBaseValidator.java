/*
 * Stand-in for the salary base layer's validator base (that layer is not served by any registry).
 * The operation service hands in the shared context, the bills, the option and the operate key,
 * then calls validate(); errors go into the context's result collection.
 */
package kd.swc.hsbp.opplugin.validator;

import kd.bos.dataentity.OperateOption;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.ValidateContext;
import kd.bos.entity.validate.ValidateResult;

/**
 * 薪酬校验器基类（基础层替身）
 */
public abstract class SWCDataBaseValidator {

    private ValidateContext validateContext;

    private ExtendedDataEntity[] dataEntities;

    private OperateOption option;

    private String operateKey;

    /**
     * 操作服务在调用 validate 前传入本次操作的上下文
     *
     * @param validateContext 本次操作所有校验器共用的上下文
     * @param dataEntities    单据
     * @param option          操作参数
     * @param operateKey      操作标识
     */
    public void initialize(ValidateContext validateContext, ExtendedDataEntity[] dataEntities, OperateOption option, String operateKey) {
        this.validateContext = validateContext;
        this.dataEntities = dataEntities;
        this.option = option;
        this.operateKey = operateKey;
    }

    public abstract void validate();

    public ValidateContext getValidateContext() {
        return validateContext;
    }

    public ExtendedDataEntity[] getDataEntities() {
        return dataEntities;
    }

    public OperateOption getOption() {
        return option;
    }

    public String getOperateKey() {
        return operateKey;
    }

    public void addErrorMessage(ExtendedDataEntity dataEntity, String message) {
        validateContext.getValidateResults().addValidateError(new ValidateResult(dataEntity, message, false));
    }

    public void addFatalErrorMessage(ExtendedDataEntity dataEntity, String message) {
        validateContext.getValidateResults().addValidateError(new ValidateResult(dataEntity, message, true));
    }
}
