/*
 * Drives the shop owner's work-tab screens under Robolectric and checks both what they show and
 * what the stub server's store holds afterwards. Each test starts from workTab, or from products,
 * which builds on it, and moves from screen to screen with the inherited click, next, type and
 * waitFor helpers. The list helpers reach the BaseQuickAdapter behind a RecyclerView, so tests
 * fire item clicks through the adapter's listeners instead of touching rows. The clock-in test
 * swaps the static TencentLocationManager.position and restores it in a finally block, so the fix
 * it sets does not leak into other tests.
 */
package com.elsavia.tutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elsavia.AppTest;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.bean.TrumpEntity;
import com.elsavia.module.location.LocationClockActivity;
import com.elsavia.module.mall.MallIndexActivity;
import com.elsavia.module.mall.bandhomepage.BandHomePageActivity;
import com.elsavia.module.manystore.ManyStoreActivity;
import com.elsavia.module.manystore.ManyStoreListActivity;
import com.elsavia.module.newwork.shoppreview.ShopPreviewActivity;
import com.elsavia.module.personnelmanagement.AttendanceActivity;
import com.elsavia.module.tutor.TutorHomepageActivity;
import com.elsavia.module.tutor.TutorListActivity;
import com.elsavia.module.tutor.addCategory.AddCategoryActivity;
import com.elsavia.module.tutor.addCategory.CategoryListActivity;
import com.elsavia.module.tutor.projectmanage.ProjectManageAddProActivity;
import com.elsavia.module.tutor.projectmanage.ProjectManageChangeActivity;
import com.elsavia.module.tutor.projectmanage.ProjectManageListActivity2;
import com.elsavia.module.tutor.projectmanage.ProjectManageListFragment2;
import com.elsavia.module.tutor.tutorinfo.TutorInfoProjectDetailsActivity;
import com.elsavia.shared.widget.photoview.ViewPagerPhotoViewActivity;
import com.tencent.map.geolocation.TencentLocationManager;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.Map;

/** Tutors, projects and their categories, stores by region and clock-in, from the shop owner's work tab. */
@RunWith(RobolectricTestRunner.class)
public class StoreWorkTest extends AppTest {
    /**
     * Shop id that ties the screens to the seeded owner's shop: the preview must receive it as its
     * "id" extra, a store row must carry it as a category's commercialCode, and a store picked by
     * region must open with it.
     */
    private static final String SHOP = "0000179818895";

