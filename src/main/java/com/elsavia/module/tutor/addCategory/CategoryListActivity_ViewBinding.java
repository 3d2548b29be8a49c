/*
 * ButterKnife binding for CategoryListActivity. The constructor assigns the seven annotated views
 * from the source view and routes clicks on tv_setting and tv_add to isClick through debouncing
 * listeners. It keeps those two views so that unbind can detach their listeners, and unbind also
 * sets the activity's bound fields and the stored views to null.
 */
package com.elsavia.module.tutor.addCategory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class CategoryListActivity_ViewBinding implements Unbinder {
  private CategoryListActivity target;

  /**
   * Held only so that unbind can remove its click listener later.
   */
  private View tvSettingView;

  private View tvAddView;

  @UiThread
  public CategoryListActivity_ViewBinding(CategoryListActivity target) {
    // Binds against the decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'isClick'");
    target.tv_setting = Utils.castView(view, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    tvSettingView = view;
    // Both clickable views share isClick, which switches on the view id, and the debouncing
    // listener filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'isClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.ll_top_c = Utils.findRequiredViewAsType(source, R.id.ll_top_c, "field 'll_top_c'", LinearLayout.class);
    target.tv_top_count1 = Utils.findRequiredViewAsType(source, R.id.tv_top_count1, "field 'tv_top_count1'", TextView.class);
    target.tv_top_count2 = Utils.findRequiredViewAsType(source, R.id.tv_top_count2, "field 'tv_top_count2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv_title = null;
    target.tv_setting = null;
    target.tv_add = null;
    target.ll_top_c = null;
    target.tv_top_count1 = null;
    target.tv_top_count2 = null;

    // The listeners are removed so that the views no longer call into the activity after
    // unbinding.
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
