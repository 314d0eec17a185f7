/*
 * Tracks a per-stream total and the acknowledged amount, and reports unacknowledged as their
 * difference. Update applies non-negative deltas while holding the counter's lock and rejects any
 * change that would make acknowledged exceed total.
 */
package app.flowcontrol

class WindowCounter(val streamId: Int) {

    var total: Long = 0L
    var acknowledged: Long = 0L

    @Synchronized
    fun getUnacknowledged(): Long = total - acknowledged

    override fun toString(): String =
        "WindowCounter(streamId=$streamId, total=$total, acknowledged=$acknowledged, unacknowledged=${getUnacknowledged()})"

    companion object {
        fun update(counter: WindowCounter, totalDelta: Long = 0L, ackDelta: Long = 0L) {
            synchronized(counter) {
                check(totalDelta >= 0L)
                check(ackDelta >= 0L)
                val totalAck = counter.total + totalDelta
                val newAck = counter.acknowledged + ackDelta
                // With total 10 and acknowledged 4, an update with ackDelta 7 gives 11 > 10, which
                // throws IllegalStateException before either field changes.
                check(newAck <= totalAck)
                counter.total = totalAck
                counter.acknowledged = newAck
            }
        }
    }
}
