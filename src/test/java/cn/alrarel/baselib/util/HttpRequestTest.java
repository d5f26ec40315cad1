/*
 * Sends HttpRequest calls from a launched login screen whose success handler is replaced to
 * collect each result in a list, then settles the driver so the reply is delivered. The tests
 * cover a successful reply, a reply whose code marks failure in the default and whole-reply modes,
 * a refused connection with and without its toast, and an expired session. An expired session
 * either signs in again with the saved account or ends in a login prompt.
 */
package cn.alrarel.baselib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.bean.Version;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.carrier.user.LoginActivity;
import cn.alrarel.es.AppDriver;

import com.alibaba.fastjson.TypeReference;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * HttpRequest against the stand-in server, from a screen of the app (the carrier login screen)
 * whose handler receives what RequestActivity dispatches.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    private AppDriver driver;
    private LoginActivity screen;
    /**
     * Filled by the handler set in start, in order of arrival; empty means the handler was never
     * called.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void start() throws Exception {
        driver = AppDriver.start();
        driver.signIn("13800000001", "carrier123");
        screen = driver.launch(LoginActivity.class);
        screen.setHandleSuccess((whichRequest, result) -> results.add(result));
    }

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Arguments alternate key and value; an odd count throws on the last key's missing value, and
     * a repeated key keeps its last value.
     */
    private static Map<String, String> params(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void aSuccessfulReplyReachesHandleSuccessParsed() {
        new HttpRequest(screen, new TypeReference<RetData<Version>>() {
        }).postAsyn("checkVersion", params("whichApp", "2", "mobileSys", "1"));
        driver.settle();

        assertEquals(1, results.size());
        // The data part is parsed into Version, whose name on the server is 1.2.7.
        assertEquals("1.2.7", ((Version) results.get(0)).getName());
    }

    @Test
    public void anUnsuccessfulReplyToastsItsMessageOrGoesWholeToTheHandler() {
        // By default a failing reply toasts the server's message and never reaches the handler.
        new HttpRequest(screen, new TypeReference<RetData<Object>>() {
        }).postAsyn("login", params("account", "13800000001", "password", "x", "whichApp", "2"));
        driver.settle();
        assertEquals("密码格式错误", driver.lastToast());
        assertTrue(results.isEmpty());

        ShadowToast.reset();
        // RET_TYPE_RETDATA hands the whole RetData to the handler, here with code 0, and shows no
        // toast; setUnsuccessMessageToast adds the toast back and still delivers, giving the
        // second result.
        HttpRequest whole = new HttpRequest(screen, Constant.RET_TYPE_RETDATA, new TypeReference<RetData<Object>>() {
        });
        whole.postAsyn("login", params("account", "13800000001", "password", "x", "whichApp", "2"));
        driver.settle();
        assertEquals(null, driver.lastToast());
        assertEquals("0", ((RetData) results.get(0)).getCode());

        whole = new HttpRequest(screen, Constant.RET_TYPE_RETDATA, new TypeReference<RetData<Object>>() {
        });
        whole.setUnsuccessMessageToast(true);
        whole.postAsyn("login", params("account", "13800000001", "password", "x", "whichApp", "2"));
        driver.settle();
        assertEquals("密码格式错误", driver.lastToast());
        assertEquals(2, results.size());
    }

    @Test
    public void aFailedConnectionToastsOrReachesTheHandlerWithoutTheToast() throws Exception {
        int closed;
        // Port 0 gets a free port, and the socket closes at the end of the block, so a connection
        // to that port is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        String nowhere = "http://127.0.0.1:" + closed + "/appVersion/checkVersion";
        new HttpRequest(screen, new TypeReference<RetData<Version>>() {
        }).postAsyn(nowhere);
        driver.settle();
        assertEquals("网络不给力", driver.lastToast());
        assertTrue(results.isEmpty());

        ShadowToast.reset();
        HttpRequest quiet = new HttpRequest(screen, new TypeReference<RetData<Version>>() {
        });
        // With the failure toast off, the handler receives a RetData with code -5 instead.
        quiet.setFailToast(false);
        quiet.postAsyn(nowhere);
        driver.settle();
        assertEquals(null, driver.lastToast());
        assertEquals("-5", ((RetData) results.get(0)).getCode());
    }

    @Test
    public void aLostSessionSignsInAgainWithTheSavedAccountAndRepeatsTheRequest() {
        // The server does not know this cookie, so HttpRequest signs in again with the saved
        // account and repeats the request; the handler gets one result and the password changes
        // once.
        App.instance.updateCooki("SESSION=expired");
        new HttpRequest(screen, new TypeReference<RetData<Object>>() {
        }).postAsyn("home/updatePassword", params("oldPassword", "carrier123", "newPassword", "carrier456"));
        driver.settle();

        assertEquals(1, results.size());
        assertEquals("密码已修改", results.get(0));
        assertEquals("carrier456", driver.server.find("users", "id", "101").getString("password"));
        assertNotEquals("SESSION=expired", App.instance.getUser_2().getCookie());
    }

    @Test
    public void aLostSessionThatCannotSignInAgainAsksForALogin() {
        App.instance.updateCooki("SESSION=expired");
        // With the saved password wrong, signing in again fails, so a dialog asks for a login, the
        // request is not repeated, and the stored password stays as it was.
        App.instance.getUser_2().setPassword("changed-elsewhere");
        new HttpRequest(screen, new TypeReference<RetData<Object>>() {
        }).postAsyn("home/updatePassword", params("oldPassword", "carrier123", "newPassword", "carrier456"));
        driver.settle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请重新登录", shadowOf(dialog).getMessage().toString());
        assertTrue(results.isEmpty());
        assertEquals("carrier123", driver.server.find("users", "id", "101").getString("password"));
    }

}
