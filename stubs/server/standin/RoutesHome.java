// Part of the stand-in backend server (see StandInServer): the paths of the two home screens and
// what they open (banners, the carrier's web home, agency setting, audit counts, the driver's home
// info and current order, the vehicle check, messages, the emergency call page), each answered
// from the server's kept data; the homes count the waybills that the task lists show.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Each path is bound to a lambda in register that selects rows from the server's lists with where,
 * counts them with count, and either returns JSON or builds an HTML page through
 * StandInServer.Html. Every text placed in these pages first goes through esc. A waybill counts as
 * finished when its orderStatus is 4 or 11, and status 7 is left out of the homes' counts. The
 * driver's own waybills come from RoutesDriverTasks.mine. confirmRead marks the kept notice itself
 * as read, so later counts see the change. page cuts one page out of the rows, using pageNumber
 * and pageSize, which default to 1 and 10 and are never allowed below 1.
 */
final class RoutesHome {
    /** Order statuses of a finished dispatch order (as the driver's task list asks for them). */
    private static final List<String> FINISHED = Arrays.asList("4", "11");

    private RoutesHome() {
    }

    static void register(StandInServer server) {
        server.route("systemBanner/getBanner", call -> {
            JSONArray banners = new JSONArray();
            for (JSONObject banner : where(server, "banners", b -> call.param("role").isEmpty()
                    || call.param("role").equals(b.getString("role")))) {
                JSONObject shown = new JSONObject(true);
                shown.put("picUrl", banner.getString("picUrl"));
                shown.put("contentUrl", "http://127.0.0.1:" + server.port()
                        + "/systemBanner/showBannerDetail?isMobile=1&bannerId=" + banner.getString("id"));
                banners.add(shown);
            }
            return banners;
        });
        server.route("systemBanner/showBannerDetail", call -> {
            JSONObject banner = server.find("banners", "id", call.param("bannerId"));
            if (banner == null) {
                return new StandInServer.Html("公告不存在", "");
            }
            return new StandInServer.Html(esc(banner.getString("title")), "<p>" + esc(banner.getString("publishDate"))
                    + "</p><div>" + esc(banner.getString("content")) + "</div>");
        });
        server.route("app/showCarrierHome", call -> {
            List<JSONObject> orders = where(server, "waybills", o -> agencyOf(call).equals(o.getString("agencyId"))
                    && !"7".equals(o.getString("orderStatus")));
            StringBuilder body = new StringBuilder("<p>" + esc(call.user.getString("agencyName")) + "</p>");
            body.append("<p>待接单：").append(count(orders, o -> "0".equals(o.getString("orderStatus"))))
                    .append(" 运输中：").append(count(orders, o -> !"0".equals(o.getString("orderStatus")) && !finished(o)))
                    .append(" 已完成：").append(count(orders, RoutesHome::finished)).append("</p><ul>");
            for (JSONObject order : orders) {
                if (!finished(order)) {
                    JSONObject item = RoutesDispatch.workItem(server, order);
                    body.append("<li>").append(esc(order.getString("workCode"))).append(" ")
                            .append(esc(item.getString("startPlace"))).append("→").append(esc(item.getString("endPlace")))
                            .append(" ").append(esc(order.getString("driver"))).append("</li>");
                }
            }
            return new StandInServer.Html("承运首页", body.append("</ul>").toString());
        });
        server.route("agencySetting/getAgencySetting", call -> {
            for (JSONObject setting : where(server, "agencySettings", s -> agencyOf(call).equals(s.getString("agencyId"))
                    && call.param("agencyAccoutType").equals(s.getString("agencyAccoutType")))) {
                return setting;
            }
            return null;
        });
        server.route("work/getHomeInfo", call -> {
            List<JSONObject> orders = driverOrders(server, call);
            JSONObject info = new JSONObject(true);
            info.put("unReceiveWorkNum", String.valueOf(count(orders, o -> "0".equals(o.getString("orderStatus")))));
            info.put("finishWorkNum", String.valueOf(count(orders, RoutesHome::finished)));
            info.put("unReadNewsNum", count(myNotices(server, call), n -> n.getIntValue("confirmStatus") == 0));
            // The current order: one under way before one that waits, the earliest dispatched first.
            orders.removeIf(RoutesHome::finished);
            orders.sort(Comparator.comparing((JSONObject o) -> "0".equals(o.getString("orderStatus")))
                    .thenComparing(o -> o.getString("dispatchTime")));
            info.put("dispatchOrder", orders.isEmpty() ? null : RoutesDispatch.workItem(server, orders.get(0)));
            return info;
        });
        server.route("getUnFinishNum", call -> {
            List<JSONObject> orders = driverOrders(server, call);
            return String.valueOf(orders.size() - count(orders, RoutesHome::finished));
        });
        server.route("carrierNoticeSend/noticeList", call -> {
            List<JSONObject> rows = where(server, "notices", n -> call.user.getString("id").equals(n.getString("userId"))
                    && call.param("type").equals(n.getString("type")));
            rows.sort(Comparator.comparing((JSONObject n) -> n.getString("sendDate")).reversed());
            return page(rows, call);
        });
        server.route("carrierNoticeSend/noticeCount", call -> {
            List<JSONObject> unread = myNotices(server, call);
            unread.removeIf(n -> n.getIntValue("confirmStatus") != 0);
            JSONObject counts = new JSONObject(true);
            counts.put("reportCount", count(unread, n -> "1".equals(n.getString("type"))));
            counts.put("cancelCount", count(unread, n -> "2".equals(n.getString("type"))));
            counts.put("noticeCount", count(unread, n -> "3".equals(n.getString("type"))));
            counts.put("otherCount", count(unread, n -> "4".equals(n.getString("type"))));
            return counts;
        });
        server.route("carrierNoticeSend/confirmRead", call -> {
            for (JSONObject notice : myNotices(server, call)) {
                if (notice.getString("id").equals(call.param("noticeId")) && notice.getString("type").equals(call.param("type"))) {
                    notice.put("confirmStatus", 1);
                    return "确认成功";
                }
            }
            throw new StandInServer.Refusal("消息不存在");
        });
        server.route("emergencyCall/emergencyCall", call -> {
            String keyword = call.param("keyword");
            StringBuilder body = new StringBuilder("<ul>");
            for (JSONObject contact : where(server, "emergencyContacts", c -> agencyOf(call).equals(c.getString("agencyId"))
                    && (keyword.isEmpty() || c.getString("name").contains(keyword) || c.getString("category").contains(keyword)))) {
                body.append("<li>").append(esc(contact.getString("category"))).append(" ").append(esc(contact.getString("name")))
                        .append(" <a href=\"tel:").append(esc(contact.getString("phone"))).append("\">")
                        .append(esc(contact.getString("phone"))).append("</a></li>");
            }
            return new StandInServer.Html("一键呼叫", body.append("</ul>").toString());
        });
    }

