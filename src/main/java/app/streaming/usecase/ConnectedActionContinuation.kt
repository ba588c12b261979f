/*
 * Sends the use case's join chat room data through its streaming repository in one suspending
 * call.
 */
package app.streaming.usecase

internal class ConnectedActionContinuation(
    private val useCase: StreamingVanguardUseCase
) {
    suspend fun invokeSuspend() {
        val repository = useCase.streamingRepository
        val chatRoomData = useCase.getJoinChatRoomData()
        repository.sendMessage(chatRoomData)
    }
}
