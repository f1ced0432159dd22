package app.apps;

import app.config.ConfigData;
import app.strings.StringCodec;
import com.objectiveapps.communicate.R;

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
            AppInfo[] builtIn = {new AppInfo(R.string.tiktok_name, R.string.tiktok_description, R.drawable.ic_tiktok, "com.zhiliaoapp.musically"), new AppInfo(R.string.instagram_name, R.string.instagram_description, R.drawable.ic_instagram, "com.instagram.android"), new AppInfo(R.string.wechat_name, R.string.wechat_description, R.drawable.ic_wechat, "com.tencent.mm"), new AppInfo(R.string.kakaotalk_name, R.string.kakaotalk_description, R.drawable.ic_kakaotalk, "com.kakao.talk"), new AppInfo(R.string.imo_name, R.string.imo_description, R.drawable.ic_imo, "com.imo.android.imoim"), new AppInfo(R.string.linkedin_name, R.string.linkedin_description, R.drawable.ic_linkedin, "com.linkedin.android"), new AppInfo(R.string.telegram_name, R.string.telegram_description, R.drawable.ic_telegram, "org.telegram.messenger"), new AppInfo(R.string.twitter_name, R.string.twitter_description, R.drawable.ic_twitter, "com.twitter.android"), new AppInfo(R.string.viber_name, R.string.viber_description, R.drawable.ic_viber, "com.viber.voip"), new AppInfo(R.string.facebook_name, R.string.facebook_description, R.drawable.ic_facebook, "com.facebook.katana"), new AppInfo(R.string.line_name, R.string.line_description, R.drawable.ic_line, "jp.naver.line.android"), new AppInfo(R.string.messenger_name, R.string.messenger_description, R.drawable.ic_messenger, "com.facebook.orca"), new AppInfo(R.string.whatsapp_name, R.string.whatsapp_description, R.drawable.ic_whatsapp, "com.whatsapp"), new AppInfo(R.string.likee_name, R.string.likee_description, R.drawable.ic_likee, "video.like"), new AppInfo(R.string.qq_name, R.string.qq_description, R.drawable.ic_qq, "com.tencent.mobileqq"), new AppInfo(R.string.skype_name, R.string.skype_description, R.drawable.ic_skype, "com.skype.raider"), new AppInfo(R.string.snapchat_name, R.string.snapchat_description, R.drawable.ic_snapchat, "com.snapchat.android"), new AppInfo(R.string.zalo_name, R.string.zalo_description, R.drawable.ic_zalo, "com.zing.zalo")};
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
                withAd[0] = new AppInfo(R.string.promo_name, R.string.promo_description, R.mipmap.ic_promo, StringCodec.decode("PDAycSwwPDY+MzwwMTFxMjosLDoxODot"));
                apps = withAd;
            }
        }
        return apps;
    }
}
