/*
 * Renders a course catalog as an expandable two-level list built on BaseMultiItemQuickAdapter.
 * Level-1 rows show a chapter number and title, and tapping one expands or collapses its
 * sub-items. Level-2 rows show an icon for their content type. Tapping one opens text in a web
 * page or images in a photo viewer, or hands a video entry to the StartVideo listener. The
 * listener is set from outside with setStartVideo and may be absent, in which case video taps do
 * nothing.
 */
package com.elsavia.module.mall.bandhomepage;

import android.view.View;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GdEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.photoview.ViewPagerPhotoViewActivity3;
import com.elsavia.shared.widget.webview.TextWebviewActivity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BandpageDetailLogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys that are matched against each item's getItemType; the constructor ties each
     * one to its own row layout.
     */
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    private StartVideo startVideo;

    public void setStartVideo(StartVideo startVideo) {
        this.startVideo = startVideo;
    }

    public BandpageDetailLogAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_LEVEL_1, R.layout.band_expand_1);
        addItemType(TYPE_LEVEL_2, R.layout.band_expand_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        LogUtil.i("getItemViewType", "getItemViewType：" + helper.getItemViewType() + " posotion:" + position);
        // Every item in the data must be a GdEntity.DataBean, because both row types read their
        // fields through this cast.
        final GdEntity.DataBean entity = (GdEntity.DataBean) item;
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_1:
                helper.setText(R.id.tv_position, entity.getmPosition()+"")
                        .setText(R.id.tv_name, entity.getCourseTitle());
                final ImageView helperView = helper.getView(R.id.iv_state);
                // The arrow icon is set from the stored expanded state on each bind, so a recycled
                // row never keeps the icon of another chapter.
                if (entity.isExpanded()) {
                    helperView.setImageResource(R.mipmap.mall_pack_up2);
                }else{
                    helperView.setImageResource(R.mipmap.mall_an2);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than taken from the bind-time
                        // argument, because expanding or collapsing earlier chapters shifts the
                        // rows below them.
                        int pos = helper.getAdapterPosition();
                        if (entity.isExpanded()) {
                            collapse(pos);
                            helperView.setImageResource(R.mipmap.mall_an2);
                        } else {
                            expand(pos);
                            helperView.setImageResource(R.mipmap.mall_pack_up2);
                        }
                    } });
                break;
            case TYPE_LEVEL_2:
                helper.setText(R.id.tv_name, entity.getCourseTitle());
                final String type = entity.getDataType();

                ImageView imageView =  helper.getView(R.id.iv_type);
                //渲染类型图标
                if ("text".equals(type)) {
                    imageView.setImageResource(R.mipmap.mall_graphic);
                } else if ("img".equals(type)) {
                    imageView.setImageResource(R.mipmap.mall_picture);
                } else if ("video".equals(type)) {
                    imageView.setImageResource(R.mipmap.mall_video);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("text".equals(type)) {//图文
                            // Text and image taps first call hideImg on the listener when one is
                            // set, while video taps instead pass the entry to postStr.
                            if (startVideo != null) {
                                startVideo.hideImg();
                            }
                            TextWebviewActivity.start(mContext,
                                    CommonUtils.setEmptyStr(entity.getCourseTitle()),
                                    CommonUtils.setEmptyStr(entity.getCatalogContent()));
                        } else if ("img".equals(type)) {//图片
                            if (startVideo != null) {
                                startVideo.hideImg();
                            }
                            // The catalog content is split on commas into a list, and that list is
                            // handed to the photo viewer.
                            ViewPagerPhotoViewActivity3.start(mContext, 0, 0, CommonUtils.str2list(entity.getCatalogContent(), ","), true);
                        } else if ("video".equals(type)) {//视频
                            if (startVideo != null) {
                                startVideo.postStr(entity);
                            }
                        }
                    } });
                break;
        }
    }


    @Override
    protected int getDefItemViewType(int position) {
        // Each item's own getItemType picks its layout, so the view-type keys above must match the
        // values the entities report.
        return mData.get(position).getItemType();
    }

    /**
     * Callback for level-2 taps: postStr receives a tapped video entry, and hideImg is called
     * before a text or image entry opens its own screen.
     */
    public interface StartVideo {
        void postStr(GdEntity.DataBean bean);

        void hideImg();
    }
}
