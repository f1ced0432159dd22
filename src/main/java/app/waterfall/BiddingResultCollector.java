package app.waterfall;

import java.util.concurrent.atomic.AtomicBoolean;

import app.core2.NativeBridge;

import app.device.RemoteConfig;

import app.poll.Scheduler;

// Обертка для учета ответов от асинхронных загрузок рекламы,
// считаем что загрузка окончательно закончилась, если:
// 1. все источники ответили
// 2. Прошло больше тайм аута (задается через ремоут конфиг) и какой то источник загрузился
public final class BiddingResultCollector implements ResultCallback {
    public final ParallelBiddingWaterfall parent;
    public final Boolean[] results;
    public final int index;
    public final AtomicBoolean done;
    public final long startTime;
    public final ResultCallback callback;

    public BiddingResultCollector(ParallelBiddingWaterfall parent, Boolean[] results, int index, AtomicBoolean done, long startTime, ResultCallback callback) {
        this.parent = parent;
        this.results = results;
        this.index = index;
        this.done = done;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean result) {
        synchronized (results) {
            results[index] = result;
            boolean canShow = true;
            for (int j = 0; j < results.length; j++) {
                if (results[j] == null) {
                    canShow = false;
                    break;
                }
            }
            if (!done.get()) {
                boolean isReady = parent.isReady();
                if (canShow || (isReady && System.currentTimeMillis() - startTime >= RemoteConfig.getInt(15, NativeBridge.decode(new byte[]{})) * 1000L)) {
                    done.set(true);
                    if (callback != null) callback.onResult(isReady);
                } else if (isReady) {
                    // check again when the timeout is up, in case the others never answer
                    Scheduler.schedule(startTime + RemoteConfig.getInt(15, NativeBridge.decode(new byte[]{})) * 1000L - System.currentTimeMillis(), () -> onResult(result));
                }
            }
        }
    }
}
