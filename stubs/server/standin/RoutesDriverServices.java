// Part of the stand-in backend server (see StandInServer): the paths of the driver app's service
// screens (loans and expense bills, repair and tyre reports, wages, rescue, the emergency page,
// comments, qualifications and other-situation reports), each answered from the
// server's kept data. "appList" stands in for a third party's service, the 617 dangerous-goods
// list that the app asks at its "jt617" address.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class RoutesDriverServices {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] COST_LABELS = {"油费", "轮胎费", "维修费", "杂项", "生活费", "路桥费"};
    private static final String[] ACCIDENT_TYPES = {"碰撞", "追尾", "侧翻", "着火", "泄露", "爆炸", "其他"};
    private static final Map<String, String> SITUATION_TYPES = new LinkedHashMap<>();

    static {
        SITUATION_TYPES.put("1", "空车返回");
        SITUATION_TYPES.put("2", "维修维护");
        SITUATION_TYPES.put("3", "年检年审");
        SITUATION_TYPES.put("4", "应急救援");
        SITUATION_TYPES.put("6", "加油");
        SITUATION_TYPES.put("7", "普货运输");
        SITUATION_TYPES.put("8", "应急演练");
        SITUATION_TYPES.put("9", "纸质电子运单");
    }

    private RoutesDriverServices() {
    }

    static void register(StandInServer server) {
        registerLoans(server);
        registerRepairs(server);
        registerWagesAndHelp(server);
        registerRecords(server);
        registerQualifications(server);
        registerOtherSituations(server);
    }

    // ---- loans, expense bills, approvers, uploads ----

    private static void registerLoans(StandInServer server) {
        server.route("debitListOfOutCar", call -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject debit : records(server, "driverDebits")) {
                if (debit.getString("loanPeopleId").equals(call.user.getString("peopleId"))
                        && matches(call, "dispatchCode", debit) && matches(call, "auditingStatus", debit)
                        && matches(call, "makeMoneyStatus", debit)) {
                    rows.add(loanShown(server, debit));
                }
            }
            rows.sort(Comparator.comparing((JSONObject d) -> d.getString("createDate")).reversed());
            return page(rows, call, 8);
        });
        server.route("debitAuditing", call -> {
            JSONObject debit = ownDebit(server, call);
            JSONObject detail = new JSONObject();
            detail.put("loanMoney", debit.get("loanMoney"));
            detail.put("remark", debit.get("remark"));
            detail.put("attachmentsList", attachments(server, debit.getString("attachmentsIds")));
            return detail;
        });
        server.route("debitSave", call -> {
            String id = call.param("debit.id");
            JSONObject debit = id.isEmpty() ? new JSONObject() : ownDebit(server, call);
            if ("3".equals(debit.getString("auditingStatus"))) {
                throw new StandInServer.Refusal("已审核通过的借支不能修改");
            }
            BigDecimal money = number(call.param("debit.loanMoney"), "借款金额格式错误");
            if (money.signum() <= 0) {
                throw new StandInServer.Refusal("借款金额需大于0");
            }
            String now = LocalDateTime.now().format(TIME);
            if (id.isEmpty()) {
                JSONArray debits = server.list("driverDebits");
                id = nextId(debits, "d");
                debit.put("id", id);
                debit.put("loanCode", "JZ" + now.substring(0, 10).replace("-", "") + String.format("%03d", debits.size() + 1));
                debit.put("createDate", now);
                debit.put("createPerson", call.user.getString("id"));
                debit.put("makeMoneyStatus", "0");
                debits.add(debit);
            }
            JSONObject work = server.find("driverWorks", "workId", call.param("debit.dispatchId"));
            debit.put("dispatchId", call.param("debit.dispatchId"));
            debit.put("dispatchCode", work == null ? "" : work.getString("workCode"));
            debit.put("loanPeopleId", call.param("debit.loanPeopleId").isEmpty()
                    ? call.user.getString("peopleId") : call.param("debit.loanPeopleId"));
            debit.put("loanType", call.param("debit.loanType"));
            debit.put("orderDataResource", call.param("debit.orderDataResource"));
            debit.put("loanDate", call.param("debit.loanDate"));
            debit.put("loanMoney", money.toPlainString());
            debit.put("remark", call.param("debit.remark"));
            debit.put("attachmentsIds", call.param("debit.attachmentsIds"));
            debit.put("auditingStatus", "1");
            debit.put("auditingStr", "");
            return id;
        });
        server.route("debitDelete", call -> {
            JSONObject debit = ownDebit(server, call);
            if ("3".equals(debit.getString("auditingStatus"))) {
                throw new StandInServer.Refusal("已审核通过的借支不能删除");
            }
            server.list("driverDebits").remove(debit);
            return "删除成功";
        });
        server.route("searchCostbillDetail", call -> {
            JSONObject bill = server.find("driverCostBills", "costBillCode", call.param("costBillCode"));
            return bill == null ? null : billShown(server, bill);
        });
        server.route("submitCostbillDetail", call -> submitCostBill(server, call));
        server.route("getDeptPeople", call -> {
            String parentId = call.param("parentDeptId");
            JSONObject dept = new JSONObject();
            JSONArray people = new JSONArray();
            if (!parentId.isEmpty()) {
                JSONObject parent = server.find("departments", "id", parentId);
                if (parent == null) {
                    throw new StandInServer.Refusal("部门不存在");
                }
                people.addAll(parent.getJSONArray("people"));
                dept.put("id", parentId);
                dept.put("name", parent.get("name"));
            }
            JSONArray children = new JSONArray();
            for (JSONObject d : records(server, "departments")) {
                if (d.getString("parentId").equals(parentId) && d.getString("agencyId").equals(call.user.getString("agencyId"))) {
                    JSONObject child = new JSONObject();
                    child.put("id", d.get("id"));
                    child.put("name", d.get("name"));
                    children.add(child);
                }
            }
            dept.put("childDeptList", children);
            dept.put("peopleList", people);
            return dept;
        });
        for (String path : new String[]{"uploadFiletyre", "uploadFiletyre2"}) {
            server.route(path, call -> {
                if (call.files.isEmpty()) {
                    throw new StandInServer.Refusal("请选择上传的文件");
                }
                return keepFiles(server, call);
            });
        }
    }

    private static JSONObject ownDebit(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject debit = server.find("driverDebits", "id", call.param("debit.id").isEmpty() ? call.param("id") : call.param("debit.id"));
        if (debit == null || !debit.getString("loanPeopleId").equals(call.user.getString("peopleId"))) {
            throw new StandInServer.Refusal("借支记录不存在");
        }
        return debit;
    }

    private static JSONObject loanShown(StandInServer server, JSONObject debit) {
        JSONObject shown = (JSONObject) debit.clone();
        JSONObject loaner = server.find("users", "peopleId", debit.getString("loanPeopleId"));
        JSONObject creator = server.find("users", "id", debit.getString("createPerson"));
        shown.put("loanPeopleName", loaner == null ? "" : loaner.get("name"));
        shown.put("loanPeoplePhone", loaner == null ? "" : loaner.get("phone"));
        shown.put("createPersonName", creator == null ? "" : creator.get("name"));
        shown.put("createPersonNamePhone", creator == null ? "" : creator.get("phone"));
        JSONObject work = server.find("driverWorks", "workId", debit.getString("dispatchId"));
        JSONObject vehicle = work == null ? null : server.find("fleetVehicles", "id", work.getString("vehHeaderId"));
        shown.put("vehicleLicense", vehicle == null ? "" : vehicle.get("licenseName"));
        return shown;
    }

    /**
     * Saves the rows of one tab of an expense bill (the rows sent replace the tab's values), or with
     * type 1 reports the tab as having nothing to claim.
     */
    private static JSONObject submitCostBill(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject bill;
        List<String> labels = new ArrayList<>();
        Map<String, JSONObject> sent = new LinkedHashMap<>();
        if ("1".equals(call.param("type"))) {
            bill = server.find("driverCostBills", "costBillCode", call.param("costBillCode"));
            if (bill == null) {
                throw new StandInServer.Refusal("费用单不存在");
            }
            labels.add(call.param("label"));
        } else {
            bill = null;
            for (int i = 0; call.params.containsKey("costBillDetail[" + i + "].id"); i++) {
                String id = call.param("costBillDetail[" + i + "].id");
                JSONObject owner = null;
                JSONObject row = null;
                for (JSONObject b : records(server, "driverCostBills")) {
                    for (JSONObject r : objects(b.getJSONArray("details"))) {
                        if (r.getString("id").equals(id)) {
                            owner = b;
                            row = r;
                        }
                    }
                }
                if (row == null || (bill != null && bill != owner)) {
                    throw new StandInServer.Refusal("费用项目不存在");
                }
                bill = owner;
                BigDecimal value = number(call.param("costBillDetail[" + i + "].fillInValue"), "请输入" + row.getString("freightTypeName") + "的值");
                if (!row.getString("fillInMax").isEmpty() && value.compareTo(new BigDecimal(row.getString("fillInMax"))) > 0) {
                    throw new StandInServer.Refusal(row.getString("freightTypeName") + "最大值" + row.getString("fillInMax"));
                }
                if (call.param("costBillDetail[" + i + "].attachmentsIds").isEmpty()) {
                    throw new StandInServer.Refusal("请上传" + row.getString("freightTypeName") + "的照片");
                }
                JSONObject values = new JSONObject();
                values.put("fillInValue", value.setScale(2, RoundingMode.HALF_UP).toPlainString());
                values.put("attachmentsIds", call.param("costBillDetail[" + i + "].attachmentsIds"));
                sent.put(id, values);
                if (!labels.contains(row.getString("label"))) {
                    labels.add(row.getString("label"));
                }
            }
            if (bill == null) {
                throw new StandInServer.Refusal("请添加费用项目");
            }
        }
        if (bill.getIntValue("status") == 2) {
            throw new StandInServer.Refusal("费用单已审核，不能修改");
        }
        for (JSONObject row : objects(bill.getJSONArray("details"))) {
            if (labels.contains(row.getString("label"))) {
                JSONObject values = sent.get(row.getString("id"));
                row.put("fillInValue", values == null ? "" : values.getString("fillInValue"));
                row.put("attachmentsIds", values == null ? "" : values.getString("attachmentsIds"));
            }
        }
        bill.put("status", 1);
        return billShown(server, bill);
    }

    private static JSONObject billShown(StandInServer server, JSONObject bill) {
        JSONObject typeMap = new JSONObject();
        JSONObject valueMap = new JSONObject();
        BigDecimal total = BigDecimal.ZERO;
        for (String label : COST_LABELS) {
            JSONArray types = new JSONArray();
            JSONArray values = new JSONArray();
            BigDecimal subtotal = BigDecimal.ZERO;
            for (JSONObject row : objects(bill.getJSONArray("details"))) {
                if (row.getString("label").equals(label) && !row.getString("fillInValue").isEmpty()) {
                    subtotal = subtotal.add(new BigDecimal(row.getString("fillInValue")));
                }
            }
            for (JSONObject row : objects(bill.getJSONArray("details"))) {
                if (!row.getString("label").equals(label)) {
                    continue;
                }
                JSONObject shown = (JSONObject) row.clone();
                shown.put("costBillCode", bill.get("costBillCode"));
                shown.put("attachmentList", attachments(server, row.getString("attachmentsIds")));
                shown.put("subtotal", subtotal.setScale(2, RoundingMode.HALF_UP).toPlainString());
                types.add(shown);
                if (!row.getString("fillInValue").isEmpty()) {
                    values.add(shown);
                }
            }
            if (!types.isEmpty()) {
                typeMap.put(label, types);
                valueMap.put(label, values);
            }
            total = total.add(subtotal);
        }
        JSONObject shown = new JSONObject();
        shown.put("id", bill.get("id"));
        shown.put("costBillCode", bill.get("costBillCode"));
        shown.put("status", bill.get("status"));
        shown.put("statusStr", new String[]{"待上报", "已上报", "已审核"}[bill.getIntValue("status")]);
        shown.put("dengjiFee", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        shown.put("costDetailTypeMap", typeMap);
        shown.put("costDetailValueMap", valueMap);
        return shown;
    }

    /** Keeps the uploaded files and answers their ids, comma-separated. */
    private static String keepFiles(StandInServer server, StandInServer.Call call) {
        JSONArray uploads = server.list("uploads");
        StringBuilder ids = new StringBuilder();
        for (byte[] file : call.files) {
            JSONObject upload = new JSONObject();
            upload.put("id", nextId(uploads, "up"));
            upload.put("fileName", "photo.jpg");
            upload.put("size", file.length);
            upload.put("peopleId", call.user.getString("peopleId"));
            uploads.add(upload);
            ids.append(ids.length() == 0 ? "" : ",").append(upload.getString("id"));
        }
        return ids.toString();
    }

    /** The UploadImage list of comma-separated upload ids. */
    private static JSONArray attachments(StandInServer server, String ids) {
        JSONArray list = new JSONArray();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JSONObject upload = server.find("uploads", "id", id);
            if (upload != null) {
                JSONObject image = new JSONObject();
                image.put("id", id);
                image.put("fileName", upload.get("fileName"));
                image.put("imgUrl", "http://127.0.0.1:" + server.port() + "/baseUploadFile/show/" + id + ".jpg");
                image.put("colse", true);
                list.add(image);
            }
        }
        return list;
    }

    // ---- repair and tyre reports ----

    private static void registerRepairs(StandInServer server) {
        server.route("getTyreVehicleList", call -> {
            JSONArray vehicles = new JSONArray();
            for (JSONObject vehicle : records(server, "fleetVehicles")) {
                if (vehicle.getString("agencyId").equals(call.user.getString("agencyId"))) {
                    JSONObject shown = new JSONObject();
                    shown.put("id", vehicle.get("id"));
                    shown.put("license", vehicle.get("licenseName"));
                    shown.put("lastKM", vehicle.get("lastKM"));
                    vehicles.add(shown);
                }
            }
            return vehicles;
        });
        server.route("repairInitList", call -> {
            JSONObject lists = new JSONObject();
            lists.put("repairProjects", server.list("driverRepairProjects"));
            lists.put("repairAcceptUnits", server.list("driverRepairUnits"));
            return lists;
        });
        server.route("getRepairManagementDetail", call -> {
            JSONObject draft = draft(server, "driverRepairs", call);
            if (draft == null) {
                return null;
            }
            JSONObject shown = (JSONObject) draft.clone();
            shown.put("license", license(server, draft.getString("vehicleId")));
            JSONObject project = server.find("driverRepairProjects", "id", draft.getString("repairProjectId"));
            JSONObject unit = server.find("driverRepairUnits", "id", draft.getString("repairAcceptUnitId"));
            shown.put("repairProject_id", draft.get("repairProjectId"));
            shown.put("repairProjectName", project == null ? "" : project.get("name"));
            shown.put("repairAcceptUnit_id", draft.get("repairAcceptUnitId"));
            shown.put("repairAcceptUnitName", unit == null ? "" : unit.get("name"));
            shown.put("beforeAttachmentList", attachments(server, draft.getString("beforeAttachments")));
            shown.put("attachmentList", attachments(server, draft.getString("attachmentIds")));
            shown.put("afterAttachmentList", attachments(server, draft.getString("afterAttachments")));
            return shown;
        });
        server.route("saveRepair", call -> {
            boolean submit = "1".equals(call.param("dataStatus"));
            if (submit) {
                for (String field : new String[]{"vehicleId", "repairProjectId", "repairFee", "thisKM", "repairLocation"}) {
                    if (call.param(field).isEmpty()) {
                        throw new StandInServer.Refusal("维修上报信息不完整");
                    }
                }
            }
            if (!call.param("thisKM").isEmpty() && !call.param("lastKM").isEmpty()
                    && number(call.param("thisKM"), "公里数格式错误").compareTo(number(call.param("lastKM"), "公里数格式错误")) < 0) {
                throw new StandInServer.Refusal("本期仪表公里数不能小于初期仪表公里数");
            }
            JSONObject repair = saved(server, "driverRepairs", "r", call);
            for (String field : new String[]{"vehicleId", "repairProjectId", "repairAcceptUnitId", "repairLocation", "repairFee",
                    "thisKM", "lastKM", "beforeAttachments", "attachmentIds", "afterAttachments", "dataStatus", "checkStatus"}) {
                repair.put(field, call.param(field));
            }
            return repair.getString("id");
        });
        server.route("getTyreRepairStorage", call -> {
            JSONObject draft = draft(server, "tyreRepairs", call);
            return draft == null ? null : tyreShown(server, draft);
        });
        server.route("getNormalTyreList", call -> {
            JSONArray positions = new JSONArray();
            for (JSONObject tyre : records(server, "tyreRecords")) {
                if (tyre.getString("vehicleId").equals(call.param("vehicleId"))) {
                    JSONObject unit = new JSONObject();
                    unit.put("id", tyre.get("id"));
                    unit.put("curPosition", tyre.get("curPosition"));
                    positions.add(unit);
                }
            }
            return positions;
        });
        server.route("saveTyreRepair", call -> saveTyre(server, call, "1"));
        server.route("saveTyreRepairStorage", call -> saveTyre(server, call, "0"));
    }

    /** The user's saved draft (dataStatus 0) in the collection, or null. */
    private static JSONObject draft(StandInServer server, String collection, StandInServer.Call call) {
        for (JSONObject record : records(server, collection)) {
            if (record.getString("peopleId").equals(call.user.getString("peopleId")) && "0".equals(record.getString("dataStatus"))) {
                return record;
            }
        }
        return null;
    }

    /** The record that a save goes to: the one of the sent id, else the user's draft, else a new one. */
    private static JSONObject saved(StandInServer server, String collection, String prefix, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject record = call.param("id").isEmpty() ? draft(server, collection, call) : server.find(collection, "id", call.param("id"));
        if (record != null && (!record.getString("peopleId").equals(call.user.getString("peopleId")) || !"0".equals(record.getString("dataStatus")))) {
            throw new StandInServer.Refusal("该记录已提交，不能修改");
        }
        if (record == null) {
            JSONArray records = server.list(collection);
            record = new JSONObject();
            record.put("id", nextId(records, prefix));
            record.put("peopleId", call.user.getString("peopleId"));
            record.put("createDate", LocalDateTime.now().format(TIME));
            records.add(record);
        }
        return record;
    }

    private static String saveTyre(StandInServer server, StandInServer.Call call, String dataStatus) throws StandInServer.Refusal {
        if ("1".equals(dataStatus)) {
            for (String field : new String[]{"vehicleId", "repairType", "tyreRecordId", "checkPeopleId", "beforeAttachments", "afterAttachments"}) {
                if (call.param(field).isEmpty()) {
                    throw new StandInServer.Refusal("轮胎维修上报信息不完整");
                }
            }
        }
        JSONObject tyre = server.find("tyreRecords", "id", call.param("tyreRecordId"));
        if (!call.param("tyreRecordId").isEmpty() && (tyre == null || !tyre.getString("vehicleId").equals(call.param("vehicleId")))) {
            throw new StandInServer.Refusal("轮胎位置与车辆不符");
        }
        JSONObject repair = saved(server, "tyreRepairs", "tr", call);
        for (String field : new String[]{"vehicleId", "repairType", "tyreRecordId", "checkDeptId", "checkPeopleId",
                "beforeAttachments", "afterAttachments"}) {
            repair.put(field, call.param(field));
        }
        repair.put("dataStatus", dataStatus);
        repair.put("checkStatus", "0");
        return repair.getString("id");
    }

    private static JSONObject tyreShown(StandInServer server, JSONObject repair) {
        JSONObject shown = (JSONObject) repair.clone();
        shown.put("license", license(server, repair.getString("vehicleId")));
        JSONObject tyre = server.find("tyreRecords", "id", repair.getString("tyreRecordId"));
        shown.put("tyreRecord", tyre == null ? "" : tyre.get("curPosition"));
        JSONObject dept = server.find("departments", "id", repair.getString("checkDeptId"));
        shown.put("checkDept", dept == null ? "" : dept.get("name"));
        String checker = "";
        for (JSONObject d : records(server, "departments")) {
            for (JSONObject person : objects(d.getJSONArray("people"))) {
                if (person.getString("id").equals(repair.getString("checkPeopleId"))) {
                    checker = person.getString("peopleName");
                }
            }
        }
        shown.put("checkPeople", checker);
        shown.put("beforeAttachmentList", attachments(server, repair.getString("beforeAttachments")));
        shown.put("afterAttachmentList", attachments(server, repair.getString("afterAttachments")));
        return shown;
    }

    private static String license(StandInServer server, String vehicleId) {
        JSONObject vehicle = server.find("fleetVehicles", "id", vehicleId);
        return vehicle == null ? "" : vehicle.getString("licenseName");
    }

    // ---- wages, rescue, emergency contacts, 617 goods ----

    private static void registerWagesAndHelp(StandInServer server) {
        server.route("getWageType", call -> {
            JSONArray types = new JSONArray();
            for (JSONObject wage : records(server, "wages")) {
                if (wage.getString("peopleId").equals(call.user.getString("peopleId")) && wage.getString("yearMonth").equals(call.param("yearMonth"))) {
                    JSONObject type = new JSONObject();
                    type.put("ID", wage.get("ID"));
                    type.put("TYPENAME", wage.get("TYPENAME"));
                    types.add(type);
                }
            }
            return types;
        });
        server.route("getWage", call -> {
            JSONObject wage = server.find("wages", "ID", call.param("wageTypeId"));
            if (wage == null || !wage.getString("peopleId").equals(call.user.getString("peopleId"))) {
                throw new StandInServer.Refusal("工资条不存在");
            }
            return wage.getJSONArray("sheets");
        });
        server.route("help/vehicleList", call -> {
            JSONArray vehicles = new JSONArray();
            for (JSONObject vehicle : records(server, "fleetVehicles")) {
                if (vehicle.getString("agencyId").equals(call.user.getString("agencyId")) && !vehicle.getString("licenseName").endsWith("挂")) {
                    JSONObject shown = new JSONObject();
                    shown.put("id", vehicle.get("id"));
                    shown.put("licenseName", vehicle.get("licenseName"));
                    shown.put("backLicenseName", vehicle.get("backLicenseName"));
                    vehicles.add(shown);
                }
            }
            return vehicles;
        });
        server.route("help/productList", call -> server.list("helpProducts"));
        server.route("help/saveHelp", call -> {
            if (!Arrays.asList(ACCIDENT_TYPES).contains(call.param("help.accidentTypes"))) {
                throw new StandInServer.Refusal("请选择事故类型");
            }
            if (call.param("help.licenseName").isEmpty() || call.param("help.isCasualty").isEmpty()) {
                throw new StandInServer.Refusal("救援信息不完整");
            }
            JSONArray helps = server.list("helps");
            JSONObject help = new JSONObject();
            help.put("id", nextId(helps, "h"));
            for (Map.Entry<String, String> param : call.params.entrySet()) {
                if (param.getKey().startsWith("help.")) {
                    help.put(param.getKey().substring(5), param.getValue());
                }
            }
            help.put("attachIds", call.files.isEmpty() ? "" : keepFiles(server, call));
            help.put("peopleId", call.user.getString("peopleId"));
            help.put("createDate", LocalDateTime.now().format(TIME));
            helps.add(help);
            return help.getString("id");
        });
        // The 617 dangerous-goods list is a third party's service; the app's "jt617" address is
        // pointed here by the tests, as a network would route it.
        server.openRoute("appList", call -> {
            String field = "un".equals(call.param("queryType")) ? "un" : "cnNameAndDescription";
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject goods : records(server, "jt617Goods")) {
                if (goods.getString(field).contains(call.param("wordKey"))) {
                    rows.add(goods);
                }
            }
            return page(rows, call, 8);
        });
    }

    // ---- comments and driving logs ----

    private static void registerRecords(StandInServer server) {
        server.route("getDriverSumComment", call -> {
            List<JSONObject> mine = records(server, "driverComments", c -> c.getString("driverPeopleId").equals(call.user.getString("peopleId")));
            JSONArray sum = new JSONArray();
            if (!mine.isEmpty()) {
                BigDecimal total = BigDecimal.ZERO;
                for (JSONObject comment : mine) {
                    total = total.add(new BigDecimal(comment.getString("RATE")));
                }
                JSONObject rate = new JSONObject();
                rate.put("totalRate", total.divide(BigDecimal.valueOf(mine.size()), 1, RoundingMode.HALF_UP).toPlainString());
                rate.put("agencyName", call.user.get("agencyName"));
                rate.put("message", "共" + mine.size() + "条评价");
                sum.add(rate);
            }
            return sum;
        });
        server.route("getDriverCommentDetail", call -> {
            List<JSONObject> mine = records(server, "driverComments", c -> c.getString("driverPeopleId").equals(call.user.getString("peopleId")));
            mine.sort(Comparator.comparing((JSONObject c) -> c.getString("DISPATCHTIME")).reversed());
            return page(mine, call, 10);
        });
        server.route("securityApi/systemTempList", call -> server.list("driverCheckTemplates"));
    }

    // ---- qualifications ----

    private static void registerQualifications(StandInServer server) {
        server.route("vehicleQuali/overviewAll", call -> {
            JSONObject overview = new JSONObject();
            String[] sections = {"vehicleQuali", "vehicleInsurance", "peopleQuali", "enterpriseQuali"};
            for (int type = 0; type < 4; type++) {
                int[] counts = new int[4];
                for (JSONObject quali : qualifications(server, call, type)) {
                    counts[qualiStatus(quali)]++;
                }
                JSONObject status = new JSONObject();
                status.put("normal", String.valueOf(counts[1]));
                status.put("becoming", String.valueOf(counts[2]));
                status.put("been", String.valueOf(counts[3]));
                overview.put(sections[type], status);
            }
            return overview;
        });
        for (String path : new String[]{"vehicleQuali/list", "peopleQuali/list", "carrierQuali/list"}) {
            server.route(path, call -> {
                int type = path.startsWith("people") ? 2 : path.startsWith("carrier") ? 3 : "1".equals(call.param("qualiType")) ? 1 : 0;
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject quali : qualifications(server, call, type)) {
                    if (String.valueOf(qualiStatus(quali)).equals(call.param("qualiStatus"))) {
                        JSONObject shown = (JSONObject) quali.clone();
                        JSONObject person = server.find("users", "peopleId", quali.getString("peopleId"));
                        JSONObject agency = server.find("users", "agencyId", quali.getString("carrierId"));
                        shown.put("license", license(server, quali.getString("vehicleId")));
                        shown.put("peopleName", person == null ? "" : person.get("name"));
                        shown.put("agencyName", agency == null ? "" : agency.get("agencyName"));
                        shown.put("contactPerson", agency == null ? "" : agency.get("contactPerson"));
                        rows.add(shown);
                    }
                }
                rows.sort(Comparator.comparing((JSONObject q) -> q.getString("endDate")));
                return page(rows, call, 10);
            });
        }
    }

    /**
     * The qualifications of a section: of the vehicle or the person asked for, else all of the
     * carrier's; a person has no vehicle ones and a vehicle no personal ones.
     */
    private static List<JSONObject> qualifications(StandInServer server, StandInServer.Call call, int type) {
        String carrierId = call.param("carrierId").isEmpty() ? call.user.getString("agencyId") : call.param("carrierId");
        String vehicleId = call.param("vehicleId");
        String peopleId = call.param("peopleId");
        return records(server, "driverQualifications", q -> {
            if (q.getIntValue("qualiType") != type || !q.getString("carrierId").equals(carrierId)) {
                return false;
            }
            if (type == 3) {
                return true;
            }
            return type == 2 ? vehicleId.isEmpty() && (peopleId.isEmpty() || peopleId.equals(q.getString("peopleId")))
                    : peopleId.isEmpty() && (vehicleId.isEmpty() || vehicleId.equals(q.getString("vehicleId")));
        });
    }

    /** 1 normal, 2 expiring within 30 days, 3 expired; no end date never expires. */
    private static int qualiStatus(JSONObject quali) {
        String end = quali.getString("endDate");
        if (end == null || end.isEmpty()) {
            return 1;
        }
        LocalDate date = LocalDate.parse(end);
        return date.isBefore(LocalDate.now()) ? 3 : date.isBefore(LocalDate.now().plusDays(31)) ? 2 : 1;
    }

    // ---- other-situation reports ----

    private static void registerOtherSituations(StandInServer server) {
        server.route("shipperAddress/getDistrict", call -> server.list("driverDistricts"));
        server.route("otherSituation/saveOrUpdate", call -> {
            String prefix = "carrierOtherSituation.";
            if (server.find("vehicles", "id", call.param(prefix + "vehicleId")) == null) {
                throw new StandInServer.Refusal("车辆不存在");
            }
            if (!SITUATION_TYPES.containsKey(call.param(prefix + "type"))) {
                throw new StandInServer.Refusal("请选择报备类型");
            }
            String start = call.param(prefix + "startDate");
            String end = call.param(prefix + "endDate");
            if (end.compareTo(start) <= 0) {
                throw new StandInServer.Refusal("结束时间必须大于开始时间");
            }
            for (JSONObject other : records(server, "driverOtherSituations")) {
                if (other.getString("vehicleId").equals(call.param(prefix + "vehicleId"))
                        && other.getString("startDate").compareTo(end) < 0 && start.compareTo(other.getString("endDate")) < 0) {
                    throw new StandInServer.Refusal("该车辆在" + other.getString("startDate") + "至" + other.getString("endDate") + "已有报备");
                }
            }
            JSONArray others = server.list("driverOtherSituations");
            JSONObject report = new JSONObject();
            report.put("id", nextId(others, "os"));
            report.put("peopleId", call.user.getString("peopleId"));
            for (Map.Entry<String, String> param : call.params.entrySet()) {
                if (param.getKey().startsWith(prefix)) {
                    report.put(param.getKey().substring(prefix.length()), param.getValue());
                }
            }
            report.put("typeName", SITUATION_TYPES.get(report.getString("type")));
            report.put("attachIds", call.files.isEmpty() ? "" : keepFiles(server, call));
            others.add(report);
            return report.getString("id");
        });
    }

    // ---- helpers ----

    private static List<JSONObject> records(StandInServer server, String collection) {
        return objects(server.list(collection));
    }

    private static List<JSONObject> records(StandInServer server, String collection, Predicate<JSONObject> filter) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject record : records(server, collection)) {
            if (filter.test(record)) {
                rows.add(record);
            }
        }
        return rows;
    }

    private static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : array) {
            list.add((JSONObject) o);
        }
        return list;
    }

    /** True when the request leaves the field out or asks for the record's value. */
    private static boolean matches(StandInServer.Call call, String field, JSONObject record) {
        return call.param(field).isEmpty() || call.param(field).equals(record.getString(field));
    }

    private static BigDecimal number(String text, String refusal) throws StandInServer.Refusal {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new StandInServer.Refusal(refusal);
        }
    }

    private static String nextId(JSONArray records, String prefix) {
        int max = 0;
        for (Object o : records) {
            String id = ((JSONObject) o).getString("id");
            if (id != null && id.startsWith(prefix) && id.substring(prefix.length()).matches("\\d+")) {
                max = Math.max(max, Integer.parseInt(id.substring(prefix.length())));
            }
        }
        return prefix + (max + 1);
    }

    /** A Page (cn.alrarel.baselib.bean.Page) of the rows: pageNumber from 1, pageSize as asked. */
    static JSONObject page(List<JSONObject> rows, StandInServer.Call call, int defaultSize) {
        int size = call.param("pageSize").isEmpty() ? defaultSize : Integer.parseInt(call.param("pageSize"));
        int number = call.param("pageNumber").isEmpty() ? 1 : Math.max(1, Integer.parseInt(call.param("pageNumber")));
        JSONObject page = new JSONObject();
        page.put("pageNumber", number);
        page.put("pageSize", size);
        page.put("totalRow", rows.size());
        page.put("totalPage", (rows.size() + size - 1) / size);
        page.put("list", new ArrayList<>(rows.subList(Math.min(rows.size(), (number - 1) * size), Math.min(rows.size(), number * size))));
        return page;
    }
}
