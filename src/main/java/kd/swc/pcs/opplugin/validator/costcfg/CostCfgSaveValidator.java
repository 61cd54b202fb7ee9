/*
 * Runs save-time checks on cost configuration bills, and stops at once if validators that ran
 * earlier on this operation already reported errors. For ordinary saves it checks each bill's
 * entry rows by form and applies a percentage rule: if the cost type allows splitting, the
 * percentages must total no more than 100, and otherwise there must be a single row at exactly
 * 100. It gathers the adapter ids of bills that pass the entry checks into one set. For enable,
 * audit, confirm-change operations and for imports, it runs one query for existing enabled
 * records. It then rejects bills whose uniqueness key already belongs to another create org,
 * either in storage or earlier in the same batch.
 */
package kd.swc.pcs.opplugin.validator.costcfg;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.ValidateContext;
import kd.bos.entity.validate.ValidateResult;
import kd.bos.entity.validate.ValidateResultCollection;
import kd.bos.orm.query.QFilter;
import kd.swc.hsbp.business.cost.CostHelper;
import kd.swc.hsbp.business.historynew.BaseDataHisHelper;
import kd.swc.hsbp.business.servicehelper.SWCDataServiceHelper;
import kd.swc.hsbp.common.util.SWCStringUtils;
import kd.swc.hsbp.opplugin.validator.SWCDataBaseValidator;
import kd.swc.pcs.business.costcfg.dataimport.helper.CostCfgImportHelper;
import kd.swc.pcs.business.costcommon.CostCommonHelper;

/**
 * 成本设置保存校验器
 */
public class CostCfgSaveValidator extends SWCDataBaseValidator {

    @Override
    public void validate() {
        ValidateContext validateContext = this.getValidateContext();
        ValidateResultCollection validateResults = validateContext.getValidateResults();
        List<ValidateResult> validateErrors = validateResults.getValidateErrors();

        // 不存在错误时才继续处理
        if (validateErrors.isEmpty()) {
            ExtendedDataEntity[] extendedDataEntities = this.getDataEntities();
            // Only the first bill's form name is read, and it drives the cost type, the split rule
            // and the org check for every bill in the batch.
            DynamicObject dataEntity = extendedDataEntities[0].getDataEntity();
            String billFormId = dataEntity.getDataEntityType().getName();

            // 获取成本方案类型id
            Long costBizObjId = CostCommonHelper.getCostCfgTypeIdByFormId(billFormId);

            // 是否支持拆分
            boolean isAllowedSplit = CostCfgImportHelper.queryIsAllowedSplitById(costBizObjId);
            Set<Long> costAdapterIdSet = new HashSet<>(16);
            OperateOption option = this.getOption();
            Map<String, String> variables = option.getVariables();
            String importType = variables.get("isimport");

            // 此导入类型由导入和接口引用同一个类型:导入类型 1excel导入,2接口新增
            boolean importOrInterfaceFlag = ("1".equals(importType) || "2".equals(importType));

            // 校验百分比之和是否大于100
            for (ExtendedDataEntity extendedDataEntity : extendedDataEntities) {
                // Import and interface calls skip the entry and percentage checks below, but their
                // adapter ids are still collected, so the org check still covers them.
                DynamicObject costCfgDy = extendedDataEntity.getDataEntity();

                // 如果是导入直接跳过，后续再校验
                if (!importOrInterfaceFlag) {
                    DynamicObjectCollection costCfgEntryColl = costCfgDy.getDynamicObjectCollection("costcfgentryentity");

                    boolean flag = validateCostCfgEntryInfo(extendedDataEntity, costCfgDy);
                    if (!flag) {
                        // Only this bill skips the percentage check; later bills and costCfgBuCheck
                        // still run.
                        continue;
                    }

                    checkProportion(billFormId, isAllowedSplit, extendedDataEntity, costCfgEntryColl);
                }

                // 人力成本维度方案id
                long costAdapterId = costCfgDy.getLong("costadapter.id");
                // The ids are gathered into a set so that costCfgBuCheck can fetch existing
                // records for all bills in a single query. A bill with no adapter contributes 0, and
                // a bill that failed the entry checks contributes nothing.
                costAdapterIdSet.add(costAdapterId);

            }

            // 是否业务主体控制
            boolean isBuFlag = false;
            String operateKey = this.getOperateKey();
            // The org check runs only for these operation keys, or when the option variables mark
            // the call as an import or interface call.
            if ("enable".equals(operateKey) || "audit".equals(operateKey) || "donothing_confirmchange".equals(operateKey) || "confirmchange".equals(operateKey) || importOrInterfaceFlag) {
                isBuFlag = true;
            }

            // 启用、审核、确认变更及导入时需要启用校验
            if (isBuFlag) {
                costCfgBuCheck(billFormId, costAdapterIdSet, extendedDataEntities);
            }

        }
    }