    private static String agencyOf(StandInServer.Call call) {
        return call.user.getString("agencyId");
    }

    private static boolean finished(JSONObject order) {
        return FINISHED.contains(order.getString("orderStatus"));
    }

    /** The waybills of the signed-in driver's crew, as the task list shows them (cancelled ones left out). */
    private static List<JSONObject> driverOrders(StandInServer server, StandInServer.Call call) {
        List<JSONObject> orders = RoutesDriverTasks.mine(server, call);
        orders.removeIf(o -> "7".equals(o.getString("orderStatus")));
        return orders;
    }

    private static List<JSONObject> myNotices(StandInServer server, StandInServer.Call call) {
        return where(server, "notices", n -> call.user.getString("id").equals(n.getString("userId")));
    }

    private static List<JSONObject> where(StandInServer server, String collection, Predicate<JSONObject> test) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : server.list(collection)) {
            if (test.test((JSONObject) o)) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    private static int count(List<JSONObject> rows, Predicate<JSONObject> test) {
        return (int) rows.stream().filter(test).count();
    }

    /** One page of the rows in the shape of cn.alrarel.baselib.bean.Page. */
    private static JSONObject page(List<JSONObject> rows, StandInServer.Call call) {
        int number = Math.max(1, parse(call.param("pageNumber"), 1));
        int size = Math.max(1, parse(call.param("pageSize"), 10));
        JSONObject page = new JSONObject(true);
        page.put("pageNumber", number);
        page.put("pageSize", size);
        page.put("totalRow", rows.size());
        page.put("totalPage", (rows.size() + size - 1) / size);
        int from = Math.min(rows.size(), (number - 1) * size);
        page.put("list", new JSONArray(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)))));
        return page;
    }

    private static int parse(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
