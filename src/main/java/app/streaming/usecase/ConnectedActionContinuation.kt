package app.streaming.usecase

internal class ConnectedActionContinuation(
    private val outer: ConnectedActionExecutor
) {
    suspend fun invokeSuspend() {
        val repository = outer.useCase.streamingRepository
        val chatRoomData = outer.useCase.getJoinChatRoomData()
        // Sends the join data fetched just above through the streaming repository.
        repository.sendMessage(chatRoomData)
    }
}
