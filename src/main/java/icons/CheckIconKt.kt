package icons

import androidx.compose.ui.graphics.r3_2
import androidx.compose.ui.graphics.s3_2
import androidx.compose.ui.graphics.t3_2
import androidx.compose.ui.graphics.u1_2
import androidx.compose.ui.graphics.vector.d_2
import androidx.compose.ui.graphics.vector.f_2
import androidx.compose.ui.graphics.vector.o_2
import s1.Dimens

/**
 * Cache for the icon; stays null until myCheck is first read.
 */
@Suppress("ObjectPropertyName")
private var _check: d_2? = null

@Suppress("UnusedReceiverParameter","ObjectPropertyNaming","ObjectPropertyName","ObjectName")
public val o0.a_2.myCheck: d_2
    get() {
        // Built once on first read; later reads return the same cached instance.
        if (_check != null) {
            return _check!!
        }
        // The viewport matches the 24 by 24 default size, so path coordinates map one to one onto
        // it.
        _check = d_2.a_2(name = "Filled.Check",
                           defaultWidth = Dimens(24.0f),
                           defaultHeight = Dimens(24.0f),
                           viewportWidth = 24.0f,
                           viewportHeight = 24.0f,
                           autoMirror = false).apply {
            // Outline of the check mark
            val pathBuilder = f_2()
            pathBuilder.e(9.0f, 16.17f)
            pathBuilder.c(4.83f, 12.0f)
            pathBuilder.d(-1.42f, 1.41f)
            pathBuilder.c(9.0f, 19.0f)
            pathBuilder.c(21.0f, 7.0f)
            pathBuilder.d(-1.41f, -1.41f)
            pathBuilder.a()
            d(
                pathData = pathBuilder.b(),
                pathFillType = o_2.a(),
                name = "",
                fill = r3_2(u1_2.a()),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = s3_2.a(),
                strokeLineJoin = t3_2.a(),
                strokeLineMiter = 1.0f)
        }
        .f()
        // Assigned just above, so it is non-null here.
        return _check!!
    }
