// Stand-in for Android Compose's AndroidParagraphIntrinsics, handing on to desktop's ParagraphIntrinsics.
package androidx.compose.ui.text.platform

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

class AndroidParagraphIntrinsics private constructor(val intrinsics: ParagraphIntrinsics) : ParagraphIntrinsics by intrinsics {
    constructor(
        text: String,
        style: TextStyle,
        spanStyles: List<AnnotatedString.Range<SpanStyle>>,
        placeholders: List<AnnotatedString.Range<Placeholder>>,
        fontFamilyResolver: FontFamily.Resolver,
        density: Density,
    ) : this(ParagraphIntrinsics(text, style, spanStyles, placeholders, density, fontFamilyResolver))
}
