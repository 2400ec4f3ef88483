/*
 * Declares the app's HTTP API as a Retrofit 2 interface: each method maps one POST path, relative
 * to the base URL configured when Retrofit builds the implementation, to an RxJava Flowable of a
 * response bean. Returning Flowable requires an RxJava 2 call adapter on the Retrofit builder, and
 * the request is sent only when that Flowable is subscribed. Most methods are form-encoded and
 * take a HashMap whose entries become the request's form fields, so the caller chooses the
 * parameter names and values. The six methods with no arguments also leave out @FormUrlEncoded,
 * because Retrofit rejects a form-encoded method that has no fields. Several endpoints share one
 * bean type, such as MyCollectionBean for the collection, garden collection and browsing lists, so
 * those responses are parsed the same way.
 */
package com.app.youqu.api;

import com.app.youqu.bean.AddshopcarBean;
import com.app.youqu.bean.AppBannerPicBean;
import com.app.youqu.bean.AssociateWordBean;
import com.app.youqu.bean.ChangeMobileBean;
import com.app.youqu.bean.CheckPasswordBean;
import com.app.youqu.bean.CircleDynamicBean;
import com.app.youqu.bean.CircleDynamicLikeBean;
import com.app.youqu.bean.CircleDynamicListBean;
import com.app.youqu.bean.CircleTopicBean;
import com.app.youqu.bean.CircleTopicDetailBean;
import com.app.youqu.bean.ClearGartenCollectionBean;
import com.app.youqu.bean.ConfirmOrderBean;
import com.app.youqu.bean.CourseDetailsBean;
import com.app.youqu.bean.CourseDictionaryListBean;
import com.app.youqu.bean.CourseListBean;
import com.app.youqu.bean.CustomBookListBean;
import com.app.youqu.bean.DealMsgListBean;
import com.app.youqu.bean.DeleteBrowseRecordBean;
import com.app.youqu.bean.DeleteCircleDynamicBean;
import com.app.youqu.bean.EditPersonInformationBean;
import com.app.youqu.bean.EnvironmentcreationBean;
import com.app.youqu.bean.EnvironmentcreationDetailsBean;
import com.app.youqu.bean.FeedbackBean;
import com.app.youqu.bean.GoodsDictionaryListBean;
import com.app.youqu.bean.HomePagesBannerBean;
import com.app.youqu.bean.HomeRecommendBean;
import com.app.youqu.bean.HotSearchBean;
import com.app.youqu.bean.HotTopicBean;
import com.app.youqu.bean.IsPushBean;
import com.app.youqu.bean.LoginBean;
import com.app.youqu.bean.LoginOutBean;
import com.app.youqu.bean.MemberCenterBean;
import com.app.youqu.bean.ModifyPasswordBean;
import com.app.youqu.bean.MyCollectionBean;
import com.app.youqu.bean.MyCollectionListDicBean;
import com.app.youqu.bean.MyMsgListBean;
import com.app.youqu.bean.NewsListBean;
import com.app.youqu.bean.NoticeMsgListBean;
import com.app.youqu.bean.OrderDetailBean;
import com.app.youqu.bean.OrdersListBean;
import com.app.youqu.bean.OverallParamBean;
import com.app.youqu.bean.PassCodeBean;
import com.app.youqu.bean.PersonInformationBean;
import com.app.youqu.bean.PurchaseDetailsBean;
import com.app.youqu.bean.PurchaseGoodsListBean;
import com.app.youqu.bean.QiniuyunUrlBean;
import com.app.youqu.bean.RegisterBean;
import com.app.youqu.bean.RegisterJoinGroupBean;
import com.app.youqu.bean.ReleaseCircleDynamicBean;
import com.app.youqu.bean.RepairGardenBean;
import com.app.youqu.bean.ReqTokenBean;
import com.app.youqu.bean.SaveApplyManageInforBean;
import com.app.youqu.bean.SaveDeviceTokenBean;
import com.app.youqu.bean.SaveMyCollectionBean;
import com.app.youqu.bean.SendOrderServiceBean;
import com.app.youqu.bean.ShopCarListBean;
import com.app.youqu.bean.StartupAdvertiseBean;
import com.app.youqu.bean.SubmitOrdersBean;
import com.app.youqu.bean.SystemMsgListBean;
import com.app.youqu.bean.UnReadMsgCountBean;
import com.app.youqu.bean.UpdateMsgReadStatusBean;
import com.app.youqu.bean.UpdatePassCodeBean;
import com.app.youqu.bean.UpdateUserGroupBean;
import com.app.youqu.bean.VerificationCodeBean;
import com.app.youqu.bean.VersionInfoBean;
import com.app.youqu.view.activity.PostDataBean;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * retrofit2 接口类
 */