    /**
     * 业务主体控制校验
     *
     * @param billFormId        元数据标识
     * @param costAdapterIdSet  人力成本维度方案id集合
     * @param extendedDataEntities 单据集合
     */
    private void costCfgBuCheck(String billFormId, Set<Long> costAdapterIdSet, ExtendedDataEntity[] extendedDataEntities) {
        // 成本业务类型id
        Long sourceTypeId = CostCommonHelper.getCostCfgTypeIdByFormId(billFormId);

        // 是否按组织控制
        boolean isCostCfgBuCtrlDetailFlag = CostHelper.getCostCfgBuCtrlByCostType(sourceTypeId);

        // 不是按成本业务类型控制，保存时不校验
        if (isCostCfgBuCtrlDetailFlag) {
            // When the helper returns true for this source type, no org comparison is done at all.
            return;
        }

        // 出现多次查询，在这里统一查询
        SWCDataServiceHelper helper = new SWCDataServiceHelper(billFormId);
        // Existing rows must share an adapter with the batch, have enable "1", have the same
        // source type and have status "C".
        QFilter filter = new QFilter("costadapter", "in", costAdapterIdSet);
        filter.and(new QFilter("enable", "=", "1"));
        filter.and(new QFilter("sourcetype", "=", sourceTypeId));
        filter.and(new QFilter("status", "=", "C"));

        BaseDataHisHelper.addHisCurrFilter(filter);

        // 减少查询字段
        String field = "source,createorg,costadapter,creatorobj,sourcetype";
        // A single query serves every bill in the batch. Only the listed fields are loaded, and
        // they are enough to build keys, org ids and adapter names.
        DynamicObject[] queryEnableResult = helper.query(field, new QFilter[]{filter});
        Map<String, Long> costAdapterSourceIdAndOrgIdMap = new HashMap<>(16);
        Map<Long, String> costAdapterIdAndNameMap = new HashMap<>(16);
        for (DynamicObject queryEnableDy : queryEnableResult) {
            long costAdapterId = queryEnableDy.getLong("costadapter.id");
            long sourceId = queryEnableDy.getLong("source.id");
            long enableSourceTypeId = queryEnableDy.getLong("sourcetype.id");
            long enableOrgId = queryEnableDy.getLong("createorg.id");
            String key;

            // 成本薪资项目配置是通过成本维度方案+来源+类型+薪资方案，判断唯一性
            if ("pcs_costsalaryitemcfg".equals(billFormId)) {
                long creatorObjId = queryEnableDy.getLong("creatorobj.id");
                // For example, adapter 10, source type 3, source 7 and creatorobj 5 give
                // "10_3_7_5", and other forms give "10_3_7". If two stored rows share a key, the
                // org of the last one read is kept.
                key = costAdapterId + "_" + enableSourceTypeId + "_" + sourceId + "_" + creatorObjId;
            } else {
                key = costAdapterId + "_" + enableSourceTypeId + "_" + sourceId;
            }
            costAdapterSourceIdAndOrgIdMap.put(key, enableOrgId);

            String costAdapterName = queryEnableDy.getString("costadapter.name");
            // Names are known only for adapters that already have enabled rows. For any other
            // adapter, validateOrgId queries the name itself.
            costAdapterIdAndNameMap.put(costAdapterId, costAdapterName);
        }

        // 批量操作，逐个判断
        List<String> firstKeyList = new ArrayList<>(10);
        Map<String, Long> keyAndOrgMap = new HashMap<>(16);

        for (ExtendedDataEntity extendedDataEntity : extendedDataEntities) {
            // 单据
            DynamicObject costCfgDy = extendedDataEntity.getDataEntity();

            // 组织id
            long orgId = costCfgDy.getLong("createorg.id");
            // 成本维度方案id
            long costAdapterId = costCfgDy.getLong("costadapter.id");

            // 来源id
            long sourceId = costCfgDy.getLong("source.id");

            // 成本类型id
            long opSourceTypeId = costCfgDy.getLong("sourcetype.id");

            // 未取到成本类型id时直接取字段值
            if (opSourceTypeId == 0L) {
                // If the reference id resolves to 0, the raw field value is read instead, so the
                // key still carries a source type.
                opSourceTypeId = costCfgDy.getLong("sourcetype");
            }

            String key;

            // 成本薪资项目设置需要判断唯一性（分组）：人力成本维度方案+来源+薪资方案+成本类型
            if ("pcs_costsalaryitemcfg".equals(billFormId)) {
                long creatorObjId = costCfgDy.getLong("creatorobj.id");
                // The key is built in the same format as in the query loop above, so map lookups
                // between stored rows and bills line up.
                key = costAdapterId + "_" + opSourceTypeId + "_" + sourceId + "_" + creatorObjId;
            } else {
                key = costAdapterId + "_" + opSourceTypeId + "_" + sourceId;
            }
            String costCfgErrorName = getCostCfgErrorName(costCfgDy);
            // The batch size, not the bill's position, decides which message wording
            // getDetailErrorMessage picks.
            int length = extendedDataEntities.length;

            // 校验组织，不同组织时报错
            if (validateOrgId(costAdapterIdAndNameMap, firstKeyList, keyAndOrgMap, extendedDataEntity, costCfgDy, key, length)) {
                // True means an earlier bill in this batch already holds the key with the same
                // org, so the stored-record comparison is skipped. False means either this is the
                // first time the key is seen, or a clash was just reported. Both cases fall
                // through to the stored check.
                continue;
            }

            Long enableOrgId = costAdapterSourceIdAndOrgIdMap.get(key);

            // The Long is unboxed, so org ids are compared by value. For example, a stored org of
            // 100 and a bill org of 200 raise an error. A stored row with the same org, including
            // the bill's own enabled record, passes.
            if (enableOrgId != null && enableOrgId != orgId) {
                String costAdapterName = costAdapterIdAndNameMap.get(costAdapterId);

                // 明细化错误提示
                String errorMsg = getDetailErrorMessage(length, costCfgErrorName, costAdapterName);
                this.addFatalErrorMessage(extendedDataEntity, errorMsg);
            } else {
                // The key is recorded as seen, and keyAndOrgMap keeps only the first org recorded
                // for it. Later bills in the batch are judged against that first org.
                firstKeyList.add(key);
                if (!keyAndOrgMap.containsKey(key)) {
                    keyAndOrgMap.put(key, orgId);
                }
            }
        }
    }

