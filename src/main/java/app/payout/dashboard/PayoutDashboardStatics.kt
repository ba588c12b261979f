package app.payout.dashboard

class PayoutDashboardStatics {
    /**
     * The empty companion gives extensions a PayoutDashboardStatics.Companion receiver.
     */
    companion object
}
