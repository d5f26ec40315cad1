/*
 * Edits a list of Product rows on the dispatch screen. The quantity in et1, the value in et2 and a
 * weight in weightEdt are written back into the Product at their row, and where the unit allows it
 * a weight in tons is derived from the quantity. getView rebinds a recycled row by detaching the
 * watchers stored in its ViewHolder, tagging the editors with the new position and filling them,
 * then attaching new watchers that read that tag to find the Product to update. Editing et1 calls
 * weightTon, whose setText on weightEdt fires the weight watcher, so the derived weight is also
 * stored through setCheckWeight. Tapping tv2 asks DispatchProductActivity.class_this.deleteProduct
 * to drop the row's position.
 */
package cn.alrarel.driver.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import cn.alrarel.baselib.util.Arith;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.Product;
import cn.alrarel.driver.dispatch.DispatchProductActivity;
import cn.alrarel.es.R;

import java.util.List;

public class ProductDetailListAdapter extends BaseAdapter {
	private List<Product> newSearchProductList;
	private Activity context;
	private LayoutInflater inflater;

	public ProductDetailListAdapter(Activity context,
									List<Product> newSearchProductList) {
		super();
		this.newSearchProductList = newSearchProductList;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return newSearchProductList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.driver_product_detail_item, null);
			convertView.setTag(viewHolder);
			viewHolder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
			viewHolder.tv2 = (TextView) convertView.findViewById(R.id.tv2);
			viewHolder.tv3 = (TextView) convertView.findViewById(R.id.tv3);
			viewHolder.tv4 = (TextView) convertView.findViewById(R.id.tv4);
			viewHolder.tv5 = (TextView) convertView.findViewById(R.id.tv5);
			viewHolder.tv6 = (TextView) convertView.findViewById(R.id.tv6);
			viewHolder.et1 = (EditText) convertView.findViewById(R.id.et1);
			viewHolder.weightEdt = (EditText) convertView.findViewById(R.id.weightEdt);
			viewHolder.tips_tv = (TextView) convertView.findViewById(R.id.tips_tv);
			viewHolder.weihtTips_tv = (TextView) convertView.findViewById(R.id.weihtTips_tv);
			viewHolder.et2 = (EditText) convertView.findViewById(R.id.et2);
			viewHolder.view0 = convertView.findViewById(R.id.view0);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The watchers must come off before the setText calls below. Otherwise, filling the
		// editors for the new product would fire the previous watchers and overwrite a product
		// with values meant for this one.
		viewHolder.et1.removeTextChangedListener(viewHolder.et1Watcher);
		viewHolder.et2.removeTextChangedListener(viewHolder.et2Watcher);
		viewHolder.weightEdt.removeTextChangedListener(viewHolder.weightWatcher);
		// The watchers find their product through these tags rather than through a captured
		// position, so each tag must hold the current position before any watcher is added.
		viewHolder.et1.setTag(position);
		viewHolder.et2.setTag(position);
		viewHolder.weightEdt.setTag(position);
		final Product prdt = newSearchProductList.get(position);
		viewHolder.et1.setText(prdt.getProductNum());
		// Bulk packing ("散装") shows tips_tv; any other value, including null, hides it.
		if("散装".equals(prdt.getPacking())){
			UIHelper.showViews(viewHolder.tips_tv);
		} else{
			UIHelper.hideViews(viewHolder.tips_tv);
		}
		viewHolder.tv4.setText(prdt.getUnitName());
		if (prdt.getProductName() != null) {
			// Everything from the first "(" to the end is passed, along with the full name, to
			// UIHelper.stringInterceptionChangeRed. For example, "Acid(10%)" yields "(10%)".
			if (prdt.getProductName().contains("(")) {
				String productName = prdt.getProductName();
				String substring = productName.substring(productName.indexOf("("), productName.length());
				UIHelper.stringInterceptionChangeRed(viewHolder.tv1, prdt.getProductName(), substring, null);
			} else {
				viewHolder.tv1.setText(prdt.getProductName());
			}
		}