    /**
     * 校验组织，不同组织时报错
     *
     * @param costAdapterIdAndNameMap 人力成本维度方案id和名称映射Map
     * @param firstKeyList            已处理的唯一key集合
     * @param keyAndOrgMap            key和组织id映射Map
     * @param extendedDataEntity      单据
     * @param costCfgDy               单据
     * @param key                     单据的唯一key值
     * @param length                  单据总数
     * @return boolean 是否通过校验
     */
    private boolean validateOrgId(Map<Long, String> costAdapterIdAndNameMap, List<String> firstKeyList, Map<String, Long> keyAndOrgMap, ExtendedDataEntity extendedDataEntity, DynamicObject costCfgDy, String key, int length) {
        long orgId = costCfgDy.getLong("createorg.id");
        long costAdapterId = costCfgDy.getLong("costadapter.id");
        String costCfgErrorName = getCostCfgErrorName(costCfgDy);
        // Only keys accepted earlier in the batch are compared. For example, if bill A with key K
        // and org 100 was accepted, then bill B with K and org 100 returns true, while B with org
        // 200 gets an error and returns false.
        if (firstKeyList.contains(key)) {
            // 组织不同时报错
            Long existOrgId = keyAndOrgMap.get(key);
            if (existOrgId != null && existOrgId.equals(orgId)) {
                return true;
            }
            String costAdapterName = costAdapterIdAndNameMap.get(costAdapterId);
            // The name is missing when the adapter had no enabled stored rows. It is then loaded
            // directly, and an empty name is used if the adapter is not found.
            if (SWCStringUtils.isEmpty(costAdapterName)) {
                DynamicObject dynamicObject = queryAdapterObj(costAdapterId);
                costAdapterName = dynamicObject == null ? "" : dynamicObject.getString("name");
            }

            // 明细化错误提示
            String errorMsg = getDetailErrorMessage(length, costCfgErrorName, costAdapterName);
            this.addFatalErrorMessage(extendedDataEntity, errorMsg);
        }
        return false;
    }

