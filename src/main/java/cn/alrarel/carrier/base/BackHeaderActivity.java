/*
 * Base screen with a title bar: once the parent onCreate has set the layout and bound views, the
 * title comes from setHeaderText and tapping the back view finishes the screen.
 */
package cn.alrarel.carrier.base;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.alrarel.es.R;

public abstract class BackHeaderActivity extends CarrierBaseActivity {

	@BindView(R.id.headerTitle)
	protected TextView headerTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		headerTitle.setText(setHeaderText());
	}

	public abstract String setHeaderText();

	@OnClick(R.id.back)
	public void back() {
		finish();
	}
}
