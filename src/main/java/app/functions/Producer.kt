package app.functions

/**
 * A no-argument function; the lazy intent-extra keys (app.util3.*Key) implement it.
 */
interface Producer : Function0<Any?>
