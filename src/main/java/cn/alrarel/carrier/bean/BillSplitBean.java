/*
 * Keeps the header totals and the per-product rows of a freight-splitting screen consistent while
 * the user edits them. The constructor builds one BillSplitProductBean per Product, gathers the
 * price units that every product can offer into the header, and derives priceType. Text edits
 * reach the bean through the two TextWatcher classes at the bottom: header edits go to
 * change(type, value) and row edits go to change(type, row, value). Each edit recomputes freight,
 * unit price, info fee and net freight, then pushes the results back through the activity and its
 * adapter. The split flag chooses between two modes: spreading the header total freight over all
 * rows, or summing freights computed per row. A separate path, using double arithmetic and
 * shipper-number weights, runs whenever activity.isAntang is set.
 */
package cn.alrarel.carrier.bean;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.widget.Toast;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.carrier.transportmanage.BillSplitActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BillSplitBean {
	/**
	 * Row index that SplitProductTextWatch passes to change(type, row, value). The caller must set
	 * it before a row edit fires; an index outside the list makes productBeanList.get throw.
	 */
	private int currentHasFocusRow;
	private SpannableStringBuilder totalNum;
	private SpannableStringBuilder totalNumAnTang;

	public SpannableStringBuilder getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(SpannableStringBuilder totalNum) {
		this.totalNum = totalNum;
	}

	public SpannableStringBuilder getTotalNumAnTang() {
		return totalNumAnTang;
	}

	public void setTotalNumAnTang(SpannableStringBuilder totalNumAnTang) {
		this.totalNumAnTang = totalNumAnTang;
	}

	/**
	 * Identifies which field was edited. The int key, not the label, is what the watchers pass and
	 * what change() compares against; each key is distinct.
	 */
	public enum ChangeTypeEnum {
		TOTALPRICEUNIT(0,"总计价单位"), TOTALPRICE(1,"总计价单价"), TOTALFREIGHT(2,"总预估运费"), TOTALLOSSRATE(3,"损耗率"), TOTALKM(
				4,"计价公里数"), TOTALINFOFEE(5,"总信息费"), PRICE(6,"计价单价"), UNLOADPRICE(7,"装卸单价"), PRICENUM(8,"计价数量"), INFOFEE(
				9,"信息费"), LOSSRATE(10,"合理损耗"), PRICEUNIT(11,"计价单位"), FREIGHT(12,"预估运费"), SHIPPERNUM(13,"托运数量"), CALCULATETYPE(14,"计算方式"), NETFREIGHTUNIT(
				15,"净运费计价单位"), NETFREIGHTPRICE(16,"净运费计价单价"), NETFREIGHTNUM(17,"净运费计价数量"), NETFREIGHT(18,"净运费"), TOTALPRICENUM(
						19,"总计价数量");

		public int key;
		public String value;

		/**
		 * The key is taken as Integer and unboxed into an int field, so every constant must pass a
		 * non-null literal.
		 */
		ChangeTypeEnum(Integer key, String value) {
			this.key = key;
			this.value = value;
		}
	}

	/**
	 * The value string, not the key, is what gets stored in a product's calculateType and compared
	 * with equals elsewhere in this class.
	 */
	public enum CalculateTypeEnum {
		SYSTEM(0,"系统"), MANUAL(1,"人工");

		public int key;
		public String value;

		CalculateTypeEnum(Integer key, String value) {
			this.key = key;
			this.value = value;
		}
	}

	/**
	 * Receives every view refresh call and supplies the isAntang mode flag and the list adapter;
	 * it must be non-null for any change to run.
	 */
	private BillSplitActivity productDetailActivity;
	private BillSplitHeaderBean headerBean;
	/**
	 * When true, the header total freight is distributed across the rows by totalFreightSplit and
	 * the row price editors are disabled by updateProductPrice. Setting a header unit with a
	 * non-zero priceType or accepting a header total freight turns it on; row-level price, unload,
	 * unit, freight and calculation-type edits turn it off.
	 */
	boolean split = false;
	/**
	 * 0 means no usable common unit. 1 means the header unit equals every product's unit, 2 every
	 * product's unit2, 3 every unit plus "/公里", and 4 every unit2 plus "/公里". Types 3 and 4
	 * multiply the divisor by the total kilometres in getPriceWhenType.
	 */
	int priceType = 0;
	private boolean hasSplit = false;
	/**
	 * Row order matches the adapter positions passed to its update methods. The last element
	 * always absorbs rounding remainders in every split routine.
	 */
	private List<BillSplitProductBean> productBeanList = new ArrayList<>();

	/**
	 * The steps must run in this order: joinUnitBean needs every product's candidates already
	 * added, updatePriceType reads the filtered unit list, and updateTotalFreightEnabled reads the
	 * resulting priceType. An empty product list leaves no candidate units, so priceType becomes 0
	 * and the header price and freight are cleared and disabled.
	 */
	public BillSplitBean(List<Product> list, BillSplitActivity activity) {
		this.productDetailActivity = activity;
		headerBean = new BillSplitHeaderBean();
		for (int i = 0; i < list.size(); i++) {
			Product product = list.get(i);
			BillSplitProductBean bean = new BillSplitProductBean(product.getProductId(), product.getProductNameSave(),
					product.getProductName(), product.getPacking(), product.getUnitName(), product.getUnitName1(),
					product.getWeight());
			bean.setShipperNum(product.getShipperNum());
			bean.setLossRate(product.getLossRate());
			bean.setCalculateType(product.getCalculateType());
			bean.setPriceUnit(product.getPriceUnit());
			bean.setPriceNum(product.getPriceNum());
			bean.setUnloadPrice(product.getUnloadPrice());
			bean.setPrice(product.getPrice());
			bean.setFreight(product.getFreight());
			bean.setInfoFee(product.getInfoFee());
			bean.setReasonableLossRate(product.getReasonableLossRate());
			bean.setNetFreightValuationUnit(product.getNetFreightValuationUnit());
			bean.setNetFreightValuationPrice(product.getNetFreightValuationPrice());
			bean.setNetFreightValuatioNum(product.getNetFreightValuatioNum());
			bean.setNetFreight(product.getNetFreight());
			productBeanList.add(bean);

			// Each product overwrites the header total price number, so in this mode the last
			// product's value is the one kept.
			if (activity.isAntang) {
				headerBean.setTotalPricenum(product.getPriceNum());
			}
			addUnitBean(bean);
		}
		joinUnitBean();
		updatePriceType();
		updateTotalFreightEnabled();
	}

	public void setHeaderBean(BillSplitHeaderBean headerBean) {
		this.headerBean = headerBean;
	}

	/**
	 * Sum of every row's total unload price, zero for an empty list. It is subtracted before total
	 * freight is spread, and a typed header freight below it is rejected.
	 */
	public BigDecimal getSumTotalUnloadPrice() {
		BigDecimal totalUnloadPrice = new BigDecimal(0);
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean bean = productBeanList.get(i);
			totalUnloadPrice = totalUnloadPrice.add(bean.getTotalUnloadPriceDec());
		}
		return totalUnloadPrice;
	}

	/**
	 * Sum of row freights, written back as the header total whenever a single row's freight
	 * changes outside split mode.
	 */
	public BigDecimal getSumFreight() {
		BigDecimal sumFreight = new BigDecimal(0);
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean bean = productBeanList.get(i);
			sumFreight = sumFreight.add(bean.getFreightDec());
		}
		return sumFreight;

	}

	/**
	 * Adds each row's getWeightPriceNumDec; zero for an empty list.
	 */
	public BigDecimal getSumWeightPriceNum() {
		BigDecimal sumWeightPriceNum = new BigDecimal(0);
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean bean = productBeanList.get(i);
			sumWeightPriceNum = sumWeightPriceNum.add(bean.getWeightPriceNumDec());
		}
		return sumWeightPriceNum;
	}

	/**
	 * Divisor for the unit price in getPriceWhenType.
	 */
	public BigDecimal getSumPriceNum() {
		BigDecimal sumPriceNum = new BigDecimal(0);
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean bean = productBeanList.get(i);
			sumPriceNum = sumPriceNum.add(bean.getPriceNumDec());
		}
		return sumPriceNum;
	}

	/**
	 * Derives the unit price that spreads the header freight, less all unload charges, over the
	 * summed price numbers, with the divisor also multiplied by total kilometres for types 3 and
	 * 4. The result has 2 decimals with HALF_DOWN rounding. Example: freight 1000, unload 100,
	 * price numbers 30 and 60 give 900 / 90 = 10.00; with 50 km under type 3 they give 900 / 4500
	 * = 0.20. A negative result, when freight is below unload, is returned as is.
	 */
	public BigDecimal getPriceWhenType() {
		BigDecimal split = null;
		if (priceType == 1) {
			// The positive-divisor check prevents division by zero; a zero or negative divisor
			// leaves the result null.
			if (getSumPriceNum().compareTo(new BigDecimal(0)) == 1) {
				split = headerBean.getTotalFreightDec().subtract(getSumTotalUnloadPrice()).divide(getSumPriceNum(), 2,
						BigDecimal.ROUND_HALF_DOWN);
			}
		} else if (priceType == 2) {
			if (getSumPriceNum().compareTo(new BigDecimal(0)) == 1) {
				split = headerBean.getTotalFreightDec().subtract(getSumTotalUnloadPrice()).divide(getSumPriceNum(), 2,
						BigDecimal.ROUND_HALF_DOWN);
			}
		} else if (priceType == 3) {
			// 按公里
			if (getSumPriceNum().multiply(headerBean.getTotalKmDec()).compareTo(new BigDecimal(0)) == 1) {
				split = headerBean.getTotalFreightDec().subtract(getSumTotalUnloadPrice())
						.divide(getSumPriceNum().multiply(headerBean.getTotalKmDec()), 2,
								BigDecimal.ROUND_HALF_DOWN);
			}
		} else if (priceType == 4) {
			if (getSumPriceNum().multiply(headerBean.getTotalKmDec()).compareTo(new BigDecimal(0)) == 1) {
				split = headerBean.getTotalFreightDec().subtract(getSumTotalUnloadPrice())
						.divide(getSumPriceNum().multiply(headerBean.getTotalKmDec()), 2,
								BigDecimal.ROUND_HALF_DOWN);
			}
		}

		// A positive divisor whose quotient still rounds to zero, e.g. 0.004 becoming 0.00, shows
		// the "freight too small" toast and returns zero.
		if (split != null && split.compareTo(new BigDecimal(0)) == 0) {
			Toast.makeText(productDetailActivity, "总预估运费太少，无法分摊", Toast.LENGTH_SHORT).show();
		} else if (split == null) {
			// Returning zero instead of null lets callers compare the result without null checks.
			split = new BigDecimal(0);
		}

		return split;
	}

	/**
	 * Counts how many products match the header unit under each of the four spellings. The first
	 * category that every product matches wins, checked in the order 1, 2, 3, 4. A null header
	 * unit is first turned into a string by isEmptyToStr before comparing.
	 */
	public void updatePriceType() {
		if (headerBean.getTotalPriceUnitList().size() == 0) {
			priceType = 0;
		} else {
			int countPriceUnit = 0;
			int countPriceUnit2 = 0;
			int countPriceUnitKm = 0;
			int countPriceUnitKm2 = 0;
			for (int i = 0; i < productBeanList.size(); i++) {
				BillSplitProductBean bean = productBeanList.get(i);
				if (MyStringUtil.isEmptyToStr(headerBean.getTotalPriceUnit()).equals(bean.getUnit())) {
					countPriceUnit++;
				}
				if (MyStringUtil.isEmptyToStr(headerBean.getTotalPriceUnit()).equals(bean.getUnit2())) {
					countPriceUnit2++;
				}
				if (MyStringUtil.isEmptyToStr(headerBean.getTotalPriceUnit()).equals(bean.getUnit() + "/公里")) {
					// 按公里
					countPriceUnitKm++;
				}
				if (MyStringUtil.isEmptyToStr(headerBean.getTotalPriceUnit()).equals(bean.getUnit2() + "/公里")) {
					// 按公里
					countPriceUnitKm2++;
				}
			}

			// Matching is all-or-nothing: if even one product differs in a category, that category
			// is skipped.
			if (countPriceUnit == productBeanList.size()) {
				priceType = 1;
			} else if (countPriceUnit2 == productBeanList.size()) {
				priceType = 2;
			} else if (countPriceUnitKm == productBeanList.size()) {
				priceType = 3;
			} else if (countPriceUnitKm2 == productBeanList.size()) {
				priceType = 4;
			} else {
				priceType = 0;
			}
		}
	}

	/**
	 * With no common unit, the header price and freight are blanked and their editors disabled, so
	 * no split can be requested.
	 */
	public void updateTotalFreightEnabled() {
		if (priceType == 0) {
			headerBean.setTotalPrice("");
			headerBean.setTotalFreight("");
			productDetailActivity.updateTotalPriceEnabled(false);
			productDetailActivity.updateTotalFreightEnabled(false);
		} else {
			productDetailActivity.updateTotalPriceEnabled(true);
			productDetailActivity.updateTotalFreightEnabled(true);
		}
	}

	// 将货品单位的公共部分作为总单位
	private void joinUnitBean() {
		// Keeps, in header order, only the candidates that each product's own unit list contains,
		// comparing through UnitBean equality. With no products, every candidate is kept.
		List<UnitBean> newList = new ArrayList<>();
		for (UnitBean unit : headerBean.getTotalPriceUnitList()) {
			boolean b = true;
			for (BillSplitProductBean product : productBeanList) {
				if (!product.getPriceUnitList().contains(unit)) {
					b = false;
				}
			}

			if (b) {
				newList.add(unit);
			}
		}
		// The filtered units replace the header list's contents rather than a new list being set.
		headerBean.getTotalPriceUnitList().clear();
		headerBean.getTotalPriceUnitList().addAll(newList);
	}

	/**
	 * Bulk-packed products contribute only unit2 and its "/公里" form; all others also contribute
	 * unit and its "/公里" form. The contains checks keep duplicates out of the header candidates.
	 */
	private void addUnitBean(BillSplitProductBean bean) {
		if ("散装".equals(bean.getPacking())) {
			UnitBean unitCar = new UnitBean("", bean.getUnit2());
			UnitBean unitCarKm = new UnitBean("", bean.getUnit2() + "/公里");
			if (!headerBean.getTotalPriceUnitList().contains(unitCar)) {
				headerBean.getTotalPriceUnitList().add(unitCar);
			}
			if (!headerBean.getTotalPriceUnitList().contains(unitCarKm)) {
				headerBean.getTotalPriceUnitList().add(unitCarKm);
			}
		} else {
			UnitBean unitCar = new UnitBean("", bean.getUnit2());
			UnitBean unitCarKm = new UnitBean("", bean.getUnit2() + "/公里");
			UnitBean unit = new UnitBean("", bean.getUnit());
			UnitBean unitKm = new UnitBean("", bean.getUnit() + "/公里");

			if (!headerBean.getTotalPriceUnitList().contains(unitCar)) {
				headerBean.getTotalPriceUnitList().add(unitCar);
			}
			if (!headerBean.getTotalPriceUnitList().contains(unitCarKm)) {
				headerBean.getTotalPriceUnitList().add(unitCarKm);
			}

			if (!headerBean.getTotalPriceUnitList().contains(unit)) {
				headerBean.getTotalPriceUnitList().add(unit);
			}
			if (!headerBean.getTotalPriceUnitList().contains(unitKm)) {
				headerBean.getTotalPriceUnitList().add(unitKm);
			}
		}
	}

	/**
	 * Rebuilds the rows to follow the new product list, matching by product name. An existing bean
	 * with the same name is reused with all its edited values. An unmatched name gets a fresh bean
	 * holding only the constructor fields, so its shipper number, prices and freights start unset.
	 * A name that matches two existing beans keeps both, and a name given twice reuses the same
	 * bean twice.
	 */
	public void updateProductList(List<Product> productList) {
		List<BillSplitProductBean> copyList = new ArrayList<>();
		for (Product newProduct : productList) {
			boolean flag = false;
			for (BillSplitProductBean product : productBeanList) {
				// Runs once per pair, but the contains checks make the repeats harmless. Units
				// from rows that are about to be dropped stay as candidates until joinUnitBean
				// filters them out.
				addUnitBean(product);
				if (newProduct.getProductName().equals(product.getProductName())) {
					flag = true;
					copyList.add(product);
				}
			}
			if (!flag) {
				BillSplitProductBean newBean = new BillSplitProductBean(newProduct.getProductId(),
						newProduct.getProductNameSave(), newProduct.getProductName(), newProduct.getPacking(),
						newProduct.getUnitName(), newProduct.getUnitName1(), newProduct.getWeight());
				copyList.add(newBean);
			}
		}
		// The rows are replaced only after matching, so the matching loop reads the old list
		// throughout.
		productBeanList.clear();
		productBeanList.addAll(copyList);
		// Collects candidates for the final rows; joinUnitBean then keeps only the units they all
		// share.
		for (BillSplitProductBean bean : productBeanList) {
			addUnitBean(bean);
		}
		joinUnitBean();
	}

	public int getCurrentHasFocusRow() {
		return currentHasFocusRow;
	}

	public void setCurrentHasFocusRow(int currentHasFocusRow) {
		this.currentHasFocusRow = currentHasFocusRow;
	}

	public BillSplitHeaderBean getHeaderBean() {
		return headerBean;
	}

	public List<BillSplitProductBean> getProductBeanList() {
		return productBeanList;
	}

	/**
	 * Freight is price number times price times the kilometre factor from the header, plus the
	 * row's total unload charge, with no rounding. Example: 30 × 10 × 1 + 100 = 400.
	 */
	public void calFreight(BillSplitProductBean product) {
		// 计算运费
		BigDecimal priceNum = product.getPriceNumDec();
		BigDecimal price = product.getPriceDec();
		BigDecimal totalUnloadPrice = product.getTotalUnloadPriceDec();
		BigDecimal totalValuationkm = headerBean.getTotalKmDecForProduct(product);
		product.setFreight(priceNum.multiply(price).multiply(totalValuationkm).add(totalUnloadPrice).toString());
	}

	// 总计价单位改变，只影响分摊计算方式和计价单位
	private void totalPriceUnitChange() {
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean product = productBeanList.get(i);
			// 发生修改时，计算方式改人工
			if (!MyStringUtil.isEmptyToStr(product.getPriceUnit()).equals(headerBean.getTotalPriceUnit())) {
				product.setCalculateType(CalculateTypeEnum.MANUAL.value);
			}
			product.setPriceUnit(headerBean.getTotalPriceUnit());
			product.changePriceNum();
		}

		if (split&&canTotalFreightSplit()) {
			totalFreightSplit();
		}
	}

	// 总计价公里改变，影响计价公里数，总计价单价，计价公式，预估运费
	private void totalKmChange() {
		if (split) {
			totalFreightSplit();
		} else {
			for (int i = 0; i < productBeanList.size(); i++) {
				BillSplitProductBean product = productBeanList.get(i);
				BigDecimal oldFreight = product.getFreightDec();

				// 计算运费
				calFreight(product);

				updateTotalFreightWhenProductFreight(oldFreight, product.getFreightDec());
			}
		}
	}

	// 总计价单价改变，影响总计价单价，计算方式为人工。预估运费，计价公式，计价单价
	private void totalPriceChange() {
		if (split) {
			totalFreightSplit();
		} else {
			for (int i = 0; i < productBeanList.size(); i++) {
				BillSplitProductBean product = productBeanList.get(i);
				if (!productDetailActivity.isAntang) {
					product.setPrice(headerBean.getTotalPrice());
				}
				product.setCalculateType(CalculateTypeEnum.MANUAL.value + "");

				BigDecimal oldFreight = product.getFreightDec();

				// 计算运费
				calFreight(product);
				updateTotalFreightWhenProductFreight(oldFreight, product.getFreightDec());
			}
		}
	}

	// 总预估运费改变
	private void totalFreightChange() {
		if (split) {
			totalFreightSplit();
		}
	}

	/**
	 * Every row except the last gets unit price × price number (× header kilometres when its unit
	 * contains "/公里") plus its unload charge, rounded HALF_DOWN to 2 decimals and added to a
	 * running sum. The last row gets header freight minus that sum, so the rows add up exactly.
	 * Example: freight 1000, no unload, three rows of price number 1 give 333.33, 333.33 and
	 * 333.34. A non-positive unit price blanks every freight.
	 */
	private void totalFreightSplit() {
		BigDecimal split = getPriceWhenType();
		// A negative unit price, which arises when freight is below unload, is clamped to zero, so
		// every freight is blanked below.
		if (split.compareTo(new BigDecimal(0)) == -1) {
			split = new BigDecimal(0);
		}
		BigDecimal sumFreight = new BigDecimal(0);
		sumFreight.setScale(2, BigDecimal.ROUND_HALF_DOWN);
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean product = productBeanList.get(i);
			if (split.compareTo(new BigDecimal(0)) == 1) {
				if (i != productBeanList.size() - 1) {
					BigDecimal freightBig;
					if (MyStringUtil.isEmptyToStr(product.getPriceUnit()).contains("/公里")) {
						freightBig = split.multiply(product.getPriceNumDec()).multiply(headerBean.getTotalKmDec())
								.add(product.getTotalUnloadPriceDec());
					} else {
						freightBig = split.multiply(product.getPriceNumDec()).add(product.getTotalUnloadPriceDec());
					}
					freightBig = freightBig.setScale(2, BigDecimal.ROUND_HALF_DOWN);
					sumFreight = sumFreight.add(freightBig);
					// A zero or negative share is stored as an empty string rather than a number.
					if (freightBig.compareTo(new BigDecimal(0)) == 1) {
						product.setFreight(freightBig.toString());
					} else {
						product.setFreight("");
					}
				} else {
					BigDecimal freightBig = headerBean.getTotalFreightDec().subtract(sumFreight);
					if (freightBig.compareTo(new BigDecimal(0)) == 1) {
						product.setFreight(freightBig.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
					} else {
						product.setFreight("");
					}
				}
			} else {
				product.setFreight("");
			}

			// Every row shows the same unit price, even when its freight was blanked.
			product.setPrice(split.toString());
		}
	}

	// 计价公式改变，影响计价公式，预估运费
	private void priceNumChange(BillSplitProductBean product) {
		BigDecimal oldFreight = product.getFreightDec();
		// 计算运费
		calFreight(product);
		updateTotalFreightWhenProductFreight(oldFreight, product.getFreightDec());
	}

	// 总计价数量改变，重算总运费和各货品运费
	private void totalPriceNumChange(String pricenum, boolean isAll) {
		headerBean.setTotalPricenum(pricenum);
		double totalpricenum = Double.parseDouble(MyStringUtil.isEmptyTo0(pricenum));
		double totalprice = Double.parseDouble(MyStringUtil.isEmptyTo0(headerBean.getTotalPrice()));
		double totalFreight = totalprice * totalpricenum;
		BigDecimal bigDecimal = BigDecimal.valueOf(totalFreight).setScale(2, BigDecimal.ROUND_HALF_UP);
		double lastProductFreight = bigDecimal.doubleValue();
		headerBean.setTotalFreight(lastProductFreight + "");
		productDetailActivity.updateTotalFreightEdt();

		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean product = productBeanList.get(i);
			product.setPriceNum(pricenum);
			double unloadprice = Double.parseDouble(MyStringUtil.isEmptyTo0(product.getUnloadPrice()));
			double price = Double.parseDouble(MyStringUtil.isEmptyTo0(product.getPrice()));

			double productFreight;
			if (i != productBeanList.size() - 1) {
				productFreight = (price + unloadprice) * totalpricenum;
				BigDecimal bigDecimal2 = BigDecimal.valueOf(productFreight).setScale(2, BigDecimal.ROUND_HALF_UP);
				productFreight = bigDecimal2.doubleValue();
				lastProductFreight = lastProductFreight - productFreight;
			} else {
				BigDecimal bigDecimal2 = BigDecimal.valueOf(lastProductFreight).setScale(2, BigDecimal.ROUND_HALF_UP);
				productFreight = bigDecimal2.doubleValue();
			}
			product.setFreight(productFreight + "");
			// When the edit came from the header, every row's price-number editor is refreshed;
			// when it came from a row, the header number editor is refreshed after the loop.
			if (isAll) {
				productDetailActivity.getPdlAdapter().updatePriceNumEdt(i, productDetailActivity.getProductListView());
			}

			productDetailActivity.getPdlAdapter().updateFreightEdt(i, productDetailActivity.getProductListView());
		}

		if (!isAll) {
			productDetailActivity.updateTotalNumEt();
		}
	}

	// 单价改变，重算该货品运费及总单价、总运费
	private void totalPriceChange(BillSplitProductBean product, int i, String pricenum) {
		double totalpricenum = Double.parseDouble(MyStringUtil.isEmptyTo0(headerBean.getTotalPricenum()));
		double unloadprice = Double.parseDouble(MyStringUtil.isEmptyTo0(product.getUnloadPrice()));
		double price = Double.parseDouble(MyStringUtil.isEmptyTo0(pricenum));
		double freight = price + unloadprice;
		BigDecimal bigDecimal = BigDecimal.valueOf((freight * totalpricenum)).setScale(2, BigDecimal.ROUND_HALF_UP);
		double movefreight = bigDecimal.doubleValue();
		product.setFreight(movefreight + "");
		productDetailActivity.getPdlAdapter().updateFreightEdt(i, productDetailActivity.getProductListView());

		double totalprice = 0;
		int j = 0;
		for (j = 0; j < productBeanList.size(); j++) {
			BillSplitProductBean product2 = productBeanList.get(j);
			unloadprice = Double.parseDouble(MyStringUtil.isEmptyTo0(product2.getUnloadPrice()));
			price = Double.parseDouble(MyStringUtil.isEmptyTo0(product2.getPrice()));
			totalprice = totalprice + price + unloadprice;
		}
		BigDecimal bigDecimal3 = BigDecimal.valueOf(totalprice).setScale(2, BigDecimal.ROUND_HALF_UP);
		double lastProductFreight = bigDecimal3.doubleValue();
		headerBean.setTotalPrice(lastProductFreight + "");
		BigDecimal bigDecimal2 = BigDecimal.valueOf((lastProductFreight * totalpricenum)).setScale(2,
				BigDecimal.ROUND_HALF_UP);
		lastProductFreight = bigDecimal2.doubleValue();
		headerBean.setTotalFreight(lastProductFreight + "");
		productDetailActivity.updateTotalFreightEdt();
		productDetailActivity.updateTotalPriceEdt();
	}

	// 装卸单价改变，重算该货品运费及总单价、总运费
	private void totalUnloadPriceChange(BillSplitProductBean product, int i, String tunloadPrice) {
		double unloadprice = Double.parseDouble(MyStringUtil.isEmptyTo0(tunloadPrice));
		double price = Double.parseDouble(MyStringUtil.isEmptyTo0(product.getPrice()));
		product.setUnloadPrice(unloadprice + "");
		double pricenum = Double.parseDouble(MyStringUtil.isEmptyTo0(headerBean.getTotalPricenum()));

		BigDecimal bigDecimal = BigDecimal.valueOf((price + unloadprice) * pricenum).setScale(2, BigDecimal.ROUND_HALF_UP);
		double movefreight = bigDecimal.doubleValue();
		product.setFreight(movefreight + "");
		productDetailActivity.getPdlAdapter().updateFreightEdt(i, productDetailActivity.getProductListView());

		double totalprice = 0;
		int j = 0;
		for (j = 0; j < productBeanList.size(); j++) {
			BillSplitProductBean product2 = productBeanList.get(j);
			unloadprice = Double.parseDouble(MyStringUtil.isEmptyTo0(product2.getUnloadPrice()));
			price = Double.parseDouble(MyStringUtil.isEmptyTo0(product2.getPrice()));
			totalprice = totalprice + price + unloadprice;
		}
		BigDecimal bigDecimal3 = BigDecimal.valueOf(totalprice).setScale(2, BigDecimal.ROUND_HALF_UP);
		double lastProductFreight = bigDecimal3.doubleValue();
		headerBean.setTotalPrice(lastProductFreight + "");
		BigDecimal bigDecimal2 = BigDecimal.valueOf((lastProductFreight * pricenum)).setScale(2, BigDecimal.ROUND_HALF_UP);
		lastProductFreight = bigDecimal2.doubleValue();
		headerBean.setTotalFreight(lastProductFreight + "");
		productDetailActivity.updateTotalFreightEdt();
		productDetailActivity.updateTotalPriceEdt();
	}

	// 总价改变
	private void totalPriceChangeForAnTang(String pricez) {
		headerBean.setTotalPrice(pricez);
		double totalprice = Double.parseDouble(MyStringUtil.isEmptyTo0(pricez));
		double pricenum = Double.parseDouble(MyStringUtil.isEmptyTo0(headerBean.getTotalPricenum()));
		if (pricenum > 0) {
			BigDecimal bigDecimal = BigDecimal.valueOf((totalprice * pricenum)).setScale(2, BigDecimal.ROUND_HALF_UP);
			double lastProductFreight = bigDecimal.doubleValue();
			headerBean.setTotalFreight(lastProductFreight + "");
			productDetailActivity.updateTotalFreightEdt();

			List<BigDecimal> shipperNumList = new ArrayList<>();
			BigDecimal shipperNumSum = new BigDecimal("0");
			String packaging = "";
			boolean isSameUnits = true;

			for (int i = 0; i < productBeanList.size(); i++) {
				BillSplitProductBean product = productBeanList.get(i);
				// The first non-empty unit2 + unit concatenation becomes the reference that every
				// row is compared with.
				if (MyStringUtil.isEmpty(packaging)) {
					packaging = MyStringUtil.isEmptyToStr(product.getUnit2()) + MyStringUtil.isEmptyToStr(product.getUnit());
				}

				isSameUnits = isSameUnits && packaging.equals(MyStringUtil.isEmptyToStr(product.getUnit2()) + MyStringUtil.isEmptyToStr(product.getUnit()));
			}

			double unloadPriceSum = 0;
			for (int i = 0; i < productBeanList.size(); i++) {
				BillSplitProductBean product = productBeanList.get(i);
				BigDecimal weight = new BigDecimal(MyStringUtil.isEmptyTo1(product.getWeight()));

				// Real weights are used only when all rows share the same units, the row is not
				// bulk-packed and the weight is positive; otherwise the weight is 1, so the share
				// follows shipper number alone.
				if ("散装".equals(product.getPacking()) || !isSameUnits
						|| weight.compareTo(new BigDecimal(0)) < 1) {
					weight = new BigDecimal(1);
				}

				BigDecimal shipperNum = weight.multiply(
						new BigDecimal(MyStringUtil.isEmptyTo0(product.getShipperNum())));
				shipperNumList.add(shipperNum);
				shipperNumSum = shipperNumSum.add(shipperNum);

				unloadPriceSum = unloadPriceSum
						+ Double.parseDouble(MyStringUtil.isEmptyTo0(product.getUnloadPrice()));
			}

			double price;
			double movefreight;
			double totalpriceReally = totalprice - unloadPriceSum;
			double freightReally =totalpriceReally;
			for (int i = 0; i < productBeanList.size(); i++) {
				BillSplitProductBean product = productBeanList.get(i);


				// With a zero weight sum every price and the last freight are zero. Earlier rows
				// still get (0 + unload) × number as freight.
				if (shipperNumSum.compareTo(BigDecimal.ZERO) == 1) {
					if(i==productBeanList.size()-1){
						movefreight = BigDecimal.valueOf(lastProductFreight).setScale(2, BigDecimal.ROUND_HALF_UP)
								.doubleValue();
						// The last price is the net total minus the earlier rounded shares, which
						// keeps the row prices adding up to it.
						price = freightReally;
					}else{
						price = BigDecimal.valueOf(totalpriceReally).multiply(shipperNumList.get(i)).divide(shipperNumSum,2,BigDecimal.ROUND_HALF_DOWN).doubleValue();
						movefreight = 0;
						freightReally = BigDecimal.valueOf(freightReally-price).setScale(2, BigDecimal.ROUND_HALF_UP)
								.doubleValue();
					}
				} else {
					price = 0;
					movefreight = 0;
				}

				double unloadprice = Double.parseDouble(MyStringUtil.isEmptyTo0(product.getUnloadPrice()));

				product.setPrice(price + "");
				product.setUnloadPrice(unloadprice + "");

				// Freight follows the same pattern: earlier rows are computed and subtracted, and
				// the last row takes the remaining header freight.
				if (i != productBeanList.size() - 1) {
					movefreight = BigDecimal.valueOf((price + unloadprice) * pricenum).setScale(2, BigDecimal.ROUND_HALF_UP)
							.doubleValue();
					lastProductFreight = BigDecimal.valueOf(lastProductFreight - movefreight)
							.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				}
				product.setFreight(movefreight + "");
				productDetailActivity.getPdlAdapter().updatePriceEdt(i, productDetailActivity.getProductListView());
				productDetailActivity.getPdlAdapter().updateUploadPriceEdt(i, productDetailActivity.getProductListView());

				productDetailActivity.getPdlAdapter().updateFreightEdt(i, productDetailActivity.getProductListView());
			}
		}
	}

	// 产品托运数量改变影响其他所有产品的运费
	private void shipperNumChangeForAnTang(BillSplitProductBean product, int i, String value) {
		double totalprice = Double.parseDouble(MyStringUtil.isEmptyTo0(headerBean.getTotalPrice()));
		double pricenum = Double.parseDouble(MyStringUtil.isEmptyTo0(headerBean.getTotalPricenum()));
		if (pricenum > 0) {
			List<BigDecimal> shipperNumList = new ArrayList<>();
			BigDecimal shipperNumSum = new BigDecimal("0");
			String packaging = "";
			boolean isSameUnits = true;

			for (int j = 0; j < productBeanList.size(); j++) {
				BillSplitProductBean product2 = productBeanList.get(j);
				if (MyStringUtil.isEmpty(packaging)) {
					packaging = MyStringUtil.isEmptyToStr(product2.getUnit2()) + MyStringUtil.isEmptyToStr(product2.getUnit());
				}

				isSameUnits = isSameUnits && packaging.equals(MyStringUtil.isEmptyToStr(product2.getUnit2()) + MyStringUtil.isEmptyToStr(product2.getUnit()));
			}

			double unloadPriceSum = 0;
			for (int j = 0; j < productBeanList.size(); j++) {
				BillSplitProductBean product2 = productBeanList.get(j);
				BigDecimal weight = new BigDecimal(MyStringUtil.isEmptyTo1(product2.getWeight()));
				if ("散装".equals(product2.getPacking()) || !isSameUnits
						|| weight.compareTo(new BigDecimal(0)) < 1) {
					weight = new BigDecimal(1);
				}

				BigDecimal shipperNum = weight.multiply(
						new BigDecimal(MyStringUtil.isEmptyTo0(product2.getShipperNum())));
				shipperNumList.add(shipperNum);

				shipperNumSum = shipperNumSum.add(shipperNum);

				unloadPriceSum = unloadPriceSum
						+ Double.parseDouble(MyStringUtil.isEmptyTo0(product2.getUnloadPrice()));
			}

			double price;
			double movefreight;
			double totalpriceReally = totalprice - unloadPriceSum;
			double totalFreight = Double.parseDouble(MyStringUtil.isEmptyTo0(headerBean.getTotalFreight()));
			double freightReally =totalpriceReally;
			for (int j = 0; j < productBeanList.size(); j++) {
				BillSplitProductBean product2 = productBeanList.get(j);

				if (shipperNumSum.compareTo(BigDecimal.ZERO) == 1) {
					if(j==productBeanList.size()-1){
						movefreight = BigDecimal.valueOf(totalFreight).setScale(2, BigDecimal.ROUND_HALF_UP)
								.doubleValue();
						price = freightReally;
					}else{
						price = BigDecimal.valueOf(totalpriceReally).multiply(shipperNumList.get(j)).divide(shipperNumSum,2,BigDecimal.ROUND_HALF_DOWN).doubleValue();
						movefreight = 0;
						freightReally = BigDecimal.valueOf(freightReally-price).setScale(2, BigDecimal.ROUND_HALF_UP)
								.doubleValue();
					}
				} else {
					price = 0;
					movefreight = 0;
				}

				double unloadprice = Double.parseDouble(MyStringUtil.isEmptyTo0(product2.getUnloadPrice()));

				product2.setPrice(price + "");
				product2.setUnloadPrice(unloadprice + "");

				if (j != productBeanList.size() - 1) {
					movefreight = BigDecimal.valueOf((price + unloadprice) * pricenum).setScale(2, BigDecimal.ROUND_HALF_UP)
							.doubleValue();
					totalFreight = BigDecimal.valueOf(totalFreight - movefreight).setScale(2, BigDecimal.ROUND_HALF_UP)
							.doubleValue();
				}
				product2.setFreight(movefreight + "");
				productDetailActivity.getPdlAdapter().updatePriceEdt(j, productDetailActivity.getProductListView());
				productDetailActivity.getPdlAdapter().updateUploadPriceEdt(j, productDetailActivity.getProductListView());

				productDetailActivity.getPdlAdapter().updateFreightEdt(j, productDetailActivity.getProductListView());
			}
		}
	}

	// 计价单位改变
	private void priceUnitChange(BillSplitProductBean product, boolean manual) {

		if (!MyStringUtil.isEmptyToStr(product.getPriceUnit()).equals(headerBean.getTotalPriceUnit())) {
			split = false;
			headerBean.setTotalPriceUnit("");
			calFreight(product);
			headerBean.setTotalFreight(getSumFreight().toString());
		}
	}

	/**
	 * Outside the Antang mode, the header price is blanked, and updateTotalPrice later rebuilds it
	 * from the row prices. The row freight and the header total are then updated incrementally.
	 */
	private void priceChange(BillSplitProductBean product) {
		if (!productDetailActivity.isAntang) {
			headerBean.setTotalPrice("");
		}
		split = false;
		// 计算运费
		BigDecimal oldFreight = product.getFreightDec();
		calFreight(product);
		updateTotalFreightWhenProductFreight(oldFreight, product.getFreightDec());
	}

	private void unloadPriceChange(BillSplitProductBean product) {
		if (split) {
			totalFreightSplit();
		} else {
			// 计算运费
			BigDecimal oldFreight = product.getFreightDec();
			calFreight(product);
			updateTotalFreightWhenProductFreight(oldFreight, product.getFreightDec());
		}
	}

	/**
	 * compareTo treats "400" and "400.00" as equal, so a reformatted value does not end split mode
	 * or recompute the price.
	 */
	private void freightChange(BillSplitProductBean product, BigDecimal oldFreight) {
		if (product.getFreightDec().compareTo(oldFreight) != 0) {
			split = false;
			calPrice(product);
			headerBean.setTotalFreight(getSumFreight().toString());
		}
	}

	// 当预估运费发生变化时，更新单价
	private void calPrice(BillSplitProductBean product) {

		BigDecimal sub = product.getFreightDec().subtract(product.getTotalUnloadPriceDec());
		if (sub.compareTo(new BigDecimal(0)) == -1) {
			product.setPrice("");
		} else {
			BigDecimal priceNum;
			if (MyStringUtil.isEmptyToStr(product.getPriceUnit()).contains("/公里")) {
				priceNum = product.getPriceNumDec().multiply(headerBean.getTotalKmDec());
			} else {
				priceNum = product.getPriceNumDec();
			}

			if (priceNum.compareTo(new BigDecimal(0)) == 1) {
				product.setPrice(sub.divide(priceNum, 2, BigDecimal.ROUND_HALF_DOWN).toString());
			} else {
				product.setPrice("");
			}
		}

	}

	/**
	 * Header total freight is moved by (new − old) instead of being summed, so it keeps any offset
	 * it already had.
	 */
	private void updateTotalFreightWhenProductFreight(BigDecimal oldFreight, BigDecimal curFreight) {
		headerBean.setTotalFreight(headerBean.getTotalFreightDec().subtract(oldFreight).add(curFreight).toString());
	}

	/**
	 * In split mode outside the Antang mode, the header shows the spread unit price, blanked if it
	 * is not positive. Otherwise it shows the row price when every row shares one, or blank.
	 */
	private void updateTotalPrice() {
		if (split && !productDetailActivity.isAntang) {
			// 影响总计价单价
			BigDecimal split = getPriceWhenType();
			if (split.compareTo(new BigDecimal(0)) != 1) {
				headerBean.setTotalPrice("");
			} else {
				headerBean.setTotalPrice(split.toString());
			}
		} else {
			totalPriceFromProductPrice();
		}
	}

	/**
	 * Sets each row's price-editable flag, which only changes the editors once the adapter redraws
	 * them.
	 */
	private void updateProductPrice() {
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean bean = productBeanList.get(i);
			bean.setPriceEnabled(!split);
		}
	}

	/**
	 * Any row priced per kilometre requires the header kilometre editor; every change call ends by
	 * applying this result.
	 */
	private boolean totalKmRequired() {
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean bean = productBeanList.get(i);
			String priceUnit = MyStringUtil.isEmptyToStr(bean.getPriceUnit());
			if (priceUnit.contains("/公里")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * In split mode, when the freight can be spread, it re-spreads the freight and, when possible,
	 * re-splits the info fee by price number. It then sets the header price to the unit price
	 * (left unchanged in the Antang mode) and copies the header price onto every row. In split
	 * mode without the split preconditions, only the editors are refreshed. Outside split mode,
	 * only this row's freight and the header total change.
	 */
	private void priceNumChange(BillSplitProductBean product, int i) {
		if (split) {
			if (canTotalFreightSplit()) {
				totalFreightSplit();
				// 重新分摊信息费
				if (canCalculateSplitInfoFee()) {
					totalInfoFeeSplit();
				}

				BigDecimal split = getPriceWhenType();
				if (!productDetailActivity.isAntang) {
					if (split.compareTo(new BigDecimal(0)) == -1) {
						headerBean.setTotalPrice("");
					} else {
						headerBean.setTotalPrice(split.toString());
					}
				}

				for (int j = 0; j < productBeanList.size(); j++) {
					// This overwrites the prices totalFreightSplit just wrote; a negative unit
					// price leaves the header price blank, and every row price blank with it.
					productBeanList.get(j).setPrice(headerBean.getTotalPrice());
					productDetailActivity.getPdlAdapter().updateFreightAndInfoFeeAndPriceEdt(j,
							productDetailActivity.getProductListView());
				}
				productDetailActivity.updateTotalPriceEdt();
				hasSplit = true;
				updateTotalPrice();
			}
		} else {
			priceNumChange(product);
			productDetailActivity.getPdlAdapter().updateFreightEdt(i, productDetailActivity.getProductListView());
			productDetailActivity.updateTotalFreightEdt();
		}

		productDetailActivity.updateTotalPriceEdt();
		productDetailActivity.getPdlAdapter().updatePriceNumEdt(i, productDetailActivity.getProductListView());
	}

	/**
	 * Outside the Antang mode, a row unit containing "趟" is cleared first. The header unit then
	 * becomes the first row's unit when every row shares it, or blank otherwise; an empty list
	 * yields null.
	 */
	private void totalPriceUnitFromProductUnit() {
		String totalPriceUnit = null;
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean product = productBeanList.get(i);
			if (!productDetailActivity.isAntang && MyStringUtil.isNotEmpty(product.getPriceUnit()) && product.getPriceUnit().contains("趟")) {
				product.setPriceUnit("");
				productDetailActivity.getPdlAdapter().updatePriceUnitAndFreightEdt(i,
						productDetailActivity.getProductListView());
			}

			if (i == 0) {
				totalPriceUnit = product.getPriceUnit();
			} else if (!MyStringUtil.isEmptyToStr(totalPriceUnit).equals(product.getPriceUnit())) {
				totalPriceUnit = "";
				break;// 只要有一个不同，就说要重新定义总计价单位
			}
		}
		headerBean.setTotalPriceUnit(totalPriceUnit);
	}

	/**
	 * The header gets the first row's price if all rows agree, else blank; the Antang mode never
	 * writes the header price here.
	 */
	private void totalPriceFromProductPrice() {
		String totalPrice = null;
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean product = productBeanList.get(i);
			if (i == 0) {
				totalPrice = product.getPrice();
			} else if (!MyStringUtil.isEmptyToStr(totalPrice).equals(product.getPrice())) {
				totalPrice = "";
				break;
			}
		}
		if (!productDetailActivity.isAntang) {
			headerBean.setTotalPrice(totalPrice);
		}
	}

	/**
	 * The header loss rate becomes the common row value, or blank when the rows differ.
	 */
	private void totalLossRateFromProductLossRate() {
		String totalLossRate = null;
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean product = productBeanList.get(i);
			if (i == 0) {
				totalLossRate = product.getLossRate();
			} else if (!MyStringUtil.isEmptyToStr(totalLossRate).equals(product.getLossRate())) {
				totalLossRate = "";
				break;
			}
		}
		headerBean.setTotalLossRate(totalLossRate);
	}

	/**
	 * Handles header edits and is ignored until the adapter exists and has rows. A new header unit
	 * turns split mode on whenever a common unit type is found. A new header freight is accepted
	 * only when a header unit is set and the freight is not below total unload; on rejection a
	 * toast is shown and the editor is refreshed from the unchanged header. The Antang header
	 * price path returns early, skipping the final total-number and kilometre refresh.
	 */
	public void change(int type, String value) {
		if (productDetailActivity.getPdlAdapter() != null && productDetailActivity.getPdlAdapter().getCount() != 0) {
			if (type == ChangeTypeEnum.TOTALPRICEUNIT.key) {
				headerBean.setTotalPriceUnit(value);
				updatePriceType();

				if (priceType == 0) {
					split = false;
				} else {
					split = true;
				}
				totalPriceUnitChange();
				updateTotalPrice();
				updateProductPrice();
				productDetailActivity.updateTotalPriceEdt();
				productDetailActivity.updateTotalPriceUnitEdt();
				productDetailActivity.updateTotalFreightEdt();
				productDetailActivity.getPdlAdapter().notifyDataSetChanged();
			} else if (type == ChangeTypeEnum.TOTALLOSSRATE.key) {
				headerBean.setTotalLossRate(value);
				// A header loss rate is copied to every row without any recalculation.
				for (int i = 0; i < productBeanList.size(); i++) {
					productBeanList.get(i).setLossRate(headerBean.getTotalLossRate());
				}
				productDetailActivity.getPdlAdapter().notifyDataSetChanged();
			} else if (type == ChangeTypeEnum.TOTALKM.key) {
				headerBean.setTotalKm(value);
				totalKmChange();
				updateTotalPrice();

				// Kilometres feed the net freight formula too, so each row's net freight and the
				// header total are recomputed.
				for (int i = 0; i < productBeanList.size(); i++) {
					calculateNetFreight(productBeanList.get(i));
				}
				calculateTotalNetFreight();

				productDetailActivity.updateTotalPriceEdt();
				productDetailActivity.getPdlAdapter().notifyDataSetChanged();
				productDetailActivity.updateTotalFreightEdt();
			} else if (type == ChangeTypeEnum.TOTALINFOFEE.key) {
				headerBean.setTotalInfoFee(value);
				// The info fee is split only when every row has a price number and their sum is
				// non-zero, which also guards the division in the split routine.
				if (canCalculateSplitInfoFee()) {
					totalInfoFeeAndNetFreightSplit();
					for (int i = 0; i < productBeanList.size(); i++) {
						productDetailActivity.getPdlAdapter().updateInfoFeeAndNetFreightEdt(i,
								productDetailActivity.getProductListView());
					}
				}
			} else if (type == ChangeTypeEnum.TOTALPRICE.key) {
				if (productDetailActivity.isAntang) {
					totalPriceChangeForAnTang(value);
					return;
				} else {
					headerBean.setTotalPrice(value);
					split = false;
					totalPriceChange();
					productDetailActivity.getPdlAdapter().notifyDataSetChanged();
					productDetailActivity.updateTotalFreightEdt();
				}
			} else if (type == ChangeTypeEnum.TOTALFREIGHT.key) {
				if (MyStringUtil.isEmpty(headerBean.getTotalPriceUnit())) {// 计价单位为空
					Toast.makeText(productDetailActivity, "请先选择总计价单位", Toast.LENGTH_SHORT).show();
					productDetailActivity.updateTotalFreightEdt();
					return;
				} else {
					// 预估运费必须大于总装卸费
					BigDecimal targetFreightBig = new BigDecimal(MyStringUtil.isEmptyTo0(value));

					BigDecimal subValue = targetFreightBig.subtract(getSumTotalUnloadPrice());
					if (subValue.compareTo(new BigDecimal(0)) == -1) {
						Toast.makeText(productDetailActivity, "总预估运费必须大于总装卸费", Toast.LENGTH_SHORT).show();
						productDetailActivity.updateTotalFreightEdt();
						return;
					} else {
						headerBean.setTotalFreight(value);
						// Accepting a header freight always enters split mode, even when
						// canTotalFreightSplit then blocks the actual spreading.
						split = true;
						if (MyStringUtil.isNotEmpty(headerBean.getTotalPriceUnit())) {
							updatePriceType();
						}
						if (canTotalFreightSplit()) {
								totalFreightChange();
								productDetailActivity.getPdlAdapter().notifyDataSetChanged();
						}
						updateTotalPrice();
						productDetailActivity.updateTotalPriceEdt();
					}
				}
			} else if (type == ChangeTypeEnum.TOTALPRICENUM.key) {
				totalPriceNumChange(value, true);
			}
			productDetailActivity.updateTotalNum();
			productDetailActivity.updateTotalKmEnabled(totalKmRequired());
		}
	}

	/**
	 * Handles an edit in one row, which is taken from the focused row. Price, unload and unit
	 * edits end split mode. When a system-calculated row's price or unload charge actually
	 * changes, the row becomes manual. Freight and unload edits that would make freight less than
	 * unload are refused with a toast and an editor refresh. The Antang branches and refusals
	 * return before the final total-number and kilometre refresh.
	 */
	public void change(int type, int changrow, String value) {
		BillSplitProductBean beanSubUnloadPrice = productBeanList.get(changrow);
		if (type == ChangeTypeEnum.PRICE.key) {
			if (!productDetailActivity.isAntang) {
				BigDecimal oldprice = beanSubUnloadPrice.getPriceDec();
				beanSubUnloadPrice.setPrice(value);
				priceChange(beanSubUnloadPrice);
				if (!productDetailActivity.isAntang) {
					updateTotalPrice();
				}
				if (CalculateTypeEnum.SYSTEM.value.equals(beanSubUnloadPrice.getCalculateType())) {
					if (oldprice.compareTo(beanSubUnloadPrice.getPriceDec()) != 0) {
						beanSubUnloadPrice.setCalculateType(CalculateTypeEnum.MANUAL.value);
						productDetailActivity.getPdlAdapter().updateCalTypeEdt(changrow,
								productDetailActivity.getProductListView());
					}
				}
				productDetailActivity.updateTotalPriceEdt();
				productDetailActivity.getPdlAdapter().updateFreightEdt(changrow,
						productDetailActivity.getProductListView());
				productDetailActivity.updateTotalFreightEdt();
			} else {
				beanSubUnloadPrice.setPrice(value);
				totalPriceChange(beanSubUnloadPrice, changrow, value);
				return;
			}
		} else if (type == ChangeTypeEnum.PRICENUM.key) {
			if (productDetailActivity.isAntang) {
				// In the Antang mode one row's price number is treated as the shared total, so
				// every row gets it.
				totalPriceNumChange(value, false);
			} else {
				beanSubUnloadPrice.setPriceNum(value);
				// The row's total unload charge is refreshed before freight is recomputed, since
				// calFreight reads it.
				beanSubUnloadPrice.updateTotalUnloadPrice();
				priceNumChange(beanSubUnloadPrice, changrow);
			}
		} else if (type == ChangeTypeEnum.FREIGHT.key) {
			BigDecimal targetFreightBig = new BigDecimal(MyStringUtil.isEmptyTo0(value));
			BigDecimal subValue = targetFreightBig.subtract(beanSubUnloadPrice.getTotalUnloadPriceDec());
			if (subValue.compareTo(new BigDecimal(0)) == -1) {
				Toast.makeText(productDetailActivity, "预估运费必须大于装卸费", Toast.LENGTH_SHORT).show();
				productDetailActivity.getPdlAdapter().updateFreightEdt(changrow,
						productDetailActivity.getProductListView());
				return;
			} else {

				BigDecimal oldprice = beanSubUnloadPrice.getPriceDec();
				BigDecimal old = beanSubUnloadPrice.getFreightDec();
				beanSubUnloadPrice.setFreight(value);
				freightChange(beanSubUnloadPrice, old);
				updateTotalPrice();

				if (CalculateTypeEnum.SYSTEM.value.equals(beanSubUnloadPrice.getCalculateType())) {
					if (oldprice.compareTo(beanSubUnloadPrice.getPriceDec()) != 0) {
						beanSubUnloadPrice.setCalculateType(CalculateTypeEnum.MANUAL.value);
						productDetailActivity.getPdlAdapter().updateCalTypeEdt(changrow,
								productDetailActivity.getProductListView());
					}
				}

				productDetailActivity.getPdlAdapter().updatePriceEdt(changrow, productDetailActivity.getProductListView());
				productDetailActivity.updateTotalPriceEdt();
				productDetailActivity.updateTotalFreightEdt();
			}
		} else if (type == ChangeTypeEnum.UNLOADPRICE.key) {
			if (productDetailActivity.isAntang) {
				totalUnloadPriceChange(beanSubUnloadPrice, changrow, value);
				return;
			} else {
				split = false;
				BigDecimal oldprice = beanSubUnloadPrice.getUnloadPriceDec();
				beanSubUnloadPrice.setUnloadPrice(value);
				// Freight minus the row's total unload charge must not be negative; otherwise the
				// old unload price is restored from its BigDecimal text.
				BigDecimal callprice = beanSubUnloadPrice.getFreightDec()
						.subtract(beanSubUnloadPrice.getTotalUnloadPriceDec());
				if (callprice.compareTo(new BigDecimal(0)) == -1) {
					Toast.makeText(productDetailActivity, "装卸费不能大于预估运费", Toast.LENGTH_SHORT).show();
					beanSubUnloadPrice.setUnloadPrice(oldprice.toString());
					productDetailActivity.getPdlAdapter().updateUploadPriceEdt(changrow,
							productDetailActivity.getProductListView());
					return;
				} else {

					if (CalculateTypeEnum.SYSTEM.value.equals(beanSubUnloadPrice.getCalculateType())) {
						if (oldprice.compareTo(beanSubUnloadPrice.getUnloadPriceDec()) != 0) {
							beanSubUnloadPrice.setCalculateType(CalculateTypeEnum.MANUAL.value);
							productDetailActivity.getPdlAdapter().updateCalTypeEdt(changrow,
									productDetailActivity.getProductListView());
						}
					}

					beanSubUnloadPrice.updateTotalUnloadPrice();
					unloadPriceChange(beanSubUnloadPrice);
					updateTotalPrice();

					productDetailActivity.updateTotalPriceEdt();
					productDetailActivity.getPdlAdapter().updateFreightEdt(changrow,
							productDetailActivity.getProductListView());
					productDetailActivity.updateTotalFreightEdt();
				}
			}
		} else if (type == ChangeTypeEnum.INFOFEE.key) {
			beanSubUnloadPrice.setInfoFee(value);
			// The header info fee becomes the sum of all row fees, and only this row's net freight
			// is recomputed afterwards.
			updateInfoFee();
			productDetailActivity.updateTotalInfoFeeEdt();
			calculateNetFreight(beanSubUnloadPrice);
			canTotalFreightSplit();
			productDetailActivity.getPdlAdapter().updateNetFreightEdt(changrow,
					productDetailActivity.getProductListView());
		} else if (type == ChangeTypeEnum.LOSSRATE.key) {
			beanSubUnloadPrice.setLossRate(value);
			totalLossRateFromProductLossRate();
			productDetailActivity.updateTotalLossRatedt();
		} else if (type == ChangeTypeEnum.PRICEUNIT.key) {

			// Any unit containing "趟" switches the activity to the Antang mode and is applied as
			// the header unit, which then overwrites every row's unit.
			if (value.contains("趟")) {
				productDetailActivity.anTang();
				change(ChangeTypeEnum.TOTALPRICEUNIT.key, value);
			} else {

				productDetailActivity.noanTang();
				String old2 = beanSubUnloadPrice.getPriceUnit();
				beanSubUnloadPrice.setPriceUnit(value);
				priceUnitChange(beanSubUnloadPrice, false);
				updateTotalPrice();
				updateProductPrice();
				// The new unit can alter the price number, so the row's price number is refreshed
				// before its freight is recomputed.
				beanSubUnloadPrice.changePriceNum();
				priceNumChange(beanSubUnloadPrice, changrow);
				totalPriceUnitFromProductUnit();
				if (!MyStringUtil.isEmptyToStr(old2).equals(value)) {
					beanSubUnloadPrice.setCalculateType(CalculateTypeEnum.MANUAL.value);
					productDetailActivity.getPdlAdapter().updateCalTypeEdt(changrow,
							productDetailActivity.getProductListView());
				}
				productDetailActivity.updateTotalPriceEdt();
				productDetailActivity.getPdlAdapter().updatePriceUnitAndFreightEdt(changrow,
						productDetailActivity.getProductListView());
				productDetailActivity.updateTotalPriceUnitEdt();
				productDetailActivity.updateTotalFreightEdt();
			}

		} else if (type == ChangeTypeEnum.SHIPPERNUM.key) {
			beanSubUnloadPrice.setShipperNum(value);
			if(productDetailActivity.isAntang){
				shipperNumChangeForAnTang(beanSubUnloadPrice, changrow, value);
				return;
			}
			else {
				beanSubUnloadPrice.changePriceNum();
				priceNumChange(beanSubUnloadPrice, changrow);
			}
		}

		else if (type == ChangeTypeEnum.CALCULATETYPE.key) {
			beanSubUnloadPrice.setCalculateType(value);
			// Returning to system calculation ends split mode and re-enables the row price
			// editors. The header price is cleared unless there is a single row, in which case it
			// mirrors that row.
			if (CalculateTypeEnum.SYSTEM.value.equals(value)) {
				split = false;
				headerBean.setTotalPrice("");
				updateProductPrice();
				for (int i = 0; i < productBeanList.size(); i++) {
					productDetailActivity.getPdlAdapter().updatePriceEdtEnabled(i,
							productDetailActivity.getProductListView());
					if (productBeanList.size() == 1) {
						headerBean.setTotalPrice(beanSubUnloadPrice.getPrice());
					}
				}
				productDetailActivity.updateTotalPriceEdt();
			}
			beanSubUnloadPrice.updateTotalUnloadPrice();
			calFreight(beanSubUnloadPrice);
			headerBean.setTotalFreight(getSumFreight().toString());
			productDetailActivity.updateTotalFreightEdt();
			productDetailActivity.getPdlAdapter().updateFreightEdt(changrow,
					productDetailActivity.getProductListView());
			productDetailActivity.getPdlAdapter().updateCalTypeEdt(changrow,
					productDetailActivity.getProductListView());
		} else if (type == ChangeTypeEnum.NETFREIGHTUNIT.key) {
			String oldNetFreightValuationUnit = beanSubUnloadPrice.getNetFreightValuationUnit();
			beanSubUnloadPrice.setNetFreightValuationUnit(value);
			// Net freight is number × price × the header's kilometre factor for net freight, minus
			// info fee, floored at zero. Example: 30 × 5 × 1 − 20 = 130.
			if (canCalculateNetFreight(beanSubUnloadPrice)) {
				BigDecimal netFreightBig = beanSubUnloadPrice.getNetFreightNumDec().multiply(beanSubUnloadPrice.getNetFreightPriceDec())
						.multiply(headerBean.getTotalKmDecForProductNetFreight(beanSubUnloadPrice)).subtract(beanSubUnloadPrice.getInfoFeeDec());
				if (netFreightBig.compareTo(new BigDecimal(0)) == -1) {
					netFreightBig = new BigDecimal(0);
				}
				beanSubUnloadPrice.setNetFreight(netFreightBig.toString());
				calculateTotalNetFreight();
				productDetailActivity.getPdlAdapter().updateNetFreightEdt(changrow, productDetailActivity.getProductListView());
			}
		} else if (type == ChangeTypeEnum.NETFREIGHTNUM.key) {
			beanSubUnloadPrice.setNetFreightValuatioNum(value);
			if (canCalculateNetFreight(beanSubUnloadPrice)) {
				BigDecimal netFreightBig = beanSubUnloadPrice.getNetFreightNumDec().multiply(beanSubUnloadPrice.getNetFreightPriceDec())
						.multiply(headerBean.getTotalKmDecForProductNetFreight(beanSubUnloadPrice)).subtract(beanSubUnloadPrice.getInfoFeeDec());
				if (netFreightBig.compareTo(new BigDecimal(0)) == -1) {
					netFreightBig = new BigDecimal(0);
				}
				beanSubUnloadPrice.setNetFreight(netFreightBig.toString());
				calculateTotalNetFreight();
				productDetailActivity.getPdlAdapter().updateNetFreightEdt(changrow, productDetailActivity.getProductListView());
			}
		} else if (type == ChangeTypeEnum.NETFREIGHTPRICE.key) {
			beanSubUnloadPrice.setNetFreightValuationPrice(value);
			if (canCalculateNetFreight(beanSubUnloadPrice)) {
				BigDecimal netFreightBig = beanSubUnloadPrice.getNetFreightNumDec().multiply(beanSubUnloadPrice.getNetFreightPriceDec())
						.multiply(headerBean.getTotalKmDecForProductNetFreight(beanSubUnloadPrice)).subtract(beanSubUnloadPrice.getInfoFeeDec());
				if (netFreightBig.compareTo(new BigDecimal(0)) == -1) {
					netFreightBig = new BigDecimal(0);
				}
				beanSubUnloadPrice.setNetFreight(netFreightBig.toString());
				calculateTotalNetFreight();
				productDetailActivity.getPdlAdapter().updateNetFreightEdt(changrow, productDetailActivity.getProductListView());
			}
		} else if (type == ChangeTypeEnum.NETFREIGHT.key) {
			beanSubUnloadPrice.setNetFreight(value);
			// Reverses the net freight formula: price = (net freight + info fee) ÷ (kilometre
			// factor × number), 2 decimals HALF_DOWN. Example: (130 + 20) ÷ (1 × 30) = 5.00. It
			// runs only when both factors are positive.
			if (canCalculateNetFreightPrice(beanSubUnloadPrice)) {
				if (headerBean.getTotalKmDecForProductNetFreight(beanSubUnloadPrice).compareTo(new BigDecimal(0)) == 1 && beanSubUnloadPrice.getNetFreightNumDec().compareTo(new BigDecimal(0)) == 1) {
					BigDecimal netFreightPriceBig = beanSubUnloadPrice.getNetFreightDec().add(new BigDecimal(MyStringUtil.isEmptyTo0(beanSubUnloadPrice.getInfoFee())))
							.divide(headerBean.getTotalKmDecForProductNetFreight(beanSubUnloadPrice).multiply(beanSubUnloadPrice.getNetFreightNumDec()), 2, BigDecimal.ROUND_HALF_DOWN);
					beanSubUnloadPrice.setNetFreightValuationPrice(netFreightPriceBig.toString());
					calculateTotalNetFreight();
					productDetailActivity.getPdlAdapter().updateNetFreightPriceEdt(changrow, productDetailActivity.getProductListView());
				}
			}
		}
		productDetailActivity.updateTotalNum();
		productDetailActivity.updateTotalKmEnabled(totalKmRequired());
	}

	/**
	 * Uses the same net freight formula as the row edits. An incomplete unit, price or number
	 * leaves the stored net freight untouched.
	 */
	private void calculateNetFreight(BillSplitProductBean beanSubUnloadPrice) {

		if (canCalculateNetFreight(beanSubUnloadPrice)) {
			BigDecimal netFreightBig = beanSubUnloadPrice.getNetFreightNumDec().multiply(beanSubUnloadPrice.getNetFreightPriceDec())
					.multiply(headerBean.getTotalKmDecForProductNetFreight(beanSubUnloadPrice)).subtract(beanSubUnloadPrice.getInfoFeeDec());
			if (netFreightBig.compareTo(new BigDecimal(0)) == -1) {
				netFreightBig = new BigDecimal(0);
			}
			beanSubUnloadPrice.setNetFreight(netFreightBig.toString());
		}
	}

	/**
	 * Sums every row's net freight into the header, floored at zero.
	 */
	private void calculateTotalNetFreight() {
		BigDecimal totalNetFreightBig = new BigDecimal(0);
		for (int i = 0; i < productBeanList.size(); i++) {
			totalNetFreightBig = totalNetFreightBig.add(productBeanList.get(i).getNetFreightDec());
		}
		if (totalNetFreightBig.compareTo(new BigDecimal(0)) == -1) {
			totalNetFreightBig = new BigDecimal(0);
		}
		headerBean.setTotalNetFreight(totalNetFreightBig.toString());
	}

	private boolean canCalculateNetFreight(BillSplitProductBean bean) {
		return !MyStringUtil.isEmpty(bean.getNetFreightValuationUnit()) && !MyStringUtil.isEmpty(bean.getNetFreightValuationPrice())
				&& !MyStringUtil.isEmpty(bean.getNetFreightValuatioNum());
	}

	private boolean canCalculateNetFreightPrice(BillSplitProductBean bean) {
		return !MyStringUtil.isEmpty(bean.getNetFreightValuationUnit()) && !MyStringUtil.isEmpty(bean.getNetFreightValuationPrice())
				&& !MyStringUtil.isEmpty(bean.getNetFreightValuatioNum()) && !MyStringUtil.isEmpty(bean.getNetFreight());
	}

	/**
	 * True only when every row has both a price and a price number; an empty list gives true.
	 */
	private boolean canCalculateSplitFreight() {
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean bean = productBeanList.get(i);
			if (MyStringUtil.isEmpty(bean.getPrice()) || MyStringUtil.isEmpty(bean.getPriceNum())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Same check as canCalculateSplitFreight, for a single row.
	 */
	private boolean canCalculateFreight(BillSplitProductBean bean) {
		if (MyStringUtil.isEmpty(bean.getPrice()) || MyStringUtil.isEmpty(bean.getPriceNum())) {
			return false;
		}
		return true;

	}

	/**
	 * Freight can be spread only when the header freight is set and every row has a price number
	 * and the same non-empty unit. With no rows, a header freight alone is enough.
	 */
	private boolean canTotalFreightSplit() {
		if (MyStringUtil.isEmpty(headerBean.getTotalFreight())) {
			return false;
		}

		String totalPriceUnit = null;
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean bean = productBeanList.get(i);
			if (MyStringUtil.isEmpty(bean.getPriceUnit())) {
				return false;
			}
			if (i == 0) {
				totalPriceUnit = bean.getPriceUnit();
			} else {
				if (!bean.getPriceUnit().equals(totalPriceUnit)) {
					return false;
				}
				totalPriceUnit = bean.getPriceUnit();
			}
			if (MyStringUtil.isEmpty(bean.getPriceNum())) {
				return false;
			}
		}
		return true;
	}


	/**
	 * Requires a price number on every row and a non-zero sum, so the info fee split never divides
	 * by zero; a negative sum still passes.
	 */
	private boolean canCalculateSplitInfoFee() {
		BigDecimal totalPriceNum = new BigDecimal(0);
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean bean = productBeanList.get(i);
			if (MyStringUtil.isEmpty(bean.getPriceNum())) {
				return false;
			}

			totalPriceNum = totalPriceNum.add(bean.getPriceNumDec());
		}

		if (totalPriceNum.compareTo(new BigDecimal(0)) == 0) {
			return false;
		}
		return true;
	}

	private void updateInfoFee() {
		BigDecimal totalInfoFee = new BigDecimal(0);
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean bean = productBeanList.get(i);
			totalInfoFee = totalInfoFee.add(bean.getInfoFeeDec());
		}
		headerBean.setTotalInfoFee(totalInfoFee.toString());
	}

	/**
	 * Per-unit fee is header fee ÷ summed price numbers, 2 decimals HALF_DOWN. Each row but the
	 * last gets that fee × its price number, unrounded, and the last gets the remainder. Example:
	 * fee 100 with three price numbers of 1 gives 33.33, 33.33 and 33.34. Callers must ensure the
	 * sum is non-zero, or the division throws ArithmeticException.
	 */
	private void totalInfoFeeSplit() {
		BigDecimal totalPriceNum = new BigDecimal(0);
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean bean = productBeanList.get(i);
			totalPriceNum = totalPriceNum.add(bean.getPriceNumDec());
		}

		BigDecimal totalInfoFeeBig = headerBean.getTotalInfoFeeDec();
		BigDecimal unitInfoFeeBig = totalInfoFeeBig.divide(totalPriceNum, 2, BigDecimal.ROUND_HALF_DOWN);
		BigDecimal splitedInfoFeeBig = new BigDecimal(0);
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean bean = productBeanList.get(i);
			if (i != productBeanList.size() - 1) {
				BigDecimal curInfoFeeBig = unitInfoFeeBig.multiply(bean.getPriceNumDec());
				splitedInfoFeeBig = splitedInfoFeeBig.add(curInfoFeeBig);
				bean.setInfoFee(curInfoFeeBig.toString());
			} else {
				bean.setInfoFee(totalInfoFeeBig.subtract(splitedInfoFeeBig).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
			}
		}
	}

	/**
	 * Same split as totalInfoFeeSplit, but each row's net freight is recomputed right after its
	 * fee is set, because net freight subtracts that fee.
	 */
	private void totalInfoFeeAndNetFreightSplit() {
		BigDecimal totalPriceNum = new BigDecimal(0);
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean bean = productBeanList.get(i);
			totalPriceNum = totalPriceNum.add(bean.getPriceNumDec());
		}

		BigDecimal totalInfoFeeBig = headerBean.getTotalInfoFeeDec();
		BigDecimal unitInfoFeeBig = totalInfoFeeBig.divide(totalPriceNum, 2, BigDecimal.ROUND_HALF_DOWN);
		BigDecimal splitedInfoFeeBig = new BigDecimal(0);
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean bean = productBeanList.get(i);
			if (i != productBeanList.size() - 1) {
				BigDecimal curInfoFeeBig = unitInfoFeeBig.multiply(bean.getPriceNumDec());
				splitedInfoFeeBig = splitedInfoFeeBig.add(curInfoFeeBig);
				bean.setInfoFee(curInfoFeeBig.toString());
			} else {
				bean.setInfoFee(totalInfoFeeBig.subtract(splitedInfoFeeBig).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
			}
			calculateNetFreight(bean);
		}

	}

	/**
	 * Maps rows back to fresh Product objects under different field names. For example, shipper
	 * number goes to product number, freight to estimated cost and calculation type to freight
	 * calculation type. Every product gets the header's total kilometres.
	 */
	public List<Product> getProductList() {
		List<Product> list = new ArrayList<>();
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean product = productBeanList.get(i);
			Product bean = new Product();
			bean.setProductId(product.getProductId());
			// A numeric product id also fills the int id; otherwise the id keeps its default.
			try {
				bean.setId(Integer.parseInt(product.getProductId()));
			} catch (Exception e) {// id 非数字时忽略
			}
			bean.setProductNum(product.getShipperNum());
			bean.setProductName(product.getProductName());
			bean.setProductNameSave(product.getDisplayName());
			bean.setProductItemName(product.getItem());
			bean.setPacking(product.getPacking());
			bean.setUnitName(product.getUnit());
			bean.setUnitName1(product.getUnit2());
			bean.setWeight(product.getWeight());
			bean.setFreightCalcType(product.getCalculateType());
			bean.setValuationPrice(product.getPrice());
			bean.setLoadAndUnloadPrice(product.getUnloadPrice());
			bean.setInformationFee(product.getInfoFee());
			bean.setReasonableLossRate(product.getLossRate());
			bean.setValuationUnit(product.getPriceUnit());
			bean.setValuatioNum(product.getPriceNum());
			bean.setEstimatedCost(product.getFreight());
			bean.setValuationKm(headerBean.getTotalKm());

			bean.setNetFreight(product.getNetFreight());
			bean.setNetFreightValuationPrice(product.getNetFreightValuationPrice());
			bean.setNetFreightValuatioNum(product.getNetFreightValuatioNum());
			bean.setNetFreightValuationUnit(product.getNetFreightValuationUnit());
			list.add(bean);
		}
		return list;

	}

	// 没有货品的计价单位为空或等于总计价单位时，清空总计价单位
	private void updateTotalPriceUnit() {
		// Any row with an empty unit or the header's unit stops the scan and keeps the header
		// unit.
		boolean recalcu = true;
		for (int i = 0; i < productBeanList.size(); i++) {
			BillSplitProductBean bean = productBeanList.get(i);
			if (MyStringUtil.isEmpty(bean.getPriceUnit()) || bean.getPriceUnit().equals(headerBean.getTotalPriceUnit())) {
				recalcu = false;
				break;
			}
		}

		if (recalcu) {
			headerBean.setTotalPriceUnit("");
			productDetailActivity.updateTotalPriceUnitEdt();
			priceType = 0;
		}

	}

	/**
	 * Forwards header editor changes to change(type, value) using the field type fixed at
	 * construction. beforeTextChanged captures the old text, and the call is made only when the
	 * text really differs.
	 */
	public static class SplitHeaderTextWatch implements TextWatcher {
		private int changeType;
		private BillSplitBean billSplitBean;
		private String beforeTextStr;

		public SplitHeaderTextWatch(int changeType, BillSplitBean splitBean) {
			this.changeType = changeType;
			billSplitBean = splitBean;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			beforeTextStr = s.toString();
		}

		@Override
		public void afterTextChanged(Editable s) {
			String afterTextStr = s.toString();
			// An unchanged text, such as a reassignment of the same value, is not forwarded, so it
			// triggers no recalculation.
			if (beforeTextStr != null && !beforeTextStr.equals(afterTextStr)) {
				billSplitBean.change(changeType, afterTextStr);
			}
		}
	}

	/**
	 * Row counterpart of the header watcher. It passes the focused row recorded on the bean, so
	 * that row must be set before the edit fires.
	 */
	public static class SplitProductTextWatch implements TextWatcher {
		private String beforeTextStr;
		private int changeType;
		private BillSplitBean billSplitBean;

		public SplitProductTextWatch(int changeType, BillSplitBean splitBean) {
			this.changeType = changeType;
			billSplitBean = splitBean;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			beforeTextStr = s.toString();

		}

		@Override
		public void afterTextChanged(Editable s) {
			String afterTextStr = s.toString();
			if (beforeTextStr != null && !beforeTextStr.equals(afterTextStr)) {
				// The row index is read when the edit finishes, not when the watcher is created,
				// so one watcher serves whichever row has focus.
				billSplitBean.change(changeType, billSplitBean.getCurrentHasFocusRow(), afterTextStr);
			}
		}
	}

	public void updateHeadViewEnabled() {
	}
}
