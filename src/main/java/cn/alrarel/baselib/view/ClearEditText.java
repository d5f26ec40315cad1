package cn.alrarel.baselib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import cn.alrarel.es.R;

/**
 * 自定义输入框，带有删除按钮的输入框
 */
public class ClearEditText extends EditText implements
		View.OnFocusChangeListener, TextWatcher {

	/**
	 * 删除按钮的引用
	 */
	private Drawable mClearDrawable;
    /**
     * 控件是否有焦点
     */
    private boolean hasFoucs;
    public ClearEditText(Context context) {
        // The one-argument constructor passes null attributes, and the two-argument one passes
        // editTextStyle so the default EditText look applies. Both funnel into the three-argument
        // constructor, so init runs once per instance.
        this(context, null);
    }
    public ClearEditText(Context context, AttributeSet attrs)
    {
        //这里构造方法也很重要，不加这个很多属性不能再XML里面定义
        this(context, attrs, android.R.attr.editTextStyle);
    }
    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

    /**
     * 摇晃动画
     * @param cycles 执行的次数
     */
    public static Animation shakeAnimation(int cycles) {
        // x轴方向移动
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        // 设置次数
        translateAnimation.setInterpolator(new CycleInterpolator(cycles));
        // A TranslateAnimation moving 0 to 10 px on x, driven by CycleInterpolator(cycles), swings
        // back and forth cycles times within the 1000 ms. With 5 cycles, each swing takes 200 ms.
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * 获取EditText的DrawableRight,若没有设置则使用默认的删除图标
     */
    private void init() {
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.delete_selector);
        }
        // Bounds are needed because setClearIconVisible uses setCompoundDrawables, which draws
        // with the drawable's own bounds; without them the icon would have zero size. The hide
        // call below also removes any right drawable taken from XML, which is now kept only in
        // mClearDrawable.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                mClearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     *  因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     *  当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     *  EditText的宽度 - 图标到控件右边的间距之间便算作点击了图标，竖直方向就没有考虑 
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The right drawable is non-null only while the icon is shown. Taps in that area
			// therefore do nothing when the field is empty or unfocused.
			if (getCompoundDrawables()[2] != null) {
				
				// For example, width 300, paddingRight 10 and a 40 px icon with no drawable
				// padding give a totalPaddingRight of 50. An x between 250 and 290 then counts as
				// a tap on the icon.
				boolean isClean = (event.getX() > (getWidth()
						- getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight()))));
				if (isClean) {
					setText("");
                }
			}
        }
        // The event still goes to EditText, so normal cursor and focus handling runs even after a
        // clear.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The focus flag is stored so that onTextChanged changes the icon only while the field has
        // focus. Text set while unfocused leaves the icon hidden.
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // The left, top and bottom drawables are passed back unchanged; only the right slot is
        // swapped.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if(hasFoucs){
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The listener is optional. When set, it runs after every change, including the
        // setText("") done by the clear icon.
        if (afterTextChangedListener != null && s != null && s.toString() != null) {
            afterTextChangedListener.onAfterTextChanged(s.toString());
        }
    }

    private AfterTextChangedListener afterTextChangedListener;

    public void setAfterTextChangedListener(AfterTextChangedListener afterTextChangedListener) {
        this.afterTextChangedListener = afterTextChangedListener;
    }


    public interface AfterTextChangedListener {
        void onAfterTextChanged(String content);
    }
    /**
     * 设置晃动动画
     */
    public void setShakeAnimation(){
		this.setAnimation(shakeAnimation(5));
	}
}
