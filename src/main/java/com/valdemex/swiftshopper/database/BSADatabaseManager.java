/*
 * Keeps a local SQLite table of shopping-cart rows and offers methods to add, update, look up,
 * delete, count and total them, each synchronized on the shared instance. Table and column names,
 * the database name and its version all come from string and integer resources read through the
 * stored Context, so the schema built in onCreate and every query must use the same resource keys.
 * Each data method opens the database itself, runs one statement or query, and closes the database
 * in a finally block, so callers need only obtain an instance first. Rows are updated and deleted
 * by cartId but looked up by the pair of itemId and listItemId, with listItemId 0 marking rows
 * added from Data. Errors raised inside a statement or query are logged through Utility.log and
 * reported as false, null, zero or the list built so far rather than thrown.
 */
package com.valdemex.swiftshopper.database;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.service.data.models.bsa.Data;
import com.valdemex.swiftshopper.service.data.models.bsa.ItemDetail;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;

import java.util.ArrayList;
import java.util.List;

public class BSADatabaseManager extends SQLiteOpenHelper
{

    /**
     * Used on every call to read the table and column names from resources, so it must stay valid
     * for as long as this helper is used.
     */
    private Context mContext;
    /**
     * Shared instance created lazily by getInstance; once set, it is returned for every later
     * call.
     */
    private static BSADatabaseManager sSingleton;

