package app.report2

/**
 * Type of the shopping entry form's second binding variable; the form binds no view to it.
 */
interface GridClickListener
