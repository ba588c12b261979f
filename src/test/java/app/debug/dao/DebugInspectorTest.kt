/*
 * Tests the DAOs that read Chucker's database. HTTP calls are recorded by a real home-screen load,
 * and throwables are recorded through ChuckerCollector. Each test opens its own ChuckerDatabase,
 * builds a DAO on it, and polls live queries until the writes show up. It then checks ordering,
 * search, lookup by id and clearing. The file-level suppression lets the test reach Chucker's
 * internal database classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION") // Chucker's database classes are internal to its module.

package app.debug.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase
import com.valmelin.android.AppTestRunner
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.HomeScreens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class DebugInspectorTest {
    /** The first value the live query gives. */
    private fun <T> LiveData<T>.awaitValue(): T? {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        try {
            // Waits for the first non-null value, so a query that only ever emits null keeps this
            // waiting.
            awaitUntil { value != null }
        } finally {
            removeObserver(observer)
        }
        // Each call observes a new query, so callers call it again inside awaitUntil to see rows
        // written later.
        return value
    }

    @Test
    fun apiCallsAreRecordedAndListedSearchedFoundAndCleared() {
        val home = HomeScreens.startHome(tooltipsSeen = false)
        // Loading the performer profile is the HTTP call that the checks below expect to find
        // recorded.
        awaitUntil { home.viewModel.performerProfileFlow.value != null }

        // Chucker writes through its own database object, whose changes this one's live queries do not hear: ask anew
        val dao = RoomHttpTransactionDao(ChuckerDatabase.create(TestKit.app))
        awaitUntil {
            dao.getAllTransactions().awaitValue()!!.any { it.path.orEmpty().endsWith("/performer/profile") && it.responseCode == 200 }
        }
        val all = dao.getAllTransactions().awaitValue()!!
        // Listing order must be newest first by requestDate.
        assertEquals(all.sortedByDescending { it.requestDate }.map { it.id }, all.map { it.id })

        // The first argument matches the start of the response code and the second matches part of
        // the path, as the next line checks.
        val found = dao.searchTransactions("2", "performer/profile").awaitValue()!!
        assertTrue(found.isNotEmpty())
        assertTrue(found.all { it.responseCode.toString().startsWith("2") && it.path!!.contains("performer/profile") })
        // No recorded call for this path has a code starting with "4", so the search gives an
        // empty list rather than null.
        assertEquals(emptyList<Any>(), dao.searchTransactions("4", "performer/profile").awaitValue())
        val detail = dao.getTransactionById(found.first().id).awaitValue()!!
        assertEquals(found.first().path, detail.path)
        // The detail row carries the response body, not just its metadata.
        assertTrue(detail.responseBody.orEmpty().contains("rinasings"))

        runBlocking { dao.clearTransactions() }
        // Reads once without a live query to confirm that the clear reached the database.
        assertTrue(runBlocking { dao.fetchAllTransactions() }.isEmpty())
    }

    @Test
    fun recordedThrowablesAreListedNewestFirstFoundAndCleared() {
        val collector = ChuckerCollector(TestKit.app)
        collector.onError("beacon", IllegalStateException("first"))
        // The short pause gives the two throwables different dates, so the newest-first order can
        // be checked.
        Thread.sleep(5)
        collector.onError("beacon", IllegalArgumentException("second"))

        val dao = RoomThrowableDao(ChuckerDatabase.create(TestKit.app))
        awaitUntil { dao.getAllThrowables().awaitValue()!!.size == 2 }
        val all = dao.getAllThrowables().awaitValue()!!
        assertEquals(listOf("second", "first"), all.map { it.message })
        // The last entry is the oldest one, which is the IllegalStateException recorded first.
        val detail = dao.getThrowableById(all.last().id!!).awaitValue()!!
        assertEquals(IllegalStateException::class.java.name, detail.clazz)

        runBlocking { dao.clearThrowables() }
        assertTrue(dao.getAllThrowables().awaitValue()!!.isEmpty())
    }
}
