// Stand-in for Room's AutoMigrationSpec: the type of what an auto migration needs beyond the schema
// change. The app's database has no auto migrations.
package androidx.room.migration

interface AutoMigrationSpec
