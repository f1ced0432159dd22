/*
 * Builds the messenger list from AppRegistry and, on every resume, offers the primary waterfall
 * source; open() counts the launch in AppUsageDb and then starts the package.
 */
package com.objectiveapps.communicate;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.apps.ActivityCallback;
import app.apps.AppListAdapter;
import app.apps.AppRegistry;
import app.apps.AppUsageDb;
import app.apps.EdgeSpacingDecoration;
import app.core.misc.ShowCooldown;
import app.util.Holder;
import app.waterfall.AdSource;
import app.waterfall.AdWaterfallFactory;
import ui.ExcludedActivityBase;

// The catalogue: one row per messenger; a click opens it. Coming to the front, it shows the loaded interstitial
// once the show cooldown is over
public class MainActivity extends ExcludedActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // 16 dp turned into pixels for the spacing: at density 2.0 this is 32 px, and the int cast
        // drops any fraction.
        list.addItemDecoration(new EdgeSpacingDecoration((int) (16 * getResources().getDisplayMetrics().density)));
        list.setAdapter(new AppListAdapter(AppRegistry.getApps(), new ActivityCallback(this, 0)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdSource source = AdWaterfallFactory.primarySource;
        // All three must hold: a source, a loaded ad and a remaining cooldown of exactly zero;
        // otherwise the activity resumes with no ad.
        if (source != null && source.isReady() && ShowCooldown.current.remaining == 0) {
            source.show(this, true, new Holder(null, 0));
        }
    }

    public void open(String packageName) {
        // The open is counted before the launch intent is checked, so a package with no launcher
        // activity is still recorded.
        AppUsageDb.instance.recordOpen(packageName);
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage gives null when the package is missing or has no launch
        // activity.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
