/*
 * Robolectric tests drive the mall screens as a user would, reaching each from a logged-in start.
 * They tap list rows, wait for server answers to fill lists, and check the intents each screen
 * starts. The test server's store is read and sometimes changed; the tests that change it restore
 * it in finally blocks. Shared helpers build activities, count adapter rows, lay lists out and
 * replay row taps through the adapter's child-click listener, then let posted main-looper work
 * run.
 */
package com.elsavia.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elsavia.AppTest;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.SelectevauateEntity;
import com.elsavia.module.bean.TrumpEntity;
import com.elsavia.module.bean.normalbean.Apprembs;
import com.elsavia.module.discover.GlobalSearchActivity;
import com.elsavia.module.mall.MallActivity;
import com.elsavia.module.mall.MallIndexActivity;
import com.elsavia.module.mall.bandhomepage.BandHomeOtherActivity;
import com.elsavia.module.mall.bandhomepage.BandHomePageActivity;
import com.elsavia.module.mall.bandhomepage.BandpageDetailActivity;
import com.elsavia.module.mall.bandhomepage.BrandProjectActivity;
import com.elsavia.module.mall.bandhomepage.ReportListActivity;
import com.elsavia.module.mall.comments.AllCommentsActivity;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.messages.MessagesActivity2;
import com.elsavia.module.messages.item.MessageItemActivity2;
import com.elsavia.module.pay.PayBuyActivity;
import com.elsavia.module.pay.PayRentActivity;
import com.elsavia.module.product.ProductDetailActivity;
import com.elsavia.module.view.activity.AddGoodsToShoppingCarActivity;
import com.elsavia.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.elsavia.module.view.activity.AddGoodsToShoppingCarActivity3;
import com.elsavia.module.view.activity.home.FindPrefectureActivity;
import com.elsavia.module.view.activity.home.FindPrefectureTrainingActivity;
import com.elsavia.module.view.activity.home.HomeOrgActivity;
import com.elsavia.module.view.activity.home.PrefectureHomeToolsActivity;
import com.elsavia.module.view.fragment.find.FindPageFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mall: its home and category screens, brand pages, product detail, reviews and the buy demo.
 * The mall home (the home tab's "品牌馆"), its brand pages, the product detail, its reviews, a
 * brand course's catalogue and the buy demo (from a rent notice) are reached from the app's start;
 * nothing in the app starts the category mall (the app's own way goes to its twin), so it is opened
 * directly.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest extends AppTest {

    /**
     * Builds the activity with the given intent and takes it through setup, so it is created,
     * started and resumed before it is returned; the class name is set on the intent so the intent
     * can also be compared like a real start.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClassName("com.elsavia", type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int count(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        // Reports zero when no adapter is attached yet, so polling conditions can call this before
        // the screen has set its list up.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The rows a BRVAH list holds, less its header and footer. */
    private static int rows(View list) {
        // Throws ClassCastException if the list's adapter is not a BaseQuickAdapter; unlike count,
        // a missing adapter gives a NullPointerException rather than zero.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData().size();
    }

    /** Lays a list out as on a screen, which binds its rows and its load-more row. */
    private static void layout(View list) {
        // A fixed 1080 by 20000 pixel exact size makes the RecyclerView create views for far more
        // rows than a phone screen would, so children and the load-more row exist to be touched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private static List<String> names(View list) {
        List<String> names = new ArrayList<>();
        for (Object review : ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData()) {
            // Each data item must be a review bean; any other row type fails the cast.
            names.add(((SelectevauateEntity.DataBean) review).getUserName());
        }
        return names;
    }

    /** Taps a row of a BRVAH list the way its item-child click reaches the screen. */
    private static void tapRow(View list, int position, int childId) {
        // Calls the listener directly instead of dispatching a touch, so the row does not need to
        // be laid out; if the screen set no item-child listener this throws a
        // NullPointerException.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter();
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, new View(list.getContext()) {
            @Override
            public int getId() {
                return childId;
            }
        }, position);
        // Runs whatever the listener posted to the main looper, such as a started activity, before
        // the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void loggedIn() throws Exception {
        // Logs in as the seeded user only for the session side effect; the returned screen is not
        // needed.
        login("13800138000");
    }

    /** The mall home, from the home tab's "品牌馆" tool. */
    private static MallIndexActivity mallHome() throws Exception {
        // Position 12 of the home tab's tool list is the tool that opens the mall home.
        MainActivity main = login("13800138000");
        tapRow(main.findViewById(R.id.rv_tools), 12, R.id.root);
        return next(main, MallIndexActivity.class);
    }

    /** The goods list ("好品", page 0) of the discover tab. */
    private static View goods(MainActivity main) {
        // Searches all attached fragments because the discover tab holds several FindPageFragment
        // pages; a match needs type 0 and a created view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindPageFragment && f.getArguments().getInt("ARG_TIMELINE_TYPE") == 0 && f.getView() != null) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        // Returns null until that page exists, so callers test for null before counting rows.
        return null;
    }

    @Test
    public void mallHomeShowsServerTypesAsTabsAndOpensGoods() throws Exception {
        final MallIndexActivity mall = mallHome();
        final TabLayout tabs = mall.findViewById(R.id.my_sliding_tabs);
        // Five tabs arrive from the server; the index 3 check shows types are taken in the
        // server's order.
        waitFor("the server's types", () -> tabs.getTabCount() == 5);
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("王牌专区", tabs.getTabAt(1).getText());
        assertEquals("耗材", tabs.getTabAt(3).getText());

        // the recommendation: groups of goods under their banners, and the brand companies
        final View root = mall.getSupportFragmentManager().getFragments().get(0).getView();
        // The recommendation page's grid keeps its banner goods list (rv) and brand list (rv_1)
        // inside its first child, a header.
        final View grid = root.findViewById(R.id.rv_2);
        waitFor("recommended goods and brands", () -> count(((RecyclerView) grid).getChildAt(0).findViewById(R.id.rv)) > 0
                && count(((RecyclerView) grid).getChildAt(0).findViewById(R.id.rv_1)) == 2);
        View header = ((RecyclerView) grid).getChildAt(0);
        // Row 1 of the goods list is expected to carry product 20005 in the serialized entity2
        // extra.
        tapRow(header.findViewById(R.id.rv), 1, R.id.root);
        Intent goods = shadowOf(mall).getNextStartedActivity();
        assertEquals(GoodsShowActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("20005", ((com.elsavia.module.bean.responsebean.HomeEverydayBean.DataBean.DataArrayBean)
                goods.getSerializableExtra("entity2")).getHomeshopId());

        // "more" of the brands turns to the brand tab
        header.findViewById(R.id.tv_more).performClick();
        // Tab 1 is the brand tab, so "more" only moves the pager here and starts no activity.
        assertEquals(1, tabs.getSelectedTabPosition());

        // the goods page puts the product, which gives no coin count, into the cart
        final GoodsShowActivity show = open(GoodsShowActivity.class, goods);
        // The goods page is opened with the very intent the mall started, so it sees the same
        // extras.
        click(show, R.id.product_addCart);
        AddGoodsToShoppingCarActivity add = next(show, AddGoodsToShoppingCarActivity.class);
        click(add, R.id.btn_comfirm);
        waitFor("the cart answer", () -> "加入购物车成功".equals(lastToast()));
        // removeIf both checks that the cart row for user 10001 and product 20005 was written and
        // deletes it, leaving the table as it was before the test.
        assertTrue(server.store.table("carts").removeIf(c -> "20005".equals(c.get("homeshopId")) && "10001".equals(String.valueOf(c.get("userId")))));
    }

    @Test
    public void categoryMallListsTypesAndTheirGoods() throws Exception {
        // The category mall needs a session but has no route from the app, so the login comes
        // first and the screen is built directly.
        loggedIn();
        final MallActivity mall = open(MallActivity.class, new Intent());
        final View menu = mall.findViewById(R.id.lv_menu);
        // Three types are expected in the left menu before the first pane's goods are waited for.
        waitFor("the types", () -> rows(menu) == 3);
        waitFor("goods of the first pane", () -> {
            View pane = mall.getSupportFragmentManager().getFragments().get(0).getView();
            return pane != null && count(pane.findViewById(R.id.rv)) > 0;
        });
    }

    @Test
    public void brandHomeOpensItsGoodsAndItsTools() throws Exception {
        final MallIndexActivity mall = mallHome();
        final View root = mall.getSupportFragmentManager().getFragments().get(0).getView();
        final RecyclerView grid = root.findViewById(R.id.rv_2);
        // The grid's first child may not exist yet, so the condition checks for null before
        // counting.
        waitFor("the recommended brands", () -> grid.getChildAt(0) != null && count(grid.getChildAt(0).findViewById(R.id.rv_1)) == 2);
        tapRow(grid.getChildAt(0).findViewById(R.id.rv_1), 0, R.id.root);
        BandHomePageActivity home = next(mall, BandHomePageActivity.class);
        // The tapped brand's bean is passed as the bean extra; company C1 is the first recommended
        // brand.
        assertEquals("C1", ((TrumpEntity.DataBean) home.getIntent().getSerializableExtra("bean")).getCompanyId());

        // The brand page's tool rows are addressed by position: 0 opens goods, 2 posters, and 5
        // and 6 further lists.
        tapRow(home.findViewById(R.id.rv), 0, R.id.root);
        final BrandProjectActivity goods = next(home, BrandProjectActivity.class);
        // More than six goods shows the brand's whole list was loaded, not only a first screen.
        waitFor("the brand's goods", () -> count(goods.findViewById(R.id.rv)) > 6);

        tapRow(home.findViewById(R.id.rv), 2, R.id.root);
        final BandHomeOtherActivity tools = next(home, BandHomeOtherActivity.class);
        waitFor("the brand's posters", () -> count(tools.findViewById(R.id.rv)) == 1);
        tapRow(tools.findViewById(R.id.rv), 0, R.id.root);
        Intent course = shadowOf(tools).getNextStartedActivity();
        assertEquals(BandpageDetailActivity.class.getName(), course.getComponent().getClassName());
        // The poster row passes its course id BT11 to the detail screen.
        assertEquals("BT11", course.getStringExtra("courseId"));

        // all the listed pictures in one grid, under the list's title
        click(tools, R.id.tv_pictures);
        // The pictures list is checked at once, without waiting, for a single row under the 宣传工具
        // title.
        ReportListActivity pictures = next(tools, ReportListActivity.class);
        assertEquals("宣传工具", text(pictures, R.id.tv_title));
        assertEquals(1, rows(pictures.findViewById(R.id.rv)));
        for (int tool : new int[] {5, 6}) { // 检测报告, 案例分享
            tapRow(home.findViewById(R.id.rv), tool, R.id.root);
            final BandHomeOtherActivity page = next(home, BandHomeOtherActivity.class);
            // Each page's title is read for the failure message; its single row comes from the
            // server.
            waitFor("the brand's " + text(page, R.id.tv_title), () -> rows(page.findViewById(R.id.rv)) == 1);
        }
    }

    @Test
    public void aMallWithoutGoodsAsksForItsBrandsOnce() throws Exception {
        // no goods types (test data): the first shop page is empty
        List<Map<String, Object>> types = server.store.table("mall_types");
        // The copy keeps the types so the finally block can put them back.
        List<Map<String, Object>> kept = new ArrayList<>(types);
        // The store object is locked while it is changed and restored, so the change doesn't
        // interleave with other code synchronizing on the same store.
        synchronized (server.store) {
            types.clear();
        }
        try {
            final MallIndexActivity mall = mallHome();
            final RecyclerView grid = mall.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_2);
            waitFor("the recommended brands", () -> grid.getChildAt(0) != null && count(grid.getChildAt(0).findViewById(R.id.rv_1)) == 2);
            // After the brands have arrived, a further second gives any repeated brand request
            // time to answer.
            final long later = System.currentTimeMillis() + 1000;
            waitFor("a second", () -> System.currentTimeMillis() > later);
            // Still exactly two brands means the list was filled once; a second request appending
            // its answer would leave more than two.
            assertEquals(2, count(grid.getChildAt(0).findViewById(R.id.rv_1)));
        } finally {
            synchronized (server.store) {
                types.addAll(kept);
            }
        }
    }

    /** The organisation page, from the home tab's first tool, once its brand has arrived (its "海报宣传" started). */
    private static HomeOrgActivity organisationHome() throws Exception {
        // The home tab's first tool opens the organisation page.
        final MainActivity main = login("13800138000");
        tapRow(main.findViewById(R.id.rv_tools), 0, R.id.root);
        final HomeOrgActivity org = next(main, HomeOrgActivity.class);
        // "海报宣传" answers once the organisation's brand has arrived
        waitFor("the posters tool", () -> {
            // Tool 3 is tapped on every poll, because taps before the brand has arrived start
            // nothing; the loop ends once a start is recorded.
            tapRow(org.findViewById(R.id.rv_tools), 3, R.id.root);
            return shadowOf(org).peekNextStartedActivity() != null;
        });
        // The posters start stays queued on the organisation, so callers either read it with next
        // or discard it.
        return org;
    }

    @Test
    public void organisationToolsListTheTrainingAndTheVideoCourses() throws Exception {
        // ten more training courses of the organisation (test data) make the training two pages long
        List<Map<String, Object>> added = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            // Each new course copies course K302 and gets a fresh id and a numbered title, giving
            // the organisation ten extra training courses.
            Map<String, Object> course = new LinkedHashMap<>(server.store.first("courses", "courseId", "K302"));
            course.put("courseId", server.store.newId());
            course.put("courseTitle", "进阶专业培训" + i);
            added.add(server.store.insert("courses", null, course));
        }
        try {
            HomeOrgActivity org = organisationHome();
            // Discards the posters start that organisationHome left queued, so next finds the
            // training page instead.
            shadowOf(org).getNextStartedActivity();
            tapRow(org.findViewById(R.id.rv_tools), 2, R.id.root);
            final FindPrefectureTrainingActivity training = next(org, FindPrefectureTrainingActivity.class);
            assertEquals("专业培训", text(training, R.id.tv_title));
            // scrolled to its bottom, the page brings the eleventh course under the list
            scrollsToTheEleventh(training, training.getWindow().getDecorView(), R.id.sl_root, R.id.rv, R.id.titleTv, "进阶专业培训10");
            // Tool 6 opens the video courses, on the same screen class as the training list.
            tapRow(org.findViewById(R.id.rv_tools), 6, R.id.root);
            final FindPrefectureTrainingActivity videos = next(org, FindPrefectureTrainingActivity.class);
            assertEquals("视频教学", text(videos, R.id.tv_title));
            waitFor("the video courses", () -> rows(videos.findViewById(R.id.rv)) == 1);
        } finally {
            // Removes the ten inserted courses even if an assertion failed above.
            server.store.table("courses").removeAll(added);
        }
    }

    @Test
    public void organisationToolOpensACourseCatalogueFromTheHomeTab() throws Exception {
        HomeOrgActivity org = organisationHome();
        // Reads the posters start that organisationHome left queued.
        final PrefectureHomeToolsActivity posters = next(org, PrefectureHomeToolsActivity.class);
        waitFor("the posters", () -> rows(posters.findViewById(R.id.rv)) == 1);
        tapRow(posters.findViewById(R.id.rv), 0, R.id.root);
        final BandpageDetailActivity course = next(posters, BandpageDetailActivity.class);
        // The counts come from the course's catalogue: one picture, one text, no video.
        waitFor("the catalogue", () -> text(course, R.id.tv_picture_count).equals("图片（1）"));
        assertEquals("图文（1）", text(course, R.id.tv_text_count));
        assertEquals("视频（0）", text(course, R.id.tv_vidio_count));
        // the chapter opens on a tap and closes on the next
        View catalogue = ((View) course.findViewById(R.id.tv_picture_count).getParent()).findViewById(R.id.rv);
        for (int shown : new int[] {3, 1}) {
            // The catalogue is laid out on each turn so its first child exists and reflects the
            // rows now shown.
            layout(catalogue);
            ((RecyclerView) catalogue).getChildAt(0).performClick();
            // The first tap opens the chapter to three rows; the second closes it back to one.
            assertEquals(shown, rows(catalogue));
        }
        for (int tool : new int[] {4, 5}) { // 检测报告, 案例分析: the organisation's own
            // Tools 4 and 5 open the organisation's own lists on the same screen class as the
            // posters.
            tapRow(org.findViewById(R.id.rv_tools), tool, R.id.root);
            final PrefectureHomeToolsActivity page = next(org, PrefectureHomeToolsActivity.class);
            waitFor("the organisation's " + text(page, R.id.tv_title), () -> rows(page.findViewById(R.id.rv)) == 1);
        }
    }

    @Test
    public void productDetailShowsPriceReviewsAndOpensCartCheckoutAndBrand() throws Exception {
        // a member of the seeded shop's brands who buys at the member price (test data)
        accountLikeTheOwner("13700000009", "use", Collections.singletonList("PriceMember"));
        // The new account buys at the member price, which the price row shows below.
        final MainActivity main = login("13700000009");
        click(main, R.id.tv_tab_discover);
        waitFor("the discover tab's goods", () -> goods(main) != null && rows(goods(main)) > 0);
        // Discover rows are tapped through child id root1, not root.
        tapRow(goods(main), 0, R.id.root1);
        final GoodsShowActivity2 detail = next(main, GoodsShowActivity2.class);
        // tapped before the product has arrived
        detail.findViewById(R.id.product_addCart).performClick();
        // Both buttons are tapped while the product is still loading.
        detail.findViewById(R.id.product_buyNow).performClick();
        // Clears anything those early taps started, so later getNextStartedActivity calls only see
        // starts made after the product arrived.
        shadowOf(detail).clearNextStartedActivities();
        waitFor("the product", () -> text(detail, R.id.tv_shopName).equals("玻尿酸补水面膜"));
        assertEquals("会员价 ¥ 128", text(detail, R.id.tv_money));
        // The coin row stays hidden because this product is priced in money.
        assertFalse(detail.findViewById(R.id.tv_akbi).isShown());   // a price in money has no coin row
        assertEquals("单盒装，2件 ，可选择服务", text(detail, R.id.tv_select_model));
        waitFor("the reviews", () -> text(detail, R.id.tv_all).equals("商品评价(3)")
                && detail.findViewById(R.id.rl_com_1).getVisibility() == View.VISIBLE);
        // newest first; the second is anonymous
        assertEquals("陈店长", text(detail, R.id.tv_person_name));
        // Of the two reviews shown, the newest is first and the second hides its author.
        assertEquals("匿名用户", text(detail, R.id.tv_person_name_1));

        click(detail, R.id.product_addCart);
        Intent cart = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddGoodsToShoppingCarActivity2.class.getName(), cart.getComponent().getClassName());
        // Product 20001 is sent as shopId with AddShopingCar true to the add-to-cart screen.
        assertEquals("20001", cart.getStringExtra("shopId"));
        assertTrue(cart.getBooleanExtra("AddShopingCar", false));
        click(detail, R.id.product_buyNow);
        assertEquals(AddGoodsToShoppingCarActivity3.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail, R.id.tv_shap_look);
        Intent brand = shadowOf(detail).getNextStartedActivity();
        assertEquals(FindPrefectureActivity.class.getName(), brand.getComponent().getClassName());
        // The brand link opens the brand page for brand 30001.
        assertEquals("30001", brand.getStringExtra("BrandsId"));

        click(detail, R.id.ll_com);
        final AllCommentsActivity all = next(detail, AllCommentsActivity.class);
        final View list = all.findViewById(R.id.rv);
        waitFor("all reviews", () -> rows(list) == 3);
        // Tapping the chip 效果好 on the list as it shows lists its two reviews, each once, also after
        // the list's load-more has asked further.
        RecyclerView chips = (RecyclerView) list.findViewById(R.id.rv_head);
        // Laying the list out creates its header's chip views, so findViewHolderForAdapterPosition
        // returns a holder rather than null.
        layout(list);
        // Chip 1 is the 效果好 label.
        chips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_desc).performClick();
        waitFor("the reviews of one label", () -> rows(list) == 2);
        for (int i = 0; i < 10; i++) {
            // Each turn binds the load-more row again, sleeps so any request it made can answer,
            // and runs the posted results; ten turns give repeated chances for duplicate rows to
            // appear.
            layout(list);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, rows(list));
        // The two reviews under the label, in order, each listed once.
        assertEquals("[陈店长, 王小姐]", names(list).toString());
    }

    @Test
    public void aSoldOutProductOpensNeitherTheCartNorTheCheckout() throws Exception {
        // a product of its own (test data), of no brand the seeded users follow, whose only model is sold out
        String id = server.store.newId();
        // The new product copies product 20008, gets a fresh id and brand 39999, and drops its
        // type and label ids.
        Map<String, Object> goods = new LinkedHashMap<>(server.store.first("goods", "homeshopId", "20008"));
        goods.put("homeshopId", id);
        goods.put("brandsId", "39999");
        goods.remove("typeIds");
        goods.remove("labelIds");
        server.store.insert("goods", null, goods);
        // Its one model copies model 20001-02 with a stock count of zero, which the screen shows
        // as sold out.
        Map<String, Object> model = new LinkedHashMap<>(server.store.first("product_models", "sku", "20001-02"));
        model.put("homeshopId", id);
        model.put("sku", id + "-01");
        model.put("repertoryCount", "0");
        server.store.insert("product_models", null, model);

        // found by the home tab's search of a user who follows its brand alone (test data)
        accountLikeTheOwner("13700000010", "brandsIds", Collections.singletonList("39999"));
        // This user follows brand 39999 alone, so the search finds the new product.
        MainActivity main = login("13700000010");
        click(main, R.id.rl_search);
        final GlobalSearchActivity search = next(main, GlobalSearchActivity.class);
        type(search, R.id.et_search, "深层清洁泥膜");
        waitFor("the product found", () -> rows(search.findViewById(R.id.rv)) == 1);
        tapRow(search.findViewById(R.id.rv), 0, R.id.root);
        final GoodsShowActivity2 detail = next(search, GoodsShowActivity2.class);
        // The buy button reading 缺货 shows the product and its models have been read.
        waitFor("the product", () -> text(detail, R.id.product_buyNow).equals("缺货"));
        click(detail, R.id.product_addCart);
        click(detail, R.id.product_buyNow);
        // Neither tap started an activity, so no cart or checkout screen opened.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aRentNoticeOpensTheProductToRentOrBuy() throws Exception {
        MainActivity main = login("13800138000");
        click(main, R.id.iv_message);
        final MessagesActivity2 centre = next(main, MessagesActivity2.class);
        // The notice list fills from the server; row 4 is the rent reminder.
        waitFor("the rent notice", () -> "仪器租用到期提醒".equals(((Apprembs) ((BaseQuickAdapter<?, ?>)
                ((RecyclerView) centre.findViewById(R.id.rv_message)).getAdapter()).getItem(4)).getContent()));
        tapRow(centre.findViewById(R.id.rv_message), 4, R.id.root);
        MessageItemActivity2 rents = next(centre, MessageItemActivity2.class);
        // The first rent notice opens the rented product's detail.
        tapRow(rents.findViewById(R.id.rv_message_item), 0, R.id.root);
        ProductDetailActivity product = next(rents, ProductDetailActivity.class);

        click(product, R.id.product_rent);
        // Renting and buying each open a dialog whose confirm button starts the matching payment
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.buyNowOrRentBtn).performClick();
        next(product, PayRentActivity.class);
        // The same product screen is reused for buying after the rent checkout was started.
        click(product, R.id.product_buyNow);
        ShadowDialog.getLatestDialog().findViewById(R.id.buyNowOrRentBtn).performClick();
        next(product, PayBuyActivity.class);
    }
}
