/*
 * Butter Knife binding for MyPerson_QR_CodeActivity. The constructor finds tv_title and
 * ll_right_img in the source view (the window's decor view by default), assigns them to the
 * activity and routes debounced clicks on ll_right_img to isClick. unbind clears those references
 * and the listener, and throws if called a second time.
 */
package com.elsavia.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class MyPerson_QR_CodeActivity_ViewBinding implements Unbinder
{
  private MyPerson_QR_CodeActivity target;

  private View llRightImgView;

  @UiThread
  public MyPerson_QR_CodeActivity_ViewBinding(MyPerson_QR_CodeActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPerson_QR_CodeActivity_ViewBinding(final MyPerson_QR_CodeActivity target, View source)
  {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    // Kept so unbind can detach the click listener after the activity's field has been cleared.
    llRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.isClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MyPerson_QR_CodeActivity target = this.target;
    // A null target marks the bindings as already released, which makes a second unbind fail
    // loudly instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_right_img = null;

    llRightImgView.setOnClickListener(null);
    llRightImgView = null;
  }
}
