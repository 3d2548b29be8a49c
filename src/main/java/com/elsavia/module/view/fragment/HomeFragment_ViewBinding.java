/*
 * Connects the views of a home-screen layout to fields of a HomeFragment and sends clicks on
 * seventeen of those views to the fragment's one onViewClicked handler. The constructor finds each
 * view in a root view by resource id, casts it to the expected widget type and stores it on the
 * fragment. It also keeps each clickable view in a private field of its own so its listener can be
 * removed later. unbind is meant to run once, after construction; it clears the fragment's fields
 * and every listener, and a second call throws.
 */
package com.elsavia.module.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.widget.VpSwipeRefreshLayout;
import com.elsavia.shared.widget.imageviewall.RatioImageView;
import com.youth.banner.Banner;

/**
 * Holds the bound fragment plus one reference per clickable view; views that only need a field
 * assignment are not kept here.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: it is set in the constructor and set to null by unbind,
   * which then rejects any further call.
   */
  private HomeFragment target;

  /**
   * These seventeen references exist so unbind can detach click listeners without reading the
   * fragment's fields, which it has already set to null by then.
   */
  private View ivMessageView;
  private View rlSearchView;
  private View ivScanView;
  private View homeDiscoumtView;
  private View homePreferenceView;
  private View homeWelfareView;
  private View tvEverydayMoreRightView;
  private View ivEverydayTopView;
  private View tvEverydayMoreBottomView;
  private View tvStarLessionMoreRightView;
  private View tvStarLessionBottomView;
  private View tvNewsMoreRightView;
  private View tvNewsBottomView;
  private View tvBeautyMoreRightView;
  private View tvBeautyBottomView;
  private View rlTop10View;
  private View ivSweepstakesView;

  /**
   * source must be the inflated root that contains every id below; each lookup is required, so a
   * missing id or a view of the wrong class fails at once, with the quoted descriptor string
   * naming the field in the error.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // The refresh layout is bound by field only; it gets no click listener and no retained
    // reference.
    target.sr_home =
        Utils.findRequiredViewAsType(source, R.id.sr_home, "field 'sr_home'",
            VpSwipeRefreshLayout.class);
    // One local is reused for every clickable view, so each lookup must be copied into its own
    // field before the next lookup overwrites it.
    View view;
    // Clickable views are looked up and cast in two steps because the same uncast View reference
    // is needed both for the retained field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_message,
        "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'",
        ImageView.class);
    ivMessageView = view;
    // DebouncingOnClickListener passes clicks on to doClick but drops rapid repeats, so a quick
    // double tap yields a single call into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so onViewClicked must tell
        // the seventeen sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search,
        "field 'mRlSearch' and method 'onViewClicked'");
    target.mRlSearch = Utils.castView(view, R.id.rl_search, "field 'mRlSearch'",
        RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan,
        "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner and the tools list are plain field bindings; any interaction with them is set up
    // elsewhere, not through onViewClicked.
    target.mBanner =
        Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvTools =
        Utils.findRequiredViewAsType(source, R.id.rv_tools, "field 'mRvTools'",
            RecyclerView.class);
    // The id and field names are used exactly as spelled in the layout and the fragment; renaming
    // either side without the other makes this lookup fail.
    view = Utils.findRequiredView(source, R.id.home_discoumt,
        "field 'mHomeDiscoumt' and method 'onViewClicked'");
    // castView accepts the view only if it is a RatioImageView or a subclass; a plain ImageView at
    // this id would fail here.
    target.mHomeDiscoumt = Utils.castView(view, R.id.home_discoumt, "field 'mHomeDiscoumt'",
        RatioImageView.class);
    homeDiscoumtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_preference,
        "field 'mHomePreference' and method 'onViewClicked'");
    target.mHomePreference = Utils.castView(view, R.id.home_preference, "field 'mHomePreference'",
        ImageView.class);
    homePreferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_welfare,
        "field 'mHomeWelfare' and method 'onViewClicked'");
    target.mHomeWelfare = Utils.castView(view, R.id.home_welfare, "field 'mHomeWelfare'",
        ImageView.class);
    homeWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_everyday_more_right,
        "field 'mTvEverydayMoreRight' and method 'onViewClicked'");
    target.mTvEverydayMoreRight = Utils.castView(view, R.id.tv_everyday_more_right,
        "field 'mTvEverydayMoreRight'", TextView.class);
    tvEverydayMoreRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_everyday_top,
        "field 'mIvEverydayTop' and method 'onViewClicked'");
    target.mIvEverydayTop = Utils.castView(view, R.id.iv_everyday_top, "field 'mIvEverydayTop'",
        ImageView.class);
    ivEverydayTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The everyday list sits between its two clickable "more" views, and its lookup uses the same
    // required rules.
    target.mRvEveryday =
        Utils.findRequiredViewAsType(source, R.id.rv_everyday, "field 'mRvEveryday'",
            RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_everyday_more_bottom,
        "field 'mTvEverydayMoreBottom' and method 'onViewClicked'");
    target.mTvEverydayMoreBottom = Utils.castView(view, R.id.tv_everyday_more_bottom,
        "field 'mTvEverydayMoreBottom'", TextView.class);
    tvEverydayMoreBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is mTvStartLessionMoreRight while the id is tv_star_lession_more_right; the
    // binding goes by id, and the descriptor quotes the field name.
    view = Utils.findRequiredView(source, R.id.tv_star_lession_more_right,
        "field 'mTvStartLessionMoreRight' and method 'onViewClicked'");
    target.mTvStartLessionMoreRight = Utils.castView(view, R.id.tv_star_lession_more_right,
        "field 'mTvStartLessionMoreRight'", TextView.class);
    tvStarLessionMoreRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with underscore names are bound the same way as the prefixed ones; only the
    // descriptor text differs.
    target.tv_star_lession_title =
        Utils.findRequiredViewAsType(source, R.id.tv_star_lession_title,
            "field 'tv_star_lession_title'", TextView.class);
    target.tv_star_lession_des =
        Utils.findRequiredViewAsType(source, R.id.tv_star_lession_des, "field 'tv_star_lession_des'",
            TextView.class);
    target.mRvStarLession =
        Utils.findRequiredViewAsType(source, R.id.rv_star_lession, "field 'mRvStarLession'",
            RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_star_lession_bottom,
        "field 'mTvStarLessionBottom' and method 'onViewClicked'");
    target.mTvStarLessionBottom = Utils.castView(view, R.id.tv_star_lession_bottom,
        "field 'mTvStarLessionBottom'", TextView.class);
    tvStarLessionBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news_more_right,
        "field 'mTvNewsMoreRight' and method 'onViewClicked'");
    target.mTvNewsMoreRight = Utils.castView(view, R.id.tv_news_more_right, "field 'mTvNewsMoreRight'",
        TextView.class);
    tvNewsMoreRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvNews =
        Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_news_bottom,
        "field 'mTvNewsBottom' and method 'onViewClicked'");
    target.mTvNewsBottom = Utils.castView(view, R.id.tv_news_bottom, "field 'mTvNewsBottom'",
        TextView.class);
    tvNewsBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beauty_more_right,
        "field 'mTvBeautyMoreRight' and method 'onViewClicked'");
    target.mTvBeautyMoreRight = Utils.castView(view, R.id.tv_beauty_more_right,
        "field 'mTvBeautyMoreRight'", TextView.class);
    tvBeautyMoreRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvBeauty =
        Utils.findRequiredViewAsType(source, R.id.rv_beauty, "field 'mRvBeauty'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_beauty_bottom,
        "field 'mTvBeautyBottom' and method 'onViewClicked'");
    target.mTvBeautyBottom = Utils.castView(view, R.id.tv_beauty_bottom, "field 'mTvBeautyBottom'",
        TextView.class);
    tvBeautyBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four section containers are bound late in the sequence, yet binding order has no effect
    // because every lookup searches the same source tree independently.
    target.mClStarLession =
        Utils.findRequiredViewAsType(source, R.id.cl_star_lession, "field 'mClStarLession'",
            ConstraintLayout.class);
    target.mClNews =
        Utils.findRequiredViewAsType(source, R.id.cl_news, "field 'mClNews'", ConstraintLayout.class);
    target.mClBeauty =
        Utils.findRequiredViewAsType(source, R.id.cl_beauty, "field 'mClBeauty'", ConstraintLayout.class);
    target.mClEveryday =
        Utils.findRequiredViewAsType(source, R.id.cl_everyday, "field 'mClEveryday'", ConstraintLayout.class);
    target.mTvEverydayDscr =
        Utils.findRequiredViewAsType(source, R.id.tv_everyday_dscr, "field 'mTvEverydayDscr'", TextView.class);
    target.mTvNewsTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTvNewsTitle'", TextView.class);
    target.mTvNewsDes =
        Utils.findRequiredViewAsType(source, R.id.tv_news_des, "field 'mTvNewsDes'", TextView.class);
    target.mTvBeautyTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_beauty_title, "field 'mTvBeautyTitle'", TextView.class);
    target.mTvBeautyDes =
        Utils.findRequiredViewAsType(source, R.id.tv_beauty_des, "field 'mTvBeautyDes'", TextView.class);
    // The top-ten row is clickable, while rl_top11 further down is bound without a listener.
    view = Utils.findRequiredView(source, R.id.rl_top10, "field 'mRlTop10' and method 'onViewClicked'");
    target.mRlTop10 = Utils.castView(view, R.id.rl_top10, "field 'mRlTop10'", RelativeLayout.class);
    rlTop10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_everyday_title =
        Utils.findRequiredViewAsType(source, R.id.tv_everyday_title, "field 'tv_everyday_title'",
            TextView.class);
    // The last clickable view; its listener is the seventeenth and the last one that unbind
    // removes.
    view = Utils.findRequiredView(source, R.id.iv_sweepstakes,
        "field 'iv_sweepstakes' and method 'onViewClicked'");
    target.iv_sweepstakes = Utils.castView(view, R.id.iv_sweepstakes, "field 'iv_sweepstakes'",
        ImageView.class);
    ivSweepstakesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by field only, so unbind clears it on the fragment but has no listener to detach.
    target.rl_top11 =
        Utils.findRequiredViewAsType(source, R.id.rl_top11, "field 'rl_top11'", RelativeLayout.class);
  }

  /**
   * CallSuper requires any subclass override to call this method, or the fragment's fields and
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be cleared right away while the fragment's view
    // fields are still reachable for clearing.
    HomeFragment target = this.target;
    // A null target means unbind already ran (or bindings were cleared), so a double unbind fails
    // loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a retry reports the bindings
    // as already cleared.
    this.target = null;

    // Setting every bound field to null lets the fragment outlive its view hierarchy without
    // holding on to the old views; any fragment code that reads these fields afterwards gets null.
    target.sr_home = null;
    target.mIvMessage = null;
    target.mRlSearch = null;
    target.mIvScan = null;
    target.mBanner = null;
    target.mRvTools = null;
    target.mHomeDiscoumt = null;
    target.mHomePreference = null;
    target.mHomeWelfare = null;
    target.mTvEverydayMoreRight = null;
    target.mIvEverydayTop = null;
    target.mRvEveryday = null;
    target.mTvEverydayMoreBottom = null;
    target.mTvStartLessionMoreRight = null;
    target.tv_star_lession_title = null;
    target.tv_star_lession_des = null;
    target.mRvStarLession = null;
    target.mTvStarLessionBottom = null;
    target.mTvNewsMoreRight = null;
    target.mRvNews = null;
    target.mTvNewsBottom = null;
    target.mTvBeautyMoreRight = null;
    target.mRvBeauty = null;
    target.mTvBeautyBottom = null;
    target.mClStarLession = null;
    target.mClNews = null;
    target.mClBeauty = null;
    target.mClEveryday = null;
    target.mTvEverydayDscr = null;
    target.mTvNewsTitle = null;
    target.mTvNewsDes = null;
    target.mTvBeautyTitle = null;
    target.mTvBeautyDes = null;
    target.mRlTop10 = null;
    target.tv_everyday_title = null;
    target.iv_sweepstakes = null;
    target.rl_top11 = null;

    // Each anonymous listener captures the fragment, so removing it breaks the view-to-fragment
    // link; the order within each pair matters because the reference is needed to call
    // setOnClickListener before it is nulled.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    homeDiscoumtView.setOnClickListener(null);
    homeDiscoumtView = null;
    homePreferenceView.setOnClickListener(null);
    homePreferenceView = null;
    homeWelfareView.setOnClickListener(null);
    homeWelfareView = null;
    tvEverydayMoreRightView.setOnClickListener(null);
    tvEverydayMoreRightView = null;
    ivEverydayTopView.setOnClickListener(null);
    ivEverydayTopView = null;
    tvEverydayMoreBottomView.setOnClickListener(null);
    tvEverydayMoreBottomView = null;
    tvStarLessionMoreRightView.setOnClickListener(null);
    tvStarLessionMoreRightView = null;
    tvStarLessionBottomView.setOnClickListener(null);
    tvStarLessionBottomView = null;
    tvNewsMoreRightView.setOnClickListener(null);
    tvNewsMoreRightView = null;
    tvNewsBottomView.setOnClickListener(null);
    tvNewsBottomView = null;
    tvBeautyMoreRightView.setOnClickListener(null);
    tvBeautyMoreRightView = null;
    tvBeautyBottomView.setOnClickListener(null);
    tvBeautyBottomView = null;
    rlTop10View.setOnClickListener(null);
    rlTop10View = null;
    ivSweepstakesView.setOnClickListener(null);
    // After this the binding holds no references, and the fragment must create a new binding for a
    // new view before it uses any of these fields again.
    ivSweepstakesView = null;
  }
}