public interface InterfaceApi {
    /**
     * 注册 registerUser
     */
    @POST("user/json/saveUser")
    @FormUrlEncoded
    Flowable<RegisterBean> register(@FieldMap HashMap<String, Object> map);


    /**
     * 发送验证码
     */
    @POST("user/json/sendCaptchaMould")
    @FormUrlEncoded
    Flowable<VerificationCodeBean> sendCaptchaMould(@FieldMap HashMap<String, Object> map);

    /**
     * 登录
     */
    @POST("user/json/login")
    @FormUrlEncoded
    Flowable<LoginBean> login(@FieldMap HashMap<String, Object> map);

    /**
     * 修改登录密码
     *
     * @param map 需要传的参数
     */
    @POST("user/json/modifyLoginPwd")
    @FormUrlEncoded
    Flowable<ModifyPasswordBean> modifyPsd(@FieldMap HashMap<String, Object> map);

    /**
     * Posts to user/json/updatePassword but parses the reply into ModifyPasswordBean, the same
     * type modifyPsd uses, so one result handler can serve both calls even though they reach
     * different endpoints. Each map entry is sent as a form field, with its key as the field name
     * and its value turned into a string. Retrofit throws IllegalArgumentException when the call
     * is created if the map holds a null key or a null value, so callers must leave absent
     * parameters out rather than put null.
     */
    @POST("user/json/updatePassword")
    @FormUrlEncoded
    Flowable<ModifyPasswordBean> updatePsd(@FieldMap HashMap<String, Object> map);

    /**
     * 检查修改手机号代码
     */
    @POST("user/json/checkUpdatePhone")
    @FormUrlEncoded
    Flowable<CheckPasswordBean> checkUpdatePhone(@FieldMap HashMap<String, Object> map);
    /**
     * 修改手机号
     */
    @POST("user/json/updatePhoneNum")
    @FormUrlEncoded
    Flowable<ChangeMobileBean> updatePhoneNum(@FieldMap HashMap<String, Object> map);
    /**
     * 商品详情
     */
    @POST("goods/json/getGoodsDetail")
    @FormUrlEncoded
    Flowable<PurchaseDetailsBean> getPurchaseDetails(@FieldMap HashMap<String, Object> map);

    /**
     * 商品列表
     */
    @POST("goods/json/getGoodsList")
    @FormUrlEncoded
    Flowable<PurchaseGoodsListBean> getPruchaseList(@FieldMap HashMap<String, Object> map);


    /**
     * 课程详情
     */
    @POST("course/json/getCourseDetail")
    @FormUrlEncoded
    Flowable<CourseDetailsBean> getCourseDetails(@FieldMap HashMap<String, Object> map);

    /**
     * 课程列表
     */
    @POST("course/json/getCourseList")
    @FormUrlEncoded
    Flowable<CourseListBean> getCourseList(@FieldMap HashMap<String, Object> map);

    /**
     * 搜索圈子话题
     */
    @POST("course/json/searchCircleTopic")
    @FormUrlEncoded
    Flowable<HotTopicBean> searchCircleTopic(@FieldMap HashMap<String, Object> map);

