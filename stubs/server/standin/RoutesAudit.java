// Part of the stand-in backend server (see StandInServer): the carrier's audits and safety records
// (waybill report and cancel audits, other-situation reports, cost bills, invoices, payment
// applications, statements, out-vehicle loans, qualification warnings, repairs, the driving-log
// photos and the pickers that these screens open), each answered from the server's kept data.
// Every uploaded file of both apps is kept in one list (attachments); a job order's photo names its
// job order and its type: 0 pre-trip log, 1 loading pound, 2 unloading pound, 3 and 4 others.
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

final class RoutesAudit {
    /** A filter parameter with this value (or none) means "all". */
    private static final String ALL = "-999";
    /** The tabs of a driver's expense bill, and the section of its mileage rows. */
    private static final String[] COST_LABELS = {"油费", "轮胎费", "维修费", "杂项", "生活费", "路桥费"};
    private static final String KM = "公里数";
    private static final String[] KM_NAMES = {"空载公里数", "重载公里数", "仪表盘公里数(起)", "仪表盘公里数(止)"};

    private RoutesAudit() {
    }

    static void register(StandInServer server) {
        // Waybill report and cancel audits.
        // The report and cancel audits (type 1, 2) list those of the carrier's waybills; without a
        // type it is the e-waybill list of the dispatch part.
        server.route("work/getWorkList", call -> call.param("type").isEmpty() ? RoutesDispatch.workPage(server, call)
                : workList(server, call));
        server.route("dispatchOrder/approveReportDispatchOrder",
                call -> audit(server, call, "reportApproveStatus", "reportApproveTime", "reportApproveStatus"));
        server.route("dispatchOrder/approveCancelDispatchOrder",
                call -> audit(server, call, "approveStatus", "approveTime", "approveStatus"));

        // Other-situation reports.
        server.route("otherSituation/approve", call -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject report : sorted(mine(server, "otherSituations", call, r -> matches(r, "approveStatus", call.param("status"))),
                    "createDate", true)) {
                rows.add(reportShown(server, report));
            }
            return page(call, rows);
        });
        server.route("otherSituation/pass", call -> decideReports(server, call, "1"));
        server.route("otherSituation/reject", call -> decideReports(server, call, "2"));

        // Cost bills: the carrier audits the bills that the drivers reported.
        server.route("tmsCostBillList", call -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject bill : sorted(mine(server, "costBills", call, r -> reported(r) && matches(r, "status", call.param("status"))),
                    "createDate", true)) {
                JSONObject row = billOfWaybill(server, bill);
                row.remove("detailData");
                rows.add(row);
            }
            return page(call, rows);
        });
        server.route("tmsOperAuditCheck", call -> billOfWaybill(server, found(own(server, "costBills", call.param("id"), call), "费用单")));
        server.route("tmsSaveOperAuditCheck", call -> saveCostAudit(server, call));
        // The driver's expense bill of a waybill and its mileage.
        server.route("searchCostbillDetail", call -> {
            JSONObject bill = bill(server, call, call.param("costBillCode"));
            return bill == null ? null : billShown(server, bill);
        });
        server.route("searchCostbillKmNum", call -> {
            JSONObject bill = found(bill(server, call, call.param("costBillCode")), "费用单");
            JSONArray kms = new JSONArray();
            for (JSONObject row : rows(bill, KM)) {
                JSONObject km = row.clone();
                km.put("costBillCode", bill.getString("costBillCode"));
                km.put("attachmentList", images(server, row.getString("attachmentsIds")));
                kms.add(km);
            }
            JSONObject model = new JSONObject();
            model.put("costDetailKms", kms);
            return model;
        });
        server.route("submitCostbillDetail", call -> submitCostBill(server, call));

        // Invoices.
        server.route("tmsListOfNvoice", call -> page(call, shown(sorted(
                mine(server, "invoices", call, r -> matches(r, "auditResult", call.param("auditResult"))), "createDate", true),
                "statementList")));
        server.route("tmsMobileAuditNvoice", call -> found(own(server, "invoices", call.param("nvoiceId"), call), "发票"));
        server.route("tmsOperNvoiceApply", call -> auditInvoice(server, call));

        // Payment applications.
        server.route("tmsPaymentApplyList", call -> page(call, shown(sorted(mine(server, "paymentApplies", call,
                r -> matches(r, "auditingStatus", call.param("auditingStatus"))
                        && matches(r, "paymentStatus", call.param("paymentStatus"))
                        && inList(r, "carrierId", call.param("carrierId"))
                        && matches(r, "invoiceStatus", call.param("invoiceStatus"))
                        && matches(r, "isChange", call.param("isChange"))
                        && matches(r, "isBilling", call.param("isBilling"))), "createDate", true), "detailList")));
        server.route("tmsPaymentApplyAuditing", call -> found(own(server, "paymentApplies", call.param("id"), call), "付款申请"));
        server.route("tmsPaymentApplySaveAuditing", call -> auditPayment(server, call));
        server.route("paymentApplyBillCarriers", call -> distinct(mine(server, "paymentApplies", call, r -> true),
                "carrierId", "carrierName"));

        // Statements (settlements).
        server.route("tmsListOfStatement", call -> page(call, shown(sorted(mine(server, "statements", call,
                r -> matches(r, "auditResult", call.param("auditResult"))
                        && matches(r, "writeOffStatus", call.param("writeOffStatus"))
                        && inList(r, "shippersId", call.param("shipperId"))
                        && matches(r, "busAgentId", call.param("busAgentId"))
                        && matches(r, "busLeaderId", call.param("busLeaderId"))
                        && matches(r, "billMoneyStatus", call.param("billMoneyStatus"))
                        && matches(billingAsNumber(r), "isBilling", call.param("isBilling"))), "createDate", true), "jobOrderList")));
        server.route("tmsOperateOperByApp", call -> found(own(server, "statements", call.param("id"), call), "对账单"));
        server.route("tmsOperateOper", call -> auditStatement(server, call, "1"));
        server.route("tmsFinanceeOper", call -> auditStatement(server, call, "2"));
        server.route("shipperListByApp", call -> {
            JSONArray shippers = new JSONArray();
            for (Object o : distinct(mine(server, "statements", call, r -> true), "shippersId", "shipperName")) {
                JSONObject shipper = (JSONObject) o;
                shipper.put("shippersId", shipper.get("id"));
                shipper.put("shipperAgencyName", shipper.get("agencyName"));
                shippers.add(shipper);
            }
            return shippers;
        });
        server.route("findAgents", call -> {
            String agency = call.param("agencyId").isEmpty() ? call.user.getString("agencyId") : call.param("agencyId");
            JSONArray staff = new JSONArray();
            for (Object o : server.list("people")) {
                JSONObject person = (JSONObject) o;
                if (agency.equals(person.getString("agencyId")) && person.containsKey("post")) {
                    JSONObject agent = new JSONObject();
                    agent.put("id", person.getString("id"));
                    agent.put("agencyId", agency);
                    agent.put("name", person.getString("peopleName"));
                    agent.put("phone", person.getString("contact"));
                    agent.put("post", person.getString("post"));
                    staff.add(agent);
                }
            }
            return staff;
        });

        // Out-vehicle loans: a driver asks for them on a waybill, the carrier audits and pays them.
        server.route("debitListOfOutCar", call -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject loan : sorted(loans(server, call), "createDate", true)) {
                JSONObject row = loanShown(server, loan);
                row.remove("attachmentsList");
                rows.add(row);
            }
            return page(call, rows);
        });
        server.route("debitAuditing", call -> loanShown(server, loan(server, call, call.param("id"))));
        server.route("debitSave", call -> saveLoan(server, call));
        server.route("debitDelete", call -> {
            JSONObject loan = loan(server, call, call.param("id"));
            if ("3".equals(loan.getString("auditingStatus"))) {
                throw new StandInServer.Refusal("已审核通过的借支不能删除");
            }
            server.list("debits").remove(loan);
            return "删除成功";
        });
        server.route("saveAuditing", call -> auditLoan(server, call));
        server.route("debitDakuan", call -> payLoan(server, call));

        // Qualification warnings.
        server.route("getSubCarrierList", call -> {
            JSONArray carriers = new JSONArray();
            for (Object o : server.list("subCarriers")) {
                JSONObject carrier = (JSONObject) o;
                if (call.user.getString("agencyId").equals(carrier.getString("ownerAgencyId"))) {
                    JSONObject shown = new JSONObject();
                    shown.put("id", carrier.getString("id"));
                    shown.put("agencyId", carrier.getString("id"));
                    shown.put("agencyName", carrier.getString("agencyName"));
                    carriers.add(shown);
                }
            }
            return carriers;
        });
        server.route("vehicleQuali/overviewAll", call -> overview(server, call));
        server.route("vehicleQuali/list", call -> qualifications(server, call, Arrays.asList(0, 1)));
        server.route("peopleQuali/list", call -> qualifications(server, call, Arrays.asList(2)));
        server.route("carrierQuali/list", call -> qualifications(server, call, Arrays.asList(3)));

        // Repair registration.
        server.route("repairInitList", call -> {
            JSONObject lists = new JSONObject();
            lists.put("repairProjects", units(mine(server, "repairProjects", call, r -> true)));
            lists.put("repairAcceptUnits", units(mine(server, "repairUnits", call, r -> true)));
            return lists;
        });
        server.route("getRepairManagementDetail", call -> repairDraft(server, call));
        server.route("getTyreVehicleList", call -> mine(server, "vehicles", call, r -> true));
        server.route("baseUploadFile/upload", call -> upload(server, call));
        server.route("uploadFiletyre", call -> upload(server, call));
        server.route("uploadFiletyre2", call -> upload(server, call));
        server.route("saveRepair", call -> saveRepair(server, call));

        // Driving-log photos and the home badges.
        server.route("jobOrder/getJobOrderAttachments", call -> RoutesDispatch.attachments(server, call));
        server.route("tmsGetTmsAuditNum", call -> {
            JSONObject counts = new JSONObject();
            counts.put("costBillNum", mine(server, "costBills", call, r -> reported(r) && Arrays.asList("0", "1", "5").contains(r.getString("status"))).size());
            counts.put("settlementNum", mine(server, "statements", call, r -> Arrays.asList("1", "2").contains(r.getString("auditResult"))).size());
            counts.put("voiceNum", mine(server, "invoices", call, r -> "0".equals(r.getString("auditResult"))).size());
            counts.put("paymentApplyBillNum", mine(server, "paymentApplies", call, r -> Arrays.asList("1", "2").contains(r.getString("auditingStatus"))).size());
            return counts;
        });
    }

    // ---- waybills ----

    private static Object workList(StandInServer server, StandInServer.Call call) {
        boolean cancel = "2".equals(call.param("type"));
        String status = call.param("approveStatus");
        List<JSONObject> rows = mine(server, "waybills", call, r -> cancel
                ? !text(r, "cancelTime").isEmpty() && matches(r, "approveStatus", status)
                : r.containsKey("reportApproveStatus") && matches(r, "reportApproveStatus", status));
        rows = cancel ? sorted(rows, "cancelTime", true) : sorted(rows, "id", true);
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject row : rows) {
            items.add(RoutesDispatch.workItem(server, row));
        }
        return page(call, items);
    }

    /** Approves (1) or refuses (2) a pending report or cancel request of the user's agency. */
    private static Object audit(StandInServer server, StandInServer.Call call, String param, String timeField, String field)
            throws StandInServer.Refusal {
        JSONObject waybill = found(own(server, "waybills", call.param("id"), call), "运单");
        String decision = call.param(param);
        if (!decision.equals("1") && !decision.equals("2")) {
            throw new StandInServer.Refusal("审核结果错误");
        }
        if (!"0".equals(waybill.getString(field))) {
            throw new StandInServer.Refusal("该运单已审核");
        }
        waybill.put(field, decision);
        waybill.put(timeField, now());
        return "审核成功";
    }

    // ---- other-situation reports ----

    private static Object decideReports(StandInServer server, StandInServer.Call call, String status) throws StandInServer.Refusal {
        List<JSONObject> reports = new ArrayList<>();
        for (String id : call.param("ids").split(",")) {
            JSONObject report = found(own(server, "otherSituations", id, call), "报备");
            if (!"0".equals(report.getString("approveStatus"))) {
                throw new StandInServer.Refusal("该报备已审核");
            }
            reports.add(report);
        }
        for (JSONObject report : reports) {
            report.put("approveStatus", status);
            report.put("approveTime", now());
            report.put("approvePerson", call.user.getString("name"));
        }
        return "操作成功";
    }

    /** A report as the audit list shows it: who filed it, the vehicle, the kind and the photos' addresses. */
    private static JSONObject reportShown(StandInServer server, JSONObject report) {
        JSONObject shown = report.clone();
        JSONObject person = server.find("people", "id", report.getString("peopleId"));
        JSONObject vehicle = server.find("vehicles", "id", report.getString("vehicleId"));
        shown.put("createPersonName", person == null ? "" : person.getString("peopleName"));
        shown.put("license", vehicle == null ? "" : vehicle.getString("license"));
        shown.put("typeName", RoutesDriverServices.SITUATION_TYPES.get(report.getString("type")));
        List<String> urls = new ArrayList<>();
        for (Object image : images(server, report.getString("attachIds"))) {
            urls.add(((JSONObject) image).getString("imgUrl"));
        }
        shown.put("imgUrls", String.join(",", urls));
        return shown;
    }

    // ---- cost bills ----

    /**
     * A pass (cashierAuditStatus 1) moves the bill to its next step: operations (0) to finance (1),
     * finance or cashier to passed (2); a refusal (checkType 5, cashierAuditStatus 0) sends it back
     * to operations with the opinion. The edited detail values, remark and totals are kept.
     */
    private static Object saveCostAudit(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject bill = found(own(server, "costBills", call.param("costbillId"), call), "费用单");
        checkVersion(bill, call.param("dataVersion"));
        String status = bill.getString("status");
        boolean refuse = "0".equals(call.param("cashierAuditStatus"));
        String next;
        if (refuse) {
            if (!status.equals("2") && !status.equals("5")) {
                throw new StandInServer.Refusal("该费用单当前不能驳回");
            }
            next = "0";
        } else {
            if (!status.equals(call.param("checkType"))) {
                throw new StandInServer.Refusal("费用单状态已变化，请刷新后重试");
            }
            if (status.equals("0")) {
                next = "1";
            } else if (status.equals("1") || status.equals("5")) {
                next = "2";
            } else {
                throw new StandInServer.Refusal("该费用单已审核通过");
            }
        }
        for (int i = 0; call.params.containsKey("costBillDetail[" + i + "].id"); i++) {
            JSONObject row = costRow(bill.getJSONObject("detailData"), call.param("costBillDetail[" + i + "].id"));
            if (row == null) {
                throw new StandInServer.Refusal("费用明细不存在");
            }
            String value = call.param("costBillDetail[" + i + "].fillInValue");
            String max = row.getString("fillInMax");
            if (max != null && !max.isEmpty() && !value.isEmpty() && Double.parseDouble(value) > Double.parseDouble(max)) {
                throw new StandInServer.Refusal(row.getString("freightTypeName") + "最大值" + max);
            }
            row.put("fillInValue", value);
        }
        if (call.params.containsKey("costbill.remark")) {
            bill.put("remark", call.param("costbill.remark"));
        }
        if (!call.param("costbill.expenseMoney").isEmpty()) {
            bill.put("expenseMoney", call.param("costbill.expenseMoney"));
        }
        if (!call.param("costbill.costMoney").isEmpty()) {
            bill.put("costMoney", call.param("costbill.costMoney"));
        }
        if (!call.param("costbill.checkOilType").isEmpty()) {
            bill.put("checkOilType", Integer.parseInt(call.param("costbill.checkOilType")));
        }
        if (call.params.containsKey("cashierAuditRemark")) {
            bill.put("cashierAuditRemark", call.param("cashierAuditRemark"));
        }
        bill.put("status", Integer.parseInt(next));
        bill.put("dataVersion", String.valueOf(bill.getIntValue("dataVersion") + 1));
        return "提交成功";
    }

    /** The detail row with the id, in any group of the bill. */
    private static JSONObject costRow(Object node, String id) {
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            if (object.containsKey("freightTypeName")) {
                return id.equals(object.getString("id")) ? object : null;
            }
            for (Object value : object.values()) {
                JSONObject row = costRow(value, id);
                if (row != null) {
                    return row;
                }
            }
        } else if (node instanceof JSONArray) {
            for (Object value : (JSONArray) node) {
                JSONObject row = costRow(value, id);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** A bill that the driver has not reported yet is not for the carrier's audit. */
    private static boolean reported(JSONObject bill) {
        return !Boolean.FALSE.equals(bill.getBoolean("reported"));
    }

    /** Whether the driver reported the waybill's cost bill. */
    static boolean reportedBill(StandInServer server, JSONObject waybill) {
        JSONObject bill = server.find("costBills", "costBillCode", RoutesDispatch.field(waybill, "costBillCode"));
        return bill != null && reported(bill);
    }

    /** The bill with what the carrier's list shows of its waybill: code, vehicle and driver. */
    private static JSONObject billOfWaybill(StandInServer server, JSONObject bill) {
        JSONObject shown = bill.clone();
        JSONObject waybill = server.find("waybills", "costBillCode", bill.getString("costBillCode"));
        if (waybill != null) {
            JSONObject vehicle = server.find("vehicles", "id", waybill.getString("vehHeaderId"));
            shown.put("dispatchCode", RoutesDispatch.workItem(server, waybill).getString("waybillCode"));
            shown.put("vehicleLicense", waybill.getString("vehHeader"));
            shown.put("vehicleTypeName", vehicle == null ? "" : vehicle.getString("vehicleTypeName"));
            shown.put("driverName", waybill.getString("driver"));
            shown.put("driverContact", waybill.getString("driverPhone"));
        }
        return shown;
    }

    /** The agency's bill of the code, or null. */
    private static JSONObject bill(StandInServer server, StandInServer.Call call, String costBillCode) {
        for (JSONObject bill : mine(server, "costBills", call, r -> costBillCode.equals(r.getString("costBillCode")))) {
            return bill;
        }
        return null;
    }

    /** The rows of the bill's sections of these labels, in the order of the labels. */
    private static List<JSONObject> rows(JSONObject bill, String... labels) {
        List<JSONObject> rows = new ArrayList<>();
        for (String label : labels) {
            JSONObject section = bill.getJSONObject("detailData").getJSONObject(label);
            if (section != null) {
                for (Object groups : section.values()) {
                    for (Object group : (JSONArray) groups) {
                        for (Object row : (JSONArray) group) {
                            rows.add((JSONObject) row);
                        }
                    }
                }
            }
        }
        return rows;
    }

    /**
     * A new bill for an accepted waybill: the agency's expense items, none filled in, and its
     * mileage rows; it waits for the driver's report.
     */
    static JSONObject newBill(StandInServer server, JSONObject work) {
        JSONArray bills = server.list("costBills");
        long id = 8000;
        for (Object o : bills) {
            id = Math.max(id, ((JSONObject) o).getLongValue("id"));
        }
        int rowId = 0;
        JSONObject detailData = new JSONObject(true);
        List<JSONObject> items = new ArrayList<>();
        for (Object o : server.list("costItems")) {
            items.add((JSONObject) o);
        }
        for (String name : KM_NAMES) {
            JSONObject km = new JSONObject(true);
            km.put("label", KM);
            km.put("freightTypeName", name);
            km.put("fillInMax", "");
            items.add(km);
        }
        for (JSONObject item : items) {
            JSONObject row = item.clone();
            row.put("id", "c" + (id + 1) + "-" + (++rowId));
            row.put("smallCatalogue", item.getString("label"));
            row.put("fillInValue", "");
            row.put("calcType", "1");
            row.put("isChange", "1");
            row.put("dataSourceType", "0");
            row.put("platfManaStatu", "1");
            row.put("attachmentsIds", "");
            JSONArray groups = (JSONArray) ((JSONObject) detailData.computeIfAbsent(item.getString("label"), l -> {
                JSONObject section = new JSONObject(true);
                section.put("defult", new JSONArray(new ArrayList<>(Arrays.asList(new JSONArray()))));
                return section;
            })).get("defult");
            groups.getJSONArray(0).add(row);
        }
        JSONObject bill = new JSONObject(true);
        bill.put("id", String.valueOf(id + 1));
        bill.put("agencyId", work.getString("agencyId"));
        bill.put("costBillCode", "FY" + work.getString("workCode").substring(2));
        bill.put("createDate", now());
        bill.put("status", 0);
        bill.put("reported", false);
        bill.put("dataVersion", "1");
        bill.put("detailData", detailData);
        bills.add(bill);
        return bill;
    }

    /**
     * Saves rows of a bill: mileage rows (their values, photos optional), or the rows of one
     * expense tab (the rows sent replace the tab's values, each with its value within its maximum
     * and a photo), or with type 1 reports the tab as having nothing to claim. The bill is then
     * reported.
     */
    private static Object submitCostBill(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject bill = null;
        List<String> labels = new ArrayList<>();
        Map<String, JSONObject> sent = new LinkedHashMap<>();
        if ("1".equals(call.param("type"))) {
            bill = found(bill(server, call, call.param("costBillCode")), "费用单");
            labels.add(call.param("label"));
        }
        for (int i = 0; i < 100; i++) {
            String prefix = "costBillDetail[" + i + "].";
            if (!call.params.containsKey(prefix + "id")) {
                continue;
            }
            JSONObject owner = null;
            JSONObject row = null;
            for (JSONObject b : mine(server, "costBills", call, r -> true)) {
                row = row == null ? costRow(b.getJSONObject("detailData"), call.param(prefix + "id")) : row;
                owner = owner == null && row != null ? b : owner;
            }
            if (row == null || (bill != null && bill != owner)) {
                throw new StandInServer.Refusal("费用项目不存在");
            }
            bill = owner;
            String value = call.param(prefix + "fillInValue");
            boolean km = KM.equals(row.getString("label"));
            if (!(km && value.isEmpty())) {
                BigDecimal number;
                try {
                    number = new BigDecimal(value.trim());
                } catch (NumberFormatException e) {
                    throw new StandInServer.Refusal("请输入" + row.getString("freightTypeName") + "的值");
                }
                if (km && number.signum() < 0) {
                    throw new StandInServer.Refusal("公里数不能小于0");
                }
                if (!text(row, "fillInMax").isEmpty() && number.compareTo(new BigDecimal(row.getString("fillInMax"))) > 0) {
                    throw new StandInServer.Refusal(row.getString("freightTypeName") + "最大值" + row.getString("fillInMax"));
                }
                value = km ? number.stripTrailingZeros().toPlainString() : number.setScale(2, RoundingMode.HALF_UP).toPlainString();
            }
            if (!km && call.param(prefix + "attachmentsIds").isEmpty()) {
                throw new StandInServer.Refusal("请上传" + row.getString("freightTypeName") + "的照片");
            }
            JSONObject values = new JSONObject();
            values.put("fillInValue", value);
            values.put("attachmentsIds", call.params.containsKey(prefix + "attachmentsIds")
                    ? call.param(prefix + "attachmentsIds") : text(row, "attachmentsIds"));
            sent.put(row.getString("id"), values);
            if (!km && !labels.contains(row.getString("label"))) {
                labels.add(row.getString("label"));
            }
        }
        if (bill == null) {
            throw new StandInServer.Refusal("请添加费用项目");
        }
        if (bill.getIntValue("status") == 2) {
            throw new StandInServer.Refusal("费用单已审核，不能修改");
        }
        List<JSONObject> changed = rows(bill, labels.toArray(new String[0]));
        changed.addAll(rows(bill, KM));
        for (JSONObject row : changed) {
            JSONObject values = sent.get(row.getString("id"));
            if (values != null || !KM.equals(row.getString("label"))) {
                row.put("fillInValue", values == null ? "" : values.getString("fillInValue"));
                row.put("attachmentsIds", values == null ? "" : values.getString("attachmentsIds"));
            }
        }
        bill.put("reported", true);
        return billShown(server, bill);
    }

    /** A bill as the driver's expense screen reads it: per tab its items, the filled ones and their sum. */
    private static JSONObject billShown(StandInServer server, JSONObject bill) {
        JSONObject typeMap = new JSONObject();
        JSONObject valueMap = new JSONObject();
        BigDecimal total = BigDecimal.ZERO;
        for (String label : COST_LABELS) {
            JSONArray types = new JSONArray();
            JSONArray values = new JSONArray();
            BigDecimal subtotal = BigDecimal.ZERO;
            for (JSONObject row : rows(bill, label)) {
                if (!text(row, "fillInValue").isEmpty()) {
                    subtotal = subtotal.add(new BigDecimal(row.getString("fillInValue")));
                }
            }
            for (JSONObject row : rows(bill, label)) {
                JSONObject shown = row.clone();
                shown.put("label", label);
                shown.put("costBillCode", bill.get("costBillCode"));
                shown.put("attachmentList", images(server, row.getString("attachmentsIds")));
                shown.put("subtotal", subtotal.setScale(2, RoundingMode.HALF_UP).toPlainString());
                types.add(shown);
                if (!text(row, "fillInValue").isEmpty()) {
                    values.add(shown);
                }
            }
            if (!types.isEmpty()) {
                typeMap.put(label, types);
                valueMap.put(label, values);
            }
            total = total.add(subtotal);
        }
        int status = bill.getIntValue("status") == 2 ? 2 : reported(bill) ? 1 : 0;
        JSONObject shown = new JSONObject();
        shown.put("id", bill.get("id"));
        shown.put("costBillCode", bill.get("costBillCode"));
        shown.put("status", status);
        shown.put("statusStr", new String[]{"待上报", "已上报", "已审核"}[status]);
        shown.put("dengjiFee", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        shown.put("costDetailTypeMap", typeMap);
        shown.put("costDetailValueMap", valueMap);
        return shown;
    }

    // ---- invoices ----

    private static Object auditInvoice(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject invoice = found(own(server, "invoices", call.param("statementAccountBillNvoiceAudit.id"), call), "发票");
        checkVersion(invoice, call.param("dataVersion"));
        String result = call.param("statementAccountBillNvoiceAudit.auditResult");
        String dismissal = call.param("statementAccountBillNvoiceAudit.dismissal");
        if (!result.equals("1") && !result.equals("2")) {
            throw new StandInServer.Refusal("审核结果错误");
        }
        if (result.equals("2") && dismissal.trim().isEmpty()) {
            throw new StandInServer.Refusal("请填写驳回理由！");
        }
        if (!"0".equals(invoice.getString("auditResult"))) {
            throw new StandInServer.Refusal("该发票已审核");
        }
        invoice.put("auditResult", result);
        invoice.put("dismissal", dismissal);
        invoice.put("dataVersion", String.valueOf(invoice.getIntValue("dataVersion") + 1));
        return "操作成功";
    }

    // ---- payment applications ----

    /** Market audit (operType 2) of status 1 and finance audit (3) of status 2: pass goes on, refusal to 0. */
    private static Object auditPayment(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject apply = null;
        for (JSONObject row : mine(server, "paymentApplies", call, r -> true)) {
            if (row.getString("paymentApplyCode").equals(call.param("paymentApplyBillAudit.paymentApplyCode"))) {
                apply = row;
            }
        }
        found(apply, "付款申请");
        checkVersion(apply, call.param("dataVersion"));
        String operType = call.param("paymentApplyBillAudit.operType");
        String decision = call.param("paymentApplyBillAudit.auditingStatus");
        String remark = call.param("paymentApplyBillAudit.operRemark");
        int status = apply.getIntValue("auditingStatus");
        if (!(operType.equals("2") && status == 1) && !(operType.equals("3") && status == 2)) {
            throw new StandInServer.Refusal("付款申请状态已变化，请刷新后重试");
        }
        if (decision.equals("0") && remark.trim().isEmpty()) {
            throw new StandInServer.Refusal("请填写驳回理由！");
        }
        apply.put("auditingStatus", decision.equals("1") ? status + 1 : 0);
        apply.put("auditingStr", remark);
        apply.put("dataVersion", String.valueOf(apply.getIntValue("dataVersion") + 1));
        return "操作成功";
    }

    // ---- statements ----

    /** stage "1" is the market audit, "2" the finance audit; operType 2 passes, 1 refuses (to "0"). */
    private static Object auditStatement(StandInServer server, StandInServer.Call call, String stage) throws StandInServer.Refusal {
        JSONObject statement = found(own(server, "statements", call.param("statementAccountBill.id"), call), "对账单");
        checkVersion(statement, call.param("statementAccountBill.dataVersion"));
        if (!statement.getString("auditId").equals(call.param("statementAccountBillAudit.id"))
                || !stage.equals(statement.getString("auditResult"))) {
            throw new StandInServer.Refusal("对账单状态已变化，请刷新后重试");
        }
        String dismissal = call.param("statementAccountBillAudit.dismissal");
        if (call.param("operType").equals("1")) {
            if (dismissal.trim().isEmpty()) {
                throw new StandInServer.Refusal("请填写驳回理由！");
            }
            statement.put("auditResult", "0");
        } else if (call.param("operType").equals("2")) {
            statement.put("auditResult", String.valueOf(Integer.parseInt(stage) + 1));
        } else {
            throw new StandInServer.Refusal("审核类型错误");
        }
        statement.put("dismissal", dismissal);
        statement.put("dataVersion", String.valueOf(statement.getIntValue("dataVersion") + 1));
        return "操作成功";
    }

    private static JSONObject billingAsNumber(JSONObject statement) {
        JSONObject row = new JSONObject();
        row.put("isBilling", statement.getBooleanValue("billing") ? "1" : "0");
        return row;
    }

    // ---- out-vehicle loans ----

    /** The agency's loans for a carrier; a driver sees his own. Optional filters of state and waybill. */
    private static List<JSONObject> loans(StandInServer server, StandInServer.Call call) {
        boolean driver = "3".equals(call.user.getString("userType"));
        return mine(server, "debits", call, r -> (!driver || r.getString("loanPeopleId").equals(call.user.getString("peopleId")))
                && matches(r, "auditingStatus", call.param("auditingStatus"))
                && matches(r, "makeMoneyStatus", call.param("makeMoneyStatus"))
                && (call.param("dispatchCode").isEmpty() || call.param("dispatchCode").equals(workCode(server, r))));
    }

    private static String workCode(StandInServer server, JSONObject loan) {
        JSONObject waybill = server.find("waybills", "id", loan.getString("dispatchId"));
        return waybill == null ? "" : waybill.getString("workCode");
    }

    /** A loan of the agency (a driver's own) by id. */
    private static JSONObject loan(StandInServer server, StandInServer.Call call, String id) throws StandInServer.Refusal {
        for (JSONObject loan : loans(server, call)) {
            if (loan.getString("id").equals(id)) {
                return loan;
            }
        }
        throw new StandInServer.Refusal("借支单不存在");
    }

    /** A loan with the names of its people, its waybill (code, vehicle and the waybill itself) and its photos. */
    private static JSONObject loanShown(StandInServer server, JSONObject loan) {
        JSONObject shown = loan.clone();
        JSONObject person = server.find("people", "id", loan.getString("loanPeopleId"));
        JSONObject creator = server.find("users", "id", loan.getString("createPerson"));
        shown.put("loanPeopleName", person == null ? "" : person.getString("peopleName"));
        shown.put("loanPeoplePhone", person == null ? "" : person.getString("contact"));
        shown.put("createPersonName", creator == null ? "" : creator.getString("name"));
        shown.put("createPersonNamePhone", creator == null ? "" : creator.getString("phone"));
        shown.put("createPersonPhone", creator == null ? "" : creator.getString("phone"));
        JSONArray dispatch = new JSONArray();
        JSONObject waybill = server.find("waybills", "id", loan.getString("dispatchId"));
        if (waybill != null) {
            dispatch.add(RoutesDispatch.workItem(server, waybill));
            shown.put("dispatchCode", waybill.getString("workCode"));
            shown.put("vehicleLicense", waybill.getString("vehHeader"));
        }
        shown.put("dispatchOrder", dispatch);
        shown.put("attachmentsList", images(server, loan.getString("attachmentsIds")));
        return shown;
    }

    /** A driver's new loan on a waybill of its crew, or a change of one not approved yet; either waits for the audit. */
    private static Object saveLoan(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        String id = call.param("debit.id");
        JSONObject loan = id.isEmpty() ? new JSONObject(true) : loan(server, call, id);
        if ("3".equals(loan.getString("auditingStatus"))) {
            throw new StandInServer.Refusal("已审核通过的借支不能修改");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(call.param("debit.loanMoney").trim());
        } catch (NumberFormatException e) {
            throw new StandInServer.Refusal("借款金额格式错误");
        }
        if (money.signum() <= 0) {
            throw new StandInServer.Refusal("借款金额需大于0");
        }
        JSONObject waybill = RoutesDispatch.work(server, call, call.param("debit.dispatchId"));
        if (id.isEmpty()) {
            JSONArray debits = server.list("debits");
            id = "d" + (debits.size() + 1);
            loan.put("id", id);
            loan.put("agencyId", call.user.getString("agencyId"));
            loan.put("loanCode", "JZ" + now().substring(0, 10).replace("-", "") + String.format("%03d", debits.size() + 1));
            loan.put("createDate", now());
            loan.put("createPerson", call.user.getString("id"));
            loan.put("makeMoneyStatus", "0");
            debits.add(loan);
        }
        loan.put("dispatchId", waybill.getString("id"));
        loan.put("loanPeopleId", call.param("debit.loanPeopleId").isEmpty()
                ? call.user.getString("peopleId") : call.param("debit.loanPeopleId"));
        for (String field : new String[]{"loanType", "orderDataResource", "loanDate", "remark", "attachmentsIds"}) {
            loan.put(field, call.param("debit." + field));
        }
        loan.put("loanMoney", money.toPlainString());
        loan.put("auditingStatus", "1");
        loan.put("auditingStr", "");
        return id;
    }

    /** operType 2 (operations) decides status 1, operType 3 (finance) status 2; pass goes on, refusal to 0. */
    private static Object auditLoan(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject loan = loan(server, call, call.param("debitOperRecord.dId"));
        String operType = call.param("debitOperRecord.operType");
        String status = loan.getString("auditingStatus");
        if (!(operType.equals("2") && status.equals("1")) && !(operType.equals("3") && status.equals("2"))) {
            throw new StandInServer.Refusal("借支单状态已变化，请刷新后重试");
        }
        String decision = call.param("debitOperRecord.auditingStatus");
        if (!decision.equals("0") && !decision.equals("1")) {
            throw new StandInServer.Refusal("审核结果错误");
        }
        loan.put("auditingStatus", decision.equals("1") ? String.valueOf(Integer.parseInt(status) + 1) : "0");
        loan.put("auditingPeopleName", call.user.getString("name"));
        loan.put("auditingTime", now());
        loan.put("auditingStr", call.param("debitOperRecord.operRemark"));
        return "操作成功";
    }

    private static Object payLoan(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject loan = loan(server, call, call.param("id"));
        if (!"3".equals(loan.getString("auditingStatus"))) {
            throw new StandInServer.Refusal("借支单未审核通过，不能打款");
        }
        if ("1".equals(loan.getString("makeMoneyStatus"))) {
            throw new StandInServer.Refusal("该借支单已打款");
        }
        loan.put("makeMoneyStatus", "1");
        loan.put("makeMoneyTime", now());
        loan.put("makeMoneyPeopleName", call.user.getString("name"));
        return "打款成功";
    }

    // ---- qualifications ----

    /** 1 normal, 2 expiring within 30 days, 3 expired, by the end date and today; no end date never expires. */
    private static int qualiStatus(JSONObject quali) {
        if (text(quali, "endDate").isEmpty()) {
            return 1;
        }
        LocalDate end = LocalDate.parse(quali.getString("endDate"));
        LocalDate today = LocalDate.now();
        if (end.isBefore(today)) {
            return 3;
        }
        return end.isBefore(today.plusDays(30)) ? 2 : 1;
    }

    /**
     * The qualifications of the user's carriers (carrierId, all by default) of one section (0
     * vehicle, 1 insurance, 2 people, 3 enterprise): of the vehicle or the person asked for, else
     * all; a person has no vehicle sections and a vehicle no personal one.
     */
    private static List<JSONObject> qualis(StandInServer server, StandInServer.Call call, int type) {
        String vehicleId = call.param("vehicleId");
        String peopleId = call.param("peopleId");
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : server.list("qualifications")) {
            JSONObject quali = (JSONObject) o;
            if (call.user.getString("agencyId").equals(quali.getString("ownerAgencyId")) && inList(quali, "carrierId", call.param("carrierId"))
                    && quali.getIntValue("qualiType") == type && (type == 3 || (type == 2
                    ? vehicleId.isEmpty() && (peopleId.isEmpty() || peopleId.equals(quali.getString("peopleId")))
                    : peopleId.isEmpty() && (vehicleId.isEmpty() || vehicleId.equals(quali.getString("vehicleId")))))) {
                rows.add(quali);
            }
        }
        return rows;
    }

    private static Object overview(StandInServer server, StandInServer.Call call) {
        String[] names = {"vehicleQuali", "vehicleInsurance", "peopleQuali", "enterpriseQuali"};
        JSONObject overview = new JSONObject();
        for (int type = 0; type < 4; type++) {
            int[] counts = new int[4];
            for (JSONObject quali : qualis(server, call, type)) {
                counts[qualiStatus(quali)]++;
            }
            JSONObject status = new JSONObject();
            status.put("normal", String.valueOf(counts[1]));
            status.put("becoming", String.valueOf(counts[2]));
            status.put("been", String.valueOf(counts[3]));
            overview.put(names[type], status);
        }
        return overview;
    }

    /** A section's qualifications of one status, ending soonest first, each with its vehicle, person and carrier. */
    private static Object qualifications(StandInServer server, StandInServer.Call call, List<Integer> types) {
        int type = call.param("qualiType").isEmpty() ? types.get(0) : Integer.parseInt(call.param("qualiType"));
        String status = call.param("qualiStatus");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject quali : sorted(types.contains(type) ? qualis(server, call, type) : new ArrayList<>(), "endDate", false)) {
            if (status.isEmpty() || String.valueOf(qualiStatus(quali)).equals(status)) {
                JSONObject shown = quali.clone();
                JSONObject vehicle = server.find("vehicles", "id", quali.getString("vehicleId"));
                JSONObject person = server.find("people", "id", quali.getString("peopleId"));
                JSONObject carrier = server.find("subCarriers", "id", quali.getString("carrierId"));
                shown.put("license", vehicle == null ? "" : vehicle.getString("license"));
                shown.put("peopleName", person == null ? "" : person.getString("peopleName"));
                shown.put("agencyName", carrier == null ? "" : carrier.getString("agencyName"));
                shown.put("vehicleQualiName", type < 2 ? quali.getString("qualificationName") : "");
                shown.put("peopleQualiName", type == 2 ? quali.getString("qualificationName") : "");
                rows.add(shown);
            }
        }
        return page(call, rows);
    }

    // ---- repairs ----

    private static JSONArray units(List<JSONObject> rows) {
        JSONArray units = new JSONArray();
        for (JSONObject row : rows) {
            JSONObject unit = new JSONObject();
            unit.put("id", row.getString("id"));
            unit.put("name", row.getString("name"));
            unit.put("phone", row.getString("phone"));
            units.add(unit);
        }
        return units;
    }

    /** The user's repair saved but not submitted, with its photos; null when there is none. */
    private static Object repairDraft(StandInServer server, StandInServer.Call call) {
        JSONObject draft = null;
        for (JSONObject repair : mine(server, "repairs", call, r -> "0".equals(r.getString("dataStatus")))) {
            if (call.user.getString("id").equals(repair.getString("createPerson"))) {
                draft = repair;
            }
        }
        if (draft == null) {
            return null;
        }
        JSONObject shown = draft.clone();
        JSONObject vehicle = server.find("vehicles", "id", draft.getString("vehicleId"));
        JSONObject project = server.find("repairProjects", "id", draft.getString("repairProject_id"));
        JSONObject unit = server.find("repairUnits", "id", draft.getString("repairAcceptUnit_id"));
        shown.put("license", vehicle == null ? null : vehicle.getString("license"));
        shown.put("repairProjectName", project == null ? null : project.getString("name"));
        shown.put("repairAcceptUnitName", unit == null ? null : unit.getString("name"));
        shown.put("beforeAttachmentList", images(server, draft.getString("beforeAttachments")));
        shown.put("attachmentList", images(server, draft.getString("attachmentIds")));
        shown.put("afterAttachmentList", images(server, draft.getString("afterAttachments")));
        return shown;
    }

    /** The UploadImage list of kept files, by their ids joined by commas. */
    static JSONArray images(StandInServer server, String ids) {
        JSONArray images = new JSONArray();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JSONObject file = server.find("attachments", "id", id);
            if (file != null) {
                images.add(image(server, file));
            }
        }
        return images;
    }

    private static JSONObject image(StandInServer server, JSONObject file) {
        JSONObject image = new JSONObject();
        image.put("id", file.getString("id"));
        image.put("imgUrl", fileUrl(server, file.getString("name")));
        image.put("fileName", file.getString("name"));
        image.put("colse", true);
        return image;
    }

    /** Keeps the uploaded files and answers their ids, joined by commas. */
    private static Object upload(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        if (call.files.isEmpty()) {
            throw new StandInServer.Refusal("请选择上传的文件");
        }
        List<String> ids = new ArrayList<>();
        for (byte[] content : call.files) {
            ids.add(keep(server, call, content).getString("id"));
        }
        return String.join(",", ids);
    }

    /** Keeps one uploaded file. */
    static JSONObject keep(StandInServer server, StandInServer.Call call, byte[] content) {
        JSONArray attachments = server.list("attachments");
        String id = String.valueOf(10001 + attachments.size());
        JSONObject file = new JSONObject();
        file.put("id", id);
        file.put("name", "file_" + id + ".jpg");
        file.put("size", content.length);
        file.put("userId", call.user.getString("id"));
        file.put("uploadDate", now());
        attachments.add(file);
        return file;
    }

    private static final String[] REPAIR_FIELDS = {"vehicleId", "repairProjectId", "repairAcceptUnitId", "repairType",
            "settlementType", "repairTime", "operator", "repairLocation", "costDeptId", "repairFee", "dataRepairFee",
            "timeRepairFee", "otherRepairFee", "thisKM", "lastKM", "beforeAttachments", "attachmentIds", "afterAttachments"};

    /**
     * Saves (dataStatus 0) or submits (1) a repair of the agency's vehicle (the carrier's
     * registration and the driver's report alike). A submitted repair needs the items both forms
     * ask for and moves the vehicle's mileage on.
     */
    private static Object saveRepair(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        boolean submit = "1".equals(call.param("dataStatus"));
        JSONObject vehicle = null;
        if (!call.param("vehicleId").isEmpty()) {
            vehicle = found(own(server, "vehicles", call.param("vehicleId"), call), "车辆");
        }
        if (submit) {
            for (String field : Arrays.asList("vehicleId", "repairProjectId", "thisKM", "repairFee", "repairLocation",
                    "beforeAttachments", "attachmentIds", "afterAttachments")) {
                if (call.param(field).isEmpty()) {
                    throw new StandInServer.Refusal("提交的维修登记信息不完整");
                }
            }
        }
        if (vehicle != null && !call.param("thisKM").isEmpty()
                && Double.parseDouble(call.param("thisKM")) < Double.parseDouble(vehicle.getString("lastKM"))) {
            throw new StandInServer.Refusal("本期仪表公里数不能小于初期仪表公里数");
        }
        JSONObject repair;
        if (!call.param("id").isEmpty()) {
            repair = found(own(server, "repairs", call.param("id"), call), "维修登记");
            if (!"0".equals(repair.getString("dataStatus"))) {
                throw new StandInServer.Refusal("该维修登记已提交");
            }
        } else {
            repair = new JSONObject();
            repair.put("id", "r" + (server.list("repairs").size() + 1));
            repair.put("agencyId", call.user.getString("agencyId"));
            repair.put("createPerson", call.user.getString("id"));
            server.list("repairs").add(repair);
        }
        for (String field : REPAIR_FIELDS) {
            if (call.params.containsKey(field)) {
                repair.put(field.equals("repairProjectId") ? "repairProject_id"
                        : field.equals("repairAcceptUnitId") ? "repairAcceptUnit_id" : field, call.param(field));
            }
        }
        repair.put("dataStatus", submit ? "1" : "0");
        repair.put("checkStatus", call.param("checkStatus"));
        repair.put("lastUpdateDate", now());
        if (submit && vehicle != null) {
            vehicle.put("lastKM", call.param("thisKM"));
        }
        return submit ? "提交成功" : "保存成功";
    }

    // ---- helpers ----

    /** The records of the collection in the user's agency that pass the test. */
    private static List<JSONObject> mine(StandInServer server, String collection, StandInServer.Call call, Predicate<JSONObject> test) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : server.list(collection)) {
            JSONObject row = (JSONObject) o;
            if (call.user.getString("agencyId").equals(row.getString("agencyId")) && test.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The record with the id in the user's agency, or null. */
    private static JSONObject own(StandInServer server, String collection, String id, StandInServer.Call call) {
        for (JSONObject row : mine(server, collection, call, r -> id.equals(r.getString("id")))) {
            return row;
        }
        return null;
    }

    private static JSONObject found(JSONObject record, String what) throws StandInServer.Refusal {
        if (record == null) {
            throw new StandInServer.Refusal(what + "不存在");
        }
        return record;
    }

    private static void checkVersion(JSONObject record, String version) throws StandInServer.Refusal {
        if (!record.getString("dataVersion").equals(version)) {
            throw new StandInServer.Refusal("单据已被他人修改，请刷新后重试");
        }
    }

    private static String text(JSONObject row, String field) {
        String value = row.getString(field);
        return value == null ? "" : value;
    }

    /** True when the filter is unset ("" or -999) or equals the field. */
    private static boolean matches(JSONObject row, String field, String filter) {
        return filter.isEmpty() || filter.equals(ALL) || filter.equals(row.getString(field));
    }

    /** Like matches, for a filter that may list several values separated by commas. */
    private static boolean inList(JSONObject row, String field, String filter) {
        return filter.isEmpty() || filter.equals(ALL) || Arrays.asList(filter.split(",")).contains(row.getString(field));
    }

    private static List<JSONObject> sorted(List<JSONObject> rows, String field, boolean descending) {
        Comparator<JSONObject> order = Comparator.comparing(r -> String.valueOf(r.getString(field)));
        rows.sort(descending ? order.reversed() : order);
        return rows;
    }

    /** Copies of the rows without the named nested fields, as a list shows them. */
    private static List<JSONObject> shown(List<JSONObject> rows, String... hidden) {
        List<JSONObject> copies = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject copy = row.clone();
            for (String field : hidden) {
                copy.remove(field);
            }
            copies.add(copy);
        }
        return copies;
    }

    /** One entry (id, agencyId, agencyName) for each distinct value of the id field. */
    private static JSONArray distinct(List<JSONObject> rows, String idField, String nameField) {
        Map<String, String> names = new LinkedHashMap<>();
        for (JSONObject row : rows) {
            names.putIfAbsent(row.getString(idField), row.getString(nameField));
        }
        JSONArray entries = new JSONArray();
        for (Map.Entry<String, String> name : names.entrySet()) {
            JSONObject entry = new JSONObject();
            entry.put("id", name.getKey());
            entry.put("agencyId", name.getKey());
            entry.put("agencyName", name.getValue());
            entries.add(entry);
        }
        return entries;
    }

    /** The page that pageNumber and pageSize (10 if absent) ask for, in the shape of Page. */
    static JSONObject page(StandInServer.Call call, List<JSONObject> rows) {
        int size = call.param("pageSize").isEmpty() ? 10 : Integer.parseInt(call.param("pageSize"));
        int number = call.param("pageNumber").isEmpty() ? 1 : Math.max(1, Integer.parseInt(call.param("pageNumber")));
        int from = Math.min(rows.size(), (number - 1) * size);
        JSONObject page = new JSONObject();
        page.put("pageNumber", number);
        page.put("pageSize", size);
        page.put("totalRow", rows.size());
        page.put("totalPage", (rows.size() + size - 1) / size);
        page.put("list", new JSONArray(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)))));
        return page;
    }

    /** The kept photos of one type of the job orders (a comma list of ids). */
    static JSONArray images(StandInServer server, String jobOrderIds, String type) {
        List<String> ids = Arrays.asList(jobOrderIds.split(","));
        JSONArray images = new JSONArray();
        for (Object o : server.list("attachments")) {
            JSONObject file = (JSONObject) o;
            if (ids.contains(file.getString("jobOrderId")) && type.equals(file.getString("type"))) {
                images.add(image(server, file));
            }
        }
        return images;
    }

    static String fileUrl(StandInServer server, String name) {
        return "http://127.0.0.1:" + server.port() + "/files/" + name;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
