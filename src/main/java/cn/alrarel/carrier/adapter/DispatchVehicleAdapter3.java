/*
 * Binds each DispatchVehicleModel of a list shared with the DispatchActivity to one editable row,
 * copies its fields into the views, and writes user edits straight back into the same model
 * object. Choices that need another screen (people, vehicles, department, dispatcher) are started
 * through the activity with startActivityForResult and put the row's "position" into the Intent or
 * Bundle, so each result can be tied to a row. Each ViewHolder owns two long-lived watchers, for
 * the dispatch count and the requirement field, and every bind re-points them to the current
 * position. The money and driving-type watchers are instead removed and recreated on each bind.
 * The driving-type label decides which second-driver and guard blocks are visible and which
 * numeric drivingType is stored, and getUNit supplies the labels offered for it.
 */
package cn.alrarel.carrier.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.carrier.bean.DispatchVehicleModel;
import cn.alrarel.carrier.bean.UnitBean;
import cn.alrarel.carrier.common.SearchActivity;
import cn.alrarel.carrier.transportmanage.DepartmentActivity;
import cn.alrarel.carrier.transportmanage.DispatchActivity;
import cn.alrarel.carrier.transportmanage.DispatchSelectPeopleActivity;
import cn.alrarel.carrier.transportmanage.DispatchSelectVehicleBackActivity;
import cn.alrarel.carrier.transportmanage.DispatchSingleSelectVehicleActivity;
import cn.alrarel.carrier.widgets.EditSpinner;
import cn.alrarel.es.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//派车的adapter
public class DispatchVehicleAdapter3 extends RecyclerView.Adapter<DispatchVehicleAdapter3.ViewHolder> {
    /**
     * Host screen; besides launching the pickers, it provides isPuHuo(), productId, deptAndPeople
     * and getRequreArr(), which the bind reads each time a row is bound.
     */
    private DispatchActivity activity;
    /**
     * The constructor stores the caller's list reference, so removals made here change the
     * activity's list, and getItemCount follows that list directly.
     */
    private ArrayList<DispatchVehicleModel> dispatchVehicleList;
    private int isPuhuo;
    private String productId;

    View.OnClickListener l;

    public DispatchVehicleAdapter3(DispatchActivity activity, ArrayList<DispatchVehicleModel> dispatchVehicleList, int isPuhuo, String productId) {
        this.activity = activity;
        this.dispatchVehicleList = dispatchVehicleList;
        this.isPuhuo = isPuhuo;
        this.productId = productId;
    }

