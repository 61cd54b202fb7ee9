/*
 * Checks each cost split scheme on save. An error is added to any bill whose dimension split
 * entries are empty and whose period date type is also empty, so at least one split condition is
 * required.
 */
package kd.swc.pcs.opplugin.validator.costcfg;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.orm.util.CollectionUtils;
import kd.swc.hsbp.common.util.SWCStringUtils;
import kd.swc.hsbp.opplugin.validator.SWCDataBaseValidator;

/**
 * 成本拆分方案保存校验器
 */
public class CostSplitSaveValidator extends SWCDataBaseValidator {

    @Override
    public void validate() {
        ExtendedDataEntity[] extendedDataEntities = this.getDataEntities();

        for (ExtendedDataEntity extendedDataEntity : extendedDataEntities) {
            // 获取单据
            DynamicObject costSplitDy = extendedDataEntity.getDataEntity();

            // 维度拆分条件
            DynamicObjectCollection costDimensionMulColl = costSplitDy.getDynamicObjectCollection("costdimensionmul");

            // 时间拆分
            String periodDateType = costSplitDy.getString("perioddatetype");

            // 两种拆分类型都为空
            if (CollectionUtils.isEmpty(costDimensionMulColl) && SWCStringUtils.isEmpty(periodDateType)) {
                // The error is added per bill, and checking continues with the rest of the batch.
                // Either condition alone is enough, and the dimension rows themselves are not
                // inspected.
                String errorMsg = ResManager.loadKDString("请至少维护一个拆单条件。", "CostSplitSaveValidator_1", "swc-pcs-opplugin");
                this.addErrorMessage(extendedDataEntity, errorMsg);
            }
        }
    }
}
