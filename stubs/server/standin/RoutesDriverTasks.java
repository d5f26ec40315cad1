// Part of the stand-in backend server (see StandInServer): the paths of the driver app's task
// screens (task list and detail, accepting, pounds, mileage, cancel and delay, driving log) and
// of the direct declaration (dispatch info, shippers, products, people and vehicles), each
// answered from the server's kept data:
//   driverWaybills   the waybills (workId, status, crew, vehicle, route stops)
//   driverJobOrders  their job orders (load and unload place, shipper, receiver, product rows)
//   driverAttachments photos of job orders: type 0 pre-trip log, 1 loading pound, 2 unloading
//                    pound, 4 other uploads
//   driverUploads    files sent to uploadFile
//   driverCostBillKms the mileage rows of the cost bills
//   driverPeople, driverVehicles, driverProducts, driverShippers, driverAddresses,
//   transportRules   what the declaration screens choose from
// A path that another part of the apps registered first (the carrier's screens call some of the
// same paths) keeps answering the carrier; the driver app's calls come here.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class RoutesDriverTasks {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String DONE_PLACE = "-完成-";

    private RoutesDriverTasks() {
    }

    static void register(StandInServer server) {
        // The task list, its detail and the finished summary.
        server.route("work/getWorkList", call -> workList(server, call));
        server.route("work/getWorkDetail", call -> workDetail(server, waybill(server, call, call.param("workId"))));
        server.route("work/getFinishWorkDetail", call -> finishDetail(server, waybill(server, call, call.param("workId"))));
        // Accepting.
        server.route("vehicle/checkVehicleOnlineStatus", call -> {
            JSONObject vehicle = server.find("driverVehicles", "id", call.param("vehicleId"));
            if (vehicle == null) {
                throw new StandInServer.Refusal("车辆不存在");
            }
            if (!vehicle.getBooleanValue("online")) {
                throw new StandInServer.Refusal("车辆" + vehicle.getString("license") + "不在线，请检查车载定位终端");
            }
            return "车辆" + vehicle.getString("license") + "在线";
        });
        server.route("work/getWorkAcceptDetail", call -> acceptDetail(server, waybill(server, call, call.param("workId"))));
        server.route("work/checkFinishWork", call -> {
            for (JSONObject w : mine(server, call)) {
                if ("4".equals(w.getString("orderStatus"))) {
                    throw new StandInServer.Refusal("运单" + w.getString("workCode") + "已卸货，请先确认回场");
                }
            }
            // The screen reads the message alone: an empty one means nothing is left unfinished.
            throw new StandInServer.Refusal("");
        });
        server.route("work/confirmDispatch", call -> confirmDispatch(server, waybill(server, call, call.param("dispatchId"))));
        if (server.routeOf("securityApi/systemTempList") == null) {
            server.route("securityApi/systemTempList", call -> agencyRecords(server, "checkTemplates", call));
        }
        // Photos, pounds and the driving log.
        server.route("work/uploadCheckLogPic", call -> uploadCheckLogPic(server, call));
        server.route("jobOrder/getJobOrderAttachments", call -> attachments(server, call));
        StandInServer.Route mapDetails = server.routeOf("work/getJobOrderDetailByJobOrderId");
        server.route("work/getJobOrderDetailByJobOrderId", call -> {
            JSONArray details = new JSONArray();
            try {
                for (JSONObject order : jobOrders(server, call, call.param("jobOrderId"))) {
                    details.addAll(dispatchDetails(server, order));
                }
            } catch (StandInServer.Refusal refusal) {
                if (mapDetails == null) {
                    throw refusal;
                }
            }
            // A job order that the map screens keep is answered from there.
            return details.isEmpty() && mapDetails != null ? mapDetails.answer(call) : details;
        });
        server.route("work/uploadPoundSave", call -> uploadPound(server, call));
        server.route("work/confirmDispatchOrderStatus", call -> confirmStatus(server, call));
        // Cancel, delay and mileage.
        server.route("work/cancelDispatch", call -> cancelDispatch(server, call));
        server.route("work/wayBillDelay", call -> delay(server, call));
        server.route("baseUploadFile/upload", call -> upload(server, call));
        server.route("searchCostbillKmNum", call -> kms(server, call.param("costBillCode")));
        server.route("submitCostbillDetail", call -> submitKms(server, call));
        // The direct declaration and what it chooses from.
        server.route("work/getLastWork", call -> lastWork(server, call));
        server.route("dispatchOrder/ruleList", call -> agencyRecords(server, "transportRules", call));
        server.route("dispatchOrder/getVehicle", call -> vehicles(server, call));
        server.route("dispatchOrder/getPeople", call -> people(server, call));
        server.route("dispatchOrder/getProductList", call -> products(server, call));
        server.route("dispatchOrder/getAllShippingAddress", call -> addresses(server, call, "shipping"));
        server.route("dispatchOrder/getAllReceiving", call -> addresses(server, call, "receiving"));
        server.route("dispatchOrder/getCarrierShippers", call -> agencyRecords(server, "driverShippers", call));
        server.route("dispatchOrder/addCarrierShipper", call -> addShipper(server, call));
        server.route("dispatchOrder/saveDirectDeclareDispatch", call -> declare(server, call));
    }

    // ---------------------------------------------------------------- the task list and detail

    /** The waybills where the signed-in user is driver, second driver or guard. */
    private static List<JSONObject> mine(StandInServer server, StandInServer.Call call) {
        String peopleId = call.user.getString("peopleId");
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : server.list("driverWaybills")) {
            JSONObject w = (JSONObject) o;
            if (peopleId.equals(w.getString("driverId")) || peopleId.equals(w.getString("driver2Id"))
                    || peopleId.equals(w.getString("guardId"))) {
                mine.add(w);
            }
        }
        return mine;
    }

    private static JSONObject waybill(StandInServer server, StandInServer.Call call, String workId) throws StandInServer.Refusal {
        for (JSONObject w : mine(server, call)) {
            if (w.getString("workId").equals(workId)) {
                return w;
            }
        }
        throw new StandInServer.Refusal("运单不存在");
    }

    private static JSONObject workList(StandInServer server, StandInServer.Call call) {
        List<String> statuses = split(call.param("w.orderStatus"), ",");
        String from = call.param("w.dispatchTime>@");
        String to = call.param("w.dispatchTime<@");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject w : mine(server, call)) {
            String day = w.getString("dispatchTime").substring(0, 10);
            if ((statuses.isEmpty() || statuses.contains(w.getString("orderStatus")))
                    && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                found.add(w);
            }
        }
        Comparator<JSONObject> byId = Comparator.comparingLong(w -> w.getLongValue("workId"));
        found.sort(call.param("ob").endsWith("asc") ? byId : byId.reversed());
        JSONArray items = new JSONArray();
        for (JSONObject w : found) {
            items.add(workItem(server, w));
        }
        return page(items, call);
    }

    /** One page of the list as the Page bean reads it; pageNumber starts at 1. */
    static JSONObject page(List<?> all, StandInServer.Call call) {
        int size = call.param("pageSize").isEmpty() ? 10 : Integer.parseInt(call.param("pageSize"));
        int number = call.param("pageNumber").isEmpty() ? 1 : Integer.parseInt(call.param("pageNumber"));
        int from = Math.min(all.size(), (number - 1) * size);
        JSONObject page = new JSONObject();
        page.put("pageNumber", number);
        page.put("pageSize", size);
        page.put("totalRow", all.size());
        page.put("totalPage", (all.size() + size - 1) / size);
        page.put("list", new JSONArray(new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size)))));
        return page;
    }

    private static JSONObject workItem(StandInServer server, JSONObject w) {
        List<JSONObject> orders = ordersOf(server, w.getString("workId"));
        JSONObject item = new JSONObject();
        for (String field : Arrays.asList("workId", "workCode", "type", "orderStatus", "approveStatus", "reportApproveStatus",
                "dispatchTime", "startTransportDate", "driverId", "driver", "driverPhone", "driver2Id", "driver2",
                "driver2Phone", "guardId", "guard", "guardPhone", "vehHeaderId", "vehHeader", "vehBackId", "vehBack",
                "demand", "remark", "createPerson", "costBillCode", "costBillId", "codeImageSavePath")) {
            item.put(field, w.get(field));
        }
        item.put("waybillCode", w.get("workCode"));
        if (!orders.isEmpty()) {
            JSONObject first = orders.get(0);
            JSONObject last = orders.get(orders.size() - 1);
            item.put("startPlace", city(first.getString("loadArea")));
            item.put("startPlaceAlias", first.get("shippingAreaAddressAlias"));
            item.put("startPlaceAddress", first.getString("loadArea") + first.getString("loadAddress"));
            item.put("startPlaceTypeStr", "装货");
            item.put("endPlace", city(last.getString("unloadArea")));
            item.put("endPlaceAlias", last.get("receivingAlias"));
            item.put("endPlaceAddress", last.getString("unloadArea") + last.getString("unloadAddress"));
            item.put("endPlaceTypeStr", "卸货");
        }
        return item;
    }

    private static String city(String area) {
        String[] parts = area.split("-");
        return parts.length > 1 ? parts[1] : area;
    }

    private static List<JSONObject> ordersOf(StandInServer server, String workId) {
        List<JSONObject> orders = new ArrayList<>();
        for (Object o : server.list("driverJobOrders")) {
            if (workId.equals(((JSONObject) o).getString("workId"))) {
                orders.add((JSONObject) o);
            }
        }
        return orders;
    }

    /** The job orders of a comma list of ids, each on one of the user's waybills. */
    private static List<JSONObject> jobOrders(StandInServer server, StandInServer.Call call, String ids) throws StandInServer.Refusal {
        List<JSONObject> orders = new ArrayList<>();
        for (String id : split(ids, ",")) {
            JSONObject order = server.find("driverJobOrders", "id", id);
            if (order == null) {
                throw new StandInServer.Refusal("作业单不存在");
            }
            waybill(server, call, order.getString("workId"));
            orders.add(order);
        }
        if (orders.isEmpty()) {
            throw new StandInServer.Refusal("未指定作业单");
        }
        return orders;
    }

    /**
     * The WorkDetail bean: the route's stops with the current one flagged 2 (passed ones 1, later
     * ones 0, and the closing "-完成-" stop 2 once everything is unloaded), and for each stop the
     * job orders loaded and unloaded there with their product sums.
     */
    private static JSONObject workDetail(StandInServer server, JSONObject w) {
        String workId = w.getString("workId");
        List<JSONObject> orders = ordersOf(server, workId);
        JSONArray places = new JSONArray();
        JSONObject detailMap = new JSONObject(new LinkedHashMap<>());
        boolean current = false;
        for (Object o : w.getJSONArray("loadReceAddress")) {
            String full = ((JSONObject) o).getString("fullAddress");
            List<JSONObject> loads = new ArrayList<>();
            List<JSONObject> unloads = new ArrayList<>();
            String area = null;
            String address = null;
            boolean done = true;
            for (JSONObject order : orders) {
                int status = order.getIntValue("orderStatus");
                if (full.equals(order.getString("loadArea") + "-" + order.getString("loadAddress"))) {
                    loads.add(order);
                    area = order.getString("loadArea");
                    address = order.getString("loadAddress");
                    done &= status >= 2;
                }
                if (full.equals(order.getString("unloadArea") + "-" + order.getString("unloadAddress"))) {
                    unloads.add(order);
                    area = order.getString("unloadArea");
                    address = order.getString("unloadAddress");
                    done &= status >= 3;
                }
            }
            if (area == null) {
                continue;
            }
            JSONObject place = new JSONObject();
            place.put("area", area);
            place.put("address", address);
            place.put("flag", done ? 1 : current ? 0 : 2);
            current |= !done;
            places.add(place);
            JSONObject vo = new JSONObject();
            vo.put("address", address);
            vo.put("load", loads.isEmpty() ? null : bookNotes(server, w, loads));
            vo.put("unload", unloads.isEmpty() ? null : bookNotes(server, w, unloads));
            vo.put("loadSumJobOrderDetailList", loads.isEmpty() ? null : sums(loads));
            vo.put("unloadSumJobOrderDetailList", unloads.isEmpty() ? null : sums(unloads));
            detailMap.put(area + "-" + address, vo);
        }
        JSONObject finish = new JSONObject();
        finish.put("area", DONE_PLACE);
        finish.put("address", "");
        finish.put("flag", current ? 0 : 2);
        places.add(finish);

        JSONObject detail = new JSONObject();
        detail.put("orderStatus", w.get("orderStatus"));
        detail.put("isConfirmShipping", w.get("isConfirmShipping"));
        detail.put("dataVersion", w.getString("workId") + "-" + w.getString("orderStatus"));
        detail.put("placeList", places);
        detail.put("detailMap", detailMap);
        detail.put("loadReceAddress", JSON.toJSONString(w.get("loadReceAddress")));
        detail.put("productName", productNames(orders));
        if (!orders.isEmpty()) {
            detail.put("fristLoadAddress", orders.get(0).getString("loadArea") + orders.get(0).getString("loadAddress"));
            JSONObject last = orders.get(orders.size() - 1);
            detail.put("lastReceAddress", last.getString("unloadArea") + last.getString("unloadAddress"));
            detail.put("receivingAlias", last.get("receivingAlias"));
            detail.put("shipperAgencyName", orders.get(0).get("shipperAgencyName"));
        }
        if (!w.getString("autoEndTime").isEmpty()) {
            JSONObject over = new JSONObject();
            over.put("autoEndTime", w.get("autoEndTime"));
            over.put("delayTime", w.get("delayTime"));
            detail.put("waybillOver", over);
        }
        return detail;
    }

    private static String productNames(List<JSONObject> orders) {
        Set<String> names = new TreeSet<>();
        for (JSONObject order : orders) {
            for (Object d : order.getJSONArray("details")) {
                names.add(((JSONObject) d).getString("productName"));
            }
        }
        return String.join(",", names);
    }

    /** One WorkDetailBookNote for each job order. */
    private static JSONArray bookNotes(StandInServer server, JSONObject w, List<JSONObject> orders) {
        JSONArray notes = new JSONArray();
        for (JSONObject order : orders) {
            JSONObject note = new JSONObject();
            note.put("dispatchId", w.get("workId"));
            note.put("orderStatus", order.get("orderStatus"));
            note.put("isConfirmShipping", w.get("isConfirmShipping"));
            note.put("shipperAgencyName", order.get("shipperAgencyName"));
            note.put("shippingAreaAddressAlias", order.get("shippingAreaAddressAlias"));
            note.put("contact", order.get("contact"));
            note.put("receivingAlias", order.get("receivingAlias"));
            note.put("receivingContact", order.get("receivingContact"));
            note.put("checkLog", photos(server, order.getString("id"), "0").isEmpty() ? null : "0");
            note.put("other", photos(server, order.getString("id"), "4").isEmpty() ? null : "4");
            note.put("bookingNoteIds", order.get("id"));
            JSONObject jobOrder = new JSONObject();
            jobOrder.put("id", order.get("id"));
            jobOrder.put("dispatchCode", order.get("dispatchCode"));
            jobOrder.put("orderStatus", order.get("orderStatus"));
            jobOrder.put("jobDataVersion", order.getString("id") + "-" + order.getString("orderStatus"));
            JSONArray details = new JSONArray();
            for (Object o : order.getJSONArray("details")) {
                JSONObject d = (JSONObject) o;
                JSONObject detail = new JSONObject();
                detail.put("id", d.getString("id"));
                detail.put("jobId", order.get("id"));
                detail.put("productId", d.getString("productId"));
                detail.put("productName", d.get("productName"));
                detail.put("unitName", d.get("unitName"));
                detail.put("packing", d.get("packing"));
                detail.put("checkNum", d.get("checkNum"));
                detail.put("shippingNum", d.get("shippingNum"));
                detail.put("signNum", d.get("signNum"));
                detail.put("orderStatus", order.get("orderStatus"));
                detail.put("shipperAgencyName", order.get("shipperAgencyName"));
                details.add(detail);
            }
            jobOrder.put("jobOrderDetailList", details);
            note.put("jobOrderList", new JSONArray(Arrays.asList((Object) jobOrder)));
            notes.add(note);
        }
        return notes;
    }

    /** The SumProduct rows: each product's checked, shipped and signed quantities summed. */
    private static JSONArray sums(List<JSONObject> orders) {
        Map<String, JSONObject> sums = new LinkedHashMap<>();
        for (JSONObject order : orders) {
            for (Object o : order.getJSONArray("details")) {
                JSONObject d = (JSONObject) o;
                JSONObject sum = sums.computeIfAbsent(d.getString("productId"), id -> {
                    JSONObject s = new JSONObject();
                    s.put("productId", id);
                    s.put("productName", d.get("productName"));
                    s.put("itemName", d.get("productName"));
                    s.put("unitName", d.get("unitName"));
                    s.put("shipper", order.get("shipperAgencyName"));
                    s.put("sumCheckNum", "0");
                    s.put("sumShippingNum", "0");
                    s.put("sumSignNum", "0");
                    return s;
                });
                add(sum, "sumCheckNum", d.getString("checkNum"));
                add(sum, "sumShippingNum", d.getString("shippingNum"));
                add(sum, "sumSignNum", d.getString("signNum"));
            }
        }
        return new JSONArray(new ArrayList<Object>(sums.values()));
    }

    private static void add(JSONObject sum, String field, String value) {
        if (value != null && !value.isEmpty()) {
            sum.put(field, new BigDecimal(sum.getString(field)).add(new BigDecimal(value)).stripTrailingZeros().toPlainString());
        }
    }

    private static JSONObject finishDetail(StandInServer server, JSONObject w) throws StandInServer.Refusal {
        if (!"4".equals(w.getString("orderStatus")) && !"11".equals(w.getString("orderStatus"))) {
            throw new StandInServer.Refusal("运单尚未完成");
        }
        List<JSONObject> orders = ordersOf(server, w.getString("workId"));
        JSONArray codes = new JSONArray();
        for (JSONObject order : orders) {
            codes.add(order.get("dispatchCode"));
        }
        JSONObject detail = new JSONObject();
        detail.put("workCode", w.get("workCode"));
        detail.put("miles", w.getString("miles").isEmpty() ? "--" : w.getString("miles"));
        detail.put("message", "本次运输共" + orders.size() + "个作业单，已全部签收，辛苦了！");
        detail.put("joinJingWei", "no");
        detail.put("dispatchCodeList", codes);
        detail.put("sumProductList", sums(orders));
        return detail;
    }

    // ---------------------------------------------------------------- accepting

    private static JSONObject acceptDetail(StandInServer server, JSONObject w) {
        JSONArray products = new JSONArray();
        Set<String> seen = new TreeSet<>();
        for (JSONObject order : ordersOf(server, w.getString("workId"))) {
            for (Object o : order.getJSONArray("details")) {
                JSONObject d = (JSONObject) o;
                if (seen.add(d.getString("productId"))) {
                    JSONObject known = server.find("driverProducts", "id", d.get("productId"));
                    JSONObject product = new JSONObject();
                    product.put("productId", d.getString("productId"));
                    product.put("productName", d.get("productName"));
                    product.put("agencyName", order.get("shipperAgencyName"));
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

    /** Takes the waybill on: it goes to "1" (to load) and gets its cost bill with mileage rows. */
    private static JSONObject confirmDispatch(StandInServer server, JSONObject w) throws StandInServer.Refusal {
        if (!"0".equals(w.getString("orderStatus"))) {
            throw new StandInServer.Refusal("该运单已接单");
        }
        if (w.get("approveStatus") != null || "0".equals(w.getString("reportApproveStatus"))) {
            throw new StandInServer.Refusal("该运单正在审核中，不能接单");
        }
        w.put("orderStatus", "1");
        if (w.getString("costBillCode").isEmpty()) {
            w.put("costBillId", "8" + w.getString("workId").substring(1));
            w.put("costBillCode", "FY" + w.getString("workCode").substring(2));
            for (String name : Arrays.asList("空载公里数", "重载公里数", "仪表盘公里数(起)", "仪表盘公里数(止)")) {
                JSONObject row = new JSONObject();
                row.put("id", nextId(server, "driverCostBillKms", "id"));
                row.put("costBillCode", w.get("costBillCode"));
                row.put("freightTypeName", name);
                row.put("fillInValue", "");
                row.put("attachmentsIds", "");
                server.list("driverCostBillKms").add(row);
            }
        }
        JSONObject bill = new JSONObject();
        bill.put("id", w.get("costBillId"));
        bill.put("costBillCode", w.get("costBillCode"));
        bill.put("status", 0);
        return bill;
    }

    // ---------------------------------------------------------------- photos and pounds

    private static List<JSONObject> photos(StandInServer server, String jobOrderId, String type) {
        List<JSONObject> photos = new ArrayList<>();
        for (Object o : server.list("driverAttachments")) {
            JSONObject a = (JSONObject) o;
            if (jobOrderId.equals(a.getString("jobOrderId")) && type.equals(a.getString("type"))) {
                photos.add(a);
            }
        }
        return photos;
    }

    private static String fileUrl(StandInServer server, String fileName) {
        return "http://127.0.0.1:" + server.port() + "/upload/" + fileName;
    }

    /** Keeps the files as photos of the job orders (or of every job order of workId). */
    private static List<JSONObject> keepPhotos(StandInServer server, List<JSONObject> orders, String type, List<byte[]> files) {
        List<JSONObject> kept = new ArrayList<>();
        for (JSONObject order : orders) {
            for (byte[] file : files) {
                JSONObject a = new JSONObject();
                String id = "A" + nextId(server, "driverAttachments", "id");
                a.put("id", id);
                a.put("jobOrderId", order.get("id"));
                a.put("type", type);
                a.put("size", file.length);
                a.put("fileName", "photo_" + id + ".jpg");
                server.list("driverAttachments").add(a);
                kept.add(a);
            }
        }
        return kept;
    }

    private static JSONObject uploadCheckLogPic(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        if (call.files.isEmpty()) {
            throw new StandInServer.Refusal("请选择照片");
        }
        List<JSONObject> orders = call.param("workId").isEmpty() ? jobOrders(server, call, call.param("jobOrderId"))
                : ordersOf(server, waybill(server, call, call.param("workId")).getString("workId"));
        List<JSONObject> kept = keepPhotos(server, orders, call.param("type").isEmpty() ? "0" : call.param("type"), call.files);
        JSONObject pic = new JSONObject();
        pic.put("PICPATH", fileUrl(server, kept.get(0).getString("fileName")));
        return pic;
    }

    private static JSONObject attachments(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONArray details = new JSONArray();
        JSONArray images = new JSONArray();
        for (JSONObject order : jobOrders(server, call, call.param("jobOrderId"))) {
            details.addAll(dispatchDetails(server, order));
            for (JSONObject a : photos(server, order.getString("id"), call.param("type"))) {
                JSONObject image = new JSONObject();
                image.put("id", a.get("id"));
                image.put("fileName", a.get("fileName"));
                image.put("imgUrl", fileUrl(server, a.getString("fileName")));
                images.add(image);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("jobOrderDetail", details);
        answer.put("attachments", images);
        return answer;
    }

    /** The DispatchDetail rows of a job order. */
    private static JSONArray dispatchDetails(StandInServer server, JSONObject order) {
        JSONArray rows = new JSONArray();
        for (Object o : order.getJSONArray("details")) {
            JSONObject d = (JSONObject) o;
            JSONObject product = server.find("driverProducts", "id", d.get("productId"));
            JSONObject row = new JSONObject();
            row.put("id", d.getIntValue("id"));
            row.put("productId", d.getIntValue("productId"));
            row.put("productName", d.get("productName"));
            row.put("unitName", d.get("unitName"));
            row.put("packing", d.get("packing"));
            row.put("weight", product == null ? "" : product.get("weight"));
            row.put("checkNum", number(d.getString("checkNum")));
            row.put("shippingNum", number(d.getString("shippingNum")));
            row.put("dischargeNum", number(d.getString("signNum")));
            row.put("reasonableLossRate", 0.3);
            rows.add(row);
        }
        return rows;
    }

    private static double number(String value) {
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /**
     * Loading (no type) keeps shipped quantities and puts the job orders at "2"; unloading (type
     * "1") keeps the signed quantities and puts them at "3". The waybill follows: all loaded "2",
     * partly "3"; all unloaded "4", partly "5".
     */
    private static String uploadPound(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        boolean unload = "1".equals(call.param("type"));
        List<JSONObject> orders = jobOrders(server, call, call.param("jobOrderId"));
        if (call.files.isEmpty()) {
            throw new StandInServer.Refusal("请上传磅单");
        }
        for (JSONObject order : orders) {
            int status = order.getIntValue("orderStatus");
            if (unload && status < 2) {
                throw new StandInServer.Refusal("请先上传装货磅单");
            }
            if (!unload && status >= 3) {
                throw new StandInServer.Refusal("作业单已卸货");
            }
        }
        String field = unload ? "dischargeNum" : "shippingNum";
        for (int i = 0; call.params.containsKey("jobOrderDetail[" + i + "].id"); i++) {
            String id = call.param("jobOrderDetail[" + i + "].id");
            BigDecimal value = new BigDecimal(call.param("jobOrderDetail[" + i + "]." + field));
            if (value.signum() < 0) {
                throw new StandInServer.Refusal("数量不能小于0");
            }
            for (JSONObject order : orders) {
                for (Object o : order.getJSONArray("details")) {
                    JSONObject d = (JSONObject) o;
                    if (d.getString("id").equals(id)) {
                        d.put(unload ? "signNum" : "shippingNum", value.stripTrailingZeros().toPlainString());
                    }
                }
            }
        }
        for (JSONObject order : orders) {
            order.put("orderStatus", unload ? "3" : "2");
        }
        keepPhotos(server, orders, unload ? "2" : "1", call.files);
        JSONObject w = waybill(server, call, orders.get(0).getString("workId"));
        boolean all = true;
        for (JSONObject order : ordersOf(server, w.getString("workId"))) {
            all &= order.getIntValue("orderStatus") >= (unload ? 3 : 2);
        }
        if (unload) {
            w.put("orderStatus", all ? "4" : "5");
        } else if (!"9".equals(w.getString("orderStatus"))) {
            w.put("orderStatus", all ? "2" : "3");
        }
        return unload ? "卸货磅单已保存" : "装货磅单已保存";
    }

    /** Shipping (9) needs everything loaded; the return to the yard (11) needs it all unloaded. */
    private static String confirmStatus(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject w = waybill(server, call, call.param("workId"));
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
        return "9".equals(status) ? "已发运" : "已回场";
    }

    // ---------------------------------------------------------------- cancel, delay, mileage

    private static String cancelDispatch(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject w = waybill(server, call, call.param("dispatchId"));
        if (call.param("cancelReason").trim().isEmpty()) {
            throw new StandInServer.Refusal("请填写取消原因");
        }
        if (!"0".equals(w.getString("orderStatus")) && !"1".equals(w.getString("orderStatus"))) {
            throw new StandInServer.Refusal("运单已装货，不能取消");
        }
        if (w.get("approveStatus") != null) {
            throw new StandInServer.Refusal("该运单已申请取消");
        }
        for (String id : split(call.param("attachmentIds"), ",")) {
            if (server.find("uploads", "id", id) == null) {
                throw new StandInServer.Refusal("附件不存在");
            }
        }
        w.put("approveStatus", 0);
        w.put("cancelReason", call.param("cancelReason"));
        w.put("cancelAttachmentIds", call.param("attachmentIds"));
        return "已提交取消申请";
    }

    private static String delay(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject w = waybill(server, call, call.param("waybillOver.waybillId"));
        if (!Arrays.asList("2", "3", "5", "9").contains(w.getString("orderStatus")) || w.getString("autoEndTime").isEmpty()) {
            throw new StandInServer.Refusal("该运单不能申请延迟");
        }
        if (!w.getString("delayTime").isEmpty()) {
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

    private static String upload(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        if (call.files.isEmpty()) {
            throw new StandInServer.Refusal("请选择文件");
        }
        List<String> ids = new ArrayList<>();
        for (byte[] file : call.files) {
            JSONObject kept = new JSONObject();
            String id = nextId(server, "uploads", "id");
            kept.put("id", id);
            kept.put("userId", call.user.get("id"));
            kept.put("size", file.length);
            kept.put("fileName", "file_" + id + ".jpg");
            server.list("uploads").add(kept);
            ids.add(id);
        }
        return String.join(",", ids);
    }

    private static List<JSONObject> kmRows(StandInServer server, String costBillCode) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : server.list("driverCostBillKms")) {
            if (costBillCode.equals(((JSONObject) o).getString("costBillCode"))) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    private static JSONObject kms(StandInServer server, String costBillCode) throws StandInServer.Refusal {
        List<JSONObject> rows = kmRows(server, costBillCode);
        if (rows.isEmpty()) {
            throw new StandInServer.Refusal("费用单不存在");
        }
        JSONArray list = new JSONArray();
        for (JSONObject row : rows) {
            JSONObject km = (JSONObject) row.clone();
            JSONArray images = new JSONArray();
            for (String id : split(row.getString("attachmentsIds"), ",")) {
                JSONObject file = server.find("uploads", "id", id);
                if (file != null) {
                    JSONObject image = new JSONObject();
                    image.put("id", id);
                    image.put("fileName", file.get("fileName"));
                    image.put("imgUrl", fileUrl(server, file.getString("fileName")));
                    images.add(image);
                }
            }
            km.put("attachmentList", images);
            list.add(km);
        }
        JSONObject model = new JSONObject();
        model.put("costDetailKms", list);
        return model;
    }

    private static JSONObject submitKms(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        List<JSONObject> changed = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            String prefix = "costBillDetail[" + i + "].";
            if (!call.params.containsKey(prefix + "id")) {
                continue;
            }
            JSONObject row = server.find("driverCostBillKms", "id", call.param(prefix + "id"));
            if (row == null) {
                throw new StandInServer.Refusal("费用明细不存在");
            }
            String value = call.param(prefix + "fillInValue");
            if (!value.isEmpty() && new BigDecimal(value).signum() < 0) {
                throw new StandInServer.Refusal("公里数不能小于0");
            }
            row.put("fillInValue", value);
            if (call.params.containsKey(prefix + "attachmentsIds")) {
                row.put("attachmentsIds", call.param(prefix + "attachmentsIds"));
            }
            changed.add(row);
        }
        if (changed.isEmpty()) {
            throw new StandInServer.Refusal("没有可上报的公里数");
        }
        JSONObject bill = new JSONObject();
        bill.put("costBillCode", changed.get(0).get("costBillCode"));
        bill.put("status", 1);
        bill.put("statusStr", "已上报");
        return bill;
    }

    // ---------------------------------------------------------------- the direct declaration

    /**
     * type 1: the last waybill the user declared, as the task detail shows it; type 2: the user's
     * last waybill, to copy into a new declaration, with the members that may no longer go
     * marked by their conflicts.
     */
    private static JSONObject lastWork(StandInServer server, StandInServer.Call call) {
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
        task.put("waybillCode", w.get("workCode"));
        task.put("dispatchTime", w.get("dispatchTime"));
        task.put("dispatchType", w.get("dispatchType"));
        task.put("demand", w.get("demand"));
        task.put("drivingType", w.get("drivingType"));
        task.put("reportApproveStatus", w.getString("reportApproveStatus"));
        task.put("reportApproveTime", w.get("reportApproveTime"));
        task.put("approveStatus", w.getString("approveStatus"));
        task.put("cancelReason", w.get("cancelReason"));
        JSONObject vehicle = server.find("driverVehicles", "id", w.get("vehHeaderId"));
        task.put("vehicleId", w.get("vehHeaderId"));
        task.put("licenseName", w.get("vehHeader"));
        if (vehicle != null) {
            task.put("vehicleTypeName", vehicle.get("vehicleTypeName"));
            task.put("vehicleQualiLiabilityId", vehicle.get("vehicleQualiLiabilityId"));
            task.put("vehicleConflict", emptyToNull(vehicle.getString("qualiConflict")));
        }
        task.put("backLicense", w.get("vehBackId"));
        task.put("backLicenseName", w.get("vehBack"));
        for (String role : Arrays.asList("driver", "driver2", "guard")) {
            JSONObject person = server.find("driverPeople", "id", w.get(role + "Id"));
            task.put(role, w.get(role + "Id"));
            task.put(role + "Name", w.get(role));
            task.put(role + "Phone", w.get(role + "Phone"));
            task.put(role + "Conflict", person == null ? null : emptyToNull(person.getString("qualiConflict")));
        }
        JSONArray bookings = new JSONArray();
        for (JSONObject order : ordersOf(server, w.getString("workId"))) {
            JSONObject shipper = server.find("driverShippers", "id", order.get("shipperId"));
            JSONObject booking = new JSONObject();
            booking.put("type", order.get("type"));
            booking.put("shipperId", order.get("shipperId"));
            booking.put("shipperAgencyName", order.get("shipperAgencyName"));
            booking.put("shipperContact", shipper == null ? "" : shipper.get("contact"));
            booking.put("startTransportDate", order.get("startTransportDate"));
            booking.put("shippingAreaAddressId", order.get("shippingAreaAddressId"));
            booking.put("shippingAreaAddressAlias", order.get("shippingAreaAddressAlias"));
            booking.put("contact", order.get("contact"));
            booking.put("area", order.get("loadArea"));
            booking.put("address", order.get("loadAddress"));
            booking.put("receivingId", order.get("receivingId"));
            booking.put("receivingAlias", order.get("receivingAlias"));
            booking.put("receivingContact", order.get("receivingContact"));
            booking.put("receivingArea", order.get("unloadArea"));
            booking.put("receivingAddress", order.get("unloadAddress"));
            JSONArray products = new JSONArray();
            for (Object o : order.getJSONArray("details")) {
                JSONObject d = (JSONObject) o;
                JSONObject product = new JSONObject();
                product.put("productId", d.getString("productId"));
                product.put("productName", d.get("productName"));
                product.put("checkingNum", d.get("checkNum"));
                product.put("unitName", d.get("unitName"));
                product.put("transPacking", d.containsKey("transPacking") ? d.get("transPacking") : d.get("packing"));
                product.put("checkWeight", d.containsKey("checkWeight") ? d.get("checkWeight") : d.get("checkNum"));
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

    /** The records of the user's agency. */
    private static JSONArray agencyRecords(StandInServer server, String collection, StandInServer.Call call) {
        JSONArray found = new JSONArray();
        for (Object o : server.list(collection)) {
            if (call.user.getString("agencyId").equals(((JSONObject) o).getString("agencyId"))) {
                found.add(o);
            }
        }
        return found;
    }

    private static boolean flag(String value) {
        return "1".equals(value) || "true".equals(value);
    }

    private static JSONObject vehicles(StandInServer server, StandInServer.Call call) {
        boolean heads = !"false".equals(call.param("isVehicle"));
        List<String> productIds = split(call.param("productIds"), ",");
        JSONArray found = new JSONArray();
        for (Object o : agencyRecords(server, "driverVehicles", call)) {
            JSONObject v = (JSONObject) o;
            if (v.getBooleanValue("isVehicle") != heads || !v.getString("license").contains(call.param("keywords"))) {
                continue;
            }
            List<String> conflicts = new ArrayList<>();
            if (!"false".equals(call.param("isValidateQuali")) && !v.getString("qualiConflict").isEmpty()) {
                conflicts.add(v.getString("qualiConflict"));
            }
            for (String productId : productIds) {
                if (!v.getJSONArray("productIds").contains(Integer.parseInt(productId))) {
                    JSONObject product = server.find("driverProducts", "id", productId);
                    conflicts.add("未设置准运类别(" + (product == null ? productId : product.getString("productName")) + ")");
                }
            }
            JSONObject model = new JSONObject();
            model.put("id", v.get("id"));
            model.put("license", v.get("license"));
            model.put("vehicleTypeName", v.get("vehicleTypeName"));
            model.put("vehicleQualiLiabilityId", v.get("vehicleQualiLiabilityId"));
            model.put("CONFLICT", conflicts.isEmpty() ? null : String.join(",", conflicts));
            model.put("liabilityOk", true);
            model.put("haveVehiclePassQuali", v.getString("qualiConflict").isEmpty());
            if (heads) {
                model.put("drivingType", v.get("drivingType"));
                for (String role : Arrays.asList("driver", "guard")) {
                    JSONObject person = server.find("driverPeople", "id", v.get(role + "Id"));
                    model.put(role + "Id", v.get(role + "Id"));
                    model.put(role + "Name", person == null ? null : person.get("peopleName"));
                    model.put(role + "Phone", person == null ? null : person.get("contact"));
                }
                JSONObject back = server.find("driverVehicles", "id", v.get("vehicleBackId"));
                model.put("vehicleBackId", v.get("vehicleBackId"));
                model.put("backPlateNo", back == null ? null : back.get("license"));
            }
            found.add(model);
        }
        return page(found, call);
    }

    private static JSONObject people(StandInServer server, StandInServer.Call call) {
        boolean drivers = flag(call.param("isDriver"));
        boolean guards = flag(call.param("isGuard"));
        JSONArray found = new JSONArray();
        for (Object o : agencyRecords(server, "driverPeople", call)) {
            JSONObject p = (JSONObject) o;
            if ((drivers && !p.getBooleanValue("isDriver")) || (guards && !p.getBooleanValue("isGuard"))
                    || !(p.getString("peopleName") + p.getString("contact")).contains(call.param("keywords"))) {
                continue;
            }
            JSONObject person = new JSONObject();
            person.put("id", p.get("id"));
            person.put("peopleName", p.get("peopleName"));
            person.put("contact", p.get("contact"));
            person.put("idleStatus", "空闲");
            person.put("conflict", emptyToNull(p.getString("qualiConflict")));
            person.put("zhuangHuoStatus", !p.getString("qualiConflict").isEmpty());
            person.put("QUALIEXPIRED", p.getString("qualiConflict").isEmpty() ? 0 : 1);
            found.add(person);
        }
        return page(found, call);
    }

    /** The products, each marked when a chosen vehicle may not carry it. */
    private static JSONArray products(StandInServer server, StandInServer.Call call) {
        List<JSONObject> vehicles = new ArrayList<>();
        for (String id : split(call.param("vehicleIds"), ",")) {
            JSONObject v = server.find("driverVehicles", "id", id);
            if (v != null) {
                vehicles.add(v);
            }
        }
        JSONArray found = new JSONArray();
        for (Object o : server.list("driverProducts")) {
            JSONObject p = (JSONObject) ((JSONObject) o).clone();
            List<String> conflicts = new ArrayList<>();
            for (JSONObject v : vehicles) {
                if (!v.getJSONArray("productIds").contains(p.getIntValue("id"))) {
                    conflicts.add(v.getString("license") + "未设置该准运类别");
                }
            }
            p.put("productId", p.getString("id"));
            p.put("zhuangHuoStatus", conflicts.isEmpty() ? "true" : "false");
            p.put("conflict", conflicts.isEmpty() ? null : String.join(",", conflicts));
            found.add(p);
        }
        return found;
    }

    private static JSONArray addresses(StandInServer server, StandInServer.Call call, String kind) {
        JSONArray found = new JSONArray();
        for (Object o : agencyRecords(server, "driverAddresses", call)) {
            JSONObject a = (JSONObject) o;
            if (kind.equals(a.getString("kind")) && (call.param("type").isEmpty() || call.param("type").equals(a.getString("type")))) {
                found.add(a);
            }
        }
        return found;
    }

    private static String addShipper(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        String name = call.param("carrierShipper.agencyName").trim();
        String license = call.param("carrierShipper.license").trim();
        String contact = call.param("carrierShipper.contact").trim();
        if (name.isEmpty() || license.isEmpty() || contact.isEmpty()) {
            throw new StandInServer.Refusal("请填写托运人、联系电话和统一社会信用代码");
        }
        for (Object o : agencyRecords(server, "driverShippers", call)) {
            JSONObject s = (JSONObject) o;
            if (s.getString("agencyName").equals(name) || s.getString("license").equals(license)) {
                throw new StandInServer.Refusal("托运人已存在");
            }
        }
        JSONObject shipper = new JSONObject();
        shipper.put("id", nextId(server, "driverShippers", "id"));
        shipper.put("agencyName", name);
        shipper.put("contact", contact);
        shipper.put("license", license);
        shipper.put("agencyId", call.user.get("agencyId"));
        server.list("driverShippers").add(shipper);
        return shipper.getString("id");
    }

    /**
     * Makes a waybill of the declaration: its crew and vehicle from dispatchOrder.*, one job order
     * for each bookingOrderList[i] with its products. A driver's declaration waits for the
     * carrier's approval (reportApproveStatus "0").
     */
    private static String declare(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject vehicle = server.find("driverVehicles", "id", call.param("dispatchOrder.vehicleId"));
        if (vehicle == null || !vehicle.getBooleanValue("isVehicle")) {
            throw new StandInServer.Refusal("请选择车辆");
        }
        JSONObject back = server.find("driverVehicles", "id", call.param("dispatchOrder.backLicense"));
        if (vehicle.getString("vehicleTypeName").contains("牵引车") && back == null) {
            throw new StandInServer.Refusal("请选择车挂");
        }
        JSONObject w = new JSONObject();
        String workId = nextId(server, "driverWaybills", "workId");
        String day = LocalDateTime.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        w.put("workId", workId);
        w.put("workCode", "YD" + day + workId.substring(workId.length() - 4));
        w.put("type", "1");
        w.put("agencyId", call.user.get("agencyId"));
        w.put("orderStatus", "0");
        w.put("operateMode", 0);
        w.put("approveStatus", null);
        boolean driver = "3".equals(call.user.getString("userType"));
        w.put("reportApproveStatus", driver ? "0" : null);
        w.put("declared", true);
        w.put("createPerson", call.user.get("id"));
        w.put("dispatchTime", LocalDateTime.now().withNano(0).format(TIME));
        w.put("dispatchType", call.param("dispatchOrder.dispatchType"));
        w.put("drivingType", call.param("dispatchOrder.drivingType"));
        w.put("demand", call.param("dispatchOrder.demand"));
        w.put("remark", call.param("dispatchOrder.remark"));
        w.put("vehHeaderId", vehicle.getString("id"));
        w.put("vehHeader", vehicle.get("license"));
        w.put("vehBackId", back == null ? "" : back.getString("id"));
        w.put("vehBack", back == null ? "" : back.get("license"));
        for (String role : Arrays.asList("driver", "driver2", "guard")) {
            String id = call.param("dispatchOrder." + role);
            JSONObject person = id.isEmpty() ? null : server.find("driverPeople", "id", id);
            if (!id.isEmpty() && person == null) {
                throw new StandInServer.Refusal("人员不存在");
            }
            w.put(role + "Id", id);
            w.put(role, person == null ? "" : person.get("peopleName"));
            w.put(role + "Phone", person == null ? "" : call.param("dispatchOrder." + role + "Phone"));
        }
        if (w.getString("driverId").isEmpty()) {
            throw new StandInServer.Refusal("请选择驾驶员");
        }
        for (String field : Arrays.asList("isConfirmShipping", "autoEndTime", "delayTime", "costBillCode", "costBillId", "miles", "codeImageSavePath")) {
            w.put(field, "isConfirmShipping".equals(field) ? "0" : "");
        }
        JSONArray stops = JSON.parseArray(call.param("dispatchOrder.loadReceAddress"));
        w.put("loadReceAddress", stops == null ? new JSONArray() : stops);
        List<JSONObject> orders = new ArrayList<>();
        for (int i = 0; call.params.containsKey("bookingOrderList[" + i + "].shipperId"); i++) {
            orders.add(jobOrder(server, call, "bookingOrderList[" + i + "].", workId, w.getString("workCode"), i));
        }
        if (orders.isEmpty()) {
            throw new StandInServer.Refusal("请添加运输任务");
        }
        w.put("startTransportDate", orders.get(0).get("startTransportDate"));
        if (stops == null || stops.isEmpty()) {
            for (JSONObject order : orders) {
                stop(w, "装货", order.getString("loadArea") + "-" + order.getString("loadAddress"));
                stop(w, "卸货", order.getString("unloadArea") + "-" + order.getString("unloadAddress"));
            }
        }
        server.list("driverWaybills").add(w);
        server.list("driverJobOrders").addAll(orders);
        return driver ? "申报已提交，等待审核" : "调度已保存";
    }

    private static void stop(JSONObject w, String action, String full) {
        for (Object o : w.getJSONArray("loadReceAddress")) {
            if (full.equals(((JSONObject) o).getString("fullAddress"))) {
                return;
            }
        }
        JSONObject stop = new JSONObject();
        stop.put("action", action);
        stop.put("fullAddress", full);
        w.getJSONArray("loadReceAddress").add(stop);
    }

    private static JSONObject jobOrder(StandInServer server, StandInServer.Call call, String prefix, String workId,
                                       String workCode, int index) throws StandInServer.Refusal {
        JSONObject shipper = server.find("driverShippers", "id", call.param(prefix + "shipperId"));
        JSONObject loading = server.find("driverAddresses", "id", call.param(prefix + "shippingAreaAddressId"));
        JSONObject receiving = server.find("driverAddresses", "id", call.param(prefix + "receivingId"));
        if (shipper == null || loading == null || receiving == null) {
            throw new StandInServer.Refusal("托运人或装卸货地址不存在");
        }
        if (call.param(prefix + "startTransportDate").isEmpty()) {
            throw new StandInServer.Refusal("请选择起运日期");
        }
        List<String> productIds = split(call.param(prefix + "productId"), ",");
        List<String> nums = split(call.param(prefix + "checkingNum"), ",");
        List<String> weights = split(call.param(prefix + "checkWeight"), ",");
        List<String> packings = Arrays.asList(call.param(prefix + "transPacking").split("&", -1));
        if (productIds.isEmpty() || nums.size() != productIds.size() || weights.size() != productIds.size()) {
            throw new StandInServer.Refusal("请填写产品数量和重量");
        }
        JSONObject order = new JSONObject();
        String id = String.valueOf(Long.parseLong(nextId(server, "driverJobOrders", "id")) + index);
        order.put("id", id);
        order.put("workId", workId);
        order.put("dispatchCode", "DD" + workCode.substring(2) + (index + 1));
        order.put("orderStatus", "1");
        order.put("type", call.param(prefix + "type"));
        order.put("shipperId", shipper.get("id"));
        order.put("shipperAgencyName", shipper.get("agencyName"));
        order.put("startTransportDate", call.param(prefix + "startTransportDate"));
        order.put("shippingAreaAddressId", loading.get("id"));
        order.put("shippingAreaAddressAlias", loading.get("addressAlias"));
        order.put("contact", loading.get("contact"));
        order.put("loadArea", loading.get("area"));
        order.put("loadAddress", loading.get("address"));
        order.put("receivingId", receiving.get("id"));
        order.put("receivingAlias", receiving.get("addressAlias"));
        order.put("receivingContact", receiving.get("contact"));
        order.put("unloadArea", receiving.get("area"));
        order.put("unloadAddress", receiving.get("address"));
        JSONArray details = new JSONArray();
        for (int j = 0; j < productIds.size(); j++) {
            JSONObject product = server.find("driverProducts", "id", productIds.get(j));
            if (product == null) {
                throw new StandInServer.Refusal("产品不存在");
            }
            if (new BigDecimal(weights.get(j)).signum() <= 0) {
                throw new StandInServer.Refusal("重量必须大于0");
            }
            JSONObject detail = new JSONObject();
            detail.put("id", Integer.parseInt(id) * 10 + j);
            detail.put("productId", product.getIntValue("id"));
            detail.put("productName", product.get("productName"));
            detail.put("unitName", product.get("unitName"));
            detail.put("packing", product.get("packing"));
            detail.put("transPacking", j < packings.size() ? packings.get(j) : "");
            detail.put("checkNum", nums.get(j));
            detail.put("checkWeight", weights.get(j));
            detail.put("shippingNum", "");
            detail.put("signNum", "");
            details.add(detail);
        }
        order.put("details", details);
        return order;
    }

    // ---------------------------------------------------------------- helpers

    private static List<String> split(String text, String separator) {
        List<String> parts = new ArrayList<>();
        for (String part : text.split(separator)) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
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
