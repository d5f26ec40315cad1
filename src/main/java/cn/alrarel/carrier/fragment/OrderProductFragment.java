/*
 * Shows the products chosen for an order in a list, with a header of count and estimated freight,
 * and turns them into request parameters for the host AddBookingNoteActivity. The current
 * selection lives in the app-wide EsApp.product_josn: setProduct copies it into billSplitBean and
 * productList, which the TuoProductAdapter shows, and getOrderData later reads both to build the
 * form map. The add-product button opens BillSplitActivity seeded with the current selection, or
 * AddBookingNoteSearchProductActivity when nothing is chosen yet, launched from the host with
 * request code 10035. onCreateView must run before setProduct, and setProduct with a selection
 * present before getOrderData.
 */
package cn.alrarel.carrier.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.alrarel.baselib.activity.RequestFragment;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.adapter.TuoProductAdapter;
import cn.alrarel.carrier.bean.BillSplitBean;
import cn.alrarel.carrier.bean.BillSplitProductBean;
import cn.alrarel.carrier.bean.Product;
import cn.alrarel.carrier.transportmanage.AddBookingNoteActivity;
import cn.alrarel.carrier.transportmanage.AddBookingNoteSearchProductActivity;
import cn.alrarel.carrier.transportmanage.BillSplitActivity;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加运单产品列表
 */
