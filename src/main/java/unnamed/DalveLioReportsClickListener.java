package unnamed;

import android.view.View;

import com.valmelin.android.R;
import com.valmelin.android.home.presentation.dalvelio.reports.DalveLioReportsFragment;

public final class DalveLioReportsClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Kind 1 passes the grading-info action id and kind 0 takes the other call. Any other kind
        // throws NullPointerException.
        switch (this.kind) {
            case 0:
                p0.h.b.f.F((DalveLioReportsFragment) this.target).h();
                return;
            case 1:
                p0.h.b.f.F((DalveLioReportsFragment) this.target).e(R.id.action_dalveLioReportsFragment_to_dalveLioInfoFragment, null, null, null);
                return;
            default:
                throw null;
        }
    }

    public DalveLioReportsClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
