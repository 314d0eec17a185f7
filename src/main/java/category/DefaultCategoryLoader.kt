/*
 * Runs off the main thread: run() starts a coroutine on the IO dispatcher, looks up the current
 * company and counts its categories. Only when that count is zero does it insert a fixed list of
 * eighteen Category rows, fourteen of type 1 followed by four of type 2. Each row is built in its
 * own block and filled through setters with a name, a note, a hex colour, a setColorType number
 * and flag values. It is then stamped with the current date-time and passed to the category DAO's
 * insert, one row at a time.
 */
package category

import com.lanvevan.myexpense.dashboard.DashboardActivity
import com.lanvevan.myexpense.room.AppRoomDatabase
import com.lanvevan.myexpense.room.entity.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Seeds the default expense and income categories when the current company has none yet.
class DefaultCategoryLoader(activity: DashboardActivity) : Runnable {
    /**
     * Used only as the argument to AppRoomDatabase.getInstance, which every DAO lookup below
     * repeats.
     */
    val activity: DashboardActivity = activity

    /**
     * Returns as soon as the coroutine is launched, so the caller gets no result and no signal
     * when seeding finishes or fails.
     */
    override fun run() {
        // A new CoroutineScope is created on each call and nothing keeps it, so this work is not
        // cancelled when the activity goes away, and the activity reference is held until the last
        // insert ends.
        CoroutineScope(Dispatchers.IO).launch {
            // getCurrentCompany is called with the argument 2; if it returns null there is no
            // company to seed, and the coroutine ends here with no rows written.
            val currentCompany = AppRoomDatabase.getInstance(activity).companyDao().getCurrentCompany(2) ?: return@launch
            val categoryDao = AppRoomDatabase.getInstance(activity).categoryDao()
            // Read only by the count query below; the blocks read currentCompany.companyId
            // directly, which holds the same value.
            val companyId = currentCompany.companyId

            // The count is per company, so a newly added company starts at zero and gets its own
            // eighteen defaults while other companies keep their rows. Example: a count of 0 leads
            // to eighteen inserts, and a count of 1 or more leads to none.
            val objCount = categoryDao.getCategoryCount(companyId)
            // This test sees only rows already stored when the query ran. The check and the
            // inserts are separate DAO calls, so run at most one loader per company at a time, or
            // two runs could both see zero.
            if (objCount == 0) {
                // This is the standard-library run taking a lambda, not this class's run(). It
                // scopes a fresh data variable, so every row is a new Category instance rather
                // than one object reused across inserts.
                run { val data = Category()
                    data.setCompanyId(currentCompany.companyId)
                    // The first fourteen blocks use type 1 and the last four use type 2, which
                    // CardState shows as E and I.
                    data.setCategoryType(1)
                    data.setCategory("Others")
                    data.setNote("Miscellaneous expenses")
                    data.setColorOne("#616161")
                    // Each of the eighteen rows gets a different setColorType value, ranging from
                    // 4 to 51, alongside its hex colour string.
                    data.setColorType(51)
                    // Only the two Others rows get isEditable 2, and every other row gets 1. On
                    // all eighteen rows favorite and inTrash are 2 and isDefault is 1.
                    data.setIsEditable(2)
                    data.setFavorite(2)
                    data.setInTrash(2)
                    data.setIsDefault(1)
                    // This is called once per row, so timestamps can differ slightly between rows
                    // if the clock moves on during the inserts.
                    data.setCurrentDateTime(app.date.DateFormatter.currentDateTime())
                    // Inserts run one after another. If one throws, the coroutine stops: later
                    // rows are never written and earlier ones stay. The company's count is then no
                    // longer zero, so a later run will not add the missing rows.
                    AppRoomDatabase.getInstance(activity).categoryDao().insert(data)}
                // Same shape as the block above; between blocks only the name, note, colours and
                // the isEditable flag change.
                run {val data = Category()
                    data.setCompanyId(currentCompany.companyId)
                    data.setCategoryType(1)
                    data.setCategory("Food and Dining")
                    data.setNote("Groceries, dairy products, restaurant bills, etc.")
                    data.setColorOne("#7c4dff")
                    data.setColorType(4)
                    data.setIsEditable(1)
                    data.setFavorite(2)
                    data.setInTrash(2)
                    data.setIsDefault(1)
                    data.setCurrentDateTime(app.date.DateFormatter.currentDateTime())
                    AppRoomDatabase.getInstance(activity).categoryDao().insert(data)}
                run {val data = Category()
                    data.setCompanyId(currentCompany.companyId)
                    data.setCategoryType(1)
                    data.setCategory("Shopping")
                    data.setNote("Apparels shopping, Appliances shopping, etc.")
                    data.setColorOne("#536dfe")
                    data.setColorType(5)
                    data.setIsEditable(1)
                    data.setFavorite(2)
                    data.setInTrash(2)
                    data.setIsDefault(1)
                    data.setCurrentDateTime(app.date.DateFormatter.currentDateTime())
                    AppRoomDatabase.getInstance(activity).categoryDao().insert(data)}
                run {val data = Category()
                    data.setCompanyId(currentCompany.companyId)
                    data.setCategoryType(1)
                    data.setCategory("Travelling")
                    data.setNote("Bus tickets, Train tickets, fuel bills, etc.")
                    data.setColorOne("#448aff")
                    data.setColorType(6)
                    data.setIsEditable(1)
                    data.setFavorite(2)
                    data.setInTrash(2)
                    data.setIsDefault(1)
                    data.setCurrentDateTime(app.date.DateFormatter.currentDateTime())
                    AppRoomDatabase.getInstance(activity).categoryDao().insert(data)}
                run {val data = Category()
                    data.setCompanyId(currentCompany.companyId)
                    data.setCategoryType(1)
                    data.setCategory("Entertainment")
                    data.setNote("Movies tickets, amusement park rides, etc.")
                    data.setColorOne("#01579b")
                    data.setColorType(7)
                    data.setIsEditable(1)
                    data.setFavorite(2)
                    data.setInTrash(2)
                    data.setIsDefault(1)
                    data.setCurrentDateTime(app.date.DateFormatter.currentDateTime())
                    AppRoomDatabase.getInstance(activity).categoryDao().insert(data)}
                run {val data = Category()
                    data.setCompanyId(currentCompany.companyId)
                    data.setCategoryType(1)
                    data.setCategory("Medical")
                    data.setNote("Doctors bills, medical bills, etc.")
                    data.setColorOne("#006064")
                    data.setColorType(8)
                    data.setIsEditable(1)
                    data.setFavorite(2)
                    data.setInTrash(2)
                    data.setIsDefault(1)
                    data.setCurrentDateTime(app.date.DateFormatter.currentDateTime())
                    AppRoomDatabase.getInstance(activity).categoryDao().insert(data)}
                run {val data = Category()
                    data.setCompanyId(currentCompany.companyId)
                    data.setCategoryType(1)
                    data.setCategory("Personal Care")
                    data.setNote("Skin care products, hair products, cosmetics, etc.")
                    data.setColorOne("#004d40")
                    data.setColorType(9)
                    data.setIsEditable(1)
                    data.setFavorite(2)
                    data.setInTrash(2)
                    data.setIsDefault(1)
                    data.setCurrentDateTime(app.date.DateFormatter.currentDateTime())
                    AppRoomDatabase.getInstance(activity).categoryDao().insert(data)}
                run {val data = Category()
                    data.setCompanyId(currentCompany.companyId)
                    data.setCategoryType(1)
                    data.setCategory("Education")
                    data.setNote("Tuition fees, school fees, etc.")
                    data.setColorOne("#43a047")
                    data.setColorType(10)
                    data.setIsEditable(1)
                    data.setFavorite(2)
                    data.setInTrash(2)
                    data.setIsDefault(1)
                    data.setCurrentDateTime(app.date.DateFormatter.currentDateTime())
                    AppRoomDatabase.getInstance(activity).categoryDao().insert(data)}
                run {val data = Category()
                    data.setCompanyId(currentCompany.companyId)
                    data.setCategoryType(1)
                    data.setCategory("Bills and Utilities")
                    data.setNote("Gas, electricity, water, internet bills, etc.")
                    data.setColorOne("#689f38")
                    data.setColorType(11)
                    data.setIsEditable(1)
                    data.setFavorite(2)
                    data.setInTrash(2)
                    data.setIsDefault(1)
                    data.setCurrentDateTime(app.date.DateFormatter.currentDateTime())
                    AppRoomDatabase.getInstance(activity).categoryDao().insert(data)}
                run {val data = Category()
                    data.setCompanyId(currentCompany.companyId)
                    data.setCategoryType(1)
                    data.setCategory("Investments")
                    data.setNote("Stocks, bonds, mutual funds, etc.")
                    data.setColorOne("#827717")
                    data.setColorType(12)
                    data.setIsEditable(1)
                    data.setFavorite(2)
                    data.setInTrash(2)
                    data.setIsDefault(1)
                    data.setCurrentDateTime(app.date.DateFormatter.currentDateTime())
                    AppRoomDatabase.getInstance(activity).categoryDao().insert(data)}
                run {val data = Category()
                    data.setCompanyId(currentCompany.companyId)
                    data.setCategoryType(1)
                    data.setCategory("Rent")
                    data.setNote("House rent, shop rent, etc.")
                    data.setColorOne("#ff6f00")
                    data.setColorType(14)
                    data.setIsEditable(1)
                    data.setFavorite(2)
                    data.setInTrash(2)
                    data.setIsDefault(1)
                    data.setCurrentDateTime(app.date.DateFormatter.currentDateTime())
                    AppRoomDatabase.getInstance(activity).categoryDao().insert(data)}
                run {val data = Category()
                    data.setCompanyId(currentCompany.companyId)
                    data.setCategoryType(1)
                    data.setCategory("Taxes")
                    data.setNote("Income tax, house tax, etc.")
                    data.setColorOne("#ef6c00")
                    data.setColorType(15)
                    data.setIsEditable(1)
                    data.setFavorite(2)
                    data.setInTrash(2)
                    data.setIsDefault(1)
                    data.setCurrentDateTime(app.date.DateFormatter.currentDateTime())
                    AppRoomDatabase.getInstance(activity).categoryDao().insert(data)}
                run {val data = Category()
                    data.setCompanyId(currentCompany.companyId)
                    data.setCategoryType(1)
                    data.setCategory("Insurance")
                    data.setNote("Insurance premiums, etc.")
                    data.setColorOne("#ff6e40")
                    data.setColorType(16)
                    data.setIsEditable(1)
                    data.setFavorite(2)
                    data.setInTrash(2)
                    data.setIsDefault(1)
                    data.setCurrentDateTime(app.date.DateFormatter.currentDateTime())
                    AppRoomDatabase.getInstance(activity).categoryDao().insert(data)}
                // This is the last of the fourteen type 1 rows. After it the name Others is reused
                // for type 2, so names are unique only within a type.
                run {val data = Category()
                    data.setCompanyId(currentCompany.companyId)
                    data.setCategoryType(1)
                    data.setCategory("Gifts and Donation")
                    data.setNote("Gifts, donations, etc.")
                    data.setColorOne("#6d4c41")
                    data.setColorType(17)
                    data.setIsEditable(1)
                    data.setFavorite(2)
                    data.setInTrash(2)
                    data.setIsDefault(1)
                    data.setCurrentDateTime(app.date.DateFormatter.currentDateTime())
                    AppRoomDatabase.getInstance(activity).categoryDao().insert(data)}

                // This second Others row has the same name as the first but uses type 2, a
                // different hex colour and setColorType 50. Like the first Others row, it is the
                // only non-editable row of its type.
                run {val data = Category()
                    data.setCompanyId(currentCompany.companyId)
                    data.setCategoryType(2)
                    data.setCategory("Others")
                    data.setNote("Miscellaneous income sources")
                    data.setColorOne("#424242")
                    data.setColorType(50)
                    data.setIsEditable(2)
                    data.setFavorite(2)
                    data.setInTrash(2)
                    data.setIsDefault(1)
                    data.setCurrentDateTime(app.date.DateFormatter.currentDateTime())
                    AppRoomDatabase.getInstance(activity).categoryDao().insert(data)}
                // From here on the type 2 rows differ from the editable type 1 rows only in type,
                // text and colours; their flag values match.
                run {val data=Category()
                    data.setCompanyId(currentCompany.companyId)
                    data.setCategoryType(2)
                    data.setCategory("Salary")
                    data.setNote("Monthly salary")
                    data.setColorOne("#214559")
                    data.setColorType(20)
                    data.setIsEditable(1)
                    data.setFavorite(2)
                    data.setInTrash(2)
                    data.setIsDefault(1)
                    data.setCurrentDateTime(app.date.DateFormatter.currentDateTime())
                    AppRoomDatabase.getInstance(activity).categoryDao().insert(data)}
                run {val data=Category()
                    data.setCompanyId(currentCompany.companyId)
                    data.setCategoryType(2)
                    data.setCategory("Sold items")
                    data.setNote("Items sold / services provided")
                    data.setColorOne("#547053")
                    data.setColorType(32)
                    data.setIsEditable(1)
                    data.setFavorite(2)
                    data.setInTrash(2)
                    data.setIsDefault(1)
                    data.setCurrentDateTime(app.date.DateFormatter.currentDateTime())
                    AppRoomDatabase.getInstance(activity).categoryDao().insert(data)}
                run {val data=Category()
                    data.setCompanyId(currentCompany.companyId)
                    data.setCategoryType(2)
                    data.setCategory("Coupons")
                    data.setNote("Gift vouchers, coupons, etc.")
                    data.setColorOne("#80884e")
                    data.setColorType(34)
                    data.setIsEditable(1)
                    data.setFavorite(2)
                    data.setInTrash(2)
                    data.setIsDefault(1)
                    data.setCurrentDateTime(app.date.DateFormatter.currentDateTime())
                    // Last of the eighteen inserts. Once it returns the coroutine ends, and
                    // nothing is posted back to the activity.
                    AppRoomDatabase.getInstance(activity).categoryDao().insert(data)}
            }
        }
    }
}
