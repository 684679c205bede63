package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/**
 * Hands the bindings the adapters they use. The app's adapters are static (BindingAdapters), so
 * it holds none.
 */
public interface BindingComponent {
}
