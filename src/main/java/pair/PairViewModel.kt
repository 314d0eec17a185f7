package pair

/**
 * View model type of LinearPairBinding (no members are bound).
 */
open class PairViewModel
