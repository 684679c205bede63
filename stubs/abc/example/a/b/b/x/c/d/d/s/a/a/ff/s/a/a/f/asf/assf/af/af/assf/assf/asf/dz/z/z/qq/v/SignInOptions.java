package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/**
 * Stand-in for the Play services sign-in options: the options of {@link Auth#SIGN_IN_API}. The
 * stand-in sign-in has none to set; {@link #DEFAULT_OPTIONS} is the one instance.
 */
public final class SignInOptions implements Api.ApiOptions.HasOptions {
    public static final SignInOptions DEFAULT_OPTIONS = new SignInOptions();

    private SignInOptions() {
    }
}
