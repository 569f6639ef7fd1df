/*
 * Declares the app's REST calls as a Retrofit service. They cover app version, SMS login, user
 * profiles and identity verification, projects, banners, comments, collections, addresses, orders,
 * several payment channels, wallets, withdrawals, lottery codes, follows and help pages. Retrofit
 * turns each method into an HTTP request: @Path values fill the URL template, @Query values go on
 * the query string, and @Field values are form-encoded for @FormUrlEncoded methods. Each call
 * returns an RxJava Flowable, so no request is sent until something subscribes. Paths that begin
 * with "/" resolve against the host root rather than under the base URL's path, unlike the
 * relative ones.
 */
package cn.garberio.haobei.model.api

import cn.garberio.haobei.pojo.AliOssBean
import cn.garberio.haobei.pojo.AuthenticationInfoVo
import cn.garberio.haobei.pojo.BankCardVo
import cn.garberio.haobei.pojo.BannerPopupVo
import cn.garberio.haobei.pojo.BusinessInfoVo
import cn.garberio.haobei.pojo.CancelOrderVo
import cn.garberio.haobei.pojo.CancelVo
import cn.garberio.haobei.pojo.CheckCityVo
import cn.garberio.haobei.pojo.CityOpenVo
import cn.garberio.haobei.pojo.ConfirmReceiptVo
import cn.garberio.haobei.pojo.FansListVo
import cn.garberio.haobei.pojo.HaoBeiPayVo
import cn.garberio.haobei.pojo.HaobeiBannerVo
import cn.garberio.haobei.pojo.HelpFeedbackByIdVo
import cn.garberio.haobei.pojo.HelpFeedbackVo
import cn.garberio.haobei.pojo.HotCityVo
import cn.garberio.haobei.pojo.LuckDrawDetailsVo
import cn.garberio.haobei.pojo.LuckDrawListVo
import cn.garberio.haobei.pojo.OrderDetailsVo
import cn.garberio.haobei.pojo.OrderListVo
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.pojo.ResultDataBannerVo
import cn.garberio.haobei.pojo.ResultDataBenefitListVo
import cn.garberio.haobei.pojo.ResultDataBenefitVo
import cn.garberio.haobei.pojo.ResultDataMessageListVo
import cn.garberio.haobei.pojo.ResultDataOmiPayVo
import cn.garberio.haobei.pojo.ResultDataOrderVo
import cn.garberio.haobei.pojo.ResultDataPayTypeVo
import cn.garberio.haobei.pojo.ResultDataPrjCommentsVo
import cn.garberio.haobei.pojo.ResultDataPrjDetailsVo
import cn.garberio.haobei.pojo.ResultDataPrjListVo
import cn.garberio.haobei.pojo.ResultDataPrjVo
import cn.garberio.haobei.pojo.ResultDataPrjVoV2
import cn.garberio.haobei.pojo.ResultDataSmsVo
import cn.garberio.haobei.pojo.ResultDataTypeVo
import cn.garberio.haobei.pojo.ResultDataVo
import cn.garberio.haobei.pojo.ResultLuckDrawCodeVo
import cn.garberio.haobei.pojo.ResultPaypalVo
import cn.garberio.haobei.pojo.ResultWxPayVo
import cn.garberio.haobei.pojo.ResultYeePayVo
import cn.garberio.haobei.pojo.SearchContentVo
import cn.garberio.haobei.pojo.SponsorProjectVo
import cn.garberio.haobei.pojo.UserAddressVo
import cn.garberio.haobei.pojo.UserAuthVo
import cn.garberio.haobei.pojo.UserBenefit
import cn.garberio.haobei.pojo.UserBenefitData
import cn.garberio.haobei.pojo.UserBenefitMap
import cn.garberio.haobei.pojo.UserCollection
import cn.garberio.haobei.pojo.UserPointLog
import cn.garberio.haobei.pojo.UserProfile
import cn.garberio.haobei.pojo.UserProfileVo
import cn.garberio.haobei.pojo.UserWallet
import cn.garberio.haobei.pojo.UserWalletLog
import cn.garberio.haobei.pojo.UserWalletVo
import cn.garberio.haobei.pojo.VersionVo
import cn.garberio.haobei.pojo.WithdrawDepositVo
import cn.garberio.haobei.pojo.WithdrawDetailsVo
import cn.garberio.haobei.pojo.WithdrawalListVo
import cn.garberio.haobei.pojo.YeepayStatusVo

