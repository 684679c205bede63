// Stand-in for the reward-box SDK's reward result.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/** A box reward: the box name and its value. */
public class RewardResult {

    private final String name;
    private final double value;

    public RewardResult(String name, double value) {
        this.name = name;
        this.value = value;
    }

    /** The box (api) name, e.g. "coin_box". */
    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }
}
