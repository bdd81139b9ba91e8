/*
 * Lays out content in a Row centred horizontally and vertically. Because defaultMinSize comes
 * before padding in the chain, the minimum from c30.b and c30.c applies to the whole row, padding
 * included, and the padding eats into it rather than adding to it.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun LayoutComposable(contentPadding: PaddingValues, content: @Composable RowScope.() -> Unit) {
    Row(
        Modifier
            .defaultMinSize(minWidth = c30.b, minHeight = c30.c)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
