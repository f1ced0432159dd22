/*
 * Sync adapter that logs the authority at debug level and leaves syncResult untouched, so the run
 * counts as successful. The true flag lets the base class answer initialize requests itself by
 * marking the account syncable.
 */
package sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.util.Log;

// SyncService's adapter for PlaceholderProvider, which holds no data: a sync only logs that it ran
public final class SyncAdapterImpl extends AbstractThreadedSyncAdapter {
    public SyncAdapterImpl(Context context) {
        super(context, true);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        Log.d("SyncAdapter", authority);
    }
}
