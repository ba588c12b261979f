package app.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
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
                insetsController.setSystemBarsBehavior(2);
                return;
            }
            return;
        }
        Window window2 = activity.getWindow();
        View decorView = window2.getDecorView();
        // Immersive sticky mode with hidden status and navigation bars.
        decorView.setSystemUiVisibility(5894);
    }

    public static final Animation loadAnimation(Context context, int i) {
        Animation loadAnimation = AnimationUtils.loadAnimation(context, i);
        return loadAnimation;
    }

    /**
     * A stored language choice wins over the device locale. Returns true only when the result is
     * exactly "id".
     */
    public static final boolean isIndonesian(Context context) {
        String selectedLang = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("Locale.Helper.Selected.Language", "");
        String str = null;
        if (selectedLang == null || StringsKt.isBlank(selectedLang)) {
            // No language picked yet: fall back to the device locale.
            Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
            if (locale != null) {
                String language = locale.getLanguage();
                // Java reports Indonesian under the legacy code "in", so it maps to "id". Any
                // other device language becomes "en".
                if (StringsKt.equals(language, "en", true)) {
                    str = "en";
                } else if (StringsKt.equals(language, "in", true)) {
                    str = "id";
                }
            }
            if (str == null) {
                str = "en";
            }
        } else {
            str = selectedLang;
        }
        return Intrinsics.areEqual(str, "id");
    }

    public static final boolean isPortraitScreen(Fragment fragment) {
        // A fragment that is not added has no context, so it counts as portrait instead of letting
        // requireContext throw. Orientation 2 is landscape; any other value, including undefined,
        // counts as portrait.
        return !fragment.isAdded() || fragment.requireContext().getResources().getConfiguration().orientation != 2;
    }

    /**
     * Returns a sublist view with clamped bounds. i is the start, i2 the end, and i3 the start
     * used when i exceeds i2. A negative start becomes 0 and the end is cut to the list size.
     * Example: size 5 with (2, 10, 0) gives indices 2..4. The start, after substitution, must not
     * exceed the clamped end.
     */
    public static final <T> List<T> safeSubList(List<? extends T> list, int i, int i2, int i3) {
        if (i > i2) {
            i = i3;
        } else if (i < 0) {
            i = 0;
        }
        return (List<T>) list.subList(i, i2 > list.size() ? list.size() : i2);
    }

    public static final View inflateView(ViewGroup viewGroup, int i, boolean z) {
        Context context = viewGroup.getContext();
        LayoutInflater from = LayoutInflater.from(context);
        View inflate = from.inflate(i, viewGroup, z);
        return inflate;
    }

    /**
     * Kotlin default-argument entry point. Bit 1 of i replaces the first callback with null, bit 2
     * the second and bit 4 the third. The listener receives the third callback ahead of the first.
     */
    public static void setAnimationCallbacks$default(Animation animation, Function1<Animation, Unit> lVar, Function1<Animation, Unit> lVar2, Function1<Animation, Unit> lVar3, int i) {
        Function1<Animation, Unit> lVar4 = (i & 1) != 0 ? null : lVar;
        Function1<Animation, Unit> lVar6 = (i & 2) != 0 ? null : lVar2;
        Function1<Animation, Unit> lVar5 = (i & 4) != 0 ? null : lVar3;
        animation.setAnimationListener(new AnimationCallbackListener(animation, lVar6, lVar5, lVar4));
    }

    /**
     * Builds "name message". The name is always bold, and when z is set it is also palette-colored
     * and shrunk to 90%.
     */
    public static final CharSequence buildGiftMessage(CharSequence charSequence, CharSequence charSequence2, boolean z, Bitmap bitmap, Context context) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(charSequence);
        spannableStringBuilder.append(" ");
        if (bitmap == null) {
            // Without a bitmap, the placeholder text is removed instead of being shown.
            spannableStringBuilder.append((CharSequence) charSequence2.toString().replace("[ic_gift]", ""));
        } else {
            spannableStringBuilder.append(charSequence2);
        }
        if (z) {
            ColorPalette palette = ColorPalette.INSTANCE;
            // The color index follows the name's hash, so a String name keeps the same color
            // across messages.
            int abs = Math.abs(charSequence.hashCode() + 0);
            int[] iArr = palette.getColors();
            // Flag 17 lets a span grow with text inserted at its start but not at its end.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(iArr[abs % iArr.length]), 0, charSequence.length(), 17);
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.9f), 0, charSequence.length(), 17);
        }
        // Style 1 is bold.
        spannableStringBuilder.setSpan(new StyleSpan(1), 0, charSequence.length(), 17);
        if (bitmap != null) {
            // The 9-character "[ic_gift]" placeholder is drawn as the gift bitmap.
            int n = charSequence2.toString().indexOf("[ic_gift]");
            // The offset adds the name length plus one for the separating space. Example: name
            // "Ann" and message "sent [ic_gift]" put the image over 9..18.
            spannableStringBuilder.setSpan(new CenteredImageSpan(context, bitmap), charSequence.length() + 1 + n, charSequence.length() + 1 + n + 9, 17);
        }
        return spannableStringBuilder;
    }
}
