/*
 * Application subclass that keeps process-wide state in static fields: the logged-in user, the
 * image loader and its display options, the message store and chat peer ids. onCreate fills these
 * in order. It restores the user from preferences, builds the image options and the ImageLoader
 * configuration, creates the MessageDao once and records itself as the instance. Then it starts a
 * settings thread and a background service. The session key, image URL bases and the emoji table
 * are read through helper methods backed by PrefUtils preferences or the in-memory map.
 */
package com.aldavex.myake.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.ImageView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.UserInfo;
import com.aldavex.myake.service.MyDoBackService;
import com.aldavex.storage.MessageDao;
import com.aldavex.utils.AppHelper;
import com.aldavex.utils.PrefUtils;
import com.aldavex.utils.SharedPrefsHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.selrelio.util.L;
import com.selrelio.util.PreferenceUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统配置类
 */
public class MyGloble extends Application {
    /**
     * Set to this application in onCreate; getInstance constructs a new object only when asked
     * before that.
     */
    private static MyGloble instance;
    /** 登录用户的基本信息 */
    public static UserInfo userInfo;
    /**
     * Android release string of the device, read once when the class loads.
     */
    public static final String systemVersion = Build.VERSION.RELEASE;
    public boolean isFirstLaunch = false;
    public static String deviceToken;
    public static String sessionId = null;
    public static boolean isDebugMode = false;
    public static boolean isTestEnv = false;
    public static boolean isPushEnabled = false;
    public static boolean isSoundEnabled = true;
    public static float screenScaleX = 0;
    public static float screenScaleY = 0;
    /**
     * Server base for the image URL helpers; while it is empty, they use the prefix stored as
     * img_url in the YIYA preferences instead.
     */
    static String webBaseUrl = "";
    static String apiBaseUrl = "";
    public static final ImageView.ScaleType imageScaleType = ImageView.ScaleType.FIT_XY;
    public static int pageSize = 20;
    public static String imageCachePath = "";
    public static String uploadUrl = "";
    /**
     * Maps emoji tags such as [微笑] to drawable ids; LinkedHashMap keeps the order in which
     * initFaceMap inserts them.
     */
    private Map<String, Integer> faceMap = new LinkedHashMap<String, Integer>();
    public static DisplayImageOptions bigImageOptions;
    public static DisplayImageOptions avatarOptions;
    public static DisplayImageOptions faceOptions;
    public static DisplayImageOptions chatImageOptions;
    /**
     * Shared ImageLoader singleton, initialised once in onCreate.
     */
    public static ImageLoader imageLoader;
    public static MessageDao messageDao;
    /** jid of the colleague chat in front (WXChatAct), "" when none; chatOwnJid is the own jid there */
    public static String chatPeerJid = "", chatOwnJid = "";
    /**
     * Preferences wrapper opened on the mya file in onCreate; it is null before that.
     */
    public SharedPrefsHolder cacheStore = null;
    /**
     * Kept in memory only, so it starts at 0 in every new process.
     */
    private long lastActiveTime = 0;

    public final void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    /**
     * Returns -1 when no user is loaded or the id is 0 or empty, so callers get -1 instead of
     * those values.
     */
    public static String getCurrentUserId() {
        if (userInfo == null || userInfo.getId().equals("0") || userInfo.getId().equals("")) {
            return "-1";
        } else {
            return userInfo.getId();
        }
    }