    /**
     * All rows use the same layout; viewType is not consulted.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_zhijie_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Every listener created below closes over this model, holder and position. Rebinding
        // replaces them, so a recycled holder always acts on the row it currently shows.
        final DispatchVehicleModel dispatchVehicleModel = dispatchVehicleList.get(position);
        viewHolder.vechNoTv.setText(dispatchVehicleModel.getVehicleModel().getLicense());
        viewHolder.driverTv.setText(dispatchVehicleModel.getDriver());
        viewHolder.driverPhoneTv.setText(dispatchVehicleModel.getDriverPhone());
        viewHolder.driver2Tv.setText(dispatchVehicleModel.getDriver2());
        viewHolder.driver2PhoneTv.setText(dispatchVehicleModel.getDriver2Phone());
        viewHolder.guardTv.setText(dispatchVehicleModel.getGuard());
        viewHolder.guardPhoneTv.setText(dispatchVehicleModel.getGuardPhone());
        //协力2
        viewHolder.guardTv2.setText(dispatchVehicleModel.getGuard2());
        viewHolder.guardPhoneTv2.setText(dispatchVehicleModel.getGuardPhone2());

        viewHolder.lastLoadDate.setText(dispatchVehicleModel.getLastLoadDate());
        viewHolder.lastFinishDate.setText(dispatchVehicleModel.getLastDate());
        viewHolder.lastProductTv.setText(dispatchVehicleModel.getLastProducts());
        viewHolder.isSelfVechBackTv.setText(dispatchVehicleModel.getSelfVehBack());
        viewHolder.isSelfDriverTv.setText(dispatchVehicleModel.getSelfDriver());
        //副驾驶
        viewHolder.isSelfDriver2Tv.setText(dispatchVehicleModel.getSelfDriver2());
        viewHolder.isSelfGuardTv.setText(dispatchVehicleModel.getSelfGuard());
        //协力2
        viewHolder.isSelfGuardTv2.setText(dispatchVehicleModel.getSelfGuard2());

        // An empty dispatch time is filled with the current time and also saved into the model, so
        // after the first bind the model holds a value even if the user never opens the picker.
        if (MyStringUtil.isEmpty(dispatchVehicleModel.getDispatchTime())) {
            String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            viewHolder.dispatchTime_tv.setText(format);
            dispatchVehicleModel.setDispatchTime(format);

        } else {
            viewHolder.dispatchTime_tv.setText(dispatchVehicleModel.getDispatchTime());
        }


        // Puhuo rows hide the first guard block and also clear the guard id, name and phone in the
        // model, so no guard stays attached from an earlier choice.
        if (dispatchVehicleModel.isPuhuo()) {
            viewHolder.guardTvLlyt.setVisibility(View.GONE);

            dispatchVehicleModel.setGuardId(null);
            dispatchVehicleModel.setGuard(null);
            dispatchVehicleModel.setGuardPhone(null);

        }

        // The back-vehicle row is shown only when the type name contains "牵引车"; a null name or any
        // other name hides it.
        if ( dispatchVehicleModel.getVehicleTypeName() != null && dispatchVehicleModel.getVehicleTypeName().contains("牵引车")) {
            viewHolder.vechBackNoLlyt.setVisibility(View.VISIBLE);
            viewHolder.vechBackNoTv.setText(dispatchVehicleModel.getVehiclBackNo());
        } else {
            viewHolder.vechBackNoLlyt.setVisibility(View.GONE);

        }
        viewHolder.substractVehicleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by object rather than index, then notifyDataSetChanged rebinds every
                // row, which refreshes the positions captured by the other rows' listeners.
                dispatchVehicleList.remove(dispatchVehicleModel);
                notifyDataSetChanged();
            }
        });
        viewHolder.addDriver2Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1000 is shared by all people and vehicle pickers; the people picker
                // tells the roles apart by peopleType: 0 from modifyDriverIv, 1 from modifyGuard,
                // 2 from this button, 3 from modifyGuard2.
                activity.startActivityForResult(new Intent(activity, DispatchSelectPeopleActivity.class)
                    .putExtra("peopleType", 2)
                    .putExtra("position", position).putExtra("isPuhuo", activity.isPuHuo()), 1000
                );
            }
        });
        // The tag holds the model bound now. The picker reads it when a time is chosen, so the
        // value goes into whichever model the holder shows at that moment.
        viewHolder.dispatchTime_tv.setTag(dispatchVehicleModel);
        viewHolder.dispatchTime_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The type flags enable year, month, day and hour and turn minute and second off.
                TimePickerView pickerView = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Minutes and seconds are fixed in the pattern, so picking hour 14 always
                        // yields "… 14:00:00".
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
                        String format = simpleDateFormat2.format(date);
                        viewHolder.dispatchTime_tv.setText(format);
                        ((DispatchVehicleModel) viewHolder.dispatchTime_tv.getTag()).setDispatchTime(format);
                    }
                }).setType(new boolean[]{true, true, true, true, false, false}).build();
                // The picker always opens at the current time, not at the row's stored dispatch
                // time.
                Calendar instance = Calendar.getInstance();
                pickerView.setDate(instance);
                pickerView.show();


            }
        });
        viewHolder.substractDriverIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the second driver in both model and views; the visible block itself is
                // left as the driving type set it.
                dispatchVehicleModel.setDriver2(null);
                dispatchVehicleModel.setDriver2Id(null);
                dispatchVehicleModel.setDriver2Phone(null);
                viewHolder.driver2Tv.setText("");
                viewHolder.driver2PhoneTv.setText("");
                isPuhuo = 0;

            }
        });
        viewHolder.modifyDriverIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // peopleType 0 selects the main driver for this row.
                activity.startActivityForResult(new Intent(activity, DispatchSelectPeopleActivity.class)
                    .putExtra("peopleType", 0)
                    .putExtra("position", position), 1000
                );
            }
        });
        viewHolder.modifyGuard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // peopleType 1 with actype 0 selects the first guard.
                activity.startActivityForResult(new Intent(activity, DispatchSelectPeopleActivity.class)
                    .putExtra("peopleType", 1).putExtra("actype", 0).putExtra("position", position), 1000
                );
            }
        });


        //协力添加后，修改
        viewHolder.modifyGuard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // peopleType 3 with actype 0 selects the second guard.
                activity.startActivityForResult(new Intent(activity, DispatchSelectPeopleActivity.class)
                    .putExtra("peopleType", 3).putExtra("actype", 0).putExtra("position", position), 1000
                );
            }
        });


        viewHolder.vechBackNoLlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each vehicle picker receives the qualification flag of the other vehicle of the
                // pair: this back-vehicle picker gets isVehQualif(), and the main-vehicle picker
                // below gets isVehBackQualif().
                activity.startActivityForResult(new Intent(activity, DispatchSelectVehicleBackActivity.class)
                    .putExtra("position", position).putExtra("productId", activity.productId).putExtra("actype", 0).putExtra("isPuhuo", activity.isPuHuo()).putExtra("isSelectedVehicleLiabilityOk", dispatchVehicleModel.isVehQualif()), 1000
                );

            }
        });
        viewHolder.vechNoLlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivityForResult(new Intent(activity, DispatchSingleSelectVehicleActivity.class)
                    .putExtra("position", position).putExtra("productId", activity.productId).putExtra("actype", 0).putExtra("isPuhuo", activity.isPuHuo()).putExtra("isSelectedBackVehicleLiabilityOk", dispatchVehicleModel.isVehBackQualif()), 1000
                );


            }
        });

        // The row's own department wins. Otherwise the activity's default department is used, with
        // empty strings when its id or name is missing. The tag keeps the id next to the displayed
        // name.
        if (dispatchVehicleModel.getChildDeptList() != null) {
            viewHolder.departmentTv.setTag(dispatchVehicleModel.getChildDeptList().getId());
            viewHolder.departmentTv.setText(dispatchVehicleModel.getChildDeptList().getName());
        } else if (activity.deptAndPeople != null) {
            viewHolder.departmentTv.setTag(MyStringUtil.isEmptyToStr(activity.deptAndPeople.getId()));
            viewHolder.departmentTv.setText(MyStringUtil.isEmptyToStr(activity.deptAndPeople.getName()));

        }


        viewHolder.departmentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Department and dispatcher pickers share request code 10035; searchType 3 here
                // and 1 for the dispatcher tells them apart.
                Bundle bundle = new Bundle();
                bundle.putInt("searchType", 3);
                bundle.putInt("position", position);
                UIHelper.startActivityForResult(activity, DepartmentActivity.class, 10035, bundle);
            }
        });
        // Same precedence as the department: the row's own dispatcher first, then the activity
        // default's people id and name.
        if (dispatchVehicleModel.getDisptchVehicleMan() != null) {
            viewHolder.dispatch_man_tv.setTag(dispatchVehicleModel.getDisptchVehicleMan().getId());
            viewHolder.dispatch_man_tv.setText(dispatchVehicleModel.getDisptchVehicleMan().getName());
        } else if (activity.deptAndPeople != null) {
            viewHolder.dispatch_man_tv.setTag(MyStringUtil.isEmptyToStr(activity.deptAndPeople.getPeopleId()));
            viewHolder.dispatch_man_tv.setText(MyStringUtil.isEmptyToStr(activity.deptAndPeople.getPropleNameStr()));

        }
        viewHolder.dispatch_man_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("searchType", 1);
                bundle.putInt("position", position);
                UIHelper.startActivityForResult(activity, SearchActivity.class, 10035, bundle);
            }
        });


        // Only vehicle type "2" shows the freight field and checks weiwai_rb; any other value,
        // null included, hides it and checks ziyun_rb.
        String type = dispatchVehicleModel.getVehicleType();
        if (!"2".equals(type)) {
            UIHelper.hideViews(viewHolder.money_ll);
            viewHolder.ziyun_rb.setChecked(true);
            viewHolder.weiwai_rb.setChecked(false);
        } else {
            viewHolder.money_tv.setText("预计委外运费");
            viewHolder.money_et.setHint("请输入");
            viewHolder.ziyun_rb.setChecked(false);
            viewHolder.weiwai_rb.setChecked(true);
            UIHelper.showViews(viewHolder.money_ll);
        }
        // The holder may still carry the watcher of the row it showed before. Without this
        // removal, typing here would also overwrite that earlier model's freight.
        if (viewHolder.moneyWatcher != null) {
            viewHolder.money_et.removeTextChangedListener(viewHolder.moneyWatcher);
        }
        viewHolder.moneyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The raw text is stored as typed, so clearing the field stores an empty string.
                dispatchVehicleModel.setEstimateFreight(s.toString());
            }
        };
        viewHolder.money_et.addTextChangedListener(viewHolder.moneyWatcher);


        ((DispatchTimesEdtWatch) viewHolder.dispatchTimesEdt.getTag()).setItemPosition(position);
        // The count watcher was pointed at this position just above, so this setText writes the
        // count into this row's model; a count below 1 is turned into 1 by the watcher.
        viewHolder.dispatchTimesEdt.setText(dispatchVehicleModel.getDispatchTimes() + "");
        ((DispatchRequreEdtWatch) viewHolder.requireSp.getTag()).setItemPosition(position);
        viewHolder.requireSp.setText(dispatchVehicleModel.getRequire());

        viewHolder.substractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the text rather than the model, so the watcher applies its floor:
                // from "1" this sets "0", which the watcher turns back into "1".
                viewHolder.dispatchTimesEdt.setText(Integer.valueOf(viewHolder.dispatchTimesEdt.getText().toString()) - 1 + "");

            }
        });
        viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one via the text field; the watcher then saves the new value into the
                // model.
                viewHolder.dispatchTimesEdt.setText(Integer.valueOf(viewHolder.dispatchTimesEdt.getText().toString()) + 1 + "");

            }
        });
        // Stores the selected entry's text, not its index, as the last load hour.
        viewHolder.lastLoadSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 这里就是对Sipinner控件选择项改变时间的监听
                // 如果你要获得该控件中选择的内容就必须在这里进行操作
                dispatchVehicleModel.setLastLoadHour(parent.getItemAtPosition(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same as above for the last finish hour.
        viewHolder.lastSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dispatchVehicleModel.setLastHour(parent.getItemAtPosition(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The requirement watcher is already pointed at this position, so this setText only writes
        // the model's own value back.
        viewHolder.requireSp.setText(dispatchVehicleModel.getRequire());
        // The dropdown choices come from the activity; when it returns null, no adapter or item
        // listener is installed.
        final String[] requreArr = activity.getRequreArr();
        if (requreArr != null) {
            viewHolder.requireSp.setAdapter(new ArrayAdapter<String>(activity,
                android.R.layout.simple_spinner_dropdown_item, requreArr));
            viewHolder.requireSp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing the last entry opens the soft keyboard on the same field, so the
                    // user can type a requirement.
                    if (position == requreArr.length - 1) {
                        showSoftInputPanel(viewHolder.requireSp);
                    }
                }
            });
        }

        // A missing dispatch type defaults to "1" when isHaveVehiclePassQuali() is true and to "2"
        // otherwise, and the default is saved into the model.
        if (MyStringUtil.isEmpty(dispatchVehicleModel.getDispatchType())) {
            dispatchVehicleModel.setDispatchType(dispatchVehicleModel.isHaveVehiclePassQuali() ? "1" : "2");
        }

        // The two radio buttons are not grouped, so each handler checks one and unchecks the other
        // by hand.
        if ("1".equals(dispatchVehicleModel.getDispatchType())) {
            viewHolder.chengshi_rb.setChecked(true);
            viewHolder.wuliu_rb.setChecked(false);
        } else {
            viewHolder.wuliu_rb.setChecked(true);
            viewHolder.chengshi_rb.setChecked(false);
        }
        // Both the container and the radio button itself set dispatch type "1", so tapping either
        // keeps model and buttons in step.
        viewHolder.chengshi_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchVehicleModel.setDispatchType("1");
                viewHolder.chengshi_rb.setChecked(true);
                viewHolder.wuliu_rb.setChecked(false);
            }
        });
        viewHolder.wuliu_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchVehicleModel.setDispatchType("2");
                viewHolder.wuliu_rb.setChecked(true);
                viewHolder.chengshi_rb.setChecked(false);
            }
        });
        viewHolder.chengshi_rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchVehicleModel.setDispatchType("1");
                viewHolder.chengshi_rb.setChecked(true);
                viewHolder.wuliu_rb.setChecked(false);
            }
        });
        viewHolder.wuliu_rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchVehicleModel.setDispatchType("2");
                viewHolder.wuliu_rb.setChecked(true);
                viewHolder.chengshi_rb.setChecked(false);
            }
        });
        // Vehicle type "2" shows the freight field with its label and hint; "1" hides it.
        // Container and radio button have the same handler.
        viewHolder.weiwai_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchVehicleModel.setVehicleType("2");
                viewHolder.money_tv.setText("预计委外运费");
                viewHolder.money_et.setHint("请输入");
                viewHolder.weiwai_rb.setChecked(true);
                viewHolder.ziyun_rb.setChecked(false);
                UIHelper.showViews(viewHolder.money_ll);
            }
        });
        viewHolder.ziyun_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchVehicleModel.setVehicleType("1");
                viewHolder.ziyun_rb.setChecked(true);
                viewHolder.weiwai_rb.setChecked(false);
                UIHelper.hideViews(viewHolder.money_ll);
            }
        });
        viewHolder.weiwai_rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchVehicleModel.setVehicleType("2");
                viewHolder.money_tv.setText("预计委外运费");
                viewHolder.money_et.setHint("请输入");
                viewHolder.weiwai_rb.setChecked(true);
                viewHolder.ziyun_rb.setChecked(false);
                UIHelper.showViews(viewHolder.money_ll);
            }
        });
        viewHolder.ziyun_rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchVehicleModel.setVehicleType("1");
                viewHolder.ziyun_rb.setChecked(true);
                viewHolder.weiwai_rb.setChecked(false);
                UIHelper.hideViews(viewHolder.money_ll);
            }
        });

        viewHolder.jiaya_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label choices depend on the activity's current isPuHuo() at click time, not
                // on the model's own puhuo flag.
                UIHelper.initUnit(activity, viewHolder.jiaya_type_tv, getUNit(activity.isPuHuo()), null);

            }
        });
        // Removed before recreation for the same reason as the money watcher, and before the
        // setText below, so the old row's model is not touched.
        if (viewHolder.jiayaWatcher != null) {
            viewHolder.jiaya_type_tv.removeTextChangedListener(viewHolder.jiayaWatcher);
        }
        viewHolder.jiayaWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label is stored first. Only a known label keeps it; any other text falls to
                // the default branch and is cleared.
                dispatchVehicleModel.setDrivingTypeStr(s.toString());
                switch (s.toString()) {
                    // Labels map to fixed codes: "互为驾押" 1, "2驾1押" 2, "1驾1押" 3, "1驾2押" 4, "1驾0押" 5,
                    // "2驾0押" 6.
                    case "1驾0押":
                        //隐藏副驾，协力1，协力2
                        UIHelper.hideViews(viewHolder.driver2Llyt, viewHolder.guardTvLlyt, viewHolder.guardTvLlyt2);
                        //放1驾0押值
                        dispatchVehicleModel.setDrivingType(5);
                        break;
                    case "2驾0押":
                        //显示副驾
                        UIHelper.showViews(viewHolder.driver2Llyt);
                        //隐藏协力1，协力2
                        UIHelper.hideViews(viewHolder.guardTvLlyt, viewHolder.guardTvLlyt2);
                        //放2驾0押值
                        dispatchVehicleModel.setDrivingType(6);
                        break;
                    case "1驾1押":
                        //显示协力
                        UIHelper.showViews(viewHolder.guardTvLlyt);
                        //隐藏副驾，协力2
                        UIHelper.hideViews(viewHolder.driver2Llyt, viewHolder.guardTvLlyt2);
                        dispatchVehicleModel.setDrivingType(3);
                        break;
                    case "2驾1押":
                        //显示副驾，协力
                        UIHelper.showViews(viewHolder.driver2Llyt, viewHolder.guardTvLlyt);
                        //隐藏协力2
                        UIHelper.hideViews(viewHolder.guardTvLlyt2);
                        dispatchVehicleModel.setDrivingType(2);
                        break;
                    case "1驾2押":
                        //显示协力1，协力2
                        UIHelper.showViews(viewHolder.guardTvLlyt, viewHolder.guardTvLlyt2);
                        //隐藏副驾
                        UIHelper.hideViews(viewHolder.driver2Llyt);
                        dispatchVehicleModel.setDrivingType(4);
                        break;
                    case "互为驾押":
                        //显示副驾
                        UIHelper.showViews(viewHolder.driver2Llyt);
                        //隐藏协力，协力2
                        UIHelper.hideViews(viewHolder.guardTvLlyt, viewHolder.guardTvLlyt2);
                        dispatchVehicleModel.setDrivingType(1);
                        break;
                    // Empty or unknown text hides the second driver and both guard blocks and
                    // resets the model to drivingType -1 with an empty label.
                    default:
                        //隐藏副驾，协力，协力2
                        UIHelper.hideViews(viewHolder.driver2Llyt, viewHolder.guardTvLlyt, viewHolder.guardTvLlyt2);

                        dispatchVehicleModel.setDrivingType(-1);
                        dispatchVehicleModel.setDrivingTypeStr("");

                        break;

                }

            }
        };
        // Attached before the setText below, so that setText also sets the block visibility for
        // this row.
        viewHolder.jiaya_type_tv.addTextChangedListener(viewHolder.jiayaWatcher);


        // A stored type below 1 sets empty text, which the watcher turns into -1 and ""; otherwise
        // the stored label is set again. For example, "2驾1押" shows the second driver and the first
        // guard and hides the second guard.
        if (dispatchVehicleModel.getDrivingType() < 1) {
            viewHolder.jiaya_type_tv.setText("");

        } else {
            viewHolder.jiaya_type_tv.setText(dispatchVehicleModel.getDrivingTypeStr());
        }
        if (dispatchVehicleModel.getDrivingType() < 1) {
            viewHolder.jiaya_type_tv.setText("");

        } else {
            viewHolder.jiaya_type_tv.setText(dispatchVehicleModel.getDrivingTypeStr());
        }


    }

    /**
     * Asks the input method service to show the keyboard for the given view with no flags; nothing
     * happens if the service is unavailable.
     */
    private void showSoftInputPanel(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    /**
     * Reflects the shared list directly, including removals made by the remove button.
     */
    @Override
    public int getItemCount() {
        return dispatchVehicleList.size();
    }

    /**
     * Looks up every row view once, then creates this holder's count and requirement watchers.
     * Each watcher is kept in its view's tag so the bind can re-point it to the current position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView modifyVechBackNoIv;
        public TextView vechNoTv, vechBackNoTv, driverTv, driverPhoneTv, driver2Tv, driver2PhoneTv, guardTv, guardTv2, guardPhoneTv, lastLoadDate, lastFinishDate, lastProductTv;
        public TextView isSelfVechTv;
        public TextView isSelfVechBackTv, isSelfDriverTv, isSelfDriver2Tv, isSelfGuardTv;
        public LinearLayout vechNoLlyt, vechBackNoLlyt, driverLlyt, driver2Llyt, guardTvLlyt;
        public View substractVehicleIv;
        public ImageView addDriverIv, addDriver2Iv, substractDriverIv, modifyDriverIv, modifyGuardIv, modifyGuard, modifyGuard2;
        public EditSpinner  requireSp;
        public Spinner lastLoadSp, lastSp;
        public ImageView substractBtn, addBtn;
        public EditText dispatchTimesEdt;

        View chengshi_ll, wuliu_ll, ziyun_ll, weiwai_ll;
        RadioButton chengshi_rb, wuliu_rb, ziyun_rb, weiwai_rb;

        public TextView dispatch_man_tv, departmentTv, money_tv;
        public EditSpinner money_et;
        View money_ll;
        /**
         * Per-bind watchers kept here so the next bind can detach them before attaching new ones.
         */
        TextWatcher moneyWatcher, jiayaWatcher;

        public TextView jiaya_type_tv;
        public LinearLayout guardTvLlyt2;
        public TextView isSelfGuardTv2;
        public TextView guardPhoneTv2;
        public TextView dispatchTime_tv;


        public ViewHolder(View itemView) {
            super(itemView);
            isSelfVechTv = itemView.findViewById(R.id.isSelfVechTv);


            isSelfVechBackTv = itemView.findViewById(R.id.isSelfVechBackTv);


            isSelfDriverTv = itemView.findViewById(R.id.isSelfDriverTv);
            isSelfDriver2Tv = itemView.findViewById(R.id.isSelfDriver2Tv);
            isSelfGuardTv = itemView.findViewById(R.id.isSelfGuardTv);


            vechNoTv = itemView.findViewById(R.id.vechNoTv);
            vechBackNoTv = itemView.findViewById(R.id.vechBackNoTv);
            driverTv = itemView.findViewById(R.id.driverTv);
            driverPhoneTv = itemView.findViewById(R.id.driverPhoneTv);
            driver2Tv = itemView.findViewById(R.id.driver2Tv);
            driver2PhoneTv = itemView.findViewById(R.id.driverPhone2Tv);
            guardTv = itemView.findViewById(R.id.guardTv);
            guardTv2 = itemView.findViewById(R.id.guardTv2);
            guardPhoneTv = itemView.findViewById(R.id.guardPhoneTv);
            lastLoadDate = itemView.findViewById(R.id.lastLoadDate);
            lastFinishDate = itemView.findViewById(R.id.lastFinishDate);
            lastProductTv = itemView.findViewById(R.id.lastProductTv);
            driver2Llyt = itemView.findViewById(R.id.driver2Llyt);
            driverLlyt = itemView.findViewById(R.id.driverLlyt);
            vechNoLlyt = itemView.findViewById(R.id.vechNoLlyt);
            substractVehicleIv = itemView.findViewById(R.id.substractVehicleIv);
            addDriverIv = itemView.findViewById(R.id.addDriverIv);
            addDriver2Iv = itemView.findViewById(R.id.addDriver2Iv);
            substractDriverIv = itemView.findViewById(R.id.substractDriverIv);
            modifyDriverIv = itemView.findViewById(R.id.modifyDriverIv);
            guardTvLlyt = itemView.findViewById(R.id.guardTvLlyt);

            vechBackNoLlyt = itemView.findViewById(R.id.vechBackNoLlyt);
            substractBtn = itemView.findViewById(R.id.substractBtn);

            modifyGuard = itemView.findViewById(R.id.modifyGuard);
            modifyGuard2 = itemView.findViewById(R.id.modifyGuard2);
            addBtn = itemView.findViewById(R.id.addBtn);
            dispatchTimesEdt = itemView.findViewById(R.id.dispatchTimesEdt);

            lastLoadSp = itemView.findViewById(R.id.lastLoadSp);
            lastSp = itemView.findViewById(R.id.lastSp);
            requireSp = itemView.findViewById(R.id.requireSp);

            chengshi_ll = itemView.findViewById(R.id.chengshi_ll);
            chengshi_rb = itemView.findViewById(R.id.chengshi_rb);
            wuliu_ll = itemView.findViewById(R.id.wuliu_ll);
            wuliu_rb = itemView.findViewById(R.id.wuliu_rb);
            ziyun_ll = itemView.findViewById(R.id.ziyun_ll);
            ziyun_rb = itemView.findViewById(R.id.ziyun_rb);
            weiwai_ll = itemView.findViewById(R.id.weiwai_ll);
            weiwai_rb = itemView.findViewById(R.id.weiwai_rb);
            departmentTv = itemView.findViewById(R.id.departmentTv);
            dispatch_man_tv = itemView.findViewById(R.id.dispatch_man_tv);
            money_tv = itemView.findViewById(R.id.money_tv);
            money_et = itemView.findViewById(R.id.money_et);
            money_ll = itemView.findViewById(R.id.money_ll);
            UIHelper.setEditTextDecimalNum(money_et, 2);
            // One count watcher per holder, bound to the shared list and to this holder. The tag
            // is how the bind reaches it again.
            DispatchTimesEdtWatch timesEdtWatch = new DispatchTimesEdtWatch(dispatchVehicleList, this);
            dispatchTimesEdt.addTextChangedListener(timesEdtWatch);
            dispatchTimesEdt.setTag(timesEdtWatch);

            // Same pattern for the requirement field. Its tag is read back in the bind to set the
            // position.
            DispatchRequreEdtWatch requreEdtWatch = new DispatchRequreEdtWatch(dispatchVehicleList, this);
            requireSp.addTextChangedListener(requreEdtWatch);
            requireSp.setTag(requreEdtWatch);
            jiaya_type_tv = itemView.findViewById(R.id.jiaya_type_tv);
            guardTvLlyt2 = itemView.findViewById(R.id.guardTvLlyt2);
            isSelfGuardTv2 = itemView.findViewById(R.id.isSelfGuardTv2);
            guardPhoneTv2 = itemView.findViewById(R.id.guardPhoneTv2);
            dispatchTime_tv = itemView.findViewById(R.id.dispatchTime_tv);
        }
    }

