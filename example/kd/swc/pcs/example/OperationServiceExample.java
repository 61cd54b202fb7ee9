/*
 * Plays the platform's operation service, which is not part of this module: it seeds the stand-in
 * store with what the service would find, then runs the cost configuration validators on three
 * operations, each with a new shared context, and prints the errors that they report.
 */
package kd.swc.pcs.example;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.List;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.ValidateContext;
import kd.bos.entity.validate.ValidateResult;
import kd.swc.hsbp.business.historynew.BaseDataHisHelper;
import kd.swc.hsbp.business.servicehelper.SWCDataServiceHelper;
import kd.swc.hsbp.opplugin.validator.SWCDataBaseValidator;
import kd.swc.pcs.opplugin.validator.costcfg.CostCfgSaveValidator;
import kd.swc.pcs.opplugin.validator.costcfg.CostSplitSaveValidator;

/**
 * 操作服务示例
 */
public final class OperationServiceExample {

    public static final String ITEM_FORM = "pcs_costitemcfg";

    public static final String ITEM_NAME = "科目成本设置";

    public static final String DEPT_FORM = "pcs_costdeptcfg";

    public static final long ITEM_TYPE_ID = 1L;

    public static final long DEPT_TYPE_ID = 2L;

    private OperationServiceExample() {
    }

    /**
     * seed runs before any validator because the type, adapter and enabled-record look-ups all
     * read the in-memory store that it fills.
     */
    public static void main(String[] args) throws UnsupportedEncodingException {
        // The stream is UTF-8 with autoflush, so the non-ASCII messages print the same whatever
        // the platform's default encoding is.
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        seed();
        // Both bills are item bills for org 100 in one save. The first has rows of 60 and 50,
        // which sum to 110.
        DynamicObject[] saved = {bill(ITEM_FORM, ITEM_NAME, ITEM_TYPE_ID, 100L, new BigDecimal(60), new BigDecimal(50)),
                bill(ITEM_FORM, ITEM_NAME, ITEM_TYPE_ID, 100L, new BigDecimal(100))};
        print(out, new CostCfgSaveValidator(), "save", saved);
        // Org 200 differs from the seeded enabled record's org 100 under the same adapter id 10.
        // The test orgCheckAgainstStoredRecords shows that this audit is reported as a clash.
        DynamicObject audited = bill(ITEM_FORM, ITEM_NAME, ITEM_TYPE_ID, 200L, new BigDecimal(100));
        print(out, new CostCfgSaveValidator(), "audit", audited);
        // The scheme has no costdimensionmul rows and no perioddatetype.
        // CostSplitSaveValidatorTest expects exactly this case to be reported.
        DynamicObject scheme = object("pcs_costsplitscheme", "成本拆分方案");
        print(out, new CostSplitSaveValidator(), "save", scheme);
    }

    /**
     * 存入两个成本业务类型、一个人力成本维度方案和一条已启用的科目成本设置（组织 100）
     */
    public static void seed() {
        // STORE is static, so without clearing it each seed (one per test) would add a second copy
        // of every row.
        SWCDataServiceHelper.clearAll();
        storeType(ITEM_TYPE_ID, ITEM_FORM, true, false);
        storeType(DEPT_TYPE_ID, DEPT_FORM, false, false);
        new SWCDataServiceHelper("lcs_costadaption").save(adapter());
        // Of the rows bill() builds, only this stored one gets an id, enable, status and the
        // current-version flag. BaseDataHisHelper.addHisCurrFilter matches rows whose flag equals
        // Boolean.TRUE.
        DynamicObject record = bill(ITEM_FORM, ITEM_NAME, ITEM_TYPE_ID, 100L, new BigDecimal(100));
        record.set("id", 500L);
        record.set("enable", "1");
        record.set("status", "C");
        record.set(BaseDataHisHelper.CURRENT_VERSION, Boolean.TRUE);
        new SWCDataServiceHelper(ITEM_FORM).save(record);
    }

    /**
     * 存入一个成本业务类型
     */
    public static void storeType(long id, String formId, boolean allowSplit, boolean buCtrlDetail) {
        // The long id is boxed to Long. queryOriginalOne compares ids with Objects.equals, so a
        // caller must pass a Long as well (an Integer 1 would find nothing).
        new SWCDataServiceHelper("pcs_costcfgtype").save(object("pcs_costcfgtype", "成本业务类型", "id", id, "formid", formId,
                "isallowsplit", allowSplit, "isbuctrldetail", buCtrlDetail));
    }