public class OrderProductFragment extends RequestFragment {
    /**
     * Its label switches between the choose and change prompts in setProduct, and its click goes
     * to onViewClicked.
     */
    @BindView(R.id.add_product_tv)
    TextView add_product_tv;
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView, so the view
     * fields are valid only between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.product_lv)
    ListView product_lv;
    @BindView(R.id.head_tips_num_tv)
    TextView head_tips_num_tv;
    @BindView(R.id.head_tips_money_tv)
    TextView head_tips_money_tv;
    TuoProductAdapter productAdapter;
    /**
     * This same list object backs the adapter, so it is cleared and refilled in place; assigning a
     * new list here would not be shown.
     */
    List<Product> productList = new ArrayList<Product>();
    /**
     * Copy of EsApp.product_josn taken in setProduct; getOrderData and the selected-products
     * branch of the add-product click dereference it without a null check.
     */
    BillSplitBean billSplitBean;
    /**
     * True when the selection's total quantity text contains 趟; it picks the header text, whether
     * the total price is sent as singleFreight or valuationPriceAll, and is passed on to
     * BillSplitActivity.
     */
    public boolean isAntang = false;
    /**
     * Host that supplies agencyId and the start and end areas, launches the next screens and shows
     * the toasts.
     */
    AddBookingNoteActivity activity;

    /**
     * Every handler and the adapter below use activity, which the other constructor sets, or
     * onCreateView from the host when it is missing.
     */
    public OrderProductFragment() {
    }

    public OrderProductFragment(AddBookingNoteActivity activity) {
        this.activity = activity;
    }

    /**
     * Releases the ButterKnife bindings once super has torn down the view, clearing the fields the
     * binding class set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_width and layout_height are not
        // turned into layout params for container.
        View view = inflater.inflate(R.layout.fragment_order_product, null);
        unbinder = ButterKnife.bind(this, view);
        // Falls back to the attached activity when the no-argument constructor was used, as on
        // system recreation; under any other host activity stays null.
        if (activity == null && getActivity() instanceof AddBookingNoteActivity) {
            activity = (AddBookingNoteActivity) getActivity();
        }
        // The adapter is built on productList itself, so later setProduct calls need only
        // notifyDataSetChanged.
        productAdapter = new TuoProductAdapter(activity, productList);
        product_lv.setAdapter(productAdapter);

        return view;
    }


    @OnClick({R.id.add_order_tv, R.id.add_product_tv})
    public void onViewClicked(View view) {
        // Hides the soft keyboard before either action.
        UIHelper.closeKeyWord(getActivity());
        Bundle bundle;
        switch (view.getId()) {
            case R.id.add_order_tv:
                // The add-order button only calls the host's getToken; this fragment sends nothing
                // itself.
                activity.getToken();
                break;
            case R.id.add_product_tv:
                // With an empty agencyId the toast asks for the consignor to be chosen first and
                // nothing opens.
                if (MyStringUtil.isEmpty(activity.agencyId)) {
                    UIHelper.toastMessage(getActivity(), "请先选择托运人");
                    return;
                }
                bundle = new Bundle();
                // With a selection present the split screen opens pre-filled; otherwise the
                // product search screen starts empty. Both branches pass type 8 and request code
                // 10035.
                if (EsApp.product_josn != null) {
                    bundle.putString("shipperId", activity.agencyId);
                    bundle.putString("startArea", activity.startArea);
                    bundle.putString("endArea", activity.endArea);
                    // EsApp.intentList is app-wide and reused, so it is emptied before being
                    // rebuilt from the current product beans.
                    EsApp.intentList.clear();
                    for (BillSplitProductBean billSplitProductBean : billSplitBean.getProductBeanList()) {
                        Product product = new Product();
                        // Integer.valueOf throws NumberFormatException for any id text that is not
                        // a whole number in int range, which would end the click there.
                        product.setId(Integer.valueOf(MyStringUtil.isEmptyTo0(billSplitProductBean.getProductId())));
                        product.setProductId(billSplitProductBean.getProductId());
                        product.setProductName(billSplitProductBean.getProductName());
                        product.setPacking(billSplitProductBean.getPacking());
                        product.setUnit(billSplitProductBean.getUnit());
                        product.setUnit2(billSplitProductBean.getUnit2());
                        product.setWeight(billSplitProductBean.getWeight());
                        product.setShipperNum(billSplitProductBean.getShipperNum());
                        product.setCalculateType(billSplitProductBean.getCalculateType());
                        product.setPrice(billSplitProductBean.getPrice());
                        product.setUnloadPrice(billSplitProductBean.getUnloadPrice());
                        product.setInfoFee(billSplitProductBean.getInfoFee());
                        product.setLossRate(billSplitProductBean.getLossRate());
                        product.setPriceUnit(billSplitProductBean.getPriceUnit());
                        product.setPriceNum(billSplitProductBean.getPriceNum());
                        product.setFreight(billSplitProductBean.getFreight());

                        // The unit values are copied a second time into the unit name fields.
                        product.setUnitName(billSplitProductBean.getUnit());
                        product.setUnitName1(billSplitProductBean.getUnit2());
                        product.setNetFreight(billSplitProductBean.getNetFreight());
                        product.setNetFreightValuationPrice(billSplitProductBean.getNetFreightValuationPrice());
                        product.setNetFreightValuatioNum(billSplitProductBean.getNetFreightValuatioNum());
                        product.setNetFreightValuationUnit(billSplitProductBean.getNetFreightValuationUnit());
                        EsApp.intentList.add(product);
                    }
                    bundle.putSerializable("intentList",(Serializable)EsApp.intentList);
                    bundle.putSerializable("headerBean", billSplitBean.getHeaderBean());
                    bundle.putBoolean("isAntang", isAntang);
                    bundle.putInt("type", 8);
                    UIHelper.startActivityForResult(activity, BillSplitActivity.class, 10035, bundle);
                } else {
                    bundle.putString("shipperId", activity.agencyId);
                    bundle.putString("startArea", activity.startArea);
                    bundle.putString("endArea", activity.endArea);
                    bundle.putInt("type", 8);
                    UIHelper.startActivityForResult(activity, AddBookingNoteSearchProductActivity.class, 10035, bundle);
                }
                break;
        }
    }

    /**
     * Makes each given field read-only by dropping both focus and enabled state; a call with no
     * arguments does nothing.
     */
    void setFalse(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.setFocusable(false);
            editText.setEnabled(false);
        }
    }

    /**
     * Reloads the list and header from EsApp.product_josn and writes to views and the adapter, so
     * onCreateView must have run; with no selection the list is left empty and the header texts
     * are not touched.
     */
    public void setProduct() {
        productList.clear();
        if (EsApp.product_josn == null) {
            add_product_tv.setText("请选择");
        } else {
            add_product_tv.setText("更改");

            billSplitBean = EsApp.product_josn;
            if (billSplitBean != null) {
                // A total text such as 12趟 sets isAntang and one without that character clears it;
                // the adapter is told either way.
                isAntang = billSplitBean.getTotalNum().toString().contains("趟");
                productAdapter.setAntang(isAntang);
                if (isAntang) {
                    // With 3 products the count text is 总共3个产品， and 3 is also passed on its own;
                    // the rest of the count is then appended, taken from getTotalNumAnTang in this
                    // mode.
                    UIHelper.stringInterceptionChangeRed(head_tips_num_tv, "总共" + billSplitBean.getProductList().size() + "个产品，", billSplitBean.getProductList().size() + "", null);

                    head_tips_num_tv.append(billSplitBean.getTotalNumAnTang());
                    // In this mode the money line also carries the total quantity text in
                    // brackets, which is passed as a fourth argument beside the freight figure.
                    UIHelper.stringInterceptionChangeRed(head_tips_money_tv, "总预估运费：" + billSplitBean.getHeaderBean().getTotalFreight() + " 元(" + billSplitBean.getTotalNum().toString() + ")", billSplitBean.getHeaderBean().getTotalFreight(), billSplitBean.getTotalNum().toString());
                } else {
                    UIHelper.stringInterceptionChangeRed(head_tips_num_tv, "总共" + billSplitBean.getProductList().size() + "个产品，", billSplitBean.getProductList().size() + "", null);
                    head_tips_num_tv.append(billSplitBean.getTotalNum());
                    UIHelper.stringInterceptionChangeRed(head_tips_money_tv, "总预估运费：" + billSplitBean.getHeaderBean().getTotalFreight() + " 元", billSplitBean.getHeaderBean().getTotalFreight(), null);
                }
                // The list shown comes from getProductList, while the add-product click builds its
                // list from getProductBeanList.
                productList.addAll(billSplitBean.getProductList());
            }
        }
        productAdapter.notifyDataSetChanged();
    }

    //获取运单产品的data
    public Map<String, String> getOrderData() {
        // LinkedHashMap keeps insertion order, so header keys come first and product keys follow
        // in index order; null values, as for twsId, are allowed.
        Map<String, String> productMap = new LinkedHashMap<>();
        // Information fee keys are added only when the agency setting exists and its flag is the
        // string 1; the same test is repeated for every product.
        if (EsApp.agencySetting != null && "1".equals(EsApp.agencySetting.getIsInformationFee())) {//是否需要显示平台服务费
            productMap.put("totalInformationFee", billSplitBean.getHeaderBean().getTotalInfoFee());//总平台服务费
        }
        productMap.put("totalEstimatedCost", billSplitBean.getHeaderBean().getTotalFreight());//总预估运费
        productMap.put("valuationUnitAll", MyStringUtil.isEmptyToStr(billSplitBean.getHeaderBean().getTotalPriceUnit()));//全单运价单位
        // In isAntang mode the total price goes to singleFreight and valuationPriceAll is sent
        // empty; otherwise the total price is valuationPriceAll and no singleFreight key is added.
        if (isAntang) {
            productMap.put("singleFreight", MyStringUtil.isEmptyToStr(billSplitBean.getHeaderBean().getTotalPrice()));
            productMap.put("valuationPriceAll", "");//全单金额
        } else {
            productMap.put("valuationPriceAll", MyStringUtil.isEmptyToStr(billSplitBean.getHeaderBean().getTotalPrice()));//全单金额
        }
        productMap.put("valuationKmAll", MyStringUtil.isEmptyToStr(billSplitBean.getHeaderBean().getTotalKm()));//全单公里数
        productMap.put("totalNetFreight", MyStringUtil.isEmptyToStr(billSplitBean.getHeaderBean().getTotalNetFreight()));//全单净重运费


        // Each product adds a block of keys indexed by its position, so two products give
        // productId[0] and productId[1] and so on.
        for (int i = 0; i < productList.size(); i++) {
            productMap.put("productId[" + i + "]", productList.get(i).getProductId() + "");//产品id
            productMap.put("productName[" + i + "]", productList.get(i).getProductNameSave());//产品名字
            productMap.put("checkingNum[" + i + "]", productList.get(i).getProductNum());//产品数量
            productMap.put("reasonableLossRate[" + i + "]", productList.get(i).getReasonableLossRate());//合理损耗率
            // getFreightCalcType must not be null, because equals is called on it.
            productMap.put("freightCalcType[" + i + "]", productList.get(i).getFreightCalcType().equals("系统") ? "1" : "2");//运费计费方式：系统为1，其他为2

            productMap.put("valuationUnit[" + i + "]", productList.get(i).getValuationUnit());//运价单位
            productMap.put("valuationKm[" + i + "]", productList.get(i).getValuationKm());//公里数
            productMap.put("valuationPrice[" + i + "]", productList.get(i).getValuationPrice());//运价
            productMap.put("valuatioNum[" + i + "]", productList.get(i).getValuatioNum());//预估数量
            productMap.put("otherAllowance[" + i + "]","0");//其他津贴
            productMap.put("estimatedCost[" + i + "]", productList.get(i).getEstimatedCost());//	预估成本
            // twsId is put for every product with a null value.
            productMap.put("twsId[" + i + "]", null);

            if (EsApp.agencySetting != null && "1".equals(EsApp.agencySetting.getIsInformationFee())) {//是否需要显示平台服务费
                productMap.put("informationFee[" + i + "]", productList.get(i).getInformationFee());//平台服务费
            }
            productMap.put("loadAndUnloadPrice[" + i + "]", productList.get(i).getLoadAndUnloadPrice());//	装卸费

            productMap.put("netFreight[" + i + "]", productList.get(i).getNetFreight());//产品（净重）运费
            productMap.put("netFreightValuatioNum[" + i + "]", productList.get(i).getNetFreightValuatioNum());//产品（净重）运费运价数量
            productMap.put("netFreightValuationPrice[" + i + "]", productList.get(i).getNetFreightValuationPrice());//产品（净重）运费运价单价
            productMap.put("netFreightValuationUnit[" + i + "]", productList.get(i).getNetFreightValuationUnit());//产品（净重）运费运价单位
        }
        return productMap;
    }

    /**
     * Checked before submission: true with at least one product, otherwise it toasts through the
     * host activity and returns false.
     */
    public boolean vate() {
        if (productList != null && productList.size() != 0) {
            return true;
        }
        UIHelper.toastMessage(activity, "请选择产品");
        return false;
    }
}
