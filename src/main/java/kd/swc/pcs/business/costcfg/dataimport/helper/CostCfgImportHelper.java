/*
 * Look-ups that cost configuration saves and imports share. Whether a cost may be split over
 * several rows is kept on the cost configuration type (pcs_costcfgtype) in "isallowsplit".
 */
package kd.swc.pcs.business.costcfg.dataimport.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.swc.hsbp.business.servicehelper.SWCDataServiceHelper;

/**
 * 成本设置导入帮助类
 */
public class CostCfgImportHelper {

    private CostCfgImportHelper() {
    }

    /**
     * 成本业务类型是否支持分拆
     *
     * @param typeId 成本业务类型id
     * @return 是否支持分拆，类型不存在时为 false
     */
    public static boolean queryIsAllowedSplitById(Long typeId) {
        SWCDataServiceHelper helper = new SWCDataServiceHelper("pcs_costcfgtype");
        DynamicObject costCfgType = helper.queryOriginalOne("isallowsplit", typeId);
        return costCfgType != null && costCfgType.getBoolean("isallowsplit");
    }
}
