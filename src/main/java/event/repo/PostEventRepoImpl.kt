/*
 * Collects post-event report data for one event by sending parallel requests on the IO dispatcher
 * and emitting the gathered results through a Flow. Each flow first emits Result.Empty, then
 * starts one async request per index and stores each result under that index in a shared map. It
 * waits for all requests and then emits Result.Success with the map. getPostEventStatsMap fills
 * indices 0–5 with typed StatItem values, while getPostEventStats fills indices 0–7 with raw
 * response bodies.
 */
package event.repo

import app.domain.repository.PostEventRepository
import app.performer.api.EventReportApi
import app.result.model.Result
import postevent.model.PostEventStatsSource
import postevent.model.StatItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

class PostEventRepoImpl(private val postEventService: EventReportApi) : PostEventRepository {


    /**
     * A failed request still produces an entry, so the emitted map always holds keys 0 to 5.
     */
    override fun getPostEventStatsMap(eventId: String): Flow<Result<*>> {
        return flow {
            emit(Result.Empty)
            val statItemMap = HashMap<Int, StatItem>()
            withContext(Dispatchers.IO) {
                // The count of 6 must match the indices handled by createEmptyResponse and
                // parseCallFromType. A higher index would throw IllegalArgumentException inside
                // async, which would fail the whole withContext scope, cancel the other requests
                // and end the flow with that exception.
                val calls = List(6) { index ->
                    async {
                        val statItem = executeNetworkCall(eventId, index)
                        // The async blocks run concurrently on IO threads, and HashMap is not
                        // thread-safe, so each write is done under a lock on the map.
                        synchronized(statItemMap) { statItemMap[index] = statItem }
                    }
                }
                calls.awaitAll()
            }
            emit(Result.Success(statItemMap))
        }
    }

    override fun getPostEventStats(eventId: String): Flow<Result<*>> {
        return flow {
            emit(Result.Empty)
            val dataRepo = HashMap<Int, Any?>()
            withContext(Dispatchers.IO) {
                // The count of 8 matches indices 0–7 in parseCallFromTypeWithoutMapping.
                val calls = List(8) { index ->
                    async {
                        val repoData = executeNetworkCallWithoutMapping(eventId, index)
                        synchronized(dataRepo) { dataRepo[index] = repoData }
                    }
                }
                calls.awaitAll()
            }
            emit(Result.Success(dataRepo))
        }
    }


    /**
     * The placeholder is built before the request so it can be returned if the request fails. Only
     * IOException and HttpException are caught, so any other exception propagates to the flow.
     */
    private suspend fun executeNetworkCall(eventId: String, type: Int): StatItem {
        val statItem = createEmptyResponse(type)
        return try {
            getAppropriateResponse(eventId, type)
        } catch (e: IOException) {
            statItem
        } catch (e: HttpException) {
            statItem
        }
    }

    private suspend fun executeNetworkCallWithoutMapping(eventId: String, type: Int): Any? {
        return try {
            getAppropriateResponseWithoutMapping(eventId, type)
        } catch (e: IOException) {
            null
        } catch (e: HttpException) {
            null
        }
    }

    private suspend fun getAppropriateResponse(eventId: String, type: Int): StatItem {
        val response = parseCallFromType(eventId, type)
        if (response.isSuccessful) {
            // If the call is successful but the body is not a PostEventStatsSource, or the holder
            // chain yields null, the method falls back to the placeholder. For example, that case
            // with type 1 gives TotalLikes(-1).
            return (response.body() as? PostEventStatsSource)?.itemHolder?.getStatItem()
                ?: createEmptyResponse(type)
        } else {
            // response not success
            return createEmptyResponse(type)
        }
    }

    private suspend fun getAppropriateResponseWithoutMapping(eventId: String, type: Int): Any? {
        val response = parseCallFromTypeWithoutMapping(eventId, type)
        if (response.isSuccessful) {
            return response.body()
        } else {
            // response not success
            return null
        }
    }

    // returns the empty statItem response as a default result in case of an error
    private fun createEmptyResponse(type: Int): StatItem {
        // The value -1 stands in for a statistic that could not be read.
        return when (type) {
            0 -> StatItem.MaxCCU(-1)
            1 -> StatItem.TotalLikes(-1)
            2 -> StatItem.TotalChats(-1)
            3 -> StatItem.TotalGifts(-1)
            4 -> StatItem.TotalShouts(-1)
            5 -> StatItem.TotalClicks(-1)
            else -> throw IllegalArgumentException("type parameter must be one of the PostEventListIndices")
        }
    }

    private suspend fun parseCallFromType(eventId: String, type: Int): Response<*> {
        return when (type) {
            0 -> postEventService.getViewerReport(eventId)
            1 -> postEventService.getLikesReport(eventId)
            2 -> postEventService.getChatReport(eventId)
            3 -> postEventService.getVirtualGiftReport(eventId)
            4 -> postEventService.getShoutReport(eventId)
            5 -> postEventService.getEcommerceReport(eventId)
            else -> throw IllegalArgumentException("type parameter must be one of the PostEventListIndices")
        }
    }

    /**
     * These indices select different endpoints than parseCallFromType does: here 0 is the gift
     * report, while there 0 is the viewer report. Keys from the two maps are therefore not
     * interchangeable.
     */
    private suspend fun parseCallFromTypeWithoutMapping(eventId: String, type: Int): Response<*> {
        return when (type) {
            0 -> postEventService.getVirtualGiftReport(eventId) // virtual gift tally
            1 -> postEventService.getEcommerceReport(eventId) // click tally
            2 -> postEventService.getQuizReport(eventId) // quiz result
            3 -> postEventService.getGiftLeaderboard(eventId) // gift leaderboard
            4 -> postEventService.getShoutReport(eventId) // total shout
            5 -> postEventService.getViewerReport(eventId) // total viewer
            6 -> postEventService.getLikesReport(eventId) // total likes
            7 -> postEventService.getChatReport(eventId) // total chats
            else -> throw IllegalArgumentException("type parameter must be one of the PostEventListIndices")
        }
    }
}
