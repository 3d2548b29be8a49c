/*
 * Binds StorePreviewActivity's view fields to views looked up by id under a root view, and wires
 * six of them to the activity's onViewClicked. Lookups fail immediately when an id is absent or
 * the view has the wrong type, so a layout mismatch surfaces at binding time. Clickable views are
 * also kept in the view-numbered fields so unbind can detach their listeners. unbind nulls every
 * activity field, removes the listeners and clears target, so a second call throws
 * IllegalStateException.
 */
package com.elsavia.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.widget.imageviewall.CircleImageView;

public class StorePreviewActivity_ViewBinding implements Unbinder {
    /**
     * This holds the activity until unbind; null means the bindings were already cleared.
     */
    private StorePreviewActivity target;

    /**
     * Each of these six fields keeps one view wired to onViewClicked, so unbind can remove its
     * listener after the activity's own field is nulled.
     */
    private View view2131296856;
    private View view2131297065;
    private View view2131297124;
    private View view2131297142;
    private View view2131297868;
    private View view2131296967;

    /**
     * The window's decor view is the lookup root, so ids are searched across the whole window
     * content.
     */
    @UiThread
    public StorePreviewActivity_ViewBinding(StorePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StorePreviewActivity_ViewBinding(final StorePreviewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and castView checks the type. The
        // description string only names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view2131296856 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before forwarding, and
        // doClick passes the clicked view on so the handler can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // findRequiredViewAsType does lookup and cast in one step for views that need no click
        // listener.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvStoreHead = Utils.findRequiredViewAsType(source, R.id.iv_store_head, "field 'mIvStoreHead'", CircleImageView.class);
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mTvStoreTips = Utils.findRequiredViewAsType(source, R.id.tv_store_tips, "field 'mTvStoreTips'", TextView.class);
        target.mClTopInfo = Utils.findRequiredViewAsType(source, R.id.cl_top_info, "field 'mClTopInfo'", ConstraintLayout.class);
        target.mIvStoreAddress = Utils.findRequiredViewAsType(source, R.id.iv_store_address, "field 'mIvStoreAddress'", ImageView.class);
        target.mTvAppoinmentPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_appoinment_person_num, "field 'mTvAppoinmentPersonNum'", TextView.class);
        // The appointment row gets the same lookup, keep and listener steps as the back icon.
        view = Utils.findRequiredView(source, R.id.ll_appoinment_num, "field 'mLlAppoinmentNum' and method 'onViewClicked'");
        target.mLlAppoinmentNum = Utils.castView(view, R.id.ll_appoinment_num, "field 'mLlAppoinmentNum'", LinearLayout.class);
        view2131297065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'mTvProjectNum'", TextView.class);
        // The project row is wired the same way, ending in the shared handler.
        view = Utils.findRequiredView(source, R.id.ll_project_num, "field 'mLlProjectNum' and method 'onViewClicked'");
        target.mLlProjectNum = Utils.castView(view, R.id.ll_project_num, "field 'mLlProjectNum'", LinearLayout.class);
        view2131297124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTvTeacherNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_num, "field 'mTvTeacherNum'", TextView.class);
        // The teacher row is wired the same way; its click handling checks the store code before
        // leaving the page.
        view = Utils.findRequiredView(source, R.id.ll_teacher_num, "field 'mLlTeacherNum' and method 'onViewClicked'");
        target.mLlTeacherNum = Utils.castView(view, R.id.ll_teacher_num, "field 'mLlTeacherNum'", LinearLayout.class);
        view2131297142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mRvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'mRvTeacher'", RecyclerView.class);
        target.mLlTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'mLlTeacher'", LinearLayout.class);
        target.mRvEnviroment = Utils.findRequiredViewAsType(source, R.id.rv_enviroment, "field 'mRvEnviroment'", RecyclerView.class);
        target.mLlEnviroment = Utils.findRequiredViewAsType(source, R.id.ll_enviroment, "field 'mLlEnviroment'", LinearLayout.class);
        target.mRvProjectIdenfication = Utils.findRequiredViewAsType(source, R.id.rv_project_idenfication, "field 'mRvProjectIdenfication'", RecyclerView.class);
        target.mLlProjectIdenfication = Utils.findRequiredViewAsType(source, R.id.ll_project_idenfication, "field 'mLlProjectIdenfication'", LinearLayout.class);
        target.mRvHonorShow = Utils.findRequiredViewAsType(source, R.id.rv_honor_show, "field 'mRvHonorShow'", RecyclerView.class);
        target.mLlHonorShow = Utils.findRequiredViewAsType(source, R.id.ll_honor_show, "field 'mLlHonorShow'", LinearLayout.class);
        target.mTvStoreIntroduceContent = Utils.findRequiredViewAsType(source, R.id.tv_store_introduce_content, "field 'mTvStoreIntroduceContent'", TextView.class);
        target.mLlStoreIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_store_introduce, "field 'mLlStoreIntroduce'", LinearLayout.class);
        target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'mTvStoreAddress'", TextView.class);
        // The id tv_bottom_call is stored in mTvStoreBottomCall. The error text uses the field
        // name, not the id, to identify the binding.
        view = Utils.findRequiredView(source, R.id.tv_bottom_call, "field 'mTvStoreBottomCall' and method 'onViewClicked'");
        target.mTvStoreBottomCall = Utils.castView(view, R.id.tv_bottom_call, "field 'mTvStoreBottomCall'", TextView.class);
        view2131297868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The second call control gets its own listener, yet it reaches the same handler as
        // tv_bottom_call.
        view = Utils.findRequiredView(source, R.id.iv_store_preview_call, "field 'mIvStorePreviewCall' and method 'onViewClicked'");
        target.mIvStorePreviewCall = Utils.castView(view, R.id.iv_store_preview_call, "field 'mIvStorePreviewCall'", ImageView.class);
        view2131296967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * CallSuper requires any overriding unbind to call this one so the fields and listeners are
     * still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets target be cleared first. A repeated call then finds null and throws
        // instead of clearing twice.
        StorePreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to views from the bound layout.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvStoreHead = null;
        target.mTvStoreName = null;
        target.mTvStoreTips = null;
        target.mClTopInfo = null;
        target.mIvStoreAddress = null;
        target.mTvAppoinmentPersonNum = null;
        target.mLlAppoinmentNum = null;
        target.mTvProjectNum = null;
        target.mLlProjectNum = null;
        target.mTvTeacherNum = null;
        target.mLlTeacherNum = null;
        target.mRvTeacher = null;
        target.mLlTeacher = null;
        target.mRvEnviroment = null;
        target.mLlEnviroment = null;
        target.mRvProjectIdenfication = null;
        target.mLlProjectIdenfication = null;
        target.mRvHonorShow = null;
        target.mLlHonorShow = null;
        target.mTvStoreIntroduceContent = null;
        target.mLlStoreIntroduce = null;
        target.mTvStoreAddress = null;
        target.mTvStoreBottomCall = null;
        target.mIvStorePreviewCall = null;

        // Listeners are removed before each kept view is nulled, so those views no longer hold
        // listeners that call into the activity.
        view2131296856.setOnClickListener(null);
        view2131296856 = null;
        view2131297065.setOnClickListener(null);
        view2131297065 = null;
        view2131297124.setOnClickListener(null);
        view2131297124 = null;
        view2131297142.setOnClickListener(null);
        view2131297142 = null;
        view2131297868.setOnClickListener(null);
        view2131297868 = null;
        view2131296967.setOnClickListener(null);
        view2131296967 = null;
    }
}
