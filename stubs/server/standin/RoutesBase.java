// Part of the stand-in backend server (see StandInServer): the paths of the shared screens of
// baselib (search picker, qualification lists with paging, vehicle position and track maps with
// their web pages, app download), each answered from the server's kept data.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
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
        server.route("work/getJobOrderDetailByJobOrderId", call -> details(server, call));
        server.route("work/getEmergencyPlanByAgentId", call -> emergencyPlan(server, call));
        server.openRoute("appVersion/download", call -> apk(server, call));
    }

    /** A vehicle of the user's agency, or a refusal. */
    private static JSONObject vehicle(StandInServer server, StandInServer.Call call, String id) throws StandInServer.Refusal {
        JSONObject vehicle = server.find("mapVehicles", "id", id);
        if (vehicle == null || !call.user.getString("agencyId").equals(vehicle.getString("agencyId"))) {
            throw new StandInServer.Refusal("车辆不存在");
        }
        return vehicle;
    }

    /** The points of the vehicle (or of the job order), oldest first. */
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

    /** The track of a job order: its vehicle's points while it ran. */
    private static JSONArray track(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject order = jobOrderOf(server, call, call.param("id"));
        JSONArray track = new JSONArray();
        for (JSONObject point : points(server, "jobOrderId", order.getString("id"))) {
            JSONObject p = new JSONObject(true);
            p.put("lat", point.getDouble("lat"));
            p.put("lng", point.getDouble("lng"));
            track.add(p);
        }
        return track;
    }

    private static JSONObject jobOrderOf(StandInServer server, StandInServer.Call call, String id) throws StandInServer.Refusal {
        JSONObject order = server.find("mapJobOrders", "id", id);
        if (order == null || !call.user.getString("agencyId").equals(order.getString("carriersId"))) {
            throw new StandInServer.Refusal("调度单不存在");
        }
        return order;
    }

    /**
     * A job order with its details, by jobOrderId (or waybillId); without one, the running job
     * order of the vehicle. A vehicle with none has no data.
     */
    private static JSONObject jobOrder(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        String id = call.param("jobOrderId").isEmpty() ? call.param("waybillId") : call.param("jobOrderId");
        if (!id.isEmpty()) {
            return jobOrderOf(server, call, id);
        }
        vehicle(server, call, call.param("vehicleId"));
        for (Object o : server.list("mapJobOrders")) {
            JSONObject order = (JSONObject) o;
            if (call.param("vehicleId").equals(order.getString("vehicleId")) && "执行运输".equals(order.getString("status"))) {
                return order;
            }
        }
        return null;
    }

    /** The goods of the job orders (ids joined by commas) that the driver drives. */
    private static JSONArray details(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONArray details = new JSONArray();
        for (String id : call.param("jobOrderId").split(",")) {
            JSONObject order = server.find("mapJobOrders", "id", id.trim());
            if (order == null || !call.user.getString("id").equals(order.getString("driver"))) {
                throw new StandInServer.Refusal("调度单不存在");
            }
            details.addAll(order.getJSONArray("jobOrderDetail"));
        }
        return details;
    }

    /** The road emergency plan of an agency, as a page. */
    private static StandInServer.Html emergencyPlan(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject plan = server.find("emergencyPlans", "agencyId", call.param("agentId"));
        if (plan == null) {
            throw new StandInServer.Refusal("暂无应急预案");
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
