package ru.jaltatec.sportparent.ui.base

/**
 * This class is used for fragments which starting child flows.
 * Metrics are not logged for this class.
 */
open class FlowFragment(res : Int) : BaseFragment(res) {

    /**
     * Never sent to metrics, because BaseFragment skips FlowFragment in onResume.
     */
    override val metricsScreenName: String = "FlowScreen"

}
