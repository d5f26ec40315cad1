// Part of the stand-in backend server (see StandInServer): its paths for one part of the apps,
// each answered from the server's kept data: the monthly assessments (of drivers by their carrier,
// of carriers by their shippers) with their items and trend pages, and the monitoring statistics
// (vehicles online, fatigue driving, speeding).
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RoutesAssess {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private RoutesAssess() {
    }

    static void register(StandInServer server) {
        // The driver's own results: the signed-in people id, one month.
        server.route("getDriverMyAssessResultPage", call -> RoutesAudit.page(call,
                results(server, "driver", call.param("months"), "PEOPLEID", call.param("peopleId"), null)));
        // The carrier's drivers and escorts (by their carrier), one month.
        server.route("getCarrierToDriverAssessResultPage", call -> RoutesAudit.page(call,
                results(server, "driver", call.param("months"), "agencyId", call.param("carrierId"), null)));
        // A carrier's results given by its shippers (the one chosen, when chosen), one month.
        server.route("getCarrierMyAssessResultPage", call -> RoutesAudit.page(call,
                results(server, "carrier", call.param("months"), "agencyId", call.param("carrierId"), call.param("shipperId"))));
        // Shippers' results of carriers: a carrier and a shipper when chosen, one month.
        server.route("getShipperToCarrierAssessResultPage", call -> RoutesAudit.page(call,
                results(server, "carrier", call.param("months"), "agencyId", call.param("carrierId"), call.param("shipperId"))));
        server.route("getCarrierToDriverAssessResultDetail", call -> details(server, call));
        server.route("getShipperToCarrierAssessResultDetail", call -> details(server, call));
        server.route("getDriverMyAssessResultDetailChart", call -> chart(server, call));
        server.route("getCarrierMyAssessResultDetailChart", call -> chart(server, call));
        server.route("getCarrierToDriverAssessResultDetailChart", call -> chart(server, call));

        server.route("getVehicleOnlineStatistics", call -> online(server));
        server.route("getFatigueDrivingWarn", call -> fatigue(server, date(call)));
        server.route("getChaosuStat", call -> speeding(server, date(call)));
        server.route("getStatTree", call -> speedTree(server, date(call)));
    }

    /**
     * The results of the kind and month whose field has the value (all when the value is empty),
     * of the shipper when one is given ("0" is the pickers' 全部).
     */
    private static List<JSONObject> results(StandInServer server, String kind, String months, String field, String value,
                                            String shipperId) throws StandInServer.Refusal {
        if (!months.matches("\\d{4}-\\d{2}")) {
            throw new StandInServer.Refusal("月份格式错误：" + months);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : server.list("assessResults")) {
            JSONObject result = (JSONObject) o;
            if (kind.equals(result.getString("kind")) && months.equals(result.getString("MONTHS"))
                    && (value == null || value.isEmpty() || value.equals(result.getString(field)))
                    && (shipperId == null || shipperId.isEmpty() || "0".equals(shipperId) || shipperId.equals(result.getString("shipperId")))) {
                rows.add(scored(server, result));
            }
        }
        return rows;
    }

    /** The result with its online and offline scores: the points of its items. */
    private static JSONObject scored(StandInServer server, JSONObject result) {
        JSONObject shown = result.clone();
        BigDecimal online = BigDecimal.ZERO;
        BigDecimal offline = BigDecimal.ZERO;
        for (JSONObject item : items(server, result.getString("ASSESSPERFORMANCEID"))) {
            if (item.containsKey("RULELIST")) {
                online = online.add(item.getBigDecimal("THESCORE"));
            } else {
                offline = offline.add(item.getBigDecimal("THESCORE"));
            }
        }
        if ("driver".equals(result.getString("kind"))) {
            shown.put("PEOPLENAME", name(server, "people", result.getString("PEOPLEID"), "peopleName"));
        } else {
            shown.put("shipperName", name(server, "shippers", result.getString("shipperId"), "agencyName"));
        }
        shown.put("ONLINESCORE", online);
        shown.put("OFFLINESCORE", offline);
        shown.put("ALLSCORE", online.add(offline).toPlainString());
        return shown;
    }

    private static List<JSONObject> items(StandInServer server, String performanceId) {
        List<JSONObject> items = new ArrayList<>();
        for (Object o : server.list("assessDetails")) {
            if (performanceId != null && performanceId.equals(((JSONObject) o).getString("assessPerformanceId"))) {
                items.add((JSONObject) o);
            }
        }
        return items;
    }

    private static JSONArray details(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject result = server.find("assessResults", "ASSESSPERFORMANCEID", call.param("assessPerformanceId"));
        if (result == null) {
            throw new StandInServer.Refusal("考核结果不存在");
        }
        return new JSONArray(new ArrayList<>(items(server, result.getString("ASSESSPERFORMANCEID"))));
    }

    /** The trend page: the totals of the same person (or carrier and shipper) up to the month. */
    private static StandInServer.Html chart(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject result = server.find("assessResults", "ASSESSPERFORMANCEID", call.param("assessPerformanceId"));
        if (result == null) {
            throw new StandInServer.Refusal("考核结果不存在");
        }
        boolean driver = "driver".equals(result.getString("kind"));
        StringBuilder body = new StringBuilder("<p>" + (driver ? name(server, "people", result.getString("PEOPLEID"), "peopleName")
                : result.getString("AGENCYNAME"))
                + "</p><table><tr><th>月份</th><th>线上</th><th>线下</th><th>总分</th></tr>");
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : server.list("assessResults")) {
            JSONObject other = (JSONObject) o;
            boolean same = driver ? result.getString("PEOPLEID").equals(other.getString("PEOPLEID"))
                    : result.getString("agencyId").equals(other.getString("agencyId"))
                    && result.getString("shipperId").equals(other.getString("shipperId"));
            if (same && result.getString("kind").equals(other.getString("kind"))
                    && other.getString("MONTHS").compareTo(result.getString("MONTHS")) <= 0) {
                rows.add(scored(server, other));
            }
        }
        rows.sort((a, b) -> a.getString("MONTHS").compareTo(b.getString("MONTHS")));
        for (JSONObject row : rows) {
            body.append("<tr><td>").append(row.getString("MONTHS")).append("</td><td>").append(row.getBigDecimal("ONLINESCORE"))
                    .append("</td><td>").append(row.getBigDecimal("OFFLINESCORE")).append("</td><td>")
                    .append(row.getString("ALLSCORE")).append("</td></tr>");
        }
        return new StandInServer.Html("考核趋势", body.append("</table>").toString());
    }

    private static String date(StandInServer.Call call) throws StandInServer.Refusal {
        String date = call.param("selectedDate");
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new StandInServer.Refusal("日期格式错误：" + date);
        }
        return date;
    }

    private static String name(StandInServer server, String collection, String id, String field) {
        JSONObject record = server.find(collection, "id", id);
        return record == null ? "" : record.getString(field);
    }

    /** A monitor record with its vehicle's plate, company and group. */
    private static JSONObject ofVehicle(StandInServer server, JSONObject record) {
        JSONObject row = record.clone();
        JSONObject vehicle = server.find("vehicles", "id", record.getString("vehicleId"));
        row.put("CPH", vehicle.getString("license"));
        row.put("CORPNAME", name(server, "subCarriers", vehicle.getString("agencyId"), "agencyName"));
        row.put("VEHGROUPNAME", vehicle.getString("group"));
        return row;
    }

    /** Each company's vehicles with a position terminal (those in a group), and those online now. */
    private static JSONArray online(StandInServer server) {
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (Object o : server.list("vehicles")) {
            JSONObject vehicle = (JSONObject) o;
            if (vehicle.getString("group") == null) {
                continue;
            }
            int[] count = counts.computeIfAbsent(name(server, "subCarriers", vehicle.getString("agencyId"), "agencyName"), k -> new int[2]);
            count[0]++;
            if (!Boolean.FALSE.equals(vehicle.getBoolean("online"))) {
                count[1]++;
            }
        }
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, int[]> entry : counts.entrySet()) {
            JSONObject row = new JSONObject();
            row.put("CORPNAME", entry.getKey());
            row.put("COUNT", String.valueOf(entry.getValue()[0]));
            row.put("ONLINENUM", String.valueOf(entry.getValue()[1]));
            row.put("ONLINERATE", entry.getValue()[1] * 100 / entry.getValue()[0] + "%");
            rows.add(row);
        }
        return rows;
    }

    /** The day's spells of driving beyond four hours; DIFFDATE is the seconds beyond them. */
    private static JSONArray fatigue(StandInServer server, String date) {
        JSONArray rows = new JSONArray();
        for (Object o : server.list("monitorFatigueWarns")) {
            JSONObject warn = (JSONObject) o;
            if (warn.getString("STARTTIME").startsWith(date)) {
                JSONObject row = ofVehicle(server, warn);
                row.put("DIFFDATE", String.valueOf(seconds(warn) - 4 * 3600));
                rows.add(row);
            }
        }
        return rows;
    }

    private static List<JSONObject> speedings(StandInServer server, String date) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : server.list("monitorSpeedings")) {
            if (((JSONObject) o).getString("STARTTIME").startsWith(date)) {
                rows.add(ofVehicle(server, (JSONObject) o));
            }
        }
        return rows;
    }

    /** The day's speeding spells with their minutes. */
    private static JSONArray speeding(StandInServer server, String date) {
        JSONArray rows = new JSONArray();
        for (JSONObject speeding : speedings(server, date)) {
            JSONObject row = speeding.clone();
            row.put("DURATIONTIME", String.valueOf(seconds(speeding) / 60));
            rows.add(row);
        }
        return rows;
    }

    /** The day's speeding by vehicle: its group, times and top speed. */
    private static JSONArray speedTree(StandInServer server, String date) {
        Map<String, JSONObject> byVehicle = new LinkedHashMap<>();
        for (JSONObject speeding : speedings(server, date)) {
            JSONObject row = byVehicle.get(speeding.getString("CPH"));
            if (row == null) {
                row = new JSONObject();
                row.put("ID", speeding.getString("CPH"));
                row.put("PID", speeding.getString("VEHGROUPNAME"));
                row.put("VEHGROUPNAME", speeding.getString("VEHGROUPNAME"));
                row.put("TEXT", speeding.getString("CPH"));
                row.put("COUNTDATE", date);
                row.put("times", 0);
                row.put("VALUE", "0");
                byVehicle.put(speeding.getString("CPH"), row);
            }
            row.put("times", row.getIntValue("times") + 1);
            row.put("DISPLAYTEXT", "超速" + row.getIntValue("times") + "次");
            if (speeding.getIntValue("VELOCITY") > row.getIntValue("VALUE")) {
                row.put("VALUE", speeding.getString("VELOCITY"));
            }
        }
        return new JSONArray(new ArrayList<>(byVehicle.values()));
    }

    private static long seconds(JSONObject spell) {
        return Duration.between(LocalDateTime.parse(spell.getString("STARTTIME"), TIME),
                LocalDateTime.parse(spell.getString("ENDTIME"), TIME)).getSeconds();
    }
}
