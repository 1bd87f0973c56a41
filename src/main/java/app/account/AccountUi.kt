/*
 * Gives the shop's screens one look: a fixed colour palette, the same colours as Long fields for
 * Java code, and composables for two buttons, a one-line text field, a price text and a bordered
 * card. The buttons and the field share the 12 dp rounded shape. Every element takes its text and
 * border colours from the palette, so a colour changed here changes everywhere it is used.
 */
@file:JvmName("AccountUi")

package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val TextPrimary = Color(0xFFF2F2FF)
val TextSecondary = Color(0xFFA9A8D0)
val Accent = Color(0xFF5B7CFF)
val AccentBorder = Color(0xFF8FA4FF)
val CardBorder = Color(0xFF2C2B5E)
val ErrorRed = Color(0xFFFF7A7A)

/**
 * Color.value packs the colour into a ULong, and toLong keeps the same bits, so Java callers can
 * read it as a plain static field of AccountUi.
 */
@JvmField val primaryTextColor = TextPrimary.value.toLong()
@JvmField val secondaryTextColor = TextSecondary.value.toLong()
@JvmField val errorColor = ErrorRed.value.toLong()
@JvmField val accentColor = Accent.value.toLong()

private val fieldShape = RoundedCornerShape(12.dp)

@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean = true, loading: Boolean = false) {
    // A loading button is inactive even when enabled. enabled=true with loading=true gives
    // active=false, so clicks are off, the fill drops to 35% alpha and a spinner replaces the
    // text.
    val active = enabled && !loading
    Box(
        modifier.clip(fieldShape)
            .background(if (active) Accent else Accent.copy(alpha = 0.35f))
            .clickable(enabled = active, onClick = onClick)
            .padding(vertical = 14.dp),
        contentAlignment = Alignment.Center
    ) {
        if (loading) CircularProgressIndicator(Modifier.size(20.dp), color = TextPrimary, strokeWidth = 2.dp)
        else Text(text, color = if (active) Color.White else TextSecondary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier) {
    Box(
        modifier.clip(fieldShape).border(1.dp, CardBorder, fieldShape).clickable(onClick = onClick).padding(vertical = 14.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = TextSecondary, fontSize = 15.sp)
    }
}

@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    isPassword: Boolean = false,
    isError: Boolean = false,
) {
    BasicTextField(
        value,
        onValueChange,
        modifier.fillMaxWidth().clip(fieldShape).border(1.dp, if (isError) ErrorRed else CardBorder, fieldShape)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        textStyle = TextStyle(color = TextPrimary, fontSize = 15.sp),
        singleLine = true,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        cursorBrush = SolidColor(Accent),
        decorationBox = { field ->
            if (value.isEmpty()) Text(placeholder, color = TextSecondary, fontSize = 15.sp)
            field()
        }
    )
}

@Composable
@JvmName("PriceText")
fun PriceText(text: String, modifier: Modifier?, fontSize: TextUnit, fontWeight: FontWeight?) {
    // A null modifier falls back to a plain Modifier and a null weight to Bold, so Java callers
    // can pass null for either.
    Text(text, modifier ?: Modifier, color = TextPrimary, fontSize = fontSize, fontWeight = fontWeight ?: FontWeight.Bold)
}

@Composable
fun InfoCard(title: String, text: String, modifier: Modifier = Modifier, accent: Boolean = false) {
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier.fillMaxWidth().clip(shape).border(1.dp, if (accent) AccentBorder else CardBorder, shape).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(title, color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.Medium)
        Text(text, color = TextSecondary, fontSize = 13.sp)
    }
}
