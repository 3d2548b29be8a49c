/*
 * Describes one shop item directly, without a flag or data wrapper: banner images, brand, label
 * and property ids and names, shop and seller details, prices, counts, delivery fields and a
 * nested default model with its own prices, stock and sku. Every method is a setter, so values can
 * only be written through this class, and no getter returns them. Most fields are Strings,
 * including orderSum, which is an int in the other shopping car beans, and rowNumber is the single
 * int.
 */
package com.elsavia.module.bean.responsebean;

import java.util.List;

public class ShoppingCarBuyGoodEntity2 {

    private List<String> bannerImg;
    private String brandsId;
    private String brandsName;
    private String clearingDesc;
    private String commIcon;
    private String commercialCode;
    private String commercialName;
    private String createDate;
    /**
     * Typed DefaultModelsBean, a nested class whose fields are all Strings, even prices and counts
     * such as repertoryCount.
     */
    private DefaultModelsBean defaultModel;
    private String expadd;
    private String expressage;
    private String expressageMoney;
    private String homeshopId;
    private String homeshopState;
    private String keyMsg;
    private String labelId;
    private String labelName;
    private String marketPrice;
    /**
     * orderSum is a String here but an int in ShoppingCarBuyGoodEntity and
     * ShoppingCarBuyGoodEntity3, so copying between them needs a parse or a String.valueOf.
     */
    private String orderSum;
    private String productDescription;
    private String propertyId;
    private String propertyName;
    private String pushHome;
    private String remary;
    /**
     * rowNumber is the only primitive field, so it holds 0 until setRowNumber is called.
     */
    private int rowNumber;
    private String shareDesc;
    private String shopCode;
    private String shopName;
    private String soldCnt;
    private String typeId;
    private String typeName;
    private String url;
    private String userId;
    private String userName;

    /**
     * Set by reference: setBannerImg keeps the caller's list, so edits made to that list
     * afterwards are seen here.
     */
    public void setBannerImg(List<String> bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setBrandsId(String brandsId) {
        this.brandsId = brandsId;
    }

    public void setBrandsName(String brandsName) {
        this.brandsName = brandsName;
    }

    public void setClearingDesc(String clearingDesc) {
        this.clearingDesc = clearingDesc;
    }

    public void setCommIcon(String commIcon) {
        this.commIcon = commIcon;
    }

    public void setCommercialCode(String commercialCode) {
        this.commercialCode = commercialCode;
    }

    public void setCommercialName(String commercialName) {
        this.commercialName = commercialName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Stores the nested object by reference, so later changes to that object through another
     * reference show here as well.
     */
    public void setDefaultModel(DefaultModelsBean defaultModel) {
        this.defaultModel = defaultModel;
    }

    public void setExpadd(String expadd) {
        this.expadd = expadd;
    }

    public void setExpressage(String expressage) {
        this.expressage = expressage;
    }

    public void setExpressageMoney(String expressageMoney) {
        this.expressageMoney = expressageMoney;
    }

    public void setHomeshopId(String homeshopId) {
        this.homeshopId = homeshopId;
    }

    public void setHomeshopState(String homeshopState) {
        this.homeshopState = homeshopState;
    }

    public void setKeyMsg(String keyMsg) {
        this.keyMsg = keyMsg;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * marketPrice is kept as text, so a value such as "12.50" must be parsed, e.g. with new
     * BigDecimal, before it is compared or summed.
     */
    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setOrderSum(String orderSum) {
        this.orderSum = orderSum;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPushHome(String pushHome) {
        this.pushHome = pushHome;
    }

    public void setRemary(String remary) {
        this.remary = remary;
    }

    /**
     * Accepts any int, including 0 and negatives, without a range check.
     */
    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSoldCnt(String soldCnt) {
        this.soldCnt = soldCnt;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Holds one model of the item: ids, a name and a level, three prices, stock and market counts,
     * a sku and a url, all as Strings written only through setters.
     */
    public static class DefaultModelsBean {

        private String baseModelsid;
        private String exclusivePrice;
        private String goldPrice;
        /**
         * Repeats homeshopId at model level; no code here keeps it equal to the outer item's
         * homeshopId.
         */
        private String homeshopId;
        private String marketCount;
        private String memberPrice;
        private String modelsId;
        private String modelsName;
        private String modelsidLevel;
        /**
         * repertoryCount is a String here but an int in ShoppingCarBuyGoodEntity, so the two
         * cannot be compared without parsing, and parsing fails on null or non-numeric text.
         */
        private String repertoryCount;
        private String sku;
        private String url;

        public void setBaseModelsid(String baseModelsid) {
            this.baseModelsid = baseModelsid;
        }

        public void setExclusivePrice(String exclusivePrice) {
            this.exclusivePrice = exclusivePrice;
        }

        public void setGoldPrice(String goldPrice) {
            this.goldPrice = goldPrice;
        }

        public void setHomeshopId(String homeshopId) {
            this.homeshopId = homeshopId;
        }

        public void setMarketCount(String marketCount) {
            this.marketCount = marketCount;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public void setModelsId(String modelsId) {
            this.modelsId = modelsId;
        }

        public void setModelsName(String modelsName) {
            this.modelsName = modelsName;
        }

        public void setModelsidLevel(String modelsidLevel) {
            this.modelsidLevel = modelsidLevel;
        }

        public void setRepertoryCount(String repertoryCount) {
            this.repertoryCount = repertoryCount;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
