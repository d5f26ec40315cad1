// Part of the stand-in backend server (see StandInServer): the paths of the start, login,
// account and daily-study screens, each answered from the server's kept data.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;

final class Routes {
    private Routes() {
    }

    static void register(StandInServer server) {
        server.openRoute("appVersion/checkVersion", call -> server.data().getJSONObject("versions").get(call.param("whichApp")));
        server.openRoute("home/login", call -> {
            JSONObject user = server.find("users", "account", call.param("account"));
            if (user == null || !user.getString("password").equals(server.decryptPassword(call.param("password")))
                    || !user.getString("userType").equals(call.param("whichApp"))) {
                throw new StandInServer.Refusal("账号或密码错误");
            }
            return new StandInServer.SignedIn(server.signIn(user), shown(user));
        });
        server.openRoute("getSMSCode", call -> {
            if (call.param("phone").isEmpty()) {
                throw new StandInServer.Refusal("手机号码不能为空");
            }
            server.sendSmsCode(call.param("phone"));
            return "验证码已发送";
        });
        server.openRoute("forgetPassword", call -> {
            JSONObject user = server.find("users", "phone", call.param("phone"));
            if (user == null) {
                throw new StandInServer.Refusal("该手机号未注册");
            }
            server.checkSmsCode(call.param("phone"), call.param("smsCode"));
            user.put("password", call.param("password"));
            return "密码已重置";
        });
        server.route("updatePhone", call -> {
            if (!call.user.getString("password").equals(call.param("password"))) {
                throw new StandInServer.Refusal("密码错误");
            }
            server.checkSmsCode(call.param("phone"), call.param("smsCode"));
            call.user.put("phone", call.param("phone"));
            return "手机号已更换";
        });
        server.route("home/updatePassword", call -> {
            if (!call.user.getString("password").equals(call.param("oldPassword"))) {
                throw new StandInServer.Refusal("原密码错误");
            }
            call.user.put("password", call.param("newPassword"));
            return "密码已修改";
        });
        server.route("learnItem/getAddTest", call -> study(server, call));
        RoutesBase.register(server);
        RoutesHome.register(server);
        RoutesDocs.register(server);
        RoutesDispatch.register(server);
        RoutesAudit.register(server);
        RoutesDriverTasks.register(server);
        RoutesDriverServices.register(server);
        RoutesSafety.register(server);
        RoutesTrain.register(server);
        RoutesDuty.register(server);
        RoutesAssess.register(server);
        server.route("learnItem/saveAnswer", call -> saveAnswer(server, call));
    }

    /** The user as the app may see it: without the password. */
    static JSONObject shown(JSONObject user) {
        JSONObject shown = user.clone();
        shown.remove("password");
        return shown;
    }

    /** The day's question, one a day for each user: items take turns by the day of the year. */
    private static JSONObject study(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        String today = LocalDate.now().toString();
        for (Object o : server.list("studyAnswers")) {
            JSONObject answer = (JSONObject) o;
            if (answer.getString("userId").equals(call.user.getString("id")) && today.equals(answer.getString("date"))) {
                throw new StandInServer.Refusal("今日已学习");
            }
        }
        JSONArray items = server.list("studyItems");
        if (items.isEmpty()) {
            throw new StandInServer.Refusal("暂无学习内容");
        }
        JSONObject item = items.getJSONObject(LocalDate.now().getDayOfYear() % items.size());
        JSONArray options = new JSONArray();
        for (Object o : item.getJSONArray("options")) {
            JSONObject option = ((JSONObject) o).clone();
            option.put("checkType", 0);
            options.add(option);
        }
        JSONObject bean = hours(call.user);
        bean.put("testId", item.getIntValue("itemId") * 1000 + LocalDate.now().getDayOfYear());
        bean.put("itemId", item.get("itemId"));
        bean.put("type", item.get("type"));
        bean.put("userType", item.get("userType"));
        bean.put("title", item.get("title"));
        bean.put("allOptions", JSON.toJSONString(options));
        bean.put("answers", item.get("answers"));
        bean.put("examAnalysis", item.get("examAnalysis"));
        return bean;
    }

    /** Keeps the answer; a right answer adds the item's class hours to the user's. */
    private static JSONObject saveAnswer(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject item = server.find("studyItems", "itemId", call.param("itemId"));
        if (item == null) {
            throw new StandInServer.Refusal("题目不存在");
        }
        JSONObject answer = new JSONObject();
        answer.put("userId", call.user.getString("id"));
        answer.put("testId", call.param("testId"));
        answer.put("itemId", call.param("itemId"));
        answer.put("userAnswer", call.param("userAnswer"));
        answer.put("date", LocalDate.now().toString());
        boolean right = item.getString("answers").equals(call.param("userAnswer"));
        answer.put("right", right);
        server.list("studyAnswers").add(answer);
        BigDecimal earned = right ? item.getBigDecimal("classHour") : BigDecimal.ZERO;
        call.user.put("totalHour", call.user.getBigDecimal("totalHour").add(earned));
        call.user.put("monthTotalHour", call.user.getBigDecimal("monthTotalHour").add(earned));
        JSONObject bean = hours(call.user);
        bean.put("classHour", "本次学时：" + earned.toPlainString() + (right ? "（回答正确）" : "（回答错误）"));
        return bean;
    }

    private static JSONObject hours(JSONObject user) {
        JSONObject bean = new JSONObject();
        bean.put("totalHour", user.getBigDecimal("totalHour").toPlainString());
        bean.put("monthTotalHour", user.getBigDecimal("monthTotalHour").toPlainString());
        return bean;
    }
}