import io.reactivex.Flowable

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Parameters that are nullable and default to null are left out of the request when they are null.
 * For example, getPrjList(offset = 0, limit = 10) sends v1/prj/list?offset=0&limit=10 with no name
 * or type. Some paths are shared by more than one method. usersAuth and saveAuth both POST
 * v1/users/auth with different field sets. getHomePrjListV2 and getBannerPrjListV2 both query
 * v1/prj/home/list/v2. getUserWalletLog is getWalletLog without rangeType. getCancelOrder and
 * getConfirmReceipt are POSTs whose arguments travel in the query string. Methods typed
 * ResponseBody hand back the raw body without decoding it.
 */
interface HttpApi {
    /**
     * App端获取当前版本
     */
    @GET("v1/base/version")
    fun version(@Query("type")type:Int = 0): Flowable<VersionVo>

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("v1/users/sms")
    fun sms(
        @Field("phone")phone:String
        , @Field("countryCode")countryCode:String
        , @Field("smsType")smsType:Int
    ): Flowable<ResultDataSmsVo>

    /**
     * 短信登陆
     */
    @FormUrlEncoded
    @POST("v1/users/smsLogin")
    fun smsLogin(@Field("phone")phone:String
                 , @Field("code")code:String
                 , @Field("inviteCode")inviteCode:String
                 , @Field("device")device:String
                 , @Field("os")os:String
                 , @Field("platform")platform:Int
                 , @Field("countryCode")countryCode:String
                 , @Field("firebaseCode")firebaseCode:String): Flowable<UserProfile>
    /**
     * 校验短信验证码
     */
    @FormUrlEncoded
    @POST("v1/users/validate")
    fun validateCode(@Field("phone")phone:String
                     , @Field("code")code:String): Flowable<PostVo>

    /**
     *  更新用户资料
     */
    @FormUrlEncoded
    @POST("v1/users/{userId}/profile")
    fun postUserProfile(@Path("userId")id:Int
                       , @Field("avatar")avatar:String? = null
                       , @Field("nickname")nickname:String? = null
                        , @Field("wxcode")wxcode:String? = null
                        , @Field("gender")gender:Int? = null
                        , @Field("province")province:String? = null
                        , @Field("city")city:String? = null
                        , @Field("job")job:String? = null
                        , @Field("industry")industry:String? = null
                        , @Field("edu")edu:String? = null
                        , @Field("birthday")birthday:Long? = null): Flowable<UserProfileVo>

    /**
     * 获取用户资料
     */
    @GET("v1/users/{userId}/profile")
    fun getUserProfile(@Path("userId")id: Int): Flowable<UserProfileVo>

    /**
     *  保存授权资料(提交)
     */
    @FormUrlEncoded
    @POST("v1/users/auth")
    fun usersAuth(@Field("userId")id:Int
                      , @Field("name")name:String
                      , @Field("type")type:Int
                      , @Field("idCardType")idCardType:String
                      , @Field("idCardNum")idCardNum:String
                      , @Field("idCardPicFront")idCardPicFront:String               // 图片
                      , @Field("idCardPicBack")idCardPicBack:String                // 图片

    ): Flowable<PostVo>

