/*
 * Sets the subclass layout, binds annotated views, then calls initView, so initView and later
 * subclass code in onCreate can use bound fields; the bindings are released in onDestroy when
 * present.
 */
package cn.alrarel.carrier.base;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.alrarel.baselib.activity.RequestActivity;

public abstract class CarrierBaseActivity extends RequestActivity{
	Unbinder mUnbinder;

	protected abstract int getContentViewResId();

	protected abstract void initView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(getContentViewResId());
		mUnbinder = ButterKnife.bind(this);
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mUnbinder != null)
			mUnbinder.unbind();
	}
}
