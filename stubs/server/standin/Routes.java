// Part of the stand-in backend server (see StandInServer): the paths that the apps call, each
// answered from the server's kept data.
package standin;

import com.alibaba.fastjson.JSONObject;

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
            JSONObject shown = (JSONObject) user.clone();
            shown.remove("password");
            return new StandInServer.SignedIn(server.signIn(user), shown);
        });
    }
}
