/*
 * Draws a pill-shaped on/off toggle with a round knob and a text label, styled from XML attributes
 * that init reads once. A click flips the state in changeStatus, reports it to the registered
 * listener, then schedules a redraw, and onDraw paints the track, knob and label for the current
 * state. onMeasure sizes a wrap-content view to the same track geometry that onDraw uses, so the
 * two must change together.
 */
package cn.alrarel.carrier.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.alrarel.es.R;

public class DrawableSwitch extends View {

	/**
	 * 是否打开开关
	 */
	private boolean isSwitchOn;

	private Paint paint;
	private RectF rect;
	/**
	 * Knob and end-cap radius in pixels, and the track is 2 * radius tall.
	 */
	private float radius;

	private int switchOnColor;

	private int switchOffColor;
	private String testOn;
	private String testOff;
	private int textColor;
	private int circleColor;
	private float switchTextSize;

	public DrawableSwitch(Context context) {
		super(context);
	}

	public DrawableSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, context);
	}

	public DrawableSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs, context);
	}

	private void init(AttributeSet attrs, Context context) {
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.drawableSwitch);
		// Only attributes actually set are visited, so any left out of the XML keep Java defaults
		// (colour 0, radius 0, null label) rather than the fallbacks given below.
		final int N = array.getIndexCount();
		for (int i = 0; i < N; i++) {
			int attr = array.getIndex(i);
			switch (attr) {
			case R.styleable.drawableSwitch_circleColor:
				circleColor = array.getColor(attr, Color.WHITE);
				break;
			case R.styleable.drawableSwitch_isSwitchOn:
				isSwitchOn = array.getBoolean(attr, false);
				break;
			case R.styleable.drawableSwitch_switchOffColor:
				switchOffColor = array.getColor(attr, Color.GRAY);
				break;
			case R.styleable.drawableSwitch_switchOnColor:
				switchOnColor = array.getColor(attr, Color.GREEN);
				break;
			case R.styleable.drawableSwitch_switchRadius:
				radius = array.getDimensionPixelSize(attr, (int) TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
								getResources().getDisplayMetrics()));
				break;
			case R.styleable.drawableSwitch_textColor:
				textColor = array.getColor(attr, Color.BLACK);
				break;
			case R.styleable.drawableSwitch_textOff:
				testOff = array.getString(attr);
				break;
			case R.styleable.drawableSwitch_textOn:
				testOn = array.getString(attr);
				break;
			case R.styleable.drawableSwitch_textSize:
				switchTextSize = array.getDimensionPixelSize(attr, (int) TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
								getResources().getDisplayMetrics()));
				break;

			}
		}
		// The TypedArray is recycled after the last read, and paint and rect are created once here
		// and reused by every draw.
		array.recycle();
		paint = new Paint();
		rect = new RectF();
		OnClickListener onClickListener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				changeStatus();
			}
		};
		setOnClickListener(onClickListener);
	}

	/**
	 * 状态改变
	 */
	protected void changeStatus() {
		isSwitchOn = !isSwitchOn; // 取反
		// The listener sees the new state before the view is redrawn.
		if (listener != null) {
			listener.mySwitchStateChanged(isSwitchOn, this);
		}
		postInvalidate(); // 重画
	}

	public interface MySwitchStateChangeListener {
		public void mySwitchStateChanged(boolean isSwitchOn, View view);
	}

	private MySwitchStateChangeListener listener;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0;
		int height = 0;
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		switch (widthMode) {
		case MeasureSpec.EXACTLY:
			// 确定的
			width = widthSize;
			break;
		case MeasureSpec.AT_MOST:
			// 最多: the track that onDraw paints, 3 * radius plus the longer label
			paint.setTextSize(switchTextSize);
			// Example: radius 20, no padding, and labels 60 and 45 px wide give ceil(60 + 60) =
			// 120.
			width = getPaddingLeft() + getPaddingRight() + (int) Math.ceil(3 * radius + Math.max(paint.measureText(testOn), paint.measureText(testOff)));
			break;

		// Under UNSPECIFIED the width stays 0.
		default:
			break;
		}
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		switch (heightMode) {
		case MeasureSpec.EXACTLY:
			// 确定的
			height = heightSize;
			break;
		case MeasureSpec.AT_MOST:
			// 最多: the track's height, 2 * radius
			height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(2 * radius);
			break;

		// Under UNSPECIFIED the height stays 0.
		default:
			break;
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float diameter = 2 * radius;
		paint.setAntiAlias(true);
		if (isSwitchOn) {
			paint.setTextSize(switchTextSize);
			float textWidth = paint.measureText(testOn);
			// The straight middle spans the label plus one radius, so the whole track is textWidth
			// + 3 * radius wide. Example: radius 20 and a 60 px label put the caps' centres at x
			// 20 and 100 and the rectangle from 20 to 100, for a full width of 120.
			float width = textWidth + radius;
			paint.setColor(switchOnColor);
			paint.setStyle(Style.FILL);
			canvas.drawCircle(radius, radius, radius, paint);
			canvas.drawCircle(radius + width, radius, radius, paint);
			rect.set(radius, 0, radius + width, diameter);
			canvas.drawRect(rect, paint);
			paint.setColor(circleColor);
			// The on state puts the knob over the right cap, inset 5 px so a ring of track colour
			// shows around it.
			canvas.drawCircle(radius + width, radius,
					radius - 5, paint);
			paint.setColor(textColor);
			FontMetrics fm = paint.getFontMetrics();
			/* 文字基线在y轴上的坐标 ：结果 = 开关高度的一半 + 文字总高度的一半 - 文字底部到基线的距离 */

			float baseLine = diameter / 2 + (fm.bottom - fm.top) / 2 - fm.bottom;
			// The on label starts 10 px left of the left cap's centre, across the free left side
			// of the track.
			canvas.drawText(testOn, radius - 10, baseLine, paint);
		} else {
			paint.setTextSize(switchTextSize);
			float textWidth = paint.measureText(testOff);
			float width = textWidth + radius;
			paint.setColor(switchOffColor);
			paint.setStyle(Style.FILL);
			rect.set(radius, 0, radius + width, diameter);
			canvas.drawRect(rect, paint);
			canvas.drawCircle(radius + width, radius, radius, paint);
			canvas.drawCircle(radius, radius, radius, paint);
			paint.setColor(circleColor);
			// The off state puts the knob over the left cap instead.
			canvas.drawCircle(radius, radius,
					radius - 5, paint);
			paint.setColor(textColor);
			FontMetrics fm = paint.getFontMetrics();
			/* 文字基线在y轴上的坐标 ：结果 = 开关高度的一半 + 文字总高度的一半 - 文字底部到基线的距离 */
			float baseLine = diameter / 2 + (fm.bottom - fm.top) / 2 - fm.bottom;
			// width + radius - textWidth reduces to 2 * radius, so the off label starts at 2 *
			// radius + 10, just past the knob; with radius 20 that is x 50.
			canvas.drawText(testOff, width + radius - textWidth + 10,
					baseLine, paint);

		}
	}

	public boolean isSwitchOn() {
		return isSwitchOn;
	}

	/**
	 * Only stores the flag: it neither notifies the listener nor redraws, so the new state shows
	 * on the next draw.
	 */
	public void setSwitchOn(boolean isSwitchOn) {
		this.isSwitchOn = isSwitchOn;
	}

	/**
	 * A single listener is kept, a later call replaces it, and null stops notifications.
	 */
	public void setListener(MySwitchStateChangeListener listener) {
		this.listener = listener;
	}

}
