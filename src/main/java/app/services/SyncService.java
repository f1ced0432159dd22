package app.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import sync.SyncAdapterImpl;

public class SyncService extends Service
{
    public SyncAdapterImpl syncAdapter;

    @Override
    public final IBinder onBind(final Intent intent) {
        return this.syncAdapter.getSyncAdapterBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.syncAdapter = new SyncAdapterImpl(this.getApplicationContext());
    }
}
