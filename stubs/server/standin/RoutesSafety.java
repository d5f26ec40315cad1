// Part of the stand-in backend server (see StandInServer): the paths of the safety checks
// (templates, the checked object, answers, records and their handling) and of the hidden dangers
// (snapshots, records, rectification tasks, details and log), each answered from the server's
// kept data and changed by the apps' saves.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps each safety-check and hidden-danger request path to a handler that reads and changes the
 * JSON lists the server keeps, with list answers cut into pages by pageNumber and pageSize (ten
 * rows by default). A check runs in order: saveObjectInfoSet stores an unanswered record under the
 * next free id and returns the template's items grouped by check type. saveCheckAnswer then takes
 * that id as businessId and scores the check, an item passing when its chosen option set equals
 * its rule's set, and sets the record's states. Only answered records can be listed, shown or
 * given a handling, and a handling marked "1" completes the record. A reported danger starts at
 * status "1" with a log entry, and submitting a task's rectification sets the task to "2", the
 * danger to "5" and logs it.
 */
final class RoutesSafety {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] DANGER_STATUS = {"", "未审核", "已驳回", "已审核", "整改中", "已整改", "已销号"};
    private static final String[] TASK_STATUS = {"", "新下达", "已整改", "已驳回", "已销号"};
    private static final String[] SOURCE = {"", "随手拍", "安全检查", "车辆设备"};

    private RoutesSafety() {
    }

    static void register(StandInServer server) {
        server.route("securityApi/securityExamTempList", call -> page(templates(server, call), call, 10));
        // The driver's work log picks the template of each check (source 1 before, 2 during, 3 after the trip).
        server.route("securityApi/systemTempList", call -> templates(server, call));
        server.route("securityApi/securityAttrList", call -> attributes(server, call));
        server.route("securityApi/searchCheckObj", call -> page(checkObjects(server, call), call, 10));
        server.route("securityApi/saveObjectInfoSet", call -> startCheck(server, call));
        server.route("securityApi/saveCheckAnswer", call -> saveAnswers(server, call));
        server.route("securityApi/getNqCheck", call -> failedItems(server, call));
        server.route("securityApi/getCheckRecord", call -> page(records(server, call), call, 10));
        server.route("securityApi/getCheckRecordDetail", call -> recordDetail(server, call));
        server.route("securityApi/getHandlerRecord", call -> handlers(server, record(server, call)));
        server.route("securityApi/saveHandler", call -> saveHandler(server, call));
        server.route("hiddenDangerApi/saveDanger", call -> saveDanger(server, call));
        server.route("hiddenDangerApi/hiddenDangerList", call -> page(dangers(server, call), call, 10));
        server.route("hiddenDangerApi/hiddenDangerTaskList", call -> page(tasks(server, call), call, 10));
        server.route("hiddenDangerApi/detail", call -> dangerDetail(server, call));
        server.route("hiddenDangerApi/saveDangerTask", call -> saveTask(server, call));
        server.route("hiddenDangerApi/operateLog", call -> dangerLog(server, call));
    }

    // ------------------------------------------------------------------ checks

    private static List<JSONObject> templates(StandInServer server, StandInServer.Call call) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject template : records(server, "checkTemplates")) {
            if (template.getString("agencyId").equals(call.user.getString("agencyId"))) {
                rows.add(pick(template, "id", "objectTempId", "name", "isComplete", "source"));
            }
        }
        return rows;
    }

    /** The object's attributes; otherData is the next trip number of the user's checks today. */
    private static Object attributes(StandInServer server, StandInServer.Call call) {
        JSONArray attrs = new JSONArray();
        for (JSONObject attr : records(server, "checkObjectAttrs")) {
            if (attr.getString("objectTempId").equals(call.param("objectTempId"))) {
                attrs.add(pick(attr, "cnAttr", "enAttr", "isMainAttr"));
            }
        }
        int trips = 1;
        String today = LocalDateTime.now().format(TIME).substring(0, 10);
        for (JSONObject record : records(server, "checkRecords")) {
            if (record.getString("checkUserId").equals(call.user.getString("id"))
                    && record.getString("createDate").startsWith(today)) {
                trips++;
            }
        }
        return new StandInServer.WithOther(attrs, String.valueOf(trips));
    }

    private static List<JSONObject> checkObjects(StandInServer server, StandInServer.Call call) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject object : records(server, "checkObjects")) {
            if (object.getString("type").equals(call.param("type"))
                    && object.getString("value").contains(call.param("keyWord"))
                    && object.getString("agencyId").equals(call.user.getString("agencyId"))) {
                rows.add(pick(object, "id", "value", "agencyId", "agencyName", "range"));
            }
        }
        return rows;
    }

    /**
     * Starts a check of the filled-in object: keeps the record and answers the template's items by
     * check type (as JSON text), with the template's photo and signature settings as otherData.
     */
    private static Object startCheck(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject template = server.find("checkTemplates", "id", call.param("examTempId"));
        if (template == null || !template.getString("agencyId").equals(call.user.getString("agencyId"))) {
            throw new StandInServer.Refusal("检查模板不存在");
        }
        if (template.getIntValue("isComplete") == 0) {
            throw new StandInServer.Refusal("没有安全检查模板，请联系本企业安全管理人员添加");
        }
        if (call.param("trainNo").trim().isEmpty()) {
            throw new StandInServer.Refusal("趟号不能为空");
        }
        JSONArray attrs = new JSONArray();
        for (Object o : JSON.parseArray(call.param("checkObjectAtrrListJson"))) {
            JSONObject attr = (JSONObject) o;
            if (attr.getString("attrValue") == null || attr.getString("attrValue").trim().isEmpty()) {
                throw new StandInServer.Refusal(attr.getString("cnAttr") + "不能为空");
            }
            attrs.add(pick(attr, "cnAttr", "enAttr", "attrValue", "agencyId"));
        }
        if (call.files.isEmpty()) {
            throw new StandInServer.Refusal("主检查对象未拍照");
        }
        JSONObject record = new JSONObject(true);
        record.put("id", nextId(server, "checkRecords", "id", 5001));
        record.put("examTempId", template.getString("id"));
        record.put("examTempName", template.getString("name"));
        record.put("agencyId", call.user.getString("agencyId"));
        record.put("beCheckedAgencyId", call.param("beCheckedAgencyId"));
        record.put("checkUserId", call.user.getString("id"));
        record.put("checkPersonName", call.user.getString("name"));
        record.put("mainObject", call.param("mainObject"));
        record.put("trainNo", call.param("trainNo"));
        record.put("checkType", call.param("checkType"));
        record.put("dispatchId", call.param("dispatchId"));
        record.put("createDate", LocalDateTime.now().format(TIME));
        record.put("checkObj", attrs);
        record.put("photos", files(server, call));
        record.put("answered", false);
        record.put("answers", new JSONArray());
        server.list("checkRecords").add(record);

        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (JSONObject item : items(server, template.getString("id"))) {
            groups.computeIfAbsent(item.getString("checkType"), k -> new JSONArray())
                    .add(pick(item, "id", "title", "allOptions", "optionsNum", "answers", "type"));
        }
        JSONObject settings = new JSONObject(true);
        settings.put("businessId", record.getString("id"));
        settings.put("photo", template.getString("photo"));
        settings.put("signCheck", template.getString("signCheck"));
        settings.put("signBeCheck", template.getString("signBeCheck"));
        return new StandInServer.WithOther(JSON.toJSONString(groups), settings);
    }

    /** Scores the answers of a started check; an item whose answer differs from its rule fails. */
    private static JSONObject saveAnswers(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject record = server.find("checkRecords", "id", call.param("businessId"));
        if (record == null || !record.getString("checkUserId").equals(call.user.getString("id"))) {
            throw new StandInServer.Refusal("检查记录不存在");
        }
        if (record.getBooleanValue("answered")) {
            throw new StandInServer.Refusal("该检查已提交");
        }
        JSONArray sent = JSON.parseArray(call.param("data"));
        JSONArray answers = new JSONArray();
        StringBuilder failed = new StringBuilder();
        int ng = 0;
        for (JSONObject item : items(server, record.getString("examTempId"))) {
            JSONObject answer = null;
            for (Object o : sent) {
                if (item.getString("id").equals(((JSONObject) o).getString("checkId"))) {
                    answer = (JSONObject) o;
                }
            }
            if (answer == null || options(answer.getString("userAnswer")).isEmpty()) {
                throw new StandInServer.Refusal("存在未检查项");
            }
            boolean pass = options(answer.getString("userAnswer")).equals(options(item.getString("answers")));
            JSONObject kept = new JSONObject(true);
            kept.put("checkId", item.getString("id"));
            kept.put("userAnswer", answer.getString("userAnswer"));
            kept.put("remark", answer.getString("remark"));
            kept.put("pass", pass);
            answers.add(kept);
            if (!pass) {
                ng++;
                failed.append(failed.length() == 0 ? "" : "；").append(item.getString("title")).append("：")
                        .append(answerText(item, answer.getString("userAnswer")));
            }
        }
        record.getJSONArray("photos").addAll(files(server, call));
        record.put("answers", answers);
        record.put("answered", true);
        record.put("conState", ng == 0 ? "1" : "2");
        record.put("passStatus", ng == 0 ? "1" : "0");
        record.put("handleState", ng == 0 ? "2" : "1");
        record.put("checkContent", failed.toString());
        JSONObject result = new JSONObject(true);
        result.put("ok", ng == 0 ? "1" : "0");
        result.put("totalItemNum", String.valueOf(answers.size()));
        result.put("ngItemNum", String.valueOf(ng));
        result.put("checkPersonName", record.getString("checkPersonName"));
        result.put("checkTime", record.getString("createDate"));
        return result;
    }

    /** The failed items of a check, by check type, for turning them into hidden dangers. */
    private static JSONObject failedItems(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject record = server.find("checkRecords", "id", call.param("businessId"));
        if (record == null || !record.getString("agencyId").equals(call.user.getString("agencyId"))) {
            throw new StandInServer.Refusal("检查记录不存在");
        }
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (Object o : record.getJSONArray("answers")) {
            JSONObject answer = (JSONObject) o;
            if (answer.getBooleanValue("pass")) {
                continue;
            }
            JSONObject item = server.find("checkItems", "id", answer.getString("checkId"));
            JSONObject row = new JSONObject(true);
            row.put("id", item.getIntValue("id"));
            row.put("title", item.getString("title"));
            row.put("ANSWERCONTENT", answerText(item, answer.getString("userAnswer")));
            row.put("REMARK", answer.getString("remark"));
            groups.computeIfAbsent(item.getString("checkType"), k -> new JSONArray()).add(row);
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONArray> group : groups.entrySet()) {
            JSONObject nqCheck = new JSONObject(true);
            nqCheck.put("key", group.getKey());
            nqCheck.put("list", group.getValue());
            list.add(nqCheck);
        }
        JSONObject nqAnswer = new JSONObject(true);
        nqAnswer.put("location", record.getString("mainObject"));
        nqAnswer.put("nqCheckList", list);
        return nqAnswer;
    }

    /**
     * The answered checks of the carrier: scope "1" only the user's own, handle and result states
     * (comma lists), template, keywords, dates of the check, newest first unless sort is "0".
     */
    private static List<JSONObject> records(StandInServer server, StandInServer.Call call) {
        JSONObject para = JSON.parseObject(call.param("searchPara"));
        para = para == null ? new JSONObject() : para;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject record : records(server, "checkRecords")) {
            String day = record.getString("createDate").substring(0, 10);
            if (!record.getBooleanValue("answered")
                    || !record.getString("agencyId").equals(call.param("carrierId"))
                    || "1".equals(para.getString("scope")) && !record.getString("checkUserId").equals(call.user.getString("id"))
                    || !inList(para.getString("handleState"), record.getString("handleState"))
                    || !inList(para.getString("conState"), record.getString("conState"))
                    || !empty(para.getString("checkTempId")) && !para.getString("checkTempId").equals(record.getString("examTempId"))
                    || !empty(para.getString("findDateStart")) && day.compareTo(para.getString("findDateStart")) < 0
                    || !empty(para.getString("findDateEnd")) && day.compareTo(para.getString("findDateEnd")) > 0
                    || !empty(para.getString("keywords")) && !(record.getString("mainObject") + record.getString("examTempName")
                    + record.getString("checkContent")).contains(para.getString("keywords"))) {
                continue;
            }
            JSONObject row = pick(record, "id", "examTempId", "examTempName", "mainObject", "createDate",
                    "handleState", "passStatus", "checkContent");
            row.put("handleStateTxt", "2".equals(record.getString("handleState")) ? "已完成" : "进行中");
            JSONArray photos = record.getJSONArray("photos");
            row.put("imgNum", String.valueOf(photos.size()));
            row.put("imgUrl", photos.isEmpty() ? "" : photos.getString(0));
            rows.add(row);
        }
        sort(rows, "createDate", para.getString("sort"));
        return rows;
    }

    private static JSONObject recordDetail(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject record = record(server, call);
        JSONArray failed = new JSONArray();
        JSONArray passed = new JSONArray();
        for (Object o : record.getJSONArray("answers")) {
            JSONObject answer = (JSONObject) o;
            JSONObject item = server.find("checkItems", "id", answer.getString("checkId"));
            JSONObject row = new JSONObject(true);
            row.put("title", item.getString("title"));
            StringBuilder options = new StringBuilder();
            for (Object option : JSON.parseArray(item.getString("allOptions"))) {
                JSONObject opt = (JSONObject) option;
                options.append(options.length() == 0 ? "" : "<br/>").append(opt.getString("capital")).append(".")
                        .append(opt.getString("content"));
            }
            row.put("allOptions", options.toString());
            row.put("optionsNum", item.getString("optionsNum"));
            row.put("content", answer.getString("userAnswer"));
            row.put("imgUrlList", new JSONArray());
            (answer.getBooleanValue("pass") ? passed : failed).add(row);
        }
        JSONObject detail = new JSONObject(true);
        detail.put("checkName", record.getString("examTempName"));
        detail.put("checkPerson", record.getString("checkPersonName"));
        detail.put("createDate", record.getString("createDate"));
        detail.put("passStatus", record.getString("passStatus"));
        detail.put("handlerNum", String.valueOf(handlers(server, record).size()));
        detail.put("checkObj", record.getJSONArray("checkObj"));
        detail.put("nqCheckList", failed);
        detail.put("yqCheckList", passed);
        return detail;
    }

    private static JSONArray handlers(StandInServer server, JSONObject record) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject handler : records(server, "checkHandlers")) {
            if (handler.getString("recordId").equals(record.getString("id"))) {
                rows.add(pick(handler, "name", "createDate", "content", "passStatus", "imgUrlList"));
            }
        }
        sort(rows, "createDate", "1");
        return new JSONArray(new ArrayList<>(rows));
    }

    /** Keeps a handling of a failed check: passStatus "1" passes it on review, "0" keeps it open. */
    private static String saveHandler(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject record = record(server, call);
        if ("2".equals(record.getString("handleState"))) {
            throw new StandInServer.Refusal("该检查记录已处理完成");
        }
        if (call.param("content").trim().isEmpty()) {
            throw new StandInServer.Refusal("处理内容还未输入，请您输入处理内容...");
        }
        if (!Arrays.asList("0", "1").contains(call.param("passStatus"))) {
            throw new StandInServer.Refusal("复查合格或者仍需整改未选择，请您先选择...");
        }
        if (call.files.isEmpty()) {
            throw new StandInServer.Refusal("上传图片还未拍摄，请您先拍摄图片...");
        }
        JSONObject handler = new JSONObject(true);
        handler.put("recordId", record.getString("id"));
        handler.put("name", call.user.getString("name"));
        handler.put("createDate", LocalDateTime.now().format(TIME));
        handler.put("content", call.param("content").trim());
        handler.put("passStatus", call.param("passStatus"));
        handler.put("imgUrlList", files(server, call));
        server.list("checkHandlers").add(handler);
        boolean pass = "1".equals(call.param("passStatus"));
        record.put("conState", pass ? "3" : "4");
        record.put("passStatus", pass ? "1" : "0");
        record.put("handleState", pass ? "2" : "1");
        return "处理记录已保存";
    }

    private static JSONObject record(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject record = server.find("checkRecords", "id", call.param("id"));
        if (record == null || !record.getBooleanValue("answered")
                || !record.getString("agencyId").equals(call.user.getString("agencyId"))) {
            throw new StandInServer.Refusal("检查记录不存在");
        }
        return record;
    }

    private static List<JSONObject> items(StandInServer server, String examTempId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject item : records(server, "checkItems")) {
            if (item.getString("examTempId").equals(examTempId)) {
                rows.add(item);
            }
        }
        return rows;
    }

    /** The contents of the chosen options, e.g. "异常". */
    private static String answerText(JSONObject item, String userAnswer) {
        StringBuilder text = new StringBuilder();
        for (Object o : JSON.parseArray(item.getString("allOptions"))) {
            JSONObject option = (JSONObject) o;
            if (options(userAnswer).contains(option.getString("capital"))) {
                text.append(text.length() == 0 ? "" : "、").append(option.getString("content"));
            }
        }
        return text.toString();
    }

    private static Set<String> options(String answer) {
        Set<String> set = new HashSet<>();
        for (String option : String.valueOf(answer == null ? "" : answer).split(",")) {
            if (!option.trim().isEmpty()) {
                set.add(option.trim());
            }
        }
        return set;
    }

    // ------------------------------------------------------------------ hidden dangers

    private static String saveDanger(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        if (call.param("location").trim().isEmpty()) {
            throw new StandInServer.Refusal("请填写隐患所在部位或场地");
        }
        if (call.param("basicFacts").trim().isEmpty()) {
            throw new StandInServer.Refusal("请填写隐患描述");
        }
        int source = number(call.param("source"));
        if (source < 1 || source >= SOURCE.length) {
            throw new StandInServer.Refusal("隐患来源错误");
        }
        JSONArray images = files(server, call);
        for (String attachment : call.param("attachmentsId").split(",")) {
            JSONObject file = server.find("safetyFiles", "id", attachment);
            if (file != null) {
                images.add(file.getString("url"));
            }
        }
        if (source == 2 && images.isEmpty()) {
            throw new StandInServer.Refusal("隐患未拍照");
        }
        String now = LocalDateTime.now().format(TIME);
        JSONObject danger = new JSONObject(true);
        danger.put("id", nextId(server, "hiddenDangers", "id", 7001));
        danger.put("agencyId", call.user.getString("agencyId"));
        danger.put("source", String.valueOf(source));
        danger.put("location", call.param("location").trim());
        danger.put("basicFacts", call.param("basicFacts").trim());
        danger.put("findDate", now);
        danger.put("findUserId", call.user.getString("id"));
        danger.put("findUserName", call.user.getString("name"));
        danger.put("status", "1");
        danger.put("hiddenDangerType", "");
        danger.put("hiddenDangerTypeTxt", "");
        danger.put("deadlineDate", "");
        danger.put("checkResult", "");
        danger.put("imgUrlList", images);
        server.list("hiddenDangers").add(danger);
        log(server, danger.getString("id"), now, call.user.getString("name") + " 上报隐患（" + SOURCE[source] + "）",
                danger.getString("basicFacts"));
        return "隐患已上报";
    }

    /**
     * The carrier's dangers: scope "1" only those the user found, source, status and type (comma
     * lists), place, dates found, newest first unless sort is "0".
     */
    private static List<JSONObject> dangers(StandInServer server, StandInServer.Call call) {
        JSONObject para = JSON.parseObject(call.param("searchPara"));
        para = para == null ? new JSONObject() : para;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject danger : records(server, "hiddenDangers")) {
            String day = danger.getString("findDate").substring(0, 10);
            if (!danger.getString("agencyId").equals(call.param("carrierId"))
                    || "1".equals(para.getString("scope")) && !danger.getString("findUserId").equals(call.user.getString("id"))
                    || !empty(para.getString("source")) && !para.getString("source").equals(danger.getString("source"))
                    || !inList(para.getString("status"), danger.getString("status"))
                    || !inList(para.getString("hiddenDangerType"), danger.getString("hiddenDangerType"))
                    || !empty(para.getString("location")) && !danger.getString("location").contains(para.getString("location"))
                    || !empty(para.getString("findDateStart")) && day.compareTo(para.getString("findDateStart")) < 0
                    || !empty(para.getString("findDateEnd")) && day.compareTo(para.getString("findDateEnd")) > 0) {
                continue;
            }
            JSONObject row = pick(danger, "id", "location", "basicFacts", "findDate", "status");
            JSONArray images = danger.getJSONArray("imgUrlList");
            row.put("sourcetxt", SOURCE[number(danger.getString("source"))]);
            row.put("imgNum", String.valueOf(images.size()));
            row.put("imgUrl", images.isEmpty() ? "" : images.getString(0));
            rows.add(row);
        }
        sort(rows, "findDate", para.getString("sort"));
        return rows;
    }

    /** The rectification tasks given to the user, by the danger's source and the task's status. */
    private static List<JSONObject> tasks(StandInServer server, StandInServer.Call call) {
        JSONObject para = JSON.parseObject(call.param("searchPara"));
        para = para == null ? new JSONObject() : para;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject task : records(server, "dangerTasks")) {
            JSONObject danger = server.find("hiddenDangers", "id", task.getString("HIDDENDANGERID"));
            if (!task.getString("TASKACCEPTUSERID").equals(call.user.getString("id"))
                    || !empty(para.getString("source")) && !para.getString("source").equals(danger.getString("source"))
                    || !empty(para.getString("status")) && !para.getString("status").equals(task.getString("STATUS"))) {
                continue;
            }
            JSONObject row = pick(task, "ID", "HIDDENDANGERID", "STATUS", "TASKASSIGNUSERNAME", "TASKASSIGNDATE",
                    "DEADLINEDATE");
            JSONArray images = danger.getJSONArray("imgUrlList");
            row.put("STATUSTXT", TASK_STATUS[number(task.getString("STATUS"))]);
            row.put("LOCATION", danger.getString("location"));
            row.put("BASICFACTS", danger.getString("basicFacts"));
            row.put("IMGNUM", String.valueOf(images.size()));
            row.put("IMGURL", images.isEmpty() ? "" : images.getString(0));
            rows.add(row);
        }
        sort(rows, "TASKASSIGNDATE", para.getString("sort"));
        return rows;
    }

    private static JSONObject dangerDetail(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject danger = danger(server, call.param("id"), call);
        JSONObject detail = pick(danger, "id", "agencyId", "source", "location", "basicFacts", "findDate", "findUserId",
                "findUserName", "status", "hiddenDangerType", "hiddenDangerTypeTxt", "deadlineDate", "checkResult",
                "imgUrlList");
        detail.put("statusTxt", DANGER_STATUS[number(danger.getString("status"))]);
        List<JSONObject> tasks = new ArrayList<>();
        for (JSONObject task : records(server, "dangerTasks")) {
            if (task.getString("HIDDENDANGERID").equals(danger.getString("id"))) {
                JSONObject row = task.clone();
                row.put("DAY1", task.getString("TASKASSIGNDATE"));
                row.put("TXT1", task.getString("TASKASSIGNUSERNAME") + " 分配整改任务给 " + task.getString("TASKACCEPTUSERNAME"));
                row.put("DAY2", task.getString("DISPOSEDATE"));
                row.put("TXT2", empty(task.getString("DISPOSEDATE")) ? "" : task.getString("TASKACCEPTUSERNAME") + " 完成整改");
                row.put("DAY3", task.getString("REVIEWDATE"));
                row.put("TXT3", empty(task.getString("REVIEWDATE")) ? "" : task.getString("REVIEWUSERNAME") + " "
                        + ("3".equals(task.getString("STATUS")) ? "驳回整改" : "审核销号"));
                tasks.add(row);
            }
        }
        sort(tasks, "TASKASSIGNDATE", "1");
        detail.put("hiddenDangerTaskList", tasks);
        return detail;
    }

    /** The user's rectification of a task: the measures and photos; the danger is then rectified. */
    private static String saveTask(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject task = server.find("dangerTasks", "ID", call.param("id"));
        if (task == null || !task.getString("TASKACCEPTUSERID").equals(call.user.getString("id"))) {
            throw new StandInServer.Refusal("整改任务不存在");
        }
        if (!Arrays.asList("1", "3").contains(task.getString("STATUS"))) {
            throw new StandInServer.Refusal("该任务已整改");
        }
        if (call.param("disposeMeasure").trim().isEmpty()) {
            throw new StandInServer.Refusal("请填写整改措施");
        }
        if (call.files.isEmpty()) {
            throw new StandInServer.Refusal("请拍照后再提交");
        }
        String now = LocalDateTime.now().format(TIME);
        task.put("STATUS", "2");
        task.put("DISPOSEMEASURE", call.param("disposeMeasure").trim());
        task.put("DISPOSEDATE", now);
        task.put("IMGURLLIST", files(server, call));
        JSONObject danger = server.find("hiddenDangers", "id", task.getString("HIDDENDANGERID"));
        danger.put("status", "5");
        log(server, danger.getString("id"), now, call.user.getString("name") + " 提交整改", task.getString("DISPOSEMEASURE"));
        return "整改已提交";
    }

    /** The danger's log; lineStatus is how far it has come: found, assigned, rectified, closed. */
    private static JSONObject dangerLog(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject danger = danger(server, call.param("id"), call);
        List<JSONObject> entries = new ArrayList<>();
        for (JSONObject entry : records(server, "dangerLogs")) {
            if (entry.getString("hiddenDangerId").equals(danger.getString("id"))) {
                entries.add(pick(entry, "operateDate", "operateTime", "operateName", "remark"));
            }
        }
        String status = danger.getString("status");
        String line = "6".equals(status) ? "4" : "5".equals(status) ? "3" : "4".equals(status) || "3".equals(status) ? "2" : "1";
        LocalDateTime found = LocalDateTime.parse(danger.getString("findDate"), TIME);
        String closed = danger.getString("cancelDate");
        JSONObject log = new JSONObject(true);
        log.put("lineStatus", line);
        log.put("logList", entries);
        log.put("cancelTime", empty(closed) ? "" : "销号时间:" + closed);
        log.put("costTime", empty(closed) ? span(found, LocalDateTime.now()) : "");
        log.put("totalTime", empty(closed) ? "" : span(found, LocalDateTime.parse(closed, TIME)));
        return log;
    }

    private static JSONObject danger(StandInServer server, String id, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject danger = server.find("hiddenDangers", "id", id);
        if (danger == null || !danger.getString("agencyId").equals(call.user.getString("agencyId"))) {
            throw new StandInServer.Refusal("隐患不存在");
        }
        return danger;
    }

    private static void log(StandInServer server, String dangerId, String time, String name, String remark) {
        JSONObject entry = new JSONObject(true);
        entry.put("hiddenDangerId", dangerId);
        entry.put("operateDate", time.substring(0, 10));
        entry.put("operateTime", time.substring(11, 16));
        entry.put("operateName", name);
        entry.put("remark", remark);
        server.list("dangerLogs").add(entry);
    }

    private static String span(LocalDateTime from, LocalDateTime to) {
        Duration duration = Duration.between(from, to);
        return duration.toDays() + "天" + duration.toHours() % 24 + "小时";
    }

    // ------------------------------------------------------------------ shared

    /** One page of the rows, by the request's pageNumber and pageSize, in the shape of Page. */
    private static JSONObject page(List<JSONObject> rows, StandInServer.Call call, int defaultSize) {
        int pageNumber = Math.max(1, number(call.param("pageNumber")));
        int pageSize = call.param("pageSize").isEmpty() ? defaultSize : Math.max(1, number(call.param("pageSize")));
        int from = Math.min((pageNumber - 1) * pageSize, rows.size());
        JSONObject page = new JSONObject(true);
        page.put("pageNumber", pageNumber);
        page.put("pageSize", pageSize);
        page.put("totalRow", rows.size());
        page.put("totalPage", (rows.size() + pageSize - 1) / pageSize);
        page.put("list", new JSONArray(new ArrayList<>(rows.subList(from, Math.min(from + pageSize, rows.size())))));
        return page;
    }

    /** Keeps the uploaded files and gives their addresses. */
    private static JSONArray files(StandInServer server, StandInServer.Call call) {
        JSONArray urls = new JSONArray();
        for (byte[] content : call.files) {
            JSONObject file = new JSONObject(true);
            String id = nextId(server, "safetyFiles", "id", 9001);
            file.put("id", id);
            file.put("size", content.length);
            file.put("userId", call.user.getString("id"));
            file.put("url", "http://127.0.0.1:" + server.port() + "/files/safety/" + id + ".jpg");
            server.list("safetyFiles").add(file);
            urls.add(file.getString("url"));
        }
        return urls;
    }

    private static String nextId(StandInServer server, String collection, String field, int first) {
        int next = first;
        for (JSONObject record : records(server, collection)) {
            next = Math.max(next, number(record.getString(field)) + 1);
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

    /** Newest first, unless sort is "0". */
    private static void sort(List<JSONObject> rows, String field, String sort) {
        Comparator<JSONObject> byField = Comparator.comparing(r -> String.valueOf(r.getString(field)));
        rows.sort("0".equals(sort) ? byField : byField.reversed());
    }

    /** Whether the value is one of the comma list; an empty list lets every value in. */
    private static boolean inList(String list, String value) {
        if (empty(list) || list.replace(",", "").trim().isEmpty()) {
            return true;
        }
        return Arrays.asList(list.split(",")).contains(value);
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
