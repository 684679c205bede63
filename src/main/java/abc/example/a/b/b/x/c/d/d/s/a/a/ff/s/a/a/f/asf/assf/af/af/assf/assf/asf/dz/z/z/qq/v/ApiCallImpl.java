package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallImpl
{
	/**
	 * The code passed to the constructor is kept for the life of the call.
	 */
	private int statusCode;

	public ApiCallImpl(int statusCode)
	{
		this.statusCode = statusCode;
	}

	/**
	 * Implemented by subclasses to execute the ApiCall.
	 */
	public abstract void run(TaskRequest<?> request) throws DeadObjectException;

	public abstract void dispatch(ApiCallbackSink sink, boolean result);

	public abstract void setFailure(Status status);

	/**
	 * Converts a {@link RemoteException} to a {@link Status} with status code 8 and the exception's message.
	 * @param remoteException The exception to convert to a status
	 */
	private static Status toStatus(RemoteException remoteException)
	{
		// Produces a Status with code 8; if the exception has no message, the appended text is
		// "null".
		StringBuilder sb = new StringBuilder();
		// Prefix the message when the platform supports TransactionTooLargeException
		if(PlatformVersion.supportsTransactionSizeCheck() && remoteException instanceof TransactionTooLargeException)
			sb.append("TransactionTooLargeException: ");
		// The prefix comes first only when the platform check passes and the exception is a
		// TransactionTooLargeException.
		sb.append(remoteException.getLocalizedMessage());
		return new Status(8, sb.toString());
	}
}
