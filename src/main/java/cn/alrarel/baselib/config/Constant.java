/*
 * Shared constants: success and fail flags, return-type selectors, string status codes, the image
 * directory, request and result codes for starting activities, key names for APK update data and
 * video time units. siMap is filled once in the static initializer. It maps the photo kinds
 * chetou, chegua and xianchang to their camera request codes, so a kind given as a string can be
 * turned into a request code.
 */
package cn.alrarel.baselib.config;

import java.util.HashMap;
import java.util.Map;

public class Constant {
    public static final int FAIL = 0;
    public static final int SUCCESS = 1;


    public static final int RET_TYPE_DATA = 0;
    public static final int RET_TYPE_RETDATA = 1;
    public static final int RET_TYPE_JSON = 2;

    //state
    public static String OK= "200";
    /**
     * These status codes are public and not final, so any code can reassign them at runtime; since
     * they are strings, compare them with equals.
     */
    public static  String NO= "0";
    public static  String AUTO_LOGIN = "-1";
    public static  String NO_AUTH = "-2";
    public static  String MANUAL_LOGIN = "-3";
    public static  String JSON_EXCEPTION="-4";
    public static  String NET_EXCEPTION = "-5";

    public final static String IMG_DIR = "image/";

    /**
     * Request and result codes run upward from 10000 and none repeat. A new code needs an unused
     * number, because result handlers branch on these values and a duplicate would send a result
     * to the wrong branch.
     */
    public static final int BASE_ACTIVITY_REQUEST = 10000;//BaseActivity
    public static final int WORK_ACTIVITY_REQUEST = 10002;//工作
    public static final int CSTM_CAMERA_ACTIVITY_RESULT = 10001;//拍照
    public static final int CAMERA_PERMISSIONS_REQUEST = 100001; //SDK23代码动态授权的请求码
    public static final int ACCEPT_ORDER_ACTIVITY_REQUEST = 10003;//接单
    public static final int ACCEPT_ORDER_ACTIVITY_RESULT = 10004;//接单
    public static final int EXECUTE_ANSWER_ACTIVITY_REQUEST = 10028;//答题
    public static final int EXECUTE_ANSWER_ACTIVITY_RESULT = 10005;//答题

    public static final int WEBVIEW_ACTIVITY_RESULT = 10006;//图片查看
    public static final int EXECUTE_CHECK_ACTIVITY_REQUEST = 10007;//执行任务中
    public static final int EXECUTE_CHECK_ACTIVITY_RESULT = 10008;//执行
    public static final int WRITE_CHECK_OBJECT_INFO_ACTIVITY_REQUEST = 10009;//填写执行对象 执行详情
    public static final int WRITE_CHECK_OBJECT_INFO_ACTIVITY_RESULT = 10010;//填写执行对象基础信息
    public static final int WORK_DETAIL_ACTIVITY_REQUEST = 10011;//工作详情
    public static final int WORK_DETAIL_ACTIVITY_RESULT = 10012;//是否刷新首页
    public static final int BASE_ACTIVITY_SYS_CAMERA_REQUEST = 10013;//拍照请求码
    public static final int BASE_ACTIVITY_SYS_CAMERA_CHETOU_REQUEST = 10014;
    public static final int BASE_ACTIVITY_SYS_CAMERA_CHEGUA_REQUEST = 10015;
    public static final int BASE_ACTIVITY_SYS_CAMERA_XIANCHANG_REQUEST = 10016;
    public final static String RESUBMIT_TOKEN = "resubmitToken";//防止重复提交的token
    /**
     * Selectors 1 to 3 for the hour, minute and second units of a video time.
     */
    public final static int VIDEO_HOUR = 1;
    public final static int VIDEO_MINUTE = 2;
    public final static int VIDEO_SECOND = 3;


    public static final int UP_SHIP_INFO_ACTIVITY_RESULT = 10017;
    public static final int DOWN_SHIP_INFO_ACTIVITY_RESULT = 10018;
    public static final int LEARNING_TASKS_THIS_MONTH_ACTIVITY_REQUEST = 10019;
    public static final int VIDEO_PLAYER_ACTIVITY_RESULT = 10020;
    public static final int PDF_DOWN_ACTIVITY_RESULT = 10021;
    public static final int LEARN_EXAM_ACTIVITY_RESULT = 10022;
    public static final int SCOLLER_WEBVIEW_ACTIVITY_RESULT = 10023;
    public static final int SAFE_CARD_ACTIVITY_REQUEST = 10024;
    public static final int CHECK_LOG_ACTIVITY_RESULT = 10025;
    public static final int WRITE_OBJ_SEARCH_ACTIVITY_RESULT = 10026;
    public static final int PHOTO_ADD_ACTIVITY_RESULT = 10027;
    public static final int SIGNATURE_ACTIVITY_RESULT = 10029;

    public static final int ORDER_EXECUTE_ACTIVITY_REQUEST = 10030;//岗位执行
    public static final int SEARCH_ACTIVITY_RESULT = 10031;
    public static final int EVALUATION_ACTIVITY_REQUEST = 10032;//评价
    public static final int SHIP_ONWAY_ACTIVITY_REQUEST = 10033;//在途
    public static final int TRANSPORT_LOSS_ACTIVITY_REQUEST = 10034;//在途
    public static final int ORDER_RELEASE_ACTIVITY_REQUEST = 10035;//岗位发布
    public static final int ORDER_ACTIVITY_REQUEST = 10036;//订单
    public static final int CONVEY_ASSESS_ACTIVITY_REQUEST = 10037;//在途
    public static final int HOME_ORDER_DETAIL_ACTIVITY_REQUEST = 10038;//首页订单详情
    public static final int CAR_RUN_ACTIVITY_REQUEST = 10039;//车行驶中


    /**
     * These are key names for the APK update data (download URL, update text, version code), not
     * the values themselves.
     */
    public static final String APK_DOWNLOAD_URL = "url";
    public static final String APK_UPDATE_CONTENT = "updateMessage";
    public static final String APK_VERSION_CODE = "versionCode";

    /**
     * final fixes only the reference; the HashMap stays mutable, so entries can still be added or
     * removed. A key that is not present returns null, which throws if unboxed to int.
     */
    public static final Map<String, Integer> siMap = new HashMap<>();

    static {
        // For example, siMap.get("chegua") yields 10015.
        siMap.put("chetou", BASE_ACTIVITY_SYS_CAMERA_CHETOU_REQUEST);
        siMap.put("chegua", BASE_ACTIVITY_SYS_CAMERA_CHEGUA_REQUEST);
        siMap.put("xianchang", BASE_ACTIVITY_SYS_CAMERA_XIANCHANG_REQUEST);

    }
}
