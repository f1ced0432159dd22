/*
 * Application start-up: stores the instance, then sets shared preferences, the usage database and
 * the ad context ahead of the session observer, SDK and notification warm-up calls, and finally
 * opens an install-referrer connection.
 */
package com.objectiveapps.communicate;

import android.app.Application;
import android.preference.PreferenceManager;

import app.apps.AppUsageDb;
import app.device.PrefsHelper;
import app.misc.SessionTracker;
import app.services.NotificationService;
import app.util.Holder;
import app.waterfall.AdWaterfallFactory;
import installreferrer.InstallReferrerClient;

public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PrefsHelper.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        AppUsageDb.instance = new AppUsageDb(this);
        // appContext is set before initSdk, so the factory holds a context from the start.
        AdWaterfallFactory.appContext = this;
        SessionTracker.registerObserver(this);
        AdWaterfallFactory.initSdk(this, null);
        NotificationService.scheduleWarmup(this);
        InstallReferrerClient referrerClient = new InstallReferrerClient(this);
        referrerClient.startConnection(new Holder(referrerClient, 0));
    }
}
