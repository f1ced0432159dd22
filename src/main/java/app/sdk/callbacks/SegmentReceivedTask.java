/*
 * A Runnable that, when run, passes the stored segment string to onSegmentReceived on the
 * listener's d field. It skips the call entirely when the segment is null or empty.
 */
package app.sdk.callbacks;

import android.text.TextUtils;

import com.ironsource.mediationsdk.sdk.e_2;

public final class SegmentReceivedTask implements Runnable {

    public final e_2 listener;

    public final String segment;

    public SegmentReceivedTask(e_2 listener, String segment) {
        this.listener = listener;
        this.segment = segment;
    }

    @Override
    public final void run() {
        String str = this.segment;

        if (!TextUtils.isEmpty(str)) {
            this.listener.d.onSegmentReceived(str);
        }
    }
}
