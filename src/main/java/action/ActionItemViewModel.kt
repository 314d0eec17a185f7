package action

/**
 * View model type of ActionItemBinding (no members are bound).
 */
open class ActionItemViewModel
