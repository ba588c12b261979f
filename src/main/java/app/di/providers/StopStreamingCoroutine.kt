package app.di.providers

import app.result.model.Result

internal fun StreamingViewModel.stopStreamingCoroutine(state: Result) {
  // Only a successful result stops the event use case; other results are ignored.
  when (state) {
    is Result.Success -> chatUseCase.eventUseCase.stop()
    else -> {/** no op **/}
  }
}