    /**
     *  保存授权(保存当前信息，认证)
     */
    @FormUrlEncoded
    @POST("v1/users/auth")
    fun saveAuth(@Field("userId")userId:Int
                      , @Field("name")name:String
                      , @Field("type")type:Int
                      , @Field("idCardNum")idCardNum:String
                      , @Field("idCardType")idCardType:String
                      , @Field("startTime")startTime:Long
                      , @Field("endTime")endTime:Long
                      , @Field("gender")gender:Int
                      , @Field("country")country:String
                      , @Field("profession")profession:String
                      , @Field("address")address:String
                      , @Field("phone")phone:String
    ): Flowable<PostVo>

    /**
     *  查看用户认证信息
     */
    @GET("v1/users/prj/{userId}/auth")
    fun getAuthenticationInfo(@Path("userId") id:Int): Flowable<AuthenticationInfoVo>


    /**
     * 获取用户授权信息
     */
    @GET("v1/users/{userId}/auth")
    fun getusersAuth(@Path("userId")id:Int): Flowable<UserAuthVo>


    /**
     * 根据分类查看项目列表
     */
    @GET("v1/prj/list")
    fun getPrjList(@Query("name")name:String? = null
                   , @Query("type")type:Int? = null
                   , @Query("offset")offset:Int
                   , @Query("limit")limit:Int
    ): Flowable<ResultDataPrjListVo>

    /**
     * 项目详情
     */
    @GET("v1/prj/{id}")
    fun getPrjDetails(@Path("id")id:Int
                      , @Query("userId")userId:Int
    ): Flowable<ResultDataPrjDetailsVo>

    /**
     *  Coopen banner列表
     */
    @GET("v1/banner/coopen/list")
    fun getCoopenList(): Flowable<ResultDataBannerVo>

    /**
     *  项目分类
     */
    @GET("v1/prj/category")
    fun getPrjCategory(): Flowable<ResultDataTypeVo>

    /**
     *  项目类型
     */
    @GET("v1/prj/type")
    fun getPrjType(): Flowable<ResultDataTypeVo>

    /**
     *  广告图片列表
     */
    @GET("v1/banner/list")
    fun getTypeBanner(@Query("type")type:Int? = null
                      , @Query("position")position:Int? = null
                      , @Query("cityCn")cityCn:String? = null             // 字符串 城市
                      , @Query("newState")newState:Int? = null            // 最新状态
                      , @Query("recommendState")recommendState:Int? = null   // 推荐状态
    ): Flowable<ResultDataBannerVo>

    /**
     * 我的发起项目列表
     */
    @GET("v1/prj/list/create")
    fun getSponsorProject(@Query("userId")userId:Int
                          , @Query("offset")offset:Int
                          , @Query("limit")limit:Int
    ):Flowable<SponsorProjectVo>

    /**
     * 消息列表
     */
    @GET("v1/message")
    fun getMessage(@Query("type")type:Int
                   , @Query("uid")uid:Int
                   , @Query("offset")offset:Int
                   , @Query("limit")limit:Int
    ):Flowable<ResultDataMessageListVo>

    /**
     * 项目评论
     */
    @GET("v1/prj/{projectId}/project/comment")
    fun getPrjComment(@Path("projectId")projectId:Int
                      , @Query("userId")userId:Int
    ):Flowable<ResultDataPrjCommentsVo>

    /**
     * 用户收藏项目列表
     */
    @GET("v1/prj/{userId}/collect")
    fun getUserCollection(@Path("userId")id:Int
                          , @Query("offset")offset:Int
                          , @Query("limit")limit:Int
    ):Flowable<UserCollection>

    /**
     * 我参加的项目列表
     */
    @GET("v1/prj/{userId}/join")
    fun getPrjJoin(@Path("userId")id:Int
                   , @Query("offset")offset:Int
                   , @Query("limit")limit:Int
                   , @Query("benefitType")benefitType:Int? = null
    ):Flowable<UserCollection>

    /**
     * 收藏项目
     */
    @FormUrlEncoded
    @POST("v1/prj/collect")
    fun collectPrj(@Field("userId")userId:Int
                           , @Field("projectId")projectId:Int
    ):Flowable<ResultDataVo>

