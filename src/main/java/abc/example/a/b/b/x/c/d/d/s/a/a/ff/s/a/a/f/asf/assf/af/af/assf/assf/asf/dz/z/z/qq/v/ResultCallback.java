package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/**
 * Implementations receive the typed result once it is ready.
 */
public interface ResultCallback<R extends Result>
{
	/**
	 * Invoked when the result is ready.
	 *
	 * @param result The result.
	 */
	void onResult(R result);
}
