package app.createedit

import android.content.Intent
import android.view.View
import com.valmelin.android.R
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment

class PosterPickClickListener(private val fragment: CreateOrEditEventFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A tap opens the chooser when no poster is set, and otherwise clears imageUri, which
        // holds the poster URL.
        if (fragment.binding.posterUriEditText.text.isNullOrEmpty()) {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            // The picked image comes back through onActivityResult with request code 100.
            fragment.startActivityForResult(
                Intent.createChooser(
                    intent,
                    fragment.getString(R.string.poster_chooser_title)
                ),
                100
            )
        } else {
            fragment.viewModel.imageUri.value = ""
        }
    }
}