    /**
     * 取消收藏项目
     */
    @FormUrlEncoded
    @POST("v1/prj/unCollect")
    fun unCollectPrj(@Field("userId")userId:Int
                   , @Field("projectId")projectId:Int
    ):Flowable<ResponseBody>

    /**
     * 生成用户码
     */
    @GET("v1/users/{uid}/genCode")
    fun genCode(@Path("uid")id:Int):Flowable<PostVo>

    /**
     * 发起项目
     */
    @FormUrlEncoded
    @POST("v1/prj/sponsor")
    fun postPrjSponsor(@Field("userId")userId:Int
                       , @Field("name")name:String
                       , @Field("phone")phone:String
                       , @Field("wechat")wechat:String
                       , @Field("email")email:String
                       , @Field("typeId")typeId:Int
                       , @Field("categoryIds")categoryIds:String
                       , @Field("projectName")projectName:String
                       , @Field("projectAddress")projectAddress:String // 项目地址
                       , @Field("startTime")startTime:Long // 项目开始时间
                       , @Field("site")site:Int
                       , @Field("content")content:String// 项目内容
                       ):Flowable<PostVo>

    /**
     * 新增收获地址
     */
    @FormUrlEncoded
    @POST("v1/users/address")
    fun addAddress(
        @Field("userId") userId:Int
        , @Field("tag") tag:String
        , @Field("province") province:String
        , @Field("city") city:String
        , @Field("area") area:String
        , @Field("region") region:String
        , @Field("address") address:String
        , @Field("receiver") receiver:String
        , @Field("phone") phone:String
        , @Field("isDefault") isDefault:Int): Flowable<ResponseBody>

    /**
     * 删除收获地址
     */
    @POST("v1/users/{id}/address/del")
    fun deleteAddress(
        @Path("id")id:Int
    ):Flowable<PostVo>

    /**
     * 修改收获地址
     */
    @FormUrlEncoded
    @POST("v1/users/{id}/address")
    fun updateAddress(
        @Path("id")id:Int
        ,@Field("userId") userId:Int
        , @Field("tag") tag:String
        , @Field("province") province:String
        , @Field("city") city:String
        , @Field("area") area:String
        , @Field("region") region:String
        , @Field("address") address:String
        , @Field("receiver") receiver:String
        , @Field("phone") phone:String
        , @Field("isDefault") isDefault:Int): Flowable<ResponseBody>

    /**
     * 获取用户收获地址
     */
    @GET("v1/users/{userId}/address")
    fun getUsersAddress(
        @Path("userId")id:Int
        , @Query("offset")offset:Int
        , @Query("limit")limit:Int
    ):Flowable<UserAddressVo>

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("v1/order")
    fun order(
        @Field("userId")userId:Int
        , @Field("addressId")addressId:Int?=null
        , @Field("benefitId")benefitId:Int
        , @Field("shopPhone")shopPhone:String
        , @Field("buyerComment")buyerComment:String
        ):Flowable<ResultDataOrderVo>

    /**
     * 提交多件订单
     */
    @FormUrlEncoded
    @POST("v1/order/mutiply")
    fun orderMore(
        @Field("userId")userId:Int
        , @Field("addressId")addressId:Int?=null
        , @Field("benefitId")benefitId:Int
        , @Field("shopPhone")shopPhone:String
        , @Field("buyerComment")buyerComment:String
        , @Field("num")num:Int
    ):Flowable<ResultDataOrderVo>

    /**
     * 列出支付类型
     */
    @GET("v1/order/payList")
    fun getPayList(
        @Query("benefitId")benefitId : Int
    ): Flowable<ResultDataPayTypeVo>

    /**
     * omipay 支付
     */
    @FormUrlEncoded
    @POST("v1/order/omi/pay")
    fun omiPay(
        @Field("userId")userId:Int
        , @Field("orderId")orderId:Int
        , @Field ("type")type:Int
    ):Flowable<ResultDataOmiPayVo>

