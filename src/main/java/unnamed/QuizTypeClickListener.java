/*
 * Click handler for two event-type options on the create-or-edit event screen. Kind 0 covers the
 * tip meter and kind 1 the quiz. Each kind logs its own click event with the performer's user
 * name, then shows the feature-unavailable dialog named with that type's localized label. The user
 * name comes from the parent view model's profile flow and falls back to an empty string. The
 * target must be the create-or-edit fragment for both kinds.
 */
package unnamed;

import android.view.View;

import com.valmelin.android.R;
import com.valmelin.android.data.models.profile.PerformerProfileModel;
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment;

import analytics.events.AddQuizClickEvent;
import analytics.events.AddTipMeterClickEvent;
import kotlin.jvm.internal.Intrinsics;

public final class QuizTypeClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CreateOrEditEventFragment createOrEditEventFragment = (CreateOrEditEventFragment) this.target;
                PerformerProfileModel value = ((CreateOrEditEventFragment) this.target).getParentViewModel().getPerformerProfileFlow().getValue();
                // An empty string stands in when the profile or its user name is null, so tracking
                // still goes ahead.
                String str = "";
                if (value != null) {
                    String userName = value.getUserName();
                    if (userName != null) {
                        str = userName;
                    }
                }
                // The event is tracked before the dialog, so the click is recorded whatever the
                // dialog does.
                createOrEditEventFragment.trackEvent(new AddTipMeterClickEvent(str));
                CreateOrEditEventFragment createOrEditEventFragment2 = (CreateOrEditEventFragment) this.target;
                // The localized type name is passed to the dialog so it can say which feature is
                // unavailable.
                String string = createOrEditEventFragment2.getString(R.string.type_tip_meter);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.type_tip_meter)");
                CreateOrEditEventFragment.showFeatureUnavailableDialog(createOrEditEventFragment2, string);
                return;
            case 1:
                CreateOrEditEventFragment createOrEditEventFragment3 = (CreateOrEditEventFragment) this.target;
                PerformerProfileModel value2 = ((CreateOrEditEventFragment) this.target).getParentViewModel().getPerformerProfileFlow().getValue();
                // Same fallback as kind 0: a null profile or name gives "".
                String str2 = "";
                if (value2 != null) {
                    String userName2 = value2.getUserName();
                    if (userName2 != null) {
                        str2 = userName2;
                    }
                }
                // The quiz click is tracked before the dialog is shown.
                createOrEditEventFragment3.trackEvent(new AddQuizClickEvent(str2));
                CreateOrEditEventFragment createOrEditEventFragment4 = (CreateOrEditEventFragment) this.target;
                // The localized quiz label becomes the dialog's feature name.
                String striTem = createOrEditEventFragment4.getString(R.string.type_quiz);
                Intrinsics.checkNotNullExpressionValue(striTem, "getString(R.string.type_quiz)");
                CreateOrEditEventFragment.showFeatureUnavailableDialog(createOrEditEventFragment4, striTem);
                return;
            default:
                // Any kind other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

    public QuizTypeClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
