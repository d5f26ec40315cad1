/*
 * Fills the rows of a RecyclerView list of dispatch work orders (WorkItem) and wires each row's
 * taps to follow-up screens. onCreateViewHolder inflates esdriver_ad_work, and MyViewHolder binds
 * its views through ButterKnife. onBindViewHolder then reads one WorkItem by position from
 * dataList and sets texts, icons, visibility and click listeners on that holder. Holders are
 * reused for other positions, so nearly every visual property is set on both branches of each test
 * to keep a previous row's state from showing through. Several taps cast the adapter's activity to
 * WorkActivity, so those taps need the host to be that screen.
 */
package cn.alrarel.driver.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrarel.baselib.adapter.BaseRecyclerAdapter;
import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.config.Constant;
import cn.alrarel.baselib.config.ServerSetting;
import cn.alrarel.baselib.util.ImageLoadUtil;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.baselib.view.PhoneHideTextView;
import cn.alrarel.carrier.bean.WorkItem;
import cn.alrarel.driver.base.XRecyclerViewActivity;
import cn.alrarel.driver.loan.ExpenseReportActivity;
import cn.alrarel.driver.loan.OutVehicleLoanActivity;
import cn.alrarel.driver.user.QualificationActivity;
import cn.alrarel.driver.work.CancelDispatchActivity;
import cn.alrarel.driver.work.WorkActivity;
import cn.alrarel.driver.work.WorkDetailActivity;
import cn.alrarel.es.R;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * Items and the host activity come from BaseRecyclerAdapter; this class adds the row layout, the
 * binding and the per-row logic.
 */
public class WorkAdapter extends BaseRecyclerAdapter<WorkItem, WorkAdapter.MyViewHolder> {

