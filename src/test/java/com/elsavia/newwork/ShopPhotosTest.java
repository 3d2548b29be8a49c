/*
 * Drives the seeded shop owner's work tab under Robolectric to check that shop photos and
 * documents picked on the phone reach the server's store and come back on screen. Each test opens
 * the business settings from the work tab and walks to a photo screen. It answers the picker and
 * crop activities through their shadows with files holding PHOTO, so the bytes read back with
 * picture() can be compared with what was written. Lists are laid out by hand before a header, row
 * or footer is tapped, because RecyclerView only finds view holders for rows it has laid out. The
 * first test restores the shop's old photo, and the third removes the document row it added.
 */
package com.elsavia.newwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.newwork.comm.BusinessInformationSettingActivity;
import com.elsavia.module.newwork.comm.ChangeCommPhotoActivity;
import com.elsavia.module.newwork.comm.CommMaterialActivity;
import com.elsavia.module.newwork.comm.CommMaterialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/** The shop's photos and documents, uploaded through the stand-in's object storage. */
@RunWith(RobolectricTestRunner.class)
public class ShopPhotosTest extends WorkTest {
    /** The picked photo's bytes. */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

    /** The work tab of the seeded owner, whose shop is 20001. */
    private static MainActivity shopOwner() throws Exception {
        return workTab();
    }

    /**
     * Taps tv_top_change on the work tab and returns the settings screen it starts; the header
     * check calls it on each try, so every call starts another settings screen from the same tab.
     */
    private static BusinessInformationSettingActivity settings(MainActivity main) {
        click(main, R.id.tv_top_change);
        return next(main, BusinessInformationSettingActivity.class);
    }

