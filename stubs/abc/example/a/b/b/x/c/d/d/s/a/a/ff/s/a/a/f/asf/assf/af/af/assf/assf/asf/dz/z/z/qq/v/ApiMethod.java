package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/**
 * Stand-in for Play services' API method calls; only named by {@link ApiClient2#execute}.
 *
 * @param <R> The result of the call.
 * @param <A> The key of the client that runs it.
 */
public interface ApiMethod<R extends Result, A extends Api.AnyClientKey> {
}
