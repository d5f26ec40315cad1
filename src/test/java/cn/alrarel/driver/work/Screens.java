package cn.alrarel.driver.work;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import cn.alrarel.baselib.activity.CameraActivity;
import cn.alrarel.baselib.bean.UploadImage;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.es.AppDriver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowAlertDialog;

/** What the driver's task tests share: the way in (the home screen's intents), rows, dialogs, photos. */
public final class Screens {
    private Screens() {
    }

    /**
     * Signs the seeded driver in and opens the task list as the home screen's entries open it:
     * "全部任务" with no extra, the waiting and finished counts with "type" 0 and 4.
     */
    public static WorkActivity tasks(AppDriver driver, Integer type) {
        driver.signIn("13900000002", "driver123");
        Intent intent = new Intent(driver.app, WorkActivity.class);
        if (type != null) {
            intent.putExtra("type", type);
        }
        WorkActivity tasks = driver.launch(WorkActivity.class, intent);
        // What the login started is not the list's.
        while (shadowOf(tasks).getNextStartedActivityForResult() != null || shadowOf(tasks).getNextStartedActivity() != null) {
            continue;
        }
        return tasks;
    }

    /** Opens a waybill's detail from the task list as a tap on its row does. */
    public static WorkDetailActivity detail(AppDriver driver, String workCode) {
        WorkActivity tasks = tasks(driver, null);
        row(tasks, workCode).performClick();
        return (WorkDetailActivity) driver.follow(tasks);
    }

    /** The row (the child of a list) that shows the text, for tapping. */
    public static View row(Activity activity, String text) {
        View found = view(activity, text);
        while (!(found.getParent() instanceof RecyclerView || found.getParent() instanceof AdapterView)) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** The view that shows the text; lists are scrolled through until it shows. */
    public static View view(Activity activity, String text) {
        // Lets a pending layout pass run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View root = activity.getWindow().getDecorView();
        View found = find(root, text);
        List<ViewGroup> lists = new ArrayList<>();
        lists(root, lists);
        for (ViewGroup list : lists) {
            int count = list instanceof RecyclerView ? ((RecyclerView) list).getLayoutManager().getItemCount() + 4
                    : ((AbsListView) list).getCount();
            for (int i = 0; found == null && i < count; i++) {
                if (list instanceof RecyclerView) {
                    ((RecyclerView) list).scrollToPosition(i);
                } else {
                    ((AbsListView) list).setSelection(i);
                }
                shadowOf(Looper.getMainLooper()).idle();
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                found = find(list, text);
            }
        }
        if (found == null) {
            throw new AssertionError("nothing shows " + text + " in " + AppDriver.texts(activity));
        }
        return found;
    }

    private static void lists(View view, List<ViewGroup> lists) {
        if ((view instanceof RecyclerView || view instanceof AbsListView) && view.getVisibility() == View.VISIBLE) {
            lists.add((ViewGroup) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    /** The first shown view with this text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many photos of the kind (0 log, 1 loading pound ...) the server keeps for the job order. */
    public static int photos(AppDriver driver, String jobOrderId, String type) {
        int count = 0;
        for (Object o : driver.server.list("attachments")) {
            JSONObject a = (JSONObject) o;
            count += jobOrderId.equals(a.getString("jobOrderId")) && type.equals(a.getString("type")) ? 1 : 0;
        }
        return count;
    }

    /** Taps the add slot (the plus) of the photo grid in the container. */
    public static void addPhoto(View container) {
        List<View> slots = new ArrayList<>();
        collect(container, slots);
        for (View slot : slots) {
            if (Integer.valueOf(0).equals(slot.getTag())) {
                slot.performClick();
                return;
            }
        }
        throw new AssertionError("no add slot");
    }

    private static void collect(View view, List<View> slots) {
        if (view.getId() == cn.alrarel.es.R.id.ivImg) {
            slots.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), slots);
            }
        }
    }

    /** Taps the item of a list view that shows the text, as a tap on the row does. */
    public static void tapItem(AppDriver driver, Activity activity, String text) {
        View row = row(activity, text);
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        driver.settle();
    }

    /** A finger's tap on the middle of the view, read by the list that holds it. */
    public static void touch(AppDriver driver, ViewGroup list, View child) {
        long now = SystemClock.uptimeMillis();
        float x = (child.getLeft() + child.getRight()) / 2f;
        float y = (child.getTop() + child.getBottom()) / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        driver.settle();
    }

    /** Hands what the picker set as its result back to the screen that opened it. */
    public static void deliver(AppDriver driver, Activity from, Activity picker) {
        if (!picker.isFinishing()) {
            throw new AssertionError(picker.getClass().getSimpleName() + " did not return");
        }
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        driver.settle();
    }

    /** Taps a button (AlertDialog.BUTTON_POSITIVE ...) of the dialog shown last. */
    public static void answer(AppDriver driver, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        driver.settle();
    }

    /**
     * Answers the photo screen that the activity opened, as it answers after one photo and
     * "确定": result 10001 with the photo's file.
     */
    public static void photo(AppDriver driver, Activity activity) throws IOException {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        if (!CameraActivity.class.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("no photo screen but " + started);
        }
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        ArrayList<UploadImage> images = new ArrayList<>();
        images.add(new UploadImage(file.getAbsolutePath()));
        shadowOf(activity).receiveResult(started, Constant.CSTM_CAMERA_ACTIVITY_RESULT, new Intent().putExtra("uploadImageList", images));
        driver.settle();
    }
}
