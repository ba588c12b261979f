package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

/**
 * Field holder for the illustration dialog layout. All view fields are final and assigned only in
 * the constructor.
 */
public final class IllustrationDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AlohaButton btn1;

    @NonNull
    public final AlohaTextView title;

    @NonNull
    public final AlohaButton btn2;

    @NonNull
    public final AlohaIllustrationView illustration;

    @NonNull
    public final AlohaTextView description;

    /**
     * btn1 and btn2 share a type, so swapping them still compiles but binds each field to the
     * other button.
     */
    public IllustrationDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AlohaButton btn1, @NonNull AlohaTextView title, @NonNull AlohaButton btn2, @NonNull Guideline buttonGuideline, @NonNull AlohaIllustrationView illustration, @NonNull AlohaTextView description) {
        this.rootView = rootView;
        this.btn1 = btn1;
        this.title = title;
        this.btn2 = btn2;
        this.illustration = illustration;
        this.description = description;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
