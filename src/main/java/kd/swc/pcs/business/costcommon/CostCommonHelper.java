/*
 * Common look-ups of the cost module. Each cost configuration form belongs to one cost
 * configuration type (pcs_costcfgtype), which bills reference as "sourcetype"; the type row names
 * its form in "formid".
 */
package kd.swc.pcs.business.costcommon;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.swc.hsbp.business.servicehelper.SWCDataServiceHelper;

/**
 * 成本公共帮助类
 */
public class CostCommonHelper {

    private CostCommonHelper() {
    }

    /**
     * 根据元数据标识获取成本业务类型id
     *
     * @param formId 成本设置单据的元数据标识
     * @return 成本业务类型id，没有该单据的类型时为 null
     */
    public static Long getCostCfgTypeIdByFormId(String formId) {
        SWCDataServiceHelper helper = new SWCDataServiceHelper("pcs_costcfgtype");
        DynamicObject[] costCfgTypes = helper.query("formid", new QFilter[]{new QFilter("formid", "=", formId)});
        return costCfgTypes.length == 0 ? null : Long.valueOf(costCfgTypes[0].getLong("id"));
    }
}
