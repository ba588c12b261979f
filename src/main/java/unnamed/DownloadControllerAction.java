/*
 * Callback that forwards the two buttons of a permission-denied dialog view to that view's
 * listener: variant 0 reports the call-to-action and variant 1 the dismissal. The listener is read
 * on every call, so one set after this object is built still gets the event.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import app.permissiondialog.PermissionDeniedDialogView;
import app.permissiondialog.callback.PermissionDialogCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadControllerAction extends Lambda implements Function0 {

    public final int variant;
    public final Object owner;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // When no listener is set, the press is dropped and invoke still returns Unit.
                PermissionDialogCallback permissionDialogCallback = ((PermissionDeniedDialogView) this.owner).getListener();
                if (permissionDialogCallback != null) {
                    permissionDialogCallback.onCtaClicked();
                }
                return Unit.INSTANCE;
            case 1:
                PermissionDialogCallback permissionDialogCallback2 = ((PermissionDeniedDialogView) this.owner).getListener();
                if (permissionDialogCallback2 != null) {
                    permissionDialogCallback2.onDismissClicked();
                }
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

    public DownloadControllerAction(int i, Object obj) {
        // Arity 0 for the Lambda base, which matches Function0.
        super(0);
        this.variant = i;
        this.owner = obj;
    }
}
