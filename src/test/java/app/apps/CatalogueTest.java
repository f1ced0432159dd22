/*
 * Robolectric tests for the catalogue screen. Each test starts MainActivity, lets the main looper
 * run, and reads the RecyclerView by binding fresh view holders to chosen positions. AppRegistry,
 * PrefsConfig and RemoteConfig keep their data in static fields, so reset() nulls them and the
 * next list() rebuilds the catalogue from whatever is stored in preferences. The second test
 * follows a click into AppUsageDb and the package manager. It then checks that the usage table
 * keeps only eight rows and drops the least recently opened package.
 */
package app.apps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.objectiveapps.communicate.MainActivity;
import com.objectiveapps.communicate.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.device.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * Runs before each test and is called again inside a test, so the cached registry and config
     * objects are rebuilt at the next list() from the preferences committed just before.
     */
    @Before
    public void reset() {
        AppRegistry.apps = null;
        PrefsConfig.prefs = null;
        PrefsConfig.config = null;
        RemoteConfig.config = null;
    }

    /**
     * The main looper is idled after setup so that work the activity posts while starting is done
     * before the list is read.
     */
    static RecyclerView list() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.list);
    }

    /**
     * Binds a new holder of view type 0 at position i instead of reading laid-out children, so
     * rows beyond the visible area can be checked too. Every row must have a non-null icon and a
     * non-empty description.
     */
    static String name(RecyclerView list, int i) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, i);
        assertNotNull(((ImageView) holder.itemView.findViewById(R.id.icon)).getDrawable());
        assertFalse(((TextView) holder.itemView.findViewById(R.id.description)).getText().toString().isEmpty());
        return ((TextView) holder.itemView.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void listsCatalogueWithPromoFirstWhenConfigured() {
        RecyclerView list = list();
        assertTrue(list.getItemDecorationAt(0) instanceof EdgeSpacingDecoration);
        // Default catalogue: 18 rows. Row 0 has a fixed name, and rows 1 to 17 show the name
        // resources of AppRegistry.apps at the same index.
        assertEquals(18, list.getAdapter().getItemCount());
        assertEquals("TikTok", name(list, 0));
        for (int i = 1; i < 18; i++) assertEquals(list.getContext().getString(AppRegistry.apps[i].nameRes), name(list, i));

        // With these stored values the rebuilt list gains one row, 19 instead of 18, and that
        // extra row takes position 0.
        PrefsConfig.getPrefs().edit().putInt("opnTi", 2).putBoolean("p", false).putString("_s", "{\"adApp\":true}").commit();
        reset();
        list = list();
        assertEquals(19, list.getAdapter().getItemCount());
        assertEquals(list.getContext().getString(2131952070), name(list, 0));

        // Changing only the stored integer to 3 drops the extra row again, so the extra row
        // depends on that value and not only on the config string.
        PrefsConfig.getPrefs().edit().putInt("opnTi", 3).commit();
        reset();
        assertEquals(18, list().getAdapter().getItemCount());
    }

    /**
     * Reads the open counter for one package straight from the usage table; a package with no row
     * reads as 0, which the last assertion relies on.
     */
    static int opens(String pkg) {
        return AppUsageDb.instance.queryInt("select c from apps where pkg=?", new String[]{pkg});
    }

    @Test
    public void clickRecordsOpenAndLaunchesInstalledPackage() throws InterruptedException {
        RecyclerView list = list();
        MainActivity activity = (MainActivity) list.getContext();
        String pkg = AppRegistry.apps[0].packageName;
        // With no launchable activity resolved for the package, the click still counts an open but
        // starts nothing.
        list.getChildAt(0).performClick();
        assertEquals(1, opens(pkg));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Registering a launcher ResolveInfo for the package makes the same click start an
        // activity in that package and count a second open.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = "Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), info);
        list.getChildAt(0).performClick();
        assertEquals(2, opens(pkg));
        assertEquals(pkg, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        // The short sleeps give each of the eight extra packages a strictly later open time. Nine
        // distinct packages have then been opened, and the table keeps eight of them.
        for (int i = 0; i < 8; i++) {
            Thread.sleep(2);
            AppUsageDb.instance.recordOpen("p" + i);
        }
        assertEquals(8, AppUsageDb.instance.queryInt("select count(*) from apps", new String[0]));
        assertEquals(1, opens("p7"));
        assertEquals(1, opens("p6"));
        assertEquals(0, opens(pkg)); // the least recently opened made room
    }
}
