package com.valmelin.android

import app.constants.BackendSetting
import org.junit.runners.model.FrameworkMethod
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubs.server.StandInBackend

/**
 * Runs each test against a fresh backend stand-in: it starts before the app is created, the backend
 * setting points the app at it, and the test reaches it through StandInBackend.current.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.server")
            .build()

    /** Each test's app initialises WorkManager again: forget the previous test's instance. */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: java.lang.reflect.Method) {
        super.afterTest(method, bootstrappedMethod)
        Class.forName("androidx.work.impl.WorkManagerImpl", true, bootstrappedMethod.declaringClass.classLoader)
            .getMethod("setDelegate", Class.forName("androidx.work.impl.WorkManagerImpl", false, bootstrappedMethod.declaringClass.classLoader))
            .invoke(null, null)
    }

    override fun methodBlock(method: FrameworkMethod): Statement {
        val test = super.methodBlock(method)
        return object : Statement() {
            override fun evaluate() {
                val backend = StandInBackend()
                System.setProperty(BackendSetting.PROPERTY, backend.start())
                StandInBackend.current = backend
                try {
                    test.evaluate()
                } finally {
                    StandInBackend.current = null
                    backend.shutdown()
                }
            }
        }
    }
}
