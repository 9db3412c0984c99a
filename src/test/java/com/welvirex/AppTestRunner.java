package com.welvirex;

import com.welvirex.server.ApiServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric, with the API stand-in server started before the app: the server lives outside the sandbox, so
 * every test class talks to the one server of this JVM, and the app's host setting points at it before the
 * Application is created.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        ApiServer.shared();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.welvirex.server")
                .build();
    }

    /**
     * The answer adapters turn on StrictMode's death penalty for leaked SQLite objects, and the policy stays set
     * in the sandbox for the tests after them: each test starts with the platform's lax policy, and what earlier
     * tests left for the finalizer is finalized under it.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        Class<?> strictMode = sandbox.bootstrappedClass(android.os.StrictMode.class);
        Class<?> vmPolicy = sandbox.bootstrappedClass(android.os.StrictMode.VmPolicy.class);
        strictMode.getMethod("setVmPolicy", vmPolicy).invoke(null, vmPolicy.getField("LAX").get(null));
        System.gc();
        System.runFinalization();
    }
}
