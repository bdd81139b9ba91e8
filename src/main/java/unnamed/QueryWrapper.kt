/*
 * Exposes a fixed SQL string as a SupportSQLiteQuery. Binding adds nothing to the statement.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteProgram

internal class QueryWrapper(private val query: String) : SupportSQLiteQuery {

    override val sql: String
        get() = query

    override fun bindTo(statement: SupportSQLiteProgram) {}
}
