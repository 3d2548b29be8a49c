/*
 * Robolectric tests that follow the home tab into the merchant chat, banner and brand web pages,
 * course likes, talent details and the coupon centre, checking both the screens and the server's
 * store. chatFromProduct finds a product through global search, opens its page, and builds the
 * chat activity from the intent that the contact button starts. It returns the controller so that
 * a test can end the chat's lifecycle and open it again. rows() reads the chat adapter's messages,
 * including any earlier history.
 */
package com.elsavia.home;

import static com.elsavia.home.HomeTest.count;
import static com.elsavia.home.HomeTest.list;
import static com.elsavia.home.HomeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.AppTest;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.FindKnowledgeHomeListEntity;
import com.elsavia.module.bean.FindTalenterHomeListEntity;
import com.elsavia.module.bean.normalbean.MessageInfo;
import com.elsavia.module.discover.GlobalSearchActivity;
import com.elsavia.module.mall.MallIndexActivity;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.view.activity.home.ConversationB2CActivity;
import com.elsavia.module.view.activity.home.CouponIndexActivity;
import com.elsavia.module.view.activity.home.CouponVoucherActivity;
import com.elsavia.module.view.activity.home.FindKnowledgeActivity;
import com.elsavia.module.view.activity.home.FindPrefectureInformationActivity;
import com.elsavia.module.view.activity.home.FindTalenterActivity;
import com.elsavia.module.view.activity.home.FindTalenterDetailActivity;
import com.elsavia.module.view.activity.home.HomeOrgActivity;
import com.elsavia.module.view.activity.home.WebActivity;
import com.elsavia.module.view.activity.home.WebActivity2;
import com.elsavia.module.view.adapter.ChatAdapter;
import com.elsavia.stubserver.Store;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.enums.MessageStatus;

