/*
 * Tests the discover tab's three paged lists, the TOP10 rankings, and two web-page screens. The
 * list helpers read row counts from the BaseQuickAdapter. They lay a RecyclerView out at 1080 by
 * 20000 pixels, so rows and the load-more footer are bound before positions are tapped. Data comes
 * from server.store tables, which a test may extend while holding the store's lock. Such a test
 * restores the table in a finally block, so other tests see the seeded rows.
 */
package com.elsavia.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elsavia.AppTest;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.news.NewsList2Activity;
import com.elsavia.module.news.NewsListActivity;
import com.elsavia.module.topten.ToptenIndexActivity;
import com.elsavia.module.topten.ToptenSalonActivity;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.module.view.activity.RegisterActivity;
import com.elsavia.module.view.activity.home.FindInformationActivity;
import com.elsavia.module.view.activity.home.InformationWebviewActivity;
import com.elsavia.module.view.fragment.find.FindPageFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The discover tab, the TOP10 rankings and the web page screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest extends AppTest {

    /**
     * Counts the rows held by the adapter rather than the views on screen, so it works before any
     * layout.
     */
    static int count(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** Lays the list out as on a screen (which binds its rows and its load-more footer). */
    static void layout(RecyclerView rv) {
        // Measuring and laying out binds the rows in view, and idling the main looper then runs
        // what binding posted, such as a load-more request.
        place(rv);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void place(RecyclerView rv) {
        // The list is exactly 1080 wide and 20000 tall, tall enough for the rows these tests tap
        // to be laid out at once.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    /**
     * Lays the list out, places it again, taps the child view of the row at this position, then
     * idles so that the started activity is recorded. findViewHolderForAdapterPosition returns
     * null for a row that has not been laid out.
     */
    static void tap(RecyclerView rv, int position, int childId) {
        layout(rv);
        place(rv);   // a page that arrived while idling changed the list: its rows are placed again
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(childId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the discover tab's page 0 好品, 1 课程 or 2 资讯. */
    static RecyclerView page(MainActivity main, int type) {
        // Matches the FindPageFragment whose ARG_TIMELINE_TYPE argument equals type. Returns null
        // until that fragment exists, which the waits poll on.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindPageFragment && f.getArguments().getInt("ARG_TIMELINE_TYPE") == type) {
                return (RecyclerView) f.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }

    private static View emptyView(MainActivity main, int type) {
        // The empty view is looked up under the list's parent, as a sibling of the list.
        return ((View) page(main, type).getParent()).findViewById(R.id.empty);
    }

    @Test
    public void discoverTabListsGoodsCoursesAndNewsAndOpensTheirDetails() throws Exception {
        final MainActivity main = login("13800138000");
        click(main, R.id.tv_tab_discover);
        // The news page must hold more than one row, because row 1 is tapped below.
        waitFor("three pages", () -> page(main, 0) != null && page(main, 1) != null && page(main, 2) != null
                && count(page(main, 0)) > 0 && count(page(main, 1)) > 0 && count(page(main, 2)) > 1);
        assertTrue(main.findViewById(R.id.tv_tab_discover).isSelected());
        assertEquals(server.store.table("courses").size(), count(page(main, 1)));

        tap(page(main, 0), 0, R.id.root1);
        // getNextStartedActivity takes the intent off the queue, so each tap is checked before the
        // next one.
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsShowActivity2.class.getName(), goods.getComponent().getClassName());
        assertEquals("20001", goods.getStringExtra("shopId"));

        tap(page(main, 1), 0, R.id.root2);
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(KonwledgeOtherDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("K101", course.getStringExtra("courseId"));

        tap(page(main, 2), 1, R.id.root3);
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationWebviewActivity.class.getName(), article.getComponent().getClassName());
    }

    @Test
    public void newsPageLoadsTheNextPageAndStopsAtTheEnd() throws Exception {
        List<Map<String, Object>> news = server.store.table("news");
        List<Map<String, Object>> added = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Map<String, Object> row = new LinkedHashMap<>(news.get(0));
            // Each copy of the first row gets its own blogId, P0 to P9, and the typeId P.
            row.put("blogId", "P" + i);
            row.put("typeId", "P");
            added.add(row);
        }
        // For example, with N seeded rows the list must end with N + 10 rows.
        int total = news.size() + added.size();
        // The store is shared with the server, so rows are added and removed while holding its
        // lock.
        synchronized (server.store) {
            news.addAll(added);
        }
        try {
            final MainActivity main = login("13800138000");
            click(main, R.id.tv_tab_discover);
            waitFor("first page", () -> page(main, 2) != null && count(page(main, 2)) == 10);
            final RecyclerView rv = page(main, 2);
            // Each poll lays the list out again, so the footer binds and asks for the next page.
            waitFor("second page", () -> {
                layout(rv);
                return count(rv) == total;
            });
            // the third page is empty: the list keeps its rows and shows no empty view
            layout(rv);
            // A second of looper time lets the empty third-page request finish before the final
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            layout(rv);
            assertEquals(total, count(rv));
            assertEquals(View.VISIBLE, rv.getVisibility());
            assertEquals(View.GONE, emptyView(main, 2).getVisibility());
        } finally {
            // Removes the added rows even when an assertion fails, so later tests see the seeded
            // table.
            synchronized (server.store) {
                news.removeAll(added);
            }
        }
    }

    @Test
    public void goodsPageWithoutGoodsOfTheUsersBrandsShowsTheEmptyView() throws Exception {
        // a user who follows only a brand without goods (test data)
        accountLikeTheOwner("13700000008", "brandsIds", Collections.singletonList("no-such-brand"));
        final MainActivity main = login("13700000008");
        click(main, R.id.tv_tab_discover);
        waitFor("empty goods page", () -> page(main, 0) != null && emptyView(main, 0).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page(main, 0).getVisibility());
        assertEquals(0, count(page(main, 0)));
    }

    @Test
    public void top10FromHomeRanksAgentsAndSalonsAndCountsDown() throws Exception {
        final MainActivity main = login("13800138000");
        click(main, R.id.rl_top10);
        final ToptenIndexActivity top = next(main, ToptenIndexActivity.class);
        // the user's company (C1) and team (T1) pick the rows: another company's salon and team's agent lead otherwise
        long sum = 0;
        for (Map<String, Object> s : server.store.find("topten_stores", "companyId", "C1")) {
            // Money goes through String.valueOf before parsing, so a stored number and a numeric
            // string both parse.
            sum += Long.parseLong(String.valueOf(s.get("money")));
        }
        final String takings = sum + "元";
        // The countdown is checked only for containing the day unit, not for its number.
        waitFor("takings and countdown", () -> takings.equals(text(top, R.id.tv_count)) && text(top, R.id.tv_day_count).contains("天"));
        waitFor("agent ranking", () -> "华东代理".equals(text(top, R.id.tv_top_name_1)));
        assertEquals("300", text(top, R.id.tv_top_count_1));
        // Child 0 is the header of ranks 1-3, so child 1 is the first row listed below it.
        assertEquals("西南代理", ((TextView) rows(top, 0).getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // The first row under the header of ranks 1-3 is the fourth place.
        assertEquals("4", ((TextView) rows(top, 0).getChildAt(1).findViewById(R.id.tv_index)).getText().toString());

        ((android.support.v4.view.ViewPager) top.findViewById(R.id.my_viewpager)).setCurrentItem(1);
        // The salon page's adapter holds two rows, while the laid-out children start with the
        // header, so child 2 is the second salon.
        waitFor("salon ranking", () -> count(list(top, 1)) == 2);
        assertEquals("美肌工坊", ((TextView) rows(top, 1).getChildAt(2).findViewById(R.id.tv_name)).getText().toString());

        // the salon line alone, with the same takings
        final String first = ((TextView) rows(top, 1).getChildAt(0).findViewById(R.id.tv_top_name_1)).getText().toString();
        // The salon screen must show the same takings and the same first-place name as the salon
        // page.
        click(top, R.id.tv_salon);
        final ToptenSalonActivity salons = next(top, ToptenSalonActivity.class);
        waitFor("the salon line", () -> takings.equals(text(salons, R.id.tv_count)) && first.equals(text(salons, R.id.tv_top_name_1)));
    }

    private static RecyclerView list(ToptenIndexActivity top, int page) {
        // The fragment index equals the pager page: 0 for agents and 1 for salons.
        return (RecyclerView) top.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.rv);
    }

    /** The page's list laid out: child 0 is the header of ranks 1-3. */
    private static RecyclerView rows(ToptenIndexActivity top, int page) {
        RecyclerView rv = list(top, page);
        // The list is laid out twice, like tap(), so rows bound while the looper idles are placed
        // as well.
        layout(rv);
        place(rv);
        return rv;
    }

    @Test
    public void agreementOpensInThePageScreenWithItsTitle() {
        // Needs no login: the test starts from the login screen and checks that the agreement
        // loads from its asset file under its title.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        click(register, R.id.ll_register_protocol);
        NewsList2Activity page = next(register, NewsList2Activity.class);
        assertEquals("服务协议", text(page, R.id.tv_title));
        assertEquals("file:///android_asset/server_agreement.html",
                shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
        // The return control must finish the page screen.
        click(page, R.id.returnTv);
        assertTrue(page.isFinishing());
    }

    @Test
    public void newsPortalOpensFromTheIndustryNews() throws Exception {
        final MainActivity main = login("13800138000");
        tap((RecyclerView) main.findViewById(R.id.rv_tools), 5, R.id.root);   // 找资讯
        FindInformationActivity info = next(main, FindInformationActivity.class);
        click(info, R.id.tv_news);
        NewsListActivity news = next(info, NewsListActivity.class);
        assertTrue(shadowOf((WebView) news.findViewById(R.id.wv)).getLastLoadedUrl().endsWith("/weixin/app/index.html#/news"));
        click(news, R.id.returnTv);
        assertTrue(news.isFinishing());
    }
}
