package app.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.os.ConfigurationCompat;
import androidx.fragment.app.Fragment;

import app.common.support.CenteredImageSpan;
import app.ui.util2.ColorPalette;
import app.ui.animation.AnimationCallbackListener;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UiUtilsKt {
    /**
     * Hides the status and navigation bars. API 30 and above use the insets controller; older
     * releases use the system UI visibility flags.
     */
    public static final void autoHideSystemUi(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            // Content is laid out behind the bars instead of being inset by them.
            activity.getWindow().setDecorFitsSystemWindows(false);
            Window window = activity.getWindow();
            WindowInsetsController insetsController = window.getInsetsController();
            // With no controller, nothing is hidden on API 30 and above, and the legacy flags are
            // not tried.
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                // Bars reappear transiently on swipe.
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                return;
            }
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Immersive sticky mode with hidden status and navigation bars.
        decorView.setSystemUiVisibility(5894);
    }

    public static final Animation loadAnimation(Context context, int animationId) {
        return AnimationUtils.loadAnimation(context, animationId);
    }

    /**
     * A stored language choice wins over the device locale. Returns true only when the result is
     * exactly "id".
     */
    public static final boolean isIndonesian(Context context) {
        String selectedLang = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("Locale.Helper.Selected.Language", "");
        String language = null;
        if (selectedLang == null || StringsKt.isBlank(selectedLang)) {
            // No language picked yet: fall back to the device locale.
            Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
            if (locale != null) {
                String deviceLanguage = locale.getLanguage();
                // Java reports Indonesian under the legacy code "in", so it maps to "id". Any
                // other device language becomes "en".
                if (StringsKt.equals(deviceLanguage, "en", true)) {
                    language = "en";
                } else if (StringsKt.equals(deviceLanguage, "in", true)) {
                    language = "id";
                }
            }
            if (language == null) {
                language = "en";
            }
        } else {
            language = selectedLang;
        }
        return Intrinsics.areEqual(language, "id");
    }

    public static final boolean isPortraitScreen(Fragment fragment) {
        // A fragment that is not added has no context, so it counts as portrait instead of letting
        // requireContext throw. Any orientation but landscape, including undefined, counts as
        // portrait.
        return !fragment.isAdded() || fragment.requireContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Returns a sublist view with clamped bounds. fromIndex is used as the start unless it
     * exceeds toIndex, when fallbackFromIndex is. A negative start becomes 0 and the end is cut to
     * the list size.
     * Example: size 5 with (2, 10, 0) gives indices 2..4. The start, after substitution, must not
     * exceed the clamped end.
     */
    public static final <T> List<T> safeSubList(List<? extends T> list, int fromIndex, int toIndex, int fallbackFromIndex) {
        if (fromIndex > toIndex) {
            fromIndex = fallbackFromIndex;
        } else if (fromIndex < 0) {
            fromIndex = 0;
        }
        return (List<T>) list.subList(fromIndex, toIndex > list.size() ? list.size() : toIndex);
    }

    public static final View inflateView(ViewGroup viewGroup, int layoutId, boolean attachToRoot) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, attachToRoot);
    }

    /**
     * Kotlin default-argument entry point. Bit 1 of defaults replaces the first callback with null,
     * bit 2 the second and bit 4 the third. The listener receives the third callback ahead of the
     * first.
     */
    public static void setAnimationCallbacks$default(Animation animation, Function1<Animation, Unit> onStart, Function1<Animation, Unit> onRepeat, Function1<Animation, Unit> onEnd, int defaults) {
        Function1<Animation, Unit> startCallback = (defaults & 1) != 0 ? null : onStart;
        Function1<Animation, Unit> repeatCallback = (defaults & 2) != 0 ? null : onRepeat;
        Function1<Animation, Unit> endCallback = (defaults & 4) != 0 ? null : onEnd;
        animation.setAnimationListener(new AnimationCallbackListener(animation, repeatCallback, endCallback, startCallback));
    }

    /**
     * Builds "name message". The name is always bold, and when paid is set it is also
     * palette-colored and shrunk to 90%.
     */
    public static final CharSequence buildGiftMessage(CharSequence userName, CharSequence message, boolean paid, Bitmap bitmap, Context context) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(userName);
        spannableStringBuilder.append(" ");
        if (bitmap == null) {
            // Without a bitmap, the placeholder text is removed instead of being shown.
            spannableStringBuilder.append(message.toString().replace("[ic_gift]", ""));
        } else {
            spannableStringBuilder.append(message);
        }
        if (paid) {
            ColorPalette palette = ColorPalette.INSTANCE;
            // The color index follows the name's hash, so a String name keeps the same color
            // across messages.
            int colorIndex = Math.abs(userName.hashCode());
            int[] colors = palette.getColors();
            // SPAN_INCLUSIVE_EXCLUSIVE lets a span grow with text inserted at its start but not at
            // its end.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(colors[colorIndex % colors.length]), 0, userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.9f), 0, userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (bitmap != null) {
            // The 9-character "[ic_gift]" placeholder is drawn as the gift bitmap.
            int n = message.toString().indexOf("[ic_gift]");
            // The offset adds the name length plus one for the separating space. Example: name
            // "Ann" and message "sent [ic_gift]" put the image over 9..18.
            spannableStringBuilder.setSpan(new CenteredImageSpan(context, bitmap), userName.length() + 1 + n, userName.length() + 1 + n + 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }
}
