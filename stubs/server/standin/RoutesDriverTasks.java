// Part of the stand-in backend server (see StandInServer): what the driver does with the
// waybills that the carrier dispatched or the driver declared (RoutesDispatch keeps them, with
// their job orders inside, and answers the lists and details of both apps): accepting, the
// pre-trip log and other photos, loading and unloading pounds, shipping and the return, the cancel
// request and the delay, the work log, the last declaration (also the carrier's report
// audit detail) and a new shipper. Job order states: 0 dispatched, 1 accepted (to load), 2 loaded,
// 3 unloaded; the waybill's: 0 waiting, 1 accepted, 3 partly and 2 all loaded, 9 shipped, 5 partly
// and 4 all unloaded, 11 back at the yard, 7 cancelled.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

final class RoutesDriverTasks {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private RoutesDriverTasks() {
    }

    static void register(StandInServer server) {
        // Accepting.
        server.route("vehicle/checkVehicleOnlineStatus", call -> {
            JSONObject vehicle = server.find("vehicles", "id", call.param("vehicleId"));
            if (vehicle == null || !vehicle.getString("agencyId").equals(call.user.getString("agencyId"))) {
                throw new StandInServer.Refusal("车辆不存在");
            }
            if (Boolean.FALSE.equals(vehicle.getBoolean("online"))) {
                throw new StandInServer.Refusal("车辆" + vehicle.getString("license") + "不在线，请检查车载定位终端");
            }
            return "车辆" + vehicle.getString("license") + "在线";
        });
        server.route("work/getWorkAcceptDetail", call -> acceptDetail(server, RoutesDispatch.work(server, call, call.param("workId"))));
        server.route("work/checkFinishWork", call -> {
            for (JSONObject w : mine(server, call)) {
                if ("4".equals(w.getString("orderStatus"))) {
                    throw new StandInServer.Refusal("运单" + w.getString("workCode") + "已卸货，请先确认回场");
                }
            }
            // The screen reads the message alone: an empty one means nothing is left unfinished.
            throw new StandInServer.Refusal("");
        });
        server.route("work/confirmDispatch", call -> confirmDispatch(server, RoutesDispatch.work(server, call, call.param("dispatchId"))));
        // Photos, pounds and the driving log.
        server.route("work/uploadCheckLogPic", call -> uploadCheckLogPic(server, call));
        server.route("work/getJobOrderDetailByJobOrderId", call -> {
            JSONArray details = new JSONArray();
            for (JSONObject[] found : RoutesDispatch.jobs(server, call, call.param("jobOrderId"))) {
                for (JSONObject detail : RoutesDispatch.list(found[1], "details")) {
                    details.add(RoutesDispatch.poundLine(server, detail, found[1]));
                }
            }
            return details;
        });
        server.route("work/uploadPoundSave", call -> uploadPound(server, call));
        server.route("work/confirmDispatchOrderStatus", call -> confirmStatus(server, call));
        // Cancel, delay and mileage.
        server.route("work/cancelDispatch", call -> cancelDispatch(server, call));
        server.route("work/wayBillDelay", call -> delay(server, call));
        server.route("work/getWorkLog", call -> workLog(server, call));
        // The last declaration and a new shipper.
        server.route("work/getLastWork", call -> lastWork(server, call));
        server.route("dispatchOrder/addCarrierShipper", call -> addShipper(server, call));
    }

