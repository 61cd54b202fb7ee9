/*
 * Runs CostSplitSaveValidator on save over three schemes in one call: one with no split condition,
 * one with only a costdimensionmul row, and one with only perioddatetype "1". Only the first is
 * reported, so either condition on its own satisfies the check.
 */
package kd.swc.pcs.opplugin.validator.costcfg;

import static kd.swc.pcs.example.OperationServiceExample.object;
import static kd.swc.pcs.example.OperationServiceExample.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Test;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.validate.ValidateContext;
import kd.bos.entity.validate.ValidateResult;

/**
 * 成本拆分方案保存校验器测试
 */
public class CostSplitSaveValidatorTest {

    @Test
    public void saveNeedsOneSplitCondition() {
        DynamicObject neither = object("pcs_costsplitscheme", "成本拆分方案");
        DynamicObject dimensionOnly = object("pcs_costsplitscheme", "成本拆分方案");
        dimensionOnly.getDynamicObjectCollection("costdimensionmul").add(object("costdimensionmul", ""));
        DynamicObject periodOnly = object("pcs_costsplitscheme", "成本拆分方案", "perioddatetype", "1");

        List<ValidateResult> errors = run(new ValidateContext(), new CostSplitSaveValidator(), "save", new OperateOption(),
                neither, dimensionOnly, periodOnly);
        // The count and the identity check together show that the two schemes with a single
        // condition add no errors.
        assertEquals(1, errors.size());
        assertSame(neither, errors.get(0).getDataEntity().getDataEntity());
        assertEquals("请至少维护一个拆单条件。", errors.get(0).getMessage());
    }
}
