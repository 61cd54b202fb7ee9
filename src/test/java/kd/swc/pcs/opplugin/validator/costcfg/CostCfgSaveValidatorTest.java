/*
 * Tests CostCfgSaveValidator by running it through OperationServiceExample.run, just as the
 * operation service would. setUp reseeds the process-wide store before each test. Some tests then
 * clear the store and save only one type row, to change what the validator reads. The check helper
 * turns each error into "index kind message", where index is the bill's position in that call. The
 * expected lists therefore fix both which bills fail and the order the errors are reported in.
 */
package kd.swc.pcs.opplugin.validator.costcfg;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static kd.swc.pcs.example.OperationServiceExample.DEPT_FORM;
import static kd.swc.pcs.example.OperationServiceExample.DEPT_TYPE_ID;
import static kd.swc.pcs.example.OperationServiceExample.ITEM_FORM;
import static kd.swc.pcs.example.OperationServiceExample.ITEM_NAME;
import static kd.swc.pcs.example.OperationServiceExample.ITEM_TYPE_ID;
import static kd.swc.pcs.example.OperationServiceExample.bill;
import static kd.swc.pcs.example.OperationServiceExample.object;
import static kd.swc.pcs.example.OperationServiceExample.run;
import static kd.swc.pcs.example.OperationServiceExample.seed;
import static kd.swc.pcs.example.OperationServiceExample.storeType;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.validate.ValidateContext;
import kd.bos.entity.validate.ValidateResult;
import kd.swc.hsbp.business.servicehelper.SWCDataServiceHelper;

/**
 * 成本设置保存校验器测试
 */
public class CostCfgSaveValidatorTest {

    /**
     * Display name for DEPT_FORM bills, matching ITEM_NAME for item bills.
     */
    private static final String DEPT_NAME = "部门成本设置";

    @Before
    public void setUp() {
        // Tests that clear the store leave it partly empty, so every test needs a fresh seed
        // first.
        seed();
    }

    @Test
    public void itemCostSaveChecksEntryRows() {
        // noValue keeps its one row at 100% but blanks that row's dimension value. It is used both
        // in a batch and on its own below.
        DynamicObject noValue = bill(ITEM_FORM, ITEM_NAME, ITEM_TYPE_ID, 100L, new BigDecimal(100));
        noValue.getDynamicObjectCollection("costcfgentryentity").get(0).set("coststrucfgvalue", "");
        // 两个分录都为空时报错，后续单据照常校验
        assertEquals(asList("0 error 请填写“成本设置”或“优先成本设置”。", "1 error 请填写“成本设置”第1行:“成本维度组合值”。"),
                save(new OperateOption(), bill(ITEM_FORM, ITEM_NAME, ITEM_TYPE_ID, 100L), noValue));
        // This text has no source-name prefix, unlike the single-bill audit clash expected in
        // orgCheckAgainstStoredRecords.
        String clash = "fatal 人力成本维度方案“全员成本方案”下已有可用数据。";
        // Bill 0 has no rows, and bill 1 sums 60 + 50 = 110. Both row errors come before either
        // org clash, so the row checks of every bill run before any org check.
        assertEquals(asList("0 error 请填写“成本设置”或“优先成本设置”。", "1 fatal 成本设置百分比大于100%，请更正后重新保存。", "0 " + clash,
                "1 " + clash), check("audit", new OperateOption(), bill(ITEM_FORM, ITEM_NAME, ITEM_TYPE_ID, 200L),
                bill(ITEM_FORM, ITEM_NAME, ITEM_TYPE_ID, 200L, new BigDecimal(60), new BigDecimal(50))));
        // Two type rows of 100 give only the one-row error. The "fill in one of the entries" error
        // does not appear because type rows exist.
        assertEquals(asList("0 error 只允许设置一个优先成本设置。"),
                save(new OperateOption(), withTypeRows(bill(ITEM_FORM, ITEM_NAME, ITEM_TYPE_ID, 100L), "100", "100")));
        assertEquals(asList("0 error 请填写“成本设置”第1行:“成本维度组合值”。"), save(new OperateOption(), noValue));
        // A type row at 0% is reported against that entry's row 1 percentage.
        assertEquals(asList("0 error 请填写“优先成本设置”第1行:“百分比(%)”。"),
                save(new OperateOption(), withTypeRows(bill(ITEM_FORM, ITEM_NAME, ITEM_TYPE_ID, 100L, new BigDecimal(100)), "0")));
    }

