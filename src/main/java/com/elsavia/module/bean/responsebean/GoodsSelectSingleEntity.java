/*
 * Holds the reply to a single-goods query as plain mutable fields: a top-level flag, message and
 * one DataBean. The DataBean carries shop, brand, type, label, shipping and price details, plus a
 * list of ProductModelsBean entries and a list of banner image strings. No method computes
 * anything: each getter returns its field as stored and each setter overwrites it. Values read are
 * therefore whatever was last set, or the Java defaults (null for references, 0 for numbers, false
 * for the boolean). Nothing here links or checks fields against each other, so keeping them
 * consistent is up to whoever fills the object.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

/**
 * 描述：查询商品单笔信息的实体类
 */
public class GoodsSelectSingleEntity {

    /**
     * Stays null until setData is called, so a caller reading nested values through getData has to
     * handle a missing payload first.
     */
    private DataBean data;
    /**
     * Null until set; getMsg returns it unchanged, with no fallback to an empty string.
     */
    private String msg;
    /**
     * Defaults to false when never set, so an object that was never filled reads the same as one
     * whose flag was explicitly set to false.
     */
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created on its own without an enclosing
     * GoodsSelectSingleEntity instance.
     */
    public static class DataBean {

        private String remary;
        private String commIcon;
        private String commercialCode;
        private String commercialName;
        /**
         * Held as a long rather than text, unlike most fields here; an unset value reads as 0.
         */
        private long createDate;
        private String shopCode;
        private String shopName;

        /**
         * The name and id pairs for brands, type and label are separate fields; nothing ties an id
         * to its name, so setting one leaves the other as it was.
         */
        private String brandsName;
        private String brandsId;

        private String expressage;
        /**
         * The only shipping value held as an int; left unset it reads as 0, which cannot be told
         * apart from an explicit 0.
         */
        private int expressageMoney;
        private String expadd;
        private String packagingAfter;

        private String typeName;
        private String typeId;

        private String labelName;
        private String labelId;

        private String homeshopState;
        private String homeshopId;
        private String url;

        /**
         * Prices are kept as strings, so any comparison or arithmetic needs parsing by the caller,
         * and an unset price is null rather than zero.
         */
        private String marketPrice;
        private String memberPrice;
        private String pushHome;

        private String shareDesc;
        private String keyMsg;
        private String standardName;
        private String clearingDesc;
        private String propertyId;
        private String propertyName;
        private String standardParam;
        /**
         * rowNumber and soldCnt are ints that read as 0 when never set.
         */
        private int rowNumber;
        private String productDescription;
        private int soldCnt;

        /**
         * Both lists are null until set, and a null list and an empty list are distinct states
         * that a reader has to check separately.
         */
        private List<ProductModelsBean> productModels;
        /**
         * Each element is a plain String; nothing here filters out duplicates or null entries.
         */
        private List<String> bannerImg;

        /**
         * Getters in this class return raw field values with no null-to-empty substitution, unlike
         * the TextUtils-guarded getters in HomeToolsBean and MyOppionmentGuestRecordEntity.
         */
        public String getStandardParam() {
            return standardParam;
        }

        public void setStandardParam(String standardParam) {
            this.standardParam = standardParam;
        }

        public String getPackagingAfter() {
            return packagingAfter;
        }

        public void setPackagingAfter(String packagingAfter) {
            this.packagingAfter = packagingAfter;
        }

        public String getHomeshopId() {
            return homeshopId;
        }

