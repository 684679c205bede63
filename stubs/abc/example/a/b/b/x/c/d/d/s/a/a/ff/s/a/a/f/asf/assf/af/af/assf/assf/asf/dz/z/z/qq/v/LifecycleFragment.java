package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for Play services' lifecycle fragment: a headless support Fragment added to an
 * activity so that its {@link LifecycleManager} hears of the activity's stop and destroy.
 */
public class LifecycleFragment extends Fragment {
    public static final String TAG = "ApiClient2LifecycleFragment";

    /** True for one made by {@link #LifecycleFragment(FragmentActivity)}; false for one restored. */
    private final boolean fromBuilder;
    LifecycleManager manager;

    /**
     * Used only by the system when it restores an activity; such a fragment removes itself.
     */
    public LifecycleFragment() {
        this.fromBuilder = false;
    }

    /**
     * Makes a fragment and adds it to the activity.
     */
    public LifecycleFragment(FragmentActivity activity) {
        this.fromBuilder = true;
        activity.getSupportFragmentManager().beginTransaction().add(this, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored fragment has no clients to manage.
        if (!fromBuilder)
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (manager != null)
            manager.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (manager != null)
            manager.onDestroy();
    }
}