    @Test
    public void deptCostSaveChecksEntryRows() {
        // Dept bills name a different second entry in this message than item bills do.
        assertEquals(asList("0 error 请填写“成本设置”或“兜底成本设置”。"),
                save(new OperateOption(), bill(DEPT_FORM, DEPT_NAME, DEPT_TYPE_ID, 100L)));
        assertEquals(asList("0 error 只允许设置一个兜底成本设置。"),
                save(new OperateOption(), withTypeRows(bill(DEPT_FORM, DEPT_NAME, DEPT_TYPE_ID, 100L), "100", "100")));
    }

    @Test
    public void percentageRuleFollowsTheStoredType() {
        // 组织 200 与已启用记录冲突，但保存不做组织校验
        DynamicObject split = bill(ITEM_FORM, ITEM_NAME, ITEM_TYPE_ID, 200L, new BigDecimal(60), new BigDecimal(40));
        // Type 1 is seeded with isallowsplit true. So 60 + 40 = 100 passes, and only bill 0, at
        // 110, is reported.
        assertEquals(asList("0 fatal 成本设置百分比大于100%，请更正后重新保存。"), save(new OperateOption(),
                bill(ITEM_FORM, ITEM_NAME, ITEM_TYPE_ID, 200L, new BigDecimal(60), new BigDecimal(50)), split));

        SWCDataServiceHelper.clearAll();
        // Clearing also removes the adapter and the enabled record. Type 1 comes back with split
        // not allowed.
        storeType(ITEM_TYPE_ID, ITEM_FORM, false, false);
        // Bill 0 (two rows) and bill 2 (99.99) fail, while bill 1 at "100.00" passes. A scale of 2
        // therefore still counts as 100.
        assertEquals(asList("0 fatal 科目成本设置不支持成本分拆,成本设置百分比必须设置为100。",
                "2 fatal 科目成本设置不支持成本分拆,成本设置百分比必须设置为100。"), save(new OperateOption(), split,
                bill(ITEM_FORM, ITEM_NAME, ITEM_TYPE_ID, 200L, new BigDecimal("100.00")),
                bill(ITEM_FORM, ITEM_NAME, ITEM_TYPE_ID, 200L, new BigDecimal("99.99"))));
    }

    @Test
    public void orgCheckAgainstStoredRecords() {
        // A single org-200 bill clashes with the stored org-100 record under adapter 10. Here the
        // message carries the source name as a prefix.
        List<String> clash = asList("0 fatal 管理费用：人力成本维度方案“全员成本方案”下已有可用数据。");
        assertEquals(clash, check("audit", new OperateOption(),
                bill(ITEM_FORM, ITEM_NAME, ITEM_TYPE_ID, 200L, new BigDecimal(100))));
        assertEquals(emptyList(), check("audit", new OperateOption(),
                bill(ITEM_FORM, ITEM_NAME, ITEM_TYPE_ID, 100L, new BigDecimal(100))));

        // 导入跳过分录校验；成本业务类型直接存为 id
        OperateOption importOption = new OperateOption();
        // The import flag is passed in through the option's variables as the string "1".
        importOption.getVariables().put("isimport", "1");
        DynamicObject imported = bill(ITEM_FORM, ITEM_NAME, ITEM_TYPE_ID, 200L);
        imported.set("sourcetype", ITEM_TYPE_ID);
        // Unlike the plain saves in percentageRuleFollowsTheStoredType, this import save reports
        // the org clash, even though its bill has no entry rows.
        assertEquals(clash, save(importOption, imported));
    }