    /**
     * 发布圈子动态
     */
    @POST("course/json/saveCircleDynamic")
    @FormUrlEncoded
    Flowable<ReleaseCircleDynamicBean> saveCircleDynamic(@FieldMap HashMap<String, Object> map);

    /**
     * 课程字典列表
     */
    @POST("course/json/getDictionaryLists")
    @FormUrlEncoded
    Flowable<CourseDictionaryListBean> getDictionaryLists(@FieldMap HashMap<String, Object> map);
    /**
     * 商品字典列表
     */
    @POST("goods/json/getDictionaryLists")
    @FormUrlEncoded
    Flowable<GoodsDictionaryListBean> getGoodsDictionaryList(@FieldMap HashMap<String, Object> map);
    /**
     * 课程圈子topic
     */
    @POST("course/json/getCircleTopicList")
    @FormUrlEncoded
    Flowable<CircleTopicBean> getCircleTopicList(@FieldMap HashMap<String, Object> map);

    /**
     * 课程圈子topicdetail
     */
    @POST("course/json/getCircleTopicDetail")
    @FormUrlEncoded
    Flowable<CircleTopicDetailBean> getCircleTopicDetail(@FieldMap HashMap<String, Object> map);

    /**
     * 课程圈子新闻
     */
    @POST("course/json/getNewsList")
    @FormUrlEncoded
    Flowable<NewsListBean> getNewsList(@FieldMap HashMap<String, Object> map);

    /**
     * 获取七牛token
     */
    @POST("data/json/getQiNiuToken")
    Flowable<QiniuyunUrlBean> getQiniuyunURL();

    /**
     * 首页横幅
     */
    @POST("data/json/getHomeBanner")
    @FormUrlEncoded
    Flowable<HomePagesBannerBean> getHomeBanner(@FieldMap HashMap<String, Object> map);

    /**
     * 首页推荐
     */
    @POST("data/json/getHomeRecommend")
    @FormUrlEncoded
    Flowable<HomeRecommendBean> getHomeRecommend(@FieldMap HashMap<String, Object> map);

    /**
     * 我的消息列表
     */
    @POST("data/json/getMyMsgList")
    @FormUrlEncoded
    Flowable<MyMsgListBean> getMyMsgList(@FieldMap HashMap<String, Object> map);

    /**
     * 保存申请管理信息
     */
    @POST("data/json/saveApplyManageInfor")
    @FormUrlEncoded
    Flowable<SaveApplyManageInforBean> saveApplyManageInfor(@FieldMap HashMap<String, Object> map);

    /**
     * 通知消息列表
     */
    @POST("data/json/getNoticeMsgList")
    @FormUrlEncoded
    Flowable<NoticeMsgListBean> getNoticeMsgList(@FieldMap HashMap<String, Object> map);


    /**
     * 未读消息数量
     */
    @POST("data/json/getUnReadMsgCount")
    @FormUrlEncoded
    Flowable<UnReadMsgCountBean> getUnReadMsgCount(@FieldMap HashMap<String, Object> map);

    /**
     * 我的系统消息列表
     */
    @POST("data/json/getSystemMsgList")
    @FormUrlEncoded
    Flowable<SystemMsgListBean> getSystemMsgList(@FieldMap HashMap<String, Object> map);

    /**
     * 消息处理列表
     */
    @POST("data/json/getDealMsgList")
    @FormUrlEncoded
    Flowable<DealMsgListBean> getDealMsgList(@FieldMap HashMap<String, Object> map);

    /**
     * 修改消息已读状态
     */
    @POST("data/json/updateMsgReadStatus")
    @FormUrlEncoded
    Flowable<UpdateMsgReadStatusBean> updateMsgReadStatus(@FieldMap HashMap<String, Object> map);


