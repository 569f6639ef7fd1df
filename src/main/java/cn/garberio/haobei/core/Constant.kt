/*
 * Holds app-wide compile-time constants: default session values used when no token is stored, key
 * names for SharedPreferences and settings data, payment result codes, view tag keys and the page
 * size for list loading. Since they are const, each use is inlined at its call site.
 */
package cn.garberio.haobei.core

object  Constant{

    /**
     * 项目默认基本配置参数
     */

    const val TAG = "hoope"

    /**
     * App sends this token, together with DEFAULT_LANG and DEFAULT_ID, whenever no token has been
     * stored.
     */
    const val DEFAULT_TOKEN = "YOUR_DEFAULT_TOKEN"

    const val DEFAULT_LANG = "zh"

    /**
     * Passed to setSUid when no stored token exists, so id zero means no logged-in user at
     * startup.
     */
    const val DEFAULT_ID = 0

    const val PAY_ALIPAY = 3101



    /**
     * 用于SharedPreferences中键值对的键名
     */
    const val TOKEN = "token"

    const val DATA = "data"
    /**
     * App reads this key with DEFAULT_LANG as the fallback value.
     */
    const val LANG = "lang"

    const val ID = "id"  //键值是UserId

    const val USER = "user"

    const val COOPEN_INDEX = "coopen_index"

    const val PASSWORD = "password"

    const val USERNAME = "username"

    const val FIREBASE_TOKEN = "firebase_token"

    const val HASPAYPASSWORDy = "id"

    const val NAME = "name"

    const val IS_FIRST_LAUNCH = "isFirstLaunch"

    const val IS_FIRST_Main = "isFirstMain"

    //   分享码

    const val SHARECODE = "share_code"

    const val URL = "url"



    /**
     * 设置界面用到的key
     */
    const val SETTING = "setting"
    const val NICKNAME = "nickname"
    const val GENDER = "gender"
    const val BIRTHDAY = "birthday"
    const val CITYCN = "city_Name"
    const val AVATAR = "avatar"
    const val PHONE = "phone"
    const val AREACODE = "phone_area"
    const val TITLE = "title"
    const val SEARCHHISTORY = "searchhistory"

    /**
     * 微信
     */
    const val PAY_WECHAT_ID = "YOUR_WECHAT_APP_ID"

    /**
     * 谷歌商店地址

     */
    const val GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=cn.garberio.haobei"

    /**
     * These four codes are distinct from each other and from PAY_ALIPAY, so a receiver can tell
     * both the payment channel and its outcome from the code alone.
     */
    const val POLI_PAY_SUCCESS = 2345
    const val POLI_PAY_FAILED = 2346
    const val PAYPAL_PAY_SUCCESS = 2355
    const val PAYPAL_PAY_FAILED = 2356


    /**
     * 启动页弹出框
     */
    const val STARTPOPUP = "start_popup"


    const val STORE_ID = "store_id"

    const val UMKEY = "YOUR_UMENG_APP_KEY"

    const val UMSECRET = "YOUR_UMENG_SECRET"

    /**
     * 用于携带图片列表的视图的Tag
     */
    const val TAG_VIEW_IMAGE_LIST = "image_list"
    /**
     * Paired with TAG_VIEW_IMAGE_LIST: one key carries the image list on a view, and this one
     * carries the selected position.
     */
    const val TAG_VIEW_IMAGE_INDEX = "image_index"

    //微信app密钥
    const val WEIXIN_APP_SECRET = "YOUR_WECHAT_APP_SECRET"


    /**
     * 每页加载条数
     */
    const val PAGE_LIMIT = 20
}