    /**
     * 明细化错误提示
     *
     * @param length           单据数量
     * @param costCfgErrorName 单据名称
     * @param costAdapterName  人力成本维度方案名称
     * @return 错误信息
     */
    private String getDetailErrorMessage(int length, String costCfgErrorName, String costAdapterName) {
        String errorMsg;
        // In a batch of more than one bill the message leaves out the bill's display name. A
        // single bill's message puts the name from getCostCfgErrorName first.
        if (length > 1) {
            errorMsg = ResManager.loadKDString("人力成本维度方案“{0}”下已有可用数据。", "CostCfgSaveValidator_15",
                    "swc-pcs-opplugin", costAdapterName);
        } else {
            errorMsg = ResManager.loadKDString("{0}：人力成本维度方案“{1}”下已有可用数据。", "CostCfgSaveValidator_16",
                    "swc-pcs-opplugin", costCfgErrorName, costAdapterName);
        }
        return errorMsg;

    }

    /**
     * 获取单据错误信息需要显示的名称
     *
     * @param dynamicObject 单据
     * @return String 错误信息需要显示的名称
     */
    private String getCostCfgErrorName(DynamicObject dynamicObject) {
        String billName = dynamicObject.getDataEntityType().getName();
        String errorName;
        // Four naming rules apply. Staff settings show person name (number) in full-width
        // parentheses. Salary file settings show the source number. Salary item settings show
        // creatorobj number (source name). Every other form shows the source name.
        if ("pcs_costempcfg".equals(billName)) {
            // 成本人员设置名称有特殊规则：姓名（编号）
            String sourceName = dynamicObject.getString("source.person.name");
            String sourceNumber = dynamicObject.getString("source.person.number");
            errorName = sourceName + '\uFF08' + sourceNumber + '\uFF09';
        } else if ("pcs_costsalaryfilecfg".equals(billName)) {
            errorName = dynamicObject.getString("source.number");
        } else if ("pcs_costsalaryitemcfg".equals(billName)) {
            String sourceNumber = dynamicObject.getString("creatorobj.number");
            String sourceName = dynamicObject.getString("source.name");
            errorName = sourceNumber + '\uFF08' + sourceName + '\uFF09';
        } else {
            errorName = dynamicObject.getString("source.name");
        }

        return errorName;
    }

    /**
     * Fatal errors are added per bill, and processing continues. When splitting is allowed,
     * nonzero percentages are summed; for example, rows of 60 and 50 total 110, which fails the
     * final check. When splitting is not allowed, the total stays zero, so only the row-count and
     * exactly-100 rules can fail. An empty or null collection adds no error in that case.
     */
    private void checkProportion(String billFormId, boolean isAllowedSplit, ExtendedDataEntity extendedDataEntity, DynamicObjectCollection costCfgEntryColl) {
        // 百分比之和大于 100 校验
        BigDecimal costCfgTotal = BigDecimal.ZERO;
        DynamicObject dataEntity = extendedDataEntity.getDataEntity();
        //单据名称
        String billName = dataEntity.getDataEntityType().getDisplayName().getLocaleValue();

        if (isAllowedSplit) {
            // 如果是支持分拆的
            for (DynamicObject costCfgEntryDy : costCfgEntryColl) {
                BigDecimal calCostProportion = costCfgEntryDy.getBigDecimal("calcostproportion");
                if (calCostProportion.compareTo(BigDecimal.ZERO) != 0) {
                    costCfgTotal = costCfgTotal.add(calCostProportion);
                }
            }
        } else if (costCfgEntryColl != null && costCfgEntryColl.size() > 1) {
            // 检验是否允许分拆，并做预警提醒
            String errorMsg = String.format(Locale.ROOT, //不支持分拆，成本设置百分比必须等于100
                    ResManager.loadKDString("%s不支持成本分拆,成本设置百分比必须设置为100。", "CostCfgSaveValidator_12",
                            "swc-pcs-opplugin"), billName);
            // With splitting disallowed, any second row is an error, whatever the values are.
            this.addFatalErrorMessage(extendedDataEntity, errorMsg);
        } else if (costCfgEntryColl != null && costCfgEntryColl.size() == 1) {
            DynamicObject costCfgEntryDy = costCfgEntryColl.get(0);
            BigDecimal calCostProportion = costCfgEntryDy.getBigDecimal("calcostproportion");
            // compareTo ignores scale, so 100.00 passes, while 99.99 or 100.01 fail.
            if (new BigDecimal(100).compareTo(calCostProportion) != 0) {
                String errorMsg = String.format(Locale.ROOT,
                        ResManager.loadKDString("%s不支持成本分拆,成本设置百分比必须设置为100。", "CostCfgSaveValidator_12",
                                "swc-pcs-opplugin"), billName);
                this.addFatalErrorMessage(extendedDataEntity, errorMsg);
            }
        }

        // 校验是否成本设置百分比之和大于100
        if (costCfgTotal.compareTo(new BigDecimal(100)) > 0) {
            this.addFatalErrorMessage(extendedDataEntity, ResManager.loadKDString("成本设置百分比大于100%，请更正后重新保存。",
                    "CostCfgSaveValidator_1", "swc-pcs-opplugin"));
        }
    }

