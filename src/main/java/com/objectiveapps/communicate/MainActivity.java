package com.objectiveapps.communicate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.apps.ActivityCallback;
import app.apps.AppListAdapter;
import app.apps.AppRegistry;
import app.apps.AppUsageDb;
import app.apps.EdgeSpacingDecoration;

// The catalogue: one row per messenger; a click opens it
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new EdgeSpacingDecoration((int) (16 * getResources().getDisplayMetrics().density)));
        list.setAdapter(new AppListAdapter(AppRegistry.getApps(), new ActivityCallback(this, 0)));
    }

    public void open(String packageName) {
        AppUsageDb.instance.recordOpen(packageName);
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            startActivity(intent);
        }
    }
}