    /**
     * 创建数据对象
     *
     * @param name        实体标识
     * @param displayName 显示名称
     * @param properties  属性名和值，成对给出
     * @return 数据对象
     */
    public static DynamicObject object(String name, String displayName, Object... properties) {
        DynamicObject dataEntity = new DynamicObject(new DynamicObjectType(name, displayName));
        // Keys and values are read in pairs. An odd count throws ArrayIndexOutOfBoundsException on
        // properties[i + 1], and a non-String key throws ClassCastException.
        for (int i = 0; i < properties.length; i += 2) {
            dataEntity.set((String) properties[i], properties[i + 1]);
        }
        return dataEntity;
    }

    /**
     * 创建成本设置单据：方案“全员成本方案”，来源“管理费用”，每个百分比一行“成本设置”
     */
    public static DynamicObject bill(String formId, String displayName, long typeId, long orgId, BigDecimal... proportions) {
        // References are nested objects, so paths such as sourcetype.id read through them, and
        // QFilter compares such a property by its "id" (7 for the source).
        DynamicObject bill = object(formId, displayName, "costadapter", adapter(), "source", object("source", "", "id", 7L, "name", "管理费用"),
                "sourcetype", object("pcs_costcfgtype", "", "id", typeId), "createorg", object("createorg", "", "id", orgId));
        // Each proportion becomes one row with the value D1, D2 and so on. With no proportions the
        // entry is never set, and later reads of it get an empty collection.
        for (int i = 0; i < proportions.length; i++) {
            bill.getDynamicObjectCollection("costcfgentryentity").add(object("costcfgentryentity", "",
                    "coststrucfgvalue", "D" + (i + 1), "calcostproportion", proportions[i]));
        }
        return bill;
    }

    private static DynamicObject adapter() {
        // Each call returns a new object. The stored adapter and each bill's costadapter are
        // therefore separate objects that share id 10.
        return object("lcs_costadaption", "人力成本维度方案", "id", 10L, "number", "CA001", "name", "全员成本方案");
    }

    /**
     * 按操作服务的方式执行校验器
     *
     * @param validateContext 本次操作共用的上下文
     * @param validator       校验器
     * @param operateKey      操作标识
     * @param option          操作参数
     * @param bills           单据
     * @return 本次操作报告的全部错误
     */
    public static List<ValidateResult> run(ValidateContext validateContext, SWCDataBaseValidator validator, String operateKey,
                                           OperateOption option, DynamicObject... bills) {
        // Results point at these wrappers, and getDataEntity() on a wrapper gives back the
        // caller's bill, which callers use to tell bills apart.
        ExtendedDataEntity[] dataEntities = new ExtendedDataEntity[bills.length];
        for (int i = 0; i < bills.length; i++) {
            dataEntities[i] = new ExtendedDataEntity(bills[i]);
        }
        // initialize must come first. It stores the context that addErrorMessage writes into.
        validator.initialize(validateContext, dataEntities, option, operateKey);
        validator.validate();
        // The whole list is returned, including any errors the given context held before this run.
        return validateContext.getValidateResults().getValidateErrors();
    }

    private static void print(PrintStream out, SWCDataBaseValidator validator, String operateKey, DynamicObject... bills) {
        // Each call gets a new context, so one operation's errors are never carried into the next.
        List<ValidateResult> errors = run(new ValidateContext(), validator, operateKey, new OperateOption(), bills);
        out.println(validator.getClass().getSimpleName() + " on \"" + operateKey + "\" of " + bills.length + " bill(s):");
        // With no errors the loop below does nothing, so this line is the only output after the
        // header.
        if (errors.isEmpty()) {
            out.println("  no errors");
        }
        for (ValidateResult error : errors) {
            // Each error is labelled with its bill's entity name, so output from several forms
            // stays distinguishable.
            out.println("  " + error.getDataEntity().getDataEntity().getDataEntityType().getName()
                    + (error.isFatal() ? " fatal: " : " error: ") + error.getMessage());
        }
    }
}
