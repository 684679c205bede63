/*
 * Declares an empty abstract class, generic over a Result subtype, with no fields or methods.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public abstract class ResultBase<R extends Result>
{
}
