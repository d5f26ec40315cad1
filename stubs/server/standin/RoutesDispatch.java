// Part of the stand-in backend server (see StandInServer): the carrier's dispatching paths (booking
// notes to dispatch, vehicles, people, departments, the dispatch itself, e-waybills with their job
// orders and pound slips, vehicle operation) and the waybills of both apps, each answered from the
// server's kept data. The one list of waybills keeps each waybill's job orders inside it, each job
// order a part of one booking note's lines: the carrier's dispatch and both apps' declarations make
// them, the driver's screens (RoutesDriverTasks) move them on, and every list, detail, home and
// audit reads them. How much of a note's line is dispatched, shipped and signed is summed from the
// job orders of the waybills that are not cancelled. The booking notes, products, shippers and
// addresses are the booking-note part's (RoutesDocs answers their lists); the job orders' photos
// are kept files (RoutesAudit keeps them).
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class RoutesDispatch {
    /** Waybill states in which the waybill is over: completed (4, 11) or cancelled (7). */
    private static final Set<String> CLOSED = new LinkedHashSet<>(Arrays.asList("4", "11", "7"));

    private RoutesDispatch() {
    }

    static void register(StandInServer server) {
        server.route("bookingNoteOrder/findListByIds", call -> findListByIds(server, call));
        server.route("dispatchOrder/ruleList", call -> {
            JSONArray rules = new JSONArray();
            for (JSONObject rule : of(server, "transportRules", call)) {
                rules.add(obj("name", rule.getString("name")));
            }
            return rules;
        });
        server.route("dispatchOrder/getVehicle", call -> vehiclePage(server, call));
        server.route("dispatchOrder/getVehiclesLastProducts", call -> lastProducts(server, call));
        server.route("dispatchOrder/getPeople", call -> peoplePage(server, call));
        server.route("getEnterpriseDeptAndPeople", call -> ownDepartment(server, call));
        server.route("getDeptPeople", call -> department(server, call));
        server.route("dispatchOrder/directDispatchSaveByCarrier", call -> dispatch(server, call));
        server.route("work/getWorkDetail", call -> workDetail(server, work(server, call, call.param("workId"))));
        server.route("work/getFinishWorkDetail", call -> finishDetail(server, work(server, call, call.param("workId"))));
        server.route("dispatchOrder/print", call -> print(server, work(server, call, call.param("id"))));
        server.route("dispatchOrder/cancelWaybill", call -> cancelWaybill(server, call));
        server.route("jobOrder/cancelOrder", call -> deleteJobOrder(server, call));
        server.route("dispatchOrder/directDispatchEdit", call -> jobOrderLines(server, call));
        server.route("dispatchOrder/directDispatchEditSave", call -> editDispatch(server, call));
        server.route("getVehicleInfoPage", call -> vehicleRuns(server, call));
        server.route("dispatchOrder/getCarrierShippers", call -> {
            JSONArray shippers = new JSONArray();
            for (Object o : server.list("shippers")) {
                if (agency(call).equals(((JSONObject) o).getString("carrierId"))) {
                    shippers.add(o);
                }
            }
            return shippers;
        });
        server.route("dispatchOrder/saveDirectDeclareDispatch", call -> declare(server, call));
        // The agency's freight price of a product on a route in a pricing unit, or none (null).
        server.route("getTeamWorkStallsByProduct", call -> {
            for (JSONObject stall : of(server, "freightStalls", call)) {
                if (stall.getString("productId").equals(call.param("productId"))
                        && stall.getString("startArea").equals(call.param("startArea"))
                        && stall.getString("endArea").equals(call.param("endArea"))
                        && stall.getString("valuationUnit").equals(call.param("valuationUnit"))) {
                    JSONObject price = obj("valuationPrice", stall.getString("valuationPrice"));
                    price.put("loadAndUnloadPrice", stall.getString("loadAndUnloadPrice"));
                    return price;
                }
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- booking notes

    /** The booking notes already on a waybill (that may not join it again). */
    static Set<String> notesOn(StandInServer server, StandInServer.Call call, String dispatchId) throws StandInServer.Refusal {
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject job : list(work(server, call, dispatchId), "jobOrders")) {
            ids.add(job.getString("bookingNoteId"));
        }
        return ids;
    }

    private static JSONArray findListByIds(StandInServer server, StandInServer.Call call) {
        JSONArray found = new JSONArray();
        for (String id : csv(call.param("bookingNoteIds"))) {
            for (JSONObject note : notes(server, call)) {
                if (note.getString("id").equals(id)) {
                    found.add(dispatchable(server, note));
                }
            }
        }
        return found;
    }

    /** A booking note with its lines as the dispatch screens read them (BookingNoteDetailsList). */
    private static JSONObject dispatchable(StandInServer server, JSONObject note) {
        JSONObject shown = copyExcept(note, "ordersDetailsList", "carriersId");
        shown.put("dataVersion", note.getString("dataVersion"));
        JSONArray lines = new JSONArray();
        for (JSONObject line : list(note, "ordersDetailsList")) {
            BigDecimal dispatched = progress(server, line.getString("id"))[0];
            JSONObject bnd = new JSONObject(true);
            bnd.put("id", line.getString("id"));
            bnd.put("bookingNoteId", note.getString("id"));
            bnd.put("productId", line.getString("productId"));
            bnd.put("productName", line.getString("productName"));
            bnd.put("productTypeId", line.getString("productTypeId"));
            bnd.put("checkingNum", line.getString("checkingNum"));
            bnd.put("dispatchNum", text(dispatched));
            bnd.put("canDispatchNum", text(dec(line.getString("checkingNum")).subtract(dispatched)));
            bnd.put("UNITNAME", line.getString("unitName"));
            bnd.put("UNIT2NAME", line.getString("unit2Name"));
            bnd.put("PACKING", line.getString("packing"));
            bnd.put("WEIGHT", line.getString("weight"));
            bnd.put("ISPUHUO", line.getBooleanValue("puhuo"));
            bnd.put("PRODUCTITEM", line.getString("productItem"));
            bnd.put("reasonableLossRate", line.getString("reasonableLossRate"));
            bnd.put("measureName", line.getString("measureName"));
            lines.add(bnd);
        }
        shown.put("bndList", lines);
        return shown;
    }

    // ---------------------------------------------------------------- vehicles, people, departments

    /**
     * The heads (or trailers with isVehicle false) of the agency, or of the carriers that
     * carrierId names (a comma list), as both apps' pickers show them: the
     * vehicle's own conflict (unless isValidateQuali is false) and the products of productIds that
     * it may not carry make its CONFLICT; a head brings its usual crew and trailer.
     */
    private static JSONObject vehiclePage(StandInServer server, StandInServer.Call call) {
        boolean heads = !"false".equals(call.param("isVehicle"));
        String keywords = call.param("keywords");
        Set<String> carriers = csv(call.param("carrierId").isEmpty() ? agency(call) : call.param("carrierId"));
        List<Object> rows = new ArrayList<>();
        for (Object o : server.list("vehicles")) {
            JSONObject vehicle = (JSONObject) o;
            if (carriers.contains(vehicle.getString("agencyId")) && vehicle.getBooleanValue("isVehicle") == heads && vehicle.getString("license").contains(keywords)) {
                JSONObject shown = copyExcept(vehicle, "agencyId", "isVehicle", "conflict", "online", "productIds", "lastKM");
                List<String> conflicts = new ArrayList<>();
                String own = vehicle.getString("conflict");
                if (own != null && !own.isEmpty() && !"false".equals(call.param("isValidateQuali"))) {
                    conflicts.add(own);
                }
                for (String productId : csv(call.param("productIds"))) {
                    if (!carries(vehicle, productId)) {
                        conflicts.add("未设置准运类别(" + server.find("products", "id", productId).getString("productName") + ")");
                    }
                }
                shown.put("CONFLICT", conflicts.isEmpty() ? null : String.join(",", conflicts));
                shown.put("liabilityOk", true);
                shown.put("haveVehiclePassQuali", own == null || own.isEmpty());
                if (heads) {
                    for (String role : new String[]{"driver", "guard"}) {
                        JSONObject person = server.find("people", "id", vehicle.getString(role + "Id"));
                        shown.put(role + "Name", person == null ? null : person.getString("peopleName"));
                        shown.put(role + "Phone", person == null ? null : person.getString("contact"));
                    }
                    JSONObject back = server.find("vehicles", "id", vehicle.getString("vehicleBackId"));
                    shown.put("backPlateNo", back == null ? null : back.getString("license"));
                }
                String last = lastProductsOf(server, vehicle.getString("id"), heads);
                shown.put("productName", last.isEmpty() ? vehicle.getString("productName") : last);
                rows.add(shown);
            }
        }
        return page(rows, call, 10);
    }

    /** Whether the vehicle may carry the product: a vehicle without a list of products carries all. */
    static boolean carries(JSONObject vehicle, String productId) {
        JSONArray ids = vehicle.getJSONArray("productIds");
        return ids == null || ids.contains(Integer.parseInt(productId));
    }

    private static JSONObject lastProducts(StandInServer server, StandInServer.Call call) {
        JSONObject answer = new JSONObject(true);
        for (Object o : JSON.parseArray(call.param("jsonData"))) {
            JSONObject asked = (JSONObject) o;
            String id = asked.getString("id");
            JSONObject vehicle = server.find("vehicles", "id", id);
            if (vehicle == null || !vehicle.getString("agencyId").equals(agency(call))) {
                continue;
            }
            String last = lastProductsOf(server, id, asked.getIntValue("type") == 0);
            if (last.isEmpty()) {
                last = vehicle.getString("productName");
            }
            if (last != null && !last.isEmpty()) {
                JSONObject vo = obj("id", id);
                vo.put("type", asked.getIntValue("type"));
                vo.put("lastProductsStr", last);
                answer.put(id, vo);
            }
        }
        return answer;
    }

    /** The products of the latest waybill that used the vehicle as head (or as trailer). */
    private static String lastProductsOf(StandInServer server, String vehicleId, boolean head) {
        JSONObject latest = null;
        for (Object o : server.list("waybills")) {
            JSONObject work = (JSONObject) o;
            if (!"7".equals(work.getString("orderStatus"))
                    && vehicleId.equals(work.getString(head ? "vehHeaderId" : "vehBackId"))
                    && (latest == null || work.getString("dispatchTime").compareTo(latest.getString("dispatchTime")) > 0)) {
                latest = work;
            }
        }
        Set<String> names = new LinkedHashSet<>();
        if (latest != null) {
            for (JSONObject job : list(latest, "jobOrders")) {
                for (JSONObject detail : list(job, "details")) {
                    names.add(noteLine(server, detail.getString("bookingNoteDetailsId")).getString("productName"));
                }
            }
        }
        return String.join(",", names);
    }

    /** The agency's drivers or guards (isDriver, isGuard "true" or "1") found by name or phone. */
    private static JSONObject peoplePage(StandInServer server, StandInServer.Call call) {
        boolean drivers = Arrays.asList("true", "1").contains(call.param("isDriver"));
        boolean guards = Arrays.asList("true", "1").contains(call.param("isGuard"));
        String keywords = call.param("keywords");
        List<Object> rows = new ArrayList<>();
        for (JSONObject person : of(server, "people", call)) {
            if ((drivers && !person.getBooleanValue("isDriver")) || (guards && !person.getBooleanValue("isGuard"))
                    || !(person.getString("peopleName") + person.getString("contact")).contains(keywords)) {
                continue;
            }
            JSONObject shown = new JSONObject(true);
            shown.put("id", person.getIntValue("id"));
            shown.put("peopleName", person.getString("peopleName"));
            shown.put("contact", person.getString("contact"));
            shown.put("isGuards", person.getIntValue("isGuards"));
            shown.put("QUALIEXPIRED", person.getIntValue("qualiExpired"));
            String conflict = person.getString("conflict");
            // Somebody on a waybill that waits for loading is loading now and cannot be sent again.
            boolean loading = loadingNow(server, person.getString("id"));
            shown.put("zhuangHuoStatus", loading);
            shown.put("conflict", loading && conflict.isEmpty() ? "正在装货" : conflict.isEmpty() ? null : conflict);
            shown.put("idleStatus", loading ? "0" : "1");
            rows.add(shown);
        }
        return page(rows, call, 10);
    }

    private static boolean loadingNow(StandInServer server, String personId) {
        for (Object o : server.list("waybills")) {
            JSONObject work = (JSONObject) o;
            if ("1".equals(work.getString("orderStatus"))) {
                for (String field : new String[]{"driverId", "driver2Id", "guardId", "guard2Id"}) {
                    if (personId.equals(work.getString(field))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The signed-in user's department, the default cost department and dispatcher of a dispatch. */
    private static JSONObject ownDepartment(StandInServer server, StandInServer.Call call) {
        JSONObject person = server.find("people", "id", call.user.getString("peopleId"));
        if (person == null) {
            return null;
        }
        JSONObject dept = null;
        for (JSONObject d : of(server, "departments", call)) {
            for (JSONObject member : list(d, "people")) {
                if (member.getString("id").equals(person.getString("id"))) {
                    dept = d;
                }
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("id", dept == null ? "" : dept.getString("id"));
        answer.put("name", dept == null ? "" : dept.getString("name"));
        answer.put("peopleId", person.getString("id"));
        answer.put("propleNameStr", person.getString("peopleName"));
        return answer;
    }

    /** One department (the agency itself without parentDeptId): its child departments and people. */
    private static JSONObject department(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        String id = call.param("parentDeptId");
        JSONObject answer = new JSONObject(true);
        if (id.isEmpty()) {
            answer.put("id", "");
            answer.put("name", call.user.getString("agencyName"));
        } else {
            JSONObject dept = server.find("departments", "id", id);
            if (dept == null || !dept.getString("agencyId").equals(agency(call))) {
                throw new StandInServer.Refusal("部门不存在");
            }
            answer.put("id", id);
            answer.put("name", dept.getString("name"));
        }
        JSONArray children = new JSONArray();
        for (JSONObject dept : of(server, "departments", call)) {
            if (id.equals(dept.getString("parentId"))) {
                JSONObject child = obj("id", dept.getString("id"));
                child.put("name", dept.getString("name"));
                child.put("parentId", id);
                children.add(child);
            }
        }
        JSONArray people = new JSONArray();
        for (JSONObject person : list(id.isEmpty() ? new JSONObject() : server.find("departments", "id", id), "people")) {
            JSONObject member = obj("id", person.getString("id"));
            member.put("peopleName", person.getString("peopleName"));
            member.put("name", answer.getString("name"));
            member.put("parentId", id);
            people.add(member);
        }
        answer.put("childDeptList", children);
        answer.put("peopleList", people);
        return answer;
    }

    // ---------------------------------------------------------------- the dispatch

    /**
     * Dispatches the booking notes: each vehicle makes dispatchCount trips, each trip a new waybill
     * with one job order per note carrying the entered quantities of that note's lines.
     */
    private static String dispatch(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        List<JSONObject> notes = new ArrayList<>();
        for (int i = 0; call.params.containsKey("bookingNoteOrder[" + i + "].id"); i++) {
            String prefix = "bookingNoteOrder[" + i + "].";
            JSONObject note = openNote(server, call, call.param(prefix + "id"), call.param(prefix + "dataVersion"));
            notes.add(note);
        }
        if (notes.isEmpty()) {
            throw new StandInServer.Refusal("请选择托运单");
        }
        List<JSONObject> vehicles = new ArrayList<>();
        int trips = 0;
        for (int i = 0; call.params.containsKey("dispatch[" + i + "].vehicleId"); i++) {
            String prefix = "dispatch[" + i + "].";
            JSONObject vehicle = server.find("vehicles", "id", call.param(prefix + "vehicleId"));
            if (vehicle == null || !vehicle.getString("agencyId").equals(agency(call)) || !vehicle.getBooleanValue("isVehicle")) {
                throw new StandInServer.Refusal("车辆不存在");
            }
            person(server, call, call.param(prefix + "driver"), "请为" + vehicle.getString("license") + "选择驾驶员");
            vehicles.add(vehicle);
            trips += Math.max(1, parseInt(call.param(prefix + "dispatchCount")));
        }
        if (vehicles.isEmpty()) {
            throw new StandInServer.Refusal("请先添加车辆");
        }
        // The lines and their quantities, each within what is left of its line for all trips.
        Map<String, List<String[]>> linesByNote = new LinkedHashMap<>();
        for (int j = 0; call.params.containsKey("bookingNoteDetail[" + j + "].id"); j++) {
            String prefix = "bookingNoteDetail[" + j + "].";
            String noteId = call.param(prefix + "bookingNoteId");
            JSONObject line = lineOf(notes, noteId, call.param(prefix + "id"));
            BigDecimal num = dec(call.param(prefix + "dispatchNum"));
            if (num.signum() <= 0) {
                throw new StandInServer.Refusal(line.getString("productName") + "调度数量必须大于0");
            }
            BigDecimal left = dec(line.getString("checkingNum")).subtract(progress(server, line.getString("id"))[0]);
            if (num.multiply(BigDecimal.valueOf(trips)).compareTo(left) > 0) {
                throw new StandInServer.Refusal(line.getString("productName") + "调度数量超过未调度数量" + text(left) + line.getString("unitName"));
            }
            linesByNote.computeIfAbsent(noteId, k -> new ArrayList<>()).add(new String[]{line.getString("id"), text(num), call.param(prefix + "checkWeight")});
        }
        if (linesByNote.isEmpty()) {
            throw new StandInServer.Refusal("至少要有一个产品要填写调度数量");
        }
        for (int i = 0; i < vehicles.size(); i++) {
            String prefix = "dispatch[" + i + "].";
            int count = Math.max(1, parseInt(call.param(prefix + "dispatchCount")));
            for (int c = 0; c < count; c++) {
                JSONObject work = newWork(server, call, prefix, vehicles.get(i));
                work.put("jobOrders", new JSONArray());
                server.list("waybills").add(work);
                for (Map.Entry<String, List<String[]>> entry : linesByNote.entrySet()) {
                    newJob(server, work, entry.getKey(), entry.getValue());
                }
            }
        }
        for (int i = 0; i < notes.size(); i++) {
            String prefix = "bookingNoteOrder[" + i + "].";
            JSONObject note = notes.get(i);
            if (!call.param(prefix + "lastLoadDate").isEmpty()) {
                note.put("lastLoadDate", call.param(prefix + "lastLoadDate"));
            }
            if (!call.param(prefix + "lastDate").isEmpty()) {
                note.put("lastDate", call.param(prefix + "lastDate"));
            }
            touch(server, note);
        }
        return "调度成功";
    }

    private static JSONObject openNote(StandInServer server, StandInServer.Call call, String id, String version) throws StandInServer.Refusal {
        JSONObject note = server.find("bookingNotes", "id", id);
        if (note == null || !note.getString("carriersId").equals(agency(call))) {
            throw new StandInServer.Refusal("托运单不存在");
        }
        if (!"0".equals(note.getString("bookStatus")) && !"1".equals(note.getString("bookStatus"))) {
            throw new StandInServer.Refusal("托运单" + note.getString("orderCode") + "已调度完毕");
        }
        if (!version.equals(note.getString("dataVersion"))) {
            throw new StandInServer.Refusal("托运单" + note.getString("orderCode") + "已被修改，请刷新后重试");
        }
        return note;
    }

    private static JSONObject lineOf(List<JSONObject> notes, String noteId, String lineId) throws StandInServer.Refusal {
        for (JSONObject note : notes) {
            if (note.getString("id").equals(noteId)) {
                for (JSONObject line : list(note, "ordersDetailsList")) {
                    if (line.getString("id").equals(lineId)) {
                        return line;
                    }
                }
            }
        }
        throw new StandInServer.Refusal("托运单明细不存在");
    }

    private static JSONObject person(StandInServer server, StandInServer.Call call, String id, String missing) throws StandInServer.Refusal {
        if (id.isEmpty()) {
            throw new StandInServer.Refusal(missing);
        }
        JSONObject person = server.find("people", "id", id);
        if (person == null || !person.getString("agencyId").equals(agency(call))) {
            throw new StandInServer.Refusal("人员不存在");
        }
        return person;
    }

    private static JSONObject newWork(StandInServer server, StandInServer.Call call, String prefix, JSONObject vehicle) throws StandInServer.Refusal {
        JSONObject work = new JSONObject(true);
        String id = nextId(server.list("waybills"), "id");
        work.put("id", id);
        work.put("agencyId", agency(call));
        work.put("workCode", "DD" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + id);
        work.put("orderStatus", "0");
        work.put("type", "0");
        String time = call.param(prefix + "dispatchTime");
        work.put("dispatchTime", time);
        work.put("startTransportDate", time.length() >= 10 ? time.substring(0, 10) : time);
        work.put("vehHeaderId", vehicle.getString("id"));
        work.put("vehHeader", vehicle.getString("license"));
        JSONObject back = server.find("vehicles", "id", call.param(prefix + "backLicense"));
        work.put("vehBackId", back == null ? "" : back.getString("id"));
        work.put("vehBack", back == null ? "" : back.getString("license"));
        crew(server, call, work, "driver", call.param(prefix + "driver"));
        crew(server, call, work, "driver2", call.param(prefix + "driver2"));
        crew(server, call, work, "guard", call.param(prefix + "guard"));
        for (String field : new String[]{"drivingType", "dispatchType", "vehicleType", "demand", "costDepartmentId",
                "costDepartment", "dispatcherPersonId", "dispatcherPersonName", "estimateFreight", "singleFreight"}) {
            work.put(field, call.param(prefix + field));
        }
        work.put("remark", call.param(prefix + "remark").trim());
        work.put("loadReceAddress", call.param(prefix + "loadReceAddress"));
        work.put("dataVersion", 1);
        work.put("createPerson", call.user.getString("id"));
        work.put("operateMode", 0);
        work.put("isConfirmShipping", "0");
        for (String field : new String[]{"costBillCode", "costBillId", "miles", "autoEndTime", "delayTime"}) {
            work.put(field, "");
        }
        return work;
    }

    private static void crew(StandInServer server, StandInServer.Call call, JSONObject work, String role, String id) throws StandInServer.Refusal {
        JSONObject person = id.isEmpty() ? null : person(server, call, id, "");
        work.put(role + "Id", person == null ? "" : person.getString("id"));
        work.put(role, person == null ? "" : person.getString("peopleName"));
        work.put(role + "Phone", person == null ? "" : person.getString("contact"));
    }

    /** Adds to the (kept) waybill a job order of a note: lines given as {line id, quantity, weight}. */
    private static void newJob(StandInServer server, JSONObject work, String noteId, List<String[]> lines) {
        JSONObject job = new JSONObject(true);
        String id = nextJobId(server);
        job.put("id", id);
        job.put("dispatchCode", "ZY" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + id);
        job.put("bookingNoteId", noteId);
        job.put("orderStatus", "0");
        job.put("jobDataVersion", 1);
        JSONArray details = new JSONArray();
        job.put("details", details);
        work.getJSONArray("jobOrders").add(job);
        for (String[] line : lines) {
            details.add(newJobLine(server, line[0], line[1], line[2]));
        }
    }

    private static JSONObject newJobLine(StandInServer server, String lineId, String num, String weight) {
        JSONObject detail = new JSONObject(true);
        detail.put("id", nextJobLineId(server));
        detail.put("bookingNoteDetailsId", lineId);
        detail.put("checkNum", num);
        detail.put("checkWeight", weight);
        detail.put("shippingNum", "0");
        detail.put("signNum", "0");
        return detail;
    }

    /** After a change of its job orders: the note's version moves on and its state follows what is dispatched. */
    private static void touch(StandInServer server, JSONObject note) {
        note.put("dataVersion", note.getIntValue("dataVersion") + 1);
        String status = note.getString("bookStatus");
        if (!"0".equals(status) && !"1".equals(status) && !"2".equals(status)) {
            return;
        }
        boolean any = false;
        boolean all = true;
        for (JSONObject line : list(note, "ordersDetailsList")) {
            BigDecimal dispatched = progress(server, line.getString("id"))[0];
            any |= dispatched.signum() > 0;
            all &= dispatched.compareTo(dec(line.getString("checkingNum"))) >= 0;
        }
        note.put("bookStatus", all ? "2" : any ? "1" : "0");
    }

    // ---------------------------------------------------------------- e-waybills

    /**
     * The waybills that the user sees (the carrier's agency, a driver's own crew), by state (a
     * comma list), keyWords and dispatch, loading and unloading time, newest first unless ob is
     * "w.id asc".
     */
    static JSONObject workPage(StandInServer server, StandInServer.Call call) {
        Set<String> statuses = csv(call.param("w.orderStatus"));
        String keyWords = call.param("keyWords");
        String from = call.param("w.dispatchTime>@");
        String to = call.param("w.dispatchTime<@");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject work : of(server, "waybills", call)) {
            String time = work.getString("dispatchTime");
            if (!sees(call, work)) {
                continue;
            }
            if ((statuses.isEmpty() || statuses.contains(work.getString("orderStatus")))
                    && (keyWords.isEmpty() || matches(work, keyWords))
                    && (from.isEmpty() || time.compareTo(from) >= 0)
                    && (to.isEmpty() || time.substring(0, Math.min(time.length(), to.length())).compareTo(to) <= 0)
                    && RoutesDocs.within(work.getString("startTransportDate"), call.param("w.startTransportDate>@"), call.param("w.startTransportDate<@"))
                    && RoutesDocs.within(work.getString("lastDate"), call.param("w.lastDate>@"), call.param("w.lastDate<@"))) {
                rows.add(work);
            }
        }
        Comparator<JSONObject> byId = Comparator.comparing(w -> Long.parseLong(w.getString("id")));
        rows.sort("w.id asc".equals(call.param("ob")) ? byId : byId.reversed());
        List<Object> shown = new ArrayList<>();
        for (JSONObject work : rows) {
            shown.add(workItem(server, work));
        }
        return page(shown, call, 10);
    }

    private static boolean matches(JSONObject work, String keyWords) {
        for (String field : new String[]{"workCode", "waybillCode", "vehHeader", "vehBack", "driver", "guard"}) {
            if (work.getString(field) != null && work.getString(field).contains(keyWords)) {
                return true;
            }
        }
        for (JSONObject job : list(work, "jobOrders")) {
            if (job.getString("dispatchCode").contains(keyWords)) {
                return true;
            }
        }
        return false;
    }

    /** A waybill as the lists and homes show it (WorkItem): its first and last stop, vehicle and crew. */
    static JSONObject workItem(StandInServer server, JSONObject work) {
        JSONObject item = copyExcept(work, "id", "jobOrders", "loadReceAddress", "agencyId", "dataVersion", "miles");
        item.put("workId", work.getString("id"));
        item.put("waybillCode", work.containsKey("waybillCode") ? work.getString("waybillCode") : work.getString("workCode"));
        List<JSONObject> stops = stops(server, work);
        if (!stops.isEmpty()) {
            place(item, "startPlace", stops.get(0));
            place(item, "endPlace", stops.get(stops.size() - 1));
        }
        return item;
    }

    /** The city of a stop is the list's place; its alias, full address and what is done there follow. */
    private static void place(JSONObject item, String prefix, JSONObject stop) {
        String[] parts = stop.getString("area").split("-");
        item.put(prefix, parts.length > 1 ? parts[1] : parts[0]);
        item.put(prefix + "Address", stop.getString("area").replace("-", "") + stop.getString("address"));
        item.put(prefix + "Alias", stop.getString("alias"));
        item.put(prefix + "TypeStr", stop.getString("action").startsWith("装货") ? "装货" : "卸货");
    }

    /**
     * The waybill's stops in the order of its loadReceAddress (the order the dispatcher dragged
     * them into), each with its area, address, alias and action; stops that the list leaves out
     * follow in the notes' order.
     */
    static List<JSONObject> stops(StandInServer server, JSONObject work) {
        Map<String, JSONObject> byFull = new LinkedHashMap<>();
        for (JSONObject job : list(work, "jobOrders")) {
            JSONObject note = note(server, job);
            addStop(byFull, note.getString("area"), note.getString("address"), note.getString("address2"), "装货");
            addStop(byFull, note.getString("receivingArea"), note.getString("receivingAddress"), note.getString("receivingAddress2"), "卸货");
        }
        List<JSONObject> ordered = new ArrayList<>();
        String planned = work.getString("loadReceAddress");
        if (planned != null && planned.startsWith("[")) {
            for (Object o : JSON.parseArray(planned)) {
                JSONObject stop = byFull.remove(((JSONObject) o).getString("fullAddress"));
                if (stop != null) {
                    ordered.add(stop);
                }
            }
        }
        ordered.addAll(byFull.values());
        return ordered;
    }

    private static void addStop(Map<String, JSONObject> stops, String area, String address, String alias, String action) {
        String full = area + "-" + address;
        JSONObject stop = stops.get(full);
        if (stop == null) {
            stop = obj("area", area);
            stop.put("address", address);
            stop.put("alias", alias);
            stop.put("action", action);
            stops.put(full, stop);
        } else if (!stop.getString("action").contains(action)) {
            stop.put("action", stop.getString("action") + "," + action);
        }
    }

    /** The printed waybill: its vehicle and crew, and each job order with its places and goods. */
    private static StandInServer.Html print(StandInServer server, JSONObject work) {
        StringBuilder body = new StringBuilder("<p>调度时间：" + RoutesHome.esc(work.getString("dispatchTime")) + "</p><p>车辆："
                + RoutesHome.esc(work.getString("vehHeader")) + " " + RoutesHome.esc(work.getString("vehBack")) + "</p><p>驾驶员："
                + RoutesHome.esc(work.getString("driver")) + " " + RoutesHome.esc(work.getString("driverPhone")) + " 押运员："
                + RoutesHome.esc(work.getString("guard")) + " " + RoutesHome.esc(work.getString("guardPhone")) + "</p>");
        for (JSONObject job : list(work, "jobOrders")) {
            JSONObject note = note(server, job);
            body.append("<h4>").append(RoutesHome.esc(job.getString("dispatchCode"))).append(" ")
                    .append(RoutesHome.esc(note.getString("shipperAgencyName"))).append("</h4><p>装货：")
                    .append(RoutesHome.esc(note.getString("area") + note.getString("address"))).append(" 卸货：")
                    .append(RoutesHome.esc(note.getString("receivingArea") + note.getString("receivingAddress"))).append("</p><ul>");
            for (JSONObject detail : list(job, "details")) {
                JSONObject line = noteLine(server, detail.getString("bookingNoteDetailsId"));
                body.append("<li>").append(RoutesHome.esc(line.getString("productName"))).append(" ")
                        .append(RoutesHome.esc(detail.getString("checkNum"))).append(RoutesHome.esc(line.getString("unitName"))).append("</li>");
            }
            body.append("</ul>");
        }
        return new StandInServer.Html("电子运单 " + RoutesHome.esc(work.getString("workCode")), body.toString());
    }

    /** The booking note of a job order. */
    static JSONObject note(StandInServer server, JSONObject job) {
        return server.find("bookingNotes", "id", job.getString("bookingNoteId"));
    }

    static JSONObject work(StandInServer server, StandInServer.Call call, String id) throws StandInServer.Refusal {
        JSONObject work = server.find("waybills", "id", id);
        if (work == null || !work.getString("agencyId").equals(agency(call)) || !sees(call, work)) {
            throw new StandInServer.Refusal("运单不存在");
        }
        return work;
    }

    /** The carrier sees all its agency's waybills; a driver (user type 3) only those of its own crew. */
    static boolean sees(StandInServer.Call call, JSONObject work) {
        if (!"3".equals(call.user.getString("userType"))) {
            return true;
        }
        String me = call.user.getString("peopleId");
        for (String field : new String[]{"driverId", "driver2Id", "guardId"}) {
            if (me.equals(work.getString(field))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the job orders have all reached the state: 2 loaded, 3 unloaded. */
    private static boolean all(List<JSONObject> jobs, int status) {
        for (JSONObject job : jobs) {
            if (job.getIntValue("orderStatus") < status) {
                return false;
            }
        }
        return true;
    }

    /**
     * The waybill's detail (WorkDetail): its stops, each done (flag 1) once its job orders are
     * loaded there or unloaded there, the first one not done being the current one (2) and the
     * later ones 0; the closing "-完成-" stop is the current one when all is done. Per stop what is
     * loaded and unloaded there.
     */
    static JSONObject workDetail(StandInServer server, JSONObject work) {
        List<JSONObject> jobs = list(work, "jobOrders");
        JSONArray places = new JSONArray();
        JSONObject detailMap = new JSONObject(true);
        boolean current = false;
        for (JSONObject stop : stops(server, work)) {
            boolean done = true;
            for (JSONObject job : jobs) {
                JSONObject note = note(server, job);
                if (at(note, "", stop)) {
                    done &= job.getIntValue("orderStatus") >= 2;
                }
                if (at(note, "receiving", stop)) {
                    done &= job.getIntValue("orderStatus") >= 3;
                }
            }
            JSONObject place = obj("area", stop.getString("area"));
            place.put("address", stop.getString("address"));
            place.put("flag", done ? 1 : current ? 0 : 2);
            current |= !done;
            places.add(place);
            detailMap.put(stop.getString("area") + "-" + stop.getString("address"), stopDetail(server, work, stop));
        }
        JSONObject end = obj("area", "-完成-");
        end.put("address", "");
        end.put("flag", current || "7".equals(work.getString("orderStatus")) ? 0 : 2);
        places.add(end);
        JSONArray dispatchList = new JSONArray();
        Set<String> products = new LinkedHashSet<>();
        for (JSONObject job : jobs) {
            dispatchList.add(obj("orderStatus", job.getString("orderStatus")));
            for (JSONObject detail : list(job, "details")) {
                products.add(noteLine(server, detail.getString("bookingNoteDetailsId")).getString("productName"));
            }
        }
        JSONObject detail = new JSONObject(true);
        detail.put("orderStatus", work.getString("orderStatus"));
        detail.put("isConfirmShipping", work.getString("isConfirmShipping"));
        detail.put("dataVersion", work.getString("dataVersion"));
        detail.put("loadReceAddress", work.getString("loadReceAddress"));
        detail.put("placeList", places);
        detail.put("detailMap", detailMap);
        detail.put("dispatchList", dispatchList);
        detail.put("productName", String.join(",", products));
        if (!jobs.isEmpty()) {
            JSONObject first = note(server, jobs.get(0));
            JSONObject last = note(server, jobs.get(jobs.size() - 1));
            detail.put("fristLoadAddress", first.getString("area").replace("-", "") + first.getString("address"));
            detail.put("lastReceAddress", last.getString("receivingArea").replace("-", "") + last.getString("receivingAddress"));
            detail.put("receivingAlias", last.getString("receivingAddress2"));
            detail.put("shipperAgencyName", first.getString("shipperAgencyName"));
        }
        if (!field(work, "autoEndTime").isEmpty()) {
            JSONObject over = obj("autoEndTime", work.getString("autoEndTime"));
            over.put("delayTime", work.getString("delayTime"));
            detail.put("waybillOver", over);
        }
        return detail;
    }

    /** Whether the note loads (side "") or unloads (side "receiving") at the stop. */
    private static boolean at(JSONObject note, String side, JSONObject stop) {
        return stop.getString("area").equals(note.getString(side.isEmpty() ? "area" : side + "Area"))
                && stop.getString("address").equals(note.getString(side.isEmpty() ? "address" : side + "Address"));
    }

    private static JSONObject stopDetail(StandInServer server, JSONObject work, JSONObject stop) {
        JSONObject vo = new JSONObject(true);
        vo.put("address", stop.getString("address"));
        vo.put("lastLoadDate", work.getString("lastLoadDate"));
        vo.put("lastDate", work.getString("lastDate"));
        for (String side : new String[]{"load", "unload"}) {
            JSONArray notes = new JSONArray();
            Map<String, JSONObject> sums = new LinkedHashMap<>();
            for (JSONObject job : list(work, "jobOrders")) {
                JSONObject note = note(server, job);
                if (!at(note, side.equals("load") ? "" : "receiving", stop)) {
                    continue;
                }
                bookNote(server, notes, note, job, work).getJSONArray("jobOrderList").add(jobOrder(server, job, note));
                for (JSONObject detail : list(job, "details")) {
                    sum(server, sums, detail, note);
                }
            }
            vo.put(side, notes.isEmpty() ? null : notes);
            vo.put(side + "SumJobOrderDetailList", new JSONArray(new ArrayList<>(sums.values())));
        }
        return vo;
    }

    /**
     * The entry of the note at this stop (WorkDetailBookNote), made on its first job order: the
     * least advanced state of its job orders, and whether the driver kept a pre-trip log (checkLog
     * "0") and other photos (other "4") for them and reported the waybill's cost bill (cost "3").
     */
    private static JSONObject bookNote(StandInServer server, JSONArray notes, JSONObject note, JSONObject job, JSONObject work) {
        for (Object o : notes) {
            JSONObject entry = (JSONObject) o;
            if (entry.getString("bookingNoteIds").equals(note.getString("id"))) {
                if (job.getIntValue("orderStatus") < entry.getIntValue("orderStatus")) {
                    entry.put("orderStatus", job.getString("orderStatus"));
                }
                flags(server, entry, job, work);
                return entry;
            }
        }
        JSONObject entry = new JSONObject(true);
        entry.put("bookingNoteIds", note.getString("id"));
        entry.put("dispatchId", work.getString("id"));
        entry.put("isConfirmShipping", work.getString("isConfirmShipping"));
        entry.put("shipperAgencyName", note.getString("shipperAgencyName"));
        entry.put("contact", note.getString("contact"));
        entry.put("contactPerson", note.getString("contactPerson"));
        entry.put("shippingAreaAddressAlias", note.getString("address2"));
        entry.put("receivingAlias", note.getString("receivingAddress2"));
        entry.put("receivingContact", note.getString("receivingContact"));
        entry.put("receivingContactPerson", note.getString("receivingContactPerson"));
        entry.put("orderStatus", job.getString("orderStatus"));
        entry.put("jobOrderList", new JSONArray());
        flags(server, entry, job, work);
        notes.add(entry);
        return entry;
    }

    private static void flags(StandInServer server, JSONObject entry, JSONObject job, JSONObject work) {
        if (RoutesAudit.reportedBill(server, work)) {
            entry.put("cost", "3");
        }
        if (!RoutesAudit.images(server, job.getString("id"), "0").isEmpty()) {
            entry.put("checkLog", "0");
        }
        if (!RoutesAudit.images(server, job.getString("id"), "4").isEmpty()) {
            entry.put("other", "4");
        }
    }

    private static JSONObject jobOrder(StandInServer server, JSONObject job, JSONObject note) {
        JSONObject shown = new JSONObject(true);
        shown.put("id", job.getString("id"));
        shown.put("dispatchCode", job.getString("dispatchCode"));
        shown.put("jobDataVersion", job.getString("jobDataVersion"));
        shown.put("orderStatus", job.getString("orderStatus"));
        JSONArray lines = new JSONArray();
        for (JSONObject detail : list(job, "details")) {
            lines.add(jobOrderDetail(server, detail, job, note));
        }
        shown.put("jobOrderDetailList", lines);
        return shown;
    }

    /** A job order line (JobOrderDetail) with its product and its note's places and dates. */
    static JSONObject jobOrderDetail(StandInServer server, JSONObject detail, JSONObject job, JSONObject note) {
        JSONObject line = noteLine(server, detail.getString("bookingNoteDetailsId"));
        BigDecimal dispatched = progress(server, line.getString("id"))[0];
        JSONObject shown = new JSONObject(true);
        shown.put("id", detail.getString("id"));
        shown.put("jobDetailId", detail.getString("id"));
        shown.put("jobId", job.getString("id"));
        shown.put("orderStatus", job.getString("orderStatus"));
        shown.put("bookingNoteId", note.getString("id"));
        shown.put("bookingNoteDetailsId", line.getString("id"));
        shown.put("orderCode", note.getString("orderCode"));
        shown.put("shipperAgencyName", note.getString("shipperAgencyName"));
        shown.put("contact", note.getString("contact"));
        shown.put("area", note.getString("area"));
        shown.put("address", note.getString("address"));
        shown.put("receivingArea", note.getString("receivingArea"));
        shown.put("receivingAddress", note.getString("receivingAddress"));
        shown.put("lastLoadDate", note.getString("lastLoadDate"));
        shown.put("lastDate", note.getString("lastDate"));
        shown.put("productId", line.getString("productId"));
        shown.put("productName", line.getString("productName"));
        shown.put("productTypeId", line.getString("productTypeId"));
        shown.put("packing", line.getString("packing"));
        shown.put("weight", line.getString("weight"));
        shown.put("unitName", line.getString("unitName"));
        shown.put("unitName2", line.getString("unit2Name"));
        shown.put("measureName", line.getString("measureName"));
        shown.put("reasonableLossRate", line.getString("reasonableLossRate"));
        shown.put("checkingNum", line.getString("checkingNum"));
        shown.put("dispatchNum", text(dispatched));
        shown.put("surplusNum", text(dec(line.getString("checkingNum")).subtract(dispatched)));
        shown.put("checkNum", detail.getString("checkNum"));
        shown.put("shippingNum", detail.getString("shippingNum"));
        shown.put("signNum", detail.getString("signNum"));
        return shown;
    }

    private static void sum(StandInServer server, Map<String, JSONObject> sums, JSONObject detail, JSONObject note) {
        JSONObject line = noteLine(server, detail.getString("bookingNoteDetailsId"));
        JSONObject sum = sums.get(line.getString("productId"));
        if (sum == null) {
            sum = obj("productId", line.getString("productId"));
            sum.put("productName", line.getString("productName"));
            sum.put("unitName", line.getString("unitName"));
            sum.put("unitName2", line.getString("unit2Name"));
            sum.put("typeName", line.getString("typeName"));
            sum.put("itemName", line.getString("itemName"));
            sum.put("reasonableLossRate", line.getString("reasonableLossRate"));
            sum.put("shipper", note.getString("shipperAgencyName"));
            sum.put("sumCheckNum", "0");
            sum.put("sumShippingNum", "0");
            sum.put("sumSignNum", "0");
            sums.put(line.getString("productId"), sum);
        }
        add(sum, "sumCheckNum", detail.getString("checkNum"));
        add(sum, "sumShippingNum", detail.getString("shippingNum"));
        add(sum, "sumSignNum", detail.getString("signNum"));
    }

    private static void add(JSONObject sum, String field, String value) {
        sum.put(field, text(dec(sum.getString(field)).add(dec(value))));
    }

    /** A waybill's summary (FinishWorkDetail): per product what was dispatched, loaded and unloaded, with its loss. */
    static JSONObject finishDetail(StandInServer server, JSONObject work) {
        Map<String, JSONObject> sums = new LinkedHashMap<>();
        JSONArray codes = new JSONArray();
        for (JSONObject job : list(work, "jobOrders")) {
            codes.add(job.getString("dispatchCode"));
            for (JSONObject detail : list(job, "details")) {
                sum(server, sums, detail, note(server, job));
            }
        }
        JSONArray products = new JSONArray();
        for (JSONObject sum : sums.values()) {
            BigDecimal loaded = dec(sum.getString("sumShippingNum"));
            BigDecimal unloaded = dec(sum.getString("sumSignNum"));
            sum.put("sumDispatch", sum.getString("sumCheckNum"));
            sum.put("sumUpload", sum.getString("sumShippingNum"));
            sum.put("sumDownload", sum.getString("sumSignNum"));
            sum.put("lossNum", text(loaded.subtract(unloaded)));
            sum.put("lossRate", loaded.signum() == 0 ? "0"
                    : text(loaded.subtract(unloaded).multiply(BigDecimal.valueOf(1000)).divide(loaded, 2, BigDecimal.ROUND_HALF_UP)));
            products.add(sum);
        }
        JSONObject detail = new JSONObject(true);
        detail.put("workCode", work.getString("workCode"));
        detail.put("miles", field(work, "miles").isEmpty() ? "--" : work.getString("miles"));
        detail.put("message", "4".equals(work.getString("orderStatus")) || "11".equals(work.getString("orderStatus"))
                ? "本次运输共" + codes.size() + "个作业单，已全部签收，辛苦了！" : "");
        detail.put("joinJingWei", "no");
        detail.put("sumProductList", products);
        detail.put("dispatchCodeList", codes);
        return detail;
    }

    /**
     * The photos of one type of job orders (a comma list of job order ids, or of a waybill's id
     * for all its job orders) with the orders' lines (the pound slips: type 1 loading, 2 unloading).
     */
    static JSONObject attachments(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONArray lines = new JSONArray();
        List<String> ids = new ArrayList<>();
        for (JSONObject[] found : jobs(server, call, call.param("jobOrderId"))) {
            ids.add(found[1].getString("id"));
            for (JSONObject detail : list(found[1], "details")) {
                lines.add(poundLine(server, detail, found[1]));
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("attachments", RoutesAudit.images(server, String.join(",", ids), call.param("type")));
        answer.put("jobOrderDetail", lines);
        return answer;
    }

    /** A job order line as the pound screens read it (DispatchDetail). */
    static JSONObject poundLine(StandInServer server, JSONObject detail, JSONObject job) {
        JSONObject line = noteLine(server, detail.getString("bookingNoteDetailsId"));
        JSONObject shown = new JSONObject(true);
        shown.put("id", detail.getString("id"));
        shown.put("productId", line.getString("productId"));
        shown.put("productName", line.getString("productName"));
        shown.put("packing", line.getString("packing"));
        shown.put("weight", line.getString("weight"));
        shown.put("unitName", line.getString("unitName"));
        shown.put("unit2Name", line.getString("unit2Name"));
        shown.put("reasonableLossRate", line.getString("reasonableLossRate"));
        shown.put("checkNum", text(dec(detail.getString("checkNum"))));
        shown.put("shippingNum", text(dec(detail.getString("shippingNum"))));
        shown.put("dischargeNum", text(dec(detail.getString("signNum"))));
        shown.put("lossNum", text(dec(detail.getString("shippingNum")).subtract(dec(detail.getString("signNum")))));
        shown.put("dataVersion", job.getString("jobDataVersion"));
        return shown;
    }

    /** The waybill and job order of each id of a comma list; a waybill's id stands for all its job orders. */
    static List<JSONObject[]> jobs(StandInServer server, StandInServer.Call call, String ids) throws StandInServer.Refusal {
        List<JSONObject[]> found = new ArrayList<>();
        for (String id : csv(ids)) {
            JSONObject work = server.find("waybills", "id", id);
            try {
                found.add(job(server, call, id));
            } catch (StandInServer.Refusal noJob) {
                if (work == null || !work.getString("agencyId").equals(agency(call)) || !sees(call, work)) {
                    throw noJob;
                }
                for (JSONObject job : list(work, "jobOrders")) {
                    found.add(new JSONObject[]{work, job});
                }
            }
        }
        if (found.isEmpty()) {
            throw new StandInServer.Refusal("作业单不存在");
        }
        return found;
    }

    /** The waybill and the job order of an id: {waybill, job order}. */
    static JSONObject[] job(StandInServer server, StandInServer.Call call, String jobId) throws StandInServer.Refusal {
        for (JSONObject work : of(server, "waybills", call)) {
            for (JSONObject job : list(work, "jobOrders")) {
                if (job.getString("id").equals(jobId) && sees(call, work)) {
                    return new JSONObject[]{work, job};
                }
            }
        }
        throw new StandInServer.Refusal("作业单不存在");
    }

    private static String cancelWaybill(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject work = work(server, call, call.param("waybillId"));
        if (CLOSED.contains(work.getString("orderStatus"))) {
            throw new StandInServer.Refusal("7".equals(work.getString("orderStatus")) ? "运单已取消" : "已全部签收，无法操作");
        }
        for (JSONObject job : list(work, "jobOrders")) {
            if (!"0".equals(job.getString("orderStatus")) && !"1".equals(job.getString("orderStatus"))) {
                throw new StandInServer.Refusal("车辆已装货，不能取消运单");
            }
        }
        work.put("orderStatus", "7");
        work.put("dataVersion", work.getIntValue("dataVersion") + 1);
        for (JSONObject job : list(work, "jobOrders")) {
            touch(server, server.find("bookingNotes", "id", job.getString("bookingNoteId")));
        }
        return "运单已取消";
    }

    private static String deleteJobOrder(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject[] found = job(server, call, call.param("orderId"));
        JSONObject work = found[0];
        JSONObject job = found[1];
        if (work.getJSONArray("jobOrders").size() == 1) {
            throw new StandInServer.Refusal("只有一个作业单，不能删除");
        }
        if (!job.getString("jobDataVersion").equals(call.param("jobDataVersions"))) {
            throw new StandInServer.Refusal("作业单已被修改，请刷新后重试");
        }
        if (!"0".equals(job.getString("orderStatus")) && !"1".equals(job.getString("orderStatus"))) {
            throw new StandInServer.Refusal("已装货的作业单不能删除");
        }
        work.getJSONArray("jobOrders").remove(job);
        work.put("dataVersion", work.getIntValue("dataVersion") + 1);
        touch(server, server.find("bookingNotes", "id", job.getString("bookingNoteId")));
        return "删除成功";
    }

    /** The lines of one job order of a waybill, for changing their quantities. */
    private static JSONArray jobOrderLines(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject work = work(server, call, call.param("id"));
        checkVersion(work, call.param("dataVersion"));
        JSONObject[] found = job(server, call, call.param("jobId"));
        if (found[0] != work) {
            throw new StandInServer.Refusal("作业单不存在");
        }
        JSONObject note = server.find("bookingNotes", "id", found[1].getString("bookingNoteId"));
        JSONArray lines = new JSONArray();
        for (JSONObject detail : list(found[1], "details")) {
            lines.add(jobOrderDetail(server, detail, found[1], note));
        }
        return lines;
    }

    private static void checkVersion(JSONObject work, String version) throws StandInServer.Refusal {
        if (!work.getString("dataVersion").equals(version)) {
            throw new StandInServer.Refusal("运单已被修改，请刷新后重试");
        }
        if (CLOSED.contains(work.getString("orderStatus"))) {
            throw new StandInServer.Refusal("运单已结束，无法修改");
        }
    }

    /** Type 1 adds booking notes to a waybill (a job order each); type 2 changes a job order's quantities. */
    private static String editDispatch(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject work = work(server, call, call.param("id"));
        checkVersion(work, call.param("dataVersion"));
        List<JSONObject> touched = new ArrayList<>();
        if ("1".equals(call.param("type"))) {
            List<JSONObject> notes = new ArrayList<>();
            for (int i = 0; call.params.containsKey("bookingNoteId[" + i + "]"); i++) {
                JSONObject note = server.find("bookingNotes", "id", call.param("bookingNoteId[" + i + "]"));
                if (note == null || !note.getString("carriersId").equals(agency(call))
                        || !("0".equals(note.getString("bookStatus")) || "1".equals(note.getString("bookStatus")))) {
                    throw new StandInServer.Refusal("托运单不能再调度");
                }
                notes.add(note);
            }
            Map<String, List<String[]>> linesByNote = new LinkedHashMap<>();
            for (int k = 0; call.params.containsKey("bookingNoteDetailIds[" + k + "]"); k++) {
                String lineId = call.param("bookingNoteDetailIds[" + k + "]");
                JSONObject note = noteOfLine(notes, lineId);
                JSONObject line = lineOf(notes, note.getString("id"), lineId);
                BigDecimal num = dec(call.param("num[" + k + "]"));
                BigDecimal left = dec(line.getString("checkingNum")).subtract(progress(server, lineId)[0]);
                if (num.signum() <= 0 || num.compareTo(left) > 0) {
                    throw new StandInServer.Refusal(line.getString("productName") + "调度数量须大于0且不超过未调度数量" + text(left));
                }
                linesByNote.computeIfAbsent(note.getString("id"), x -> new ArrayList<>()).add(new String[]{lineId, text(num), ""});
            }
            if (linesByNote.isEmpty()) {
                throw new StandInServer.Refusal("请填写调度数量");
            }
            for (Map.Entry<String, List<String[]>> entry : linesByNote.entrySet()) {
                newJob(server, work, entry.getKey(), entry.getValue());
            }
            for (int i = 0; i < notes.size(); i++) {
                if (!call.param("lastLoadDates[" + i + "]").isEmpty()) {
                    notes.get(i).put("lastLoadDate", call.param("lastLoadDates[" + i + "]"));
                }
                if (!call.param("lastDates[" + i + "]").isEmpty()) {
                    notes.get(i).put("lastDate", call.param("lastDates[" + i + "]"));
                }
            }
            touched.addAll(notes);
            if (!call.param("loadReceAddress").isEmpty()) {
                work.put("loadReceAddress", call.param("loadReceAddress"));
            }
        } else {
            Map<String, BigDecimal> wanted = new LinkedHashMap<>();
            JSONObject job = null;
            for (int k = 0; call.params.containsKey("jobDetailIds[" + k + "]"); k++) {
                JSONObject[] found = job(server, call, call.param("jobOrderIds[" + k + "]"));
                if (found[0] != work || (job != null && job != found[1])) {
                    throw new StandInServer.Refusal("作业单不存在");
                }
                job = found[1];
                wanted.put(call.param("jobDetailIds[" + k + "]"), dec(call.param("num[" + k + "]")));
            }
            if (job == null) {
                throw new StandInServer.Refusal("请填写调度数量");
            }
            if (!"0".equals(job.getString("orderStatus")) && !"1".equals(job.getString("orderStatus"))) {
                throw new StandInServer.Refusal("已装货的作业单不能修改");
            }
            JSONArray kept = new JSONArray();
            for (JSONObject detail : list(job, "details")) {
                BigDecimal num = wanted.get(detail.getString("id"));
                if (num == null) {
                    continue;
                }
                JSONObject line = noteLine(server, detail.getString("bookingNoteDetailsId"));
                BigDecimal left = dec(line.getString("checkingNum")).subtract(progress(server, line.getString("id"))[0])
                        .add(dec(detail.getString("checkNum")));
                if (num.signum() <= 0 || num.compareTo(left) > 0) {
                    throw new StandInServer.Refusal(line.getString("productName") + "调度数量须大于0且不超过" + text(left));
                }
                kept.add(detail);
            }
            if (kept.isEmpty()) {
                throw new StandInServer.Refusal("请填写调度数量");
            }
            for (Object o : kept) {
                JSONObject detail = (JSONObject) o;
                detail.put("checkNum", text(wanted.get(detail.getString("id"))));
            }
            job.put("details", kept);
            job.put("jobDataVersion", job.getIntValue("jobDataVersion") + 1);
            touched.add(server.find("bookingNotes", "id", job.getString("bookingNoteId")));
        }
        work.put("dataVersion", work.getIntValue("dataVersion") + 1);
        for (JSONObject note : touched) {
            touch(server, note);
        }
        return "修改成功";
    }

    private static JSONObject noteOfLine(List<JSONObject> notes, String lineId) throws StandInServer.Refusal {
        for (JSONObject note : notes) {
            for (JSONObject line : list(note, "ordersDetailsList")) {
                if (line.getString("id").equals(lineId)) {
                    return note;
                }
            }
        }
        throw new StandInServer.Refusal("托运单明细不存在");
    }

    // ---------------------------------------------------------------- direct declaration

    /**
     * A direct declaration: each transport task becomes a booking note of the agency, and all of
     * them go on one new waybill with the given vehicle and crew, a job order for each note.
     */
    private static String declare(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        List<JSONObject> notes = new ArrayList<>();
        for (int i = 0; call.params.containsKey("bookingOrderList[" + i + "].shipperId"); i++) {
            notes.add(declaredNote(server, call, "bookingOrderList[" + i + "]."));
        }
        if (notes.isEmpty()) {
            throw new StandInServer.Refusal("请添加运输任务");
        }
        String prefix = "dispatchOrder.";
        JSONObject vehicle = server.find("vehicles", "id", call.param(prefix + "vehicleId"));
        if (vehicle == null || !vehicle.getString("agencyId").equals(agency(call)) || !vehicle.getBooleanValue("isVehicle")) {
            throw new StandInServer.Refusal("请选择车辆");
        }
        if (vehicle.getString("vehicleTypeName").contains("牵引车") && call.param(prefix + "backLicense").isEmpty()) {
            throw new StandInServer.Refusal("请选择车挂");
        }
        person(server, call, call.param(prefix + "driver"), "请选择驾驶员");
        String drivingType = call.param(prefix + "drivingType");
        if (Arrays.asList("2", "3", "4").contains(drivingType)) {
            person(server, call, call.param(prefix + "guard"), "请选择押运员");
        }
        JSONObject work = newWork(server, call, prefix, vehicle);
        if (work.getString("dispatchTime").isEmpty()) {
            work.put("dispatchTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            work.put("startTransportDate", notes.get(0).getString("startTransportDate"));
        }
        // A driver's declaration waits for the carrier's report audit.
        if ("3".equals(call.user.getString("userType"))) {
            work.put("reportApproveStatus", "0");
        }
        work.put("declared", true);
        work.put("jobOrders", new JSONArray());
        for (JSONObject note : notes) {
            String id = nextId(server.list("bookingNotes"), "id");
            note.put("id", id);
            note.put("orderCode", "TYD" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + id);
            server.list("bookingNotes").add(note);
            for (JSONObject line : list(note, "ordersDetailsList")) {
                line.put("id", String.valueOf(nextLineId(server)));
            }
        }
        server.list("waybills").add(work);
        for (JSONObject note : notes) {
            List<String[]> lines = new ArrayList<>();
            for (JSONObject line : list(note, "ordersDetailsList")) {
                lines.add(new String[]{line.getString("id"), line.getString("checkingNum"), line.getString("checkWeight")});
            }
            newJob(server, work, note.getString("id"), lines);
        }
        return "申报成功";
    }

    private static JSONObject declaredNote(StandInServer server, StandInServer.Call call, String prefix) throws StandInServer.Refusal {
        JSONObject shipper = server.find("shippers", "id", call.param(prefix + "shipperId"));
        JSONObject from = server.find("shippingAddresses", "id", call.param(prefix + "shippingAreaAddressId"));
        JSONObject to = server.find("receivers", "teamAgencyId", call.param(prefix + "receivingId"));
        if (shipper == null || !shipper.getString("carrierId").equals(agency(call))) {
            throw new StandInServer.Refusal("请选择托运人");
        }
        if (from == null || to == null) {
            throw new StandInServer.Refusal("请选择装货地址和收货地址");
        }
        String date = call.param(prefix + "startTransportDate");
        if (date.isEmpty()) {
            throw new StandInServer.Refusal("请选择起运日期");
        }
        String[] products = call.param(prefix + "productId").split(",");
        String[] nums = call.param(prefix + "checkingNum").split(",", -1);
        String[] weights = call.param(prefix + "checkWeight").split(",", -1);
        String[] packings = call.param(prefix + "transPacking").split("&", -1);
        JSONArray details = new JSONArray();
        for (int k = 0; k < products.length; k++) {
            JSONObject product = server.find("products", "id", products[k]);
            if (product == null) {
                throw new StandInServer.Refusal("请添加产品");
            }
            BigDecimal num = dec(k < nums.length ? nums[k] : "");
            if (num.signum() <= 0) {
                throw new StandInServer.Refusal(product.getString("productName") + "托运数量需大于0");
            }
            JSONObject line = new JSONObject(true);
            line.put("id", "0");
            line.put("productId", product.getString("id"));
            line.put("productName", product.getString("productName"));
            line.put("productTypeId", product.getString("productTypeId"));
            line.put("typeName", product.getString("typeName"));
            line.put("itemName", product.getString("itemName"));
            line.put("productItem", product.getString("goodsTypeName"));
            line.put("checkingNum", text(num));
            line.put("checkWeight", k < weights.length ? weights[k] : "");
            line.put("transPacking", k < packings.length ? packings[k] : "");
            // Bulk goods count in their measuring unit (吨), packed goods in pieces (桶) of a weight.
            boolean bulk = "散装".equals(product.getString("packing"));
            line.put("unitName", product.getString(bulk && !field(product, "unitName1").isEmpty() ? "unitName1" : "unitName"));
            line.put("unit2Name", product.getString("unitName1"));
            line.put("packing", product.getString("packing"));
            line.put("weight", bulk ? "1" : product.getString("weight"));
            line.put("puhuo", product.getBooleanValue("isPuHuo"));
            line.put("reasonableLossRate", product.getString("reasonableLossRate"));
            line.put("measureName", "散装".equals(product.getString("packing")) ? "计重" : "计件");
            details.add(line);
        }
        JSONObject note = new JSONObject(true);
        note.put("carriersId", agency(call));
        note.put("bookStatus", "2");
        note.put("type", call.param(prefix + "type"));
        note.put("shipperId", shipper.getString("id"));
        note.put("shipperAgencyName", shipper.getString("agencyName"));
        note.put("shippersContact", call.param(prefix + "shipperContact"));
        note.put("logisticsOrderCode", "");
        note.put("loadingUnitName", from.getString("addressAlias"));
        note.put("contactPerson", from.getString("contactPerson"));
        note.put("contact", call.param(prefix + "contact"));
        note.put("area", from.getString("area"));
        note.put("address", from.getString("address"));
        note.put("address2", from.getString("addressAlias"));
        note.put("shippingAreaAddressId", from.getString("id"));
        note.put("reName", to.getString("addressAlias"));
        note.put("receivingId", to.getString("teamAgencyId"));
        note.put("receivingContactPerson", to.getString("contactPerson"));
        note.put("receivingContact", call.param(prefix + "receivingContact"));
        note.put("receivingArea", to.getString("area"));
        note.put("receivingAddress", to.getString("address"));
        note.put("receivingAddress2", to.getString("addressAlias"));
        note.put("orderDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        note.put("lastLoadDate", date + " 18:00:00");
        note.put("lastDate", date + " 23:59:59");
        note.put("startTransportDate", date);
        note.put("remark", "直接申报");
        note.put("dataVersion", 1);
        note.put("ordersDetailsList", details);
        return note;
    }

    static long nextLineId(StandInServer server) {
        long max = 4000;
        for (Object o : server.list("bookingNotes")) {
            for (JSONObject line : list((JSONObject) o, "ordersDetailsList")) {
                max = Math.max(max, Long.parseLong(line.getString("id")));
            }
        }
        return max + 1;
    }

    // ---------------------------------------------------------------- vehicle operation

    /** The carrier's vehicles (heads) with their state: 2 on a waybill that is not over, else 1 standing by. */
    private static JSONObject vehicleRuns(StandInServer server, StandInServer.Call call) {
        String carrier = call.param("carrierId").isEmpty() ? agency(call) : call.param("carrierId");
        Set<String> carriers = csv(carrier);
        String keyword = call.param("keyword");
        List<Object> rows = new ArrayList<>();
        for (Object o : server.list("vehicles")) {
            JSONObject vehicle = (JSONObject) o;
            JSONObject driver = server.find("people", "id", vehicle.getString("driverId"));
            JSONObject guard = server.find("people", "id", vehicle.getString("guardId"));
            if (!vehicle.getBooleanValue("isVehicle") || !carriers.contains(vehicle.getString("agencyId"))
                    || !(vehicle.getString("license").contains(keyword)
                    || (driver != null && driver.getString("peopleName").contains(keyword)))) {
                continue;
            }
            JSONObject running = null;
            for (Object w : server.list("waybills")) {
                JSONObject work = (JSONObject) w;
                if (vehicle.getString("id").equals(work.getString("vehHeaderId")) && !CLOSED.contains(work.getString("orderStatus"))) {
                    running = work;
                }
            }
            String status = running == null ? "1" : "2";
            if (!call.param("status").isEmpty() && !call.param("status").equals(status)) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("ID", vehicle.getString("id"));
            row.put("LICENSE", vehicle.getString("license"));
            row.put("CARRIERSID", vehicle.getString("agencyId"));
            row.put("STATUS", status);
            // Standing by, a vehicle shows its usual crew.
            row.put("DRIVERID", running == null ? vehicle.getString("driverId") : running.getString("driverId"));
            row.put("DRIVERNAME", running != null ? running.getString("driver") : driver == null ? null : driver.getString("peopleName"));
            row.put("DRIVERPHONE", running != null ? running.getString("driverPhone") : driver == null ? null : driver.getString("contact"));
            row.put("GUARDID", running == null ? vehicle.getString("guardId") : running.getString("guardId"));
            row.put("GUARDNAME", running != null ? running.getString("guard") : guard == null ? null : guard.getString("peopleName"));
            row.put("GUARDPHONE", running != null ? running.getString("guardPhone") : guard == null ? null : guard.getString("contact"));
            rows.add(row);
        }
        return page(rows, call, 10);
    }

    // ---------------------------------------------------------------- helpers

    private static String agency(StandInServer.Call call) {
        return call.user.getString("agencyId");
    }

    /** The records of a collection that belong to the signed-in user's agency. */
    static List<JSONObject> of(StandInServer server, String collection, StandInServer.Call call) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : server.list(collection)) {
            JSONObject record = (JSONObject) o;
            if (agency(call).equals(record.getString("agencyId"))) {
                mine.add(record);
            }
        }
        return mine;
    }

    private static List<JSONObject> notes(StandInServer server, StandInServer.Call call) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : server.list("bookingNotes")) {
            JSONObject note = (JSONObject) o;
            if (agency(call).equals(note.getString("carriersId"))) {
                mine.add(note);
            }
        }
        return mine;
    }

    /** A booking note line by its id. */
    static JSONObject noteLine(StandInServer server, String lineId) {
        for (Object o : server.list("bookingNotes")) {
            for (JSONObject line : list((JSONObject) o, "ordersDetailsList")) {
                if (line.getString("id").equals(lineId)) {
                    return line;
                }
            }
        }
        throw new IllegalStateException("no booking note line " + lineId);
    }

    /** What of a booking note line the waybills that are not cancelled carry: {dispatched, shipped, signed}. */
    static BigDecimal[] progress(StandInServer server, String lineId) {
        BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (Object o : server.list("waybills")) {
            JSONObject work = (JSONObject) o;
            if ("7".equals(work.getString("orderStatus"))) {
                continue;
            }
            for (JSONObject job : list(work, "jobOrders")) {
                for (JSONObject detail : list(job, "details")) {
                    if (lineId.equals(detail.getString("bookingNoteDetailsId"))) {
                        sums[0] = sums[0].add(dec(detail.getString("checkNum")));
                        sums[1] = sums[1].add(dec(detail.getString("shippingNum")));
                        sums[2] = sums[2].add(dec(detail.getString("signNum")));
                    }
                }
            }
        }
        return sums;
    }

    static List<JSONObject> list(JSONObject record, String field) {
        List<JSONObject> items = new ArrayList<>();
        JSONArray array = record.getJSONArray(field);
        if (array != null) {
            for (Object o : array) {
                items.add((JSONObject) o);
            }
        }
        return items;
    }

    static JSONObject page(List<Object> rows, StandInServer.Call call, int defaultSize) {
        int size = call.param("pageSize").isEmpty() ? defaultSize : Math.max(1, parseInt(call.param("pageSize")));
        int number = Math.max(1, call.param("pageNumber").isEmpty() ? 1 : parseInt(call.param("pageNumber")));
        int from = Math.min((number - 1) * size, rows.size());
        int to = Math.min(from + size, rows.size());
        JSONObject page = new JSONObject(true);
        page.put("pageNumber", number);
        page.put("pageSize", size);
        page.put("totalRow", rows.size());
        page.put("totalPage", (rows.size() + size - 1) / size);
        page.put("list", new JSONArray(new ArrayList<>(rows.subList(from, to))));
        return page;
    }

    static Set<String> csv(String text) {
        Set<String> items = new LinkedHashSet<>();
        for (String item : text.split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    private static JSONObject copyExcept(JSONObject record, String... left) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(record);
        for (String field : left) {
            copy.remove(field);
        }
        return copy;
    }

    static JSONObject obj(String field, Object value) {
        JSONObject object = new JSONObject(true);
        object.put(field, value);
        return object;
    }

    /** The record's text field, "" when it has none. */
    static String field(JSONObject record, String name) {
        String value = record.getString(name);
        return value == null ? "" : value;
    }

    static BigDecimal dec(String text) {
        try {
            return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String text(BigDecimal number) {
        return number.signum() == 0 ? "0" : number.stripTrailingZeros().toPlainString();
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String nextId(JSONArray records, String field) {
        long max = 0;
        for (Object o : records) {
            max = Math.max(max, Long.parseLong(((JSONObject) o).getString(field)));
        }
        return String.valueOf(max + 1);
    }

    private static String nextJobId(StandInServer server) {
        long max = 7100;
        for (Object o : server.list("waybills")) {
            for (JSONObject job : list((JSONObject) o, "jobOrders")) {
                max = Math.max(max, Long.parseLong(job.getString("id")));
            }
        }
        return String.valueOf(max + 1);
    }

    private static String nextJobLineId(StandInServer server) {
        long max = 7200;
        for (Object o : server.list("waybills")) {
            for (JSONObject job : list((JSONObject) o, "jobOrders")) {
                for (JSONObject detail : list(job, "details")) {
                    max = Math.max(max, Long.parseLong(detail.getString("id")));
                }
            }
        }
        return String.valueOf(max + 1);
    }
}
