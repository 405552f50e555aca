/*
 * Bundles a context, nullable name, callback and two boolean flags together.
 */
package db.config

import android.content.Context
import db.DatabaseCallback

class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: DatabaseCallback,
    val multiInstance: Boolean,
    val useNoBackup: Boolean
)