    /** The waybills that the signed-in user sees (a driver: those of its own crew). */
    static List<JSONObject> mine(StandInServer server, StandInServer.Call call) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject w : RoutesDispatch.of(server, "waybills", call)) {
            if (RoutesDispatch.sees(call, w)) {
                mine.add(w);
            }
        }
        return mine;
    }

    private static List<JSONObject> jobsOf(JSONObject w) {
        return RoutesDispatch.list(w, "jobOrders");
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).format(TIME);
    }

    /** A change by the driver: the waybill's version moves on, as the carrier's edits check it. */
    private static void changed(JSONObject w) {
        w.put("dataVersion", w.getIntValue("dataVersion") + 1);
    }

    // ---------------------------------------------------------------- accepting

    private static JSONObject acceptDetail(StandInServer server, JSONObject w) {
        JSONArray products = new JSONArray();
        Set<String> seen = new TreeSet<>();
        for (JSONObject job : jobsOf(w)) {
            for (JSONObject d : RoutesDispatch.list(job, "details")) {
                JSONObject line = RoutesDispatch.noteLine(server, d.getString("bookingNoteDetailsId"));
                if (seen.add(line.getString("productId"))) {
                    JSONObject known = server.find("products", "id", line.getString("productId"));
                    JSONObject product = new JSONObject();
                    product.put("productId", line.getString("productId"));
                    product.put("productName", line.get("productName"));
                    product.put("agencyName", RoutesDispatch.note(server, job).get("shipperAgencyName"));
                    product.put("isPuHuo", known != null && known.getBooleanValue("isPuHuo"));
                    products.add(product);
                }
            }
        }
        JSONObject detail = new JSONObject();
        detail.put("operateMode", w.getIntValue("operateMode"));
        detail.put("productList", products);
        detail.put("logPicList", new JSONArray());
        return detail;
    }

    /**
     * Takes the waybill on: it and its job orders go to "1" (to load), and it gets its cost bill
     * (RoutesAudit keeps the bills).
     */
    private static JSONObject confirmDispatch(StandInServer server, JSONObject w) throws StandInServer.Refusal {
        if (!"0".equals(w.getString("orderStatus"))) {
            throw new StandInServer.Refusal("该运单已接单");
        }
        if ("0".equals(w.getString("approveStatus")) || "0".equals(w.getString("reportApproveStatus"))) {
            throw new StandInServer.Refusal("该运单正在审核中，不能接单");
        }
        w.put("orderStatus", "1");
        for (JSONObject job : jobsOf(w)) {
            job.put("orderStatus", "1");
        }
        changed(w);
        if (RoutesDispatch.field(w, "costBillCode").isEmpty()) {
            JSONObject bill = RoutesAudit.newBill(server, w);
            w.put("costBillId", bill.getString("id"));
            w.put("costBillCode", bill.getString("costBillCode"));
        }
        JSONObject bill = new JSONObject();
        bill.put("id", w.get("costBillId"));
        bill.put("costBillCode", w.get("costBillCode"));
        bill.put("status", 0);
        return bill;
    }

    // ---------------------------------------------------------------- photos and pounds

    /** Keeps the files as photos of the job orders (of the ids, or every job order of workId). */
    private static List<JSONObject> keepPhotos(StandInServer server, StandInServer.Call call, List<JSONObject> jobs, String type) {
        List<JSONObject> kept = new ArrayList<>();
        for (JSONObject job : jobs) {
            for (byte[] file : call.files) {
                JSONObject photo = RoutesAudit.keep(server, call, file);
                photo.put("jobOrderId", job.getString("id"));
                photo.put("type", type);
                kept.add(photo);
            }
        }
        return kept;
    }

    private static List<JSONObject> jobOrders(StandInServer server, StandInServer.Call call, String ids) throws StandInServer.Refusal {
        List<JSONObject> jobs = new ArrayList<>();
        for (JSONObject[] found : RoutesDispatch.jobs(server, call, ids)) {
            jobs.add(found[1]);
        }
        return jobs;
    }

    private static JSONObject uploadCheckLogPic(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        if (call.files.isEmpty()) {
            throw new StandInServer.Refusal("请选择照片");
        }
        List<JSONObject> jobs = jobOrders(server, call, call.param("workId").isEmpty() ? call.param("jobOrderId") : call.param("workId"));
        List<JSONObject> kept = keepPhotos(server, call, jobs, call.param("type").isEmpty() ? "0" : call.param("type"));
        JSONObject pic = new JSONObject();
        pic.put("PICPATH", RoutesAudit.fileUrl(server, kept.get(0).getString("name")));
        return pic;
    }

    /**
     * Loading (no type) keeps the shipped quantities and puts the job orders at "2"; unloading
     * (type "1") keeps the signed quantities and puts them at "3". The waybill follows: all loaded
     * "2", partly "3"; all unloaded "4", partly "5".
     */
    private static String uploadPound(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        boolean unload = "1".equals(call.param("type"));
        List<JSONObject[]> found = RoutesDispatch.jobs(server, call, call.param("jobOrderId"));
        if (call.files.isEmpty()) {
            throw new StandInServer.Refusal("请上传磅单");
        }
        List<JSONObject> jobs = new ArrayList<>();
        for (JSONObject[] pair : found) {
            int status = pair[1].getIntValue("orderStatus");
            if (unload && status < 2) {
                throw new StandInServer.Refusal("请先上传装货磅单");
            }
            if (!unload && status >= 3) {
                throw new StandInServer.Refusal("作业单已卸货");
            }
            jobs.add(pair[1]);
        }
        String field = unload ? "dischargeNum" : "shippingNum";
        for (int i = 0; call.params.containsKey("jobOrderDetail[" + i + "].id"); i++) {
            String id = call.param("jobOrderDetail[" + i + "].id");
            BigDecimal value = new BigDecimal(call.param("jobOrderDetail[" + i + "]." + field));
            if (value.signum() < 0) {
                throw new StandInServer.Refusal("数量不能小于0");
            }
            for (JSONObject job : jobs) {
                for (JSONObject d : RoutesDispatch.list(job, "details")) {
                    if (d.getString("id").equals(id)) {
                        String number = value.stripTrailingZeros().toPlainString();
                        d.put(unload ? "signNum" : "shippingNum", number);
                        d.put(unload ? "originSignNum" : "originShipNum", number);
                    }
                }
            }
        }
        for (JSONObject job : jobs) {
            job.put("orderStatus", unload ? "3" : "2");
            job.put("jobDataVersion", job.getIntValue("jobDataVersion") + 1);
        }
        keepPhotos(server, call, jobs, unload ? "2" : "1");
        JSONObject w = found.get(0)[0];
        boolean all = true;
        for (JSONObject job : jobsOf(w)) {
            all &= job.getIntValue("orderStatus") >= (unload ? 3 : 2);
        }
        if (unload) {
            w.put("orderStatus", all ? "4" : "5");
        } else if (!"9".equals(w.getString("orderStatus"))) {
            w.put("orderStatus", all ? "2" : "3");
        }
        changed(w);
        return unload ? "卸货磅单已保存" : "装货磅单已保存";
    }

    /** Shipping (9) needs everything loaded; the return to the yard (11) needs it all unloaded. */
    private static String confirmStatus(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject w = RoutesDispatch.work(server, call, call.param("workId"));
        String status = call.param("orderStatus");
        if ("9".equals(status)) {
            if (!"2".equals(w.getString("orderStatus"))) {
                throw new StandInServer.Refusal("还有作业单未装货，不能发运");
            }
            w.put("autoEndTime", LocalDateTime.now().plusHours(24).withNano(0).format(TIME));
        } else if ("11".equals(status)) {
            if (!"4".equals(w.getString("orderStatus"))) {
                throw new StandInServer.Refusal("还有作业单未卸货，不能回场");
            }
        } else {
            throw new StandInServer.Refusal("运单状态错误");
        }
        w.put("orderStatus", status);
        changed(w);
        return "9".equals(status) ? "已发运" : "已回场";
    }

    // ---------------------------------------------------------------- cancel, delay, mileage

    /** A request to cancel, with its reason and photos: the carrier's cancel audit decides it. */
    private static String cancelDispatch(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject w = RoutesDispatch.work(server, call, call.param("dispatchId"));
        if (call.param("cancelReason").trim().isEmpty()) {
            throw new StandInServer.Refusal("请填写取消原因");
        }
        if (!"0".equals(w.getString("orderStatus")) && !"1".equals(w.getString("orderStatus"))) {
            throw new StandInServer.Refusal("运单已装货，不能取消");
        }
        if ("0".equals(w.getString("approveStatus"))) {
            throw new StandInServer.Refusal("该运单已申请取消");
        }
        for (String id : RoutesDispatch.csv(call.param("attachmentIds"))) {
            if (server.find("attachments", "id", id) == null) {
                throw new StandInServer.Refusal("附件不存在");
            }
        }
        w.put("approveStatus", "0");
        w.put("cancelReason", call.param("cancelReason"));
        w.put("cancelTime", now());
        w.put("cancelAttachmentIds", call.param("attachmentIds"));
        return "已提交取消申请";
    }

    private static String delay(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject w = RoutesDispatch.work(server, call, call.param("waybillOver.waybillId"));
        if (!Arrays.asList("2", "3", "5", "9").contains(w.getString("orderStatus")) || RoutesDispatch.field(w, "autoEndTime").isEmpty()) {
            throw new StandInServer.Refusal("该运单不能申请延迟");
        }
        if (!RoutesDispatch.field(w, "delayTime").isEmpty()) {
            throw new StandInServer.Refusal("该运单已申请延迟");
        }
        int hours = Integer.parseInt(call.param("waybillOver.delayTime"));
        if (call.param("waybillOver.explain").length() < 10 || call.param("waybillOver.attachmentId").isEmpty()) {
            throw new StandInServer.Refusal("请上传照片并填写不少于10个字的延迟说明");
        }
        w.put("delayTime", String.valueOf(hours));
        w.put("delayExplain", call.param("waybillOver.explain"));
        w.put("delayAttachmentIds", call.param("waybillOver.attachmentId"));
        w.put("autoEndTime", LocalDateTime.parse(w.getString("autoEndTime"), TIME).plusHours(hours).format(TIME));
        return "延迟申请已提交";
    }

    // ---------------------------------------------------------------- the work log

    /**
     * The accepted waybills that the user sees (or the one of waybillId, a waybill's or one of its
     * job orders' id), those under way first, each with its daily logs.
     */
    private static JSONObject workLog(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        String wanted = call.param("waybillId");
        if (!wanted.isEmpty()) {
            wanted = RoutesDispatch.jobs(server, call, wanted).get(0)[0].getString("id");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : mine(server, call)) {
            String status = w.getString("orderStatus");
            if ((wanted.isEmpty() ? !"0".equals(status) && !"7".equals(status) : wanted.equals(w.getString("id")))) {
                JSONObject item = RoutesDispatch.workItem(server, w);
                JSONObject shown = new JSONObject();
                for (String field : Arrays.asList("workId", "workCode", "vehHeaderId", "vehHeader", "startPlace", "endPlace", "startTransportDate")) {
                    shown.put(field, item.get(field));
                }
                JSONObject vehicle = server.find("vehicles", "id", w.getString("vehHeaderId"));
                shown.put("isShipping", Arrays.asList("1", "2", "3", "5", "9").contains(status) ? "1" : "0");
                shown.put("isTank", vehicle != null && vehicle.getString("vehicleTypeName").contains("罐") ? "1" : "0");
                List<JSONObject> logs = workLogs(server, w, "1".equals(shown.getString("isShipping")));
                shown.put("completeDays", logs.size());
                shown.put("workLogList", logs);
                rows.add(shown);
            }
        }
        rows.sort(Comparator.comparing((JSONObject w) -> w.getString("isShipping"))
                .thenComparing(w -> w.getString("startTransportDate")).reversed());
        return RoutesDriverServices.page(rows, call, 8);
    }

    /**
     * The waybill's daily logs, each with its day counted from today (0 today, below 0 before);
     * a waybill under way gets today's log with no checks yet when it has none.
     */
    private static List<JSONObject> workLogs(StandInServer server, JSONObject w, boolean underWay) {
        String today = LocalDate.now().toString();
        List<JSONObject> logs = new ArrayList<>();
        for (Object o : server.list("workLogs")) {
            if (w.getString("id").equals(((JSONObject) o).getString("workId"))) {
                logs.add(((JSONObject) o).clone());
            }
        }
        if (underWay && logs.stream().noneMatch(l -> today.equals(l.getString("createDate")))) {
            JSONObject log = new JSONObject();
            log.put("workId", w.get("id"));
            log.put("createDate", today);
            log.put("beforeCheckCount", 0);
            log.put("shippingCheckCount", 0);
            log.put("afterCheckCount", 0);
            logs.add(log);
        }
        for (JSONObject log : logs) {
            log.put("days", ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(log.getString("createDate"))));
        }
        return logs;
    }

    // ---------------------------------------------------------------- the last declaration

    /**
     * The waybill of waybillId (the carrier's report and cancel audits show it); else type 1: the
     * last waybill the user declared, as the task detail shows it; type 2: the user's last
     * waybill as driver, to copy into a new declaration, with the members that may no longer go
     * marked by their conflicts.
     */
    private static JSONObject lastWork(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        if (!call.param("waybillId").isEmpty()) {
            return taskDetail(server, RoutesDispatch.work(server, call, call.param("waybillId")));
        }
        JSONObject last = null;
        for (JSONObject w : mine(server, call)) {
            boolean fits = "1".equals(call.param("type"))
                    ? w.getBooleanValue("declared") && call.user.getString("id").equals(w.getString("createPerson"))
                    : call.user.getString("peopleId").equals(w.getString("driverId"));
            if (fits && (last == null || w.getString("dispatchTime").compareTo(last.getString("dispatchTime")) > 0)) {
                last = w;
            }
        }
        return last == null ? null : taskDetail(server, last);
    }

    private static JSONObject taskDetail(StandInServer server, JSONObject w) {
        JSONObject task = new JSONObject();
        task.put("waybillCode", w.containsKey("waybillCode") ? w.get("waybillCode") : w.get("workCode"));
        for (String field : Arrays.asList("dispatchTime", "dispatchType", "demand", "drivingType", "reportApproveStatus",
                "reportApproveTime", "approveStatus", "approveTime", "cancelReason")) {
            task.put(field, w.get(field) == null ? null : w.getString(field));
        }
        JSONObject vehicle = server.find("vehicles", "id", w.get("vehHeaderId"));
        task.put("vehicleId", w.get("vehHeaderId"));
        task.put("licenseName", w.get("vehHeader"));
        if (vehicle != null) {
            task.put("vehicleTypeName", vehicle.get("vehicleTypeName"));
            task.put("vehicleQualiLiabilityId", vehicle.get("vehicleQualiLiabilityId"));
            task.put("vehicleConflict", emptyToNull(vehicle.getString("conflict")));
        }
        task.put("backLicense", w.get("vehBackId"));
        task.put("backLicenseName", w.get("vehBack"));
        for (String role : Arrays.asList("driver", "driver2", "guard")) {
            JSONObject person = server.find("people", "id", w.get(role + "Id"));
            task.put(role, w.get(role + "Id"));
            task.put(role + "Name", w.get(role));
            task.put(role + "Phone", w.get(role + "Phone"));
            task.put(role + "Conflict", person == null ? null : emptyToNull(person.getString("conflict")));
        }
        JSONArray bookings = new JSONArray();
        for (JSONObject job : jobsOf(w)) {
            JSONObject note = RoutesDispatch.note(server, job);
            JSONObject booking = new JSONObject();
            booking.put("type", note.get("type"));
            booking.put("shipperId", note.get("shipperId"));
            booking.put("shipperAgencyName", note.get("shipperAgencyName"));
            booking.put("shipperContact", note.get("shippersContact"));
            booking.put("startTransportDate", note.get("startTransportDate"));
            booking.put("shippingAreaAddressId", note.get("shippingAreaAddressId"));
            booking.put("shippingAreaAddressAlias", note.get("address2"));
            booking.put("contact", note.get("contact"));
            booking.put("area", note.get("area"));
            booking.put("address", note.get("address"));
            booking.put("receivingId", note.get("receivingId"));
            booking.put("receivingAlias", note.get("receivingAddress2"));
            booking.put("receivingContact", note.get("receivingContact"));
            booking.put("receivingArea", note.get("receivingArea"));
            booking.put("receivingAddress", note.get("receivingAddress"));
            JSONArray products = new JSONArray();
            for (JSONObject d : RoutesDispatch.list(job, "details")) {
                JSONObject line = RoutesDispatch.noteLine(server, d.getString("bookingNoteDetailsId"));
                JSONObject product = new JSONObject();
                product.put("productId", line.getString("productId"));
                product.put("productName", line.get("productName"));
                product.put("checkingNum", d.get("checkNum"));
                product.put("unitName", line.get("unitName"));
                product.put("transPacking", line.containsKey("transPacking") ? line.get("transPacking") : line.get("packing"));
                product.put("checkWeight", d.get("checkWeight") == null ? d.get("checkNum") : d.get("checkWeight"));
                products.add(product);
            }
            booking.put("noteOrderDetailList", products);
            bookings.add(booking);
        }
        task.put("bookingNoteOrderList", bookings);
        return task;
    }

    private static String emptyToNull(String text) {
        return text == null || text.isEmpty() ? null : text;
    }

    private static String addShipper(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        String name = call.param("carrierShipper.agencyName").trim();
        String license = call.param("carrierShipper.license").trim();
        String contact = call.param("carrierShipper.contact").trim();
        if (name.isEmpty() || license.isEmpty() || contact.isEmpty()) {
            throw new StandInServer.Refusal("请填写托运人、联系电话和统一社会信用代码");
        }
        for (Object o : server.list("shippers")) {
            JSONObject s = (JSONObject) o;
            if (call.user.getString("agencyId").equals(s.getString("carrierId"))
                    && (s.getString("agencyName").equals(name) || license.equals(s.getString("license")))) {
                throw new StandInServer.Refusal("托运人已存在");
            }
        }
        JSONObject shipper = new JSONObject(true);
        shipper.put("id", nextId(server, "shippers", "id"));
        shipper.put("carrierId", call.user.get("agencyId"));
        shipper.put("agencyName", name);
        shipper.put("contactPerson", "");
        shipper.put("contact", contact);
        shipper.put("license", license);
        server.list("shippers").add(shipper);
        return shipper.getString("id");
    }

    /** One more than the largest number in the field (ignoring letters before it). */
    private static String nextId(StandInServer server, String collection, String field) {
        long max = 0;
        for (Object o : server.list(collection)) {
            String value = ((JSONObject) o).getString(field);
            if (value != null && value.replaceAll("\\D", "").length() > 0) {
                max = Math.max(max, Long.parseLong(value.replaceAll("\\D", "")));
            }
        }
        return String.valueOf(max + 1);
    }
}
