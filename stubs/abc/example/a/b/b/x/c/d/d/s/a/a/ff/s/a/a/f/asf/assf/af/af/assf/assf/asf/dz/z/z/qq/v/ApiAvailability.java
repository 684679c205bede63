package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/**
 * Stand-in for Play services' availability check. The stand-in sign-in needs no service, so
 * there is nothing to check.
 */
public class ApiAvailability {
    private static final ApiAvailability INSTANCE = new ApiAvailability();

    ApiAvailability() {
    }

    public static ApiAvailability getInstance() {
        return INSTANCE;
    }
}
