/*
 * Wraps a list of DataBean items and a boolean flag. Each item extends the adapter library's
 * AbstractExpandableItem and implements MultiItemEntity, so it can act as an expandable,
 * multi-type row. Its view type comes from logLevel, and its expanded state is kept both in the
 * base class and in a local field.
 */
package com.elsavia.module.bean.responsebean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class GdEntity {

    private List<DataBean> data;
    private boolean flag;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public static class DataBean extends AbstractExpandableItem<DataBean> implements MultiItemEntity {

        private String catalogContent;
        private String courseTitle;
        private String dataType;
        private boolean expanded;
        private String logLevel;
        private int mPosition;
        private String superCatalogid;

        public String getCatalogContent() {
            return catalogContent;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getDataType() {
            return dataType;
        }

        public boolean isExpanded() {
            return expanded;
        }

        @Override
        public void setExpanded(boolean expanded) {
            // Calls super first so the library's own expansion state changes, then copies the
            // value into the local field that isExpanded returns. Skipping either step lets the
            // two disagree.
            super.setExpanded(expanded);
            this.expanded = expanded;
        }

        public String getLogLevel() {
            return logLevel;
        }

        public int getmPosition() {
            return mPosition;
        }

        public void setmPosition(int mPosition) {
            this.mPosition = mPosition;
        }

        public String getSuperCatalogid() {
            return superCatalogid;
        }

        /**
         * logLevel "2" entries are type 2, all others type 1, matching BandpageDetailLogAdapter.
         */
        @Override
        public int getItemType() {
            // equals is called on the literal, so a null logLevel gives 1 rather than throwing.
            // For example, "2" gives 2, while "1", null or " 2" give 1.
            return "2".equals(logLevel) ? 2 : 1;
        }
    }
}
