// Stand-in for the reward-box SDK's ad response; it carries no data.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/** An ad response of the reward-box SDK (empty). */
public class AdResponse {
}
