package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/**
 * Stand-in for Play services' per-API client options; the stand-in APIs take none.
 */
public final class ClientOptions {
}
