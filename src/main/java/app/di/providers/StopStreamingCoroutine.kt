/*
 * Releases the streaming repository only when the given result is a success; any other result is
 * ignored.
 */
package app.di.providers

import app.result.model.Result
import app.streaming.ui.StreamingViewModel

internal fun StreamingViewModel.stopStreamingCoroutine(state: Result<*>) {
  when (state) {
    is Result.Success<*> -> chatUseCase.streamingRepository.release()
    else -> {/** no op **/}
  }
}
