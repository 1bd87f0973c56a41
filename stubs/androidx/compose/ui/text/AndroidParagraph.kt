// Stand-in for Android Compose's AndroidParagraph, handing on to desktop's Paragraph.
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")

package androidx.compose.ui.text

import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints

class AndroidParagraph(
    paragraphIntrinsics: AndroidParagraphIntrinsics,
    maxLines: Int,
    ellipsis: Boolean,
    constraints: Constraints,
) : Paragraph by Paragraph(paragraphIntrinsics.intrinsics, constraints, maxLines, if (ellipsis) TextOverflow.Ellipsis else TextOverflow.Clip)
