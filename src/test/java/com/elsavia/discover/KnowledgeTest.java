/*
 * Robolectric tests that drive the knowledge hub, course detail and brand education screens with
 * real taps, then check both what the screens show and what the server's store holds. Each test
 * reaches its screen by tapping list rows, and waits for rows loaded from the server before acting
 * on them. The hub() and page() helpers open the hub and return the list on one of its pager
 * pages. Store counters such as collectTime, couresTime and lookCount are read before and after a
 * tap to prove that the tap reached the server.
 */
package com.elsavia.discover;

import static com.elsavia.discover.DiscoverTest.count;
import static com.elsavia.discover.DiscoverTest.layout;
import static com.elsavia.discover.DiscoverTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elsavia.AppTest;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.instrument.MyInstrumentListActivity;
import com.elsavia.module.knowledge.KnowledgeIndexActivity;
import com.elsavia.module.knowledge.KnowledgePPZYActivity;
import com.elsavia.module.knowledge.content.KnowledgeContentActivity;
import com.elsavia.module.knowledge.content.Knowledge_videoActivity;
import com.elsavia.module.knowledge.home.KnowledgeListActivity;
import com.elsavia.module.knowledge.home.SubscribeActivity;
import com.elsavia.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.elsavia.module.knowledge.home.famous.FamousTeacherHomepageActivity;
import com.elsavia.module.mall.MallIndexActivity;
import com.elsavia.module.mall.bandhomepage.BandHomePageActivity;
import com.elsavia.module.news.NewsList2Activity;
import com.elsavia.shared.widget.MyJiaoZiVideoPlayer;
import com.elsavia.shared.widget.webview.TextWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

