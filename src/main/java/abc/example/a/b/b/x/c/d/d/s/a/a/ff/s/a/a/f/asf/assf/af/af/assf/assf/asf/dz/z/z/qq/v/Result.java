/*
 * Declares the contract for results, which expose their completion state only as a Status.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.common.api.Status;

public interface Result
{
	Status getStatus();
}