    /**
     * 获取字典
     */
    @POST("data/json/getDataDictionary")
    @FormUrlEncoded
    Flowable<PostDataBean> getDataDictionary(@FieldMap HashMap<String, Object> map);


    /**
     * app版本信息
     */
    @POST("data/json/getAppVersionInfor")
    @FormUrlEncoded
    Flowable<VersionInfoBean> updateVersition(@FieldMap HashMap<String, Object> map);

    /**
     * 个人中心
     */
    @POST("user/json/getMemberCenter")
    @FormUrlEncoded
    Flowable<MemberCenterBean> getMemberCenter(@FieldMap HashMap<String, Object> map);


    /**
     * 修改登录密码验证码
     */
    @POST("user/json/sendModifyPwdCaptcha")
    @FormUrlEncoded
    Flowable<VerificationCodeBean> sendModifyPwdCaptcha(@FieldMap HashMap<String, Object> map);

    /**
     * 修改手机号验证码
     */
    @POST("user/json/sendModifyPhoneCaptcha")
    @FormUrlEncoded
    Flowable<VerificationCodeBean> sendModifyPhoneCaptcha(@FieldMap HashMap<String, Object> map);

    /**
     * 画册预约
     */
    @POST("course/json/saveBookOrder")
    @FormUrlEncoded
    Flowable<CustomBookListBean> saveBookOrder(@FieldMap HashMap<String, Object> map);

    /**
     * 启动页广告图片
     */
    @POST("data/json/getAppRollPic/startup")
    Flowable<StartupAdvertiseBean> startupAdvertise();

    /**
     * APP启动
     */
    @POST("data/json/appStartup")
    Flowable<ReqTokenBean> appStartUp();

    /**
     * 发送注册验证码
     * 接口地址： user/json/sendRegisterCaptcha
     */
    @POST("user/json/sendRegisterCaptcha")
    @FormUrlEncoded
    Flowable<ReqTokenBean> sendRegisterCaptcha(@FieldMap HashMap<String, Object> map);

    /**
     * 修改幼儿园口令
     */
    @POST("user/json/updatePassCode")
    @FormUrlEncoded
    Flowable<UpdatePassCodeBean> updatePassCode(@FieldMap HashMap<String, Object> map);

    /**
     * 组织机构授权密钥提交
     */
    @POST("user/json/addKindergartenGroup")
    @FormUrlEncoded
    Flowable<PassCodeBean> submitGroupAuthentication(@FieldMap HashMap<String, Object> map);

    /**
     * 组织机构授权状态修改
     */
    @POST("user/json/updateAuthStatus")
    @FormUrlEncoded
    Flowable<LoginOutBean> updateAuthStatus(@FieldMap HashMap<String, Object> map);



    /**
     * 登出
     */
    @POST("data/json/exitUserAccount")
    @FormUrlEncoded
    Flowable<LoginOutBean>loginOut(@FieldMap HashMap<String, Object> map);

    /**
     * 搜索幼儿园
     */
    @POST("data/json/searchKindergarten")
    @FormUrlEncoded
    Flowable<RegisterJoinGroupBean> searchKindergartens(@FieldMap HashMap<String, Object> map);
    /**
     * 提交订单
     */
    @POST("orders/json/submitOrders")
    @FormUrlEncoded
    Flowable<SubmitOrdersBean> submitOrders(@FieldMap HashMap<String, Object> map);

    /**
     * 购物车插入
     */
    @POST("orders/json/addShopCar")
    @FormUrlEncoded
    Flowable<AddshopcarBean> addShopCar(@FieldMap HashMap<String, Object> map);

    /**
     * 删除购物车
     */
    @POST("orders/json/deleteShopCar")
    @FormUrlEncoded
    Flowable<AddshopcarBean> deleteShopCar(@FieldMap HashMap<String, Object> map);