    class DispatchRequreEdtWatch implements TextWatcher {
        /**
         * -1 means not bound yet; text changes before the first bind are not written to any model.
         */
        private int itemPosition = -1;
        private ArrayList<DispatchVehicleModel> dispatchVehicleList;
        private ViewHolder viewHolder;

        public DispatchRequreEdtWatch(ArrayList<DispatchVehicleModel> dispatchVehicleList, ViewHolder viewHolder) {
            this.dispatchVehicleList = dispatchVehicleList;
            this.viewHolder = viewHolder;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is stored as typed into the model at the current position.
            String timeStr = s.toString();
            if (itemPosition != -1) {
                dispatchVehicleList.get(itemPosition).setRequire(timeStr);
            }
            // Keeps the caret at the end after each change, including changes made by setText
            // during binding.
            viewHolder.requireSp.setSelection(viewHolder.requireSp.getText().toString().length());

        }
    }

    //派车数量修改TextWatcher
    class DispatchTimesEdtWatch implements TextWatcher {
        /**
         * -1 until the first bind; while unset, changes only move the caret.
         */
        private int itemPosition = -1;
        private ArrayList<DispatchVehicleModel> dispatchVehicleList;
        private ViewHolder viewHolder;

        public DispatchTimesEdtWatch(ArrayList<DispatchVehicleModel> dispatchVehicleList, ViewHolder viewHolder) {
            this.dispatchVehicleList = dispatchVehicleList;
            this.viewHolder = viewHolder;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String timeStr = s.toString();
            if (itemPosition != -1) {
                DispatchVehicleModel dispatchVehicleModel = dispatchVehicleList.get(itemPosition);
                // Empty text or a value below 1 is forced to 1. The inner setText("1") calls this
                // watcher again, which stores 1, and the outer call then stores 1 too. For
                // example, clearing the field or pressing minus at "1" both end with count 1.
                if ("".equals(timeStr) || Integer.valueOf(timeStr) < 1) {
                    timeStr = "1";
                    viewHolder.dispatchTimesEdt.setText("1");

                }
                dispatchVehicleModel.setDispatchTimes(Integer.valueOf(timeStr));
            }
            // Moves the caret to the end so the typed number reads left to right.
            viewHolder.dispatchTimesEdt.setSelection(viewHolder.dispatchTimesEdt.getText().toString().length());

        }
    }


    /**
     * Returns a new list of labels for the driving-type picker. Puhuo rows get two choices, others
     * get four. The ids here are not the stored codes: "1驾0押" has id "1" but the watcher stores 5,
     * because the watcher matches on the label text only.
     */
    List<UnitBean> getUNit(boolean isPuhuo) {
        if (isPuhuo) {
            return new ArrayList<UnitBean>(Arrays.asList(

                new UnitBean("1", "1驾0押"),
                new UnitBean("2", "2驾0押")));
        } else {
            return new ArrayList<UnitBean>(Arrays.asList(
                new UnitBean("1", "互为驾押"),
                new UnitBean("2", "2驾1押"),
                new UnitBean("3", "1驾1押"),
                new UnitBean("4", "1驾2押"))
            );
        }
    }
}
