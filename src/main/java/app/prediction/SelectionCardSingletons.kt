package app.prediction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.e1_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.u1_2
import androidx.compose.ui.layout.h_2
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.withTestTag

object SelectionCardSingletons {
    /**
     * Held in an object so every caller shares this one lambda instance.
     */
    val emptyContentLambda: @Composable r_2.() -> Unit = {}

    /**
     * The argument is the logo URL; with a null contentDescription accessibility services skip the
     * image, and the test tag lets UI tests find it.
     */
    val cyleRioLogoLambda: @Composable (String) -> Unit = {
        val shape = l0.h_2.g()
        AsyncImage(
            model = it,
            contentDescription = null,
            modifier = e1_2.r(Modifier, s1.h_2.i(40))
                .clip(shape)
                .background(u1_2.b.f())
                .withTestTag("CyleRioLogo"),
            contentScale = h_2.a.a()
        )
    }
}