		// A final copy of the holder lets the anonymous watchers reach this row's editors.
		final ViewHolder holder = viewHolder;
		// The new watcher is saved in the holder so that the next rebind can remove exactly this
		// instance.
		viewHolder.et1.addTextChangedListener(viewHolder.et1Watcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Reading the tag again keeps the update on the product this row shows now, not
				// the one it showed when the watcher was created.
				int tag = (int) holder.et1.getTag();
				newSearchProductList.get(tag).setProductNum(s.toString());
				weightTon(newSearchProductList.get(tag), holder);

			} 
		});

		if ((int) viewHolder.et2.getTag() == position) {
			viewHolder.et2.setText(prdt.getTransPacking());
		}
		viewHolder.et2.addTextChangedListener(viewHolder.et2Watcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				int tag = (int) holder.et2.getTag();
				newSearchProductList.get(tag).setTransPacking(s.toString());
			}
		});

		// This watcher is attached before weightTon runs at the end of getView, so the computed
		// weight written there is also stored into the product.
		viewHolder.weightEdt.addTextChangedListener(viewHolder.weightWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				int tag = (int) holder.weightEdt.getTag();
				newSearchProductList.get(tag).setCheckWeight(s.toString());
			}
		});
		viewHolder.tv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position captured at this bind is the index passed for deletion.
				DispatchProductActivity.class_this.deleteProduct(position);
			}
		});

		// Fills the weight field from the stored quantity of the product just bound.
		weightTon(prdt,viewHolder);
		return convertView;
	}

	private class ViewHolder {
		TextView tv1;
		TextView tv2;
		TextView tv3;
		TextView tv4;
		TextView tv5;
		TextView tv6;
		EditText et1;
		EditText weightEdt;
		TextView tips_tv;
		TextView weihtTips_tv;
		EditText et2;
		View view0;
		/**
		 * The three watchers are kept so getView can detach the previous listeners before
		 * rebinding the row to another position.
		 */
		TextWatcher et1Watcher;
		TextWatcher et2Watcher;
		TextWatcher weightWatcher;
	}

	/**
	 * Fills weightEdt with a weight in tons derived from the quantity (getProductNum) when the
	 * unit is a weight unit, and disables the field. With any other unit it enables the field and
	 * shows weihtTips_tv so the weight is typed in. Bulk products use getUnitName and treat the
	 * quantity as a weight already. Other products use getUnitName1 and first multiply the
	 * quantity by the per-piece getWeight.
	 */
	private void weightTon(Product prdt,ViewHolder holder){
		String checkWeight = prdt.getProductNum();

		if("散装".equals(prdt.getPacking())){
			String unitName = MyStringUtil.isEmptyToStr(prdt.getUnitName());
			if(unitName.equals("吨") || unitName.equals("千克") || unitName.equals("克") || unitName.equals("公斤")){
				holder.weightEdt.setEnabled(false);
				holder.weihtTips_tv.setVisibility(View.INVISIBLE);

				// Tons pass through unchanged. Kilograms (千克 or 公斤) are divided by 1000 and grams
				// by 1000000, through Arith.div2 with 2 as its last argument; for example, 2500 千克
				// gives 2.5. An empty quantity clears the field instead.
				if(unitName.equals("吨")){
					holder.weightEdt.setText(checkWeight);
				}else if(unitName.equals("千克")){
					if(MyStringUtil.isNotEmpty(checkWeight)){
						String t = Arith.div2(MyStringUtil.isEmptyTo0(checkWeight), 1000, 2);
						t = Arith.zero2MinVal(t);
						holder.weightEdt.setText(t);
					}else {
						holder.weightEdt.setText("");
					}
				}else if(unitName.equals("克")){
					if(MyStringUtil.isNotEmpty(checkWeight)){
						String t = Arith.div2(MyStringUtil.isEmptyTo0(checkWeight), 1000000, 2);
						t = Arith.zero2MinVal(t);
						holder.weightEdt.setText(t);
					}else {
						holder.weightEdt.setText("");
					}
				}else if(unitName.equals("公斤")){
					if(MyStringUtil.isNotEmpty(checkWeight)){
						String t = Arith.div2(MyStringUtil.isEmptyTo0(checkWeight), 1000, 2);
						t = Arith.zero2MinVal(t);
						holder.weightEdt.setText(t);
					}else {
						holder.weightEdt.setText("");
					}
				}

			}else{
				holder.weightEdt.setEnabled(true);
				holder.weihtTips_tv.setVisibility(View.VISIBLE);
			}
		}else{
			String unitName = MyStringUtil.isEmptyToStr(prdt.getUnitName1());
			if(unitName.equals("吨") || unitName.equals("千克") || unitName.equals("克") || unitName.equals("公斤")){
				holder.weightEdt.setEnabled(false);
				holder.weihtTips_tv.setVisibility(View.INVISIBLE);
				// The total is the quantity times the per-piece weight; for example, 4 pieces of
				// 25 give 100. With 千克 as the unit that total is then divided by 1000 to 0.1, here
				// through Arith.div with 3 as its last argument.
				Double weight = Arith.mul2(MyStringUtil.isEmptyTo0(checkWeight), MyStringUtil.isEmptyTo0(prdt.getWeight() ));
				if(unitName.equals("吨")){
					// In tons the Double product is shown as its string form, without the
					// empty-quantity check the other units make.
					holder.weightEdt.setText(weight + "");
				}else if(unitName.equals("千克")){
					// 总重量（千克）/1000
					if(MyStringUtil.isNotEmpty(checkWeight)){
						String t = Arith.div(weight, 1000, 3);
						t = Arith.zero2MinVal(t);
						holder.weightEdt.setText(t);
					}else{
						holder.weightEdt.setText("");
					}
				}else if(unitName.equals("克")){
					// 总重量（克）/1000000
					if(MyStringUtil.isNotEmpty(checkWeight)){
						String t = Arith.div(weight, 1000000, 3);
						t = Arith.zero2MinVal(t);
						holder.weightEdt.setText(t);
					}else{
						holder.weightEdt.setText("");
					}
				}else if(unitName.equals("公斤")){
					//总重量（公斤）/1000
					if(MyStringUtil.isNotEmpty(checkWeight)){
						String t = Arith.div(weight, 1000, 3);
						t = Arith.zero2MinVal(t);
						holder.weightEdt.setText(t);
					}else{
						holder.weightEdt.setText("");
					}
				}

			}else{
				holder.weightEdt.setEnabled(true);
				holder.weihtTips_tv.setVisibility(View.VISIBLE);
			}
		}
	}

}
