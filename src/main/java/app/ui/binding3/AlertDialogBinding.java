package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmelin.android.common.alert.AlohaCustomAlert;
import com.valmelin.android.common.alert.AlohaTwoButtonAlert;

/**
 * Groups the two alert widgets under one ConstraintLayout root.
 */
public final class AlertDialogBinding implements p0.f0.a {
    public final ConstraintLayout rootView;

    public final AlohaCustomAlert customAlert;
    public final AlohaTwoButtonAlert twoButtonAlert;

    /**
     * The custom alert comes before the two-button alert.
     */
    public AlertDialogBinding(ConstraintLayout rootView, AlohaCustomAlert customAlert, AlohaTwoButtonAlert twoButtonAlert) {
        this.rootView = rootView;
        this.customAlert = customAlert;
        this.twoButtonAlert = twoButtonAlert;
    }

    /**
     * Always returns the root passed to the constructor.
     */
    @Override
    public View b() {
        return rootView;
    }

}
