// SupportSQLiteOpenHelper.Callback under the renamed "db" name: the open helper callback.
package db

typealias DatabaseCallback = N3.OpenHelperCallback
