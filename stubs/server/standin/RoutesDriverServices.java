// Part of the stand-in backend server (see StandInServer): the paths of the driver app's service
// screens (the approvers' departments, repair and tyre reports, wages, rescue, the emergency page,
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
        registerDepartments(server);
        registerRepairs(server);
        registerWagesAndHelp(server);
        registerRecords(server);
        registerQualifications(server);
        registerOtherSituations(server);
    }

    // ---- approvers, uploads ----

    private static void registerDepartments(StandInServer server) {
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
    }

    /** Keeps the uploaded files and answers their ids, comma-separated. */
    private static String keepFiles(StandInServer server, StandInServer.Call call) {
        StringBuilder ids = new StringBuilder();
        for (byte[] file : call.files) {
            ids.append(ids.length() == 0 ? "" : ",").append(RoutesAudit.keep(server, call, file).getString("id"));
        }
        return ids.toString();
    }

    /** The UploadImage list of comma-separated upload ids. */
    private static JSONArray attachments(StandInServer server, String ids) {
        return RoutesAudit.images(server, ids);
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
