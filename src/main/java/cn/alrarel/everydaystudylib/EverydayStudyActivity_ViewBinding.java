/*
 * Binds the study activity's view fields to views looked up by id in a source view, and attaches
 * debounced click listeners that call three of the activity's handler methods. Each lookup is
 * required, so a layout missing any of these ids fails during construction rather than later. The
 * three clickable views are also kept here, so that unbind can detach their listeners after it
 * nulls every bound field. Unbind may run only once per binding.
 */
package cn.alrarel.everydaystudylib;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.alrarel.baselib.view.MyListView;
import cn.alrarel.es.R;
import cn.alrarel.everydaystudylib.view.GifView;

public class EverydayStudyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private EverydayStudyActivity target;

  /**
   * Clickable views are held here so unbind can remove the listeners that capture the activity.
   */
  private View ivSubmitView;
  private View ivEnterMainView;
  private View ivToMainView;

  public EverydayStudyActivity_ViewBinding(EverydayStudyActivity target) {
    // The decor view spans the whole window, so the layout must already be set on the activity
    // before this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EverydayStudyActivity_ViewBinding(final EverydayStudyActivity target, View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvMonthHour = Utils.findRequiredViewAsType(source, R.id.tvMonthHour, "field 'tvMonthHour'", TextView.class);
    target.tvTotalHour = Utils.findRequiredViewAsType(source, R.id.tvTotalHour, "field 'tvTotalHour'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    // A single lookup serves both the field and the click handler; castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.ivSubmit, "field 'ivSubmit' and method 'ivSubmit'");
    target.ivSubmit = Utils.castView(view, R.id.ivSubmit, "field 'ivSubmit'", ImageView.class);
    ivSubmitView = view;
    // The debouncing listener filters rapid repeated taps, so ivSubmit is not run several times
    // from one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEnterMain, "field 'ivEnterMain' and method 'ivEnterMain'");
    target.ivEnterMain = Utils.castView(view, R.id.ivEnterMain, "field 'ivEnterMain'", ImageView.class);
    ivEnterMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivEnterMain();
      }
    });
    target.option_lv = Utils.findRequiredViewAsType(source, R.id.option_lv, "field 'option_lv'", MyListView.class);
    target.classHour = Utils.findRequiredViewAsType(source, R.id.classHour, "field 'classHour'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
    target.parse = Utils.findRequiredViewAsType(source, R.id.parse, "field 'parse'", TextView.class);
    // daan_ll is bound as a plain View, so no type check is applied to it.
    target.daan_ll = Utils.findRequiredView(source, R.id.daan_ll, "field 'daan_ll'");
    target.panda_iv = Utils.findRequiredViewAsType(source, R.id.panda_iv, "field 'panda_iv'", GifView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // R.id.ivIknow gets only a click handler; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.ivIknow, "method 'ivToMain'");
    ivToMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivToMain();
      }
    });
  }

  @Override
  public void unbind() {
    EverydayStudyActivity target = this.target;
    // A second unbind call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so this binding stops holding the activity even though the
    // field clearing follows.
    this.target = null;

    target.tvUserName = null;
    target.tvMonthHour = null;
    target.tvTotalHour = null;
    target.tvSource = null;
    target.tvQuestion = null;
    target.ivSubmit = null;
    target.ivEnterMain = null;
    target.option_lv = null;
    target.classHour = null;
    target.answer = null;
    target.parse = null;
    target.daan_ll = null;
    target.panda_iv = null;
    target.scrollView = null;

    // Each anonymous listener captures the activity, so removing it releases the activity from the
    // still-living views.
    ivSubmitView.setOnClickListener(null);
    ivSubmitView = null;
    ivEnterMainView.setOnClickListener(null);
    ivEnterMainView = null;
    ivToMainView.setOnClickListener(null);
    ivToMainView = null;
  }
}
