/*
 * Builds a footer whose compliance section is picked at construction by the injected
 * RegulationBehavior, and lets callers fill the help section with a list of FooterHelpType values.
 */
package com.jaldavex.androidusermodule.android.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.androidusermodule.R
import com.jaldavex.androidusermodule.injection.userComponent
import com.jaldavex.androidusermodule.regulation.RegulationBehavior
import javax.inject.Inject

class FooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    @Inject
    lateinit var regulationBehavior: RegulationBehavior

    init {
        // Injection has to run first, because the lateinit regulationBehavior is read a few lines
        // below and would throw if it were still unset.
        userComponent().inject(this)
        LayoutInflater.from(context).inflate(R.layout.view_footer, this, true)

        val footerComplianceView = findViewById<ViewStub>(R.id.footer_compliance_view)
        // The stub needs its layout resource set before inflate(), so the compliance layout is
        // fixed once, in init.
        footerComplianceView.setLayoutResource(regulationBehavior.getFooterComplianceLayout())
        findViewById<ViewStub>(R.id.footer_compliance_view).inflate()
    }

    fun setupHelpView(types: List<FooterHelpType>) {
        // Passes the list straight to the inflated FooterHelpView, which needs the layout from
        // init to be in place already.
        findViewById<FooterHelpView>(R.id.footer_help_view).setupView(types)
    }
}
