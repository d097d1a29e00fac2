package app.layout

import app.flags.IconResources
import app.match2.Country2

/**
 * Holds no state, so every instance gives the same answer for the same input. One instance can be
 * shared, or a new one made per use, without changing any result.
 */
public class CountryResolver {
  /**
   * Returns the flag icon resource id whose name ends in the same suffix as the Country2 constant.
   * The parameter is non-null, so there is no fallback value and no branch for a missing code.
   * Callers holding a nullable code must resolve it before calling.
   */
  public fun countryResId(countryCode: Country2): Int {
    // This when is an expression with no else branch, so it compiles only while every Country2
    // constant has its own branch. Adding a constant to Country2 stops the build here until a
    // matching row is added, so a new constant cannot reach the screen without a flag. Removing a
    // constant also stops the build until the branch that names it is deleted.
    return when (countryCode) {
      // Rows are sorted by suffix, with digits before letters. Order changes no result, because
      // each constant is matched on its own and appears once. A constant listed twice would leave
      // its later branch unreachable. Every value on the right is a plain Int, so the compiler
      // cannot catch a row that points at the wrong flag. When adding a row, keep the constant
      // suffix and the resource name suffix identical, as every existing row does. Suffixes are
      // not limited to two letters, as this row shows, so names cannot be assumed to be letters
      // only.
      Country2.COUNTRY_1H -> IconResources.flag1h
      Country2.COUNTRY_AD -> IconResources.flagAd
      Country2.COUNTRY_AE -> IconResources.flagAe
      Country2.COUNTRY_AF -> IconResources.flagAf
      Country2.COUNTRY_AG -> IconResources.flagAg
      Country2.COUNTRY_AI -> IconResources.flagAi
      Country2.COUNTRY_AL -> IconResources.flagAl
      Country2.COUNTRY_AM -> IconResources.flagAm
      Country2.COUNTRY_AO -> IconResources.flagAo
      Country2.COUNTRY_AR -> IconResources.flagAr
      Country2.COUNTRY_AS -> IconResources.flagAs
      Country2.COUNTRY_AT -> IconResources.flagAt
      Country2.COUNTRY_AU -> IconResources.flagAu
      Country2.COUNTRY_AW -> IconResources.flagAw
      Country2.COUNTRY_AX -> IconResources.flagAx
      Country2.COUNTRY_AZ -> IconResources.flagAz
      Country2.COUNTRY_BA -> IconResources.flagBa
      Country2.COUNTRY_BB -> IconResources.flagBb
      Country2.COUNTRY_BD -> IconResources.flagBd
      Country2.COUNTRY_BE -> IconResources.flagBe
      Country2.COUNTRY_BF -> IconResources.flagBf
      Country2.COUNTRY_BG -> IconResources.flagBg
      Country2.COUNTRY_BH -> IconResources.flagBh
      Country2.COUNTRY_BI -> IconResources.flagBi
      Country2.COUNTRY_BJ -> IconResources.flagBj
      Country2.COUNTRY_BM -> IconResources.flagBm
      Country2.COUNTRY_BN -> IconResources.flagBn
      Country2.COUNTRY_BO -> IconResources.flagBo
      Country2.COUNTRY_BR -> IconResources.flagBr
      Country2.COUNTRY_BS -> IconResources.flagBs
      Country2.COUNTRY_BT -> IconResources.flagBt
      Country2.COUNTRY_BW -> IconResources.flagBw
      Country2.COUNTRY_BY -> IconResources.flagBy
      Country2.COUNTRY_CA -> IconResources.flagCa
      Country2.COUNTRY_CC -> IconResources.flagCc
      Country2.COUNTRY_CD -> IconResources.flagCd
      Country2.COUNTRY_CF -> IconResources.flagCf
      Country2.COUNTRY_CG -> IconResources.flagCg
      Country2.COUNTRY_CH -> IconResources.flagCh
      Country2.COUNTRY_CI -> IconResources.flagCi
      Country2.COUNTRY_CK -> IconResources.flagCk
      Country2.COUNTRY_CL -> IconResources.flagCl
      Country2.COUNTRY_CM -> IconResources.flagCm
      Country2.COUNTRY_CN -> IconResources.flagCn
      Country2.COUNTRY_CO -> IconResources.flagCo
      Country2.COUNTRY_CR -> IconResources.flagCr
      Country2.COUNTRY_CU -> IconResources.flagCu
      Country2.COUNTRY_CV -> IconResources.flagCv
      Country2.COUNTRY_CX -> IconResources.flagCx
      Country2.COUNTRY_CY -> IconResources.flagCy
      Country2.COUNTRY_CZ -> IconResources.flagCz
      Country2.COUNTRY_DE -> IconResources.flagDe
      Country2.COUNTRY_DJ -> IconResources.flagDj
      Country2.COUNTRY_DK -> IconResources.flagDk
      Country2.COUNTRY_DM -> IconResources.flagDm
      Country2.COUNTRY_DO -> IconResources.flagDo
      Country2.COUNTRY_DZ -> IconResources.flagDz
      Country2.COUNTRY_EC -> IconResources.flagEc
      Country2.COUNTRY_EE -> IconResources.flagEe
      Country2.COUNTRY_EG -> IconResources.flagEg
      Country2.COUNTRY_EH -> IconResources.flagEh
      Country2.COUNTRY_EN -> IconResources.flagEn
      Country2.COUNTRY_ER -> IconResources.flagEr
      Country2.COUNTRY_ES -> IconResources.flagEs
      Country2.COUNTRY_ET -> IconResources.flagEt
      Country2.COUNTRY_EU -> IconResources.flagEu
      Country2.COUNTRY_FI -> IconResources.flagFi
      Country2.COUNTRY_FJ -> IconResources.flagFj
      Country2.COUNTRY_FM -> IconResources.flagFm
      Country2.COUNTRY_FO -> IconResources.flagFo
      Country2.COUNTRY_FR -> IconResources.flagFr
      Country2.COUNTRY_GA -> IconResources.flagGa
      Country2.COUNTRY_GB -> IconResources.flagGb
      Country2.COUNTRY_GD -> IconResources.flagGd
      Country2.COUNTRY_GE -> IconResources.flagGe
      Country2.COUNTRY_GF -> IconResources.flagGf
      Country2.COUNTRY_GG -> IconResources.flagGg
      Country2.COUNTRY_GH -> IconResources.flagGh
      Country2.COUNTRY_GI -> IconResources.flagGi
      Country2.COUNTRY_GM -> IconResources.flagGm
      Country2.COUNTRY_GN -> IconResources.flagGn
      Country2.COUNTRY_GQ -> IconResources.flagGq
      Country2.COUNTRY_GR -> IconResources.flagGr
      Country2.COUNTRY_GT -> IconResources.flagGt
      Country2.COUNTRY_GU -> IconResources.flagGu
      Country2.COUNTRY_GW -> IconResources.flagGw
      Country2.COUNTRY_GY -> IconResources.flagGy
      Country2.COUNTRY_HK -> IconResources.flagHk
      Country2.COUNTRY_HN -> IconResources.flagHn
      Country2.COUNTRY_HR -> IconResources.flagHr
      Country2.COUNTRY_HT -> IconResources.flagHt
      Country2.COUNTRY_HU -> IconResources.flagHu
      Country2.COUNTRY_ID -> IconResources.flagId
      Country2.COUNTRY_IE -> IconResources.flagIe
      Country2.COUNTRY_IL -> IconResources.flagIl
      Country2.COUNTRY_IN -> IconResources.flagIn
      Country2.COUNTRY_IO -> IconResources.flagIo
      Country2.COUNTRY_IQ -> IconResources.flagIq
      Country2.COUNTRY_IR -> IconResources.flagIr
      Country2.COUNTRY_IS -> IconResources.flagIs
      Country2.COUNTRY_IT -> IconResources.flagIt
      Country2.COUNTRY_JE -> IconResources.flagJe
      Country2.COUNTRY_JM -> IconResources.flagJm
      Country2.COUNTRY_JO -> IconResources.flagJo
      Country2.COUNTRY_JP -> IconResources.flagJp
      Country2.COUNTRY_KE -> IconResources.flagKe
      Country2.COUNTRY_KG -> IconResources.flagKg
      Country2.COUNTRY_KH -> IconResources.flagKh
      Country2.COUNTRY_KI -> IconResources.flagKi
      Country2.COUNTRY_KM -> IconResources.flagKm
      Country2.COUNTRY_KN -> IconResources.flagKn
      Country2.COUNTRY_KP -> IconResources.flagKp
      Country2.COUNTRY_KR -> IconResources.flagKr
      Country2.COUNTRY_KW -> IconResources.flagKw
      Country2.COUNTRY_KY -> IconResources.flagKy
      Country2.COUNTRY_KZ -> IconResources.flagKz
      Country2.COUNTRY_LA -> IconResources.flagLa
      Country2.COUNTRY_LB -> IconResources.flagLb
      Country2.COUNTRY_LC -> IconResources.flagLc
      Country2.COUNTRY_LI -> IconResources.flagLi
      Country2.COUNTRY_LK -> IconResources.flagLk
      Country2.COUNTRY_LR -> IconResources.flagLr
      Country2.COUNTRY_LS -> IconResources.flagLs
      Country2.COUNTRY_LT -> IconResources.flagLt
      Country2.COUNTRY_LU -> IconResources.flagLu
      Country2.COUNTRY_LV -> IconResources.flagLv
      Country2.COUNTRY_LY -> IconResources.flagLy
      Country2.COUNTRY_MA -> IconResources.flagMa
      Country2.COUNTRY_MC -> IconResources.flagMc
      Country2.COUNTRY_MD -> IconResources.flagMd
      Country2.COUNTRY_ME -> IconResources.flagMe
      Country2.COUNTRY_MG -> IconResources.flagMg
      Country2.COUNTRY_MK -> IconResources.flagMk
      Country2.COUNTRY_ML -> IconResources.flagMl
      Country2.COUNTRY_MM -> IconResources.flagMm
      Country2.COUNTRY_MN -> IconResources.flagMn
      Country2.COUNTRY_MO -> IconResources.flagMo
      Country2.COUNTRY_MP -> IconResources.flagMp
      Country2.COUNTRY_MQ -> IconResources.flagMq
      Country2.COUNTRY_MR -> IconResources.flagMr
      Country2.COUNTRY_MS -> IconResources.flagMs
      Country2.COUNTRY_MT -> IconResources.flagMt
      Country2.COUNTRY_MU -> IconResources.flagMu
      Country2.COUNTRY_MV -> IconResources.flagMv
      Country2.COUNTRY_MW -> IconResources.flagMw
      Country2.COUNTRY_MX -> IconResources.flagMx
      Country2.COUNTRY_MY -> IconResources.flagMy
      Country2.COUNTRY_MZ -> IconResources.flagMz
      Country2.COUNTRY_NA -> IconResources.flagNa
      Country2.COUNTRY_ND -> IconResources.flagNd
      Country2.COUNTRY_NE -> IconResources.flagNe
      Country2.COUNTRY_NG -> IconResources.flagNg
      Country2.COUNTRY_NI -> IconResources.flagNi
      Country2.COUNTRY_NL -> IconResources.flagNl
      Country2.COUNTRY_NO -> IconResources.flagNo
      Country2.COUNTRY_NP -> IconResources.flagNp
      Country2.COUNTRY_NR -> IconResources.flagNr
      Country2.COUNTRY_NT -> IconResources.flagNt
      Country2.COUNTRY_NU -> IconResources.flagNu
      Country2.COUNTRY_NZ -> IconResources.flagNz
      Country2.COUNTRY_OG -> IconResources.flagOg
      Country2.COUNTRY_OM -> IconResources.flagOm
      Country2.COUNTRY_PA -> IconResources.flagPa
      Country2.COUNTRY_PE -> IconResources.flagPe
      Country2.COUNTRY_PF -> IconResources.flagPf
      Country2.COUNTRY_PG -> IconResources.flagPg
      Country2.COUNTRY_PH -> IconResources.flagPh
      Country2.COUNTRY_PK -> IconResources.flagPk
      Country2.COUNTRY_PL -> IconResources.flagPl
      Country2.COUNTRY_PN -> IconResources.flagPn
      Country2.COUNTRY_PR -> IconResources.flagPr
      Country2.COUNTRY_PS -> IconResources.flagPs
      Country2.COUNTRY_PT -> IconResources.flagPt
      Country2.COUNTRY_PW -> IconResources.flagPw
      Country2.COUNTRY_PY -> IconResources.flagPy
      Country2.COUNTRY_QA -> IconResources.flagQa
      Country2.COUNTRY_RO -> IconResources.flagRo
      Country2.COUNTRY_RS -> IconResources.flagRs
      Country2.COUNTRY_RU -> IconResources.flagRu
      Country2.COUNTRY_RW -> IconResources.flagRw
      Country2.COUNTRY_SA -> IconResources.flagSa
      Country2.COUNTRY_SB -> IconResources.flagSb
      Country2.COUNTRY_SC -> IconResources.flagSc
      Country2.COUNTRY_SD -> IconResources.flagSd
      Country2.COUNTRY_SE -> IconResources.flagSe
      Country2.COUNTRY_SG -> IconResources.flagSg
      Country2.COUNTRY_SI -> IconResources.flagSi
      Country2.COUNTRY_SK -> IconResources.flagSk
      Country2.COUNTRY_SL -> IconResources.flagSl
      Country2.COUNTRY_SM -> IconResources.flagSm
      Country2.COUNTRY_SN -> IconResources.flagSn
      Country2.COUNTRY_SO -> IconResources.flagSo
      Country2.COUNTRY_SR -> IconResources.flagSr
      Country2.COUNTRY_SS -> IconResources.flagSs
      Country2.COUNTRY_ST -> IconResources.flagSt
      Country2.COUNTRY_SV -> IconResources.flagSv
      Country2.COUNTRY_SY -> IconResources.flagSy
      Country2.COUNTRY_SZ -> IconResources.flagSz
      Country2.COUNTRY_TC -> IconResources.flagTc
      Country2.COUNTRY_TD -> IconResources.flagTd
      Country2.COUNTRY_TG -> IconResources.flagTg
      Country2.COUNTRY_TH -> IconResources.flagTh
      Country2.COUNTRY_TJ -> IconResources.flagTj
      Country2.COUNTRY_TL -> IconResources.flagTl
      Country2.COUNTRY_TM -> IconResources.flagTm
      Country2.COUNTRY_TN -> IconResources.flagTn
      Country2.COUNTRY_TR -> IconResources.flagTr
      Country2.COUNTRY_TT -> IconResources.flagTt
      Country2.COUNTRY_TW -> IconResources.flagTw
      Country2.COUNTRY_TZ -> IconResources.flagTz
      Country2.COUNTRY_UA -> IconResources.flagUa
      Country2.COUNTRY_UG -> IconResources.flagUg
      Country2.COUNTRY_US -> IconResources.flagUs
      Country2.COUNTRY_UY -> IconResources.flagUy
      Country2.COUNTRY_UZ -> IconResources.flagUz
      Country2.COUNTRY_VA -> IconResources.flagVa
      Country2.COUNTRY_VE -> IconResources.flagVe
      Country2.COUNTRY_VG -> IconResources.flagVg
      Country2.COUNTRY_VI -> IconResources.flagVi
      Country2.COUNTRY_VN -> IconResources.flagVn
      Country2.COUNTRY_VU -> IconResources.flagVu
      Country2.COUNTRY_WA -> IconResources.flagWa
      Country2.COUNTRY_WS -> IconResources.flagWs
      Country2.COUNTRY_YE -> IconResources.flagYe
      Country2.COUNTRY_ZA -> IconResources.flagZa
      Country2.COUNTRY_ZM -> IconResources.flagZm
      Country2.COUNTRY_ZW -> IconResources.flagZw
      // No catch-all follows this row. If Country2 gains a constant in a separately compiled
      // module and this file is not rebuilt, an unmatched value makes the when throw
      // NoWhenBranchMatchedException instead of returning an id. Rebuild this file whenever
      // Country2 changes.
      Country2.COUNTRY_ZZ -> IconResources.flagZz
    }
  }
}
