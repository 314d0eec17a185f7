package com.lanvevan.myexpense.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.lanvevan.myexpense.room.dao.BudgetDao;
import com.lanvevan.myexpense.room.dao.CategoryDao;
import com.lanvevan.myexpense.room.dao.CompanyDao;
import com.lanvevan.myexpense.room.dao.GoalDao;
import com.lanvevan.myexpense.room.dao.PaymentModeDao;
import com.lanvevan.myexpense.room.dao.PersonDao;
import com.lanvevan.myexpense.room.dao.ShoppingDao;
import com.lanvevan.myexpense.room.dao.ShoppingEntryDao;
import com.lanvevan.myexpense.room.dao.TagDao;
import com.lanvevan.myexpense.room.dao.TransactionDao;
import com.lanvevan.myexpense.room.entity.Budget;
import com.lanvevan.myexpense.room.entity.Category;
import com.lanvevan.myexpense.room.entity.Company;
import com.lanvevan.myexpense.room.entity.Goal;
import com.lanvevan.myexpense.room.entity.PaymentMode;
import com.lanvevan.myexpense.room.entity.Person;
import com.lanvevan.myexpense.room.entity.Shopping;
import com.lanvevan.myexpense.room.entity.ShoppingEntry;
import com.lanvevan.myexpense.room.entity.Tag;
import com.lanvevan.myexpense.room.entity.Transaction;

/**
 * Room creates one table per entity listed here. The builder below uses destructive fallback, so
 * raising the version without a migration drops every table along with its data.
 */
@Database(
        entities = {
                Company.class,
                Category.class,
                PaymentMode.class,
                Person.class,
                com.lanvevan.myexpense.room.entity.Tag.class,
                Transaction.class,
                Budget.class,
                Goal.class,
                com.lanvevan.myexpense.room.entity.Shopping.class,
                com.lanvevan.myexpense.room.entity.ShoppingEntry.class
        },
        version = 1
)
@TypeConverters({Converters.class, MapConverters.class})
public abstract class AppRoomDatabase extends RoomDatabase {

    // Databsae name
    public static final String DB_NAME = "myExpense";

    // Singleton Instance for the database
    private static volatile AppRoomDatabase INSTANCE;

    // DAO's mapped to the Database
    public abstract CompanyDao companyDao();
    public abstract CategoryDao categoryDao();
    public abstract PaymentModeDao paymentModeDao();
    public abstract PersonDao personDao();
    public abstract TagDao tagDao();
    public abstract TransactionDao transactionDao();
    public abstract BudgetDao budgetDao();
    public abstract GoalDao goalDao();
    public abstract ShoppingDao shoppingDao();
    public abstract ShoppingEntryDao shoppingEntryDao();

    /**
     * Static method to get instance anywhere easily
     * @param context context
     * @return AppRoomDatabase object
     */
    public static AppRoomDatabase getInstance(Context context) {
        //check if Instance is null or not
        if(INSTANCE == null) {
            //lock the thread for concrrent access
            synchronized (AppRoomDatabase.class) {
                //initialize instance to make it nonull
                if (INSTANCE == null) INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppRoomDatabase.class, DB_NAME)
                        .fallbackToDestructiveMigration()
                        .build();
            }
        }
        // return once instance is intiated
        return INSTANCE;
    }

    /**
     * Destroy the intance and recreate it
     * @param context ApplicationContext
     */
    public static void refreshInstance(Context context) {
        // The old object is closed and dropped, so the next getInstance call builds a new one.
        destroyInstance();
        // The rebuilt object is stored in INSTANCE, so later getInstance calls return it.
        AppRoomDatabase.getInstance(context);
    }

    /**
     * Destroy the instance and set null
     */
    public static void destroyInstance() {
        // Closing ends the instance's last connection (a backup or restore reopens it to read the
        // path), so the write-ahead log is checkpointed and removed. After this, the next
        // getInstance call builds a new instance from the application context.
        if (INSTANCE != null) INSTANCE.getOpenHelper().close();
        INSTANCE = null;
    }
}
