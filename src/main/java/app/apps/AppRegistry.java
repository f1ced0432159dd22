package app.apps;

import app.config.ConfigData;
import app.strings.StringCodec;

import org.json.JSONObject;

public abstract class AppRegistry {
    public static AppInfo[] apps;

    static {
        StringCodec.decode("PDAycT4xOy0wNjtxKzosKzw+LDosczwwMnE+MTstMDY7cTw3PjE4Oiw6Kys2MTgscz4xOy0wNjsncSs6LCtxKzAwMyxxPC0+KDM6LXM8MDJxLCYxKzc6KzY8LDA5K3ErOjM6PDAyMnM8MDJxPjE7LTA2O3E4MDA4MzpxODw6cTg8Oiw6LSk2PDo=");
    }

    /**
     * Linear scan over getApps(), which builds the list on first use. Returns null when no entry
     * matches.
     */
    public static AppInfo findByPackage(String packageName) {
        for (AppInfo appInfo : getApps()) {
            if (appInfo.packageName.equals(packageName)) {
                return appInfo;
            }
        }
        return null;
    }

    /**
     * Built once and cached. Later changes to the prefs or config do not change the returned
     * array.
     */
    public static AppInfo[] getApps() {
        boolean showAdApp;
        if (apps == null) {
            // Array order is display order. There are 18 built-in entries.
            AppInfo[] builtIn = {new AppInfo(2131952203, 2131952204, 2131231083, "com.zhiliaoapp.musically"), new AppInfo(2131951966, 2131951967, 2131231073, "com.instagram.android"), new AppInfo(2131952363, 2131952364, 2131231087, "com.tencent.mm"), new AppInfo(2131951991, 2131951992, 2131231074, "com.kakao.talk"), new AppInfo(2131951963, 2131951964, 2131231072, "com.imo.android.imoim"), new AppInfo(2131951998, 2131951999, 2131231077, "com.linkedin.android"), new AppInfo(2131952200, 2131952201, 2131231082, "org.telegram.messenger"), new AppInfo(2131952359, 2131952360, 2131231084, "com.twitter.android"), new AppInfo(2131952361, 2131952362, 2131231085, "com.viber.voip"), new AppInfo(2131951941, 2131951942, 2131231071, "com.facebook.katana"), new AppInfo(2131951996, 2131951997, 2131231076, "jp.naver.line.android"), new AppInfo(2131952068, 2131952069, 2131231078, "com.facebook.orca"), new AppInfo(2131952365, 2131952366, 2131231086, "com.whatsapp"), new AppInfo(2131951994, 2131951995, 2131231075, "video.like"), new AppInfo(2131952174, 2131952175, 2131231079, "com.tencent.mobileqq"), new AppInfo(2131952193, 2131952194, 2131231080, "com.skype.raider"), new AppInfo(2131952195, 2131952196, 2131231081, "com.snapchat.android"), new AppInfo(2131952368, 2131952369, 2131231088, "com.zing.zalo")};
            apps = builtIn;
            // The config flag is consulted only while "opnTi" is at most 2 and "p" is stored as
            // false. "p" defaults to true when absent.
            if (PrefsConfig.getPrefs().getInt("opnTi", 0) <= 2 && !PrefsConfig.getPrefs().getBoolean("p", true)) {
                ConfigData config = PrefsConfig.getConfig();
                showAdApp = ((JSONObject) config.value).optBoolean("adApp", false);
            } else {
                showAdApp = false;
            }
            if (showAdApp) {
                AppInfo[] current = apps;
                // Copying at offset 1 leaves slot 0 free, so the extra entry is listed first. 18
                // entries become 19.
                AppInfo[] withAd = new AppInfo[(current.length + 1)];
                System.arraycopy(current, 0, withAd, 1, current.length);
                withAd[0] = new AppInfo(2131952070, 2131952071, 2131755008, StringCodec.decode("PDAycSwwPDY+MzwwMTFxMjosLDoxODot"));
                apps = withAd;
            }
        }
        return apps;
    }
}
