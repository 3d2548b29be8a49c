package com.elsavia.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.find.FindFragment;
import com.elsavia.module.user.Mine_CommUserFragment;
import com.elsavia.module.user.Mine_OrganUserFragment;
import com.elsavia.module.newwork.NewWorkFragment;
import com.elsavia.module.shoppingcard.ShoppingCardFragment2;
import com.elsavia.module.view.fragment.HomeFragment;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.PublicData;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.BindViews;
import butterknife.OnClick;
import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 主页: the bottom tabs (home, discover, work, cart, mine) show their fragments; the
 * "android.setBadgeData" broadcast updates the tab badges.
 */
public class MainActivity extends BaseActivity {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static IWXAPI iwxapi;

    private static final int TAB_HOME = 0, TAB_DISCOVER = 1, TAB_WORK = 2, TAB_CART = 3, TAB_MINE = 4;

    @BindViews({R.id.tv_tab_home, R.id.tv_tab_discover, R.id.tv_tab_work, R.id.tv_tab_cart, R.id.tv_tab_mine})
    TextView[] tabs;

    private final Fragment[] fragments = new Fragment[5];
    private int current = -1;
    private Badge cartBadge;
    private Badge mineBadge;

    private final BroadcastReceiver badgeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra("key", 0) == 1) {
                cartBadge.setBadgeNumber(-1);
            }
            mineBadge.setBadgeNumber(PublicData.MsgCount + PublicData.messageCount);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        iwxapi.registerApp(WX_APP_ID);
        setContentView(R.layout.activity_main);
        registerReceiver(badgeReceiver, new IntentFilter("android.setBadgeData"));
    }

    @Override
    public void initView() {
        super.initView();
        cartBadge = new QBadgeView(this).bindTarget(tabs[TAB_CART]);
        mineBadge = new QBadgeView(this).bindTarget(tabs[TAB_MINE]);
        // after a restore the fragment manager brings the tab fragments back: take them up again, hidden
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab_" + i);
            if (fragments[i] != null) {
                restored.hide(fragments[i]);
            }
        }
        restored.commitAllowingStateLoss();
        selectTab(TAB_HOME);
        // the work and mine tabs start too, behind the home tab: the mine tab takes in the user's shop
        // and organisation and posts "getCommDetail", on which the work tab loads the shop
        for (int tab : new int[]{TAB_WORK, TAB_MINE}) {
            if (fragments[tab] != null) {
                continue;
            }
            fragments[tab] = newTabFragment(tab);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, fragments[tab], "tab_" + tab).hide(fragments[tab]).commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_discover, R.id.tv_tab_work, R.id.tv_tab_cart, R.id.tv_tab_mine})
    public void onTabClicked(TextView tab) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == tab) {
                selectTab(i);
            }
        }
    }

    /** Marks the home tab as the pressed one again (after the update dialog on the home tab). */
    public void setPress() {
        selectTab(TAB_HOME);
    }

    private void selectTab(int index) {
        if (index == TAB_CART) {
            cartBadge.hide(false);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = newTabFragment(index);
            if (fragments[index] != null) {
                transaction.add(R.id.fl_main_content, fragments[index], "tab_" + index);
            }
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        current = index;
    }

    /** The fragment of each tab; a tab whose part is not in the build yet shows nothing. */
    private Fragment newTabFragment(int index) {
        switch (index) {
            case TAB_HOME:
                return new HomeFragment();
            case TAB_DISCOVER:
                return new FindFragment();
            case TAB_WORK:
                return new NewWorkFragment();
            case TAB_CART:
                return new ShoppingCardFragment2();
            default:
                // 行业会员 (userType 2) get the member's tab, organisation accounts the shop owner's
                return "2".equals(PublicData.getUserType()) ? new Mine_CommUserFragment() : new Mine_OrganUserFragment();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from the message centre, which the tabs open with 333: recount the unread messages
        if (requestCode == 333 && fragments[TAB_HOME] instanceof HomeFragment) {
            ((HomeFragment) fragments[TAB_HOME]).refreshMessage();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(badgeReceiver);
        super.onDestroy();
    }
}
