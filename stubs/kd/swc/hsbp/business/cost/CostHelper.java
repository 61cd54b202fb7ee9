/*
 * Stand-in for the salary base layer's cost helper (that layer is not served by any registry). It
 * reads the cost configuration type that the module stores in pcs_costcfgtype.
 */
package kd.swc.hsbp.business.cost;

import kd.bos.dataentity.entity.DynamicObject;
import kd.swc.hsbp.business.servicehelper.SWCDataServiceHelper;

/**
 * 成本帮助类（基础层替身）
 */
public class CostHelper {

    private CostHelper() {
    }

    /**
     * 成本业务类型是否按组织明细控制（按组织控制时不校验跨组织唯一性）
     *
     * @param costTypeId 成本业务类型id
     * @return 是否按组织明细控制，类型不存在时为 false
     */
    public static boolean getCostCfgBuCtrlByCostType(Long costTypeId) {
        DynamicObject costCfgType = new SWCDataServiceHelper("pcs_costcfgtype").queryOriginalOne("isbuctrldetail", costTypeId);
        return costCfgType != null && costCfgType.getBoolean("isbuctrldetail");
    }
}
