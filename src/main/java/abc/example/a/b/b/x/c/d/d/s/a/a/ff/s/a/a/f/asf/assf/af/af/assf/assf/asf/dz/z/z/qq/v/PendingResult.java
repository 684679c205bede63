package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.common.api.Status;

/**
 * Accessors without an abstract declaration throw unless a subclass overrides them.
 */
public abstract class PendingResult<R extends Result> {

	/**
	 * Throws unless a subclass overrides it.
	 */
	public Integer getSequenceNumber() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Set a callback to be notified when the result is ready.
	 *
	 * @param callback A ResultCallback which will be called when the
	 *                 Result is ready.
	 */
	public abstract void setResultCallback(ResultCallback<? super R> callback);

	public void setStatusCallback(StatusCallback statusCallback) {
		throw new UnsupportedOperationException();
	}

	public abstract void cancel();

	public abstract boolean isCanceled();

	/**
	 * Interface used to get a notification when a {@link PendingResult} is
	 * completed with just a {@link Status}.
	 */
	public interface StatusCallback {
		/**
		 * Invoked when the result is ready.
		 *
		 * @param status The result status.
		 */
		public abstract void onComplete(Status status);
	}
}
