/*
 * Connects a PrefectureActivity's view fields to the views of its layout and sends clicks on three
 * of those views to the activity's onViewClicked. The constructor finds each view by id inside a
 * source view, casts it, and stores it in the matching target field. iv_message, iv_scan and
 * tv_more_right also get a debouncing click listener and are kept in this object's own fields.
 * unbind must then be called once to null the target fields and remove those listeners. A second
 * call to unbind throws.
 */
package com.elsavia.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.youth.banner.Banner;

public class PrefectureActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that is how a repeated
     * unbind is detected.
     */
    private PrefectureActivity target;

    /**
     * These three fields hold the views that were given click listeners, so unbind can later
     * remove exactly those listeners.
     */
    private View view2131296917;
    private View view2131296947;
    private View view2131298182;

    @UiThread
    public PrefectureActivity_ViewBinding(PrefectureActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found. The content view must already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrefectureActivity_ViewBinding(final PrefectureActivity target, View source) {
        // Every lookup here is required: a missing id or a view of the wrong class throws, and the
        // quoted strings name the field and method in the message.
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
        target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
        view2131296917 = view;
        // All three listeners forward to the same onViewClicked, so that method must tell the
        // views apart by the view it receives. DebouncingOnClickListener drops repeat clicks that
        // come too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
        target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
        view2131296947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The views from here on are bound only for field access and get no listener.
        target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mTvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'mTvTop1'", TextView.class);
        target.mTvDicript1 = Utils.findRequiredViewAsType(source, R.id.tv_dicript1, "field 'mTvDicript1'", TextView.class);
        target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
        target.mTvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'mTvTop2'", TextView.class);
        target.mTvDicript2 = Utils.findRequiredViewAsType(source, R.id.tv_dicript2, "field 'mTvDicript2'", TextView.class);
        target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
        target.mNsview = Utils.findRequiredViewAsType(source, R.id.nsview, "field 'mNsview'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_more_right, "field 'tv_more_right' and method 'onViewClicked'");
        target.tv_more_right = Utils.castView(view, R.id.tv_more_right, "field 'tv_more_right'", TextView.class);
        view2131298182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrefectureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so that a second unbind fails the check above.
        this.target = null;

        target.mIvMessage = null;
        target.mIvScan = null;
        target.mIvSearch = null;
        target.mLlTop = null;
        target.mTvTitle = null;
        target.mBanner = null;
        target.mTvTop1 = null;
        target.mTvDicript1 = null;
        target.mRv1 = null;
        target.mTvTop2 = null;
        target.mTvDicript2 = null;
        target.mRv2 = null;
        target.mNsview = null;
        target.tv_more_right = null;

        // The stored views are still reachable after the target's fields are nulled, so their
        // listeners are removed through these fields rather than through the activity.
        view2131296917.setOnClickListener(null);
        view2131296917 = null;
        view2131296947.setOnClickListener(null);
        view2131296947 = null;
        view2131298182.setOnClickListener(null);
        view2131298182 = null;
    }
}
