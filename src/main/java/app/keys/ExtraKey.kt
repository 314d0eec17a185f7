package app.keys

/**
 * The key holder object that IntentExtras.extraKey and Keys.extraKey refer to; the intent extra
 * names themselves are in app.util3.IntentExtras.
 */
object ExtraKey