    /**
     * stripe 支付
     */
    @FormUrlEncoded
    @POST("v1/order/stripe/card/pay")
    fun stripePay(
        @Field("userId")userId:Int
        , @Field("orderId")orderId:Int
    ):Flowable<ResultDataOmiPayVo>

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("/v1/wx/pay")
    fun wxPay(
        @Field("orderId")orderId:Int
    ):Flowable<ResultWxPayVo>

    /**
     * 易宝支付
     */
    @FormUrlEncoded
    @POST("/v1/yeepay/pay")
    fun yeepay(
        @Field("orderId")orderId:Int
    ):Flowable<ResultYeePayVo>

    /**
     * 易宝支付查询
     */
    @GET("v1/yeepay/pay")
    fun yeepayStatus(
        @Query("orderId")orderId:Int
    ):Flowable<YeepayStatusVo>

    /**
     * 添加银行卡
     */
    @FormUrlEncoded
    @POST("v1/users/bank")
    fun addBank(
        @Field("type")type:Int
        , @Field("isDefault")isDefault:Int
        , @Field("userId")userId:Int

        , @Field("bankCardNo")bankCardNo:String? = null        // 银行卡号
        , @Field("bankName")bankName:String? = null            // 银行卡名称
        , @Field("bankBranchName")bankBranchName:String? = null   // 银行支行名称

        , @Field("idCardName")idCardName:String? = null         // 身份证真实姓名
        , @Field("idCardNo")idCardNo:String? = null             // 身份证号码
        , @Field("idCardPicFront")idCardPicFront:String? = null    // 身份证正面照片
        , @Field("idCardPicBack")idCardPicBack:String? = null      // 身份证反面照片

        , @Field("address")address:String? = null

        , @Field("email")email:String? = null

        , @Field("phone")phone:String?                       // 电话号码
    ):Flowable<ResultDataVo>

    /**
     * 获取银行卡列表
     */
    @GET("/v1/users/{userId}/bank")
    fun getBankList(@Path("userId")userId:Int
                    , @Query("offset")offset:Int?
                    , @Query("limit")limit:Int?):Flowable<BankCardVo>


    /**
     * banner-popup
     */
    @GET("v1/banner/popup/list")
    fun getBannerPopupList():Flowable<BannerPopupVo>

    /**
     * paypal支付
     */
    @FormUrlEncoded
    @POST("v1/paypal/pay")
    fun paypalPay(
        @Field("userId")userId:Int,
        @Field("orderId")orderId:Int
    ):Flowable<ResultPaypalVo>

    /**
     * 积分日志列表
     */
    @GET("v1/users/{uid}/pointLog")
    fun pointLog(
        @Path("uid")id:Int
        , @Query("offset")offset:Int?
        , @Query("limit")limit:Int?
        , @Query("status")status:Int?):Flowable<UserPointLog>

    /**
     * 取消订单
     */
    @POST("v1/order/cancel")
    fun getCancelOrder(
        @Query("userId")userId : Int
        , @Query("orderId")orderId : Int
    ):Flowable<CancelOrderVo>

    /**
     * 抽奖列表
     */
    @GET("v1/luck/draw/list")
    fun getDrawList(
        @Query("status")status:Int
        , @Query("userId")userId : Int
        , @Query("offset")offset:Int
        , @Query("limit")limit:Int
    ):Flowable<LuckDrawListVo>

    /**
     * 抽奖详情
     */
    @GET("v1/luck/draw/{luckDrawId}")
    fun getLuckDrawDetails(
        @Path("luckDrawId")luckDrawId : Int
        , @Query("userId")userId : Int
    ):Flowable<LuckDrawDetailsVo>

    /**
     * 请求抽奖码列表
     */
    @GET("v1/luck/draw/user/list")
    fun getLuckDrawUserList(@Query("userId")userId:Int
                            , @Query("status")status:Int? = null
                            , @Query("isWin")isWin:Int? = null
                            , @Query("offset")offset:Int
                            , @Query("limit")limit:Int
                            ):Flowable<LuckDrawListVo>