    /** The list laid out, so that its header, rows and footer can be found and tapped. */
    private static RecyclerView laidOut(View view) {
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        // An exact 1080 by 20000 box is tall enough that the header, every row and the footer of
        // these short lists get bound in one layout pass.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /**
     * Counts the adapter's data items, which leaves out header and footer views; tests compare it
     * with a count taken before an add or a removal.
     */
    private static int rows(View view) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) view.findViewById(R.id.rv)).getAdapter()).getData().size();
    }

    /** Answers the picture chooser, then the crop screen it leads to with a cropped file. */
    private static void pickAndCrop(Activity screen) throws Exception {
        // Two results are answered in order: the chooser's result carries the picked uri, after
        // which the screen starts the crop activity, whose intent names the output uri the cropped
        // file must exist at before its result is handed back.
        ShadowActivity shadow = shadowOf(screen);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("uri", "file:///sdcard/DCIM/shop.jpg"));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        // The file is written at the crop's output path so the screen finds real bytes to upload
        // when the crop result arrives.
        write(new File(output.getPath()));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
    }

    private static void write(File file) throws Exception {
        // mkdirs creates the folders the path sits in, and try-with-resources closes the stream so
        // the bytes are on disk before the screen reads them.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PHOTO);
        }
    }

    /**
     * Keys in oss_objects are the part of the url after /operates/; for example
     * .../operates/a/b.jpg gives the key a/b.jpg, and the test expects null once that object is
     * removed.
     */
    private static Map<String, Object> object(String url) {
        return server.store.first("oss_objects", "key", url.substring(url.indexOf("/operates/") + "/operates/".length()));
    }

    @Test
    public void aNewStorePhotoIsUploadedAndShownNextTime() throws Exception {
        MainActivity main = shopOwner();
        // The row map is kept so its old orgPicUrl can be saved now and put back in the finally
        // block, leaving the shop's original photo for later tests.
        Map<String, Object> shop = server.store.first("shops", "id", "20001");
        Object old = shop.get("orgPicUrl");
        try {
            BusinessInformationSettingActivity menu = settings(main);
            click(menu, R.id.rl_bussiness_photos);
            final ChangeCommPhotoActivity photos = next(menu, ChangeCommPhotoActivity.class);
            // ratio_iv, the header image, has a view only after the list is laid out.
            laidOut(photos.findViewById(android.R.id.content)).findViewById(R.id.ratio_iv).performClick();
            pickAndCrop(photos);
            // The toast marks success; only then is orgPicUrl read from the same row map, which
            // the upload has changed.
            waitFor("the upload", () -> "修改成功".equals(lastToast()));
            String url = String.valueOf(shop.get("orgPicUrl"));
            assertArrayEquals(url, PHOTO, picture(url));

            // the work tab has fetched the shop again, so its menu hands the new photo on
            waitFor("the header", () -> {
                BusinessInformationSettingActivity again = settings(main);
                click(again, R.id.rl_bussiness_photos);
                Intent open = shadowOf(again).getNextStartedActivity();
                return open != null && url.equals(open.getStringExtra("photo"));
            });
        } finally {
            shop.put("orgPicUrl", old);
        }
    }

    @Test
    public void anAddedShopPhotoIsListedAndCanBeRemoved() throws Exception {
        MainActivity main = shopOwner();
        BusinessInformationSettingActivity menu = settings(main);
        click(menu, R.id.rl_bussiness_photos);
        final ChangeCommPhotoActivity photos = next(menu, ChangeCommPhotoActivity.class);
        final View content = photos.findViewById(android.R.id.content);
        // The footer add tile shows up only once the list has loaded, so the list is laid out
        // again on each check.
        waitFor("the add button", () -> laidOut(content).findViewById(R.id.ratio_iv_foot) != null);
        final int before = rows(content);
        laidOut(content).findViewById(R.id.ratio_iv_foot).performClick();
        pickAndCrop(photos);
        waitFor("the new photo", () -> rows(content) == before + 1);
        // Rows of type jpg for shop 20001; the photo just added is taken to be the last one in the
        // list.
        List<Map<String, Object>> shopPhotos = server.store.find("shop_imgs", "dataId", "20001", "imgType", "jpg");
        Map<String, Object> added = shopPhotos.get(shopPhotos.size() - 1);
        String url = String.valueOf(added.get("path"));
        assertArrayEquals(url, PHOTO, picture(url));

        RecyclerView rv = laidOut(content);
        // Position 1 + before skips the header at 0 and the before existing rows, so it lands on
        // the new photo.
        rv.findViewHolderForAdapterPosition(1 + before).itemView.findViewById(R.id.tv_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // After the dialog's positive button, the list must shrink back, the store row must go,
        // and then the stored object must go.
        waitFor("the removal", () -> rows(content) == before);
        assertNull(server.store.first("shop_imgs", "imgId", String.valueOf(added.get("imgId"))));
        waitFor("the file's removal", () -> object(url) == null);
    }

    @Test
    public void anAddedDocumentIsListedUnderItsTab() throws Exception {
        MainActivity main = shopOwner();
        BusinessInformationSettingActivity menu = settings(main);
        click(menu, R.id.rl_bussiness_info);
        // The documents screen is started for a result; building it from that same intent keeps
        // its extras.
        Intent started = shadowOf(menu).getNextStartedActivityForResult().intent;
        final CommMaterialActivity docs = Robolectric.buildActivity(CommMaterialActivity.class, started).setup().get();
        ((ViewPager) docs.findViewById(R.id.my_viewpager)).setCurrentItem(1);   // 店内环境
        // Idling the main looper lets the pager create the second tab's fragment before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        final View tab = tab(docs, 1).getView();
        // Data position 0 is the add tile, so more than one row means photos have loaded.
        waitFor("the environment photos", () -> rows(tab) > 1);   // after the add tile
        final int before = rows(tab);
        laidOut(tab).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ratio_iv_item).performClick();
        ShadowActivity shadow = shadowOf(docs);
        File picked = new File(docs.getCacheDir(), "room.jpg");
        write(picked);
        // This picker answers with a file path under photo_path rather than a uri.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("photo_path", picked.getPath()));
        waitFor("the new document", () -> rows(tab) == before + 1);
        List<Map<String, Object>> rooms = server.store.find("shop_imgs", "dataId", "20001", "imgType", "hj");
        String url = String.valueOf(rooms.get(rooms.size() - 1).get("path"));
        assertArrayEquals(url, PHOTO, picture(url));
        // Position before is the new document: the tile is at 0, the old photos at 1 to before -
        // 1, and the new one after them.
        laidOut(tab).findViewHolderForAdapterPosition(before).itemView.findViewById(R.id.ratio_iv_item).performClick();
        // The full-size list holds no add tile, so the new photo's index is before - 1; with
        // before = 3 it is index 2.
        assertEquals(url, shadow.getNextStartedActivity().getStringArrayListExtra("imgList").get(before - 1));   // shown full size
        // The added row is removed from the store so later tests see the shop's documents as
        // before.
        server.store.table("shop_imgs").remove(rooms.get(rooms.size() - 1));
    }

    /**
     * Finds the tab by its ARG_TIMELINE_TYPE argument rather than by pager position, and fails the
     * test when no fragment matches.
     */
    private static Fragment tab(CommMaterialActivity docs, int position) {
        for (Fragment f : docs.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommMaterialFragment && f.getArguments() != null
                    && f.getArguments().getInt("ARG_TIMELINE_TYPE") == position) {
                return f;
            }
        }
        throw new AssertionError("no tab " + position);
    }
}
