package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.view.View;

/**
 * A click listener that hands a view's clicks to its binding, with the id the binding gave.
 */
public class ClickDispatcher implements View.OnClickListener {
    private final ClickHandler handler;
    private final int sourceId;

    public interface ClickHandler {
        void onViewClicked(int sourceId, View view);
    }

    /**
     * sourceId is passed back unchanged on every click, so one handler can serve several views.
     */
    public ClickDispatcher(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onViewClicked(sourceId, view);
    }
}
