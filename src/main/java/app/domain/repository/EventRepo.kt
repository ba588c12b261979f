/*
 * Declares event data access. Event details and reactivation return Flows of Result, while payout
 * reports, event reports and scheduled events return PagingData streams. EventRepoImpl implements
 * it on top of the event query API.
 */
package app.domain.repository

import androidx.paging.PagingData
import app.result.model.Result
import com.valmelin.android.home.presentation.eventlist.models.EventModel
import com.valmelin.android.home.presentation.myaccount.eventreport.model.EventReportModel
import kotlinx.coroutines.flow.Flow

interface EventRepo {
    fun getEventDetails(eventName: String): Flow<Result<Any?>>
    fun getPayoutReports(payoutNumber: String): Flow<PagingData<EventReportModel>>
    fun reactivateEvent(eventId: String): Flow<Result<Any?>>
    fun getEventReports(): Flow<PagingData<EventReportModel>>
    fun getScheduledEvents(param:String,page:Int,token:String?): Flow<PagingData<EventModel>>
}