    /**
     * 校验单据中的分录信息
     *
     * @param extendedDataEntity 扩展实体对象
     * @param costCfgDy          单据
     */
    private boolean validateCostCfgEntryInfo(ExtendedDataEntity extendedDataEntity, DynamicObject costCfgDy) {
        // Only item cost and department cost forms have entry rules. Every other form passes with
        // true.
        boolean flag = true; // 默认通过校验
        String name = costCfgDy.getDataEntityType().getName();

        // 科目成本和部门成本
        if ("pcs_costitemcfg".equals(name)) {
            flag = validateCostItemCfgEntryInfo(extendedDataEntity, costCfgDy);
        } else if ("pcs_costdeptcfg".equals(name)) {
            flag = validateCostDeptCfgEntryInfo(extendedDataEntity, costCfgDy);
        }
        return flag;
    }

    /**
     * 科目成本设置 校验单据中的分录信息
     *
     * @param extendedDataEntity 扩展实体对象
     * @param costCfgDy          单据
     * @return 是否通过校验
     */
    private boolean validateCostItemCfgEntryInfo(ExtendedDataEntity extendedDataEntity, DynamicObject costCfgDy) {
        DynamicObjectCollection costCfgEntryColl = costCfgDy.getDynamicObjectCollection("costcfgentryentity");
        DynamicObjectCollection costCfgTypeEntryColl = costCfgDy.getDynamicObjectCollection("costcfgtypeentryentity");
        // 成本设置和其他维度组合都为空，提示
        if (costCfgEntryColl.isEmpty() && costCfgTypeEntryColl.isEmpty()) {
            addErrorMessage(extendedDataEntity, ResManager.loadKDString("请填写“成本设置”或“优先成本设置”。",
                    "CostCfgSaveValidator_3", "swc-pcs-opplugin"));
            // Returning false here makes validate skip this bill's percentage check.
            return false;
        }

        // 科目成本设置中只允许配置一行优先成本设置
        if (costCfgTypeEntryColl.size() > 1) {
            addErrorMessage(extendedDataEntity, ResManager.loadKDString("只允许设置一个优先成本设置。", "CostCfgSaveValidator_10", "swc-pcs-opplugin"));
            return false;
        }

        // The main entries are checked first with the "1" label, and the priority entry with the
        // "2" label only if they pass. Only the first failing row is reported.
        boolean costCfgFlag = validateEntryInfo(extendedDataEntity, costCfgEntryColl, "calcostproportion", "coststrucfgvalue", "1");
        if (!costCfgFlag) {
            return false;
        }
        return validateEntryInfo(extendedDataEntity, costCfgTypeEntryColl, "costcfgtypeproportion", "coststrutypecfgvalue", "2");
    }

