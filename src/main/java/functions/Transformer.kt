package functions

/**
 * A one-argument function (the Room DAO lambdas and LiveData switch-map functions implement it).
 */
interface Transformer<P, R> : Function1<P, R>
