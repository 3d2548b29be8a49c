/*
 * Holds the app's session values (token, ids, names, codes, balances and similar strings) in
 * static fields and mirrors most of them in a key-value preferences store reached through
 * BackstageProperty.Creat() with MyApplication.getInstance() as context. Getters return the
 * in-memory field when CommonUtils.isEmpty says it has content, and otherwise read the stored copy
 * without caching it. Setters write through only non-empty values, and the matching Null methods
 * write "" to the store and reset the field. Several keys are built from getUserId(), so the user
 * id should be set before those values are read or written. Alongside sit a phone-number check,
 * size-based bitmap downsampling, a process-lifetime list of seen course ids, and two further
 * stores: BackstageProperty2 for strings and BackstageProperty3 for ints.
 */
package com.elsavia.shared.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.elsavia.MyApplication;
import com.elsavia.longteng.utils.BackstageProperty;
import com.elsavia.longteng.utils.BackstageProperty2;
import com.elsavia.longteng.utils.BackstageProperty3;
import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.responsebean.UserInfoEntity;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 存放公共的输出内容
 */
public class PublicData {
    /**
     * Public and not final, so any code can reassign the log tag that the setters below pass to
     * MyLog and Log.
     */
    public static String TAG = PublicData.class.getName();
    public static final String apkDownLoadPath = "/ladybang/apk/";
    public static final String useHelpUrl = "https://www.helpdesk.example/weixin/usehelp/index.html";

    /**
     * In-memory halves of the write-through pairs below; "" means "not set in this process", which
     * sends each getter to the preferences store instead.
     */
    private static String shopId = "";
    private static String usePriceType = "";
    private static String userType = "";
    private static String token = "";
    private static String companyId = "";
    private static String companyName = "";
    private static String userPath = "";
    private static String invitCode = "";
    private static String commercialCode = "";
    private static String commercialName = "";
    private static String userId = "";
    private static String userName = "";
    /**
     * These are public, so code can assign them directly; such assignments skip the preferences
     * store and last only while the process lives, unlike calls to the matching setters. phone is
     * never persisted by any method here.
     */
    public static String phone = "";        //电话
    public static String orgId = "";        //组织ID
    public static String commRoleId = "";  //商家身份ID
    public static String groveDuty = "";  //职务名称
    public static String bangCoin ="";  //用户的邦币总数
    public static String myCnt ="";  //用户的会员类型

    private static String defaultPaytype = "";       //支付方式选择
    private static String grade = "";   //折扣率
    private static String unionid = "";  //从微信获取
    private static String wxcode = "";   //从自定义的唤醒微信接口获取
    private static String wxnikename = "";   //从自定义的唤醒微信接口获取
    private static String WxZxingQ = "";   //微信二维码

    /**
     * Process-lifetime record used by Collect; ids are only ever added, never removed, and the
     * list starts empty again after a restart.
     */
    private static LinkedList<String> listCourseId = new LinkedList();
    /**
     * setBrandsIds swaps this reference for the caller's list, so a later setBrandsIdsNull clears
     * that same caller-owned list.
     */
    public  static List<String> brandsIds = new LinkedList<>();
    public static String suplusMoney;     //商家可提现金额
    private static String authorizationTeamid ;       //权限组父ID
    public  static int MsgCount=0;
    public  static int messageCount;
    public static final int UPDATA_NONEED = 100;
    public static final int UPDATA_CLIENT = 200;
    public static final int UPDATA_FORCE = 300;

    /**
     * Returns the live list, not a copy, so changes made by one caller are seen by every other
     * reader.
     */
    public static List<String> getBrandsIds() {
        return brandsIds;
    }

    public static void setBrandsIds(List<String> brandsIds) {
        PublicData.brandsIds = brandsIds;
    }

    /**
     * 手机号码校验，不符合格式时返回true
     */
    public static Boolean checkPhoneNum(String phoneNum) {
        //验证手机正则
        String phone_REGULAR = "^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
        // Returns true when the number does NOT match: 11 digits, first digit 1, second digit one
        // of 3, 4, 5, 7, 8 or 9, then eight more digits. "13812345678" matches and gives false;
        // "16812345678" or any 10-digit string gives true. The pattern is recompiled on each call,
        // and a null argument makes Pattern.matcher throw NullPointerException.
        Pattern p = Pattern.compile(phone_REGULAR);
        Matcher m = p.matcher(phoneNum);
        return !m.matches();
    }

