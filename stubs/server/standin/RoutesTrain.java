// Part of the stand-in backend server (see StandInServer): the paths of the training screens
// (cn.alrarel.trainlib): the study overview's hours and rankings, the learning tasks of the month,
// the earlier unfinished and the finished ones, the progress of their files, the exam and its
// answers, the learning record (data and web page), the PDF files of the tasks and the safety
// cards with their confirmations. Each answer is computed from the kept data:
// trainTopics (what is to be learnt), trainPlans (a topic given to a user for a month; planMonth
// is the month counted from the current one: 0 this month, -1 last month), trainFiles (the files
// of a topic: "office" PDFs built from their pages, "media" videos), trainProgress, trainSubjects,
// trainAnswers, trainOffline (training hours outside the app), trainSafeCards and
// trainCardConfirmations. The PDFs are served at trainFile/<id>.pdf (one path for each office
// file kept at start, without a session, as the viewer downloads them; a file with a version is
// listed with "?v=<version>" after it); the videos' addresses
// (trainFile/<id>.mp4) are not served: the player is a device, and the tests' stands in for it.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class RoutesTrain {
    private static final int PAGE_SIZE = 10;

    private RoutesTrain() {
    }

    static void register(StandInServer server) {
        server.route("learnInfo/getRankComLine", call -> rank(server, call));
        server.route("trainPlan/currentMonthPlan", call -> page(plans(server, call, "current"), number(call.param("pageIdx"))));
        server.route("trainPlan/historyUnfinishedPlan", call -> page(plans(server, call, "history"), number(call.param("pageIdx"))));
        server.route("trainPlan/finishedPlan", call -> page(plans(server, call, "finished"), number(call.param("pageIdx"))));
        server.route("trainStudy/saveLearnPlan", call -> saveProgress(server, call));
        server.route("trainPlan/findSubject", call -> subjects(server, call));
        server.route("trainStudy/saveSubject", call -> saveAnswers(server, call));
        server.route("trainPlanStatistics/periodStatistictData", call -> periods(server, people(call)));
        server.route("trainPlanStatistics/periodStatistics", call -> periodPage(server, people(call)));
        server.route("getSaveCard", call -> cards(server, call));
        server.route("saveCardConfirmation", call -> confirm(server, call));
        server.route("data/showSafeCard", call -> cardPage(server, call));
        // The PDF viewer downloads without the session, as a plain file.
        for (Object o : server.list("trainFiles")) {
            JSONObject file = (JSONObject) o;
            if ("office".equals(file.getString("file_type"))) {
                server.openRoute(filePath(file), call -> new StandInServer.Download("application/pdf", pdf(file)));
            }
        }
    }

    // ---- overview ----

    /** The user's hours, the rank in the company (same agency) and on the platform (everybody). */
    private static JSONObject rank(StandInServer server, StandInServer.Call call) {
        BigDecimal mine = call.user.getBigDecimal("totalHour");
        int inCompany = 1;
        int onPlatform = 1;
        for (Object o : server.list("users")) {
            JSONObject other = (JSONObject) o;
            if (other.getBigDecimal("totalHour").compareTo(mine) > 0) {
                onPlatform++;
                if (other.getString("agencyId").equals(call.user.getString("agencyId"))) {
                    inCompany++;
                }
            }
        }
        JSONObject rank = new JSONObject(true);
        rank.put("totalHour", mine.stripTrailingZeros().toPlainString());
        rank.put("rankCom", String.valueOf(inCompany));
        rank.put("rankLine", String.valueOf(onPlatform));
        return rank;
    }

    // ---- tasks ----

    private static List<JSONObject> plans(StandInServer server, StandInServer.Call call, String which) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : server.list("trainPlans")) {
            JSONObject plan = (JSONObject) o;
            if (!plan.getString("people_id").equals(call.user.getString("id"))) {
                continue;
            }
            boolean finished = "100".equals(plan.getString("completion_rate"));
            int month = plan.getIntValue("planMonth");
            if ("current".equals(which) ? month == 0
                    : "history".equals(which) ? month < 0 && !finished : finished) {
                rows.add(task(server, plan));
            }
        }
        return rows;
    }

    /** A plan as LearnTask reads it, with its files as LearnFile reads them. */
    private static JSONObject task(StandInServer server, JSONObject plan) {
        JSONObject topic = server.find("trainTopics", "topicId", plan.get("topicId"));
        JSONObject task = new JSONObject(true);
        task.put("planId", plan.get("planId"));
        task.put("topicId", plan.get("topicId"));
        task.put("learn_id", topic.get("learn_id"));
        task.put("topic", topic.get("topic"));
        task.put("duration", topic.get("duration"));
        task.put("learn_duration", plan.get("learn_duration"));
        task.put("people_id", Integer.parseInt(plan.getString("people_id")));
        task.put("completion_rate", plan.getString("completion_rate"));
        task.put("completion_date", plan.getString("completion_date"));
        task.put("period", period(plan));
        JSONArray files = new JSONArray();
        for (JSONObject file : files(server, plan.getIntValue("topicId"))) {
            JSONObject progress = progress(server, plan, file.getIntValue("id"));
            JSONObject learnFile = new JSONObject(true);
            learnFile.put("id", file.get("id"));
            learnFile.put("file_name", file.get("file_name"));
            learnFile.put("file_type", file.get("file_type"));
            learnFile.put("url", "http://127.0.0.1:" + server.port() + "/" + filePath(file)
                    + (file.containsKey("version") ? "?v=" + file.getString("version") : ""));
            learnFile.put("learn_duration", progress == null ? 0 : progress.getLongValue("learn_duration"));
            learnFile.put("learn_finish", progress == null ? "unfinish" : progress.getString("learn_finish"));
            if ("office".equals(file.getString("file_type"))) {
                learnFile.put("file_md5", md5(pdf(file)));
            }
            files.add(learnFile);
        }
        task.put("learnFile", files);
        return task;
    }

    private static String period(JSONObject plan) {
        return YearMonth.now().plusMonths(plan.getIntValue("planMonth")).toString();
    }

    private static List<JSONObject> files(StandInServer server, int topicId) {
        List<JSONObject> files = new ArrayList<>();
        for (Object o : server.list("trainFiles")) {
            if (((JSONObject) o).getIntValue("topicId") == topicId) {
                files.add((JSONObject) o);
            }
        }
        return files;
    }

    private static JSONObject progress(StandInServer server, JSONObject plan, int fileId) {
        for (Object o : server.list("trainProgress")) {
            JSONObject progress = (JSONObject) o;
            if (progress.getString("people_id").equals(plan.getString("people_id"))
                    && progress.getIntValue("planId") == plan.getIntValue("planId")
                    && progress.getIntValue("fileId") == fileId) {
                return progress;
            }
        }
        return null;
    }

    /** The user's own plan of that id, or a refusal. */
    private static JSONObject plan(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject plan = server.find("trainPlans", "planId", call.param("planId"));
        if (plan == null || !plan.getString("people_id").equals(call.user.getString("id"))) {
            throw new StandInServer.Refusal("学习任务不存在");
        }
        return plan;
    }

    /**
     * Keeps how far the user got in a file (seconds of a video, pages of a document; it never goes
     * back) and answers the plan's completion rate: the files give up to 80, the exam the rest.
     */
    private static Integer saveProgress(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject plan = plan(server, call);
        JSONObject file = server.find("trainFiles", "id", call.param("topic_attachment_id"));
        if (file == null || file.getIntValue("topicId") != plan.getIntValue("topicId")) {
            throw new StandInServer.Refusal("学习文件不存在");
        }
        JSONObject progress = progress(server, plan, file.getIntValue("id"));
        if (progress == null) {
            progress = new JSONObject(true);
            progress.put("people_id", plan.getString("people_id"));
            progress.put("planId", plan.get("planId"));
            progress.put("fileId", file.get("id"));
            progress.put("learn_duration", 0);
            progress.put("learn_finish", "unfinish");
            server.list("trainProgress").add(progress);
        }
        int learnt = Math.max(progress.getIntValue("learn_duration"), number(call.param("learn_duration")));
        int full = number(call.param("duration"));
        progress.put("learn_duration", learnt);
        progress.put("duration", full);
        boolean media = "media".equals(file.getString("file_type"));
        if (full > 0 && (media ? full - learnt < 10 : learnt >= full)) {
            progress.put("learn_finish", "finish");
        }
        if (!"100".equals(plan.getString("completion_rate"))) {
            plan.put("completion_rate", String.valueOf(filesRate(server, plan)));
        }
        return Integer.valueOf(plan.getString("completion_rate"));
    }

    private static int filesRate(StandInServer server, JSONObject plan) {
        List<JSONObject> files = files(server, plan.getIntValue("topicId"));
        double sum = 0;
        for (JSONObject file : files) {
            JSONObject progress = progress(server, plan, file.getIntValue("id"));
            if (progress == null) {
                continue;
            }
            if ("finish".equals(progress.getString("learn_finish"))) {
                sum += 1;
            } else if (progress.getIntValue("duration") > 0) {
                sum += Math.min(1, progress.getDoubleValue("learn_duration") / progress.getIntValue("duration"));
            }
        }
        return files.isEmpty() ? 0 : (int) (80 * sum / files.size());
    }

    // ---- exam ----

    private static List<JSONObject> topicSubjects(StandInServer server, int topicId) {
        List<JSONObject> subjects = new ArrayList<>();
        for (Object o : server.list("trainSubjects")) {
            if (((JSONObject) o).getIntValue("trainTopic_id") == topicId) {
                subjects.add((JSONObject) o);
            }
        }
        return subjects;
    }

    /** The plan's questions as LearnExam reads them, with the user's kept answers. */
    private static JSONArray subjects(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject plan = plan(server, call);
        JSONArray list = new JSONArray();
        for (JSONObject subject : topicSubjects(server, plan.getIntValue("topicId"))) {
            JSONArray texts = subject.getJSONArray("optionTextItemList");
            StringBuilder all = new StringBuilder();
            for (int i = 0; i < texts.size(); i++) {
                all.append(i == 0 ? "" : "  ").append((char) ('A' + i)).append("、").append(texts.getString(i));
            }
            JSONObject exam = new JSONObject(true);
            exam.put("id", subject.get("id"));
            exam.put("trainTopic_id", subject.get("trainTopic_id"));
            exam.put("subject", subject.get("subject"));
            exam.put("type", subject.get("type"));
            exam.put("optionsNum", texts.size());
            exam.put("allOptions", all.toString());
            exam.put("optionTextItemList", texts);
            exam.put("answers", subject.get("answers"));
            exam.put("examAnalysis", subject.get("examAnalysis"));
            exam.put("peopleAnswers", answer(server, plan, subject.getIntValue("id")));
            list.add(exam);
        }
        return list;
    }

    private static String answer(StandInServer server, JSONObject plan, int testId) {
        for (Object o : server.list("trainAnswers")) {
            JSONObject answer = (JSONObject) o;
            if (answer.getIntValue("planId") == plan.getIntValue("planId") && answer.getIntValue("testId") == testId
                    && answer.getString("people_id").equals(plan.getString("people_id"))) {
                return answer.getString("userAnswer");
            }
        }
        return null;
    }

    /**
     * Marks the answers against the kept ones and gives the hours earned: the plan's hours times
     * 0.6 under 60 points, 0.7, 0.8, 0.9 by tens, all from 90; times 0.7 again for a task of an
     * earlier month. The task is then complete and the hours go to the user's.
     */
    private static Float saveAnswers(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject plan = plan(server, call);
        if ("100".equals(plan.getString("completion_rate"))) {
            throw new StandInServer.Refusal("该学习任务已完成考试");
        }
        List<JSONObject> subjects = topicSubjects(server, plan.getIntValue("topicId"));
        JSONArray given = JSON.parseArray(call.param("data").isEmpty() ? "[]" : call.param("data"));
        Map<Integer, String> answers = new LinkedHashMap<>();
        for (Object o : given) {
            JSONObject answer = (JSONObject) o;
            answers.put(answer.getIntValue("testId"), answer.getString("userAnswer"));
        }
        int correct = 0;
        for (JSONObject subject : subjects) {
            String answer = answers.get(subject.getIntValue("id"));
            if (answer == null || answer.isEmpty()) {
                throw new StandInServer.Refusal("请完成全部题目");
            }
            if (options(answer).equals(options(subject.getString("answers")))) {
                correct++;
            }
        }
        double points = subjects.isEmpty() ? 100 : correct * 100.0 / subjects.size();
        double factor = points < 60 ? 0.6 : points < 70 ? 0.7 : points < 80 ? 0.8 : points < 90 ? 0.9 : 1;
        if (plan.getIntValue("planMonth") < 0) {
            factor *= 0.7;
        }
        BigDecimal duration = server.find("trainTopics", "topicId", plan.get("topicId")).getBigDecimal("duration");
        BigDecimal earned = duration.multiply(BigDecimal.valueOf(factor)).setScale(2, RoundingMode.HALF_UP);
        for (JSONObject subject : subjects) {
            JSONObject kept = new JSONObject(true);
            kept.put("planId", plan.get("planId"));
            kept.put("people_id", plan.getString("people_id"));
            kept.put("testId", subject.get("id"));
            kept.put("userAnswer", answers.get(subject.getIntValue("id")));
            server.list("trainAnswers").add(kept);
        }
        plan.put("completion_rate", "100");
        plan.put("learn_duration", earned);
        plan.put("completion_date", LocalDate.now().toString());
        call.user.put("totalHour", call.user.getBigDecimal("totalHour").add(earned));
        call.user.put("monthTotalHour", call.user.getBigDecimal("monthTotalHour").add(earned));
        return earned.floatValue();
    }

    private static Set<String> options(String answer) {
        Set<String> set = new HashSet<>();
        for (String option : String.valueOf(answer).split(",")) {
            if (!option.trim().isEmpty()) {
                set.add(option.trim());
            }
        }
        return set;
    }

    // ---- learning record ----

    private static String people(StandInServer.Call call) {
        return call.param("people_id").isEmpty() ? call.user.getString("id") : call.param("people_id");
    }

    /** Hours by study library: online from the finished tasks, offline from the kept trainings. */
    private static JSONArray periods(StandInServer server, String people) {
        Map<String, BigDecimal[]> libs = new LinkedHashMap<>();
        for (Object o : server.list("trainPlans")) {
            JSONObject plan = (JSONObject) o;
            if (plan.getString("people_id").equals(people)) {
                String lib = server.find("trainTopics", "topicId", plan.get("topicId")).getString("libName");
                hours(libs, lib)[0] = hours(libs, lib)[0].add(plan.getBigDecimal("learn_duration"));
            }
        }
        for (Object o : server.list("trainOffline")) {
            JSONObject training = (JSONObject) o;
            if (training.getString("people_id").equals(people)) {
                String lib = training.getString("libName");
                hours(libs, lib)[1] = hours(libs, lib)[1].add(training.getBigDecimal("hours"));
            }
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, BigDecimal[]> lib : libs.entrySet()) {
            JSONObject period = new JSONObject(true);
            period.put("libName", lib.getKey());
            period.put("online", lib.getValue()[0].stripTrailingZeros().toPlainString());
            period.put("offLine", lib.getValue()[1].stripTrailingZeros().toPlainString());
            list.add(period);
        }
        return list;
    }

    private static BigDecimal[] hours(Map<String, BigDecimal[]> libs, String lib) {
        return libs.computeIfAbsent(lib, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
    }

    private static StandInServer.Html periodPage(StandInServer server, String people) {
        StringBuilder body = new StringBuilder("<table border=\"1\"><tr><th>周期</th><th>学习主题</th><th>计划学时</th>"
                + "<th>所得学时</th><th>完成率</th></tr>");
        for (Object o : server.list("trainPlans")) {
            JSONObject plan = (JSONObject) o;
            if (plan.getString("people_id").equals(people)) {
                JSONObject topic = server.find("trainTopics", "topicId", plan.get("topicId"));
                body.append("<tr><td>").append(period(plan)).append("</td><td>").append(topic.getString("topic"))
                        .append("</td><td>").append(topic.getString("duration")).append("</td><td>")
                        .append(plan.getString("learn_duration")).append("</td><td>")
                        .append(plan.getString("completion_rate")).append("%</td></tr>");
            }
        }
        body.append("</table><p>线下培训</p><ul>");
        for (Object o : server.list("trainOffline")) {
            JSONObject training = (JSONObject) o;
            if (training.getString("people_id").equals(people)) {
                body.append("<li>").append(training.getString("date")).append(" ").append(training.getString("content"))
                        .append("（").append(training.getString("hours")).append("学时）</li>");
            }
        }
        JSONObject user = server.find("users", "id", people);
        String name = user == null ? people : user.getString("name");
        return new StandInServer.Html(name + "的学习档案", body.append("</ul>").toString());
    }

    // ---- safety cards ----

    /** The agency's cards, newest first, ten a page, each with the user's confirmation. */
    private static JSONArray cards(StandInServer server, StandInServer.Call call) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : server.list("trainSafeCards")) {
            JSONObject card = (JSONObject) o;
            if (card.getString("agentId").equals(call.param("agentId"))) {
                rows.add(card);
            }
        }
        rows.sort((a, b) -> b.getString("CREATEDATE").compareTo(a.getString("CREATEDATE")));
        int from = Math.min((Math.max(1, number(call.param("pageNumber"))) - 1) * PAGE_SIZE, rows.size());
        JSONArray list = new JSONArray();
        for (JSONObject card : rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()))) {
            JSONObject confirmation = confirmation(server, card, call.user);
            JSONObject news = new JSONObject(true);
            news.put("ID", card.get("ID"));
            news.put("TITLE", card.get("TITLE"));
            news.put("CREATEDATE", confirmation == null ? card.get("CREATEDATE") : confirmation.get("CREATEDATE"));
            news.put("IFCONFIRMATION", confirmation == null ? "0" : "1");
            list.add(news);
        }
        return list;
    }

    private static JSONObject confirmation(StandInServer server, JSONObject card, JSONObject user) {
        for (Object o : server.list("trainCardConfirmations")) {
            JSONObject confirmation = (JSONObject) o;
            if (confirmation.getIntValue("cardId") == card.getIntValue("ID")
                    && confirmation.getString("userId").equals(user.getString("id"))) {
                return confirmation;
            }
        }
        return null;
    }

    private static JSONObject card(StandInServer server, StandInServer.Call call, String id) throws StandInServer.Refusal {
        JSONObject card = server.find("trainSafeCards", "ID", id);
        if (card == null || !card.getString("agentId").equals(call.user.getString("agencyId"))) {
            throw new StandInServer.Refusal("安全告知卡不存在");
        }
        return card;
    }

    /** The user confirms having read the card (the app sends the card's id as planId); once. */
    private static JSONObject confirm(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject card = card(server, call, call.param("planId"));
        JSONObject confirmation = confirmation(server, card, call.user);
        if (confirmation == null) {
            confirmation = new JSONObject(true);
            confirmation.put("cardId", card.get("ID"));
            confirmation.put("userId", call.user.getString("id"));
            confirmation.put("STATUS", "1");
            confirmation.put("CREATEDATE", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            server.list("trainCardConfirmations").add(confirmation);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("STATUS", confirmation.getString("STATUS"));
        answer.put("CREATEDATE", confirmation.getString("CREATEDATE"));
        return answer;
    }

    private static StandInServer.Html cardPage(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject card = card(server, call, call.param("id"));
        JSONObject confirmation = confirmation(server, card, call.user);
        return new StandInServer.Html(card.getString("TITLE"), "<p>发布时间：" + card.getString("CREATEDATE") + "</p><p>"
                + card.getString("CONTENT") + "</p><p>" + (confirmation == null ? "未确认"
                : "已确认：" + confirmation.getString("CREATEDATE")) + "</p>");
    }

    // ---- files ----

    private static String filePath(JSONObject file) {
        return "trainFile/" + file.getString("id") + ("media".equals(file.getString("file_type")) ? ".mp4" : ".pdf");
    }

    /**
     * The document as a small PDF: one page for each of its kept pages, the title and the page's
     * text in the standard Chinese font STSong-Light (UCS-2 text).
     */
    static byte[] pdf(JSONObject file) {
        JSONArray pages = file.getJSONArray("pages");
        int n = pages.size();
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) {
            kids.append(6 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>");
        objects.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H"
                + " /DescendantFonts [4 0 R] >>");
        objects.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
                + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 5 0 R >>");
        objects.add("<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880]"
                + " /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>");
        for (int i = 0; i < n; i++) {
            String text = "BT /F1 16 Tf 40 780 Td <" + hex(file.getString("file_name")) + "> Tj ET\n"
                    + "BT /F1 12 Tf 40 740 Td <" + hex(pages.getString(i)) + "> Tj ET\n"
                    + "BT /F1 10 Tf 280 40 Td <" + hex((i + 1) + "/" + n) + "> Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >>"
                    + " /Contents " + (7 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static String hex(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_16BE)) {
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- paging ----

    private static JSONObject page(List<JSONObject> rows, int pageNumber) {
        pageNumber = Math.max(1, pageNumber);
        int from = Math.min((pageNumber - 1) * PAGE_SIZE, rows.size());
        JSONObject page = new JSONObject(true);
        page.put("pageNumber", pageNumber);
        page.put("pageSize", PAGE_SIZE);
        page.put("totalRow", rows.size());
        page.put("totalPage", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        page.put("list", new JSONArray(new ArrayList<>(rows.subList(from, Math.min(from + PAGE_SIZE, rows.size())))));
        return page;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
