// Part of the stand-in backend server (see StandInServer): the paths of the carrier's transport
// documents (logistics orders, booking notes, job orders and their number control, loading and
// receiving addresses, shippers, products and districts), each answered from the server's kept
// data and changed by the app's saves; the job orders are those of the waybills (RoutesDispatch).
package standin;

import com.alibaba.fastjson.JSON;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class RoutesDocs {
    private static final int PAGE_SIZE = 10;

    private RoutesDocs() {
    }

    static void register(StandInServer server) {
        // 物流接单: the carrier's logistics orders that wait to be taken, and taking one.
        server.route("bookingNoteOrder/listOfCarrier", call -> logisticsOrders(server, call));
        server.route("bookingNoteOrder/confirmOrder", call -> confirmOrder(server, call));
        // 托运单: the carrier's booking notes, its shippers and sub-carriers, and a new note.
        server.route("bookingNoteOrder/list", call -> bookingNotes(server, call));
        server.route("bookingNoteOrder/getShipperList", call -> shippers(server, call));
        server.route("getShippersTeamagencyByAgencyId", call -> shippers(server, call));
        server.route("getResubmitToken", call -> UUID.randomUUID().toString());
        server.route("saveBookingNoteOrder", call -> saveBookingNote(server, call));
        server.route("dispatchOrder/getProductList", call -> products(server, call));
        server.route("work/showSafeFile", call -> msds(server, call));
        server.route("work/getSafetyOrDisposalCard", call -> card(server, call));
        // 作业单: the job orders of a booking note or of the carrier, the number control and the
        // attachments.
        server.route("jobOrder/list", call -> jobOrders(server, call));
        server.route("jobOrderDetailNumControl", call -> numControl(server, call));
        // 地址管理: loading addresses and receivers, their districts, adding and editing.
        server.route("dispatchOrder/getAllShippingAddress", call -> addresses(server, call, "shippingAddresses"));
        server.route("dispatchOrder/getAllReceiving", call -> addresses(server, call, "receivers"));
        server.route("shipperAddress/getDistrict", call -> server.list("districts"));
        server.route("shipperAddressById", call -> server.find("shippingAddresses", "id", call.param("id")));
        server.route("findAreaByReceivingId", call -> server.find("receivers", "teamAgencyId", call.param("receivingId")));
        server.route("shipperAddressAdd", call -> saveAddress(server, call, "shippingAddresses", "shippingAddress.", false));
        server.route("shipperAddressEDit", call -> saveAddress(server, call, "shippingAddresses", "shippingAddress.", true));
        server.route("shipperReceiverAdd", call -> saveAddress(server, call, "receivers", "receiving.", false));
        server.route("shipperReceiverEDit", call -> saveAddress(server, call, "receivers", "receiving.", true));
    }

    private static String agency(StandInServer.Call call) {
        return call.user.getString("agencyId");
    }

    /** One page (pageNumber from 1, ten rows) of the rows in the order given. */
    private static JSONObject page(List<JSONObject> rows, StandInServer.Call call) {
        int number = call.param("pageNumber").isEmpty() ? 1 : Integer.parseInt(call.param("pageNumber"));
        int from = Math.min((number - 1) * PAGE_SIZE, rows.size());
        JSONObject page = new JSONObject(true);
        page.put("pageNumber", number);
        page.put("pageSize", PAGE_SIZE);
        page.put("totalRow", rows.size());
        page.put("totalPage", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        page.put("list", new ArrayList<>(rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()))));
        return page;
    }

    private static List<JSONObject> select(StandInServer server, String collection, Predicate<JSONObject> keep) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : server.list(collection)) {
            if (keep.test((JSONObject) o)) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    /** Sorts by the numeric id field, ascending for "id asc" and otherwise descending. */
    private static void sortById(List<JSONObject> rows, String field, String ob) {
        Comparator<JSONObject> byId = Comparator.comparingLong(r -> Long.parseLong(r.getString(field)));
        rows.sort("id asc".equals(ob) ? byId : byId.reversed());
    }

    /**
     * Sorts by ob, keys "field asc|desc" joined by commas, a field with or without its table's
     * prefix ("o.orderDate"): id compares as a number, any other field as its text. Ties go by
     * id, in the last key's direction.
     */
    private static void sortBy(List<JSONObject> rows, String ob) {
        Comparator<JSONObject> order = null;
        boolean ascending = false;
        for (String key : ob.split(",")) {
            String[] parts = key.trim().split(" ");
            String field = parts[0].substring(parts[0].indexOf('.') + 1);
            ascending = parts.length > 1 && "asc".equals(parts[1]);
            Comparator<JSONObject> by = "id".equals(field) ? Comparator.comparingLong((JSONObject r) -> Long.parseLong(r.getString("id")))
                    : Comparator.comparing((JSONObject r) -> String.valueOf(r.getString(field)));
            by = ascending ? by : by.reversed();
            order = order == null ? by : order.thenComparing(by);
        }
        Comparator<JSONObject> byId = Comparator.comparingLong(r -> Long.parseLong(r.getString("id")));
        rows.sort(order.thenComparing(ascending ? byId : byId.reversed()));
    }

    /**
     * A time against a bound that may be shorter ("2025-05-06" or "2025-05-06 09:30"): the time
     * cut to the bound's length is compared, so a date bound takes the whole day.
     */
    static boolean within(String time, String from, String to) {
        if (time == null) {
            return from.isEmpty() && to.isEmpty();
        }
        if (!from.isEmpty() && cut(time, from).compareTo(from) < 0) {
            return false;
        }
        return to.isEmpty() || cut(time, to).compareTo(to) <= 0;
    }

    private static String cut(String time, String bound) {
        return time.length() > bound.length() ? time.substring(0, bound.length()) : time;
    }

    private static boolean contains(String text, String part) {
        return part.isEmpty() || (text != null && text.contains(part));
    }

    private static boolean anyProduct(JSONObject record, String listField, String nameField, String name) {
        if (name.isEmpty()) {
            return true;
        }
        for (Object o : record.getJSONArray(listField)) {
            if (contains(((JSONObject) o).getString(nameField), name)) {
                return true;
            }
        }
        return false;
    }

    private static boolean inList(String commaList, String value) {
        return commaList != null && Arrays.asList(commaList.split(",")).contains(value);
    }

    // ---------------------------------------------------------------- logistics orders

    private static JSONObject logisticsOrders(StandInServer server, StandInServer.Call call) {
        String carrierId = call.param("o.carrierId");
        String shipperId = call.param("o.shipperId");
        String keywords = call.param("keywords");
        List<JSONObject> rows = select(server, "logisticsOrders", o -> "0".equals(o.getString("status"))
                && (carrierId.isEmpty() ? agency(call).equals(o.getString("carrierId")) : inList(carrierId, o.getString("carrierId")))
                && (shipperId.isEmpty() || shipperId.equals(o.getString("shipperId")))
                && (contains(o.getString("orderCode"), keywords) || contains(o.getString("shippersName"), keywords))
                && anyProduct(o, "ordersDetailsList", "productName", call.param("productName"))
                && within(o.getString("orderDate"), call.param("o.orderDate>@"), call.param("o.orderDate<@"))
                && within(o.getString("startTransportDate"), call.param("o.startTransportDate>@"), call.param("o.startTransportDate<@"))
                && within(o.getString("lastDate"), call.param("o.lastDate>@"), call.param("o.lastDate<@"))
                && contains(o.getString("area"), call.param("o.area")) && contains(o.getString("receivingArea"), call.param("o.receivingArea")));
        sortBy(rows, call.param("ob"));
        return page(rows, call);
    }

    /** Takes the order for the carrier: it leaves the waiting list and becomes a booking note. */
    private static String confirmOrder(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject order = server.find("logisticsOrders", "id", call.param("id"));
        if (order == null || !agency(call).equals(order.getString("carrierId"))) {
            throw new StandInServer.Refusal("物流订单不存在");
        }
        if (!"0".equals(order.getString("status"))) {
            throw new StandInServer.Refusal("该物流订单已被接单");
        }
        if (!order.getString("dataVersion").equals(call.param("dataVersion"))) {
            throw new StandInServer.Refusal("订单已被修改，请刷新后重试");
        }
        order.put("status", "1");
        order.put("dataVersion", String.valueOf(order.getIntValue("dataVersion") + 1));
        JSONObject note = newBookingNote(server, call, order.getString("shipperId"));
        note.put("logisticsOrderCode", order.getString("orderCode"));
        note.put("lastLoadDate", order.getString("startTransportDate"));
        note.put("startTransportDate", order.getString("startTransportDate"));
        note.put("lastDate", order.getString("lastDate"));
        note.put("loadingUnitName", order.getString("loadingunitAgencyName"));
        note.put("contact", order.getString("contact"));
        note.put("reName", order.getString("receivingAgencyName"));
        note.put("receivingContact", order.getString("receivingContact"));
        note.put("area", order.getString("area"));
        note.put("receivingArea", order.getString("receivingArea"));
        note.put("remark", order.getString("remark"));
        JSONArray details = new JSONArray();
        for (Object o : order.getJSONArray("ordersDetailsList")) {
            JSONObject d = (JSONObject) o;
            details.add(noteDetail(server, d.getString("productId"), d.getString("checkingNum")));
        }
        note.put("ordersDetailsList", numbered(server, details));
        server.list("bookingNotes").add(note);
        return "接单成功，已生成托运单" + note.getString("orderCode");
    }

    // ---------------------------------------------------------------- booking notes

    private static JSONObject bookingNotes(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        String dispatchId = call.param("dispatchId");
        // Notes that may join a waybill (dispatchId): still open, and not on it already.
        String status = dispatchId.isEmpty() ? call.param("b.bookStatus") : "0,1";
        Set<String> excluded = new HashSet<>(Arrays.asList(call.param("excludeIds").split(",")));
        if (!dispatchId.isEmpty()) {
            excluded.addAll(RoutesDispatch.notesOn(server, call, dispatchId));
        }
        String shipperId = call.param("b.shipperId");
        String keywords = call.param("keywords");
        List<JSONObject> rows = select(server, "bookingNotes", b -> agency(call).equals(b.getString("carriersId"))
                && (status.isEmpty() || inList(status, b.getString("bookStatus"))) && !excluded.contains(b.getString("id"))
                && (shipperId.isEmpty() || shipperId.equals(b.getString("shipperId")))
                && (contains(b.getString("orderCode"), keywords) || contains(b.getString("shipperAgencyName"), keywords))
                && anyProduct(b, "ordersDetailsList", "productName", call.param("productName"))
                && within(b.getString("orderDate"), call.param("b.orderDate>@"), call.param("b.orderDate<@"))
                && within(b.getString("lastLoadDate"), call.param("b.lastLoadDate>@"), call.param("b.lastLoadDate<@"))
                && within(b.getString("lastDate"), call.param("b.lastDate>@"), call.param("b.lastDate<@"))
                && contains(b.getString("area"), call.param("b.area")) && contains(b.getString("receivingArea"), call.param("b.receivingArea")));
        sortBy(rows, call.param("ob"));
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject note : rows) {
            shown.add(withProgress(server, note));
        }
        return page(shown, call);
    }

    /**
     * The note as the list shows it: each product with its progress over the job orders of the
     * waybills that are not cancelled: dispatched (countNum.AllCheckNum), taken by the drivers
     * (checkNum), not yet dispatched (recordCheckNum.dispatchNum), on the way
     * (dischargeNum.shippingNum) and signed for (countNum.AllSignNum).
     */
    private static JSONObject withProgress(StandInServer server, JSONObject note) {
        JSONObject shown = note.clone();
        JSONArray details = new JSONArray();
        for (Object o : note.getJSONArray("ordersDetailsList")) {
            JSONObject detail = ((JSONObject) o).clone();
            BigDecimal dispatched = BigDecimal.ZERO;
            BigDecimal taken = BigDecimal.ZERO;
            BigDecimal onTheWay = BigDecimal.ZERO;
            BigDecimal signed = BigDecimal.ZERO;
            for (JSONObject work : select(server, "waybills", w -> !"7".equals(w.getString("orderStatus")))) {
                for (JSONObject job : RoutesDispatch.list(work, "jobOrders")) {
                    int status = job.getIntValue("orderStatus");
                    for (JSONObject line : RoutesDispatch.list(job, "details")) {
                        if (!detail.getString("id").equals(line.getString("bookingNoteDetailsId"))) {
                            continue;
                        }
                        dispatched = dispatched.add(number(line.getString("checkNum")));
                        if (status >= 1) {
                            taken = taken.add(number(line.getString("checkNum")));
                        }
                        if (status == 2) {
                            onTheWay = onTheWay.add(number(line.getString("shippingNum")));
                        }
                        if (status == 3) {
                            signed = signed.add(number(line.getString("signNum")));
                        }
                    }
                }
            }
            BigDecimal left = number(detail.getString("checkingNum")).subtract(dispatched).max(BigDecimal.ZERO);
            detail.put("countNum", object("AllCheckNum", dispatched, "AllSignNum", signed));
            detail.put("checkNum", object("checkNum", taken));
            detail.put("recordCheckNum", object("dispatchNum", left));
            detail.put("dischargeNum", object("shippingNum", onTheWay));
            details.add(detail);
        }
        shown.put("ordersDetailsList", details);
        shown.put("createDate", note.getString("orderDate"));
        return shown;
    }

    private static BigDecimal number(String text) {
        return text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    private static JSONObject object(Object... pairs) {
        JSONObject object = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            object.put((String) pairs[i], ((BigDecimal) pairs[i + 1]).setScale(3, RoundingMode.HALF_UP).toPlainString());
        }
        return object;
    }

    private static List<JSONObject> shippers(StandInServer server, StandInServer.Call call) {
        return select(server, "shippers", s -> agency(call).equals(s.getString("carrierId")));
    }

    private static JSONObject newBookingNote(StandInServer server, StandInServer.Call call, String shipperId) {
        JSONArray notes = server.list("bookingNotes");
        long id = 1000;
        for (Object o : notes) {
            id = Math.max(id, ((JSONObject) o).getLongValue("id"));
        }
        JSONObject shipper = server.find("shippers", "id", shipperId);
        String day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        JSONObject note = new JSONObject(true);
        note.put("id", String.valueOf(id + 1));
        note.put("orderCode", String.format("TY%s%04d", day, notes.size() + 1));
        note.put("carriersId", agency(call));
        note.put("shipperId", shipperId);
        note.put("shipperAgencyName", shipper == null ? "" : shipper.getString("agencyName"));
        note.put("shippersContact", shipper == null ? "" : shipper.getString("contact"));
        note.put("logisticsOrderCode", "");
        note.put("orderDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        note.put("bookStatus", "0");
        note.put("dataVersion", 1);
        return note;
    }

    /** Gives each line of a new note its id, after the lines of the kept notes. */
    private static JSONArray numbered(StandInServer server, JSONArray details) {
        long id = RoutesDispatch.nextLineId(server);
        for (Object detail : details) {
            ((JSONObject) detail).put("id", String.valueOf(id++));
        }
        return details;
    }

    private static JSONObject noteDetail(StandInServer server, String productId, String num) {
        JSONObject product = server.find("products", "productId", productId);
        JSONObject detail = new JSONObject(true);
        detail.put("productId", productId);
        detail.put("productName", product == null ? "" : product.getString("productName"));
        detail.put("typeName", product == null ? "" : product.getString("typeName"));
        detail.put("itemName", product == null ? "" : product.getString("itemName"));
        detail.put("packing", product == null ? "" : product.getString("packing"));
        detail.put("unitName", product == null ? "" : product.getString("unitName1"));
        detail.put("checkingNum", num);
        return detail;
    }

    /** A booking note from the three steps of the app's form, each product as productId[i]... */
    private static String saveBookingNote(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        useToken(server, call);
        JSONObject shipper = server.find("shippers", "id", call.param("shippersId"));
        if (shipper == null || !agency(call).equals(shipper.getString("carrierId"))) {
            throw new StandInServer.Refusal("请选择托运人");
        }
        for (String required : new String[]{"area", "address", "receivingArea", "receivingAddress", "lastLoadDate", "lastDate"}) {
            if (call.param(required).isEmpty()) {
                throw new StandInServer.Refusal("线路信息不完整");
            }
        }
        JSONArray details = new JSONArray();
        for (int i = 0; call.params.containsKey("productId[" + i + "]"); i++) {
            JSONObject product = server.find("products", "productId", call.param("productId[" + i + "]"));
            String num = call.param("checkingNum[" + i + "]");
            if (product == null || !inList(product.getString("shipperIds"), shipper.getString("id"))) {
                throw new StandInServer.Refusal("产品不属于该托运人");
            }
            if (num.isEmpty() || new BigDecimal(num).signum() <= 0) {
                throw new StandInServer.Refusal(product.getString("productName") + "托运数量须大于0");
            }
            JSONObject detail = noteDetail(server, product.getString("productId"), num);
            detail.put("estimatedCost", call.param("estimatedCost[" + i + "]"));
            detail.put("valuationUnit", call.param("valuationUnit[" + i + "]"));
            detail.put("valuationPrice", call.param("valuationPrice[" + i + "]"));
            details.add(detail);
        }
        if (details.isEmpty()) {
            throw new StandInServer.Refusal("请选择产品");
        }
        JSONObject note = newBookingNote(server, call, shipper.getString("id"));
        note.put("orderDate", call.param("orderDate") + LocalDateTime.now().format(DateTimeFormatter.ofPattern(" HH:mm:ss")));
        note.put("insideOrderCode", call.param("insideOrderCode"));
        note.put("lastLoadDate", call.param("lastLoadDate"));
        note.put("startTransportDate", call.param("lastLoadDate"));
        note.put("lastDate", call.param("lastDate"));
        JSONObject loading = server.find("shippingAddresses", "id", call.param("shippingAreaAddressId"));
        note.put("loadingUnitName", loading != null ? loading.getString("addressAlias") : call.param("contactPerson"));
        note.put("contact", call.param("contact"));
        JSONObject receiver = server.find("receivers", "teamAgencyId", call.param("receivingId"));
        note.put("reName", receiver != null ? receiver.getString("agencyName") : call.param("receivingContactPerson"));
        note.put("receivingContact", call.param("receivingContact"));
        note.put("area", call.param("area"));
        note.put("address", call.param("address"));
        note.put("receivingArea", call.param("receivingArea"));
        note.put("receivingAddress", call.param("receivingAddress"));
        note.put("remark", call.param("remark"));
        note.put("busLeaderId", call.param("busLeaderId"));
        note.put("busAgentId", call.param("busAgentId"));
        note.put("totalEstimatedCost", call.param("totalEstimatedCost"));
        note.put("ordersDetailsList", numbered(server, details));
        server.list("bookingNotes").add(note);
        return note.getString("orderCode");
    }

    /** A save's resubmit token serves once. */
    private static void useToken(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        String token = call.param("resubmitToken");
        if (token.isEmpty() || server.list("usedResubmitTokens").contains(token)) {
            throw new StandInServer.Refusal("请勿重复提交");
        }
        server.list("usedResubmitTokens").add(token);
    }

    /**
     * The products (of shipperId when given), each with productId and, for the vehicles of
     * vehicleIds, whether all of them may carry it (zhuangHuoStatus) or which may not (conflict).
     */
    private static List<JSONObject> products(StandInServer server, StandInServer.Call call) {
        List<JSONObject> vehicles = new ArrayList<>();
        for (String id : call.param("vehicleIds").split(",")) {
            JSONObject vehicle = server.find("vehicles", "id", id.trim());
            if (vehicle != null) {
                vehicles.add(vehicle);
            }
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject product : select(server, "products",
                p -> call.param("shipperId").isEmpty() || inList(p.getString("shipperIds"), call.param("shipperId")))) {
            JSONObject shown = product.clone();
            List<String> conflicts = new ArrayList<>();
            for (JSONObject vehicle : vehicles) {
                if (!RoutesDispatch.carries(vehicle, product.getString("id"))) {
                    conflicts.add(vehicle.getString("license") + "未设置该准运类别");
                }
            }
            shown.put("zhuangHuoStatus", conflicts.isEmpty() ? "true" : "false");
            shown.put("conflict", conflicts.isEmpty() ? null : String.join(",", conflicts));
            found.add(shown);
        }
        return found;
    }

    /** The product of the page: by id (or productId), else of the job order line of jobOrderDetailId. */
    private static JSONObject productOf(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        String id = call.param("id").isEmpty() ? call.param("productId") : call.param("id");
        if (id.isEmpty()) {
            for (Object work : server.list("waybills")) {
                for (JSONObject job : RoutesDispatch.list((JSONObject) work, "jobOrders")) {
                    for (JSONObject line : RoutesDispatch.list(job, "details")) {
                        if (line.getString("id").equals(call.param("jobOrderDetailId"))) {
                            id = RoutesDispatch.noteLine(server, line.getString("bookingNoteDetailsId")).getString("productId");
                        }
                    }
                }
            }
        }
        JSONObject product = server.find("products", "productId", id);
        if (product == null) {
            throw new StandInServer.Refusal("产品不存在");
        }
        return product;
    }

    /** What a product's pages show of it: its class, its goods and its packing. */
    private static String productRows(JSONObject product) {
        return "<p>" + RoutesHome.esc(product.getString("goodsTypeName")) + " " + RoutesHome.esc(product.getString("itemName"))
                + "</p><p>包装：" + RoutesHome.esc(product.getString("packing")) + "</p>";
    }

    /** The MSDS page of a product. */
    private static StandInServer.Html msds(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject product = productOf(server, call);
        if (product.getString("msdsId") == null) {
            throw new StandInServer.Refusal("该产品无MSDS");
        }
        return new StandInServer.Html(RoutesHome.esc(product.getString("productName")) + " MSDS",
                productRows(product) + "<p>" + RoutesHome.esc(product.getString("msds")) + "</p>");
    }

    /**
     * A product's card: type 1 the road transport safety card (the product and what its MSDS
     * says), type 2 the emergency card (the product and the agency's emergency contacts).
     */
    private static StandInServer.Html card(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject product = productOf(server, call);
        StringBuilder body = new StringBuilder(productRows(product));
        if ("2".equals(call.param("type"))) {
            body.append("<ul>");
            for (JSONObject contact : select(server, "emergencyContacts", c -> agency(call).equals(c.getString("agencyId")))) {
                body.append("<li>").append(RoutesHome.esc(contact.getString("name"))).append(" ")
                        .append(RoutesHome.esc(contact.getString("phone"))).append("</li>");
            }
            body.append("</ul>");
        } else {
            body.append("<p>").append(RoutesHome.esc(product.getString("msds"))).append("</p>");
        }
        return new StandInServer.Html(RoutesHome.esc(product.getString("productName")) + ("2".equals(call.param("type")) ? " 应急卡" : " 道路运输安全卡"),
                body.toString());
    }

    // ---------------------------------------------------------------- job orders

    /**
     * The job orders (TaskList rows) of a booking note (d.bookingNoteId, d.orderStatus,
     * productName), or of the carrier with the list screen's filters (carrierId, orderStatus,
     * productName, sort, desc and searchParams, the SearchPara as JSON), from the waybills.
     */
    private static JSONObject jobOrders(StandInServer server, StandInServer.Call call) {
        boolean ofNote = call.params.containsKey("d.bookingNoteId");
        String carrierId = call.param("carrierId").isEmpty() ? agency(call) : call.param("carrierId");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject work : select(server, "waybills", w -> inList(carrierId, w.getString("agencyId")))) {
            for (JSONObject job : RoutesDispatch.list(work, "jobOrders")) {
                all.add(taskRow(server, work, job));
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        if (ofNote) {
            String status = call.param("d.orderStatus");
            for (JSONObject j : all) {
                if (call.param("d.bookingNoteId").equals(j.getString("bookingNoteId"))
                        && (status.isEmpty() || status.equals(j.getString("ORDERSTATUS")))
                        && anyProduct(j, "DETAILS", "PRODUCTNAME", call.param("productName"))) {
                    rows.add(j);
                }
            }
            sortById(rows, "ID", call.param("ob"));
        } else {
            JSONObject p = call.param("searchParams").isEmpty() ? new JSONObject() : JSON.parseObject(call.param("searchParams"));
            String status = call.param("orderStatus");
            for (JSONObject j : all) {
                if ((status.isEmpty() || status.equals(j.getString("ORDERSTATUS")))
                        && anyProduct(j, "DETAILS", "PRODUCTNAME", call.param("productName"))
                        && (empty(p, "shippersId") || p.getString("shippersId").equals(j.getString("shipperId")))
                        && (empty(p, "driver") || p.getString("driver").equals(j.getString("driverId")))
                        && (empty(p, "guard") || p.getString("guard").equals(j.getString("guardId")))
                        && (empty(p, "vehicleId") || p.getString("vehicleId").equals(j.getString("VEHICLEID")))
                        && (empty(p, "keyWords") || contains(j.getString("DISPATCHCODE"), p.getString("keyWords"))
                            || contains(j.getString("LICENSE"), p.getString("keyWords")))
                        && (empty(p, "area") || p.getString("area").equals(j.getString("area")))
                        && (empty(p, "receivingArea") || p.getString("receivingArea").equals(j.getString("receivingArea")))
                        && within(j.getString("DISPATCHTIME"), text(p, "orderDateStart"), text(p, "orderDateEnd"))
                        && within(j.getString("lastLoadDate"), text(p, "lastLoadDateStart"), text(p, "lastLoadDateEnd"))
                        && within(j.getString("lastDate"), text(p, "lastDateStart"), text(p, "lastDateEnd"))) {
                    rows.add(j);
                }
            }
            String field = "3".equals(call.param("sort")) ? "lastLoadDate" : "4".equals(call.param("sort")) ? "lastDate" : "DISPATCHTIME";
            Comparator<JSONObject> order = Comparator.comparing(j -> j.getString(field));
            rows.sort("0".equals(call.param("desc")) ? order : order.reversed());
        }
        return page(rows, call);
    }

    /**
     * A job order as the job order lists show it (TaskList, with the fields the filters read):
     * cancelled with its waybill it is "5"; OTHER tells of other photos ("2"), COST of the
     * waybill's cost bill that the driver reported.
     */
    private static JSONObject taskRow(StandInServer server, JSONObject work, JSONObject job) {
        JSONObject note = RoutesDispatch.note(server, job);
        JSONObject row = new JSONObject(true);
        row.put("ID", job.getString("id"));
        row.put("bookingNoteId", note.getString("id"));
        row.put("shipperId", note.getString("shipperId"));
        row.put("DISPATCHCODE", job.getString("dispatchCode"));
        row.put("DISPATCHTIME", work.getString("dispatchTime"));
        row.put("SHIPCOMPANYNAME", note.getString("shipperAgencyName"));
        row.put("LOADINGUNITNAME", note.getString("loadingUnitName"));
        row.put("ADDRESS", note.getString("area").replace("-", "") + note.getString("address"));
        row.put("CONTACTPERSON", note.getString("contactPerson"));
        row.put("CONTACT", note.getString("contact"));
        row.put("RECEIVECOMPANYNAME", note.getString("reName"));
        row.put("RECEIVEADDRESS", note.getString("receivingArea").replace("-", "") + note.getString("receivingAddress"));
        row.put("RECEIVINGCONTACTPERSON", note.getString("receivingContactPerson"));
        row.put("RECEIVINGCONTACT", note.getString("receivingContact"));
        row.put("LICENSE", work.getString("vehHeader"));
        row.put("VEHICLEID", work.getString("vehHeaderId"));
        for (String[] role : new String[][]{{"driver", "DRIVERNAME", "DRIVERCONTACT"}, {"guard", "GUARDNAME", "GUARDCONTACT"},
                {"driver2", "DRIVERNAME2", "DRIVERCONTACT2"}}) {
            row.put(role[0] + "Id", work.getString(role[0] + "Id"));
            row.put(role[1], work.getString(role[0]));
            row.put(role[2], work.getString(role[0] + "Phone"));
        }
        row.put("ORDERSTATUS", "7".equals(work.getString("orderStatus")) ? "5" : job.getString("orderStatus"));
        row.put("REMARK", work.getString("remark"));
        row.put("CHECKLOG", RoutesAudit.images(server, job.getString("id"), "0").isEmpty() ? "" : "0");
        row.put("COST", RoutesAudit.reportedBill(server, work) ? "1" : "0");
        row.put("OTHER", RoutesAudit.images(server, job.getString("id"), "4").isEmpty() ? "0" : "2");
        row.put("costBillCode", work.getString("costBillCode"));
        row.put("area", note.getString("area"));
        row.put("receivingArea", note.getString("receivingArea"));
        row.put("lastLoadDate", note.getString("lastLoadDate"));
        row.put("lastDate", note.getString("lastDate"));
        row.put("LASTDATE", note.getString("lastDate"));
        row.put("dataVersion", job.getString("jobDataVersion"));
        JSONArray details = new JSONArray();
        for (JSONObject d : RoutesDispatch.list(job, "details")) {
            JSONObject line = RoutesDispatch.noteLine(server, d.getString("bookingNoteDetailsId"));
            JSONObject product = server.find("products", "id", line.getString("productId"));
            JSONObject shown = new JSONObject(true);
            shown.put("ID", d.getString("id"));
            shown.put("PRODUCTID", line.getString("productId"));
            shown.put("PRODUCTNAME", line.getString("productName"));
            shown.put("CHECKNUM", d.getString("checkNum"));
            shown.put("UNITNAME", line.getString("unitName"));
            shown.put("UNITNAME2", line.getString("unit2Name"));
            shown.put("WEIGHT", product.getString("weight"));
            shown.put("PACKING", line.getString("packing"));
            shown.put("TYPENAME", line.getString("typeName"));
            shown.put("ITEMNAME", line.getString("itemName"));
            shown.put("REASONABLELOSSRATE", line.getString("reasonableLossRate"));
            String shipped = d.getString("shippingNum");
            String signed = d.getString("signNum");
            shown.put("ORIGINSHIPNUM", d.containsKey("originShipNum") ? d.getString("originShipNum") : shipped);
            shown.put("SHIPPINGNUM", shipped);
            shown.put("ISCHECK", d.containsKey("isCheck") ? d.getString("isCheck") : "0");
            shown.put("DISCHARGENUM", d.containsKey("originSignNum") ? d.getString("originSignNum") : signed);
            shown.put("originSignNum", d.getString("originSignNum"));
            shown.put("SIGNNUM", signed);
            shown.put("ISCHECKSIGNNUM", d.containsKey("isCheckSignNum") ? d.getString("isCheckSignNum") : "0");
            if (number(shipped).signum() > 0 && signed != null && !signed.isEmpty()) {
                BigDecimal loss = number(shipped).subtract(number(signed));
                shown.put("LOSSNUM", loss.stripTrailingZeros().toPlainString());
                shown.put("LOSSRATE", loss.multiply(BigDecimal.valueOf(1000)).divide(number(shipped), 2, RoundingMode.HALF_UP)
                        .stripTrailingZeros().toPlainString());
            }
            shown.put("dataVersion", job.getString("jobDataVersion"));
            details.add(shown);
        }
        row.put("DETAILS", details);
        return row;
    }

    private static boolean empty(JSONObject params, String key) {
        return text(params, key).isEmpty();
    }

    private static String text(JSONObject params, String key) {
        String value = params.getString(key);
        return value == null ? "" : value;
    }

    /**
     * Checks a job order line's numbers: type 0 takes the typed loading number, 2 the driver's,
     * 1 the typed signed number and 3 the driver's.
     */
    private static String numControl(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject job = null;
        JSONObject line = null;
        for (JSONObject work : select(server, "waybills", w -> agency(call).equals(w.getString("agencyId")))) {
            for (JSONObject j : RoutesDispatch.list(work, "jobOrders")) {
                for (JSONObject d : RoutesDispatch.list(j, "details")) {
                    if (call.param("jobOrderDetailId").equals(d.getString("id"))) {
                        job = j;
                        line = d;
                    }
                }
            }
        }
        if (line == null) {
            throw new StandInServer.Refusal("作业单明细不存在");
        }
        if (!job.getString("jobDataVersion").equals(call.param("dataVersion"))) {
            throw new StandInServer.Refusal("作业单已被修改，请刷新后重试");
        }
        String type = call.param("type");
        boolean ship = "0".equals(type) || "2".equals(type);
        String typed = ship ? call.param("shipNum") : call.param("signNum");
        String num = "2".equals(type) ? line.getString("originShipNum") : "3".equals(type) ? line.getString("originSignNum") : typed;
        if (num == null || num.isEmpty()) {
            throw new StandInServer.Refusal("请输入核控数量");
        }
        try {
            if (new BigDecimal(num).signum() < 0) {
                throw new StandInServer.Refusal("核控数量不能小于0");
            }
        } catch (NumberFormatException e) {
            throw new StandInServer.Refusal("核控数量格式错误");
        }
        if (!line.containsKey(ship ? "originShipNum" : "originSignNum")) {
            line.put(ship ? "originShipNum" : "originSignNum", line.getString(ship ? "shippingNum" : "signNum"));
        }
        line.put(ship ? "shippingNum" : "signNum", num);
        line.put(ship ? "isCheck" : "isCheckSignNum", "1");
        job.put("jobDataVersion", job.getIntValue("jobDataVersion") + 1);
        return "核控成功";
    }

    // ---------------------------------------------------------------- addresses

    /** The carrier's loading addresses or receivers, for one shipper when shipperId is given. */
    private static List<JSONObject> addresses(StandInServer server, StandInServer.Call call, String collection) {
        String shipperId = call.param("shipperId");
        String type = call.param("type");
        List<JSONObject> found = select(server, collection, a -> agency(call).equals(a.getString("carrierId"))
                && (type.isEmpty() || a.getString("type") == null || type.equals(a.getString("type")))
                && (shipperId.isEmpty() || shipperId.equals(a.getString("agencyId"))
                    || inList(a.getString("cooperatingShipperIds"), shipperId)));
        if (!type.isEmpty() && "receivers".equals(collection)) {
            // A direct declaration's search (it gives the task's type) picks a receiver by its id.
            List<JSONObject> picked = new ArrayList<>();
            for (JSONObject receiver : found) {
                JSONObject copy = receiver.clone();
                copy.put("id", receiver.getString("teamAgencyId"));
                picked.add(copy);
            }
            return picked;
        }
        return found;
    }

    /**
     * Adds or edits a loading address (fields under "shippingAddress.") or a receiver (under
     * "receiving.", its name in agencyName and its key teamAgencyId).
     */
    private static String saveAddress(StandInServer server, StandInServer.Call call, String collection, String prefix,
                                      boolean edit) throws StandInServer.Refusal {
        useToken(server, call);
        boolean receiver = "receivers".equals(collection);
        String key = receiver ? "teamAgencyId" : "id";
        String nameField = receiver ? "agencyName" : "addressAlias";
        String name = call.param(prefix + nameField);
        if (name.isEmpty() || call.param(prefix + "area").isEmpty() || call.param(prefix + "address").isEmpty()) {
            throw new StandInServer.Refusal("地址信息不完整");
        }
        JSONObject record;
        if (edit) {
            record = server.find(collection, key, call.param(prefix + "id"));
            if (record == null || !agency(call).equals(record.getString("carrierId"))) {
                throw new StandInServer.Refusal("地址不存在");
            }
        } else {
            for (Object o : server.list(collection)) {
                JSONObject other = (JSONObject) o;
                if (agency(call).equals(other.getString("carrierId")) && name.equals(other.getString(nameField))) {
                    throw new StandInServer.Refusal(name + "已存在");
                }
            }
            long id = receiver ? 600 : 500;
            for (Object o : server.list(collection)) {
                id = Math.max(id, ((JSONObject) o).getLongValue(key));
            }
            record = new JSONObject(true);
            record.put(key, String.valueOf(id + 1));
            record.put("carrierId", agency(call));
            server.list(collection).add(record);
        }
        for (String field : receiver
                ? new String[]{"agencyId", "agencyName", "province", "city", "town", "area", "address", "contactPerson",
                "contact", "cooperatingShipperIds", "cooperatingShipperNames"}
                : new String[]{"agencyId", "addressAlias", "province", "city", "town", "area", "address", "shippingContacter",
                "shippingPhone", "cooperatingShipperIds", "cooperatingShipperNames"}) {
            if (call.params.containsKey(prefix + field)) {
                record.put(field, call.param(prefix + field));
            }
        }
        return edit ? "修改成功" : "新增成功";
    }
}
