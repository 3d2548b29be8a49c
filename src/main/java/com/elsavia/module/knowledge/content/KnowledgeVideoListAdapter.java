/*
 * A ListView adapter that shows knowledge videos, each row holding a JiaoZi-based player plus
 * author and view-count text. getView recycles rows through a ViewHolder and rebinds the player's
 * source, cover image, list position and start callback every time. The first start of each video,
 * identified by homeBookId, is reported once through startVidioListener. setHeadImage separately
 * downloads an image on an AsyncTask and shows a round 100×100 thumbnail of it.
 */
package com.elsavia.module.knowledge.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.KnowledgeVideo;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.ImageUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.MyJiaoZiVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeVideoListAdapter extends BaseAdapter {

    /**
     * Replaced by the list passed to the constructor, so later changes made through addItem also
     * affect the caller's list.
     */
    private List<KnowledgeVideo> data = new ArrayList<KnowledgeVideo>();
    /**
     * homeBookIds already reported to listener, so each video is reported at most once for the
     * life of this adapter.
     */
    private List<String> clickId = new ArrayList<String>();
    private Context context;
    private KnowledgeVideoListAdapter.startVidioListener listener;
    public KnowledgeVideoListAdapter(Context c,List<KnowledgeVideo> list) {
        context = c;
        data = list;
    }

    public interface startVidioListener{
        void click(String homeBookId);
    }


    public void setStartVidioListener(KnowledgeVideoListAdapter.startVidioListener listener){
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the item's own id, which assumes every index within getCount is valid.
        return data.get(i).getId();
    }

    @Override
    @RequiresApi(api = 20)
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        final KnowledgeVideo k = data.get(i);
        // A null view means there is no recycled row, so the row is inflated and its views are
        // cached in a ViewHolder stored as the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.item_knowledge_content_video, null);
            viewHolder.holder_fromTextView = (TextView) view.findViewById(R.id.fromTv);
            viewHolder.holder_watchNumTextView = (TextView) view.findViewById(R.id.watchNumTv);
            viewHolder.jzVideoPlayerStandard = (MyJiaoZiVideoPlayer) view.findViewById(R.id.videoplayer);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();

        }

        viewHolder.holder_fromTextView.setText(k.addUsername);
        viewHolder.holder_watchNumTextView.setText( k.lookCount);

        LogUtil.i("KnowledgeVideoListAdapter","KnowledgeVideoListAdapter k.bookFm:"+k.bookFm+" bookSrc:"+k.bookSrc);

        // Every call reconfigures the player, because a recycled row may still hold another item's
        // video.
        viewHolder.jzVideoPlayerStandard.setUp(k.bookSrc
                , 1, k.bookDesc);
        viewHolder.jzVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Records the row index on the player, so it matches the row currently bound.
        viewHolder.jzVideoPlayerStandard.positionInList = i;
        // The cover is loaded into the player's thumbnail, with knowledge_base_video shown while
        // loading and on failure.
        GlideUtil.loadImageViewLodingDontAnimate(context,k.bookFm,
                viewHolder.jzVideoPlayerStandard.thumbImageView,
                R.mipmap.knowledge_base_video,
                R.mipmap.knowledge_base_video);
        // Replaced on every bind, so a recycled player reports the current row's k instead of the
        // row it first showed.
        viewHolder.jzVideoPlayerStandard.setStartVidioListener(new MyJiaoZiVideoPlayer.mStartVidioListener(){
            @Override
            public void click() {
                LogUtil.i("body","setOnClickListener");
                // Only the first start of a given homeBookId reaches listener. For example,
                // starting the same video twice calls click once. listener is used without a null
                // check, so setStartVidioListener must be called before any video is started.
                if(!clickId.contains(k.homeBookId)){
                    clickId.add(k.homeBookId);
                    listener.click(k.homeBookId);
                }
            }
        });

        return view;
    }

    class ViewHolder {
        TextView holder_fromTextView;
        TextView holder_watchNumTextView;
        MyJiaoZiVideoPlayer jzVideoPlayerStandard ;
    }
    /**
     * Does not call notifyDataSetChanged, so the caller must notify for the new row to appear.
     */
    public void addItem( KnowledgeVideo k ){
        data.add(k);
    }

    @SuppressLint("StaticFieldLeak")
    public void setHeadImage(String facePic,final ImageView view) {
        // A null or empty URL returns immediately and leaves the view unchanged.
        if(facePic==null||facePic.equals(""))return;
        final String url = facePic;
        System.out.println("url=" + url);

        final ImageView Iv = view;
        final ImageView finalIv = Iv;
        new AsyncTask<String, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(String... params) {
                // The download runs off the main thread. onPostExecute then updates the view on
                // the main thread.
                Bitmap customIcon = ImageUtils.downloadImage(url);
                return customIcon;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                super.onPostExecute(result);
                // A failed download (null bitmap) leaves the image view as it was.
                if (result != null) {
                    if (finalIv != null) {
                        // The bitmap is first cropped and scaled to 100×100 and then made round,
                        // so the shown image is always 100×100 whatever the source size.
                        Bitmap bitmap = ImageUtils.toRoundBitmap(ThumbnailUtils
                                .extractThumbnail(result, 100, 100));
                        finalIv.setImageBitmap(bitmap);
                    }
                }
            }
        }.execute();
    }
}
