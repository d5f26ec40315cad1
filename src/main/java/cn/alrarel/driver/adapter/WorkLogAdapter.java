/*
 * Binds a list of WorkLogBean entries to rows of the item_work_log layout. Each row shows a
 * creation date, a days view that is hidden or shown, and three check counts (before, shipping,
 * after), each with a coloured label and a status icon. The setters store state that every row
 * shares: isShipping, daysInfo, the dispatch id and the vehicle. getView reads that state when it
 * binds a row, and the click listeners read it again when tapped. A permitted tap fetches a
 * CheckTemplate from the host activity by check type 1, 2 or 3 and starts
 * WriteCheckObjectInfoActivity with a Bundle. If the template is missing or incomplete, it shows a
 * toast instead.
 */
package cn.alrarel.driver.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrarel.baselib.config.App;
import cn.alrarel.baselib.util.MyStringUtil;
import cn.alrarel.baselib.util.UIHelper;
import cn.alrarel.driver.bean.WorkLogBean;
import cn.alrarel.driver.comment.DrDrivingLogActivity;
import cn.alrarel.es.R;
import cn.alrarel.securitychecklib.activity.WriteCheckObjectInfoActivity;
import cn.alrarel.securitychecklib.bean.CheckTemplate;

import java.util.List;

public class WorkLogAdapter extends BaseAdapter {
    /**
     * Typed as the concrete activity because the click listeners call getCheckTemplate on it. It
     * is also the Context used for inflating rows, showing toasts and starting activities.
     */
    private DrDrivingLogActivity context;
    /**
     * Held by reference, so getCount and getItem always reflect the caller's current list
     * contents.
     */
    private List<WorkLogBean> lists;
    /**
     * dispatchId, carNo and vehHeaderId are copied into each check's Bundle. Only an isShipping of
     * exactly "1" enables highlighted styling and clicks on the before and shipping icons.
     */
    String dispatchId, vehHeaderId, carNo, isShipping;
    String isTank;
    /**
     * True only when setDays received a non-null value below 1. It widens when the after-check
     * icon is highlighted and clickable.
     */
    boolean daysInfo;

    /**
     * For example, setDays(0) or setDays(-2) gives true, while setDays(1) or setDays(null) gives
     * false. Listeners read the field at click time, so a later call changes taps on rows already
     * drawn, but colours change only on the next bind.
     */
    public void setDays(Integer days) {
        this.daysInfo = days != null && days < 1;
    }

