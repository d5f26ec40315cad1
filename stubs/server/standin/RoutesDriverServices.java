// Part of the stand-in backend server (see StandInServer): the paths that only the driver app's
// service screens call (tyre reports, wages, rescue, comments and other-situation reports, which
// the carrier audits), each answered from the server's kept data; what these screens share with
// the carrier's (vehicles, repairs, qualifications, departments, uploads) the carrier's parts answer. "appList" stands in for a third party's service, the 617 dangerous-goods
// list that the app asks at its "jt617" address.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
    static final Map<String, String> SITUATION_TYPES = new LinkedHashMap<>();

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
        registerRepairs(server);
        registerWagesAndHelp(server);
        registerRecords(server);
        registerOtherSituations(server);
    }

    // ---- uploads ----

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
        JSONObject shown = repair.clone();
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
        JSONObject vehicle = server.find("vehicles", "id", vehicleId);
        return vehicle == null ? "" : vehicle.getString("license");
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
            for (JSONObject vehicle : records(server, "vehicles")) {
                if (vehicle.getString("agencyId").equals(call.user.getString("agencyId")) && vehicle.getBooleanValue("isVehicle")) {
                    JSONObject shown = new JSONObject();
                    shown.put("id", vehicle.get("id"));
                    shown.put("licenseName", vehicle.get("license"));
                    shown.put("backLicenseName", license(server, vehicle.getString("vehicleBackId")));
                    vehicles.add(shown);
                }
            }
            return vehicles;
        });
        server.route("help/productList", call -> {
            JSONArray products = new JSONArray();
            for (JSONObject product : records(server, "products")) {
                JSONObject shown = new JSONObject();
                shown.put("productId", product.getString("productId"));
                shown.put("productName", product.getString("productName"));
                products.add(shown);
            }
            return products;
        });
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
    }

    // ---- other-situation reports ----

    /**
     * A driver's report of a trip outside the waybills, for a vehicle of the agency and a time that
     * no other report of it covers; it waits for the carrier's audit (RoutesAudit lists it).
     */
    private static void registerOtherSituations(StandInServer server) {
        server.route("otherSituation/saveOrUpdate", call -> {
            String prefix = "carrierOtherSituation.";
            JSONObject vehicle = server.find("vehicles", "id", call.param(prefix + "vehicleId"));
            if (vehicle == null || !vehicle.getString("agencyId").equals(call.user.getString("agencyId"))) {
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
            JSONArray others = server.list("otherSituations");
            long id = 0;
            for (JSONObject other : records(server, "otherSituations")) {
                if (other.getString("vehicleId").equals(vehicle.getString("id"))
                        && other.getString("startDate").compareTo(end) < 0 && start.compareTo(other.getString("endDate")) < 0) {
                    throw new StandInServer.Refusal("该车辆在" + other.getString("startDate") + "至" + other.getString("endDate") + "已有报备");
                }
                id = Math.max(id, other.getLongValue("id"));
            }
            JSONObject report = new JSONObject();
            report.put("id", String.valueOf(id + 1));
            report.put("agencyId", call.user.getString("agencyId"));
            report.put("createPerson", call.user.getString("id"));
            report.put("peopleId", call.user.getString("peopleId"));
            for (Map.Entry<String, String> param : call.params.entrySet()) {
                if (param.getKey().startsWith(prefix)) {
                    report.put(param.getKey().substring(prefix.length()), param.getValue());
                }
            }
            report.put("attachIds", call.files.isEmpty() ? "" : keepFiles(server, call));
            report.put("approveStatus", "0");
            report.put("createDate", LocalDateTime.now().format(TIME));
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
