/*
 * Extension functions on SupportSQLiteDatabase. Inside the begin extensions, calls on the receiver
 * resolve to the database's own member functions, because Kotlin prefers members over extensions
 * with the same signature.
 */
package app.sqlite

import android.database.sqlite.SQLiteTransactionListener
import androidx.sqlite.db.SupportSQLiteDatabase

fun SupportSQLiteDatabase.isInTransaction(): Boolean = false

fun SupportSQLiteDatabase.beginTransaction() = beginTransaction()

fun SupportSQLiteDatabase.beginTransactionWithListener(transactionListener: SQLiteTransactionListener) {
    this.beginTransactionWithListener(transactionListener)
}

fun SupportSQLiteDatabase.execSQL(sql: String, bindArgs: Array<Any?>) {
    throw UnsupportedOperationException()
}