    /**
     * The host is typed as XRecyclerViewActivity, yet the WorkActivity casts in the click handlers
     * need that subclass at run time or they throw ClassCastException.
     */
    public WorkAdapter(XRecyclerViewActivity context, List<WorkItem> dataList) {
        super(context, dataList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.esdriver_ad_work, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Final so the anonymous listeners below can capture this row's item. Each bind installs
        // fresh listeners, so a reused holder's taps act on the item it now shows.
        final WorkItem testResult = dataList.get(position);
        holder.notes.setText(testResult.getRemark());
        // The notes block appears only for a remark that is non-null, non-empty and not the
        // literal text "null". For example, a remark of "null" is still set as the notes text, but
        // its container is GONE.
        if (testResult.getRemark() != null && !testResult.getRemark().equals("") && !testResult.getRemark().equals("null")) {
            holder.notesLy.setVisibility(View.VISIBLE);
        } else {
            holder.notesLy.setVisibility(View.GONE);
        }
        // Putting the constant first keeps a null type from throwing. A start type of "装货"
        // (loading) shows the 装 badge on load_bg, and anything else, null included, shows 卸 on
        // load_un_bg. The end badge below uses the mirror rule keyed on "卸货".
        if ("装货".equals(testResult.getStartPlaceTypeStr())) {
            holder.load_tx.setText("装");
            holder.load_tx.setBackgroundResource(R.drawable.load_bg);
        } else {
            holder.load_tx.setText("卸");
            holder.load_tx.setBackgroundResource(R.drawable.load_un_bg);
        }
        if ("卸货".equals(testResult.getEndPlaceTypeStr())) {
            holder.unload_tx.setText("卸");
            holder.unload_tx.setBackgroundResource(R.drawable.load_un_bg);
        } else {
            holder.unload_tx.setText("装");
            holder.unload_tx.setBackgroundResource(R.drawable.load_bg);
        }
        // The alias is preferred as the place title, with the place name as fallback. The full
        // address always goes to the separate addr line below.
        if (MyStringUtil.isEmpty(testResult.getStartPlaceAlias())) {
            holder.load_alias.setText(MyStringUtil.isEmptyToStr(testResult.getStartPlace()));

        } else {
            holder.load_alias.setText(MyStringUtil.isEmptyToStr(testResult.getStartPlaceAlias()));
        }
        if (MyStringUtil.isEmpty(testResult.getEndPlaceAlias())) {
            holder.unload_alias.setText(MyStringUtil.isEmptyToStr(testResult.getEndPlace()));

        } else {
            holder.unload_alias.setText(MyStringUtil.isEmptyToStr(testResult.getEndPlaceAlias()));
        }
        holder.load_addr.setText(MyStringUtil.isEmptyToStr(testResult.getStartPlaceAddress()));
        holder.unload_addr.setText(MyStringUtil.isEmptyToStr(testResult.getEndPlaceAddress()));
        holder.dispatchId.setText(MyStringUtil.isEmptyToStr(testResult.getWorkCode()));
        holder.disData.setText(MyStringUtil.isEmptyToStr(testResult.getDispatchTime()));
        holder.unloadingTime.setText(MyStringUtil.isEmptyToStr(testResult.getStartTransportDate()));
        holder.diverName.setText(MyStringUtil.isEmptyToStr(testResult.getDriver()));
        holder.deputyDriver.setText(MyStringUtil.isEmptyToStr(testResult.getDriver2()));
        holder.escort.setText(MyStringUtil.isEmptyToStr(testResult.getGuard()));
        // Phone numbers go through setPhone rather than setText on the PhoneHideTextView fields.
        holder.telDiver.setPhone(MyStringUtil.isEmptyToStr(testResult.getDriverPhone()));
        holder.telDiver2.setPhone(MyStringUtil.isEmptyToStr(testResult.getDriver2Phone()));
        holder.telGuard.setPhone(MyStringUtil.isEmptyToStr(testResult.getGuardPhone()));
        holder.taskDemand.setText(MyStringUtil.isEmptyToStr(testResult.getDemand()));
        holder.carNumber.setText(MyStringUtil.isEmptyToStr(testResult.getVehHeader()));
        holder.trailerNumber.setText(MyStringUtil.isEmptyToStr(testResult.getVehBack()));

        // The status icon is made visible first because a reused holder may have had it hidden by
        // the default branch for an earlier row.
        UIHelper.showViews(holder.statusOrder);
        // Statuses 1, 2, 3, 5 and 9 all show the in-transit icon, 4 and 11 the completed icon, 7
        // the cancel icon, and 0 icon_daijiedan. Any other code hides the icon. Switching on a
        // String needs a non-null status.
        switch (testResult.getOrderStatus()) {
            case "1":
                //运输中
                holder.statusOrder.setImageResource(R.mipmap.icon_yunshuzhong);
                break;
            case "3":
                holder.statusOrder.setImageResource(R.mipmap.icon_yunshuzhong);
                break;
            case "5":
                //运输中
                holder.statusOrder.setImageResource(R.mipmap.icon_yunshuzhong);
                break;
            case "2":
                //运输中
                holder.statusOrder.setImageResource(R.mipmap.icon_yunshuzhong);
                break;
            case "7":
                //取消
                holder.statusOrder.setImageResource(R.mipmap.type_cancle);
                break;
            case "9":
                //运输中
                holder.statusOrder.setImageResource(R.mipmap.icon_yunshuzhong);
                break;
            case "4":
                //已完成
                holder.statusOrder.setImageResource(R.mipmap.icon_yiwancheng);
                break;
            case "0":
                holder.statusOrder.setImageResource(R.mipmap.icon_daijiedan);
                break;
            case "11":
                //已完成
                holder.statusOrder.setImageResource(R.mipmap.icon_yiwancheng);
                break;
            default:
                UIHelper.hideViews(holder.statusOrder);
                break;
        }

        // The cancel entry shows here only for status "1" rows whose createPerson equals the
        // logged-in user's id. A later block decides its visibility again, but the separator logic
        // in between reads the state set here.
        if (testResult.getOrderStatus().equals("1") && App.instance.getUser_2().getId().equals(testResult.getCreatePerson())) {
            UIHelper.showViews(holder.cancle_tv);
        } else {
            UIHelper.hideViews(holder.cancle_tv);
        }

        // All three phone views are reset to visible, then at most one becomes INVISIBLE: the
        // first of driver, co-driver and escort whose shown name equals the user's name once all
        // spaces are removed, so "A B" matches "AB". The names are read back from the TextViews,
        // so this must stay after they are filled. INVISIBLE keeps the view's space in the layout.
        UIHelper.showViews(holder.telDiver, holder.telDiver2, holder.telGuard);
        if (App.instance.getUser_2().getName().replaceAll(" ", "").equals(holder.diverName.getText().toString().replaceAll(" ", ""))) {
            holder.telDiver.setVisibility(View.INVISIBLE);
        } else if (App.instance.getUser_2().getName().replaceAll(" ", "").equals(holder.deputyDriver.getText().toString().replaceAll(" ", ""))) {
            holder.telDiver2.setVisibility(View.INVISIBLE);
        } else if (App.instance.getUser_2().getName().replaceAll(" ", "").equals(holder.escort.getText().toString().replaceAll(" ", ""))) {
            holder.telGuard.setVisibility(View.INVISIBLE);
        }

        // A tap opens the order only when approveStatus is null or 2 and reportApproveStatus is
        // null or 1; otherwise a toast explains why it is blocked. For example, approve 2, report
        // null and status "3" starts WorkDetailActivity for result with WORK_ACTIVITY_REQUEST,
        // while status "0" goes to WorkActivity.checkVehicleOnlineStatus instead.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (testResult.getApproveStatus() == null || testResult.getApproveStatus() == 2) {
                    if (testResult.getReportApproveStatus() == null || testResult.getReportApproveStatus() == 1) {
                        if (testResult.getOrderStatus().equals("0")) {
                            ((WorkActivity) activity).checkVehicleOnlineStatus(testResult);
                        } else {
                            activity.startActivityForResult(new Intent(activity, WorkDetailActivity.class).putExtra("workItem", testResult), Constant.WORK_ACTIVITY_REQUEST);
                        }
                    } else {
                        // Report status 0 toasts that the waybill is under review; any other value
                        // besides null and 1 gets the rejected message.
                        if (testResult.getReportApproveStatus() == 0) {
                            UIHelper.toastMessage(activity, "此运单正在审核中");
                        } else {
                            UIHelper.toastMessage(activity, "此运单已被拒绝");
                        }
                    }
                } else {
                    // approveStatus 0 toasts that the cancellation is under review; 1 or any other
                    // value toasts that the waybill is cancelled.
                    if (testResult.getApproveStatus() == 0) {
                        UIHelper.toastMessage(activity, "此运单取消正在审核中");
                    } else {
                        UIHelper.toastMessage(activity, "此运单已取消");
                    }
                }
            }
        });
        // Co-driver and escort rows collapse with GONE when empty, but an empty trailer number
        // uses INVISIBLE so it keeps its space in the line.
        if (MyStringUtil.isEmpty(testResult.getDriver2())) {
            holder.driver2Llyt.setVisibility(View.GONE);
        } else {
            holder.driver2Llyt.setVisibility(View.VISIBLE);
        }
        if (MyStringUtil.isEmpty(testResult.getGuard())) {
            holder.guardLlyt.setVisibility(View.GONE);
        } else {
            holder.guardLlyt.setVisibility(View.VISIBLE);
        }

        if (MyStringUtil.isEmpty(testResult.getVehBack())) {
            holder.trailerNumber.setVisibility(View.INVISIBLE);
        } else {
            holder.trailerNumber.setVisibility(View.VISIBLE);
        }

        // Selected rows get the gold background; the else branch restores white for holders reused
        // from a selected row.
        if (testResult.isSelect()) {
            holder.itemDis.setBackgroundColor(ContextCompat.getColor(activity, R.color.gold));
        } else {
            holder.itemDis.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
        }

        // Each person or vehicle name opens QualificationActivity, passing peopleId for people and
        // vehicleId for vehicles. A tap does nothing when the matching id is empty.
        holder.diverName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyStringUtil.isNotEmpty(testResult.getDriverId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("peopleId", testResult.getDriverId());
                    UIHelper.startActivity(activity, QualificationActivity.class, bundle);
                }
            }
        });

        holder.deputyDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyStringUtil.isNotEmpty(testResult.getDriver2Id())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("peopleId", testResult.getDriver2Id());
                    UIHelper.startActivity(activity, QualificationActivity.class, bundle);
                }
            }
        });

        holder.escort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyStringUtil.isNotEmpty(testResult.getGuardId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("peopleId", testResult.getGuardId());
                    UIHelper.startActivity(activity, QualificationActivity.class, bundle);
                }
            }
        });

        holder.carNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyStringUtil.isNotEmpty(testResult.getVehHeaderId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("vehicleId", testResult.getVehHeaderId());
                    UIHelper.startActivity(activity, QualificationActivity.class, bundle);
                }
            }
        });

        holder.trailerNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyStringUtil.isNotEmpty(testResult.getVehBackId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("vehicleId", testResult.getVehBackId());
                    UIHelper.startActivity(activity, QualificationActivity.class, bundle);
                }
            }
        });

        // The code image stays hidden until a non-null bitmap arrives, and only then becomes
        // tappable. Start and failure both hide it, and a cancelled load leaves it as the start
        // callback set it.
        ImageLoadUtil.intoImageView(testResult.getCodeImageSavePath(), holder.code_iv, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                UIHelper.hideViews(holder.code_iv);
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                UIHelper.hideViews(holder.code_iv);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (bitmap != null) {
                    UIHelper.showViews(holder.code_iv);
                    holder.code_iv.setImageBitmap(bitmap);
                    // The tap opens a web dialog on the URL mapped to "dispatchOrder/print" with
                    // the order id appended. For example, workId 42 gives that mapped base
                    // followed by "?isMobile=1&id=42".
                    holder.code_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((WorkActivity) activity).showWebDialog(ServerSetting.newInstance().getUrls().get("dispatchOrder/print") + "?isMobile=1&id=" + testResult.getWorkId());
                        }
                    });
                } else {
                    UIHelper.hideViews(holder.code_iv);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });

        // The loan screen receives the order's id and code, plus the main driver's id under
        // loanPeopleId.
        holder.car_loan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("dispatchId", testResult.getWorkId());
                bundle.putString("dispatchCode", testResult.getWorkCode());
                bundle.putString("loanPeopleId", testResult.getDriverId());
                UIHelper.startActivity(activity, OutVehicleLoanActivity.class, bundle);
            }
        });

        // Separators follow the visible actions. With a cost bill code, the expense entry and line
        // show, and line2 shows only if the cancel entry is visible at this point. Without one,
        // line shows only beside a visible cancel entry, and the expense entry and line2 are
        // hidden.
        if (MyStringUtil.isNotEmpty(testResult.getCostBillCode())) {
            UIHelper.showViews(holder.expense_report_tv, holder.line);
            if(holder.cancle_tv.getVisibility()==View.VISIBLE){
                UIHelper.showViews(holder.line2);
            }else{
                UIHelper.hideViews(holder.line2);
            }

        } else {
            if(holder.cancle_tv.getVisibility()==View.VISIBLE){
                UIHelper.showViews(holder.line);
            }else{
                UIHelper.hideViews(holder.line);
            }

            UIHelper.hideViews(holder.expense_report_tv,holder.line2);
        }

        // Opens the expense report for this order's cost bill code.
        holder.expense_report_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("costBillCode", testResult.getCostBillCode());
                UIHelper.startActivity(activity, ExpenseReportActivity.class, bundle);
            }
        });

        holder.cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a row with no approval status yet offers the cancel confirmation; for any
                // set status the tap does nothing. Confirming starts CancelDispatchActivity with
                // the whole item put under "testResult".
                if (testResult.getApproveStatus() == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("确定取消该调度单?");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("testResult", testResult);
                            UIHelper.startActivity(activity, CancelDispatchActivity.class, bundle);
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // Back closes the dialog and returns true so the key is consumed; other keys
                    // return false and are handled as usual.
                    builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                dialog.dismiss();
                                return true;
                            } else {
                                return false;
                            }
                        }
                    });
                    builder.create().show();
                }
            }
        });

        // Hides the loan and expense-report entries after the separator choice above.
        UIHelper.hideViews(holder.car_loan_tv, holder.expense_report_tv);
        // For statuses "0" and "1" the cancel entry is shown and labelled by approveStatus. Null
        // gives the red void-waybill action on red_line_bg, 0 grey "under review", 1 grey
        // "cancelled", and 2 red "rejected, keep transporting". The colours are opaque ARGB ints:
        // 0xffe30000 is red and 0xffb2b2b2 is grey. Any non-null status clears the background, and
        // all other order statuses hide the entry.
        if (testResult.getOrderStatus().equals("0") || testResult.getOrderStatus().equals("1")) {
            UIHelper.showViews(holder.cancle_tv);
            if (testResult.getApproveStatus() == null) {
                holder.cancle_tv.setText("作废运单");
                holder.cancle_tv.setTextColor(0xffe30000);
                holder.cancle_tv.setBackgroundResource(R.drawable.red_line_bg);
            } else {
                if (testResult.getApproveStatus() == 0) {
                    holder.cancle_tv.setText("取消审核中");
                    holder.cancle_tv.setTextColor(0xffb2b2b2);
                } else if (testResult.getApproveStatus() == 1) {
                    holder.cancle_tv.setText("已取消");
                    holder.cancle_tv.setTextColor(0xffb2b2b2);
                } else if (testResult.getApproveStatus() == 2) {
                    holder.cancle_tv.setText("取消审核不通过，请继续运输");
                    holder.cancle_tv.setTextColor(0xffe30000);
                }
                holder.cancle_tv.setBackground(null);
            }
        } else {
            UIHelper.hideViews(holder.cancle_tv);
        }
        // An empty listener still makes ll clickable, so taps inside it are taken there and do not
        // reach the row's itemView listener.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from dataList, so it matches the positions onBindViewHolder
        // reads.
        return dataList.size();
    }

    /**
     * Fields are package-visible so the binding class can assign them directly; each id must exist
     * in esdriver_ad_work.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order)
        TextView order;
        @BindView(R.id.icon_order)
        ImageView iconOrder;
        @BindView(R.id.dispatchId)
        TextView dispatchId;
        @BindView(R.id.dispatchOrder)
        TextView dispatchOrder;
        @BindView(R.id.icon_dis)
        ImageView iconDis;
        @BindView(R.id.dis_data)
        TextView disData;
        @BindView(R.id.unloading)
        TextView unloading;
        @BindView(R.id.icon_unloading)
        ImageView iconUnloading;
        @BindView(R.id.unloading_time)
        TextView unloadingTime;
        @BindView(R.id.status_order)
        ImageView statusOrder;
        @BindView(R.id.remarks)
        ImageView remarks;
        @BindView(R.id.diver_name)
        TextView diverName;
        @BindView(R.id.escort)
        TextView escort;
        @BindView(R.id.deputy_driver)
        TextView deputyDriver;
        @BindView(R.id.task_demand)
        TextView taskDemand;
        @BindView(R.id.car_number)
        TextView carNumber;
        @BindView(R.id.trailer_number)
        TextView trailerNumber;
        @BindView(R.id.notes)
        TextView notes;
        @BindView(R.id.tel_diver)
        PhoneHideTextView telDiver;
        @BindView(R.id.tel_guard)
        PhoneHideTextView telGuard;
        @BindView(R.id.tel_diver2)
        PhoneHideTextView telDiver2;
        @BindView(R.id.item_dis)
        LinearLayout itemDis;
        @BindView(R.id.notesLy)
        LinearLayout notesLy;
        @BindView(R.id.driver2Llyt)
        LinearLayout driver2Llyt;
        @BindView(R.id.guardLlyt)
        LinearLayout guardLlyt;
        @BindView(R.id.car_loan_tv)
        TextView car_loan_tv;
        @BindView(R.id.expense_report_tv)
        TextView expense_report_tv;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.cancle_tv)
        TextView cancle_tv;
        @BindView(R.id.code_iv)
        ImageView code_iv;
        @BindView(R.id.ll)
        View ll;
        @BindView(R.id.load_tx)
        TextView load_tx;
        @BindView(R.id.load_alias)
        TextView load_alias;
        @BindView(R.id.load_addr)
        TextView load_addr;
        @BindView(R.id.unload_tx)
        TextView unload_tx;
        @BindView(R.id.unload_alias)
        TextView unload_alias;
        @BindView(R.id.unload_addr)
        TextView unload_addr;

        MyViewHolder(View view) {
            super(view);
            // Binding runs once, when the holder is created, not on each rebind for a new
            // position.
            ButterKnife.bind(this, view);
        }
    }
}