    /**
     * 购物车查询
     */
    @POST("orders/json/getShopCarList")
    @FormUrlEncoded
    Flowable<ShopCarListBean> getShopcarlist(@FieldMap HashMap<String, Object> map);

    /**
     * 获取全局参数
     */
    @POST("data/json/getOverallParam")
    @FormUrlEncoded
    Flowable<OverallParamBean> getOverallParam(@FieldMap HashMap<String, Object> map);

    /**
     * 我的订单
     */
    @POST("orders/json/getOrdersList")
    @FormUrlEncoded
    Flowable<OrdersListBean> getOrdersList(@FieldMap HashMap<String, Object> map);

    /**
     * 订单详情
     */
    @POST("orders/json/getOrdersDetail")
    @FormUrlEncoded
    Flowable<OrderDetailBean> getOrdersDetail(@FieldMap HashMap<String, Object> map);
    /**
     * 确认订单
     */
    @POST("orders/json/confirmOrder")
    @FormUrlEncoded
    Flowable<ConfirmOrderBean> confirmOrder(@FieldMap HashMap<String, Object> map);

    /**
     * 我的订单服务
     */
    @POST("615312312312")
    @FormUrlEncoded
    Flowable<SendOrderServiceBean> sendOrderService(@FieldMap HashMap<String, Object> map);

    /**
     * 意见反馈
     */
    @POST("data/json/addSuggestion")
    @FormUrlEncoded
    Flowable<FeedbackBean> feedBack(@FieldMap HashMap<String, Object> map);

    /**
     * 保存个人信息
     */
    @POST("data/json/savePersonInformation")
    @FormUrlEncoded
    Flowable<EditPersonInformationBean> savePersoninformation(@FieldMap HashMap<String, Object> map);

    /**
     * 获取个人信息
     */
    @POST("data/json/getPersonInformation")
    @FormUrlEncoded
    Flowable<PersonInformationBean> getPersonInformation(@FieldMap HashMap<String, Object> map);

    /**
     * 保存设备token
     */
    @POST("data/json/saveDeviceToken")
    @FormUrlEncoded
    Flowable<SaveDeviceTokenBean> saveDeviceToken(@FieldMap HashMap<String, Object> map);

    /**
     * 热词搜索列表
     */
    @POST("data/json/getHotSearch")
    Flowable<HotSearchBean> getHotSearch();

    /**
     * 搜索联想词
     */
    @POST("goods/json/getAssociateWord")
    @FormUrlEncoded
    Flowable<AssociateWordBean> getAssociateWord(@FieldMap HashMap<String, Object> map);

    /**
     * 环创列表
     */
    @POST("goods/json/getEnvironmentCreationList")
    @FormUrlEncoded
    Flowable<EnvironmentcreationBean> getEnvironmentCreationList(@FieldMap HashMap<String, Object> map);

    /**
     * 环创详情
     */
    @POST("goods/json/getJdalCreationDetail")
    @FormUrlEncoded
    Flowable<EnvironmentcreationDetailsBean> getEnvironmentCreationDetail(@FieldMap HashMap<String, Object> map);

    /**
     * 保存设备id
     */
    @POST("data/json/saveDevidReqToken")
    Flowable<ReqTokenBean> savedevidreqtoken();

    /**
     * 推送开关状态
     */
    @POST("data/json/updatePushStatus")
    @FormUrlEncoded
    Flowable<IsPushBean> updatePushStatus(@FieldMap HashMap<String, Object> map);

    /**
     * 修改用户组
     */
    @POST("user/json/updateUserGroup")
    @FormUrlEncoded
    Flowable<UpdateUserGroupBean> updateUserGroup(@FieldMap HashMap<String, Object> map);


    /**
     * 取消收藏
     */
    @POST("orders/json/deleteMyCollections")
    @FormUrlEncoded
    Flowable<SaveMyCollectionBean> cancelMyCollection(@FieldMap HashMap<String, Object> map);