    /**
     * The database name and version come from resources, so raising the version resource is what
     * makes SQLiteOpenHelper call onUpgrade on an existing database.
     */
    public BSADatabaseManager(Context context)
    {
        super(context, context.getString(R.string.Bsa_Database_name),
                null, context.getResources().getInteger(R.integer.Bsa_Database_version));
        mContext = context;
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each building one. Only
     * the first caller's Context is kept; the Context passed on later calls is ignored.
     */
    public static BSADatabaseManager getInstance(Context context)
    {

        if (sSingleton == null)
        {
            synchronized (BSADatabaseManager.class) {
                if (sSingleton == null) {
                    sSingleton = new BSADatabaseManager(context);
                }
            }
        }
        return sSingleton;

    }

    /**
     * TargetApi only tells lint the API level is known here; the runtime SDK check below is what
     * keeps older devices from calling setForeignKeyConstraintsEnabled, which does not exist
     * before Jelly Bean.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onConfigure(SQLiteDatabase db)
    {
        super.onConfigure(db);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            // Enable foreign key constraints
            db.setForeignKeyConstraintsEnabled(true);
        }
    }

    /**
     * Builds the single cart table from resource names. cartId is the autoincrementing key used
     * for update and delete, and name is NOT NULL, so any insert without a name fails.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase)
    {

        // IF NOT EXISTS lets this statement run harmlessly if the table is already present.
        String sql = "CREATE TABLE IF NOT EXISTS " + mContext.getString(R.string.Table_UserCart) + "(";
        sql += mContext.getString(R.string.Field_cartId) + " INTEGER PRIMARY KEY AUTOINCREMENT, ";
        sql += mContext.getString(R.string.Field_itemId) + " INTEGER, ";
        sql += mContext.getString(R.string.Field_listItemId) + " INTEGER, ";
        sql += mContext.getString(R.string.Field_name) + " TEXT NOT NULL, ";
        sql += mContext.getString(R.string.Field_barcode) + " TEXT, ";
        sql += mContext.getString(R.string.Field_points) + " REAL, ";
        sql += mContext.getString(R.string.Field_quantity) + " INTEGER";
        sql += ")";
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion)
    {

    }

    /**
     * Deletes every row in one transaction. endTransaction commits only when
     * setTransactionSuccessful was reached, so a failure leaves the table unchanged and the method
     * returns false.
     */
    public synchronized boolean clearDataBaseTable()
    {
        boolean success;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        try
        {
            sqLiteDatabase.delete(mContext.getString(R.string.Table_UserCart),
                    null, null);
            sqLiteDatabase.setTransactionSuccessful();
            success = true;
        }
        catch (Exception exception)
        {
            success = false;
            Utility.log(BSADatabaseManager.class, (new StringBuilder()).append("Database clearDataBaseTable-> ").append(exception.toString()).toString());
        }
        finally
        {
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }
        return success;
    }


    /**
     * cartId chooses the path: 0 means a new row, inserted with quantity 1 whatever the item
     * holds; any other value updates the row with that cartId using the item's own quantity.
     * Example: cartId 0 and quantity 5 inserts quantity 1, while cartId 12 and quantity 5 sets row
     * 12 to 5.
     */
    public synchronized boolean addUpdateUserCart(ItemDetail itemDetail)
    {
        boolean success;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.beginTransaction();

        try
        {
            ContentValues contentValues = new ContentValues();
            contentValues.put(mContext.getString(R.string.Field_itemId), itemDetail.getItemId());
            contentValues.put(mContext.getString(R.string.Field_listItemId), itemDetail.getListItemId());
            // Name and barcode are added only when Validations.isNotNull accepts them, so an
            // update leaves the stored column unchanged, while an insert without a name breaks the
            // NOT NULL rule and returns false.
            if (Validations.isNotNull(itemDetail.getName()))
            {
                contentValues.put(mContext.getString(R.string.Field_name), itemDetail.getName());
            }
            if (Validations.isNotNull(itemDetail.getBarcode()))
            {
                contentValues.put(mContext.getString(R.string.Field_barcode), itemDetail.getBarcode());
            }
            contentValues.put(mContext.getString(R.string.Field_points), itemDetail.getPoints());
            //if updating update previous quantity
            if (itemDetail.getCartId() != 0)
            {
                contentValues.put(mContext.getString(R.string.Field_quantity), itemDetail.getQuantity());
            }
            else
            {
                contentValues.put(mContext.getString(R.string.Field_quantity), 1);
            }

            // An update that matches no row changes nothing and still counts as success.
            if (itemDetail.getCartId() != 0)
            {
                String cartId = mContext.getString(R.string.Field_cartId) + " = ?";
                // With CONFLICT_FAIL a constraint violation makes the call throw, so it reaches
                // the catch below and the method returns false.
                sqLiteDatabase.updateWithOnConflict(mContext.getString(R.string.Table_UserCart),
                        contentValues
                        ,
                        cartId,
                        new String[]{String.valueOf(itemDetail.getCartId())},
                        SQLiteDatabase.CONFLICT_FAIL
                );
            }
            else
            {
                // insertOrThrow raises on failure, unlike insert, so the catch below sees the
                // error and the transaction is rolled back.
                sqLiteDatabase.insertOrThrow(mContext.getString(R.string.Table_UserCart),
                        null,
                        contentValues);
            }

            sqLiteDatabase.setTransactionSuccessful();
            success = true;
        }
        catch (Exception exception)
        {
            success = false;
            Utility.log(BSADatabaseManager.class, (new StringBuilder()).append("Database addUpdateUserCart-> ").append(exception.toString()).toString());

        }
        finally
        {
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }
        return success;

    }

    /**
     * Always inserts a new row, never updates; listItemId is fixed at 0 and quantity at 1, and the
     * barcode comes from the argument rather than from data. The Data overloads of isExitUserCart
     * and getUserCart find these rows by that 0.
     */
    public synchronized boolean addUpdateUserCart(Data data, String barcode)
    {
        boolean success;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.beginTransaction();

        try
        {
            ContentValues contentValues = new ContentValues();
            contentValues.put(mContext.getString(R.string.Field_itemId), data.getItemId());
            contentValues.put(mContext.getString(R.string.Field_listItemId), 0);
            if (Validations.isNotNull(data.getName()))
            {
                contentValues.put(mContext.getString(R.string.Field_name), data.getName());
            }
            contentValues.put(mContext.getString(R.string.Field_barcode), barcode);
            contentValues.put(mContext.getString(R.string.Field_points), data.getPoints());
            contentValues.put(mContext.getString(R.string.Field_quantity), 1);// inserting only
            sqLiteDatabase.insertOrThrow(mContext.getString(R.string.Table_UserCart),
                    null,
                    contentValues);
            sqLiteDatabase.setTransactionSuccessful();
            success = true;
        }
        catch (Exception exception)
        {
            success = false;
            Utility.log(BSADatabaseManager.class, (new StringBuilder()).append("Database addUpdateUserCart-> ").append(exception.toString()).toString());

        }
        finally
        {
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }
        return success;

    }


    /**
     * Reads every row into a new ItemDetail. An empty table gives an empty list; if reading fails
     * partway, the rows read so far are returned.
     */
    public synchronized List<ItemDetail> getAllUserCartItem()
    {
        List<ItemDetail> arrayList = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = String.format("SELECT * FROM %s", mContext.getString(R.string.Table_UserCart));

        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        try
        {
            int count = cursor.getCount();
            if (count > 0)
            {

                // moveToFirst is needed because a new cursor sits before the first row; the count
                // test above keeps the do-while from reading a row that does not exist.
                cursor.moveToFirst();

                do
                {
                    ItemDetail itemDetail = new ItemDetail();
                    itemDetail.setCartId(cursor.getInt(cursor.getColumnIndex(mContext.getString(R.string.Field_cartId))));
                    itemDetail.setItemId(cursor.getInt(cursor.getColumnIndex(mContext.getString(R.string.Field_itemId))));
                    itemDetail.setListItemId(cursor.getInt(cursor.getColumnIndex(mContext.getString(R.string.Field_listItemId))));
                    itemDetail.setName(cursor.getString(cursor.getColumnIndex(mContext.getString(R.string.Field_name))));
                    itemDetail.setBarcode(cursor.getString(cursor.getColumnIndex(mContext.getString(R.string.Field_barcode))));
                    // points is stored as REAL but read back as a float, so values are narrowed to
                    // float precision.
                    itemDetail.setPoints(cursor.getFloat(cursor.getColumnIndex(mContext.getString(R.string.Field_points))));
                    itemDetail.setQuantity(cursor.getInt(cursor.getColumnIndex(mContext.getString(R.string.Field_quantity))));
                    arrayList.add(itemDetail);

                }
                while (cursor.moveToNext());

            }
        }
        catch (Exception exception)
        {
            Utility.log(BSADatabaseManager.class, (new StringBuilder()).append("Database getAllUserCartItem-> ").append(exception.toString()).toString());

        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            sqLiteDatabase.close();
        }
        return arrayList;

    }

    /**
     * Matches on the itemId and listItemId pair, not on cartId. Example: itemId 42 with listItemId
     * 7 binds the arguments "42" and "7" and is true if any row has both.
     */
    public synchronized boolean isExitUserCart(ItemDetail itemDetail)
    {
        boolean exists = false;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s = ?",
                mContext.getString(R.string.Table_UserCart),
                mContext.getString(R.string.Field_itemId),
                mContext.getString(R.string.Field_listItemId));
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(itemDetail.getItemId()), String.valueOf(itemDetail.getListItemId())});
        try
        {

            if (cursor.getCount() > 0)
            {
                exists = true;
            }
        }
        catch (Exception exception)
        {
            exists = false;
            Utility.log(BSADatabaseManager.class, (new StringBuilder()).append("Database isExitUserCart-> ").append(exception.toString()).toString());

        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            sqLiteDatabase.close();
        }
        return exists;
    }


    /**
     * Same test as the ItemDetail overload, but listItemId is fixed at 0, the value the Data
     * insert stores.
     */
    public synchronized boolean isExitUserCart(Data data)
    {
        boolean exists = false;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s = ?",
                mContext.getString(R.string.Table_UserCart),
                mContext.getString(R.string.Field_itemId),
                mContext.getString(R.string.Field_listItemId));
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(data.getItemId()), String.valueOf(0)});
        try
        {

            if (cursor.getCount() > 0)
            {
                exists = true;
            }
        }
        catch (Exception exception)
        {
            exists = false;
            Utility.log(BSADatabaseManager.class, (new StringBuilder()).append("Database isExitUserCart-> ").append(exception.toString()).toString());

        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            sqLiteDatabase.close();
        }
        return exists;
    }

    /**
     * Returns null when no row matches or the query fails. When several rows share the pair, only
     * the first row the cursor returns is used, and no ORDER BY fixes which one that is.
     */
    public synchronized ItemDetail getUserCart(ItemDetail itemDetail)
    {
        ItemDetail detail = null;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s = ?",
                mContext.getString(R.string.Table_UserCart),
                mContext.getString(R.string.Field_itemId),
                mContext.getString(R.string.Field_listItemId));
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(itemDetail.getItemId()), String.valueOf(itemDetail.getListItemId())});
        try
        {

            if (cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                detail = new ItemDetail();
                detail.setCartId(cursor.getInt(cursor.getColumnIndex(mContext.getString(R.string.Field_cartId))));
                detail.setItemId(cursor.getInt(cursor.getColumnIndex(mContext.getString(R.string.Field_itemId))));
                detail.setListItemId(cursor.getInt(cursor.getColumnIndex(mContext.getString(R.string.Field_listItemId))));
                detail.setName(cursor.getString(cursor.getColumnIndex(mContext.getString(R.string.Field_name))));
                detail.setBarcode(cursor.getString(cursor.getColumnIndex(mContext.getString(R.string.Field_barcode))));
                detail.setPoints(cursor.getFloat(cursor.getColumnIndex(mContext.getString(R.string.Field_points))));
                detail.setQuantity(cursor.getInt(cursor.getColumnIndex(mContext.getString(R.string.Field_quantity))));
            }
        }
        catch (Exception exception)
        {
            Utility.log(BSADatabaseManager.class, (new StringBuilder()).append("Database getUserCart-> ").append(exception.toString()).toString());

        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            sqLiteDatabase.close();
        }
        return detail;

    }

    /**
     * Same lookup as the ItemDetail overload, with listItemId fixed at 0 to find rows added
     * through the Data insert.
     */
    public synchronized ItemDetail getUserCart(Data data)
    {
        ItemDetail detail = null;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s = ?",
                mContext.getString(R.string.Table_UserCart),
                mContext.getString(R.string.Field_itemId),
                mContext.getString(R.string.Field_listItemId));
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(data.getItemId()), String.valueOf(0)});
        try
        {

            if (cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                detail = new ItemDetail();
                detail.setCartId(cursor.getInt(cursor.getColumnIndex(mContext.getString(R.string.Field_cartId))));
                detail.setItemId(cursor.getInt(cursor.getColumnIndex(mContext.getString(R.string.Field_itemId))));
                detail.setListItemId(cursor.getInt(cursor.getColumnIndex(mContext.getString(R.string.Field_listItemId))));
                detail.setName(cursor.getString(cursor.getColumnIndex(mContext.getString(R.string.Field_name))));
                detail.setBarcode(cursor.getString(cursor.getColumnIndex(mContext.getString(R.string.Field_barcode))));
                detail.setPoints(cursor.getFloat(cursor.getColumnIndex(mContext.getString(R.string.Field_points))));
                detail.setQuantity(cursor.getInt(cursor.getColumnIndex(mContext.getString(R.string.Field_quantity))));
            }
        }
        catch (Exception exception)
        {
            Utility.log(BSADatabaseManager.class, (new StringBuilder()).append("Database getUserCart-> ").append(exception.toString()).toString());

        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            sqLiteDatabase.close();
        }
        return detail;

    }


    /**
     * Returns the stored quantity of the first matching row, or 0 when none matches or the query
     * fails, so a missing row and a stored quantity of 0 look the same.
     */
    public synchronized int getUserCartQuantity(ItemDetail itemDetail)
    {
        int quantity = 0;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s = ?",
                mContext.getString(R.string.Table_UserCart),
                mContext.getString(R.string.Field_itemId),
                mContext.getString(R.string.Field_listItemId));

        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(itemDetail.getItemId()), String.valueOf(itemDetail.getListItemId())});

        try
        {

            if (cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                quantity = cursor.getInt(cursor.getColumnIndex(mContext.getString(R.string.Field_quantity)));
            }
        }
        catch (Exception exception)
        {
            Utility.log(BSADatabaseManager.class, (new StringBuilder()).append("Database getUserCartQuantity-> ").append(exception.toString()).toString());

        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            sqLiteDatabase.close();
        }
        return quantity;
    }

    /**
     * Deletes by cartId only; itemId and listItemId are ignored. A cartId that matches no row
     * deletes nothing and still returns true.
     */
    public synchronized boolean deleteUserCart(ItemDetail itemDetail)
    {
        boolean success;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.beginTransaction();

        try
        {
            String whereClause = mContext.getString(R.string.Field_cartId) + " = ?";
            sqLiteDatabase.delete(mContext.getString(R.string.Table_UserCart),
                    whereClause,
                    new String[]{String.valueOf(itemDetail.getCartId())});
            sqLiteDatabase.setTransactionSuccessful();
            success = true;
        }
        catch (Exception exception)
        {
            success = false;
            Utility.log(BSADatabaseManager.class, (new StringBuilder()).append("Database deleteUserCart-> ").append(exception.toString()).toString());
        }
        finally
        {
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.close();
        }
        return success;


    }

    /**
     * Counts rows, one per cart line, not the sum of quantities. Example: two rows with quantities
     * 3 and 4 give 2.
     */
    public synchronized int getCountUserCart()
    {
        int count = 0;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = String.format("SELECT * FROM %s", mContext.getString(R.string.Table_UserCart));
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        try
        {

            if (cursor.getCount() > 0)
            {
                // The count test changes nothing, since a zero count leaves count at 0 anyway.
                count = cursor.getCount();
            }
        }
        catch (Exception exception)
        {
            Utility.log(BSADatabaseManager.class, (new StringBuilder()).append("Database getCountUserCart-> ").append(exception.toString()).toString());

        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            sqLiteDatabase.close();
        }
        return count;
    }

    /**
     * Adds up the quantity column. Example: rows with quantities 2 and 3 give 5. SUM always
     * returns one row; on an empty table its value is NULL, which the cursor reads as 0.
     */
    public synchronized int getCountUserCartTotalQuantity()
    {
        int count = 0;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = String.format("SELECT SUM(%s) FROM %s",
                mContext.getString(R.string.Field_quantity),
                mContext.getString(R.string.Table_UserCart));
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        try
        {

            if (cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                count = cursor.getInt(0);
            }
        }
        catch (Exception exception)
        {
            Utility.log(BSADatabaseManager.class, (new StringBuilder()).append("Database getCountUserCartTotalQuantity-> ").append(exception.toString()).toString());

        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            sqLiteDatabase.close();
        }
        return count;
    }

    /**
     * Returns the same row count as getCountUserCart, using the same query.
     */
    public synchronized int getCountUserCartTotalItem()
    {
        int count = 0;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = String.format("SELECT * FROM %s", mContext.getString(R.string.Table_UserCart));
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        try
        {

            if (cursor.getCount() > 0)
            {
                count = cursor.getCount();
            }
        }
        catch (Exception exception)
        {
            Utility.log(BSADatabaseManager.class, (new StringBuilder()).append("Database getCountUserCartTotalItem-> ").append(exception.toString()).toString());

        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            sqLiteDatabase.close();
        }
        return count;
    }

    /**
     * Sums quantity times points over all rows. Example: rows of 2 at 1.5 and 3 at 4.0 give 3.0 +
     * 12.0 = 15.0. A row whose points is NULL yields a NULL product, which SUM skips, and an empty
     * table reads back as 0.0.
     */
    public synchronized double getCountUserCartTotalPrice()
    {
        double totalPrice = 0.0D;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String query = String.format("SELECT SUM((%s * %s)) FROM %s",
                mContext.getString(R.string.Field_quantity),
                mContext.getString(R.string.Field_points),
                mContext.getString(R.string.Table_UserCart));
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        try
        {

            if (cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                // Read as a double because multiplying by the REAL points column gives a real
                // result.
                totalPrice = cursor.getDouble(0);
            }
        }
        catch (Exception exception)
        {
            Utility.log(BSADatabaseManager.class, (new StringBuilder()).append("Database getCountUserCartTotalPrice-> ").append(exception.toString()).toString());

        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            sqLiteDatabase.close();
        }
        return totalPrice;
    }


}
