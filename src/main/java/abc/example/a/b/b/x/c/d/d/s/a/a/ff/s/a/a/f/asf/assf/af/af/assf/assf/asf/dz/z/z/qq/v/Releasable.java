package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/**
 * Interface implemented by objects which may be released.
 */
public interface Releasable
{
	/**
	 * Release the object.
	 */
	void release();
}