    /**
     * 部门和项目成本设置中单据中的分录信息校验
     *
     * @param extendedDataEntity 扩展实体对象
     * @param costCfgDy          单据
     * @return 是否通过校验
     */
    private boolean validateCostDeptCfgEntryInfo(ExtendedDataEntity extendedDataEntity, DynamicObject costCfgDy) {
        DynamicObjectCollection costCfgEntryColl = costCfgDy.getDynamicObjectCollection("costcfgentryentity");
        DynamicObjectCollection costCfgTypeEntryColl = costCfgDy.getDynamicObjectCollection("costcfgtypeentryentity");
        if (costCfgEntryColl.isEmpty() && costCfgTypeEntryColl.isEmpty()) {
            addErrorMessage(extendedDataEntity, ResManager.loadKDString("请填写“成本设置”或“兜底成本设置”。",
                    "CostCfgSaveValidator_4", "swc-pcs-opplugin"));
            return false;
        }
        // 兜底成本设置中只允许配置一行
        if (costCfgTypeEntryColl.size() > 1) {
            addErrorMessage(extendedDataEntity, ResManager.loadKDString("只允许设置一个兜底成本设置。", "CostCfgSaveValidator_11", "swc-pcs-opplugin"));
            return false;
        }

        // For department cost, the type entry is limited to one row, but its value and percentage
        // are not checked.
        return validateEntryInfo(extendedDataEntity, costCfgEntryColl, "calcostproportion", "coststrucfgvalue", "1");
    }

    /**
     * 校验单据中的分录信息
     *
     * @param extendedDataEntity 扩展实体对象
     * @param entryColl          分录集合
     * @param proportionKey      校验的百分比字段key
     * @param valueKey           校验的维度组合字段key
     * @param entryEntityType    报错信息所需分录名称类型
     * @return boolean 是否通过校验
     */
    private boolean validateEntryInfo(ExtendedDataEntity extendedDataEntity, DynamicObjectCollection entryColl, String proportionKey, String valueKey, String entryEntityType) {
        String errorInfo;
        String entryEntityName = ""; // 分录名称

        // The type code only chooses the localized entry label that is inserted into the row
        // messages. Any code not listed leaves the label empty.
        switch (entryEntityType) {
            case "1":
                entryEntityName = ResManager.loadKDString("“成本设置”", "CostCfgSaveValidator_5", "swc-pcs-opplugin");
                break;
            case "2":
                entryEntityName = ResManager.loadKDString("“优先成本设置”", "CostCfgSaveValidator_6", "swc-pcs-opplugin");
                break;
            case "3":
                entryEntityName = ResManager.loadKDString("“兜底成本设置”", "CostCfgSaveValidator_7", "swc-pcs-opplugin");
                break;
            default:
                break;
        }
        //数据实体分录信息
        for (int i = 0; i < entryColl.size(); i++) {
            DynamicObject costCfgEntryDy = entryColl.get(i);
            BigDecimal proportion = costCfgEntryDy.getBigDecimal(proportionKey);
            String costStruCfgValue = costCfgEntryDy.getString(valueKey);

            // 请填写{0}第{1}行:“成本维度组合值”
            if (costStruCfgValue.isEmpty()) {
                errorInfo = ResManager.loadKDString("请填写{0}第{1}行:“成本维度组合值”。","CostCfgSaveValidator_8", "swc-pcs-opplugin", entryEntityName, i + 1);
                addErrorMessage(extendedDataEntity, errorInfo);
                return false;
            }

            // A percentage of zero counts as not filled. Negative or very large values are not
            // rejected here.
            if (BigDecimal.ZERO.compareTo(proportion) == 0) {
                errorInfo = ResManager.loadKDString("请填写{0}第{1}行:“百分比(%)”。", "CostCfgSaveValidator_13", "swc-pcs-opplugin", entryEntityName, i + 1);
                addErrorMessage(extendedDataEntity, errorInfo);
                return false;
            }

        }
        return true;
    }

    /**
     * 人力成本维度方案查询
     *
     * @param costAdapterId 人力成本维度方案Id
     * @return 返回人力成本维度方案单据
     */
    public static DynamicObject queryAdapterObj(Long costAdapterId) {
        // The name is read from the adapter entity lcs_costadaption by id. It is used for messages
        // when no enabled configuration row supplied it.
        SWCDataServiceHelper serviceHelper = new SWCDataServiceHelper("lcs_costadaption");

        // 查询人力成本维度方案的编码和名称
        return serviceHelper.queryOriginalOne("id,number,name", costAdapterId);
    }
}
