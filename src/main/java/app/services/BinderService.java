package app.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import sync.BinderImpl;

public class BinderService extends Service
{
    public BinderImpl binder;

    @Override
    public final IBinder onBind(final Intent intent) {
        return this.binder.getIBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.binder = new BinderImpl(this);
    }
}
