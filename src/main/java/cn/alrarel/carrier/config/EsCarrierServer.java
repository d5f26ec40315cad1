/*
 * Holds the client's server settings and one lookup table that turns short request names into
 * server paths. The static block fills URLS once, when the class is initialized. Other code reads
 * an entry with URLS.get(name), which yields null for any name that was never put. Most values are
 * paths with no scheme or host; the "jt617" value is the one entry already written as a complete
 * https address. Keys are case-sensitive and must match the strings used at lookup exactly.
 */
package cn.alrarel.carrier.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Has only static members, so it is used without creating instances.
 */
public class EsCarrierServer {
    /**
     * This field and the two below are static final String literals, so Java inlines them into
     * every class that reads them. Changing one therefore requires recompiling those readers, not
     * just this file.
     */
    public static final String BASE_URL = "";
    public static final String IP = "";
    public static final String PROJECT = "";
    /**
     * DEBUG is a boxed Boolean initialised from a literal, so unlike the String fields above it is
     * not a compile-time constant and is read from this class at run time. Unboxing it in a
     * condition cannot throw, because it is final and assigned false here.
     */
    public static final Boolean DEBUG = false;

    /**
     * Final only stops the field from being reassigned; the HashMap itself stays mutable, so any
     * caller can put or remove entries. A put with an existing key replaces the earlier value. The
     * keys vehicleWarnDetail, peopleWarnDetail and enterpriseWarnDetail are each put twice below
     * with identical values, so the second put leaves lookups unchanged.
     */
    public static final Map<String, String> URLS = new HashMap<>();
    static {
        // HashMap keeps no insertion order, so iterating URLS will not follow this listing.
        // Different keys can share one path: confirmDispatchOrderStatus9 and
        // confirmDispatchOrderStatus11 both map to work/confirmDispatchOrderStatus, and
        // getSafetyCard reuses work/getSafetyOrDisposalCard. The number in such a key changes
        // nothing in the path it returns.
        URLS.put("login", "home/login");
        URLS.put("checkVersion", "appVersion/checkVersion");
        // The trailing slash, like the one in productType and the open bannerId= parameter in
        // showBannerDetail, leaves the value incomplete on its own. It reads as a prefix to which
        // an identifier or sub-path is appended.
        URLS.put("city", "city/");
        //修改密码
        URLS.put("updatePassword", "home/updatePassword");
        // 广告
        URLS.put("getBanner", "systemBanner/getBanner");
        // 获取广告详情地址
        URLS.put("showBannerDetail", "systemBanner/showBannerDetail?isMobile=1&bannerId=");
        // 获取我的卡片
        URLS.put("getSafetyOrDisposalCard", "work/getSafetyOrDisposalCard");
        // 安全预警
        URLS.put("getSafetyWarningByAgentId", "work/getSafetyWarningByAgentId");
        // 应急预案
        URLS.put("getEmergencyPlanByAgentId", "work/getEmergencyPlanByAgentId");
        // 显示安全文件地址
        URLS.put("showSafeFile", "work/showSafeFile");
        // 安全教育
        URLS.put("getAddTest", "learnItem/getAddTest");
        // 保存答案
        URLS.put("saveAnswer", "learnItem/saveAnswer");
        // 待确认的订单列表
        URLS.put("listOfCarrier", "bookingNoteOrder/listOfCarrier");
        // 可配货订单列表
        URLS.put("getBookingNoteOrder", "bookingNoteOrder/list");
        // 根据订单ID集合查询委托单信息
        URLS.put("findListByIds", "bookingNoteOrder/findListByIds");
        // 产品运输规则
        URLS.put("ruleList", "dispatchOrder/ruleList");
        // 车辆信息
        URLS.put("getVehicle", "dispatchOrder/getVehicle");
        // 车辆打单产品信息
        URLS.put("getVehiclesLastProducts", "dispatchOrder/getVehiclesLastProducts");
        // 司机信息
        URLS.put("getPeople", "dispatchOrder/getPeople");
        // 承运商直接调度派单
        URLS.put("dispatchOrderByCarrier", "dispatchOrder/directDispatchSaveByCarrier");
        // 获取机构配置信息
        URLS.put("getAgencySetting", "agencySetting/getAgencySetting");
        // 学习排名数据
        URLS.put("getRankComLine", "learnInfo/getRankComLine");
        // 学习中心 月度计划
        URLS.put("currentMonthPlan", "trainPlan/currentMonthPlan");
        // 学习中心 月度计划 安全学习
        URLS.put("saveLearnPlan", "trainStudy/saveLearnPlan");
        // 学习中心 历史月度计划
        URLS.put("historyUnfinishedPlan", "trainPlan/historyUnfinishedPlan");
        // 学习中心 历史月度计划 历史学习
        URLS.put("finishedPlan", "trainPlan/finishedPlan");
        // 学习中心 历史月度计划 查询主题教育
        URLS.put("findSubject", "trainPlan/findSubject");
        // 学习中心 保存主题教育
        URLS.put("saveSubject", "trainStudy/saveSubject");
        // 学习中心 个人学习情况-历史数据
        URLS.put("periodStatistictData", "trainPlanStatistics/periodStatistictData");
        // 学习中心 个人学习档案页面
        URLS.put("periodStatistics", "trainPlanStatistics/periodStatistics");
        // 安全资料栏 详情页面
        URLS.put("showSafeCard", "data/showSafeCard");
        // 获取车牌号列表
        URLS.put("getVehicleList", "help/vehicleList");
        // 获取产品列表
        URLS.put("getProductList", "help/productList");
        // 保存应急救援单
        URLS.put("saveHelp", "help/saveHelp");

        // 工作情况
        URLS.put("getWorkList", "work/getWorkList");
        // 运输情况列表
        URLS.put("getJobOrder", "jobOrder/list");
        // 编辑承运商调度派单
        URLS.put("directDispatchEditSave", "dispatchOrder/directDispatchEditSave");
        // 编辑承运商调度派单弹窗
        URLS.put("directDispatchEdit", "dispatchOrder/directDispatchEdit");
        // 货主申请退单
        URLS.put("cancelOrder", "jobOrder/cancelOrder");
        // 承运商申请退单
        URLS.put("cancelWaybill", "dispatchOrder/cancelWaybill");
        // 委托单-承运商确认委托单
        URLS.put("confirmOrder", "bookingNoteOrder/confirmOrder");
        // 货主列表
        URLS.put("getShipperList", "bookingNoteOrder/getShipperList");
        // 作业已受理
        URLS.put("getWorkAcceptDetail", "work/getWorkAcceptDetail");
        // 确认调度
        URLS.put("confirmDispatch", "work/confirmDispatch");
        // 承运商运输作业
        URLS.put("getWorkDetail", "work/getWorkDetail");
        // 已终止作业
        URLS.put("getFinishWorkDetail", "work/getFinishWorkDetail");
        // 运输任务详情
        URLS.put("getJobOrderDetailByJobOrderId", "work/getJobOrderDetailByJobOrderId");
        // 上传磅单
        URLS.put("uploadPoundSave", "work/uploadPoundSave");
        // 上传运输完成后复检
        URLS.put("uploadCheckLogPic", "work/uploadCheckLogPic");
        // 获取运输任务附件
        URLS.put("getJobOrderAttachments", "jobOrder/getJobOrderAttachments");
        // 收货（9）
        URLS.put("confirmDispatchOrderStatus9", "work/confirmDispatchOrderStatus");
        // 完货（11）
        URLS.put("confirmDispatchOrderStatus11", "work/confirmDispatchOrderStatus");
        // 获取排班信息
        URLS.put("getScheduleInfo", "scheduleWork/getScheduleInfo");
        // 查询班次
        URLS.put("findBanCi", "scheduleWork/findBanCi");

        // PC智能值守 查询个人值守信息列表
        URLS.put("findRecordList", "onDuty/findRecordList");
        // PC智能值守 保存个人值守信息
        URLS.put("saveOnDutyRecord", "onDuty/saveOnDutyRecord");
        // PC智能值守 查询个人值守具体信息
        URLS.put("onDutyRecordDetail", "onDuty/onDutyRecordDetail");
        // PC智能值守 查询异常信息
        URLS.put("onDutyRecordException", "onDuty/onDutyRecordException");
        // PC智能值守 查询出勤情况
        URLS.put("onDutyRecordOneDayDetail", "onDuty/onDutyRecordOneDayDetail");
        // App安全会议保存
        URLS.put("appSafeConferenceSave", "securityConference/save");

        ////////////////////安全体检///////////////////////
        // 预警信息统计
        URLS.put("overviewAll", "vehicleQuali/overviewAll");
        // 车辆预警详情
        URLS.put("vehicleWarnDetail", "vehicleQuali/list");
        // 人员预警详情
        URLS.put("peopleWarnDetail", "peopleQuali/list");
        // 企业预警详情
        URLS.put("enterpriseWarnDetail", "carrierQuali/list");
        // 获取得到检查模板
        URLS.put("getCheckTemplate", "securityApi/securityExamTempList");
        // 根据模板id获取到检查表属性列表
        URLS.put("getAttrListByObjectTempId", "securityApi/securityAttrList");
        // 获取检查记录
        URLS.put("getCheckRecord", "securityApi/getCheckRecord");
        // 保存检查表信息
        URLS.put("saveObjectInfoSet", "securityApi/saveObjectInfoSet");
        // 检查某个对象是否检查过
        URLS.put("searchCheckObj", "securityApi/searchCheckObj");

        // 隐患新增、编辑
        URLS.put("dangerAdd", "hiddenDangerApi/saveDanger");
        // 创建编辑验收表
        URLS.put("dangerTaskEdit", "hiddenDangerApi/saveDangerTask");
        // 隐患验收表列表
        URLS.put("dangerTaskList", "hiddenDangerApi/hiddenDangerTaskList");
        // 隐患列表
        URLS.put("dangerList", "hiddenDangerApi/hiddenDangerList");

        // 车辆预警详情
        URLS.put("vehicleWarnDetail", "vehicleQuali/list");
        // 人员预警详情
        URLS.put("peopleWarnDetail", "peopleQuali/list");
        // 企业预警详情
        URLS.put("enterpriseWarnDetail", "carrierQuali/list");
        // 应急联系人
        URLS.put("emergencyCall", "emergencyCall/emergencyCall?isMobile=1");

        // 常用软件
        URLS.put("jt617", "https://www.jt617.cn/appList");

        // 隐患操作日志
        URLS.put("dangerLog", "hiddenDangerApi/operateLog");
        // 隐患详情
        URLS.put("dangerDetail", "hiddenDangerApi/detail");
        // 企业安全检查实时打分保存
        URLS.put("saveCheckAnswer", "securityApi/saveCheckAnswer");
        // 获取隐患排查信息记录
        URLS.put("getNqCheck", "securityApi/getNqCheck");

        // 首页派车单信息
        URLS.put("getHomeInfo", "work/getHomeInfo");
        // 获取装货地址列表
        URLS.put("getAllShippingAddress", "dispatchOrder/getAllShippingAddress");
        // 获取卸货地址列表
        URLS.put("getAllReceiving", "dispatchOrder/getAllReceiving");
        // 获取带出/装载产品列表
        URLS.put("getSelProductList", "dispatchOrder/getProductList");
        // 直接申报调度保存
        URLS.put("saveDirectDeclareDispatch", "dispatchOrder/saveDirectDeclareDispatch");
        // 工作日志
        URLS.put("getWorkLog", "work/getWorkLog");

        // 接收安全播报
        URLS.put("noticeList", "carrierNoticeSend/noticeList");
        // 接收消息条数
        URLS.put("noticeCount", "carrierNoticeSend/noticeCount");
        // 确定阅读
        URLS.put("confirmRead", "carrierNoticeSend/confirmRead");

        // 上传文件
        URLS.put("uploadFile", "baseUploadFile/upload");

        // 获取检查明细
        URLS.put("getCheckRecordDetail", "securityApi/getCheckRecordDetail");
        // 获取整改记录
        URLS.put("getHandlerRecord", "securityApi/getHandlerRecord");
        // 生成检查表单对象里的整改记录
        URLS.put("saveHandler", "securityApi/saveHandler");



        // 作业已受理 取消调度
        URLS.put("cancelDispatch", "work/cancelDispatch");
        // 获取上次作业
        URLS.put("getLastWork", "work/getLastWork");

        // 新增地址
        URLS.put("addCarrierShipper", "dispatchOrder/addCarrierShipper");
        // 获取地址列表
        URLS.put("getCarrierShippers", "dispatchOrder/getCarrierShippers");

        // 检查作业是否完成
        URLS.put("checkFinishWork", "work/checkFinishWork");
        // 车辆-获取GPS数据
        URLS.put("getGPS", "vehicle/getGPS");
        // 获取运输任务信息以及订单详情
        URLS.put("getJobOrderAndDetailByJobOrderId", "jobOrder/getJobOrderAndDetailByJobOrderId");

        // 获取卡片信息
        URLS.put("getSafetyCard", "work/getSafetyOrDisposalCard");
        // 常用品名
        URLS.put("productType", "productType/");
        // 企业安全体检列表
        URLS.put("systemTempList", "securityApi/systemTempList");
        // 首页信息提示
        URLS.put("showCarrierHome", "app/showCarrierHome");
        // 车辆在线状态
        URLS.put("checkVehicleOnlineStatus", "vehicle/checkVehicleOnlineStatus");
        // 实时位置查询
        URLS.put("vehicleTrack", "enterpriseMap/vehicleTrack");
        // 承运商通过审核调度申请
        URLS.put("approveReportDispatchOrder", "dispatchOrder/approveReportDispatchOrder");
        // 承运商通过审核取消调度申请
        URLS.put("approveCancelDispatchOrder", "dispatchOrder/approveCancelDispatchOrder");

        // 异常上报
        URLS.put("otherSituation/approve", "otherSituation/approve");
        // 异常上报，保存
        URLS.put("otherSituation/saveOrUpdate", "otherSituation/saveOrUpdate");
        // 异常上报，驳回
        URLS.put("otherSituation/reject", "otherSituation/reject");
        // 异常上报，同意
        URLS.put("otherSituation/pass", "otherSituation/pass");

        //WayBill 延迟
        URLS.put("work/wayBillDelay", "work/wayBillDelay");

        //派车单打印
        URLS.put("dispatchOrder/print", "dispatchOrder/print");
        // From here on, the same key-to-path scheme continues. Several nearby keys, such as the
        // otherSituation ones and work/wayBillDelay, use the path itself as the key.
        URLS.put("getDistrict", "shipperAddress/getDistrict");
        // 考核结果趋势页
        URLS.put("getDriverMyAssessResultDetailChart", "getDriverMyAssessResultDetailChart");
        // Unlike nearly every other entry, this value and the two beside it have no controller
        // segment before the action name, and each key equals its value.
        URLS.put("getCarrierMyAssessResultDetailChart", "getCarrierMyAssessResultDetailChart");
        // These three chart keys differ only in their leading role words. A mistyped key at a call
        // site returns null rather than a near match.
        URLS.put("getCarrierToDriverAssessResultDetailChart", "getCarrierToDriverAssessResultDetailChart");
    }

}
