package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for Play services' lifecycle fragment: a headless support Fragment added to an
 * activity so that its {@link LifecycleManager} hears of the activity's stop.
 */
public class LifecycleFragment extends Fragment {
    final LifecycleManager manager = new LifecycleManager();

    /** Used when the system restores an activity. */
    public LifecycleFragment() {
    }

    public LifecycleFragment(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction().add(this, "LifecycleFragment").commit();
    }

    @Override
    public void onStop() {
        super.onStop();
        manager.onStop();
    }
}
