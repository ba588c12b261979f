/*
 * Click handler on the register screen that opens external pages. Kind 0 logs a how-to click and
 * opens the how-to-stream address. Kind 1 logs a dashboard-link click from the success-register
 * page and opens the FAQ address. Each address is read from remote config under its key, with a
 * built-in fallback passed along. The target must be the register fragment and linkProvider the
 * remote config source.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valmelin.android.auth.ui.fragment.RegisterFragment;
import com.valmelin.android.data.models.profile.PerformerProfileModel;

import analytics.events.DashboardLinkClickEvent;
import analytics.events.GoplayHowToClickEvent;
import app.remoteconfig.source.RemoteConfigSource;

public final class RegisterClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    /**
     * Read again on every click, so the address reflects the config at tap time.
     */
    public final Object linkProvider;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RegisterFragment registerFragment = (RegisterFragment) this.target;
                PerformerProfileModel value = registerFragment.getRegisterViewModel().getProfile().getValue();
                // An empty string replaces a missing profile or user name, so the event is always
                // sent.
                String str = "";
                if (value != null) {
                    String userName = value.getUserName();
                    if (userName != null) {
                        str = userName;
                    }
                }
                registerFragment.trackEvent(new GoplayHowToClickEvent(str));
                // Looks up the key how_to_stream_url and passes a built-in fallback address as the
                // default.
                String string = ((RemoteConfigSource) this.linkProvider).getString("how_to_stream_url", "https://streaming.example/terms-and-conditions");
                Fragment fragment = (RegisterFragment) this.target;
                Uri parse = Uri.parse(string);
                // A generic VIEW intent lets the system choose an app for the address; if none can
                // handle it, startActivity throws ActivityNotFoundException.
                fragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
            case 1:
                RegisterFragment registerFragment2 = (RegisterFragment) this.target;
                PerformerProfileModel value2 = registerFragment2.getRegisterViewModel().getProfile().getValue();
                // Same empty-name fallback as kind 0.
                String str2 = "";
                if (value2 != null) {
                    String userName2 = value2.getUserName();
                    if (userName2 != null) {
                        str2 = userName2;
                    }
                }
                // The second argument records that this click came from the success register page.
                registerFragment2.trackEvent(new DashboardLinkClickEvent(str2, "success register page"));
                // Looks up the key faq_url and passes a built-in fallback address as the default.
                String string2 = ((RemoteConfigSource) this.linkProvider).getString("faq_url", "https://streaming.example/faq");
                Fragment fragment2 = (RegisterFragment) this.target;
                Uri parse2 = Uri.parse(string2);
                fragment2.startActivity(new Intent("android.intent.action.VIEW", parse2));
                return;
            default:
                // Any kind other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

    public RegisterClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.linkProvider = obj2;
    }
}