/** The knowledge hub, course detail and brand education screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest extends AppTest {

    /** The list of the hub's current page. */
    private static RecyclerView page(KnowledgeIndexActivity hub, int position, int listId) {
        ViewPager vp = (ViewPager) hub.findViewById(R.id.my_viewpager);
        // Selecting the page makes the pager create that page's fragment. Idling the main looper
        // then runs the pending fragment transaction, so the fragment exists before it is looked
        // up.
        vp.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes the fragment list is in pager order, so index equals position. The method
        // returns null while the fragment has no view yet.
        View view = hub.getSupportFragmentManager().getFragments().get(position).getView();
        return view == null ? null : (RecyclerView) view.findViewById(listId);
    }

    /** The hub, from the mall's first recommended brand's home, its 知识库 tool. */
    private static KnowledgeIndexActivity hub() throws Exception {
        MainActivity main = login("13800138000");
        // Row 12 of the home tools list is the mall entry.
        tap((RecyclerView) main.findViewById(R.id.rv_tools), 12, R.id.root);   // 商城
        MallIndexActivity mall = next(main, MallIndexActivity.class);
        // The mall's first fragment holds the recommended section. Its first child carries a
        // nested rv_1 list of brands.
        final RecyclerView brands = mall.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_2);
        // The brands load asynchronously, so the nested list is polled until it has rows before
        // the first brand is tapped.
        waitFor("the recommended brands", () -> brands.getChildAt(0) != null && count(brands.getChildAt(0).findViewById(R.id.rv_1)) > 0);
        tap((RecyclerView) brands.getChildAt(0).findViewById(R.id.rv_1), 0, R.id.root);
        BandHomePageActivity home = next(mall, BandHomePageActivity.class);
        // Row 3 of the brand home's tools list is the 知识库 entry that opens the hub.
        tap((RecyclerView) home.findViewById(R.id.rv), 3, R.id.root);
        return next(home, KnowledgeIndexActivity.class);
    }

    private static String collectTime(String courseId) {
        // String.valueOf lets callers compare values before and after a tap, whatever numeric type
        // the store keeps. A missing field becomes the text "null".
        return String.valueOf(server.store.first("courses", "courseId", courseId).get("collectTime"));
    }

    @Test
    public void hubFiltersCoursesByTypeAndLikesOnlyOnce() throws Exception {
        final KnowledgeIndexActivity hub = hub();
        // The hub has four tabs: courses at page 0, teachers at 1, tips at 2, and one more.
        assertEquals(4, ((TabLayout) hub.findViewById(R.id.my_sliding_tabs)).getTabCount());
        final RecyclerView courses = page(hub, 0, R.id.knowledgeListView);
        // With no type filter chosen, every course row in the store is listed.
        waitFor("courses", () -> count(courses) == server.store.table("courses").size());

        // 收藏 counts once on the server and on the row; a second tap sends nothing
        String before = collectTime("K101");
        // Row 0 is course K101, whose counter was read just above.
        tap(courses, 0, R.id.tv_like);
        waitFor("like counted", () -> !before.equals(collectTime("K101")));
        // Parsing through double accepts a stored value written either as an integer or as a
        // decimal. For example, "3" and "3.0" both become 3, so the counter must now read 4.
        assertEquals((long) Double.parseDouble(before) + 1, (long) Double.parseDouble(collectTime("K101")));
        final String after = collectTime("K101");
        waitFor("the row's count", () -> {
            // The list is laid out again on each poll so that the view holder at position 0 is
            // bound to the updated count, for example "(4)".
            layout(courses);
            return ((TextView) courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like))
                    .getText().toString().contains("(" + after + ")");
        });
        tap(courses, 0, R.id.tv_like);
        // Advancing the looper one second gives any request from the second tap time to finish
        // before the store is checked for no change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(after, collectTime("K101"));

        // type filter: 护肤课堂 in the first column, then in the second
        hub.findViewById(R.id.tv_select).performClick();
        // Runs the click's delayed main-thread work, so the popup exists before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The popup is read by reflection from the first fragment's private popMenu field, so
        // renaming that field breaks this test.
        PopupWindow pop = ReflectionHelpers.getField(hub.getSupportFragmentManager().getFragments().get(0), "popMenu");
        final RecyclerView column1 = (RecyclerView) pop.getContentView().findViewById(R.id.popwin_supplier_list_lv);
        final RecyclerView column2 = (RecyclerView) pop.getContentView().findViewById(R.id.popwin_supplier_list_lv2);
        // The first column holds three types once they load.
        waitFor("types", () -> count(column1) == 3);
        // Tapping row 1 of the first column fills the second column with that type's children,
        // here a single one.
        tap(column1, 1, R.id.root);
        assertEquals(1, count(column2));
        tap(column2, 0, R.id.root);
        // After the child type is picked, only courses with typeId K1 remain.
        waitFor("courses of the type", () -> count(courses) == server.store.find("courses", "typeId", "K1").size());
        assertEquals("护肤课堂", ((TextView) hub.findViewById(R.id.tv_select)).getText().toString());

        // Row 0 is still K101 after filtering. Tapping it opens the course detail with its
        // courseId.
        tap(courses, 0, R.id.root);
        Intent detail = shadowOf(hub).getNextStartedActivity();
        assertEquals(KonwledgeOtherDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("K101", detail.getStringExtra("courseId"));
    }

    @Test
    public void hubOpensTeachersWithTheirCoursesTipsAndSubscriptions() throws Exception {
        final KnowledgeIndexActivity hub = hub();
        final RecyclerView teachers = page(hub, 1, R.id.knowledgeListView);
        // Two teachers are listed on the teachers page.
        waitFor("teachers", () -> count(teachers) == 2);
        tap(teachers, 0, R.id.root);
        final FamousTeacherHomepageActivity teacher = next(hub, FamousTeacherHomepageActivity.class);
        assertEquals("王老师", ((TextView) teacher.findViewById(R.id.tv_name)).getText().toString());
        // The teacher's page lists exactly the store's courses whose lecturerId is LT1.
        waitFor("teacher's courses", () -> count((RecyclerView) teacher.findViewById(R.id.rv))
                == server.store.find("courses", "lecturerId", "LT1").size());

        // The tips page uses a list with id rv, not knowledgeListView.
        final RecyclerView tips = page(hub, 2, R.id.rv);
        waitFor("tips", () -> count(tips) > 0);
        tap(tips, 0, R.id.root);
        Intent text = shadowOf(hub).getNextStartedActivity();
        assertEquals(TextWebviewActivity.class.getName(), text.getComponent().getClassName());

        hub.findViewById(R.id.tv_subscribe).performClick();
        next(hub, SubscribeActivity.class);
    }

    @Test
    public void courseDetailListsItsCatalogueAndPlayingCountsAView() throws Exception {
        final MainActivity main = login("13800138000");
        click(main, R.id.tv_tab_discover);
        // DiscoverTest.page is called again on every poll, because the page can be null until its
        // fragment is created.
        waitFor("the courses", () -> DiscoverTest.page(main, 1) != null && count(DiscoverTest.page(main, 1)) > 0);
        tap(DiscoverTest.page(main, 1), 0, R.id.root2);   // 面部按摩手法
        final KonwledgeOtherDetailActivity detail = next(main, KonwledgeOtherDetailActivity.class);
        // The course's catalogue holds two entries. The title shows the first entry.
        waitFor("catalogue", () -> detail.getList().size() == 2);
        assertEquals("面部按摩手法 第一节", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());

        // The test keeps this row and polls it later, so it relies on the server updating the same
        // map object in place.
        Map<String, Object> course = server.store.first("courses", "courseId", "K101");
        final String before = String.valueOf(course.get("couresTime"));
        MyJiaoZiVideoPlayer player = (MyJiaoZiVideoPlayer) detail.findViewById(R.id.videoplayer);
        // Starting the player sends the request that raises couresTime.
        player.startButton.performClick();
        waitFor("view counted", () -> !before.equals(String.valueOf(course.get("couresTime"))));
    }

    @Test
    public void brandEducationShowsVideosAndPicturesAndCountsViews() throws Exception {
        // a tutorial of one of the user's instruments
        MainActivity main = login("13800138000");
        click(main, R.id.tv_tab_mine);
        // The mine tab's fragment sits in fl_main_content, and its cl_instrument view opens the
        // user's instrument list.
        main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content).getView().findViewById(R.id.cl_instrument).performClick();
        final MyInstrumentListActivity instruments = next(main, MyInstrumentListActivity.class);
        final RecyclerView own = (RecyclerView) instruments.findViewById(R.id.rv);
        waitFor("the instruments", () -> count(own) > 0);
        // The tutorials button on the first instrument opens the brand education list.
        tap(own, 0, R.id.tv_tutorials);
        final KnowledgePPZYActivity brands = next(instruments, KnowledgePPZYActivity.class);
        final RecyclerView list = (RecyclerView) brands.findViewById(R.id.knowledgeListView);
        waitFor("brands", () -> count(list) == 2);
        tap(list, 0, R.id.root);
        final KnowledgeContentActivity content = next(brands, KnowledgeContentActivity.class);
        // The content screen keeps the chosen brand's id in its public typeid field.
        assertEquals("KB1", content.typeid);

        // The first pager page lists the video types. The picture list is on page 1, further
        // below.
        final RecyclerView types = (RecyclerView) content.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        waitFor("video types", () -> count(types) == 2);
        tap(types, 0, R.id.root);
        final Knowledge_videoActivity videos = next(content, Knowledge_videoActivity.class);
        assertEquals("产品介绍", ((TextView) videos.findViewById(R.id.tv_title)).getText().toString());
        final ListView videoList = (ListView) videos.findViewById(R.id.videoListView);
        // The video list is a plain ListView, so rows are counted through its adapter.
        waitFor("videos", () -> videoList.getAdapter().getCount() == 2);
        final Map<String, Object> book = server.store.first("home_books", "homeBookId", "HB1");
        assertEquals("5", book.get("lookCount"));
        // Calling getView with a null convertView builds a fresh bound row outside the list's
        // layout, which is enough to click its player.
        View row = videoList.getAdapter().getView(0, null, videoList);
        ((MyJiaoZiVideoPlayer) row.findViewById(R.id.videoplayer)).startButton.performClick();
        waitFor("video view counted", () -> "6".equals(book.get("lookCount")));

        ((ViewPager) content.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // After the pager moves to page 1 and the looper idles, the second fragment holds the
        // picture list.
        final RecyclerView pictures = (RecyclerView) content.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.pictureListView);
        waitFor("pictures", () -> count(pictures) == 2);
        // The image row is captured before the tap so that its lookCount can be polled afterwards.
        final Map<String, Object> img = server.store.first("book_imgs", "bookImgId", "BI1");
        tap(pictures, 0, R.id.layout);
        NewsList2Activity page = next(content, NewsList2Activity.class);
        assertEquals("详情", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        waitFor("picture view counted", () -> "9".equals(img.get("lookCount")));
    }

    @Test
    public void knowledgeListFiltersBrandsByName() throws Exception {
        // Built directly, without login or extras, this screen still loads its two brands.
        final KnowledgeListActivity brands = Robolectric.buildActivity(KnowledgeListActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) brands.findViewById(R.id.knowledgeListView);
        waitFor("brands", () -> count(list) == 2);
        // The count is asserted at once after typing, so the name filter runs on the loaded rows
        // with no server round trip.
        type(brands, R.id.searchEt, "水漾");
        assertEquals(1, count(list));
        type(brands, R.id.searchEt, "无此品牌");
        assertEquals(0, count(list));
        // Clearing the search text restores every brand.
        type(brands, R.id.searchEt, "");
        assertEquals(2, count(list));
        // Typing in the search box never opens another screen.
        assertNull(shadowOf(brands).getNextStartedActivity());
    }
}
