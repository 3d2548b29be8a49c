/*
 * Declares the data contract for the customer screens and the related label, follow-up, photo,
 * project, shop, device, card and SMS screens. Each presenter action is a void method whose model
 * counterpart takes a Context first, then the same arguments in the same order, and returns an rx
 * Observable of a response entity. The presenter therefore has to subscribe to that Observable and
 * pass the outcome to the view instead of returning it. The view type declares nothing of its own,
 * so the presenter can reach the screen only through BaseLoadDataView.
 */
package com.elsavia.module.customer;

import android.content.Context;

import com.elsavia.module.bean.InsertPhotoEntity;
import com.elsavia.module.bean.InsertreportEntity;
import com.elsavia.module.bean.LableEntity;
import com.elsavia.module.bean.LableGroupEntity;
import com.elsavia.module.bean.ListCommRoleEntity;
import com.elsavia.module.bean.MyCommercialEntity;
import com.elsavia.module.bean.OffLineUseDetailEntity;
import com.elsavia.module.bean.PriceSchemeEntity;
import com.elsavia.module.bean.ProductDetailEntity;
import com.elsavia.module.bean.QRCodeEntity;
import com.elsavia.module.bean.RerciveEntity;
import com.elsavia.module.bean.ShareCardEntity;
import com.elsavia.module.bean.SkintypeEntity;
import com.elsavia.module.bean.SmsModelEntity;
import com.elsavia.module.bean.SmstypeEntity;
import com.elsavia.module.bean.UpdateadduserEntity;
import com.elsavia.module.bean.requestbean.AddCustomerEntity;
import com.elsavia.module.bean.requestbean.BatchImportEntity;
import com.elsavia.module.bean.requestbean.CommClientEntity;
import com.elsavia.module.bean.requestbean.CommInPhotoEntity;
import com.elsavia.module.bean.requestbean.DevcouponEntity;
import com.elsavia.module.bean.requestbean.DeviceBinding;
import com.elsavia.module.bean.requestbean.FeedBackEntity;
import com.elsavia.module.bean.requestbean.FlowImgEntity;
import com.elsavia.module.bean.requestbean.ResBingOrganEntity;
import com.elsavia.module.bean.requestbean.UpdateFindShopByPkEntity;
import com.elsavia.module.bean.responsebean.AddGrovedEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.BingInstrumentEntity;
import com.elsavia.module.bean.responsebean.BingOrganEntity;
import com.elsavia.module.bean.responsebean.CategoryListEntity;
import com.elsavia.module.bean.responsebean.ClientdayEntity;
import com.elsavia.module.bean.responsebean.CommPhotoEntity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.bean.responsebean.FindShopByPkEntity;
import com.elsavia.module.bean.responsebean.GetCommallEntity;
import com.elsavia.module.bean.responsebean.GetFeedbackListEntity;
import com.elsavia.module.bean.responsebean.GetFollowEntity;
import com.elsavia.module.bean.responsebean.GetPhotoEntity;
import com.elsavia.module.bean.responsebean.GetPigenholeEntity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.bean.responsebean.GetReportEntity;
import com.elsavia.module.bean.responsebean.GetcrdetypeEntity;
import com.elsavia.module.bean.responsebean.GetdeviceCodekeyEntity;
import com.elsavia.module.bean.responsebean.LoginActivePageEntity;
import com.elsavia.module.bean.responsebean.MobanEntity;
import com.elsavia.module.bean.updateCommercialEntity;
import com.elsavia.shared.mvpframe.BaseLoadDataView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public interface CustomerContract {
    /**
     * Bound to this contract's Model and View through BasePresenter's type parameters. Each method
     * here has a Model method of the same name with the same parameter types after the Context,
     * though insertLable sits at a different position in the two lists.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The birthday bounds, phone and name are all plain strings, followed by an int page and a
         * sort key. The model returns CustomerFileListEntity, whose DataBean rows are what
         * CustomerAdapter binds.
         */
        public abstract void getCustomer(String clientBrithStrart, String clientBrithEnd, String clientPhone, String clientName, int page, String sort);
        public abstract void getLable();
        public abstract void getlablenumber();
        /**
         * Keyed by an int id, whereas getPigeonhole below is keyed by a clientId string.
         */
        public abstract void getFollow(int pigeonholeId);
        /**
         * Carries two objective ids of different widths, an int and then a long. Swapping them at
         * a call site fails to compile unless the long is cast, because Java widens int to long
         * implicitly but never narrows long to int.
         */
        public abstract void followup(String clientId, String remark, String pigeonholeTime, String pigeonholeWay, int objectiveId, long objectiveId2);
        public abstract void getPigeonhole(String clientId);
        public abstract void deletephoto(String icon_id);
        public abstract void getphoto(String operateId);
        public abstract void deleteinicon(String img_id, int prosrcription_id);
        public abstract void getreport(String id);
        public abstract void insertphoto(InsertPhotoEntity data);
        /**
         * All four arguments are strings, so the compiler cannot catch id, type, OrderId1 and
         * deviceId being passed out of order.
         */
        public abstract void getkey(String id, String type, String OrderId1, String deviceId);
        public abstract void insertinicon(CommInPhotoEntity icon);
        public abstract void gettemplatelist();
        public abstract void getPriceScheme(String categroy_id);
        public abstract void getpicturelist();
        public abstract void feedback(FeedBackEntity feedback);
        public abstract void getfeedback();
        public abstract void updateCustomer(AddCustomerEntity updata);
        public abstract void getskintype(String clientId);
        public abstract void getgrovelist(String name, String day, int page);
        /**
         * The payload is AddGrovedEntity.DataBean, the row type inside what getgrovelist returns.
         * A fetched row therefore has the right type to pass straight to this method or to
         * updateGroved.
         */
        public abstract void insertgroved(AddGrovedEntity.DataBean data);
        public abstract void delgrovelist(String key_id);
        public abstract void updateGroved(AddGrovedEntity.DataBean data);
        /**
         * The payload is a HashMap keyed by String, so putting a second entry under an existing
         * key replaces the earlier FlowImgEntity.DataBean before anything is sent.
         */
        public abstract void addFlowImg(HashMap<String, FlowImgEntity.DataBean> data);
        /**
         * Unlike insertinicon, which takes only the entity, this takes an extra int, and the model
         * method has the same int parameter.
         */
        public abstract void updateinicon(CommInPhotoEntity icon,int result);
        public abstract void insertreport(InsertreportEntity icon);
        public abstract void updateCommDetail(updateCommercialEntity.myCommercial data);
        public abstract void getCommall(String key_id, String type);
        public abstract void getCommDetail();
        public abstract void updateicon(String icon, String id);
        public abstract void updateadduser(UpdateadduserEntity data);
        public abstract void getCommPitcher(String key_id, String type);
        public abstract void getcrdetypeScan(String value, String key, String type);
        /**
         * addOrUpdateProject and addOrUpdateProject2 have identical signatures: a
         * ProductDetailEntity and a boolean model flag. The compiler cannot tell a call to the
         * wrong one apart, so callers choose only by name.
         */
        public abstract void addOrUpdateProject(ProductDetailEntity data, boolean model);
        public abstract void getProjectManageDetail(String data);
        public abstract void deleteProject(String projectId);
        public abstract void addOrUpdateProject2(ProductDetailEntity data, boolean model);
        /**
         * Paged by an int page, like getCustomer and getgrovelist, with a string filter in place
         * of their search fields.
         */
        public abstract void getProjectManageList(int page, String filter);
        public abstract void getCategory(String projectid);
        public abstract void postBindingOrgan(ResBingOrganEntity data);
        public abstract void getdevicecode(String code);
        public abstract void listCommRole();
        public abstract void devcoupon(DevcouponEntity data);
        public abstract void updateLable(String tagId, String tagName);
        public abstract void insertLable(String tagname);
        public abstract void getFindShopByPk();
        public abstract void updateFindShopByPkPost(UpdateFindShopByPkEntity data);
        /**
         * The same payload as updateFindShopByPkPost plus an int position, which the model's _2
         * variant also takes.
         */
        public abstract void updateFindShopByPkPost_2(UpdateFindShopByPkEntity data,int position);
        /**
         * Takes two separate entities in a fixed order, first RerciveEntity and then
         * ShareCardEntity.
         */
        public abstract void receptioncard(RerciveEntity rerciveEntity,ShareCardEntity shareCardEntity);
        public abstract void getLoginActivePage(String uid);
        public abstract void insertCustomer(AddCustomerEntity data);
        public abstract void bindingcard(DeviceBinding binding);
        public abstract void insertSmstype(String smstype);
        public abstract void getsmstype(String smscntId);
        public abstract void getClientday();
        public abstract void getsmscnt();
        public abstract void insertbatch(BatchImportEntity batchimport);
        public abstract void binding(QRCodeEntity qRCodeEntity);
        public abstract void updateBatch(CommClientEntity commClientEntity);
    }

    /**
     * Every method returns an rx.Observable typed to one response entity, which tells the
     * subscriber what type the reply is parsed into.
     */
    interface Model extends BaseModel {
        Observable<CustomerFileListEntity> getCustomer(Context context, String clientBrithStrart, String clientBrithEnd, String clientPhone, String clientName, int page, String sort);
        /**
         * The presenter's tagname reaches this method under the name object. It returns
         * LableGroupEntity, whereas updateLable returns BaseSimpleEntity.
         */
        Observable<LableGroupEntity> insertLable(Context context, String object);
        /**
         * getLable resolves to BaseSimpleEntity and getlablenumber to LableEntity, so the two
         * label reads are parsed into different types.
         */
        Observable<BaseSimpleEntity> getLable(Context context);
        Observable<LableEntity> getlablenumber(Context context);
        Observable<GetFollowEntity> getFollow(Context context, int pigeonholeId);
        /**
         * Returns BaseEntity, the only method in this interface that does, so code that handles
         * results must not assume the BaseSimpleEntity type most other writes use.
         */
        Observable<BaseEntity> followup(Context context, String clientId, String remark, String pigeonholeTime, String pigeonholeWay, int objectiveId, long objectiveId2);
        Observable<GetPigenholeEntity> getPigeonhole(Context context, String clientId);
        Observable<BaseSimpleEntity> deletephoto(Context context, String icon_id);
        Observable<GetPhotoEntity> getphoto(Context context, String operateId);
        Observable<BaseSimpleEntity> deleteinicon(Context context, String img_id, int prosrcription_id);
        Observable<GetReportEntity> getreport(Context context, String id);
        Observable<BaseSimpleEntity> insertphoto(Context context, InsertPhotoEntity data);
        Observable<OffLineUseDetailEntity> getkey(Context context, String id, String type, String OrderId1, String deviceId);
        Observable<BaseSimpleEntity> insertinicon(Context context, CommInPhotoEntity icon);
        /**
         * gettemplatelist and getProjectManageList both return GetProjectListEntity, so one result
         * type serves both the unpaged template list and the paged project list.
         */
        Observable<GetProjectListEntity> gettemplatelist(Context context);
        Observable<PriceSchemeEntity> getPriceScheme(Context context, String categroy_id);
        Observable<MobanEntity> getpicturelist(Context context);
        Observable<BaseSimpleEntity> feedback(Context context, FeedBackEntity feedback);
        Observable<GetFeedbackListEntity> getfeedback(Context context);
        Observable<BaseSimpleEntity> updateCustomer(Context context, AddCustomerEntity updata);
        Observable<SkintypeEntity> getskintype(Context context, String clientId);
        Observable<AddGrovedEntity> getgrovelist(Context context, String name, String day, int page);
        Observable<BaseSimpleEntity> insertgroved(Context context, AddGrovedEntity.DataBean data);
        Observable<BaseSimpleEntity> delgrovelist(Context context, String key_id);
        Observable<BaseSimpleEntity> updateGroved(Context context, AddGrovedEntity.DataBean data);
        Observable<BaseSimpleEntity> addFlowImg(Context context, HashMap<String, FlowImgEntity.DataBean> data);
        Observable<BaseSimpleEntity> updateinicon(Context context, CommInPhotoEntity icon,int result);
        Observable<BaseSimpleEntity> insertreport(Context context, InsertreportEntity icon);
        Observable<BaseSimpleEntity> updateCommDetail(Context context, updateCommercialEntity.myCommercial data);
        Observable<GetCommallEntity> getCommall(Context context, String key_id, String type);
        Observable<MyCommercialEntity> getCommDetail(Context context);
        Observable<BaseSimpleEntity> updateicon(Context context, String icon, String id);
        Observable<BaseSimpleEntity> updateadduser(Context context, UpdateadduserEntity data);
        Observable<CommPhotoEntity> getCommPitcher(Context context, String key_id, String type);
        Observable<GetcrdetypeEntity> getcrdetypeScan(Context context, String value, String key, String type);
        Observable<BaseSimpleEntity> addOrUpdateProject(Context context, ProductDetailEntity data, boolean model);
        /**
         * Resolves to BaseSimpleEntity, the same type as deleteProject and the two project saves
         * next to it.
         */
        Observable<BaseSimpleEntity> getProjectManageDetail(Context context, String data);
        Observable<BaseSimpleEntity> deleteProject(Context context, String projectId);
        Observable<BaseSimpleEntity> addOrUpdateProject2(Context context, ProductDetailEntity data, boolean model);
        Observable<GetProjectListEntity> getProjectManageList(Context context, int page, String filter);
        Observable<CategoryListEntity> getCategory(Context context, String projectid);
        /**
         * postBindingOrgan and bindingcard each return their own binding entity, BingOrganEntity
         * and BingInstrumentEntity, while binding with a QRCodeEntity returns BaseSimpleEntity.
         */
        Observable<BingOrganEntity> postBindingOrgan(Context context, ResBingOrganEntity data);
        Observable<GetdeviceCodekeyEntity> getdevicecode(Context context, String code);
        Observable<ListCommRoleEntity> listCommRole(Context context);
        Observable<BaseSimpleEntity> devcoupon(Context context, DevcouponEntity data);
        Observable<BaseSimpleEntity> updateLable(Context context, String tagId, String tagName);
        Observable<FindShopByPkEntity> getFindShopByPk(Context context);
        Observable<BaseSimpleEntity> updateFindShopByPkPost(Context context, UpdateFindShopByPkEntity data);
        Observable<BaseSimpleEntity> updateFindShopByPkPost_2(Context context, UpdateFindShopByPkEntity data,int position);
        Observable<BaseSimpleEntity> receptioncard(Context context, RerciveEntity rerciveEntity,ShareCardEntity shareCardEntity);
        Observable<LoginActivePageEntity> getLoginActivePage(Context context, String uid);
        Observable<BaseSimpleEntity> insertCustomer(Context context, AddCustomerEntity data);
        Observable<BingInstrumentEntity> bindingcard(Context context, DeviceBinding binding);
        Observable<BaseSimpleEntity> insertSmstype(Context context, String smstype);
        Observable<SmstypeEntity> getsmstype(Context context, String smscntId);
        Observable<ClientdayEntity> getClientday(Context context);
        Observable<SmsModelEntity> getsmscnt(Context context);
        /**
         * The parameter is called batchImportEntity here and batchimport in the presenter. Java
         * matches arguments by position only, so the different names change nothing.
         */
        Observable<BaseSimpleEntity> insertbatch(Context context, BatchImportEntity batchImportEntity);
        Observable<BaseSimpleEntity> binding(Context context, QRCodeEntity qRCodeEntity);
        Observable<BaseSimpleEntity> updateBatch(Context context, CommClientEntity commClientEntity);
    }

    interface View extends BaseLoadDataView {

    }
}
