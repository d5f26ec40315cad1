/*
 * Text view that holds a phone number, shows a call icon to the right of its text, and dials that
 * number when tapped. setPhone stores the number and picks the icon by whether the number is
 * empty. The click handler reads the same field, so setPhone must run before a tap can dial.
 */
package cn.alrarel.baselib.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.es.R;

public class PhoneHideTextView extends TextView implements View.OnClickListener {
    private String phone;

    public PhoneHideTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public PhoneHideTextView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    /**
     * Both branches size the drawable to its minimum dimensions, since setCompoundDrawables draws
     * nothing without bounds, and place it on the right with a 10-pixel gap. Only the drawable
     * resource differs for an empty number.
     */
    public void setPhone(String phone) {
        this.phone = phone;
        Drawable drawable;
        if (MyStringUtil.isEmpty(phone)) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.tel_gay);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            setCompoundDrawablePadding(10);
            setCompoundDrawables(null, null, drawable, null);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.tel);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            setCompoundDrawablePadding(10);
            setCompoundDrawables(null, null, drawable, null);
        }


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    @Override
    public void onClick(View v) {
        // An empty or unset number shows a toast through the application context instead of
        // starting a call.
        if (MyStringUtil.isEmpty(this.phone)) {
            Toast.makeText(App.instance, "手机号码为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // ACTION_CALL places the call directly rather than opening the dialer, with the number
        // appended to a tel: URI.
        Intent in = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.phone));
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//从Activity以外启动Intent必须加这一句
        getContext().startActivity(in);
    }
}
