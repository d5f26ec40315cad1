// Part of the stand-in backend server (see StandInServer): the paths of duty management (shift
// types, shifts and the people to hand over to, hand-over and take-over records, the user's records
// and a record's detail, the company's duty ledger with its exception days) and of the safety
// meetings, each answered from the server's kept data and changed by the apps' saves.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class RoutesDuty {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<String, String> STATUS_NAME = new LinkedHashMap<>();
    private static final List<String> MEETING_KINDS = Arrays.asList(
            "noticeAttachments", "signAttachments", "photosAttachments", "recordAttachments", "materialAttachments");

    static {
        STATUS_NAME.put("normal", "正常");
        STATUS_NAME.put("late_early", "迟到");
        STATUS_NAME.put("leave_early", "早退");
        STATUS_NAME.put("buban", "补班");
        STATUS_NAME.put("lose", "缺勤");
    }

    private RoutesDuty() {
    }

    static void register(StandInServer server) {
        server.route("scheduleWork/getScheduleInfo", call -> scheduleInfo(server, call));
        server.route("scheduleWork/findBanCi", call -> findShifts(server, call));
        server.route("onDuty/saveOnDutyRecord", call -> saveRecord(server, call));
        server.route("onDuty/findRecordList", call -> myRecords(server, call));
        server.route("onDuty/onDutyRecordDetail", call -> recordDetail(server, call));
        server.route("onDuty/onDutyRecordException", call -> exceptionDays(server, call));
        server.route("onDuty/onDutyRecordOneDayDetail", call -> dayLedger(server, call));
        server.route("securityConference/save", call -> saveMeeting(server, call));
    }

    // ------------------------------------------------------------------ shifts

    /** The day, the people of the user's company that may hand over, and its shift types. */
    private static JSONObject scheduleInfo(StandInServer server, StandInServer.Call call) {
        String agency = call.user.getString("agencyId");
        JSONArray people = new JSONArray();
        for (JSONObject staff : records(server, "dutyStaff")) {
            if (agency.equals(staff.getString("agencyId")) && !call.user.getString("id").equals(staff.getString("userId"))) {
                JSONObject person = new JSONObject(true);
                person.put("ID", staff.getIntValue("id"));
                person.put("NAME", staff.getString("name"));
                people.add(person);
            }
        }
        JSONObject types = new JSONObject(true);
        for (JSONObject type : records(server, "dutyShiftTypes")) {
            if (agency.equals(type.getString("agencyId"))) {
                types.put(type.getString("key"), type.getString("name"));
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("currentDay", LocalDate.now().toString());
        info.put("jiaoBanPeopleList", people);
        info.put("shiftTypeMap", types);
        return info;
    }

    /** The shifts of the type on the day (today unless a make-up gives its day); banCi null when none. */
    private static JSONObject findShifts(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        String day = empty(call.param("onDuty_time")) ? LocalDate.now().toString() : day(call.param("onDuty_time"));
        JSONArray shifts = new JSONArray();
        for (JSONObject shift : shifts(server, call.user.getString("agencyId"))) {
            if (shift.getString("shiftType").equals(call.param("shiftType"))) {
                shifts.add(pick(shift, "id", "name", "startOnlyTime", "endOnlyTime"));
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("onDuty_time", day);
        if (!shifts.isEmpty()) {
            JSONObject banCi = new JSONObject(true);
            banCi.put("detailList", shifts);
            answer.put("banCi", banCi);
        }
        return answer;
    }

    // ------------------------------------------------------------------ records

    /**
     * Keeps a hand-over or take-over: the shift, the person handing over, the place, the photos
     * (log photos and break-rule photos told apart by their names) and its status from the clock;
     * answers with the record's id and duty time.
     */
    private static JSONObject saveRecord(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        String type = call.param("onDuty_type");
        if (!Arrays.asList("jieban", "jiaoban", "bujieban", "bujiaoban").contains(type)) {
            throw new StandInServer.Refusal("值班类型有误");
        }
        JSONObject shift = server.find("dutyShifts", "id", call.param("scheduleWorkDetail_id"));
        if (shift == null || !shift.getString("agencyId").equals(call.user.getString("agencyId"))
                || !shift.getString("shiftType").equals(call.param("shiftType"))) {
            throw new StandInServer.Refusal("请选择班次");
        }
        if (empty(call.param("address")) || "null".equals(call.param("address"))) {
            throw new StandInServer.Refusal("未获取到定位，请重新定位");
        }
        String day = day(call.param("onDuty_time"));
        boolean makeUp = type.startsWith("bu");
        boolean takeOver = type.endsWith("jieban");
        LocalTime start = LocalTime.parse(shift.getString("startOnlyTime"));
        LocalTime end = LocalTime.parse(shift.getString("endOnlyTime"));
        LocalDateTime now = LocalDateTime.now().withNano(0);
        String status;
        String time;
        if (makeUp) {
            status = "buban";
            time = day + " " + (takeOver ? start : end) + ":00";
        } else {
            LocalTime clock = now.toLocalTime();
            status = takeOver ? (clock.isAfter(start.plusMinutes(5)) ? "late_early" : "normal")
                    : (clock.isBefore(end) ? "leave_early" : "normal");
            time = day + " " + now.format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        }
        JSONObject staff = server.find("dutyStaff", "userId", call.user.getString("id"));
        JSONObject handing = empty(call.param("jiaoban_userId")) ? null : server.find("dutyStaff", "id", call.param("jiaoban_userId"));
        if (handing != null && !handing.getString("agencyId").equals(call.user.getString("agencyId"))) {
            throw new StandInServer.Refusal("交班人不存在");
        }
        JSONObject record = new JSONObject(true);
        String id = nextId(server, "dutyRecords", 7001);
        record.put("id", id);
        record.put("agencyId", call.user.getString("agencyId"));
        record.put("userId", call.user.getString("id"));
        record.put("staffId", staff == null ? "" : staff.getString("id"));
        record.put("userName", call.user.getString("name"));
        record.put("onDuty_type", type);
        record.put("scheduleWorkDetail_id", shift.getString("id"));
        record.put("shiftType", shift.getString("shiftType"));
        record.put("shiftTypeName", shiftTypeName(server, shift));
        record.put("description", shift.getString("name"));
        record.put("start_time", shift.getString("startOnlyTime"));
        record.put("end_time", shift.getString("endOnlyTime"));
        record.put("onDuty_time", time);
        record.put("opt_time", now.format(TIME));
        record.put("onDuty_status", status);
        record.put("jiaoban_userId", handing == null ? "" : handing.getString("id"));
        record.put("jiaoN", handing == null ? "" : handing.getString("name"));
        record.put("address", call.param("address"));
        JSONArray logs = new JSONArray();
        JSONArray breaks = new JSONArray();
        List<String> names = fileNames(call);
        for (int i = 0; i < call.files.size(); i++) {
            JSONObject image = keepFile(server, call, call.files.get(i), names.get(i));
            (names.get(i).startsWith("break") ? breaks : logs).add(image);
        }
        record.put("logImgList", logs);
        record.put("illegalImgList", breaks);
        server.list("dutyRecords").add(record);
        JSONObject answer = new JSONObject(true);
        answer.put("id", id);
        answer.put("onDuty_time", time);
        return answer;
    }

    /** The user's own records of the month "yyyy-MM", with the status filter when one is given. */
    private static JSONArray myRecords(StandInServer server, StandInServer.Call call) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject record : records(server, "dutyRecords")) {
            if (call.user.getString("id").equals(record.getString("userId"))
                    && record.getString("onDuty_time").startsWith(call.param("queryTime"))
                    && (empty(call.param("onDuty_status")) || call.param("onDuty_status").equals(record.getString("onDuty_status")))) {
                rows.add(pick(record, "id", "description", "start_time", "end_time", "jiaoN", "onDuty_status",
                        "onDuty_time", "onDuty_type", "shiftTypeName"));
            }
        }
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("onDuty_time")).reversed());
        return new JSONArray(new ArrayList<>(rows));
    }

    private static JSONObject recordDetail(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject record = server.find("dutyRecords", "id", call.param("record_id"));
        if (record == null || !record.getString("agencyId").equals(call.user.getString("agencyId"))) {
            throw new StandInServer.Refusal("值班记录不存在");
        }
        return pick(record, "address", "description", "start_time", "end_time", "jiaoN", "onDuty_status",
                "onDuty_time", "onDuty_type", "opt_time", "shiftType", "logImgList", "illegalImgList");
    }

    // ------------------------------------------------------------------ ledger

    /** The days of the month "yyyy-MM" on which the company has a record that is not normal. */
    private static JSONArray exceptionDays(StandInServer server, StandInServer.Call call) {
        TreeSet<Integer> days = new TreeSet<>();
        for (JSONObject record : records(server, "dutyRecords")) {
            String time = record.getString("onDuty_time");
            if (record.getString("agencyId").equals(call.param("carrierId")) && time.startsWith(call.param("queryTime") + "-")
                    && !"normal".equals(record.getString("onDuty_status"))) {
                days.add(Integer.parseInt(time.substring(8, 10)));
            }
        }
        return new JSONArray(new ArrayList<>(days));
    }

    /**
     * The company's shifts of the day "yyyy-MM-dd", each with one row a person: the take-over and
     * the hand-over times and statuses; a side with no record on a past day is "缺少".
     */
    private static JSONArray dayLedger(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        String day = day(call.param("queryTime"));
        boolean past = LocalDate.parse(day).isBefore(LocalDate.now());
        JSONArray spans = new JSONArray();
        for (JSONObject shift : shifts(server, call.param("carrierId"))) {
            Map<String, JSONObject> rows = new LinkedHashMap<>();
            List<JSONObject> dayRecords = records(server, "dutyRecords");
            dayRecords.sort(Comparator.comparing(r -> r.getString("onDuty_time")));
            for (JSONObject record : dayRecords) {
                if (!record.getString("scheduleWorkDetail_id").equals(shift.getString("id"))
                        || !record.getString("onDuty_time").startsWith(day)) {
                    continue;
                }
                String who = record.getString("userName");
                JSONObject row = rows.computeIfAbsent(who, k -> {
                    JSONObject r = new JSONObject(true);
                    r.put("userName", k);
                    r.put("onDutyStatusNameJieBan", past ? "缺少" : "");
                    r.put("onDutyStatusNameJiaoBan", past ? "缺少" : "");
                    return r;
                });
                String side = record.getString("onDuty_type").endsWith("jieban") ? "JieBan" : "JiaoBan";
                row.put("onDutyTime" + side, record.getString("onDuty_time"));
                row.put("onDutyStatusName" + side, STATUS_NAME.get(record.getString("onDuty_status")));
            }
            JSONObject span = new JSONObject(true);
            span.put("start_time", shift.getString("startOnlyTime"));
            span.put("end_time", shift.getString("endOnlyTime"));
            span.put("detailList", new JSONArray(new ArrayList<>(rows.values())));
            spans.add(span);
        }
        return spans;
    }

    // ------------------------------------------------------------------ meetings

    /** Keeps a safety meeting with its photos, sorted into their kinds by the names they carry. */
    private static String saveMeeting(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        for (String field : Arrays.asList("address", "attendance", "dateStart", "dateEnd", "title", "type", "host")) {
            if (empty(call.param(field))) {
                throw new StandInServer.Refusal("会议信息不完整");
            }
        }
        if (number(call.param("attendance")) <= 0) {
            throw new StandInServer.Refusal("与会人数有误");
        }
        if (number(call.param("type")) < 1) {
            throw new StandInServer.Refusal("请选择会议类别");
        }
        LocalDateTime start;
        LocalDateTime end;
        try {
            start = LocalDateTime.parse(call.param("dateStart"), TIME);
            end = LocalDateTime.parse(call.param("dateEnd"), TIME);
        } catch (RuntimeException e) {
            throw new StandInServer.Refusal("会议时间格式有误");
        }
        if (!end.isAfter(start)) {
            throw new StandInServer.Refusal("结束时间必须大于开始时间");
        }
        JSONObject meeting = new JSONObject(true);
        String id = nextId(server, "dutyMeetings", 8001);
        meeting.put("id", id);
        meeting.put("agencyId", call.user.getString("agencyId"));
        meeting.put("userId", call.user.getString("id"));
        for (String field : Arrays.asList("title", "type", "address", "attendance", "host", "dateStart", "dateEnd")) {
            meeting.put(field, call.param(field));
        }
        for (String kind : MEETING_KINDS) {
            meeting.put(kind, new JSONArray());
        }
        List<String> names = fileNames(call);
        for (int i = 0; i < call.files.size(); i++) {
            for (String kind : MEETING_KINDS) {
                if (names.get(i).startsWith(kind + "_")) {
                    meeting.getJSONArray(kind).add(keepFile(server, call, call.files.get(i), names.get(i)));
                }
            }
        }
        server.list("dutyMeetings").add(meeting);
        return id;
    }

    // ------------------------------------------------------------------ helpers

    private static List<JSONObject> shifts(StandInServer server, String agency) {
        List<JSONObject> shifts = new ArrayList<>();
        for (JSONObject shift : records(server, "dutyShifts")) {
            if (shift.getString("agencyId").equals(agency)) {
                shifts.add(shift);
            }
        }
        shifts.sort(Comparator.comparing(s -> s.getString("startOnlyTime")));
        return shifts;
    }

    private static String shiftTypeName(StandInServer server, JSONObject shift) {
        for (JSONObject type : records(server, "dutyShiftTypes")) {
            if (type.getString("agencyId").equals(shift.getString("agencyId")) && type.getString("key").equals(shift.getString("shiftType"))) {
                return type.getString("name");
            }
        }
        return "";
    }

    /** The names of the uploaded files, one for each file. */
    private static List<String> fileNames(StandInServer.Call call) {
        List<String> names = new ArrayList<>(Arrays.asList(call.param("fileNames").split(",")));
        while (names.size() < call.files.size()) {
            names.add("");
        }
        return names;
    }

    /** Keeps an uploaded photo and gives it as the app's UploadImage reads it. */
    private static JSONObject keepFile(StandInServer server, StandInServer.Call call, byte[] content, String name) {
        JSONObject file = new JSONObject(true);
        String id = nextId(server, "dutyFiles", 9501);
        file.put("id", id);
        file.put("name", name);
        file.put("size", content.length);
        file.put("userId", call.user.getString("id"));
        server.list("dutyFiles").add(file);
        JSONObject image = new JSONObject(true);
        image.put("imgUrl", "http://127.0.0.1:" + server.port() + "/files/duty/" + id + ".jpg");
        image.put("fileName", name);
        return image;
    }

    /** The day "yyyy-MM-dd" of a date or time text. */
    private static String day(String text) throws StandInServer.Refusal {
        try {
            return LocalDate.parse(text.trim().length() >= 10 ? text.trim().substring(0, 10) : text.trim()).toString();
        } catch (RuntimeException e) {
            throw new StandInServer.Refusal("日期格式有误");
        }
    }

    private static String nextId(StandInServer server, String collection, int first) {
        int next = first;
        for (JSONObject record : records(server, collection)) {
            next = Math.max(next, number(record.getString("id")) + 1);
        }
        return String.valueOf(next);
    }

    private static List<JSONObject> records(StandInServer server, String collection) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : server.list(collection)) {
            list.add((JSONObject) o);
        }
        return list;
    }

    private static JSONObject pick(JSONObject from, String... fields) {
        JSONObject picked = new JSONObject(true);
        for (String field : fields) {
            picked.put(field, from.get(field));
        }
        return picked;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