    public void setIsShipping(String isShipping) {
        this.isShipping = isShipping;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    /**
     * carNo goes into the Bundle under "carNo", and vehHeaderId under "carNoId".
     */
    public void setCarNo(String carNo, String vehHeaderId) {
        this.carNo = carNo;
        this.vehHeaderId = vehHeaderId;
    }

    public WorkLogAdapter(DrDrivingLogActivity context, List<WorkLogBean> lists, String isTank) {
        this.context = context;
        this.lists = lists;
        this.isTank = isTank;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int arg0) {
        return lists.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the id, so ids follow list order rather than entries.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row reuses the views cached in its tag, so the findViewById lookups run once
        // per inflated row.
        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.item_work_log, null);
            viewHolder = new ViewHolder();
            viewHolder.days_tv = (TextView) convertView.findViewById(R.id.days_tv);
            viewHolder.createDate_tv = (TextView) convertView.findViewById(R.id.createDate_tv);
            viewHolder.beforeCheckCount_tv = (TextView) convertView.findViewById(R.id.beforeCheckCount_tv);
            viewHolder.beforeCheckCount_iv = (ImageView) convertView.findViewById(R.id.beforeCheckCount_iv);
            viewHolder.shippingCheckCount_tv = (TextView) convertView.findViewById(R.id.shippingCheckCount_tv);
            viewHolder.shippingCheckCount_iv = (ImageView) convertView.findViewById(R.id.shippingCheckCount_iv);
            viewHolder.afterCheckCount_tv = (TextView) convertView.findViewById(R.id.afterCheckCount_tv);
            viewHolder.afterCheckCount_iv = (ImageView) convertView.findViewById(R.id.afterCheckCount_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final WorkLogBean indexEntity = lists.get(position);
        // A null or negative days value hides the days view; zero or more shows it.
        if (indexEntity.getDays() == null || indexEntity.getDays() < 0) {
            UIHelper.hideViews(viewHolder.days_tv);
        } else {
            UIHelper.showViews(viewHolder.days_tv);
        }
        // Every branch below sets the text colour of all five text views and an image on all three
        // icons. This keeps a recycled row from keeping the previous entry's styling.
        if ("1".equals(isShipping) && App.instance.getUser_2().getUserType().equals("3")) {
            // Highlighted row: the date and days use 0xff00ba8b. Each count that is null or 0 gets
            // red text (0xffff0000) and the red icon; otherwise it gets 0xff909399 text and the
            // green icon.
            if (indexEntity.getDays() != null && indexEntity.getDays() >= 0) {
                viewHolder.days_tv.setTextColor(0xff00ba8b);
                viewHolder.createDate_tv.setTextColor(0xff00ba8b);
                if (indexEntity.getBeforeCheckCount() == null || indexEntity.getBeforeCheckCount() == 0) {
                    viewHolder.beforeCheckCount_tv.setTextColor(0xffff0000);
                    viewHolder.beforeCheckCount_iv.setImageResource(R.mipmap.icon_work_log_red);
                } else {
                    viewHolder.beforeCheckCount_tv.setTextColor(0xff909399);
                    viewHolder.beforeCheckCount_iv.setImageResource(R.mipmap.icon_work_log_green);
                }
                if (indexEntity.getShippingCheckCount() == null || indexEntity.getShippingCheckCount() == 0) {
                    viewHolder.shippingCheckCount_tv.setTextColor(0xffff0000);
                    viewHolder.shippingCheckCount_iv.setImageResource(R.mipmap.icon_work_log_red);
                } else {
                    viewHolder.shippingCheckCount_tv.setTextColor(0xff909399);
                    viewHolder.shippingCheckCount_iv.setImageResource(R.mipmap.icon_work_log_green);
                }
                if (indexEntity.getAfterCheckCount() == null || indexEntity.getAfterCheckCount() == 0) {
                    viewHolder.afterCheckCount_tv.setTextColor(0xffff0000);
                    viewHolder.afterCheckCount_iv.setImageResource(R.mipmap.icon_work_log_red);
                } else {
                    viewHolder.afterCheckCount_tv.setTextColor(0xff909399);
                    viewHolder.afterCheckCount_iv.setImageResource(R.mipmap.icon_work_log_green);
                }
            } else {
                // Null or negative days while highlighting is enabled: all text uses 0xff909399,
                // and icons use the light red or light green variants chosen by the same
                // null-or-zero test.
                viewHolder.days_tv.setTextColor(0xff909399);
                viewHolder.createDate_tv.setTextColor(0xff909399);
                viewHolder.afterCheckCount_tv.setTextColor(0xff909399);
                viewHolder.shippingCheckCount_tv.setTextColor(0xff909399);
                viewHolder.beforeCheckCount_tv.setTextColor(0xff909399);
                if (indexEntity.getBeforeCheckCount() == null || indexEntity.getBeforeCheckCount() == 0) {
                    viewHolder.beforeCheckCount_iv.setImageResource(R.mipmap.icon_work_log_red_light);
                } else {
                    viewHolder.beforeCheckCount_iv.setImageResource(R.mipmap.icon_work_log_green_light);
                }
                if (indexEntity.getShippingCheckCount() == null || indexEntity.getShippingCheckCount() == 0) {
                    viewHolder.shippingCheckCount_iv.setImageResource(R.mipmap.icon_work_log_red_light);
                } else {
                    viewHolder.shippingCheckCount_iv.setImageResource(R.mipmap.icon_work_log_green_light);
                }
                if (indexEntity.getAfterCheckCount() == null || indexEntity.getAfterCheckCount() == 0) {
                    viewHolder.afterCheckCount_iv.setImageResource(R.mipmap.icon_work_log_red_light);
                } else {
                    viewHolder.afterCheckCount_iv.setImageResource(R.mipmap.icon_work_log_green_light);
                }
            }
        } else {
            // Not isShipping "1" or not user type "3": the same plain styling as the negative-days
            // case. The after-check icon is the exception and may be overridden below.
            viewHolder.days_tv.setTextColor(0xff909399);
            viewHolder.createDate_tv.setTextColor(0xff909399);
            viewHolder.afterCheckCount_tv.setTextColor(0xff909399);
            viewHolder.shippingCheckCount_tv.setTextColor(0xff909399);
            viewHolder.beforeCheckCount_tv.setTextColor(0xff909399);
            if (indexEntity.getBeforeCheckCount() == null || indexEntity.getBeforeCheckCount() == 0) {
                viewHolder.beforeCheckCount_iv.setImageResource(R.mipmap.icon_work_log_red_light);
            } else {
                viewHolder.beforeCheckCount_iv.setImageResource(R.mipmap.icon_work_log_green_light);
            }
            if (indexEntity.getShippingCheckCount() == null || indexEntity.getShippingCheckCount() == 0) {
                viewHolder.shippingCheckCount_iv.setImageResource(R.mipmap.icon_work_log_red_light);
            } else {
                viewHolder.shippingCheckCount_iv.setImageResource(R.mipmap.icon_work_log_green_light);
            }
            // daysInfo with user type "3" gives the after-check the full red or green treatment,
            // matching its wider click rule. For example, setDays(0), isShipping "0" and
            // afterCheckCount 0 give red after text and the red icon, and tapping it opens check
            // type 3.
            if (daysInfo && App.instance.getUser_2().getUserType().equals("3")) {
                if (indexEntity.getAfterCheckCount() == null || indexEntity.getAfterCheckCount() == 0) {
                    viewHolder.afterCheckCount_tv.setTextColor(0xffff0000);
                    viewHolder.afterCheckCount_iv.setImageResource(R.mipmap.icon_work_log_red);
                } else {
                    viewHolder.afterCheckCount_tv.setTextColor(0xff909399);
                    viewHolder.afterCheckCount_iv.setImageResource(R.mipmap.icon_work_log_green);
                }
            } else {
                if (indexEntity.getAfterCheckCount() == null || indexEntity.getAfterCheckCount() == 0) {
                    viewHolder.afterCheckCount_iv.setImageResource(R.mipmap.icon_work_log_red_light);
                } else {
                    viewHolder.afterCheckCount_iv.setImageResource(R.mipmap.icon_work_log_green_light);
                }
            }
        }

        // A new listener is set on every bind so it captures this row's indexEntity. On a recycled
        // view it replaces the previous row's listener.
        viewHolder.beforeCheckCount_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The condition matches the highlighted styling. A tap on a grey row, or one with
                // negative or null days, does nothing and gives no feedback.
                if ("1".equals(isShipping) && App.instance.getUser_2().getUserType().equals("3")) {
                    if (indexEntity.getDays() != null && indexEntity.getDays() >= 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dispatchId", dispatchId);
                        // checkType 1 is the same number passed to getCheckTemplate below, so the
                        // launched screen and the template refer to the same check.
                        bundle.putInt("checkType", 1);
                        bundle.putString("carNo", carNo);
                        bundle.putString("carNoId", vehHeaderId);
                        CheckTemplate checkTemplate = context.getCheckTemplate(1);
                        if (checkTemplate != null) {
                            bundle.putSerializable("checkTemplate", checkTemplate);
                            // A template whose isComplete is 0 gets the same toast as a missing
                            // template. A null or non-zero isComplete opens the check screen with
                            // the template in the Bundle.
                            if (checkTemplate.getIsComplete() != null && checkTemplate.getIsComplete() == 0) {
                                UIHelper.toastMessage(context, "没有安全检查模板，请联系本企业安全管理人员添加");
                            } else {
                                UIHelper.startActivity(context, WriteCheckObjectInfoActivity.class, bundle);
                            }
                        } else {
                            UIHelper.toastMessage(context, "没有安全检查模板，请联系本企业安全管理人员添加");
                        }
                    }
                }
            }
        });
        viewHolder.shippingCheckCount_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(isShipping) && App.instance.getUser_2().getUserType().equals("3")) {
                    if (indexEntity.getDays() != null && indexEntity.getDays() >= 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dispatchId", dispatchId);
                        // checkType 2 pairs with getCheckTemplate(2); otherwise this listener
                        // mirrors the before-check one.
                        bundle.putInt("checkType", 2);
                        bundle.putString("carNo", carNo);
                        bundle.putString("carNoId", vehHeaderId);
                        CheckTemplate checkTemplate = context.getCheckTemplate(2);
                        if (checkTemplate != null) {
                            bundle.putSerializable("checkTemplate", checkTemplate);
                            if (checkTemplate.getIsComplete() != null && checkTemplate.getIsComplete() == 0) {
                                UIHelper.toastMessage(context, "没有安全检查模板，请联系本企业安全管理人员添加");
                            } else {
                                UIHelper.startActivity(context, WriteCheckObjectInfoActivity.class, bundle);
                            }
                        } else {
                            UIHelper.toastMessage(context, "没有安全检查模板，请联系本企业安全管理人员添加");
                        }
                    }
                }
            }
        });
        viewHolder.afterCheckCount_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // daysInfo lets the after check open even when isShipping is not "1" and the row's
                // days are null or negative. For example, isShipping null, setDays(0) and row days
                // -1 still open check type 3 for user type "3".
                if (("1".equals(isShipping) || daysInfo) && App.instance.getUser_2().getUserType().equals("3")) {
                    if ((indexEntity.getDays() != null && indexEntity.getDays() >= 0) || daysInfo) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dispatchId", dispatchId);
                        bundle.putInt("checkType", 3);
                        bundle.putString("carNo", carNo);
                        bundle.putString("carNoId", vehHeaderId);
                        CheckTemplate checkTemplate = context.getCheckTemplate(3);
                        if (checkTemplate != null) {
                            bundle.putSerializable("checkTemplate", checkTemplate);
                            if (checkTemplate.getIsComplete() != null && checkTemplate.getIsComplete() == 0) {
                                UIHelper.toastMessage(context, "没有安全检查模板，请联系本企业安全管理人员添加");
                            } else {
                                UIHelper.startActivity(context, WriteCheckObjectInfoActivity.class, bundle);
                            }
                        } else {
                            UIHelper.toastMessage(context, "没有安全检查模板，请联系本企业安全管理人员添加");
                        }
                    }
                }
            }
        });
        // Text is set after the styling. Each label concatenates its count directly, so a null
        // count appears as "null" inside the brackets through Java string concatenation.
        viewHolder.createDate_tv.setText(MyStringUtil.isEmptyToStr(indexEntity.getCreateDate()));
        viewHolder.beforeCheckCount_tv.setText("出车前（" + indexEntity.getBeforeCheckCount() + "）");
        viewHolder.shippingCheckCount_tv.setText("运输中（" + indexEntity.getShippingCheckCount() + "）");
        viewHolder.afterCheckCount_tv.setText("收车后（" + indexEntity.getAfterCheckCount() + "）");
        return convertView;
    }

    /**
     * Caches one row's views; getView stores it as the row's tag and reads it back on reuse.
     */
    class ViewHolder {
        TextView days_tv, createDate_tv, beforeCheckCount_tv, shippingCheckCount_tv, afterCheckCount_tv;
        ImageView beforeCheckCount_iv, shippingCheckCount_iv, afterCheckCount_iv;
    }
}
