package ru.jaltatec.sportparent

import backendstub.BackendStub
import host.AndroidHost
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass

/** A test class of the app against one in-process backend stand-in, shared by its tests. */
abstract class StandInTest {
    @Before
    fun boot() = AndroidHost.boot(stub.baseUrl())

    companion object {
        lateinit var stub: BackendStub

        @BeforeClass @JvmStatic
        fun startStub() {
            stub = BackendStub.start(0)
        }

        @AfterClass @JvmStatic
        fun stopStub() = stub.stop()
    }
}
