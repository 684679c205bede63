package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.common.base.Preconditions;

/**
 * Creates {@link PendingResult}s that are already completed.
 */
public final class ImmediateResults
{
	/**
	 * Only failed results are accepted: a null result or a SUCCESS status fails the precondition
	 * before anything is created.
	 */
	public static <R extends Result> PendingResult<R> immediatePendingResult(R result, ApiClient2 apiClient){
		Preconditions.checkNotNull(result, "Result must not be null");
		Preconditions.checkState(!result.getStatus().isSuccess(), "Status code must not be SUCCESS");

		ImmediatePendingResult<R> pendingResult = new ImmediatePendingResult<R>(apiClient, result);
		pendingResult.setResult(result);

		return pendingResult;
	}

	/**
	 * A {@link PendingResult} that is immediately "completed" with a {@link Result} that was passed to the constructor.
	 * @param <R> The type of result provided
	 */
	static final class ImmediatePendingResult<R extends Result> extends BasePendingResult<R>
	{
		private final R result;

		public ImmediatePendingResult(ApiClient2 apiClient, R result)
		{
			super(apiClient);
			this.result = result;
		}

		/**
		 * Ignores the status it receives and always returns the result given to the constructor.
		 */
		@Override
		protected final R createFailedResult(Status status)
		{
			return this.result;
		}
	}
}