        public void setHomeshopId(String homeshopId) {
            this.homeshopId = homeshopId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public long getCreateDate() {
            return createDate;
        }

        /**
         * Accepts any long, including negatives; there is no range check.
         */
        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getRemary() {
            return remary;
        }

        public void setRemary(String remary) {
            this.remary = remary;
        }

        public String getCommercialCode() {
            return commercialCode;
        }

        public void setCommercialCode(String commercialCode) {
            this.commercialCode = commercialCode;
        }

        public String getCommercialName() {
            return commercialName;
        }

        public void setCommercialName(String commercialName) {
            this.commercialName = commercialName;
        }

        public String getCommIcon() {
            return commIcon;
        }

        public void setCommIcon(String commIcon) {
            this.commIcon = commIcon;
        }

        public String getExpressage() {
            return expressage;
        }

        public void setExpressage(String expressage) {
            this.expressage = expressage;
        }

        public int getExpressageMoney() {
            return expressageMoney;
        }

        /**
         * Accepts any int with no check, so a negative value is stored as given.
         */
        public void setExpressageMoney(int expressageMoney) {
            this.expressageMoney = expressageMoney;
        }

        public String getExpadd() {
            return expadd;
        }

        public void setExpadd(String expadd) {
            this.expadd = expadd;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getHomeshopState() {
            return homeshopState;
        }

        public void setHomeshopState(String homeshopState) {
            this.homeshopState = homeshopState;
        }

        public String getBrandsId() {
            return brandsId;
        }

        public void setBrandsId(String brandsId) {
            this.brandsId = brandsId;
        }

        public String getBrandsName() {
            return brandsName;
        }

        public void setBrandsName(String brandsName) {
            this.brandsName = brandsName;
        }

        public String getLabelId() {
            return labelId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getPushHome() {
            return pushHome;
        }

        public void setPushHome(String pushHome) {
            this.pushHome = pushHome;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getKeyMsg() {
            return keyMsg;
        }

        public void setKeyMsg(String keyMsg) {
            this.keyMsg = keyMsg;
        }

        public String getStandardName() {
            return standardName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public String getClearingDesc() {
            return clearingDesc;
        }

        public void setClearingDesc(String clearingDesc) {
            this.clearingDesc = clearingDesc;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public void setPropertyId(String propertyId) {
            this.propertyId = propertyId;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public int getRowNumber() {
            return rowNumber;
        }

        public void setRowNumber(int rowNumber) {
            this.rowNumber = rowNumber;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public void setProductDescription(String productDescription) {
            this.productDescription = productDescription;
        }

        public int getSoldCnt() {
            return soldCnt;
        }

        public void setSoldCnt(int soldCnt) {
            this.soldCnt = soldCnt;
        }

        /**
         * Returns the same list object that was passed to setProductModels, not a copy, so edits
         * through either reference affect both.
         */
        public List<ProductModelsBean> getProductModels() {
            return productModels;
        }

        /**
         * Keeps the caller's list reference itself; later changes the caller makes to that list
         * show through getProductModels.
         */
        public void setProductModels(List<ProductModelsBean> productModels) {
            this.productModels = productModels;
        }

        public List<String> getBannerImg() {
            return bannerImg;
        }

        /**
         * Keeps the caller's list reference, just as setProductModels does.
         */
        public void setBannerImg(List<String> bannerImg) {
            this.bannerImg = bannerImg;
        }

        /**
         * Static nested class describing one entry of productModels; as with DataBean, it needs no
         * enclosing instance.
         */
        public static class ProductModelsBean {

            private String sku;
            /**
             * homeshopId and url also appear on DataBean; the two copies are separate fields and
             * nothing here keeps them equal.
             */
            private String homeshopId;
            private String url;
            /**
             * The three prices are strings like those on DataBean, so they need parsing before
             * they can be used as numbers.
             */
            private String exclusivePrice;
            /**
             * Both counts are ints that read as 0 when unset.
             */
            private int repertoryCount;
            private String memberPrice;
            private String modelsName;
            private String modelsId;
            private int marketCount;
            /**
             * baseModelsid and modelsidLevel are plain strings; nothing here links them to
             * modelsId or checks their format.
             */
            private String baseModelsid;
            private String modelsidLevel;
            private String goldPrice;

            /**
             * Defaults to 0 when unset; nothing here enforces a minimum such as 1.
             */
            private int minOrdercnt;

            public int getMinOrdercnt() {
                return minOrdercnt;
            }

            public void setMinOrdercnt(int minOrdercnt) {
                this.minOrdercnt = minOrdercnt;
            }

            public String getModelsId() {
                return modelsId;
            }

            public void setModelsId(String modelsId) {
                this.modelsId = modelsId;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public String getHomeshopId() {
                return homeshopId;
            }

            public void setHomeshopId(String homeshopId) {
                this.homeshopId = homeshopId;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getExclusivePrice() {
                return exclusivePrice;
            }

            public void setExclusivePrice(String exclusivePrice) {
                this.exclusivePrice = exclusivePrice;
            }

            public int getRepertoryCount() {
                return repertoryCount;
            }

            public void setRepertoryCount(int repertoryCount) {
                this.repertoryCount = repertoryCount;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public void setMemberPrice(String memberPrice) {
                this.memberPrice = memberPrice;
            }

            public String getModelsName() {
                return modelsName;
            }

            public void setModelsName(String modelsName) {
                this.modelsName = modelsName;
            }

            public int getMarketCount() {
                return marketCount;
            }

            public void setMarketCount(int marketCount) {
                this.marketCount = marketCount;
            }

            public String getBaseModelsid() {
                return baseModelsid;
            }

            public void setBaseModelsid(String baseModelsid) {
                this.baseModelsid = baseModelsid;
            }

            public String getModelsidLevel() {
                return modelsidLevel;
            }

            public void setModelsidLevel(String modelsidLevel) {
                this.modelsidLevel = modelsidLevel;
            }

            public String getGoldPrice() {
                return goldPrice;
            }

            public void setGoldPrice(String goldPrice) {
                this.goldPrice = goldPrice;
            }
        }
    }
}
