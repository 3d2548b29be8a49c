package com.elsavia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elsavia.AppTest;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.discover.GlobalSearchActivity;
import com.elsavia.module.oncecard.OnceCardActivity;
import com.elsavia.module.splash.ADActivity;
import com.elsavia.module.view.activity.home.CouponIndexActivity;
import com.elsavia.module.view.activity.home.CouponPageActivity;
import com.elsavia.module.view.activity.home.CouponVoucherActivity;
import com.elsavia.module.view.activity.home.FindBrandsActivity;
import com.elsavia.module.view.activity.home.FindInformationActivity;
import com.elsavia.module.view.activity.home.FindInstrumentActivity;
import com.elsavia.module.view.activity.home.FindKnowledgeActivity;
import com.elsavia.module.view.activity.home.FindPrefectureActivity;
import com.elsavia.module.view.activity.home.FindStoreActivity2;
import com.elsavia.module.view.activity.home.FindStoreFilterActivity2;
import com.elsavia.module.view.activity.home.FindTalenterActivity;
import com.elsavia.module.view.activity.home.HomeMoreActivity;
import com.elsavia.module.view.activity.home.HomeOrgActivity;
import com.elsavia.module.view.activity.home.InformationWebviewActivity;
import com.elsavia.module.view.activity.home.PrefectureActivity;
import com.elsavia.module.view.activity.home.PrefetureNewActivity;
import com.elsavia.module.view.activity.home.StorePreviewActivity;
import com.elsavia.module.view.activity.home.UpgradeActivity;
import com.elsavia.module.view.fragment.home.FindInstrumentFragment;
import com.elsavia.module.view.fragment.home.FindPrefectureFragment;
import com.elsavia.module.view.fragment.home.FindPrefectureFragment2;
import com.elsavia.shared.util.PublicData;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The home tab and the screens it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    static int count(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** Taps a child view of one list row, as a finger would after the list is laid out. */
    static void tap(RecyclerView rv, int position, int childId) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(childId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for a page's first ten goods, scrolls its page (nsview) to the bottom as a finger
     * would, and sees the brand's eleventh goods that this brings under the grid's last row.
     */
    static void scrollsToTheEleventhGoods(Activity activity, View page) throws Exception {
        scrollsToTheEleventh(activity, page, R.id.nsview, R.id.rv1, R.id.tv_shop_name, "温和卸妆水");
    }

    private static int tabs(Activity activity, int id) {
        return ((TabLayout) activity.findViewById(id)).getTabCount();
    }

    @Test
    public void homeTabShowsTheServersSectionsAndItsToolsOpenTheirScreens() throws Exception {
        final MainActivity main = login("13800138000");
        waitFor("everyday goods", () -> count(list(main, R.id.rv_everyday)) > 0);
        waitFor("news", () -> count(list(main, R.id.rv_news)) > 0 && count(list(main, R.id.rv_star_lession)) > 0);
        assertEquals("每日好物", ((TextView) main.findViewById(R.id.tv_everyday_title)).getText().toString());
        assertEquals("行业资讯", ((TextView) main.findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals("美容知识", ((TextView) main.findViewById(R.id.tv_beauty_title)).getText().toString());
        assertTrue(main.findViewById(R.id.rv_everyday).isShown() && main.findViewById(R.id.rv_news).isShown() && main.findViewById(R.id.rv_beauty).isShown());
        assertEquals(14, count(list(main, R.id.rv_tools)));

        tap(list(main, R.id.rv_tools), 2, R.id.root);   // 找产品
        Intent products = shadowOf(main).getNextStartedActivity();
        assertEquals(FindInstrumentActivity.class.getName(), products.getComponent().getClassName());
        assertEquals("1003", products.getStringExtra("typeId"));
        tap(list(main, R.id.rv_tools), 11, R.id.root);   // 找卡项
        assertEquals(OnceCardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(main, R.id.tv_everyday_more_right);
        final HomeMoreActivity more = next(main, HomeMoreActivity.class);
        waitFor("more goods", () -> count(list(more, R.id.rv)) > 0);
    }

    @Test
    public void anOrganisationsNewGoodsAreListed() throws Exception {
        final MainActivity main = login("13800138000");
        tap(list(main, R.id.rv_tools), 0, R.id.root);   // 机构
        final HomeOrgActivity org = next(main, HomeOrgActivity.class);
        // 当季新品 opens once the organisation's brand is loaded
        waitFor("当季新品", () -> {
            tap(list(org, R.id.rv_tools), 9, R.id.root);
            return shadowOf(org).peekNextStartedActivity() != null;
        });
        final PrefetureNewActivity news = next(org, PrefetureNewActivity.class);
        waitFor("the new goods", () -> count(list(news, R.id.rv)) > 0);
        // the organisation's own goods page on to the brand's eleventh as its page is scrolled
        scrollsToTheEleventhGoods(org, org.getWindow().getDecorView());
    }

    @Test
    public void aNewerServerVersionAsksToUpdate() throws Exception {
        Map<String, Object> version = server.store.first("versions", "versionType", "android");
        version.put("serverversion", "102");
        try {
            login("13800138000");
            waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // logged in anew, the new main screen asks again in a dialog of its own
            final Dialog first = ShadowDialog.getLatestDialog();
            login("13800138000");
            waitFor("update dialog of the new main screen", () -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            version.put("serverversion", "101");
        }
    }

    @Test
    public void aBoughtCityListsItsStoresAndAnUnboughtOneAsksToPay() throws Exception {
        MainActivity main = login("13800138000");
        tap(list(main, R.id.rv_tools), 4, R.id.root);   // 找店铺
        final FindStoreFilterActivity2 provinces = next(main, FindStoreFilterActivity2.class);
        waitFor("provinces", () -> count(list(provinces, R.id.rv)) > 1);
        tap(list(provinces, R.id.rv), 1, R.id.root);   // 广东省, after the 全国 row
        assertEquals(View.GONE, list(provinces, R.id.rv).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_buyed).getVisibility());
        Intent started = shadowOf(provinces).getNextStartedActivity();
        final FindStoreFilterActivity2 cities = Robolectric.buildActivity(FindStoreFilterActivity2.class, started).setup().get();
        waitFor("cities", () -> count(list(cities, R.id.rv)) == 2);

        tap(list(cities, R.id.rv), 1, R.id.root);      // 深圳市: not bought
        // only the bought city is marked bought; the other shows its price
        assertEquals(View.VISIBLE, list(cities, R.id.rv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_buyed).getVisibility());
        View unbought = list(cities, R.id.rv).findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, unbought.findViewById(R.id.tv_buyed).getVisibility());
        assertEquals(View.VISIBLE, unbought.findViewById(R.id.tv_price).getVisibility());
        assertNull(shadowOf(cities).peekNextStartedActivity());
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        pay.dismiss();

        tap(list(cities, R.id.rv), 0, R.id.root);      // 广州市: bought
        final FindStoreActivity2 stores = next(cities, FindStoreActivity2.class);
        // the city's stores page on to the eleventh as the page is scrolled
        scrollsToTheEleventh(stores, stores.getWindow().getDecorView(), R.id.nsview, R.id.rv, R.id.tv_store_name, "花语美容院");
        tap(list(stores, R.id.rv), 0, R.id.root);
        final StorePreviewActivity preview = next(stores, StorePreviewActivity.class);
        waitFor("store detail", () -> count(list(preview, R.id.rv_enviroment)) == 2);
    }

    /** The view of a screen's page of the given type whose argument holds the value (推荐 copies its brand's id). */
    private static View page(FragmentActivity screen, Class<? extends Fragment> type, String argument, String value) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && value.equals(f.getArguments().getString(argument))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The view of the brand screen's page of the given type that shows the first brand, 30001. */
    private static View brandPage(FindPrefectureActivity brands, Class<? extends Fragment> type) {
        return page(brands, type, "ARG_TIMELINE_BIG_TYPE", "30001");
    }

    @Test
    public void zonesCategoriesBrandsAndSearchListTheUsersBrandGoods() throws Exception {
        MainActivity main = login("13800138000");
        click(main, R.id.home_discoumt);   // 特卖区
        final PrefectureActivity zone = next(main, PrefectureActivity.class);
        waitFor("zone goods", () -> count(list(zone, R.id.rv2)) > 0);
        assertEquals(2, count(list(zone, R.id.rv2)));   // 深层清洁泥膜 is another brand's

        tap(list(main, R.id.rv_tools), 2, R.id.root);   // 找产品
        final FindInstrumentActivity products = next(main, FindInstrumentActivity.class);
        waitFor("category tabs", () -> tabs(products, R.id.tb) == 3);

        tap(list(main, R.id.rv_tools), 3, R.id.root);   // 找品牌
        final FindPrefectureActivity brands = next(main, FindPrefectureActivity.class);
        waitFor("brand tabs", () -> tabs(brands, R.id.tb) == 4);   // 推荐 + three brands
        // the first brand's tab, and its home from 推荐, page on to the brand's eleventh goods
        ViewPager pages = brands.findViewById(R.id.vp);
        pages.setCurrentItem(1, false);   // a swipe to the first brand's tab
        scrollsToTheEleventhGoods(brands, brandPage(brands, FindPrefectureFragment2.class));
        pages.setCurrentItem(0, false);   // and back to 推荐
        final View recommended = brandPage(brands, FindPrefectureFragment.class);
        waitFor("the recommended brands", () -> {
            layoutScreen(brands);   // places 推荐's list with its header of the first three brands
            View first = recommended.findViewById(R.id.iv_first_prefecture);
            if (first != null) {
                first.performClick();
            }
            return shadowOf(brands).peekNextStartedActivity() != null;
        });
        FindBrandsActivity brand = next(brands, FindBrandsActivity.class);
        scrollsToTheEleventhGoods(brand, brand.getWindow().getDecorView());

        click(main, R.id.rl_search);
        final GlobalSearchActivity search = next(main, GlobalSearchActivity.class);
        type(search, R.id.et_search, "面膜");
        waitFor("search results", () -> count(list(search, R.id.rv)) == 1);
        // typed on before the first answer came, the same search still lists it once
        type(search, R.id.et_search, "面膜 ");
        type(search, R.id.et_search, "面膜");
        final long later = System.currentTimeMillis() + 1000;
        waitFor("both answers", () -> System.currentTimeMillis() > later);
        assertEquals(1, count(list(search, R.id.rv)));
        // ten more masks of the brand (test data) make the results two pages long
        List<Map<String, Object>> masks = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> mask = new LinkedHashMap<>(server.store.first("goods", "homeshopId", "20001"));
            mask.put("homeshopId", server.store.newId());
            mask.put("shopName", "补水面膜" + i + "号");
            masks.add(server.store.insert("goods", null, mask));
        }
        try {
            type(search, R.id.et_search, "面膜");
            // scrolled to its bottom, the page brings the eleventh result under the list
            scrollsToTheEleventh(search, search.getWindow().getDecorView(), R.id.sl_root, R.id.rv, R.id.tv_product_name, "补水面膜10号");
        } finally {
            server.store.table("goods").removeAll(masks);
        }
    }

    @Test
    public void aBrandPageShownAgainAfterItsViewWasDroppedListsItsGoodsOnceAndPagesOn() throws Exception {
        // a fourth brand (test data) makes five tabs: the last is far enough away that the first brand's page view is dropped
        Map<String, Object> fourth = new LinkedHashMap<>(server.store.first("brands", "brandsId", "30003"));
        fourth.put("brandsId", server.store.newId());
        fourth.put("brandsName", "第四品牌");
        server.store.insert("brands", null, fourth);
        try {
            MainActivity main = login("13800138000");
            tap(list(main, R.id.rv_tools), 3, R.id.root);   // 找品牌
            final FindPrefectureActivity brands = next(main, FindPrefectureActivity.class);
            waitFor("brand tabs", () -> tabs(brands, R.id.tb) == 5);
            ViewPager pages = brands.findViewById(R.id.vp);
            pages.setCurrentItem(1, false);   // the first brand's page, on to its eleventh goods and back to its top
            View page = brandPage(brands, FindPrefectureFragment2.class);
            scrollsToTheEleventhGoods(brands, page);
            ((NestedScrollView) page.findViewById(R.id.nsview)).scrollTo(0, 0);
            pages.setCurrentItem(4, false);   // a swipe to the last brand and back
            pages.setCurrentItem(1, false);
            scrollsToTheEleventhGoods(brands, brandPage(brands, FindPrefectureFragment2.class));
        } finally {
            server.store.table("brands").remove(fourth);
        }
    }

    /** Copies of the first row of a type, titled 第3条 to 第11条, that give the type eleven rows: a second page of ten. */
    private static List<Map<String, Object>> elevenRows(String table, String typeField, String type, String titleField) {
        List<Map<String, Object>> added = new ArrayList<>();
        for (int i = server.store.find(table, typeField, type).size() + 1; i <= 11; i++) {
            Map<String, Object> row = new LinkedHashMap<>(server.store.first(table, typeField, type));
            row.put(titleField, "第" + i + "条");
            added.add(row);
        }
        synchronized (server.store) {
            server.store.table(table).addAll(added);
        }
        return added;
    }

    /**
     * Waits for the first ten rows of the screen's list page of the given type id, scrolls the page
     * (sl_root) to the bottom as a finger would, and sees the eleventh row that this brings.
     */
    private static void scrollsToTheEleventhRow(Activity activity, String typeId) throws Exception {
        View page = null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && typeId.equals(f.getArguments().getString("ARG_TIMELINE_TYPE"))) {
                page = f.getView();
            }
        }
        final RecyclerView rows = page.findViewById(R.id.rv);
        waitFor("the first ten rows", () -> count(rows) == 10);
        // the pager's glide to the chosen tab ends as the screen is drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewPager) page.getParent()).computeScroll();
        scrollsToTheEleventh(activity, page, R.id.sl_root, R.id.rv, R.id.titleTv, "第11条");
    }

    @Test
    public void aZoneAndAGoodsCategoryPageOnAsTheirPageIsScrolled() throws Exception {
        // an account of brand 30002 (test data, else like the seeded one), whose 特卖区 and 面部护理 hold eleven goods each
        accountLikeTheOwner("13800138009", "name", "娇研店长", "invitationCode", "J1K2L3", "brandsIds", Collections.singletonList("30002"));
        MainActivity main = login("13800138009");

        click(main, R.id.home_discoumt);   // 特卖区
        PrefectureActivity zone = next(main, PrefectureActivity.class);
        scrollsToTheEleventh(zone, zone.getWindow().getDecorView(), R.id.nsview, R.id.rv2, R.id.tv_shop_name, "净透洁颜粉");

        tap(list(main, R.id.rv_tools), 2, R.id.root);   // 找产品
        final FindInstrumentActivity products = next(main, FindInstrumentActivity.class);
        waitFor("category tabs", () -> tabs(products, R.id.tb) == 3);
        ((ViewPager) products.findViewById(R.id.vp)).setCurrentItem(1, false);   // a swipe to 面部护理
        View faceCare = page(products, FindInstrumentFragment.class, "ARG_TIMELINE_TYPE", "100301");
        scrollsToTheEleventh(products, faceCare, R.id.nsview, R.id.rv2, R.id.tv_shop_name, "深层补水啫喱");
    }

    @Test
    public void newsCoursesAndTalentOpenTheirDetails() throws Exception {
        List<Map<String, Object>> news2 = elevenRows("news", "typeId", "N2", "courseTitle");
        List<Map<String, Object>> talents = elevenRows("talents", "talentedType", "T1", "teacherName");
        List<Map<String, Object>> courses1 = elevenRows("courses", "typeId", "K1", "courseTitle");
        try {
            final MainActivity main = login("13800138000");
            waitFor("the beauty articles", () -> count(list(main, R.id.rv_beauty)) > 0);
            click(main, R.id.tv_beauty_more_right);   // more of 美容知识, the articles' type N2
            final FindInformationActivity news = next(main, FindInformationActivity.class);
            waitFor("news types", () -> tabs(news, R.id.my_sliding_tabs) == 3);
            // each list pages on to its type's eleventh row as its page is scrolled
            scrollsToTheEleventhRow(news, "N2");
            tap(list(main, R.id.rv_tools), 7, R.id.root);   // 找人才
            final FindTalenterActivity talent = next(main, FindTalenterActivity.class);
            waitFor("talent types", () -> tabs(talent, R.id.my_sliding_tabs) == 2);
            scrollsToTheEleventhRow(talent, "T1");
            tap(list(main, R.id.rv_tools), 6, R.id.root);   // 找知识
            final FindKnowledgeActivity courses = next(main, FindKnowledgeActivity.class);
            waitFor("course types", () -> tabs(courses, R.id.my_sliding_tabs) == 2);
            scrollsToTheEleventhRow(courses, "K1");

            tap(list(main, R.id.rv_beauty), 0, R.id.root);   // the first beauty article
            assertEquals("换季护肤三步法", next(main, InformationWebviewActivity.class).getIntent().getStringExtra("title"));
        } finally {
            synchronized (server.store) {
                server.store.table("news").removeAll(news2);
                server.store.table("talents").removeAll(talents);
                server.store.table("courses").removeAll(courses1);
            }
        }
    }

    @Test
    public void takingAVoucherPutsItAmongTheUnusedCoupons() throws Exception {
        MainActivity main = login("13800138000");
        tap(list(main, R.id.rv_tools), 10, R.id.root);   // 优惠券
        final CouponIndexActivity centre = next(main, CouponIndexActivity.class);
        waitFor("the brand types", () -> count(list(centre, R.id.rv)) == 2);
        tap(list(centre, R.id.rv), 1, R.id.root);   // 护肤品牌, after the banner header
        final CouponVoucherActivity vouchers = next(centre, CouponVoucherActivity.class);
        waitFor("vouchers", () -> count(list(vouchers, R.id.rv)) == 2);
        tap(list(vouchers, R.id.rv), 0, R.id.tv_send);
        waitFor("taken", () -> server.store.first("user_coupons", "userId", "10001", "couponId", "CP1") != null);

        click(main, R.id.tv_tab_mine);
        click(main, R.id.cl_coupon);   // 我的优惠券
        CouponPageActivity page = next(main, CouponPageActivity.class);
        assertEquals(3, tabs(page, R.id.my_sliding_tabs));
        server.store.table("user_coupons").remove(server.store.first("user_coupons", "couponId", "CP1"));
    }

    @Test
    public void aCommonUserUpgradesAndTheAppRestartsWithTheNewToken() throws Exception {
        MainActivity main = login("13800138001");
        String oldToken = PublicData.getToken();
        click(main, R.id.tv_tab_mine);
        click(main, R.id.tv_upgrade);
        final UpgradeActivity upgrade = next(main, UpgradeActivity.class);
        click(upgrade, R.id.tv_creat);
        assertEquals("请输入品牌", lastToast());

        type(upgrade, R.id.et_brand, "雅诗美");
        type(upgrade, R.id.et_manager, "周小美");
        type(upgrade, R.id.et_company, "小美美容院");
        type(upgrade, R.id.et_area, "广东省广州市市辖区");
        click(upgrade, R.id.tv_creat);
        waitFor("restart", () -> shadowOf(upgrade).peekNextStartedActivity() != null);
        assertEquals(ADActivity.class.getName(), shadowOf(upgrade).getNextStartedActivity().getComponent().getClassName());
        assertFalse(oldToken.equals(PublicData.getToken()));
        assertEquals(1, ((Number) server.store.first("users", "userId", "10002").get("userType")).intValue());
        server.store.first("users", "userId", "10002").put("userType", 2);
    }
}
