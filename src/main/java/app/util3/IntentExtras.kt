package app.util3

/**
 * Names of the intent extras screens pass to each other (and the dark-mode preference key).
 * One name is used per meaning; the many members are the names different callers use for it:
 * - the mode key carries the edit flag of the add/edit screens and the list mode of the picker
 *   screens (4 = pick, 0 = plain list);
 * - the shopping id, goal id and shopping-entry id keys carry those rows' ids.
 * The lazy keys are built from the Producer classes in this package.
 */
object IntentExtras {
    private const val MODE = "mode"
    private const val TRANSACTION_ID = "transaction_id"
    private const val TAG_ID = "tag_id"
    private const val TAG_NAME = "tag"
    private const val CHANGE_PROFILE_KEY = "change_profile"

    /** The key holder object itself (read by callers that only touch it). */
    @JvmField
    val extraKey: app.keys.ExtraKey = app.keys.ExtraKey

    @JvmField
    val keyHolder: Any = app.keys.ExtraKey

    @JvmField
    val keys: app.keys.ExtraKey = app.keys.ExtraKey

    @JvmStatic
    fun modeKey(): String = MODE

    /** The goal id key. */
    @JvmStatic
    fun idKey(): String = GoalIdKey().invoke() as String

    /** The shopping id key. */
    @JvmField
    val idExtra: String = ShoppingIdKey().invoke() as String

    @JvmField
    val shoppingIdKey: String = idExtra

    @JvmField
    val isExpenseKey: String = MODE

    /** The shopping-entry id key. */
    @JvmField
    val expenseIdKey: String = ShoppingEntryIdKey().invoke() as String

    @JvmField
    val CATEGORY_LIST_FILTERS: String = MODE

    @JvmField
    val CHANGE_PROFILE: String = CHANGE_PROFILE_KEY

    /** Preference key of the dark-mode switch. */
    @JvmField
    val darkModeKey: String = IsDarkModeKey().invoke() as String

    @JvmField
    val VALUE_PICK: Lazy<String> = lazy { MODE }

    @JvmField
    val transactionIdKey: Lazy<String> = lazy { TRANSACTION_ID }

    @JvmField
    val entryIdKey: Lazy<String> = lazy { ShoppingEntryIdKey().invoke() as String }

    @JvmField
    val personIdExtra: Lazy<String> = entryIdKey

    @JvmField
    val profileFlagKey: Lazy<String> = lazy { CHANGE_PROFILE_KEY }

    @JvmField
    val categoryIdKey: Lazy<String> = lazy { CategoryIdKey().invoke() as String }

    @JvmField
    val categoryNameKey: Lazy<String> = lazy { CategoryKey().invoke() as String }

    @JvmField
    val categoryColorKey: Lazy<String> = lazy { CategoryColorOneKey().invoke() as String }

    @JvmField
    val categoryTypeKey: Lazy<String> = lazy { CategoryTypeKey().invoke() as String }

    @JvmField
    val paymentModeIdKey: Lazy<String> = lazy { PaymentModeIdKey().invoke() as String }

    @JvmField
    val paymentModeNameKey: Lazy<String> = lazy { PaymentModeKey().invoke() as String }

    @JvmField
    val paymentTypeKey: Lazy<String> = lazy { PaymentModeTypeKey().invoke() as String }

    @JvmField
    val tagIdKey: Lazy<String> = lazy { TAG_ID }

    @JvmField
    val tagNameKey: Lazy<String> = lazy { TAG_NAME }

    /** Edit-flag and id keys under the names of the add/edit screens. */
    object IntentExtraKeys {
        @JvmField
        val editKey: String = MODE

        @JvmField
        val editModeKey: String = MODE

        @JvmField
        val idSelectedtab: String = MODE

        @JvmField
        val shoppingIdKey: String = IntentExtras.idExtra

        @JvmField
        val idClickedShopping: String = IntentExtras.idExtra

        @JvmField
        val goalIdKey: String = IntentExtras.idKey()

        @JvmStatic
        fun editModeKey(): String = MODE

        @JvmStatic
        fun getEditModeKey(): String = MODE

        @JvmStatic
        fun isEditActionKey(): String = MODE

        @JvmStatic
        fun key(): String = MODE

        @JvmStatic
        fun shoppingIdKey(): String = IntentExtras.idExtra
    }

    /** The same keys as functions. */
    object Keys {
        @JvmStatic
        fun extraKey(): String = MODE

        @JvmStatic
        fun editModeKey(): String = MODE

        @JvmStatic
        fun goalIdKey(): String = IntentExtras.idKey()
    }

    object ExtraKey {
        @JvmStatic
        fun getEditKey(): String = MODE
    }

    object Companion {
        @JvmStatic
        fun key(): String = MODE
    }
}
