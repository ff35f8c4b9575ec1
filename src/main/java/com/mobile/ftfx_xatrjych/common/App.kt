/*
 * Sets up the whole app once per process start. onCreate first publishes the instance, then sets
 * up networking, the cached config file, analytics, the video player, key-value storage,
 * refresh-layout defaults, the database, server addresses and the RxJava error handler, in that
 * order. initConfig runs before initAppConfigUrl; both read keys through JsonReaderUtils, and
 * initConfig ends by starting the ad SDKs that the "channels" key lists. The floating ball is not
 * created at start: initFloatBall must run before hideFloatBall or showFloatBall.
 */
package com.mobile.ftfx_xatrjych.common

import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.androidnetworking.AndroidNetworking
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory
import com.dueeeke.videoplayer.player.VideoViewConfig
import com.dueeeke.videoplayer.player.VideoViewManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.base.common.BaseApplication
import com.mobile.base.utils.AppPrefsUtils
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.dao.ObjectBox
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.ui.activity.VipCenterActivity
import com.mobile.ftfx_xatrjych.utils.FileUtils2
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.MiitHelper
import com.mobile.ftfx_xatrjych.utils.StringUtil
import com.mobile.ftfx_xatrjych.utils.Utils
import com.mobile.ftfx_xatrjych.view.FloatView2
import com.orhanobut.hawk.Hawk
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.bridelix.ddsdk.base.DdSdkHelper
import com.bridelix.ddsdk.bean.DDSDK
import com.zj.zjsdk.ZjSdk
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.net.URLDecoder
import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig
import ly.count.android.sdk.DeviceId
import org.jetbrains.anko.startActivity
import org.json.JSONObject

/**
 * Open so it can be subclassed; the shared instance lives in the companion object.
 */
open class App : BaseApplication() {

    /**
     * Instance field; the companion also has a setingVersion of its own, so App.setingVersion and
     * an instance's setingVersion are two separate values.
     */
    var setingVersion = "v2"

    /**
     * Assigned only by initFloatBall; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var floatView2: FloatView2

    val COUNTLY_SERVER_URL = "YOUR_SERVER"
    /**
     * Used by initCountly as the app key when the countly_app_key resource is empty.
     */
    val COUNTLY_APP_KEY = "YOUR_APP_KEY"