    /**
     * 我的收藏分类字典
     */
    @POST("orders/json/getMyCollectionListDic")
    Flowable<MyCollectionListDicBean> getMyCollectionListDic();

    /**
     * 我的收藏列表
     */
    @POST("orders/json/getMyCollectionList")
    @FormUrlEncoded
    Flowable<MyCollectionBean> getMyCollectionList(@FieldMap HashMap<String, Object> map);

    /**
     * 我的环创收藏列表
     */
    @POST("orders/json/getMyGartenCollectionList")
    @FormUrlEncoded
    Flowable<MyCollectionBean> getMyGartenCollectionList(@FieldMap HashMap<String, Object> map);
    /**
     * 保存收藏
     */
    @POST("orders/json/saveMyCollection")
    @FormUrlEncoded
    Flowable<SaveMyCollectionBean> saveMyCollection(@FieldMap HashMap<String, Object> map);


    /**
     * 保存环创收藏
     */
    @POST("orders/json/saveMyGartenCollection")
    @FormUrlEncoded
    Flowable<SaveMyCollectionBean> saveMyGartenCollection(@FieldMap HashMap<String, Object> map);

    /**
     * 圈子动态列表
     */
    @POST("course/json/getCircleDynamicList")
    @FormUrlEncoded
    Flowable<CircleDynamicListBean> getCircleDynamicList(@FieldMap HashMap<String, Object> map);

    /**
     * 获取圈子动态
     */
    @POST("course/json/getCircleDynamic")
    @FormUrlEncoded
    Flowable<CircleDynamicBean> getCircleDynamic(@FieldMap HashMap<String, Object> map);

    /**
     * 预约安装或维修
     */
    @POST("course/json/saveRepairAppointmentBuy")
    @FormUrlEncoded
    Flowable<RepairGardenBean> saveRepairAppointmentBuy(@FieldMap HashMap<String, Object> map);

    /**
     * 圈子点赞保存
     */
    @POST("course/json/updateCircleDynamicLike")
    @FormUrlEncoded
    Flowable<CircleDynamicLikeBean> saveCircleDynamicLike(@FieldMap HashMap<String, Object> map);

    /**
     * 圈子动态删除
     */
    @POST("course/json/deleteCircleDynamic")
    @FormUrlEncoded
    Flowable<DeleteCircleDynamicBean> deleteCircleDynamic(@FieldMap HashMap<String, Object> map);

    /**
     * 圈子点赞取消
     */
    @POST("course/json/deleteCircleDynamicLike")
    @FormUrlEncoded
    Flowable<CircleDynamicLikeBean> deleteCircleDynamicLike(@FieldMap HashMap<String, Object> map);

    /**
     * 浏览记录列表
     */
    @POST("goods/json/getMyBrowsingList")
    @FormUrlEncoded
    Flowable<MyCollectionBean> getMyBrowseRecord(@FieldMap HashMap<String, Object> map);

    /**
     * 清除浏览记录
     */
    @POST("goods/json/deleteMyBrowsings")
    @FormUrlEncoded
    Flowable<DeleteBrowseRecordBean> deleteMyBrowseRecord(@FieldMap HashMap<String, Object> map);
    /**
     * APP横幅图片
     */
    @POST("data/json/getAppBannerPic")
    @FormUrlEncoded
    Flowable<AppBannerPicBean> getAppBannerPic(@FieldMap HashMap<String, Object> map);

    /***
     * 举报
     */
    @POST("course/json/saveAccusation")
    @FormUrlEncoded
    Flowable<DeleteCircleDynamicBean> saveAccusation(@FieldMap HashMap<String, Object> map);

    /***
     * 清空环创收藏
     */
    @POST("orders/json/deleteMyGartenCollections")
    @FormUrlEncoded
    Flowable<ClearGartenCollectionBean> clearGartenCollectionList(@FieldMap HashMap<String, Object> map);

}
