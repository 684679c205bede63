package com.google.android.gms.common.api.internal;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.ApiClient2;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.PendingResult;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.Result;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.ResultCallback;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the Play services BasePendingResult: a {@link PendingResult} that is completed
 * once, by {@link #setResult(Result)}, and hands its result to the callback set on it.
 */
public abstract class BasePendingResult<R extends Result> extends PendingResult<R> {
    private R result;
    private ResultCallback<? super R> callback;
    private boolean canceled;

    public BasePendingResult(ApiClient2 apiClient) {
    }

    /**
     * Sets the result and hands it to the callback, if one is set. Only the first call counts,
     * and none after {@link #cancel()}.
     */
    public final void setResult(R result) {
        // A second result is ignored here; Play services throws IllegalStateException instead.
        if (this.result != null || canceled)
            return;
        this.result = result;
        if (callback != null)
            callback.onResult(result);
    }

    /**
     * Makes a failed result carrying the given status.
     */
    protected abstract R createFailedResult(Status status);

    /**
     * Calls back at once if the result is set, else when it is. Does nothing once canceled.
     */
    @Override
    public void setResultCallback(ResultCallback<? super R> callback) {
        if (canceled)
            return;
        this.callback = callback;
        if (result != null)
            callback.onResult(result);
    }

    /**
     * Cancels the call: the callback is dropped and no later result is accepted.
     */
    @Override
    public void cancel() {
        canceled = true;
        callback = null;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }
}
