/*
 * Collects the basic fields of an order inside an AddBookingNoteActivity host: shipper, order
 * date, contact, internal code, business leader and agent, revenue department, billing flag,
 * settle type and remark. Taps start lookup screens through the host with request code 10035, and
 * setShipper, setJingban, setFuze and setDepartment take the lookup results. Ids are kept in
 * fields or a view tag, while names are kept in the views. vate checks the required ids and date,
 * getOrderData turns ids and texts into a string map, and every date change is copied into the
 * host's orderDate.
 */
package cn.alrarel.carrier.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.alrarel.baselib.activity.RequestFragment;
import cn.alrarel.baselib.bean.SearchBean;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.ChildDeptList;
import cn.alrarel.carrier.bean.UnitBean;
import cn.alrarel.carrier.common.SearchActivity;
import cn.alrarel.carrier.transportmanage.AddBookingNoteActivity;
import cn.alrarel.carrier.transportmanage.DepartmentActivity;
import cn.alrarel.carrier.widgets.DrawableSwitch;
import cn.alrarel.carrier.widgets.NewTimePickerBuilder;
import cn.alrarel.carrier.widgets.NewTimePickerView;
import cn.alrarel.es.EsApp;
import cn.alrarel.es.R;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderBaseInfoFragment extends RequestFragment {

      @BindView(R.id.shipper)
      TextView shipper;
      @BindView(R.id.create_time_tv)
      TextView create_time_tv;
      @BindView(R.id.insideOrderCode_et)
      EditText insideOrderCode_et;
      @BindView(R.id.shipping_contacter_et)
      EditText shipping_contacter_et;
      @BindView(R.id.jingban_tv)
      TextView jingban_tv;
      @BindView(R.id.department_tv)
      TextView department_tv;

      @BindView(R.id.fuze_tv)
      TextView fuze_tv;
      @BindView(R.id.isBilling_tv)
      TextView isBilling_tv;
      @BindView(R.id.settleStandard_st)
      DrawableSwitch settleStandard_st;
      @BindView(R.id.remark_et)
      EditText remark_et;
      /**
       * Shared formatter for the order date (four-digit year, two-digit month and day, joined by
       * dashes), used for the default date and for picker results alike.
       */
      SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
      /**
       * Host activity; launches, toasts and writes to orderDate and agencyId all go through it, so
       * it must be set before any click or setter runs.
       */
      AddBookingNoteActivity activity;
      Unbinder unbinder;
      /**
       * Selected ids are held as strings and stay null or empty until chosen, which vate rejects.
       */
      String shipId;
      String busAgentId;
      String busLeaderId;

      /**
       * With this constructor, activity is taken from the host in onCreateView, before vate and
       * every picker dereference it.
       */
      public OrderBaseInfoFragment() {
        super();
      }
      /**
       * Supplying the host here lets onCreateView skip the getActivity lookup.
       */
      public OrderBaseInfoFragment(AddBookingNoteActivity activity) {
            this.activity = activity;
      }

      @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated with no parent, so the root's XML layout parameters are not applied against
            // container.
            View view = inflater.inflate(R.layout.fragment_order_base_info,null);
            // Binding must come before create_time_tv is read below; the returned Unbinder is kept
            // for onDestroyView.
            unbinder = ButterKnife.bind(this, view);
            if (activity == null) {
                  // The cast throws ClassCastException if the hosting activity is any other type.
                  activity = (AddBookingNoteActivity) getActivity();
            }
            // Defaults the order date to today and mirrors it into the host at once, so the host
            // has a date even if the picker is never opened.
            create_time_tv.setText(sf.format(new Date()));
            activity.orderDate=create_time_tv.getText().toString();
            return view;
      }

      @Override
      public void onDestroyView() {
            super.onDestroyView();
            // Unbinding nulls the bound view fields; until the view is created again, setShipper
            // or getOrderData would dereference null views.
            unbinder.unbind();
      }



      /**
       * Checks in a fixed order (shipper, order date, business leader, agent) and stops at the
       * first missing value, showing its toast and returning false; department, billing and
       * contact are not checked.
       */
      public boolean vate(){
            if (MyStringUtil.isEmpty(shipId)){
                  UIHelper.toastMessage(activity,"请选择托运人");
                  return false;
            }else if (MyStringUtil.isEmpty(create_time_tv.getText().toString())){
                  UIHelper.toastMessage(activity,"请选择下单日期");
                  return false;
            }else if (MyStringUtil.isEmpty(busLeaderId)){
                  UIHelper.toastMessage(activity,"请选择业务负责人");
                  return false;
            }else if (MyStringUtil.isEmpty(busAgentId)){
                  UIHelper.toastMessage(activity,"请选择业务经办人");
                  return false;
            }
            return true;
      }
      @OnClick({R.id.shipper, R.id.create_time_tv, R.id.jingban_tv, R.id.department_tv, R.id.fuze_tv, R.id.isBilling_tv,
                  R.id.next_tv})
      public void onViewClicked(View view) {
            // Hides the keyboard before any picker or new screen appears.
            UIHelper.closeKeyWord(getActivity());
            Bundle bundle = new Bundle();
            // Shipper, agent and leader lookups all open SearchActivity with request code 10035
            // and differ only in searchType (5, 2, 1); department opens DepartmentActivity with
            // searchType 3 and a title. The host activity, not this fragment, starts them.
            switch (view.getId()) {
                  case R.id.shipper:
                        bundle.putInt("searchType",5);
                        UIHelper.startActivityForResult(activity, SearchActivity.class, 10035,bundle);
                        break;
                  case R.id.create_time_tv:
                        // The allowed range runs from twenty years ago up to now, so no future
                        // date can be picked; the picker opens on the current date, not on the
                        // date already shown.
                        Calendar startDate = Calendar.getInstance();
                        startDate.add(Calendar.YEAR, -20);
                        NewTimePickerView timePicker = new NewTimePickerBuilder(getContext(),new OnTimeSelectListener() {
                              @Override
                              public void onTimeSelect(Date date, View v) {
                                    // Same pair of writes as in onCreateView: formatted text
                                    // first, then the host's copy read back from it.
                                    create_time_tv.setText(sf.format(date));
                                    activity.orderDate=create_time_tv.getText().toString();
                              }
                        }).setType(new boolean[]{true, true, true, false, false, false})
                                    .setRangDate(startDate, Calendar.getInstance()).build();
                        timePicker.setDate(Calendar.getInstance());
                        timePicker.show();
                        break;
                  case R.id.jingban_tv:
                        bundle.putInt("searchType",2);
                        UIHelper.startActivityForResult(activity, SearchActivity.class, 10035,bundle);
                        break;
                  case R.id.department_tv:
                        bundle.putInt("searchType",3);
                        bundle.putString("title","选择收入所属部门");
                        UIHelper.startActivityForResult(activity, DepartmentActivity.class, 10035,bundle);
                        break;
                  case R.id.fuze_tv:
                        bundle.putInt("searchType",1);
                        UIHelper.startActivityForResult(activity, SearchActivity.class, 10035,bundle);
                        break;
                  case R.id.isBilling_tv:
                        // Billing is a two-option choice with codes 1 and 0, labelled 是 and 否;
                        // getOrderData later maps only the label 是 back to 1, so the view's text
                        // is what counts.
                        List<UnitBean> list = new ArrayList<>(Arrays.asList(new UnitBean("1","是"),new UnitBean("0","否")));
                        UIHelper.initUnit(activity,isBilling_tv,list,null);
                        break;
                  case R.id.next_tv:
                        // Switches the host to tab index 1 without running vate.
                        activity.setTabSelection(1);
                        break;
            }
      }

      public void setShipper(SearchBean result) {
          // Choosing a shipper whose id differs from the current one clears EsApp.product_josn and
          // switches the host to tab 2; the first choice, or the same id again, leaves both alone.
          if (MyStringUtil.isNotEmpty(shipId)&&!(result.getId()+"").equals(shipId)){
            EsApp.product_josn=null;
            activity.setTabSelection(2);
          }
            // The id is stored as text both here and in the host's agencyId; an id of 42 becomes
            // "42" in both.
            shipId=result.getId()+"";
            shipper.setText(result.getAgencyName());
            activity.agencyId=result.getId()+"";
            shipping_contacter_et.setText(MyStringUtil.isEmptyToStr(result.getContactPerson()));
            // Agent, leader and department are each either taken from the shipper record or
            // cleared, so values from a previously chosen shipper never remain.
            if (MyStringUtil.isNotEmpty(result.getAgent())) {
                  busAgentId = result.getAgent();
                  jingban_tv.setText(result.getAgentName());
            } else {
                  busAgentId = null;
                  jingban_tv.setText("");
            }
            if (MyStringUtil.isNotEmpty(result.getBusLeaderId())) {
                  busLeaderId = result.getBusLeaderId();
                  fuze_tv.setText(result.getBusLeaderName());
            } else {
                  busLeaderId = null;
                  fuze_tv.setText("");
            }
          // A value of 1 shows 是, any other positive value shows 否, and zero or less defaults to
          // 是; for example 2 gives 否 and 0 gives 是.
          if (result.getIsBilling()>0) {
            isBilling_tv.setText(result.getIsBilling()==1?"是":"否");
          }else {
            isBilling_tv.setText("是");
          }
            if (MyStringUtil.isNotEmpty(result.getRevenueDepartmentId())) {
                  department_tv.setTag(result.getRevenueDepartmentId());
                  department_tv.setText(result.getRevenueDepartment());
            } else {
                  department_tv.setTag(null);
                  department_tv.setText("");
            }
            // Type 2 turns the switch on and 1 turns it off; zero or less also turns it on, which
            // getOrderData then reports as settleStandard 2.
            if (result.getSettleType()>0){//结算方式：1标准，2非标准
                  settleStandard_st.setSwitchOn(result.getSettleType()==2?true:false);
            }else {
                  settleStandard_st.setSwitchOn(true);
            }
      }

      public void setDepartment(ChildDeptList result) {
            // A null result leaves the current department as it is; the id goes into the tag and
            // the name into the text, and getOrderData reads both back.
            if (result!=null) {
                  department_tv.setTag(result.getId());
                  department_tv.setText(result.getName());
            }
      }

      public void setFuze(SearchBean result) {
            // Overrides the leader taken from setShipper; result is dereferenced, so it must not
            // be null.
            fuze_tv.setText(result.getName());
            busLeaderId=result.getId()+"";
      }

      public void setJingban(SearchBean result) {
            jingban_tv.setText(result.getName());
            busAgentId=result.getId()+"";
      }

      /**
       * shipId, busLeaderId and busAgentId may still be null here unless vate passed first, and
       * HashMap stores such null values as they are.
       */
      public Map<String,String> getOrderData(){
            Map<String,String> map = new HashMap<>();
            map.put("shippersId",shipId);
            map.put("shipperContacts",shipping_contacter_et.getText().toString());
            map.put("orderDate",create_time_tv.getText().toString());
            map.put("insideOrderCode",insideOrderCode_et.getText().toString());
            map.put("busLeaderId",busLeaderId);
            map.put("busAgentId",busAgentId);
            // Only the exact text 是 gives 1; any other text, including empty, gives 0.
            map.put("isBilling",isBilling_tv.getText().toString().equals("是") ? "1":"0");
            // Switch on gives 2 and off gives 1, matching how setShipper set the switch from the
            // settle type.
            map.put("settleStandard",settleStandard_st.isSwitchOn()  ? "2":"1");
            map.put("remark",remark_et.getText().toString());
            // The department id comes from the tag set by setShipper or setDepartment, and is
            // empty when none was chosen.
            map.put("revenueDepartmentId",department_tv.getTag()!=null?department_tv.getTag().toString():"");
            map.put("revenueDepartment",department_tv.getText().toString());
            return map;
      }
}