    //判断是否收藏过该课程
    public static Boolean Collect(String courseId) {
        // Check and record in one step: the first call for an id adds it and returns false, and
        // every later call for that id returns true. contains on a LinkedList scans the whole
        // list, so the cost grows with the number of ids seen.
        if (listCourseId.contains(courseId)) {
            return true;
        } else {
            listCourseId.add(courseId);
            return false;
        }
    }

    /**获取适当大小的图片*/
    public static Bitmap  fitSizeImg(String urlpath)
    {
        // Picks inSampleSize from the file's byte length alone, not from the image's dimensions,
        // then decodes at that reduced scale. Null or empty paths return null before the file
        // system is touched.
        if (urlpath == null || urlpath.length() < 1)
            return null;
        // File.length() returns 0 for a missing file, so such a path keeps inSampleSize at 1 and
        // the decode call decides the result.
        File file = new File(urlpath);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize=1;
        // Files of 202400 bytes or less keep 1. For example, a 500 KB file (512000 bytes) falls in
        // 307200..819199 and gets 6, and a 1 MB file gets 10.
        if(file.length()>202400&&file.length()<251200)
        {
            opts.inSampleSize=2;
        }else if(file.length()>=251200&&file.length()<300*1024)
        {
            opts.inSampleSize=3;
        }else if(file.length()>=300*1024&&file.length()<800*1024)
        {
            opts.inSampleSize=6;
        }else if(file.length()>=800*1024&&file.length()<6*1024*1024)
        {
            opts.inSampleSize=10;
        }
        // A separate if rather than another else-if; its ranges start at 6 MB, where the chain
        // above stops, so it only takes effect for files of 6 MB and up: 6..8 MB gives 18, and 8
        // MB or more gives 25.
        if(file.length()>=6*1024*1024&&file.length()<8*1024*1024)
        {
            opts.inSampleSize=18;
        }else if(file.length()>=8*1024*1024)
        {
            opts.inSampleSize=25;
        }

        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded as
        // an image, and that null is passed straight back to the caller.
        Bitmap resizeBmp = BitmapFactory.decodeFile(file.getPath(), opts);

        return resizeBmp;
    }

    /**
     * Sets nothing despite its name: it maps a byte count to a sample size and returns it. Sizes
     * of 200 KB or less (0 and negatives included) return 1; otherwise each band picks a fixed
     * value. For example, 716800 bytes (700 KB) lands in 600..900 KB and returns 4, 3 MB returns
     * 8, and anything of 25600 KB or more reaches the last branch and returns 35. The KB products
     * stay within int range, so comparing them with the long size is exact.
     */
    public static int setSampleSize(long size) {
        int inSampleSize = 1;
        if (size > 200 * 1024) {
            if (size >= 200 * 1024 && size < 400 * 1024) {
                inSampleSize = 2;
            } else if (size >= 400 * 1024 && size < 600 * 1024) {
                inSampleSize = 3;
            } else if (size >= 600 * 1024 && size < 900 * 1024) {
                inSampleSize = 4;
            } else if (size >= 900 * 1024 && size < 1024 * 1024) {
                inSampleSize = 5;
            } else if (size >= 1024 * 1024 && size < 2048 * 1024) {
                inSampleSize = 6;
            }else if (size >= 2048 * 1024 && size < 4096 * 1024) {
                inSampleSize = 8;
            }else if (size >= 4096 * 1024 && size < 6144 * 1024) {
                inSampleSize = 10;
            }else if (size >= 6144 * 1024 && size < 8192 * 1024) {
                inSampleSize = 12;
            }else if (size >= 8192 * 1024 && size < 10240 * 1024) {
                inSampleSize = 15;
            }else if (size >= 10240 * 1024 && size < 12288 * 1024) {
                inSampleSize = 17;
            }else if (size >= 12288 * 1024 && size < 15360 * 1024) {
                inSampleSize = 20;
            }else if (size >= 15360 * 1024 && size < 20480 * 1024) {
                inSampleSize = 25;
            }else if (size >= 20480 * 1024 && size < 25600 * 1024) {
                inSampleSize = 30;
            }else if (size >= 20480 * 1024 ) {
                inSampleSize = 35;
            }
        }
        return inSampleSize;
    }

