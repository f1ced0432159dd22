package app.services;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.core2.NativeBridge;
import app.misc.InterstitialManager;

public class MessagingService extends FirebaseMessagingService
{
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    @Override
    public final void b(final Intent intent) {
        super.b(intent);
        InterstitialManager.runOnMain(this, NativeBridge.decode(new byte[]{}));
    }
}
