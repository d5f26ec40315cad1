/*
 * Base activity that brings asynchronous request results back to the main thread and hands them to
 * registered callbacks. A ResponseHandler bound to the main looper is created in onCreate and
 * receives WhenData messages. It shows toasts according to each message's flags and passes the
 * payloads to HandleSuccess or HandleSuccessSeq callbacks, which are held by this activity or
 * carried in the message. Calls registered with addCall are cancelled in onDestroy, and the finish
 * flag set there makes the handler drop late messages. Static helpers start activities by action
 * string from the application context.
 */
package cn.alrarel.baselib.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import cn.alrarel.baselib.bean.RetData;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.util.HandleSuccess;
import cn.alrarel.baselib.util.HandleSuccessSeq;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.WhenData;
import cn.alrarel.driver.base.XRecyclerViewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RequestActivity extends BaseActivity {
    /**
     * Handlers keyed by request sequence. The no-argument getter and setter use one fixed default
     * key, while sequences starting with "fragment_" select the handler stored under that exact
     * sequence.
     */
    private Map<String, HandleSuccess> handleSuccessMap = new HashMap<>();
    /**
     * Used when no default HandleSuccess is registered, and for DATA results whose sequence is set
     * but is not "fragment_"-prefixed.
     */
    private HandleSuccessSeq handleSuccessSeq;

    protected Handler handler;
    /**
     * Set to true in onCreate, onStart and onResume; it becomes false only in onDestroy or through
     * setActive.
     */
    private boolean active = false;
    /**
     * Set once in onDestroy and checked by ResponseHandler so that messages arriving after
     * destruction are discarded.
     */
    private boolean finish = false;

    /**
     * Calls are only ever added, so every recorded call stays in the list until onDestroy cancels
     * it.
     */
    private List<Call> callList = new ArrayList<>();

    public void toLoginWithDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(message);
        // Confirming stores "authorityUpdate" in the app's preferences, then calls deleteSp and
        // onTerminate on the application. commit() writes synchronously, so the flag is stored
        // before deleteSp runs.
        builder.setPositiveButton("确定", (DialogInterface dialog, int which) -> {
            SharedPreferences sharedPreferences = getSharedPreferences(App.instance.getSpNameStr(), MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("authorityUpdate", true);
            editor.commit();
            App.instance.deleteSp();
            App.instance.onTerminate();
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Chooses the login action from the application package name. For any other package there is
     * no login screen to open, so it shows a toast, calls deleteSp and terminates instead.
     */
    public static void toLogin() {
        String className = null;
        if("com.alrarel.driver.dr".equals(App.instance.getPkName())){
            className="com.alrarel.driver.dr.DriverLoginActivity";
        }else if("com.alrarel.carrier.dr".equals(App.instance.getPkName())){
            className = "com.alrarel.driver.dr.LoginActivity";
        }
        if (className != null) {
            // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application
            // context, not from an activity.
            App.instance.startActivity(new Intent(className).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            Toast.makeText(App.instance,"登录信息被清理，请重新登录",Toast.LENGTH_SHORT).show();
            App.instance.deleteSp();
            App.instance.onTerminate();
        }
    }

    /**
     * An empty string does nothing; otherwise the string is used as the intent action.
     */
    public static void actionStrActivity(String str) {
        if (MyStringUtil.isNotEmpty(str)) {
            App.instance.startActivity(new Intent(str).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public boolean isFinish() {
        return finish;
    }

    public void addCall(Call call) {
        callList.add(call);
    }

    public HandleSuccess getHandleSuccess() {
        return handleSuccessMap.get("");
    }

    public void setHandleSuccess(HandleSuccess handleSuccess) {
        handleSuccessMap.put("", handleSuccess);
    }

    public HandleSuccess getHandleSuccess(String key) {
        return handleSuccessMap.get(key);
    }

    public void setHandleSuccess(String key, HandleSuccess handleSuccess) {
        handleSuccessMap.put(key, handleSuccess);
    }

    public HandleSuccessSeq getHandleSuccessSeq() {
        return handleSuccessSeq;
    }

    public void setHandleSuccessSeq(HandleSuccessSeq handleSuccessSeq) {
        this.handleSuccessSeq = handleSuccessSeq;
    }

    /**
     * Dispatches by return type. RET_TYPE_DATA unwraps getData() only for successful results and
     * toasts the message otherwise. RET_TYPE_RETDATA passes the whole RetData whether it succeeded
     * or not. RET_TYPE_JSON passes the raw string to the default handler. For DATA, a null
     * sequence prefers the default handler, and any other sequence without the "fragment_" prefix
     * always goes to handleSuccessSeq. For example, a successful DATA result with sequence
     * "fragment_list" calls getHandleSuccess("fragment_list").handleSuccess(request, data).
     */
    private void handRetData(WhenData whenData) {
        if (whenData.getRetType() == Constant.RET_TYPE_DATA) {
            if (whenData.getRetData().isSuccess()) {
                if (whenData.getWhichRequestSeq() == null) {
                    if (getHandleSuccess() == null) {
                        getHandleSuccessSeq().handleSuccessSeq(whenData.getWhichRequest(), whenData.getWhichRequestSeq(), whenData.getRetData().getData());
                    } else {
                        getHandleSuccess().handleSuccess(whenData.getWhichRequest(), whenData.getRetData().getData());
                    }
                } else if (whenData.getWhichRequestSeq().startsWith("fragment_")) {
                    getHandleSuccess(whenData.getWhichRequestSeq()).handleSuccess(whenData.getWhichRequest(), whenData.getRetData().getData());
                } else {
                    getHandleSuccessSeq().handleSuccessSeq(whenData.getWhichRequest(), whenData.getWhichRequestSeq(), whenData.getRetData().getData());
                }
            } else {
                Toast.makeText(App.instance, whenData.getRetData().getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (whenData.getRetType() == Constant.RET_TYPE_RETDATA) {
            if (whenData.getWhichRequestSeq() != null && whenData.getWhichRequestSeq().startsWith("fragment_")) {
                getHandleSuccess(whenData.getWhichRequestSeq()).handleSuccess(whenData.getWhichRequest(), whenData.getRetData());
            } else {
                if (getHandleSuccess() == null) {
                    getHandleSuccessSeq().handleSuccessSeq(whenData.getWhichRequest(), whenData.getWhichRequestSeq(), whenData.getRetData());
                } else {
                    getHandleSuccess().handleSuccess(whenData.getWhichRequest(), whenData.getRetData());
                }
            }
        } else if (whenData.getRetType() == Constant.RET_TYPE_JSON) {
            getHandleSuccess().handleSuccess(whenData.getWhichRequest(), whenData.getRetStr());
        }
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        active = false;
        // Setting finish before the cancel loop means that any message still queued for the
        // handler is dropped rather than dispatched.
        finish = true;
        for (Call call : callList) {
            call.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        active = true;
        // The handler holds this activity only weakly, so pending messages do not keep a destroyed
        // activity in memory.
        handler = new ResponseHandler(getMainLooper(), this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        active = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Static nested class with a WeakReference, so it holds no implicit reference to the enclosing
     * activity.
     */
    private static class ResponseHandler extends Handler {
        WeakReference<RequestActivity> requestActivityWeakReference;

        public ResponseHandler(Looper looper, RequestActivity requestActivity) {
            super(looper);
            requestActivityWeakReference = new WeakReference<>(requestActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RequestActivity requestActivity = requestActivityWeakReference.get();
            // A collected, destroyed or finishing activity gets no toast, callback, list
            // completion or hideProgress call.
            if (requestActivity == null || requestActivity.isDestroyed() || requestActivity.isFinish()) {
                return;
            }
            WhenData whenData = (WhenData) msg.obj;
            RetData retData = whenData.getRetData();
            // For what == 1, successToast only shows the message and skips dispatch. Otherwise the
            // message is toasted only when the result failed and isUnsuccessMessageToast is set,
            // and handRetData runs in either case.
            if (msg.what == 1) {
                if (whenData.isSuccessToast()) {
                    Toast.makeText(App.instance, whenData.getRetData().getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    if (retData.isSuccess() || !whenData.isUnsuccessMessageToast()) {
                    } else {
                        Toast.makeText(App.instance, whenData.getRetData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    requestActivity.handRetData(whenData);
                }
            } else if (Constant.MANUAL_LOGIN.equals(retData.getCode())) {
                requestActivity.toLoginWithDialog(retData.getMessage());
            } else {
                if (whenData.isFailToast()) {
                    Toast.makeText(App.instance, retData.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    if (whenData.getHandleSuccess() == null) {
                        whenData.getHandleSuccessSeq().handleSuccessSeq(whenData.getWhichRequest(), whenData.getWhichRequestSeq(), whenData.getRetData());
                    } else {
                        whenData.getHandleSuccess().handleSuccess(whenData.getWhichRequest(), whenData.getRetData());
                    }
                }
            }
            // Runs after every branch above, including toast-only ones, so list screens leave
            // their loading state even after a failure.
            if (requestActivity instanceof XRecyclerViewActivity) {
                ((XRecyclerViewActivity) requestActivity).requestComplete();
            } else if (requestActivity instanceof BaseXRecyclerViewActivity) {
                ((BaseXRecyclerViewActivity) requestActivity).requestComplete();
            }
            // The progress indicator is hidden last, whatever branch was taken.
            whenData.hideProgress();

        }
    }
}