    @Test
    public void orgCheckWithinBatch() {
        // Neither bill clashes with stored data, since no dept record is stored. Within the batch
        // only the second bill, at org 200, is reported.
        assertEquals(asList("1 fatal 人力成本维度方案“全员成本方案”下已有可用数据。"), check("enable",
                new OperateOption(), bill(DEPT_FORM, DEPT_NAME, DEPT_TYPE_ID, 100L, new BigDecimal(100)),
                bill(DEPT_FORM, DEPT_NAME, DEPT_TYPE_ID, 200L, new BigDecimal(100))));

        // Type 3 is never stored. The two bills differ in org and in creatorobj id.
        DynamicObject salaryItem = bill("pcs_costsalaryitemcfg", "成本薪资项目设置", 3L, 100L);
        salaryItem.set("creatorobj", object("creatorobj", "", "id", 1L));
        DynamicObject otherCreator = bill("pcs_costsalaryitemcfg", "成本薪资项目设置", 3L, 200L);
        otherCreator.set("creatorobj", object("creatorobj", "", "id", 2L));
        // confirmchange reports nothing for these two bills.
        assertEquals(emptyList(), check("confirmchange", new OperateOption(), salaryItem, otherCreator));

        SWCDataServiceHelper.clearAll();
        // With isbuctrldetail true for type 2, the same two-org batch passes.
        storeType(DEPT_TYPE_ID, DEPT_FORM, false, true);
        assertEquals(emptyList(), check("enable", new OperateOption(),
                bill(DEPT_FORM, DEPT_NAME, DEPT_TYPE_ID, 100L, new BigDecimal(100)),
                bill(DEPT_FORM, DEPT_NAME, DEPT_TYPE_ID, 200L, new BigDecimal(100))));
    }

    @Test
    public void earlierErrorsStopTheValidator() {
        ValidateContext validateContext = new ValidateContext();
        validateContext.getValidateResults().addValidateError(new ValidateResult(null, "earlier", false));
        // The pre-filled error is the only one returned. The bill without rows, which would
        // otherwise be reported, adds nothing once the context already holds an error.
        assertEquals(1, run(validateContext, new CostCfgSaveValidator(), "save", new OperateOption(),
                bill(ITEM_FORM, ITEM_NAME, ITEM_TYPE_ID, 100L)).size());
    }

    @Test
    public void queryAdapterObjReadsNumberAndName() {
        // The seeded adapter has id 10. Id 99 is stored nowhere, so that look-up returns null.
        DynamicObject adapter = CostCfgSaveValidator.queryAdapterObj(10L);
        assertEquals("CA001", adapter.getString("number"));
        assertEquals("全员成本方案", adapter.getString("name"));
        assertNull(CostCfgSaveValidator.queryAdapterObj(99L));
    }

    /**
     * Each given percentage becomes one type-entry row with the value "P". Strings keep the
     * expected values readable.
     */
    private static DynamicObject withTypeRows(DynamicObject bill, String... proportions) {
        for (String proportion : proportions) {
            bill.getDynamicObjectCollection("costcfgtypeentryentity").add(object("costcfgtypeentryentity", "",
                    "coststrutypecfgvalue", "P", "costcfgtypeproportion", new BigDecimal(proportion)));
        }
        return bill;
    }

    private static List<String> save(OperateOption option, DynamicObject... bills) {
        return check("save", option, bills);
    }

    /**
     * 执行校验器，每个错误写作“单据序号 类型 信息”
     */
    private static List<String> check(String operateKey, OperateOption option, DynamicObject... bills) {
        List<String> errors = new ArrayList<>();
        for (ValidateResult result : run(new ValidateContext(), new CostCfgSaveValidator(), operateKey, option, bills)) {
            // indexOf relies on equals, which DynamicObject leaves as identity, so bills with
            // equal content still get separate indexes. A result with a null data entity would
            // throw here, which is why earlierErrorsStopTheValidator calls run directly.
            errors.add(asList(bills).indexOf(result.getDataEntity().getDataEntity()) + (result.isFatal() ? " fatal " : " error ")
                    + result.getMessage());
        }
        return errors;
    }
}
