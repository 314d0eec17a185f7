package viewmodel

/**
 * View model type of ViewModelBaseBinding (no members are bound).
 */
open class ViewModelBase