/** The chat with a merchant, web pages, course likes, talent details and the coupon centre, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatAndPagesTest extends AppTest {

    /** The product page's 联系商家 (the product found by the home tab's search), which signs in to the messaging service and opens the chat. */
    private static ActivityController<ConversationB2CActivity> chatFromProduct(MainActivity main) throws Exception {
        click(main, R.id.rl_search);
        final GlobalSearchActivity search = next(main, GlobalSearchActivity.class);
        type(search, R.id.et_search, "玻尿酸补水面膜");
        // Searching the product's full name must give exactly one result before it is tapped.
        waitFor("the product found", () -> count(list(search, R.id.rv)) == 1);
        tap(list(search, R.id.rv), 0, R.id.root);
        final GoodsShowActivity2 product = next(search, GoodsShowActivity2.class);
        // The contact button is tapped only once the product detail has loaded and its name is
        // shown.
        waitFor("the product", () -> ((TextView) product.findViewById(R.id.tv_shopName)).getText().length() > 0);
        click(product, R.id.ll_contact);
        // peekNextStartedActivity leaves the intent queued, so the following call can still take
        // it.
        waitFor("the chat", () -> shadowOf(product).peekNextStartedActivity() != null);
        Intent chat = shadowOf(product).getNextStartedActivity();
        assertEquals("0000179818895", chat.getStringExtra("targetUserId"));   // the product's merchant
        // Robolectric does not launch started intents itself. setup() runs the chat through
        // create, start and resume using the captured intent.
        return Robolectric.buildActivity(ConversationB2CActivity.class, chat).setup();
    }

    private static List<MessageInfo> rows(ConversationB2CActivity chat) {
        // The chat list's adapter is a ChatAdapter, and its data holds every message row in order.
        return ((ChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv)).getAdapter()).getData();
    }

    @Test
    public void aTextSentToTheMerchantIsShownAndStaysInTheChatsHistory() throws Exception {
        MainActivity main = login("13800138000");
        ActivityController<ConversationB2CActivity> first = chatFromProduct(main);
        final ConversationB2CActivity chat = first.get();
        // History already in the chat is counted first, so the checks below hold however many
        // messages exist.
        final int before = rows(chat).size();
        // While the input holds only spaces, the send button stays hidden.
        type(chat, R.id.edit_text, "   ");
        assertEquals(View.GONE, chat.findViewById(R.id.emotion_send).getVisibility());
        type(chat, R.id.edit_text, "请问面膜有现货吗");
        click(chat, R.id.emotion_send);
        waitFor("the sent row", () -> rows(chat).size() == before + 1);
        // The new message is appended at index before, right after the existing history.
        MessageInfo sent = rows(chat).get(before);
        assertEquals(2, sent.getType());
        assertEquals(MessageStatus.send_success, sent.getSendState());
        // Sending clears the input box.
        assertEquals("", ((TextView) chat.findViewById(R.id.edit_text)).getText().toString());
        first.pause().stop().destroy();   // leaves the chat and signs out

        ConversationB2CActivity again = chatFromProduct(main).get();
        // A chat opened again on the same product reloads its history, including the message just
        // sent at the same index.
        assertEquals(before + 1, rows(again).size());
        MessageInfo kept = rows(again).get(before);
        assertEquals("请问面膜有现货吗", kept.getTextContent());
        assertEquals(2, kept.getType());
    }

    @Test
    public void aSecondTextSentSecondsAfterTheFirstShowsNoDate() throws Exception {
        MainActivity main = login("13800138000");
        final ConversationB2CActivity chat = chatFromProduct(main).get();
        final int before = rows(chat).size();
        type(chat, R.id.edit_text, "请问面膜有现货吗");
        click(chat, R.id.emotion_send);
        // The first send is awaited before the second is typed, so the two rows arrive in order.
        waitFor("the first row", () -> rows(chat).size() == before + 1);
        type(chat, R.id.edit_text, "今天能发货吗");
        click(chat, R.id.emotion_send);
        waitFor("the second row", () -> rows(chat).size() == before + 2);
        RecyclerView rv = list(chat, R.id.rv);
        // A tall exact measure and layout give every row a view holder.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(before + 1).itemView
                .findViewById(R.id.chat_item_date).getVisibility());
    }

    @Test
    public void theMallsGoodsPageOpensTheChatWithTheProductsMerchant() throws Exception {
        MainActivity main = login("13800138000");
        tap(list(main, R.id.rv_tools), 12, R.id.root);   // 商城
        MallIndexActivity mall = next(main, MallIndexActivity.class);
        final RecyclerView grid = mall.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_2);
        // More than four goods are required so that index 4 exists in the nested grid.
        waitFor("the recommended goods", () -> grid.getChildAt(0) != null && count((RecyclerView) grid.getChildAt(0).findViewById(R.id.rv)) > 4);
        tap((RecyclerView) grid.getChildAt(0).findViewById(R.id.rv), 4, R.id.root);   // the second group's first goods
        final GoodsShowActivity product = next(mall, GoodsShowActivity.class);
        assertEquals("玻尿酸补水面膜", text(product, R.id.tv_shopName));
        click(product, R.id.ll_contact);
        waitFor("the chat", () -> shadowOf(product).peekNextStartedActivity() != null);
        // The mall's goods page targets the same merchant id as the search route.
        assertEquals("0000179818895", shadowOf(product).getNextStartedActivity().getStringExtra("targetUserId"));
    }

    @Test
    public void aBannerLinkOpensTheWebPageAndTheBrandIntroShowsAsRichText() throws Exception {
        MainActivity main = login("13800138000");
        // The banner's first child is the ViewPager that holds its pages.
        final ViewPager pages = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor("the banner", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        // Without a measure and layout, the pager creates no page views to click.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 540);
        // the seeded banner picture, which the stand-in serves, shows in place of the default picture
        waitFor("the banner's picture", () -> ((ImageView) pages.getChildAt(0)).getDrawable() instanceof GlideBitmapDrawable);
        pages.getChildAt(0).performClick();   // the first banner links to a web page
        WebActivity web = next(main, WebActivity.class);
        // The banner's link reaches the web screen as its linkPath extra.
        assertEquals("https://www.mall.example/activity.html", web.getIntent().getStringExtra("linkPath"));
        web.sendBroadcast(new Intent("android.WebActivity"));   // what a paid order sends
        shadowOf(Looper.getMainLooper()).idle();
        // The web screen finishes when it receives that broadcast.
        assertTrue(web.isFinishing());

        tap(list(main, R.id.rv_tools), 0, R.id.root);   // 机构: the first brand's home
        final HomeOrgActivity org = next(main, HomeOrgActivity.class);
        // The tap is repeated on each poll, because the tool starts nothing until the brand has
        // loaded.
        waitFor("the brand", () -> {
            tap(list(org, R.id.rv_tools), 1, R.id.root);   // 品牌介绍, once the brand has come
            return shadowOf(org).peekNextStartedActivity() != null;
        });
        WebActivity2 intro = next(org, WebActivity2.class);
        // The brand intro's HTML is handed to the WebView through loadDataWithBaseURL, which the
        // shadow records.
        assertEquals("<p>雅诗美，专注专业线护肤。</p>",
                shadowOf((WebView) intro.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void theBrandsToolsUnfoldToItsBasicInformation() throws Exception {
        MainActivity main = login("13800138000");
        tap(list(main, R.id.rv_tools), 0, R.id.root);   // 机构
        final HomeOrgActivity org = next(main, HomeOrgActivity.class);
        // Expanding the tools list makes row 10 available, and the button's label turns to 收起.
        click(org, R.id.tv_action);   // 展开全部
        assertEquals("收起", text(org, R.id.tv_action));
        waitFor("the brand", () -> {
            tap(list(org, R.id.rv_tools), 10, R.id.root);   // 基础信息, once the brand has come
            return shadowOf(org).peekNextStartedActivity() != null;
        });
        // The basic information screen receives the first brand's id, 30001, as brandsId.
        assertEquals("30001", next(org, FindPrefectureInformationActivity.class).getIntent().getStringExtra("brandsId"));
    }

    @Test
    public void aLikedCourseCountsOnceMoreAndATalentOpensItsDetail() throws Exception {
        MainActivity main = login("13800138000");
        tap(list(main, R.id.rv_tools), 6, R.id.root);   // 找知识
        final FindKnowledgeActivity courses = next(main, FindKnowledgeActivity.class);
        waitFor("the courses", () -> count(list(courses, R.id.rv)) > 0);
        // The bound data bean is read so that the test knows the course id and can check the bean
        // itself after the like.
        FindKnowledgeHomeListEntity.DataBean course = (FindKnowledgeHomeListEntity.DataBean)
                ((BaseQuickAdapter<?, ?>) list(courses, R.id.rv).getAdapter()).getData().get(0);
        final Map<String, Object> row = server.store.first("courses", "courseId", course.getCourseId());
        // Store.text turns the stored counter into text so that it can be parsed as an int.
        final int likes = Integer.parseInt(Store.text(row.get("collectTime")));
        tap(list(courses, R.id.rv), 0, R.id.ll_like);
        waitFor("the like", () -> "收藏成功".equals(lastToast()));
        assertEquals(String.valueOf(likes + 1), Store.text(row.get("collectTime")));
        // The row's bean is updated in place, so its count matches the server without a reload.
        assertEquals(likes + 1, course.getCollectTime());

        // The home tools are tapped again on the same main activity, now to open 找人才.
        tap(list(main, R.id.rv_tools), 7, R.id.root);   // 找人才
        final FindTalenterActivity talent = next(main, FindTalenterActivity.class);
        waitFor("the talents", () -> count(list(talent, R.id.rv)) > 0);
        FindTalenterHomeListEntity.DataBean teacher = (FindTalenterHomeListEntity.DataBean)
                ((BaseQuickAdapter<?, ?>) list(talent, R.id.rv).getAdapter()).getData().get(0);
        tap(list(talent, R.id.rv), 0, R.id.root);
        FindTalenterDetailActivity detail = next(talent, FindTalenterDetailActivity.class);
        // The detail shows the same teacher name as the tapped row's bean.
        assertEquals(teacher.getTeacherName(), ((TextView) detail.findViewById(R.id.tv_teacherName)).getText().toString());
    }

    @Test
    public void theCouponCentreFindsABrandTypeAndOpensItsVouchers() throws Exception {
        MainActivity main = login("13800138000");
        tap(list(main, R.id.rv_tools), 10, R.id.root);   // 优惠券
        final CouponIndexActivity centre = next(main, CouponIndexActivity.class);
        // The coupon centre lists two brand types.
        waitFor("the brand types", () -> count(list(centre, R.id.rv)) == 2);
        type(centre, R.id.searchEt, "耗材");
        // The count is asserted at once after typing, so 耗材 filters the loaded types with no
        // server call.
        assertEquals(1, count(list(centre, R.id.rv)));
        // Position 0 is the banner header, so the single remaining match is at position 1.
        tap(list(centre, R.id.rv), 1, R.id.root);   // after the banner header
        CouponVoucherActivity vouchers = next(centre, CouponVoucherActivity.class);
        // The vouchers screen receives that type's id, BT02, as the id extra.
        assertEquals("BT02", vouchers.getIntent().getStringExtra("id"));
    }
}