    override fun onCreate() {
        super.onCreate()
        // Set first so that any later init step that reads App.Instance finds it already assigned.
        Instance = this
        initZj()
        //初始化网络请求框架
        AndroidNetworking.initialize(applicationContext)
        // Must run before initAppConfigUrl, which reads platurls and websiteurl.
        initConfig()
        initCountly()
        initVideoPlayer()
        initHawk()
        initUMeng()
        initRefreshLayout()
        initObjectBox()
        initAppConfigUrl()
        setRxJavaErrorHandler()

        //OAId功能初始化
        try {
            // The OAID lookup runs only on Android 10 (API 29) and above; the ids it returns are
            // only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val miitHelper = MiitHelper(object : MiitHelper.AppIdsUpdater {
                    override fun OnIdsAvalid(ids: String) {
                        Log.i("json", "oaid = $ids")
                    }
                })
                Log.i("json", "oaid = 获取OAID")
                miitHelper.getDeviceIds(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 首次运行或版本升级时覆盖app_config.json
     */
    private fun initConfig() {
        val path = FileUtils2.getCacheDirectory(this, null) + "app_config.json"
        val cfg = FileUtils2.getJson(this, "app_config.json")
        // Any result other than 1 is treated as a first run: the bundled config is written and the
        // version_code from its buildcfg entry is stored.
        if (FileUtils2.createFile(this, path) != 1) {
            File(path).writeText(cfg)
            Log.e("app_config", "写入" + cfg)
            val buildcfg = JsonReaderUtils.getInstance().stringForKey("buildcfg")
            AppPrefsUtils.putInt("version_code", JSONObject(buildcfg).getInt("version_code"))
        } else {
            // The file is rewritten only when the installed version code is higher than the stored
            // one, for example 12 against 11; if they are equal, the cached file is kept.
            if (StringUtil.getVersionCode(this) > AppPrefsUtils.getInt("version_code")) {
                File(path).writeText(cfg)
                val buildcfg = JsonReaderUtils.getInstance().stringForKey("buildcfg")
                AppPrefsUtils.putInt("version_code", JSONObject(buildcfg).getInt("version_code"))
            }
        }
        // Runs here, once per start, because the cached config may have just been rewritten, so ad
        // channels are read from the current file.
        loadAds()
    }

    private fun initAppConfigUrl() {
        try {
            val platurls = JsonReaderUtils.getInstance().stringForKey("platurls")
            // Strips the brackets and splits on commas, so "[a,b]" becomes ["a","b"] and only the
            // first entry, "a", is used.
            val android_urls = platurls.replace("[", "").replace("]", "").split(",")
            AppConstant.configAddress = android_urls[0]

            // Holds the websiteurl value as it is, without parsing.
            AppConstant.cmssdkAdress = JsonReaderUtils.getInstance().stringForKey("websiteurl")
        } catch (e: Exception) {
            // 如果解析出错，不变换
        }

    }

    private fun initUMeng() {
        // The UMeng app key is read from a text resource and passed to init with the channel
        // "default".
        var appKey = Utils.getTextResoure("umeng_app_key")
        UMConfigure.init(this, appKey, "default", UMConfigure.DEVICE_TYPE_PHONE, null)
        UMConfigure.setLogEnabled(true)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    private fun initVideoPlayer() {
        //ijk播放器
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                //使用IjkPlayer解码
                .setPlayerFactory(IjkPlayerFactory.create())
                .build()
        )
    }

    private fun initCountly() {
        // Both values are URL-decoded before use; if either is empty, the matching constant is
        // used in its place.
        val serverURL = URLDecoder.decode(Utils.getTextResoure("countly_domain"), "utf-8")
        val appKey = URLDecoder.decode(Utils.getTextResoure("countly_app_key"), "utf-8")
        val config = CountlyConfig()
            .setContext(this)
            .setServerURL(if (TextUtils.isEmpty(serverURL)) AppConstant.SERVER_ADDRESS else serverURL)
            .setAppKey(if (TextUtils.isEmpty(appKey)) COUNTLY_APP_KEY else appKey)
            .setIdMode(DeviceId.Type.OPEN_UDID)
            .setLoggingEnabled(true)
            .enableCrashReporting()

        // Location is turned off right after init, so Countly sessions do not report location.
        Countly.sharedInstance().init(config)
        Countly.sharedInstance().disableLocation()
    }

    private fun initObjectBox() {
        ObjectBox.init(this)
    }

    private fun initRefreshLayout() {
        // Sets the defaults for every SmartRefreshLayout created from now on: auto load-more is
        // on, and the header is a ClassicsHeader.
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setEnableAutoLoadMore(true)
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context)
        }
    }

    private fun initHawk() {
        Hawk.init(this).build()
    }

    private fun setRxJavaErrorHandler() {
        // Errors that reach the RxJava global handler are printed instead of being rethrown on the
        // thread where they occur.
        RxJavaPlugins.setErrorHandler { throwable ->
            throwable.printStackTrace()
        }
    }

    fun initZj() {

    }

    companion object {
        const val TAG = "AD_CALLBACK"
        const val TAG_LITTLE = "LI"
        var setingVersion = "v2"

        lateinit var Instance: App

        //标记是否启用DD SDK
        var isDDSDK = false;

    }

    fun loadAds() {
        try {
            // Expects a JSON array of channelBean entries; if the string is empty, no ad SDK is
            // started.
            val channels = JsonReaderUtils.getInstance().stringForKey("channels")
            if (!TextUtils.isEmpty(channels)) {
                val gson = Gson()

                try {
                    //解析json字符串得到map列表
                    val list: List<channelBean>? =
                        gson.fromJson(channels, object : TypeToken<List<channelBean>>() {}.type)
                    // A null or empty list does nothing. Each entry is checked against both names,
                    // so a duplicate entry runs its init again.
                    if (null != list) {
                        if (list.size > 0) {
                            list.forEach { data ->
                                //单列初始化聚合SDK
                                if (data.name.equals("SDK4")) {
                                    // Initialised with the entry's media_id as the id.
                                    ZjSdk.init(this, data.media_id)
                                }
                                //归一SDK初始化
                                if (data.name.equals("SDK5")) {
                                    // Set before the init call and never reset, so it stays true
                                    // for the rest of the process once an SDK5 entry appears.
                                    isDDSDK = true
                                    var userId = "1214"
                                    // If mtg_appid is empty, the builder gets only the app id and
                                    // key; otherwise the mtg id and key are added too.
                                    if(TextUtils.isEmpty(data.mtg_appid)){
                                        var ddSDK = DDSDK.Builder()
                                            .setUserId(userId)
                                            .setAppId(data.media_id)
                                            .setAppKey(data.app_key)
                                            .setApp(this)
                                            .setShowLog(true)
                                            .create();
                                        DdSdkHelper.init(ddSDK);
                                    }else{
                                        var ddSDK =  DDSDK.Builder()
                                            .setUserId(userId)
                                            .setAppId(data.media_id)
                                            .setAppKey(data.app_key)
                                            .setMtgAppId(data.mtg_appid)
                                            .setMtgAppKey(data.mtg_appkey)
                                            .setApp(this)
                                            .setShowLog(true)
                                            .create();
                                        DdSdkHelper.init(ddSDK);
                                    }
                                }
                            }
                        }
                    }

                } catch (e: Exception) {
                    // Parse or init failures are logged here; anything thrown outside this try is
                    // caught by the outer block and dropped.
                    Log.e("Exception", "" + e.toString())
                }

            }
        } catch (e: Exception) {
        }

    }

    fun initFloatBall() {
        // Built with the Application as its context; it replaces any float view that was assigned
        // before.
        floatView2 = FloatView2(this)
        floatView2.createFloatView()
        floatView2.onFloatViewClick(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // A click opens VipCenterActivity from the application context.
                startActivity<VipCenterActivity>()
            }
        })
    }

    /**
     * Requires initFloatBall to have run first.
     */
    fun hideFloatBall() {
        floatView2.hideFloatView()
    }

    /**
     * Requires initFloatBall to have run first.
     */
    fun showFloatBall() {
        floatView2.showFloatView()

    }
}
