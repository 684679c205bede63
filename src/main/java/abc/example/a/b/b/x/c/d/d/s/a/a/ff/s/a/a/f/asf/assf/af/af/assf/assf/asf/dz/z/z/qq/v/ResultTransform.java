package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.common.api.Status;

/**
 * Transforms one result type into a pending result of another.
 *
 * @param <R> the input result type.
 * @param <S> the returned PendingResult type.
 */
public abstract class ResultTransform<R extends Result, S extends Result>
{
	/**
	 * Transforms a failure status; by default returns it unchanged.
	 */
	public Status transformFailure(Status status)
	{
		// The default passes the failure status through unchanged; override this to rewrite it.
		return status;
	}

	/**
	 * Transforms a result into a {@link PendingResult} of {@link Result} type {@code S}.
	 */
	public abstract PendingResult<S> transform(R result);
}
