/*
 * ButterKnife binding for TutorListActivity. The constructor looks up each bound view by id under
 * source, assigns it to the activity's field and hooks tv_right_text and searchTv to isClick
 * through debouncing listeners, which drop repeated clicks in quick succession. unbind clears
 * those fields and listeners and nulls target, so a second call throws IllegalStateException.
 */
package com.elsavia.module.tutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.widget.dropdownmenu.DropDownMenu;

public class TutorListActivity_ViewBinding implements Unbinder {
  private TutorListActivity target;

  private View tvRightTextView;

  private View searchTvView;

  @UiThread
  public TutorListActivity_ViewBinding(TutorListActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set when
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorListActivity_ViewBinding(final TutorListActivity target, View source) {
    this.target = target;

    View view;
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup supplies both the field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    // searchTv has no field; the view is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.searchTv, "method 'isClick'");
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.tv_title = null;
    target.tv_right_text = null;
    target.recyclerView = null;
    target.searchEt = null;

    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