    /**
     * Every state (loading, empty uri, failure) shows h1_bg, and loaded images are cached in
     * memory and on disk.
     */
    public static DisplayImageOptions createImageOptions(int width, int height) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.drawable.h1_bg);
        // 设置图片Uri为空或是错误的时候显示的图片
        builder.showImageForEmptyUri(R.drawable.h1_bg);
        // 设置图片加载或解码过程中发生错误显示的图片
        builder.showImageOnFail(R.drawable.h1_bg);
        // 设置下载的图片是否缓存在内存中
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        return builder.build();
    }

    /**
     * Stored in the session preferences file under session_key; a key that was never set reads as
     * empty.
     */
    public final String getSessionKey() {
        return PrefUtils.getString(getApplicationContext(), "session", "session_key", "");
    }

    public final void setSessionKey(String sessionKey) {
        PrefUtils.put(getApplicationContext(), "session", "session_key", sessionKey);
    }

    /**
     * Wraps the stored key as a PHP session cookie: the key abc gives PHPSESSID=abc. With no key
     * stored, it returns null.
     */
    public final String getSessionCookie() {
        String session = getSessionKey();
        if (session == null || session.isEmpty()) {
            return null;
        }
        return "PHPSESSID=" + session;
    }

    public final long getLastActiveTime() {
        return lastActiveTime;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 设置当前操作用户信息
     * @param user
     * @return void
     */
    public static void setUserInfo(UserInfo user) {
        userInfo = user;
    }

    /**
     * Counts as foreground only when the top task belongs to this package and the screen is on; an
     * empty task list counts as background.
     */
    public final boolean isAppInForeground() {
        boolean isInForground = false;
        String topPackageName = "";
        ActivityManager mActivityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(1);
        topPackageName = (rti == null || rti.isEmpty()) ? null : rti.get(0).topActivity.getPackageName();
        if (topPackageName != null && topPackageName.equals(this.getPackageName()) == true) {
            PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if (powerManager.isScreenOn()) {
                isInForground = true;
            }
        }
        return isInForground;
    }

    /**
     * Reads versionName from PackageManager and throws NameNotFoundException if the package lookup
     * fails.
     */
    public static String getAppVersionName(Context context) throws PackageManager.NameNotFoundException {
        String versionName = "";
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        versionName = packInfo.versionName;
        return versionName;
    }

    /**
     * 获取图片的Url(静态资源地址)
     * @param context
     * @param url
     * @return
     */
    public static String getWebImageUrl(Context context, String url) {
        // A url that contains http anywhere is returned unchanged; any other is treated as
        // relative. With webBaseUrl X, a.png becomes X/web/a.png.
        if (!url.contains("http")) {
            String imgUrl = webBaseUrl.equals("") ? PrefUtils.getString(context, "YIYA", "img_url", "") : webBaseUrl + "/web/";
            url = imgUrl + url;
        }
        return url;
    }

    /**
     * 获取图片的Url地址
     * @param context
     * @param url
     * @return
     */
    public static String getImageUrl(Context context, String url) {
        // Same rule as getWebImageUrl, but under /m/: with webBaseUrl X, a.png becomes X/m/a.png.
        if (url == null || !url.contains("http")) {
            String imgUrl = webBaseUrl.equals("") ? PrefUtils.getString(context, "YIYA", "img_url", "") : webBaseUrl + "/m/";
            url = imgUrl + url;
        }
        return url;
    }

    /**
     * 获取图片的基础Url
     * @param context
     * @return
     */
    public static String getMobileBaseUrl(Context context) {
        // Returns the prefix that getImageUrl adds: X/m/ for webBaseUrl X, otherwise the stored
        // img_url.
        String imgUrl = webBaseUrl.equals("") ? PrefUtils.getString(context, "YIYA", "img_url", "") : webBaseUrl + "/m/";
        return imgUrl;
    }

    /**
     * Synchronized, so callers racing on the first call get one object; after onCreate it returns
     * the running application.
     */
    public static synchronized MyGloble getInstance() {
        if (instance == null) {
            instance = new MyGloble();
        }
        return instance;
    }
    
    /**
     * @description 初始化表情
     */
    private void initFaceMap() {
        // A repeated put replaces the earlier drawable for that tag, and two different tags may
        // point at the same drawable.
        faceMap.put("[呲牙]", R.drawable.f013);
        faceMap.put("[调皮]", R.drawable.f012);
        faceMap.put("[流汗]", R.drawable.f027);
        faceMap.put("[偷笑]", R.drawable.f020);
        faceMap.put("[再见]", R.drawable.f039);
        faceMap.put("[敲打]", R.drawable.f038);
        faceMap.put("[擦汗]", R.drawable.f040);
        faceMap.put("[猪头]", R.drawable.f062);
        faceMap.put("[玫瑰]", R.drawable.f063);
        faceMap.put("[流泪]", R.drawable.f006);
        faceMap.put("[大哭]", R.drawable.f009);
        faceMap.put("[嘘]", R.drawable.f033);
        faceMap.put("[酷]", R.drawable.f016);
        faceMap.put("[抓狂]", R.drawable.f018);
        faceMap.put("[委屈]", R.drawable.f049);
        faceMap.put("[便便]", R.drawable.f074);
        faceMap.put("[炸弹]", R.drawable.f070);
        faceMap.put("[菜刀]", R.drawable.f055);
        faceMap.put("[可爱]", R.drawable.f021);
        faceMap.put("[色]", R.drawable.f003);
        faceMap.put("[害羞]", R.drawable.f000);
        faceMap.put("[得意]", R.drawable.f005);
        faceMap.put("[吐]", R.drawable.f019);
        faceMap.put("[微笑]", R.drawable.f001);
        faceMap.put("[发怒]", R.drawable.f011);
        faceMap.put("[尴尬]", R.drawable.f010);
        faceMap.put("[惊恐]", R.drawable.f026);
        faceMap.put("[冷汗]", R.drawable.f017);
        faceMap.put("[爱心]", R.drawable.f066);
        faceMap.put("[示爱]", R.drawable.f065);
        faceMap.put("[白眼]", R.drawable.f022);
        faceMap.put("[傲慢]", R.drawable.f023);
        faceMap.put("[难过]", R.drawable.f015);
        faceMap.put("[惊讶]", R.drawable.f014);
        faceMap.put("[疑问]", R.drawable.f032);
        faceMap.put("[睡]", R.drawable.f008);
        faceMap.put("[亲亲]", R.drawable.f052);
        faceMap.put("[憨笑]", R.drawable.f028);
        faceMap.put("[爱情]", R.drawable.f090);
        faceMap.put("[衰]", R.drawable.f036);
        faceMap.put("[撇嘴]", R.drawable.f003);
        faceMap.put("[阴险]", R.drawable.f051);
        faceMap.put("[奋斗]", R.drawable.f030);
        faceMap.put("[发呆]", R.drawable.f004);
        faceMap.put("[右哼哼]", R.drawable.f046);
        faceMap.put("[拥抱]", R.drawable.f078);
        faceMap.put("[坏笑]", R.drawable.f044);
        faceMap.put("[飞吻]", R.drawable.f091);
        faceMap.put("[鄙视]", R.drawable.f048);
        faceMap.put("[晕]", R.drawable.f034);
        faceMap.put("[大兵]", R.drawable.f029);
        faceMap.put("[可怜]", R.drawable.f054);
        faceMap.put("[强]", R.drawable.f079);
        faceMap.put("[弱]", R.drawable.f080);
        faceMap.put("[握手]", R.drawable.f081);
        faceMap.put("[胜利]", R.drawable.f082);
        faceMap.put("[抱拳]", R.drawable.f083);
        faceMap.put("[凋谢]", R.drawable.f064);
        faceMap.put("[饭]", R.drawable.f061);
        faceMap.put("[蛋糕]", R.drawable.f068);
        faceMap.put("[西瓜]", R.drawable.f056);
        faceMap.put("[啤酒]", R.drawable.f057);
        faceMap.put("[瓢虫]", R.drawable.f073);
        faceMap.put("[勾引]", R.drawable.f084);
        faceMap.put("[OK]", R.drawable.f089);
        faceMap.put("[爱你]", R.drawable.f087);
        faceMap.put("[咖啡]", R.drawable.f060);
        faceMap.put("[钱]", R.drawable.static_067);
        faceMap.put("[月亮]", R.drawable.f075);
        faceMap.put("[美女]", R.drawable.static_069);
        faceMap.put("[刀]", R.drawable.f071);
        faceMap.put("[发抖]", R.drawable.f093);
        faceMap.put("[差劲]", R.drawable.f086);
        faceMap.put("[拳头]", R.drawable.f085);
        faceMap.put("[心碎]", R.drawable.f067);
        faceMap.put("[太阳]", R.drawable.f076);
        faceMap.put("[礼物]", R.drawable.f077);
        faceMap.put("[足球]", R.drawable.f072);
        faceMap.put("[骷髅]", R.drawable.f037);
        faceMap.put("[挥手]", R.drawable.static_079);
        faceMap.put("[闪电]", R.drawable.f069);
        faceMap.put("[饥饿]", R.drawable.f024);
        faceMap.put("[困]", R.drawable.f025);
        faceMap.put("[咒骂]", R.drawable.f031);
        faceMap.put("[折磨]", R.drawable.f035);
        faceMap.put("[抠鼻]", R.drawable.f041);
        faceMap.put("[鼓掌]", R.drawable.f042);
        faceMap.put("[糗大了]", R.drawable.f043);
        faceMap.put("[左哼哼]", R.drawable.f045);
        faceMap.put("[哈欠]", R.drawable.f047);
        faceMap.put("[快哭了]", R.drawable.f050);
        faceMap.put("[吓]", R.drawable.f053);
        faceMap.put("[篮球]", R.drawable.f058);
        faceMap.put("[乒乓球]", R.drawable.f059);
        faceMap.put("[NO]", R.drawable.f088);
        faceMap.put("[跳跳]", R.drawable.f092);
        faceMap.put("[怄火]", R.drawable.f094);
        faceMap.put("[转圈]", R.drawable.f099);
        faceMap.put("[磕头]", R.drawable.f098);
        faceMap.put("[回头]", R.drawable.f097);
        faceMap.put("[跳绳]", R.drawable.f096);
        faceMap.put("[激动]", R.drawable.f093);
        faceMap.put("[街舞]", R.drawable.f095);
        faceMap.put("[献吻]", R.drawable.f065);
        faceMap.put("[左太极]", R.drawable.static_104);
        faceMap.put("[右太极]", R.drawable.static_105);
        faceMap.put("[闭嘴]", R.drawable.f007);
    }

    /**
     * Rebuilds the table only when it is empty; onCreate already fills it, so normally the
     * existing map is returned. Callers get the live map, so any change one of them makes is seen
     * by the others.
     */
    public final Map<String, Integer> getFaceMap() {
        if (!faceMap.isEmpty()) {
            Log.v("com.aldavex.myake.base.Globle", "mFaceMap ");
        } else {
            faceMap = new LinkedHashMap<String, Integer>();
            initFaceMap();
            Log.v("com.aldavex.myake.base.Globle", "mFaceMap null");
        }
        return faceMap;
    }

    @Override
    public void onCreate() {
        im.fir.sdk.FirSdk.init(this);
        super.onCreate();
        // A non-empty stored login id triggers restoring the full UserInfo from preferences;
        // otherwise userInfo keeps its current value.
        String uid = PrefUtils.getString(getApplicationContext(), "YIYA_LOGIN", "id", "");
        cacheStore = new SharedPrefsHolder(getApplicationContext(), "mya");
        if (uid != null && !"".equals(uid)) {
            userInfo = UserInfo.getUserSP(getApplicationContext());
        }

        // Four option sets that differ only in their placeholder drawables; avatarOptions also
        // becomes the loader's default below.
        bigImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.yakezhushou_icon) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.yakezhushou_icon) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.yakezhushou_icon) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .build();
        avatarOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bg_nodata) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.bg_nodata) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.bg_nodata) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .build();
        faceOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.nodata_loading) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.bg_nodata) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.bg_nodata) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .build();

        chatImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.push) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.push) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.push) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .build();

        // 图片缓存路径
        File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), "ALDAVEX/SSM/Cache");

        // ImageLoader 配置
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(3) // 设置图片下载的线程数
                .threadPriority(3 * 1)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir))
                .imageDownloader(new BaseImageDownloader(getApplicationContext(), 5 * 1000, 30 * 1000))
                .defaultDisplayImageOptions(avatarOptions)
                .writeDebugLogs().build();
        // The configuration above caps the memory cache at 2 * 1024 * 1024 = 2,097,152 bytes and
        // decoded images at 480 by 800. It sets the disk cache at 50 MB under ALDAVEX/SSM/Cache
        // and downloads on 3 threads, newest request first (LIFO), with a 5 s connect and 30 s
        // read timeout. init must run before any display call on the shared ImageLoader.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
        // messageDao is static, so an existing one is kept for the life of the process.
        if (messageDao == null) {
            messageDao = new MessageDao(getApplicationContext());
        }
        // Assigned before the thread and service start, so getInstance returns this application
        // from here on.
        instance = this;
        // Any exception from starting the thread or the service is swallowed, and the rest of
        // onCreate still runs.
        try {
            new Thread(new LoadSysSettingsTask(this)).start();
            startService(new Intent(getApplicationContext(), MyDoBackService.class));
        } catch (Exception e) {
            // 启动失败时忽略
        }
        // Only runs when a user was restored: the user's text is added to FirSdk as custom data
        // and the token service is started.
        if (userInfo != null) {
            im.fir.sdk.FirSdk.addCustomData("userInfo_default", userInfo.toString());
            AppHelper.startTokenService(getApplicationContext());
        }
        initFaceMap();
        // Logging in L is on by default when the isneedlog preference has never been written.
        L.isDebug = PreferenceUtils.getPrefBoolean(this, "isneedlog", true);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Fills MemoryInfo with the system's available memory and formats availMem as a readable
        // size.
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        Formatter.formatFileSize(getBaseContext(), info.availMem);
    }
    
}
