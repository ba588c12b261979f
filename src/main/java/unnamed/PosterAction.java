package unnamed;

import app.createedit.PosterImageAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the uploaded poster URL for PosterImageAction and submits the event with it. Variant 0
 * follows the download of the poster URL and variant 1 the upload of the picked image; both submit
 * the same way. Any other variant throws NullPointerException.
 */
public final class PosterAction extends Lambda<Unit> implements Function1<String, Unit> {

    public final int variant;
    public final Object holder;

    @Override
    public final Unit invoke(String posterUrl) {
        switch (this.variant) {
            case 0:
            case 1:
                ((PosterImageAction) this.holder).getFragment().submitEvent(posterUrl);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public PosterAction(int i, Object obj) {
        super(1);
        this.variant = i;
        this.holder = obj;
    }
}
