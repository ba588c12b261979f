package com.valmelin.android

import app.constants.BackendSetting
import org.junit.runners.model.FrameworkMethod
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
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

    /** Library singletons keep the app that made them: forget them before each test's app is created, and after it. */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: java.lang.reflect.Method) {
        forgetLibraries(bootstrappedMethod)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: java.lang.reflect.Method) {
        super.afterTest(method, bootstrappedMethod)
        forgetLibraries(bootstrappedMethod)
    }

    private fun forgetLibraries(bootstrappedMethod: java.lang.reflect.Method) {
        val type = Class.forName(FreshLibraries::class.java.name, true, bootstrappedMethod.declaringClass.classLoader)
        type.getMethod("forget").invoke(type.getField("INSTANCE").get(null))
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
