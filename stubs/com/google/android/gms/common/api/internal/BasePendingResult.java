package com.google.android.gms.common.api.internal;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.ApiClient2;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.PendingResult;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.Result;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.ResultCallback;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the Play services BasePendingResult: a {@link PendingResult} that is completed
 * once, by {@link #d(Result)}, and hands its result to the callback set on it. Callbacks run on
 * the thread that sets the result or the callback, whichever comes second.
 */
public abstract class BasePendingResult<R extends Result> extends PendingResult<R> {
    private final ApiClient2 apiClient;
    private R result;
    private ResultCallback<? super R> callback;
    private boolean canceled;

    /**
     * @param apiClient The client the call belongs to; may be null.
     */
    public BasePendingResult(ApiClient2 apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Sets the result and hands it to the callback, if one is set. Only the first call counts,
     * and none after {@link #cancel()}.
     */
    public final void d(R result) {
        ResultCallback<? super R> target;
        synchronized (this) {
            if (this.result != null || canceled || result == null)
                return;
            this.result = result;
            target = callback;
            callback = null;
        }
        if (target != null)
            target.onResult(result);
    }

    /**
     * Makes a failed result carrying the given status.
     */
    protected abstract R d(Status status);

    /**
     * Calls back at once if the result is set, else when it is. Does nothing once canceled.
     */
    @Override
    public void setResultCallback(ResultCallback<? super R> callback) {
        R ready;
        synchronized (this) {
            if (canceled)
                return;
            ready = result;
            if (ready == null)
                this.callback = callback;
        }
        if (ready != null && callback != null)
            callback.onResult(ready);
    }

    /**
     * Cancels the call: the callback is dropped and no later result is accepted.
     */
    @Override
    public void cancel() {
        synchronized (this) {
            canceled = true;
            callback = null;
        }
    }

    @Override
    public synchronized boolean isCanceled() {
        return canceled;
    }
}
