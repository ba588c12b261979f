/*
 * Turns streaming errors into a single card dialog with a title, body, illustration and one
 * button, reusing one illustration view for every card. showStreamingError picks the texts for
 * each error kind, and showErrorDialog fills the shared view and builds a new card over the
 * activity's content. If a card is already up, it is dismissed first and the same call is retried
 * from the dismiss callback, so only one card holds the view at a time. The button dismisses the
 * card, and for an RTC error it also cancels and finishes the activity.
 */
package app.di.providers

import android.app.Activity
import android.view.ViewGroup
import aloha.card.AlohaCard
import aloha.card.ExpandedCard
import app.error.model.ParsedError
import app.spot.illustration.SpotIllustration
import app.spot.illustration.SpotIllustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION
import app.spot.illustration.SpotIllustration.PLAY_SPOT_HERO_SOMETHING_WENT_WRONG
import app.ui.binding3.IllustrationBinding
import com.valmelin.android.R
import invite.timer.error.InviteTimerError
import invite.timer.error.InviteTimerError.NoInternetError
import invite.timer.error.InviteTimerError.RtcError
import invite.timer.error.InviteTimerError.StartStopStreamingError

class ErrorDialogPresenter(
  private val activity: Activity,
  private var errorDialogCard: AlohaCard,
  private val errorDialogView: IllustrationBinding,
) {

  fun showStreamingError(streamingError: InviteTimerError) {
    when(streamingError) {
      is NoInternetError -> showErrorDialog(
          activity.getString(R.string.network_error_title),
          activity.getString(R.string.network_error_body),
          COMMON_SPOT_HERO_NO_INTERNET_CONNECTION,
          activity.getString(R.string.okay)
         ) { dismissCard() }
      is StartStopStreamingError -> {
        // Only the first entry of the nested error list is used; if the outer error, the list or
        // that entry is null, parsedError is null and the default texts are shown. With an
        // appError, its title, subtitle, CTA title, cta and illustration fill ParsedError; without
        // one, the message detail becomes the subtitle and the CTA fields stay null.
        val parsedError = streamingError.error.error?.let {
          it.errors?.firstOrNull()?.let {
            with(it) {
              if (appError != null) with(appError) {
                ParsedError(appMessageTitle, appMessageSubTitle, appCTATitle, cta, illustration)
              } else ParsedError(appMessageTitle, appMessageDetail, null, null, null)
            }
          }
        }
        // A null ctaTitle falls back to the okay string, and the elvis branch runs only when
        // parsedError itself is null.
        parsedError?.let {
          showErrorDialog(
              it.title,
              it.subtitle,
              PLAY_SPOT_HERO_SOMETHING_WENT_WRONG,
              it.ctaTitle ?: activity.getString(R.string.okay)
          ) { dismissCard() }
        } ?: showErrorDialog(
            activity.getString(R.string.default_error_title),
            activity.getString(R.string.default_error_body),
            PLAY_SPOT_HERO_SOMETHING_WENT_WRONG,
            activity.getString(R.string.okay)
        ) { dismissCard() }
      }
      is RtcError -> showErrorDialog(
          String.format(
              activity.getString(R.string.default_error_title_with_code),
              streamingError.error.code
          ),
          activity.getString(R.string.default_error_body),
          PLAY_SPOT_HERO_SOMETHING_WENT_WRONG,
          activity.getString(R.string.okay)
      ) {
        // Besides dismissing, this reports a cancelled result and closes the activity, so an RTC
        // error ends the screen.
        dismissCard()
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
      }
    }
  }

  private fun dismissCard() {
    errorDialogCard.dismiss()
  }

  private fun showErrorDialog(
    title: String,
    body: String,
    alertType: SpotIllustration,
    buttonText: String,
    onClick: () -> Unit,
  ) {
    // The shown card holds the shared view, so it leaves first and this error then shows in a new
    // card.
    if (errorDialogCard.isShown()) {
      errorDialogCard.dismiss { showErrorDialog(title, body, alertType, buttonText, onClick) }
      // Returning here keeps the shared view from being rewritten while the old card still shows
      // it.
      return
    }
    errorDialogView.title.text = title
    errorDialogView.description.text = body
    errorDialogView.actionButton.text = buttonText
    errorDialogView.illustration.setIllustration(alertType)
    // Each call replaces the listener, so the button runs only the latest onClick.
    errorDialogView.actionButton.setOnClickListener { onClick() }

    // The new card attaches to android.R.id.content, the activity's root content view.
    errorDialogCard = AlohaCard(
      config = ExpandedCard(
        view = errorDialogView.root,
        parentView = activity.findViewById<ViewGroup>(android.R.id.content)
      )
    )

    errorDialogCard.show()
  }
}