    /**
     * 获取抽奖码
     */
    @FormUrlEncoded
    @POST("v1/luck/draw/getCode")
    fun getLuckDrawCode(@Field("id")id:Int
                        , @Field("userId")userId:Int
                        , @Field("orderId")orderId:Int? = null
    ):Flowable<ResultDataVo>

    /**
     * 通过分享获取抽奖码
     */
    @FormUrlEncoded
    @POST("v1/luck/draw/getCodeByShare")
    fun getCodeByShare(@Field("id")id:Int,@Field("userId")userId:Int):Flowable<ResultLuckDrawCodeVo>

    /**
     * 用户获取抽奖码
     */
    @FormUrlEncoded
    @POST("v1/luck/draw/getCodeByUser")
    fun getCodeByUser(@Field("id")id:Int,@Field("userId")userId:Int):Flowable<ResultLuckDrawCodeVo>

    /**
     *  账单明细列表
     */
    @GET("v1/users/{userId}/wallet/log")
    fun getWalletLog(@Path("userId")id:Int,
                     @Query("type")type:Int,
                     @Query("rangeType")rangeType:Int,
                     @Query("offset")offset:Int?,
                     @Query("limit")limit:Int?):Flowable<UserWalletLog>

    /**
     *  检查城市
     */
    @GET("/v1/prj/checkCity")
    fun checkCity(@Query("cityCn")cityCn:String):Flowable<CheckCityVo>


    /**
     * 城市开通
     */
    @GET("/v1/prj/city/open")
    fun cityOpen():Flowable<CityOpenVo>


    /**
     * 热门城市
     */
    @GET("v1/prj/city")
    fun hotCity(): Flowable<HotCityVo>

    /**
     * 首页项目列表
     */
    @GET("v1/prj/home/list")
    fun getHomePrjList(@Query("type")type:Int
                   , @Query("offset")offset:Int
                   , @Query("limit")limit:Int
    ): Flowable<ResultDataPrjVo>


    /**
     * 好贝banner列表
     */
    @GET("v1/banner/list/haobei")
    fun haobeiBanner(): Flowable<HaobeiBannerVo>

    /**
     * 银行转账支付
     */
    @FormUrlEncoded
    @POST("v1/order/bank/pay")
    fun bankTransfer(@Field("orderId")orderId:Int):Flowable<HaoBeiPayVo>

    /**
     * 上传转账照片
     */
    @FormUrlEncoded
    @POST("v1/order/{id}/bank/certificate")
    fun upImg(@Path("id")id:Int,@Field("img")img:String):Flowable<HaoBeiPayVo>

    /**
     *  退出登录
     */
    @POST("v1/users/{userId}/logout")
    fun logout(@Path("userId")id:Int):Flowable<PostVo>

    /**
     *  找回支付密码
     */
    @FormUrlEncoded
    @POST("v1/users/findPayPassword")
    fun findPayPassword(@Field("phone")phone:String,
                        @Field("password")password:String,
                        @Field("code")code:String):Flowable<PostVo>

    /**
     *  确认收货
     */
    @POST("v1/order/confirm")
    fun getConfirmReceipt(@Query("userId")userId:Int
                          ,@Query("orderId")orderId:Int):Flowable<ConfirmReceiptVo>

    /**
     *  好贝支付
     */
    @FormUrlEncoded
    @POST("v1/order/point/pay")
    fun haoBeiPay(@Field("userId")userId:Int,
                  @Field("orderId")orderId:Int,
                  @Field("password")password:String):Flowable<HaoBeiPayVo>

    /**
     *  用户钱包
     */
    @GET("v1/users/{userId}/wallet")
    fun getUserWallet(@Path("userId")id:Int):Flowable<UserWallet>

