// Part of the stand-in backend server (see StandInServer): the paths of the shared screens of
// baselib (vehicle position and track maps with their web pages: the emergency plan and the
// drivers' safety warning; app download), each answered from the server's kept data.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

final class RoutesBase {
    private RoutesBase() {
    }

    static void register(StandInServer server) {
        server.route("vehicle/getGPS", call -> gps(server, call));
        server.route("enterpriseMap/vehicleTrack", call -> track(server, call));
        server.route("jobOrder/getJobOrderAndDetailByJobOrderId", call -> jobOrder(server, call));
        server.route("work/getEmergencyPlanByAgentId", call -> agencyPage(server, "emergencyPlans", call.param("agentId"), "暂无应急预案"));
        server.route("work/getSafetyWarningByAgentId", call -> agencyPage(server, "safetyWarnings", call.param("agentId"), "暂无安全告诫"));
        server.openRoute("appVersion/download", call -> apk(server, call));
    }

    /** A vehicle of the user's agency, or a refusal. */
    private static JSONObject vehicle(StandInServer server, StandInServer.Call call, String id) throws StandInServer.Refusal {
        JSONObject vehicle = server.find("vehicles", "id", id);
        if (vehicle == null || !call.user.getString("agencyId").equals(vehicle.getString("agencyId"))) {
            throw new StandInServer.Refusal("车辆不存在");
        }
        return vehicle;
    }

    /** The points of the vehicle (or of the waybill), oldest first. */
    private static List<JSONObject> points(StandInServer server, String field, String value) {
        List<JSONObject> points = new ArrayList<>();
        for (Object o : server.list("gpsPoints")) {
            if (value.equals(((JSONObject) o).getString(field))) {
                points.add((JSONObject) o);
            }
        }
        points.sort(Comparator.comparing(p -> p.getString("time")));
        return points;
    }

    /** The vehicle's last position; a vehicle that never sent one is at (80, 1), as the app expects. */
    private static JSONObject gps(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        vehicle(server, call, call.param("vehicleId"));
        List<JSONObject> points = points(server, "vehicleId", call.param("vehicleId"));
        JSONObject gps = new JSONObject(true);
        if (points.isEmpty()) {
            gps.put("hasGps", 0);
            gps.put("LATITUDE", "80");
            gps.put("LONGITUDE", "1");
            return gps;
        }
        JSONObject last = points.get(points.size() - 1);
        gps.put("hasGps", 1);
        gps.put("LATITUDE", last.getString("lat"));
        gps.put("LONGITUDE", last.getString("lng"));
        gps.put("VELOCITY", last.getString("speed"));
        gps.put("RECEIVETIME", last.getString("time"));
        return gps;
    }

    /** The track of a waybill: its vehicle's points while it ran. */
    private static JSONArray track(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject work = RoutesDispatch.work(server, call, call.param("id"));
        JSONArray track = new JSONArray();
        for (JSONObject point : points(server, "waybillId", work.getString("id"))) {
            JSONObject p = new JSONObject(true);
            p.put("lat", point.getDouble("lat"));
            p.put("lng", point.getDouble("lng"));
            track.add(p);
        }
        return track;
    }

    /**
     * A waybill (by jobOrderId, one of its job orders, or waybillId) with its goods, as the map
     * shows it (DisPatchGps); without either, the waybill under way of the vehicle, or no data.
     */
    private static JSONObject jobOrder(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        String id = call.param("jobOrderId").isEmpty() ? call.param("waybillId") : call.param("jobOrderId");
        if (!id.isEmpty()) {
            List<JSONObject[]> found = RoutesDispatch.jobs(server, call, id);
            List<JSONObject> jobs = new ArrayList<>();
            for (JSONObject[] each : found) {
                jobs.add(each[1]);
            }
            return onMap(server, found.get(0)[0], jobs);
        }
        vehicle(server, call, call.param("vehicleId"));
        for (JSONObject work : RoutesDispatch.of(server, "waybills", call)) {
            if (call.param("vehicleId").equals(work.getString("vehHeaderId"))
                    && !Arrays.asList("0", "4", "7", "11").contains(work.getString("orderStatus"))) {
                return onMap(server, work, RoutesDispatch.list(work, "jobOrders"));
            }
        }
        return null;
    }

    /** The waybill with the goods of the job orders, each row named by its product's id (its MSDS). */
    private static JSONObject onMap(StandInServer server, JSONObject work, List<JSONObject> jobs) {
        JSONObject shown = new JSONObject(true);
        shown.put("id", work.getString("id"));
        shown.put("vehicleId", work.getString("vehHeaderId"));
        shown.put("orderStatus", work.getString("orderStatus"));
        for (String role : new String[]{"driver", "driver2", "guard"}) {
            String person = work.getString(role + "Id");
            shown.put(role, person == null || person.isEmpty() ? null : person);
            shown.put(role + "Name", work.getString(role));
            shown.put(role + "Phone", work.getString(role + "Phone"));
        }
        JSONArray goods = new JSONArray();
        for (JSONObject job : jobs) {
            for (JSONObject detail : RoutesDispatch.list(job, "details")) {
                JSONObject row = RoutesDispatch.poundLine(server, detail, job);
                row.put("id", row.getString("productId"));
                goods.add(row);
            }
        }
        if (!jobs.isEmpty()) {
            JSONObject first = RoutesDispatch.note(server, jobs.get(0));
            JSONObject last = RoutesDispatch.note(server, jobs.get(jobs.size() - 1));
            shown.put("dispatchCode", jobs.get(0).getString("dispatchCode"));
            shown.put("area", first.getString("area").replace("-", ""));
            shown.put("address", first.getString("address"));
            shown.put("receivingArea", last.getString("receivingArea").replace("-", ""));
            shown.put("receivingAddress", last.getString("receivingAddress"));
        }
        shown.put("jobOrderDetail", goods);
        return shown;
    }

    /** An agency's text of sections (its road emergency plan, its safety warning to drivers), as a page. */
    private static StandInServer.Html agencyPage(StandInServer server, String collection, String agencyId, String missing)
            throws StandInServer.Refusal {
        JSONObject plan = server.find(collection, "agencyId", agencyId);
        if (plan == null) {
            throw new StandInServer.Refusal(missing);
        }
        StringBuilder body = new StringBuilder();
        for (Object o : plan.getJSONArray("sections")) {
            JSONObject section = (JSONObject) o;
            body.append("<h4>").append(section.getString("title")).append("</h4><p>")
                    .append(section.getString("content")).append("</p>");
        }
        return new StandInServer.Html(plan.getString("title"), body.toString());
    }

    /** The bytes of a kept installation package. */
    private static StandInServer.Download apk(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject apk = server.find("apkFiles", "id", call.param("id"));
        if (apk == null) {
            throw new StandInServer.Refusal("安装包不存在");
        }
        return new StandInServer.Download("application/vnd.android.package-archive",
                Base64.getDecoder().decode(apk.getString("content")));
    }
}