    /**
     * This pattern is shared by every getter below: when the field is empty, the stored value is
     * returned but not copied into the field, so each call reads the store again until setToken
     * runs in this process.
     */
    public static String getToken() {
        if (CommonUtils.isEmpty(token)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "token");
        }
        return token;
    }

    /**
     * This pattern is shared by every setter below: a non-empty value is written to both the store
     * and the field, while an empty value only resets the field and leaves the stored token in
     * place, so getToken then returns the old stored token. Call setTokenNull to clear both.
     */
    public static void setToken(String token) {
        if (!CommonUtils.isEmpty(token)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "token", token);
        }
        MyLog.i(TAG, "---设置内存里的token");
        PublicData.token = token;
    }

    //清空token值
    public static void setTokenNull() {
        // Writes "" to the store before clearing the field, so afterwards both halves are empty
        // and getToken returns whatever the store yields for the emptied key.
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "token", "");
        token = "";
        Log.i("token","---清除token");
    }

    public static String getShopId() {
        if (CommonUtils.isEmpty(shopId)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "shopId");
        }
        return shopId;
    }

    public static void setShopId(String shopId) {
        if (!CommonUtils.isEmpty(shopId)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "shopId", shopId);
        }
        MyLog.i(TAG, "设置内存里的shopId为：" + shopId);
        PublicData.shopId = shopId;
    }

    //清空shopId值
    public static void setShopIdNull() {
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "shopId", "");
        shopId = "";
    }


    public static String getUsePriceType() {
        if (CommonUtils.isEmpty(usePriceType)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "usePriceType");
        }
        return usePriceType;
    }

    public static void setUsePriceType(String usePriceType) {
        if (!CommonUtils.isEmpty(usePriceType)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "usePriceType", usePriceType);
        }
        MyLog.i(TAG, "设置内存里的usePriceType为：" + usePriceType);
        PublicData.usePriceType = usePriceType;
    }

    //清空usePriceType值
    public static void setUsePriceTypeNull() {
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "usePriceType", "");
        usePriceType = "";
    }

    public static String getUserType() {
        if (CommonUtils.isEmpty(userType)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "userType");
        }
        return userType;
    }

    public static void setUserType(String userType) {
        if (!CommonUtils.isEmpty(userType)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "userType", userType);
        }
        MyLog.i(TAG, "设置内存里的userType为：" + userType);
        PublicData.userType = userType;
    }
    //清空userType值
    public static void setUserTypeNull() {
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "userType", "");
        userType = "";
    }


    /**
     * Clears, in place, whichever list brandsIds currently references; nothing is persisted for
     * brand ids, so there is no stored copy to reset.
     */
    public static void setBrandsIdsNull() {
        brandsIds.clear();
    }


    /**
     * orgId is public, so a direct write to PublicData.orgId is returned here while it is
     * non-empty, even though it was never written to the store.
     */
    public static String getOrgId() {
        if (CommonUtils.isEmpty(orgId)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "orgId");
        }
        return orgId;
    }

    public static void setOrgId(String orgId) {
        if (!CommonUtils.isEmpty(orgId)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "orgId", orgId);
        }
        MyLog.i(TAG, "设置内存里的orgId为：" + orgId);
        PublicData.orgId = orgId;
    }

    //清空orgId值
    public static void setOrgIdNull() {
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "orgId", "");
        orgId = "";
    }


    /**
     * Declared in the middle of the class but used in the same way as the fields at the top.
     * logined has no Null method, and calling setLogined with "" only resets the field, not the
     * stored copy.
     */
    private static String guide = "";
    private static String logined = "";

    public static String getGuide() {
        if (CommonUtils.isEmpty(guide)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "guide");
        }
        return guide;
    }

    public static void setGuide(String guide) {
        if (!CommonUtils.isEmpty(guide)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "guide", guide);
        }
        Log.i(TAG, "设置内存里的guide为：" + guide);
        PublicData.guide = guide;
    }

    public static String getLogined() {
        if (CommonUtils.isEmpty(logined)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "logined");
        }
        return logined;
    }

    public static void setLogined(String logined) {
        if (!CommonUtils.isEmpty(logined)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "logined", logined);
        }
        PublicData.logined = logined;
    }

    /**
     * Resets guide in both the store and the field, so the next getGuide reads an empty stored
     * value.
     */
    public static void setGuideNull(){
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "guide", "");
        guide = "";
    }

    public static String getCompanyId() {
        if (CommonUtils.isEmpty(companyId)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "companyId");
        }
        return companyId;
    }

    /**
     * Held only in memory; nothing here saves or restores it, so it is null after a process
     * restart until setuserBean runs again.
     */
    private static UserInfoEntity.DataBean userBean;
    public static UserInfoEntity.DataBean getuserBean(){
        return userBean;
    }

    public static void setuserBean(UserInfoEntity.DataBean userBean1) {
        userBean = userBean1;
    }

    public static  void setuserBeanNull(){
        userBean = null;
    }

    public static void setCompanyId(String companyId) {
        if (!CommonUtils.isEmpty(companyId)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "companyId", companyId);
        }
        Log.i(TAG, "设置内存里的companyId为：" + companyId);
        PublicData.companyId = companyId;
    }
    //清空companyId值
    public static void setCompanyIdNull(){
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "companyId", "");
        companyId = "";
    }

    /**
     * authorizationTeamid starts as null rather than "", so its first read hands null to
     * CommonUtils.isEmpty.
     */
    public static String getAuthorizationTeamid() {
        if (CommonUtils.isEmpty(authorizationTeamid)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "authorizationTeamid");
        }
        return authorizationTeamid;
    }

    public static void setAuthorizationTeamid(String authorizationTeamid) {
        if (!CommonUtils.isEmpty(authorizationTeamid)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "authorizationTeamid", authorizationTeamid);
        }
        Log.i(TAG, "设置内存里的authorizationTeamid为：" + authorizationTeamid);
        PublicData.authorizationTeamid = authorizationTeamid;
    }
    //清空authorizationTeamid值
    public static void setAuthorizationTeamidNull(){
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "authorizationTeamid", "");
        authorizationTeamid = "";
    }

    public static String getCompanyName() {
        if (CommonUtils.isEmpty(companyName)) {
            // The store key is "CompanyName" with a capital C, unlike the field name;
            // setCompanyName and setCompanyNameNull use the same key, and any other code reading
            // the store directly must match it.
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "CompanyName");
        }
        return companyName;
    }

    public static void setCompanyName(String companyName) {
        if (!CommonUtils.isEmpty(companyName)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "CompanyName", companyName);
        }
        PublicData.companyName = companyName;
    }
    //清空CompanyName值
    public static void setCompanyNameNull() {
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "CompanyName", "");
        companyName = "";
    }

    public static String getUserPath() {
        if (CommonUtils.isEmpty(userPath)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "userPath");
        }
        return userPath;
    }

    public static void setUserPath(String userPath) {
        if (!CommonUtils.isEmpty(userPath)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "userPath", userPath);
        }
        PublicData.userPath = userPath;
    }
    //清空用户头像路径
    public static void setUserPathNull() {
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "userPath", "");
        userPath = "";
    }

    public static String getInvitCode() {
        if (CommonUtils.isEmpty(invitCode)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "invitCode");
        }
        return invitCode;
    }

    public static void setInvitCode(String invitCode) {
        if (!CommonUtils.isEmpty(invitCode)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "invitCode", invitCode);
        }
        PublicData.invitCode = invitCode;
    }
    //清空邀请码
    public static void setInvitCodeNull() {
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "invitCode", "");
        invitCode = "";
    }

    /**
     * Unlike the other setters, this one returns the value it was given, so a caller can store and
     * use the name in one expression.
     */
    public static  String setCommercialName(String commercialNam){
        if (!CommonUtils.isEmpty(commercialNam)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "commercialName", commercialNam);
        }
        commercialName = commercialNam;
        return commercialNam;
    }

    public static String getCommercialName() {
        if (CommonUtils.isEmpty(commercialName)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "commercialName");
        }
        return commercialName;
    }

    public static String getCommercialCode() {
        if (CommonUtils.isEmpty(commercialCode)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "commercialCode");
        }
        return commercialCode;
    }

    public static void setCommercialCode(String commercialCode) {
        if (!CommonUtils.isEmpty(commercialCode)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "commercialCode", commercialCode);
        }
        PublicData.commercialCode = commercialCode;
    }
    //清空商家邀请码
    public static void setCommercialCodeeNull() {
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "commercialCode", "");
        commercialCode = "";
    }

    public static String getUserId() {
        if (CommonUtils.isEmpty(userId)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "userId");
        }
        return userId;
    }

    public static void setUserId(String userId) {
        if (!CommonUtils.isEmpty(userId)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "userId", userId);
        }
        PublicData.userId = userId;
    }
    //清空用户id
    public static void setUserIdNull() {
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "userId", "");
        userId = "";
    }

    public static String getDefaultPaytype() {
        if (CommonUtils.isEmpty(defaultPaytype)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "defaultPaytype");
        }
        return defaultPaytype;
    }

    public static void setDefaultPaytype(String defaultPaytype) {
        if (!CommonUtils.isEmpty(defaultPaytype)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "defaultPaytype", defaultPaytype);
        }
        PublicData.defaultPaytype = defaultPaytype;
    }

    //获取用户的邦币总数
    public static String getBangCoin() {
        if (CommonUtils.isEmpty(bangCoin)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "bangCoin");
        }
        return bangCoin;
    }

    //获取商家可提现金额
    public static String getSuplusMoney() {
        if (CommonUtils.isEmpty(suplusMoney)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "suplusMoney");
        }
        return suplusMoney;
    }

    public static void setsuplusMoney(String suplusMonee) {
        if (!CommonUtils.isEmpty(suplusMonee)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "suplusMoney", suplusMonee);
        }
        suplusMoney = suplusMonee;
    }

    //清空商家可提现金额
    public static void setSuplusMoneyNull() {
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "suplusMoney", "");
        suplusMoney = "";
    }

    //获取用户身份
    public static String getMyCnt() {
        if (CommonUtils.isEmpty(myCnt)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "myCnt");
        }
        return myCnt;
    }

    public static void setMyCnt(String myCntp) {
        if (!CommonUtils.isEmpty(myCntp)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "myCnt", myCntp);
        }
        myCnt = myCntp;
    }
    //清空用户身份
    public static void setMyCntNull() {
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "myCnt", "");
        myCnt = "";
    }

    /**
     * Follows the same write-through rule as the other setters; the stored key is "bangCoin",
     * which getBangCoin reads when the field is empty.
     */
    public static void setBangCoin(String bangCoin) {
        if (!CommonUtils.isEmpty(bangCoin)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "bangCoin", bangCoin);
        }
        PublicData.bangCoin = bangCoin;
    }
    //清空用户的邦币总数
    public static void setBangCoinNull() {
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "bangCoin", "");
        bangCoin = "";
    }

    public static String getCommRoleId() {
        if (CommonUtils.isEmpty(commRoleId)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "commRoleId");
        }
        return commRoleId;
    }

    public static void setCommRoleId(String commRoleId) {
        if (!CommonUtils.isEmpty(commRoleId)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "commRoleId", commRoleId);
        }
        PublicData.commRoleId = commRoleId;
    }
    //清空商家身份ID
    public static void setCommRoleIdNull() {
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "commRoleId", "");
        commRoleId = "";
    }

    public static String getGrade() {
        if (CommonUtils.isEmpty(grade)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "grade");
        }
        return grade;
    }

    public static void setGrade(String grade) {
        if (!CommonUtils.isEmpty(grade)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "grade", grade);
        }
        PublicData.grade = grade;
    }

    public static String getUnionid() {
        if (CommonUtils.isEmpty(unionid)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "unionid");
        }
        return unionid;
    }

    public static void setUnionid(String unionid) {
        if (!CommonUtils.isEmpty(unionid)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "unionid", unionid);
            // Logs the current user id together with the new value; getUserId may itself read the
            // store here when its field is empty.
            LogUtil.i("unionid", "unionid "+getUserId() +"  :  "+ unionid);
        }
        PublicData.unionid = unionid;
    }

    public static void setUnionidNull() {
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "unionid", "");
        unionid = "";
    }
    //清空grade的值
    public static void setGradeNull() {
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "grade", "");
        grade = "";
    }

    public static String getUserName() {
        if (CommonUtils.isEmpty(userName)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "userName");
        }
        return userName;
    }

    public static void setUserName(String userName) {
        if (!CommonUtils.isEmpty(userName)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "userName", userName);
        }
        PublicData.userName = userName;
    }
    //清空userName值
    public static void setUserNameNull() {
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "userName", "");
        userName = "";
    }

    private static String isBind = "";

    /**
     * The store key is "isBind" followed by the current user id, so each user gets a separate
     * stored flag; with no user id set, the key is plain "isBind". The in-memory field is not
     * keyed by user, so while it is non-empty it is returned whatever the current user id is.
     */
    public static String getIsBind() {
        if (CommonUtils.isEmpty(isBind)) {
            LogUtil.i("isBind","isBind0:"+isBind );
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "isBind" + getUserId());
        }
        LogUtil.i("isBind","isBind1:"+isBind );
        return isBind;
    }

    /**
     * Must run after the user id is known, since the stored copy goes under "isBind" plus
     * getUserId() and getIsBind reads the same combined key.
     */
    public static void setIsBind(String isBind) {
        if (!CommonUtils.isEmpty(isBind)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "isBind"+getUserId(), isBind);
        }
        PublicData.isBind = isBind;
        LogUtil.i("isBind","isBind:"+isBind );
    }

    /**
     * Uses the same per-user key scheme as isBind, "wxcode" plus getUserId(), so the user id
     * should be set first.
     */
    public static void setWxcode(String wxcode) {
        if (!CommonUtils.isEmpty(wxcode)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(),  "wxcode" + getUserId(), wxcode);
        }
        PublicData.wxcode = wxcode;
        LogUtil.i("wxcode","wxcode:"+wxcode );
    }

    public static String getWxcode() {
        if (CommonUtils.isEmpty(wxcode)) {
            LogUtil.i("wxcode","iswxcode0:"+wxcode );
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "wxcode" + getUserId());
        }
        LogUtil.i("wxcode","iswxcode1:"+wxcode );
        return wxcode;
    }

    /**
     * Stores under "wxnikename" plus the user id; getWxnikename reads the same combined key when
     * its field is empty.
     */
    public static void seWxnikename(String wxnikename) {
        if (!CommonUtils.isEmpty(wxnikename)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "wxnikename" + getUserId(), wxnikename);
        }
        PublicData.wxnikename = wxnikename;
        LogUtil.i("wxnikename","wxnikename:"+wxnikename );
    }

    public static String getWxnikename() {
        if (CommonUtils.isEmpty(wxnikename)) {
            LogUtil.i("wxnikename","wxnikename0:"+wxnikename );
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "wxnikename" + getUserId());
        }
        LogUtil.i("wxnikename","wxnikename1:"+wxnikename );
        return wxnikename;
    }

    /**
     * Also keyed per user as "WxZxingQ" plus getUserId(); the getter logs the field before either
     * return path.
     */
    public static void setWxZxingQ(String WxZxingQ) {
        if (!CommonUtils.isEmpty(WxZxingQ)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), "WxZxingQ" + getUserId(), WxZxingQ);
        }
        PublicData.WxZxingQ = WxZxingQ;
        LogUtil.i("WxZxingQ", "WxZxingQ:" + WxZxingQ);
    }

    public static String getWxZxingQ() {
        if (CommonUtils.isEmpty(WxZxingQ)) {
            LogUtil.i("WxZxingQ", "WxZxingQ:" + WxZxingQ);
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), "WxZxingQ" + getUserId());
        }
        LogUtil.i("WxZxingQ", "WxZxingQ:" + WxZxingQ);
        return WxZxingQ;
    }

    //清空微信相关信息
    public static void clearWX(){
        // Resets only the in-memory fields, so the per-user stored copies remain and the three
        // getters fall back to them for the same user id. isBind is left untouched.
        wxcode = "";
        wxnikename = "";
        WxZxingQ = "";
    }




    //轮播图内容
    private static String contList="";
    /**
     * Memory only: contList is never read from or written to the store, and an empty field comes
     * back as "".
     */
    public static String getContList() {
        if (CommonUtils.isEmpty(contList)) {
            return "";
        }
        return contList;
    }
    /**
     * Writes any key and value straight to the main store, empty values included, unlike the field
     * setters, which skip empty values.
     */
    public static void setKey(String key,String value){
        BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), key, value);
    }

    /**
     * Reads the key twice: the first read only decides whether to return "", so an empty stored
     * value always comes back as "".
     */
    public static String getKey(String key){
        if (CommonUtils.isEmpty(BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), key))){
            return "";
        }
        return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), key);
    }

    /**
     * Pairs with getContList; the value is kept only in the field and is gone after a restart.
     */
    public static void setContListd(String contList) {
        PublicData.contList = contList;
    }

    /**
     * TextUtils.isEmpty treats null as empty, so this returns "" rather than null when phone is
     * unset.
     */
    public static String getPhone(){
        if (TextUtils.isEmpty(phone)){
            return "";
        }
        return phone;
    }
    public static void setPhone(String phone){
        PublicData.phone = phone;
    }




    /**
     * Stored under the user id followed by "shoppingCarGoodsJson", so each user keeps a separate
     * cart copy; here the id is a prefix, while isBind and the other per-user keys use it as a
     * suffix.
     */
    private static String shoppingCarGoodsJson="";
    public static String getShoppingCarGoodsJson() {
        if (TextUtils.isEmpty(shoppingCarGoodsJson)) {
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), getUserId()+"shoppingCarGoodsJson");
        }
        return shoppingCarGoodsJson;
    }

    public static void setShoppingCarGoodsJson(String shoppingCarGoodsJson2) {
        if (!CommonUtils.isEmpty(shoppingCarGoodsJson2)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), getUserId()+"shoppingCarGoodsJson", shoppingCarGoodsJson2);
        }
        shoppingCarGoodsJson = shoppingCarGoodsJson2;
    }

    //清空购物车商品
    public static void setShoppingCarGoodsJsonNull(){
            // Sets only the field, to null, and leaves the stored copy; because
            // TextUtils.isEmpty(null) is true, the next getShoppingCarGoodsJson reads the stored
            // copy for the current user.
            shoppingCarGoodsJson = null;
    }

    private static String MsgJson= "";
    public static String getMsgJson() {
        if (TextUtils.isEmpty(MsgJson)) {
            // The key is the user id, then a space, then "MsgJson"; setMsgJson writes the same
            // key, and any other reader must include the space exactly.
            return BackstageProperty.Creat().getValueStrPreferences(MyApplication.getInstance(), getUserId()+" MsgJson");
        }
        return MsgJson;
    }

    public static void setMsgJson(String MsgJson2) {
        if (!CommonUtils.isEmpty(MsgJson2)) {
            BackstageProperty.Creat().setValuePreferences(MyApplication.getInstance(), getUserId()+" MsgJson", MsgJson2);
        }
        MsgJson = MsgJson2;
    }
    //清空推送的json
    public static void setMsgNull(){
        // As with the cart, only the field is nulled, so getMsgJson falls back to the stored copy
        // for the current user.
        MsgJson = null;
    }

    /**
     * Uses a separate store from BackstageProperty; empty keys are ignored without any signal to
     * the caller, while empty values are still written.
     */
    public static void setKey2(String key,String value){
        if (!CommonUtils.isEmpty(key)) {
            BackstageProperty2.Creat().setValuePreferences(MyApplication.getInstance(), key,value);
        }
    }

    /**
     * Works like getKey but against BackstageProperty2, reading twice and returning "" when the
     * stored value is empty.
     */
    public static String getKey2(String key){
        if (CommonUtils.isEmpty(BackstageProperty2.Creat().getValueStrPreferences(MyApplication.getInstance(), key))){
            return "";
        }
        return BackstageProperty2.Creat().getValueStrPreferences(MyApplication.getInstance(), key);
    }
    /**
     * Wipes the whole BackstageProperty2 store rather than single keys; the main store and the
     * fields above are not affected.
     */
    public static void clearKey2(){
        BackstageProperty2.Creat().clearPreferences(MyApplication.getInstance());
    }



    //存储最小起订量字段
    public static void setMinOrdercnt(String key,int value){
        // Int values go to a third store, BackstageProperty3; an empty key is skipped without any
        // signal to the caller.
        if (!CommonUtils.isEmpty(key)) {
            BackstageProperty3.Creat().setValuePreferences(MyApplication.getInstance(), key,value);
        }
    }
    //取最小起订量字段
    public static  int getMinOrdercnt(String key){
          // There is no check on the key or the result, so a key that was never set returns
          // whatever BackstageProperty3 gives for a missing int.
          return BackstageProperty3.Creat().getValueIntPreferences(MyApplication.getInstance(), key);
    }

    //清空键值对存储的字段
    public static void clearMinOrdercnt(){
        // Clears every entry in BackstageProperty3 at once, so all saved minimum order counts are
        // lost together.
        BackstageProperty3.Creat().clearPreferences(MyApplication.getInstance());
    }

}