    /**
     * 用户积分
     */
    @GET("v1/users/{uid}/point")
    fun getUserWallet2(@Path("uid")id:Int):Flowable<UserWalletVo>

    /**
     *  用户流水列表
     */
    @GET("v1/users/{userId}/wallet/log")
    fun getUserWalletLog(@Path("userId")id:Int,
                         @Query("type")type:Int,
                         @Query("offset")offset:Int?,
                         @Query("limit")limit:Int?):Flowable<UserWalletLog>

    /**
     *  提现详情
     */
    @GET("/v1/users/withdraw/{id}")
    fun getWithdrawDetails(@Path("id")id:Int):Flowable<WithdrawDetailsVo>

    /**
     *  提现提交
     */
    @FormUrlEncoded
    @POST("/v1/users/withdraw")
    fun getWithdrawDeposit(@Field("userId")userId:Int,
                           @Field("bankId")bankId:Int,
                           @Field("money")money:Double):Flowable<WithdrawDepositVo>

    /**
     *  校验支付密码
     */
    @FormUrlEncoded
    @POST("v1/users/{uid}/validate/payPassword")
    fun validatePwd(@Path("uid")id:Int,
                    @Field("password")password:String):Flowable<PostVo>

    /**
     *  设置支付密码
     */
    @FormUrlEncoded
    @POST("v1/users/{uid}/payPwd")
    fun firstSetPwd(@Path("uid")id:Int,
                    @Field("password")password:String):Flowable<PostVo>

    /**
     *  修改支付密码
     */
    @FormUrlEncoded
    @POST("v1/users/{uid}/payPwd/reset")
    fun fixPwd(@Path("uid")id:Int,
               @Field("oldPassword")oldPassword:String,
               @Field("password")password:String):Flowable<PostVo>

    /**
     *  查看提现记录
     */
    @GET("/v1/users/{userId}/withdraw")
    fun getWithdrawalList(@Path("userId")userId:Int,
                          @Query("offset")offset:Int,
                          @Query("limit")limit:Int):Flowable<WithdrawalListVo>

    /**
     *  修改手机号
     */
    @FormUrlEncoded
    @POST("v1/users/change/phone")
    fun changePhone(@Field("phone")phone:String,
                    @Field("code")code:String,
                    @Field("newPhone")newPhone:String,
                    @Field("newCode")newCode:String):Flowable<PostVo>

    /**
     *  获取用户受益权
     */
    @GET("v1/users/{userId}/benefit/return")
    fun getUserBenefitReturn(@Path("userId")id:Int,
                             @Query("type")type:Int,
                             @Query("offset")offset:Int?,
                             @Query("limit")limit:Int?):Flowable<UserBenefit>

    /**
     *  用户受益权卡列表
     */
    @GET("v1/users/{userId}/benefit/return/card")
    fun getUserBenefitReturnCard(@Path("userId")id:Int):Flowable<UserBenefitMap>

    /**
     *  受益权详情
     */
    @GET("v1/users/benefit/return/{id}")
    fun getUserBenefitReturnCardDetails(@Path("id")id:Int):Flowable<UserBenefitData>

    /**
     *  推荐项目列表
     */
    @GET("/v1/prj/recommend/list")
    fun recommendList(@Query("prjId")prjId:Int):Flowable<ResultDataPrjVoV2>

    /**
     *  首页项目列表
     */
    @GET("v1/prj/home/list/v2")
    fun getHomePrjListV2(@Query("type")type:Int? = null
                         ,@Query("cityCn")cityCn:String? = null
                         ,@Query("name")name:String? = null
                         ,@Query("recommendState")recommendState:Int? = null
                         ,@Query("newState")newState:Int? = null
    ): Flowable<ResultDataPrjVoV2>


    /**
     *  banner项目列表
     */
    @GET("v1/prj/home/list/v2")
    fun getBannerPrjListV2(@Query("type")type:Int? = null
                         ,@Query("targetType")targetType:Int? = null
                         ,@Query("typeKid")typeKid:Int? = null
                         ,@Query("cityCn")cityCn:String? = null
    ): Flowable<ResultDataPrjVoV2>