    @Test
    public void shopTutorsAreSearchedAndOpenTheirHomePage() throws Exception {
        MainActivity main = workTab();
        click(main, R.id.tv_preview);
        final ShopPreviewActivity preview = next(main, ShopPreviewActivity.class);
        assertEquals(SHOP, preview.getIntent().getStringExtra("id"));
        // The preview fills in from the server, so the teacher row is checked only once the shop
        // name has arrived.
        waitFor("the preview", () -> !text(preview, R.id.tv_comm_name).isEmpty());
        assertTrue(preview.findViewById(R.id.ll_teacher).isShown());   // 更多导师 shows with the shop's teachers
        click(preview, R.id.ll_teacher);
        final TutorListActivity tutors = next(preview, TutorListActivity.class);
        // Two is the number of tutors the stub server holds for this shop; the search below must
        // narrow this to one.
        waitFor("the shop's tutors", () -> list(tutors, R.id.recyclerView).getData().size() == 2);
        // the drop-down filters over the list: a sort picked in 智能排序 names its tab
        ViewGroup menu = tutors.findViewById(R.id.dropDownMenu);
        // The menu's first child holds the tab headers, and index 2 is the third tab, the sort
        // tab.
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);
        tabs.getChildAt(2).performClick();
        // Reaches the sort list through three levels of child index 2, so this cast depends on the
        // drop-down menu's exact view nesting and breaks if that layout changes.
        RecyclerView sorts = (RecyclerView) ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2)).getChildAt(2);
        BaseQuickAdapter<?, ?> sort = (BaseQuickAdapter<?, ?>) sorts.getAdapter();
        // Fires the sort list's child-click listener for row 1 with a null view, so the listener
        // must not need the clicked view. The picked label then replaces the tab text with a
        // trailing ▾.
        sort.getOnItemChildClickListener().onItemChildClick(sort, null, 1);
        assertEquals("评分最高 ▾", ((TextView) tabs.getChildAt(2)).getText().toString());

        // Searching "王" is expected to narrow the two tutors to one, who is then opened at
        // position 0.
        type(tutors, R.id.searchEt, "王");
        click(tutors, R.id.searchTv);
        waitFor("the search", () -> list(tutors, R.id.recyclerView).getData().size() == 1);
        list(tutors, R.id.recyclerView).getOnItemChildClickListener().onItemChildClick(list(tutors, R.id.recyclerView), null, 0);
        TutorHomepageActivity home = next(tutors, TutorHomepageActivity.class);
        // Runs the work posted to the main looper so the home page has bound the tutor's name and
        // mobile before they are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("王丽", text(home, R.id.tv_name));
        assertEquals("13900001111", text(home, R.id.tv_mobile));
    }

    @Test
    public void aBrandListsItsOwnTutorsOnly() throws Exception {
        MainActivity main = workTab();
        click(main, R.id.tv_tab_home);
        // Position 12 of the home tool grid is the brand hall.
        list(main, R.id.rv_tools).getOnItemChildClickListener().onItemChildClick(list(main, R.id.rv_tools), null, 12);   // 品牌馆
        final MallIndexActivity mall = next(main, MallIndexActivity.class);
        // The mall's first fragment holds rv_2, whose first row contains a nested rv_1 of brands.
        // The wait below needs both that row and its brand data, because the nested list is empty
        // until its own data arrives.
        final RecyclerView grid = mall.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_2);
        waitFor("the recommended brands", () -> grid.getChildAt(0) != null
                && list((RecyclerView) grid.getChildAt(0).findViewById(R.id.rv_1)).getData().size() > 0);
        BaseQuickAdapter<?, ?> brands = list((RecyclerView) grid.getChildAt(0).findViewById(R.id.rv_1));
        brands.getOnItemChildClickListener().onItemChildClick(brands, null, 0);
        BandHomePageActivity brand = next(mall, BandHomePageActivity.class);
        // The brand page receives the whole brand bean, and the first recommended brand must be
        // company C1.
        assertEquals("C1", ((TrumpEntity.DataBean) brand.getIntent().getSerializableExtra("bean")).getCompanyId());
        list(brand, R.id.rv).getOnItemChildClickListener().onItemChildClick(list(brand, R.id.rv), null, 1);   // the brand's tutors
        final TutorListActivity tutors = next(brand, TutorListActivity.class);
        // Waits for any tutors and then requires exactly one, so a list that was not filtered by
        // brand would fail the size check.
        waitFor("the brand's tutors", () -> list(tutors, R.id.recyclerView).getData().size() > 0);
        assertEquals(1, list(tutors, R.id.recyclerView).getData().size());
    }

    @Test
    public void productsAreListedByCategoryPinnedAndDeleted() throws Exception {
        final ProjectManageListActivity2 products = products();
        // Three category tabs are expected for the seeded shop's projects.
        waitFor("the category tabs", () -> ((android.support.design.widget.TabLayout) products.findViewById(R.id.my_sliding_tabs)).getTabCount() == 3);
        // Looked up by fragment type because the projects list lives in a fragment of the
        // activity, not in the activity's own views.
        final BaseQuickAdapter<?, ?> all = fragmentList(products, ProjectManageListFragment2.class);
        waitFor("all projects", () -> all.getData().size() == 3);

        // 置顶 on the last project puts it first.
        all.getOnItemChildLongClickListener().onItemChildLongClick(all, null, 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();   // the menu is laid out before it is tapped
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_info1).performClick();
        waitFor("the pinned order", () -> "肩颈舒缓理疗".equals(((GetProjectListEntity.DataBean) all.getData().get(0)).getProjectName()));
        // After pinning, the stored row of project 80003 must hold isOnline "N".
        assertEquals("N", server.store.first("products", "detailId", "80003").get("isOnline"));

        // The project's page deletes it, and the list no longer shows it on return.
        all.getOnItemChildClickListener().onItemChildClick(all, null, 2);
        Intent open = shadowOf(products).getNextStartedActivity();
        // Robolectric records the started intent without launching it, so the detail screen is
        // built by hand from that same intent.
        final TutorInfoProjectDetailsActivity detail = Robolectric.buildActivity(TutorInfoProjectDetailsActivity.class, open).setup().get();
        assertEquals("小气泡深层清洁", ((GetProjectListEntity.DataBean) open.getSerializableExtra("entity")).getProjectName());
        click(detail, R.id.iv_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_info2).performClick();   // 删除项目
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the delete", detail::isFinishing);
        // Hands the detail screen's result back to the list the way the framework would on return,
        // which is what makes the list reload.
        shadowOf(products).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // The adapter is looked up again instead of reusing all, so the check reads whatever list
        // the reload produced.
        waitFor("the list without it", () -> fragmentList(products, ProjectManageListFragment2.class).getData().size() == 2);
        assertEquals(null, server.store.first("products", "detailId", "80002"));
    }

    @Test
    public void theProductFormAsksForItsFieldsInTurn() throws Exception {
        ProjectManageListActivity2 products = products();
        click(products, R.id.ll_right_img);
        // The fourth entry of the add menu opens the product form.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_info4).performClick();
        ProjectManageAddProActivity form = next(products, ProjectManageAddProActivity.class);
        assertEquals("添加产品", text(form, R.id.tv_title));
        click(form, R.id.tv_right_text);
        // Saving an empty form reports the name first. Once name, prices and stock are filled, the
        // missing main picture is reported next, so the form checks its fields in a fixed order.
        assertEquals("请填写产品名称", lastToast());
        type(form, R.id.ed_pro_name, "玻尿酸精华");
        type(form, R.id.ed_member_price, "98");
        type(form, R.id.ed_retail_price, "128");
        type(form, R.id.ed_repertory, "20");
        click(form, R.id.tv_right_text);
        assertEquals("请添加产品主图", lastToast());
    }

    @Test
    public void aNewlyCroppedProjectPictureIsPreviewedInTheApp() throws Exception {
        ProjectManageListActivity2 products = products();
        click(products, R.id.ll_right_img);
        // The ll_right_img menu maps its entries to screens: info1 adds a project, info2 opens the
        // categories and info4 adds a product.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_info1).performClick();   // 添加项目
        ProjectManageChangeActivity form = next(products, ProjectManageChangeActivity.class);
        click(form, R.id.iv_main);
        // the chooser answers a photo of the phone, and the crop screen its square crop
        ShadowActivity shadow = shadowOf(form);
        // Answers the picker that iv_main started with the chosen photo's uri in the "uri" extra;
        // the form reacts by starting the crop screen for result.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("uri", "file:///sdcard/DCIM/facial.png"));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop intent carries the output file the form expects, and a magenta picture is
        // written there so the viewer's pixel can prove which file is shown.
        Uri cropped = UCrop.getOutput(crop);
        writePicture(new File(cropped.getPath()), Color.MAGENTA);
        // Returns the crop the way the crop library does, with the output uri under its OutputUri
        // extra.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", cropped));

        click(form, R.id.iv_main_2);
        final ViewPagerPhotoViewActivity viewer = next(form, ViewPagerPhotoViewActivity.class);
        // The viewer needs a laid-out screen before its ViewPager creates the page views read
        // below.
        layoutScreen(viewer);
        final ViewPager pages = viewer.findViewById(R.id.view_pager);
        // Pixel (0, 0) being magenta shows that the viewer loaded the cropped file itself rather
        // than a placeholder.
        waitFor("the cropped picture", () -> ((ImageView) pages.getChildAt(0)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap().getPixel(0, 0) == Color.MAGENTA);
    }

    @Test
    public void aCategoryNeedsANameAndIsAdded() throws Exception {
        ProjectManageListActivity2 products = products();
        click(products, R.id.ll_right_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_info2).performClick();   // 添加项目类别
        final CategoryListActivity categories = next(products, CategoryListActivity.class);
        // Two categories are seeded for the shop.
        waitFor("the categories", () -> list(categories, R.id.rv).getData().size() == 2);

        click(categories, R.id.tv_add);
        final AddCategoryActivity add = next(categories, AddCategoryActivity.class);
        click(add, R.id.tv_right_text);
        // Saving without a name only shows a toast, and the screen stays open.
        assertEquals("请输入类别名称", lastToast());
        type(add, R.id.et_name, "美体塑形");
        click(add, R.id.tv_right_text);
        waitFor("the save", add::isFinishing);
        Map<String, Object> row = server.store.first("categories", "typeName", "美体塑形");
        // A category added here is stored at typeLevel "1" under the owner's shop code.
        assertEquals("1", row.get("typeLevel"));
        assertEquals(SHOP, row.get("commercialCode"));
    }

    @Test
    public void storesAreFoundByProvinceCityAndArea() throws Exception {
        MainActivity main = workTab();
        click(main, R.id.tv_tab_home);
        // Position 13 of the home tool grid opens the store finder, whose first level lists
        // provinces.
        list(main, R.id.rv_tools).getOnItemChildClickListener().onItemChildClick(list(main, R.id.rv_tools), null, 13);   // 店多多
        final ManyStoreActivity provinces = next(main, ManyStoreActivity.class);
        waitFor("the provinces", () -> list(provinces, R.id.rv).getData().size() == 3);
        // The province is looked up by name because the test does not fix the order of the three
        // provinces.
        int zhejiang = indexOf(list(provinces, R.id.rv).getData(), "浙江省");
        list(provinces, R.id.rv).getOnItemChildClickListener().onItemChildClick(list(provinces, R.id.rv), null, zhejiang);
        // Each level opens a new ManyStoreActivity: provinces lead to cities, and cities lead to
        // areas.
        final ManyStoreActivity cities = next(provinces, ManyStoreActivity.class);
        waitFor("the cities", () -> list(cities, R.id.rv).getData().size() == 2);
        list(cities, R.id.rv).getOnItemChildClickListener().onItemChildClick(list(cities, R.id.rv), null, 0);
        final ManyStoreActivity areas = next(cities, ManyStoreActivity.class);
        waitFor("the areas", () -> list(areas, R.id.rv).getData().size() == 1);
        // the breadcrumb's last entry is the level shown, which stays
        list(areas, R.id.rv_top).getOnItemChildClickListener().onItemChildClick(list(areas, R.id.rv_top), null, 2);
        // Tapping the breadcrumb's third entry, the current level, must not close the screen.
        assertFalse(areas.isFinishing());
        list(areas, R.id.rv).getOnItemChildClickListener().onItemChildClick(list(areas, R.id.rv), null, 0);
        final ManyStoreListActivity stores = next(areas, ManyStoreListActivity.class);
        waitFor("the area's stores", () -> list(stores, R.id.rv).getData().size() == 1);
        list(stores, R.id.rv).getOnItemChildClickListener().onItemChildClick(list(stores, R.id.rv), null, 0);
        // The store row's click is only inspected as an intent, which must target the shop preview
        // with the seeded shop id.
        Intent shop = shadowOf(stores).getNextStartedActivity();
        assertEquals(ShopPreviewActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(SHOP, shop.getStringExtra("id"));
    }

    @Test
    public void clockInIsOnDutyAtTheShopAndFieldWorkElsewhere() throws Exception {
        // Keeps the fix the tests normally run with so it can be restored below.
        TencentLocationManager.Fix elsewhere = TencentLocationManager.position;
        MainActivity main = workTab();
        try {
            // Places the phone at the seeded shop's coordinates and address.
            TencentLocationManager.position = new TencentLocationManager.Fix(30.2741, 120.1551, "浙江省", "杭州市", "西湖区", "文三路", "100号", "美丽人生美容院");
            ((GridView) main.findViewById(R.id.gv_human_manager)).performItemClick(null, 0, 0);
            AttendanceActivity atShop = next(main, AttendanceActivity.class);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // At the shop the clock-in button reads 上班打卡, for on duty.
            assertEquals("上班打卡", text(atShop, R.id.tv_start_work_runing_time));
            // the map of the attendance zone, around the shop where the fix is
            click(atShop, R.id.tv_start_work_reset_location);
            LocationClockActivity zone = next(atShop, LocationClockActivity.class);
            // The zone map receives the latitude as a string, and it must match the fix to within
            // 1e-4.
            assertEquals(30.2741, Double.parseDouble(zone.getIntent().getStringExtra("lat")), 1e-4);
        } finally {
            // Restored in finally so that a failed assertion still leaves the usual fix for the
            // rest of this test and for other tests.
            TencentLocationManager.position = elsewhere;
        }
        ((GridView) main.findViewById(R.id.gv_human_manager)).performItemClick(null, 0, 0);
        AttendanceActivity away = next(main, AttendanceActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With the usual fix away from the shop, the same button reads 外勤打卡, for field work.
        assertEquals("外勤打卡", text(away, R.id.tv_start_work_runing_time));
    }

    /** Logs the seeded owner in and opens the work tab, once it shows the user's shop. */
    private static MainActivity workTab() throws Exception {
        // The phone number of the seeded shop owner.
        final MainActivity main = login("13800138000");
        click(main, R.id.tv_tab_work);
        // Waits for the shop name in the header so that callers start from a work tab whose shop
        // data has loaded.
        waitFor("the shop header", () -> !text(main, R.id.tv_comm_name).isEmpty());
        return main;
    }

    /** The work tab's 产品管理, the fifth entry of its shop grid. */
    private static ProjectManageListActivity2 products() throws Exception {
        MainActivity main = workTab();
        ((GridView) main.findViewById(R.id.gv_shop_manager)).performItemClick(null, 4, 4);
        return next(main, ProjectManageListActivity2.class);
    }

    /**
     * Returns the position of the row whose province name matches, reading each row as a
     * GetManyStoreGcnEntity.DataBean.
     */
    private static int indexOf(List<?> regions, String province) {
        for (int i = 0; i < regions.size(); i++) {
            if (province.equals(((com.elsavia.module.bean.responsebean.GetManyStoreGcnEntity.DataBean) regions.get(i)).getProvinceName())) {
                return i;
            }
        }
        // Fails with the province's name when it is missing, rather than returning -1 and clicking
        // a row that does not exist.
        throw new AssertionError(province + " not listed");
    }

    /**
     * Returns the adapter of the rv list in the first fragment of the given type, so that fragment
     * must already have its view.
     */
    private static BaseQuickAdapter<?, ?> fragmentList(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static BaseQuickAdapter<?, ?> list(Activity activity, int id) {
        return list((RecyclerView) activity.findViewById(id));
    }

    private static BaseQuickAdapter<?, ?> list(RecyclerView rv) {
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }
}
