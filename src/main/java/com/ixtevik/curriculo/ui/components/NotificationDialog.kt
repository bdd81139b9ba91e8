/*
 * Builds a full-width card holding an icon, a centred title and one button, and reports only the
 * button tap back through onContinueClick. The card has no dismiss handling of its own, so the
 * caller decides when it goes away. Both colours come from the caller, and the button swaps them.
 */
package com.ixtevik.curriculo.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtevik.curriculo.R

/**
 * A card asking the user to turn notifications on: an icon, [title] and a continue button.
 */
@Composable
fun NotificationDialog(
    title: String,
    onContinueClick: () -> Unit,
    @DrawableRes iconRes: Int,
    backgroundColor: Color,
    contentColor: Color
) {
    // The outer padding keeps the card 24dp from the container's edges while it still spans the
    // full width.
    Card(modifier = Modifier.fillMaxWidth().padding(24.dp), backgroundColor = backgroundColor, contentColor = contentColor) {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The icon is decorative: a null content description keeps screen readers from
            // announcing it, and the title carries the meaning.
            Image(painter = painterResource(iconRes), contentDescription = null)
            Text(text = title, textAlign = TextAlign.Center)
            // The button uses the card's colours swapped, so a dark card with light text gets a
            // light button with dark text.
            Button(
                onClick = onContinueClick,
                colors = ButtonDefaults.buttonColors(backgroundColor = contentColor, contentColor = backgroundColor)
            ) {
                // The button label comes from resources, while the title arrives already resolved
                // from the caller.
                Text(text = stringResource(R.string.notification_dialog_continue))
            }
        }
    }
}