    /**
     *  搜索列表接口
     */
    @GET("v1/prj/search/list")
    fun getPrjSearchList(): Flowable<SearchContentVo>

    /**
     *  订单列表接口
     */
    @GET("v1/order/list")
    fun orderList(@Query("userId")userId:Int
                  ,@Query("status")status:Int
                  ,@Query("offset")offset:Int
                  ,@Query("limit")limit:Int
    ): Flowable<OrderListVo>

    /**
     *  订单详情接口
     */
    @GET("v1/order/{orderId}")
    fun orderDetails(@Path("orderId")id:Int
    ): Flowable<OrderDetailsVo>

    /**
     *  发表项目评论
     */
    @FormUrlEncoded
    @POST("v1/prj/comment")
    fun sendComment(@Field("userId")userId:Int
                    ,@Field("orderId")orderId:Int
                    ,@Field("projectId")projectId:Int
                    ,@Field("toUserId")toUserId:Int? = null
                    ,@Field("parentId")parentId:Int? = null
                    ,@Field("content")content:String
                    ,@Field("img")img:String? = null
                    ,@Field("score")score:Int? = null
    ): Flowable<ResultDataVo>

    /**
     *  评论点赞
     */
    @FormUrlEncoded
    @POST("v1/prj/comment/up")
    fun commentUp(@Field("commentId")commentId:Int
                  ,@Field("type")type:Int
                  ,@Field("userId")userId:Int
    ): Flowable<ResultDataVo>

    /**
     *  评论取消点赞
     */
    @FormUrlEncoded
    @POST("v1/prj/comment/unUp")
    fun commentUnUp(@Field("commentId")commentId:Int
                  ,@Field("type")type:Int
                  ,@Field("userId")userId:Int
    ): Flowable<ResultDataVo>


    /**
     *  关注其它用户
     */
    @FormUrlEncoded
    @POST("/v1/users/follow")
    fun follow(@Field("userId")userId:Int
               ,@Field("followId")followId:Int
    ): Flowable<ResponseBody>


    /**
     *  取消关注其它用户
     */
    @PUT("/v1/users/follow/cancel")
    fun cancel(@Query("userId")userId:Int
               ,@Query("followId")followId:Int
    ): Flowable<CancelVo>

    /**
     * 粉丝列表
     */
    @GET("/v1/users/{userId}/fans")
    fun getFansList(@Path("userId")userId:Int,
                    @Query("offset")offset:Int,
                    @Query("limit")limit:Int
    ):Flowable<FansListVo>

    /**
     *  AliToken获取
     */
    @GET("v1/oss/uploadToken")
    fun uploadToken():Flowable<AliOssBean>

    /**
     * 商家详情
     */
    @GET("/v1/users/{uid}/businessInfo")
    fun businessInfo(@Path("uid")uid:Int
                    ,@Query("businessId")businessId:Int
    ):Flowable<BusinessInfoVo>

    /**
     * 获取帮助列表
     */
    @GET("v1/help")
    fun getHelp(@Query("type")type:Int
                     ,@Query("showType")showType:Int
    ): Flowable<HelpFeedbackVo>

    /**
     * 获取帮助详情
     */
    @GET("v1/help/{id}")
    fun getHelpById(@Path("id")id:Int
    ): Flowable<HelpFeedbackByIdVo>


    /**
     *  项目回报列表
     */
    @GET("v1/prj/benefit")
    fun getBenefitList(@Query("projectId")projectId:Int,
                        @Query("userId")userId:Int
    ): Flowable<ResultDataBenefitListVo>

    /**
     *  项目回报详情
     */
    @GET("v1/prj/benefit/{id}")
    fun getBenefit(@Path("id")id:Int,
                       @Query("userId")userId:Int
    ): Flowable<ResultDataBenefitVo>

}
