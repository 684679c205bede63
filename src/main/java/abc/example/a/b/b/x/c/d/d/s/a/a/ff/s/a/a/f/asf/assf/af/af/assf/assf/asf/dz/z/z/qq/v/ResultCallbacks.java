package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.common.api.Status;

/**
 * A result callback with separate success and failure handlers.
 */
public abstract class ResultCallbacks<R extends Result> implements ResultCallback<R>
{
	/**
	 * Called on successful result.
	 */
	public abstract void onSuccess(R result);

	/**
	 * Called with the status of a failed result.
	 */
	public abstract void onFailure(Status status);
}
