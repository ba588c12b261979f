package com.valmelin.android.auth

import app.common.PreferenceKeys
import app.result.model.Result
import com.valmelin.android.AppTestRunner
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.data.models.profile.ProfileModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class TokenRefreshTest {
    @Test
    fun expiredAccessTokenIsRefreshedStoredAndCallRetried() {
        TestKit.signIn()
        val oldAccess = TestKit.stored(PreferenceKeys.accessTokenKey)!!
        val oldRefresh = TestKit.stored(PreferenceKeys.refreshTokenKey)!!
        // Only the access token is removed, so the refresh token stays valid and the refresh path
        // can run.
        TestKit.backend.read { accessTokens.remove(oldAccess) } // the access token expired on the server

        // Off the main thread: the sign-in headers wait for a Play services task answered on the main looper.
        val answer = java.util.concurrent.atomic.AtomicReference<Result<*>>()
        val repository = TestKit.component.profileUseCaseProvider.get().repository
        Thread { answer.set(runBlocking { repository.fetchProfile() }) }.start()
        awaitUntil { answer.get() != null }
        val profile = answer.get()

        val rina = TestKit.backend.read { users.single { it.phone == "6281234567890" }.email }
        assertEquals(rina, ((profile as Result.Success<*>).value as ProfileModel).profileSource.email)
        val newAccess = TestKit.stored(PreferenceKeys.accessTokenKey)!!
        val newRefresh = TestKit.stored(PreferenceKeys.refreshTokenKey)!!
        assertNotEquals(oldAccess, newAccess)
        assertEquals("6281234567890", TestKit.backend.read { accessTokens[newAccess] })
        assertEquals("6281234567890", TestKit.backend.read { refreshTokens[newRefresh] })
        assertFalse("the old refresh token was spent", TestKit.backend.read { oldRefresh in refreshTokens })
    }

    @Test
    fun aRefreshThatGaveUpDoesNotStopTheNextOneFromRetrying() {
        TestKit.signIn()
        TestKit.backend.read { accessTokens.remove(TestKit.stored(PreferenceKeys.accessTokenKey)) }
        // Five queued 500 answers on the token endpoint are enough to make this refresh end, so
        // the profile call returns Failure.
        TestKit.backend.failNext("POST", "/goid/token", 500, times = 5)
        assertTrue(fetchProfile() is Result.Failure)

        // The next refresh meets one server error and tries again.
        TestKit.backend.failNext("POST", "/goid/token", 500)
        // Only one error is queued this time and a success follows it, so Success shows that the
        // client retried and that the earlier failure left nothing stuck.
        assertTrue(fetchProfile() is Result.Success<*>)
    }

    private fun fetchProfile(): Result<*> {
        // Off the main thread: the sign-in headers wait for a Play services task answered on the main looper.
        val answer = java.util.concurrent.atomic.AtomicReference<Result<*>>()
        val repository = TestKit.component.profileUseCaseProvider.get().repository
        Thread { answer.set(runBlocking { repository.fetchProfile() }) }.start()
        awaitUntil { answer.get() != null }
        return answer.get()
    }
}
