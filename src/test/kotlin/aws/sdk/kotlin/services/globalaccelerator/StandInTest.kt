package aws.sdk.kotlin.services.globalaccelerator

import standin.GlobalAcceleratorStandIn
import kotlin.test.AfterTest

/**
 * Each test gets a fresh stand-in on a free loopback port, and a client pointed at it.
 */
abstract class StandInTest {
    /**
     * Port 0 lets the system pick a free port, so tests never contend for one.
     */
    private val standIn = GlobalAcceleratorStandIn(0).apply { start() }
    protected val client = GlobalAcceleratorClient(standIn.endpointUrl)

    @AfterTest
    fun stopStandIn() = standIn.stop()
}
