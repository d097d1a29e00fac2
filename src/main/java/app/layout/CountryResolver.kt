/*
 * Maps each CountryCode constant to an icon resource id taken from IconResources. The single
 * method is a pure lookup: a caller passes a non-null code and gets back the Int held by the
 * matching IconResources field, and nothing is kept between calls. The whole correspondence sits
 * in one exhaustive when, so CountryCode, IconResources and this table have to be changed together
 * or the build stops.
 */
package app.layout

import app.flags.IconResources
import app.match2.CountryCode

/**
 * Has no fields and no constructor logic, so every instance returns the same id for the same code.
 * One shared instance and a new instance per call give identical results.
 */
public class CountryResolver {
  /**
   * Returns the flag icon resource id whose name ends in the same suffix as the CountryCode constant.
   * The parameter is non-null, so there is no fallback value and no branch for a missing code.
   * Callers holding a nullable code must resolve it before calling.
   */
  public fun countryResId(countryCode: CountryCode): Int {
    // This when is an expression with no else branch, so it compiles only while every CountryCode
    // constant has its own branch. Adding a constant to CountryCode stops the build here until a
    // matching row is added, so a new constant cannot reach the screen without a flag. Removing a
    // constant also stops the build until the branch that names it is deleted.
    return when (countryCode) {
      // Rows are sorted by their two-character suffix, and the 1H row comes first because digits
      // sort before letters. The order has no effect on results, since each constant can match
      // only one row, but keeping it sorted makes a missing or doubled suffix easy to spot. Worked
      // example: countryResId(CountryCode.COUNTRY_1H) matches this row and returns
      // IconResources.flag1h.
      CountryCode.COUNTRY_1H -> IconResources.flag1h
      CountryCode.COUNTRY_AD -> IconResources.flagAd
      CountryCode.COUNTRY_AE -> IconResources.flagAe
      CountryCode.COUNTRY_AF -> IconResources.flagAf
      CountryCode.COUNTRY_AG -> IconResources.flagAg
      CountryCode.COUNTRY_AI -> IconResources.flagAi
      CountryCode.COUNTRY_AL -> IconResources.flagAl
      CountryCode.COUNTRY_AM -> IconResources.flagAm
      CountryCode.COUNTRY_AO -> IconResources.flagAo
      // Each row follows one naming rule: COUNTRY_ plus two upper-case characters maps to flag
      // plus the same two characters, with the first upper-case and the second lower-case. So
      // COUNTRY_AR becomes flagAr. A row that breaks this rule still compiles, so the rule is kept
      // only by hand.
      CountryCode.COUNTRY_AR -> IconResources.flagAr
      CountryCode.COUNTRY_AS -> IconResources.flagAs
      CountryCode.COUNTRY_AT -> IconResources.flagAt
      CountryCode.COUNTRY_AU -> IconResources.flagAu
      CountryCode.COUNTRY_AW -> IconResources.flagAw
      CountryCode.COUNTRY_AX -> IconResources.flagAx
      CountryCode.COUNTRY_AZ -> IconResources.flagAz
      CountryCode.COUNTRY_BA -> IconResources.flagBa
      CountryCode.COUNTRY_BB -> IconResources.flagBb
      CountryCode.COUNTRY_BD -> IconResources.flagBd
      CountryCode.COUNTRY_BE -> IconResources.flagBe
      CountryCode.COUNTRY_BF -> IconResources.flagBf
      CountryCode.COUNTRY_BG -> IconResources.flagBg
      CountryCode.COUNTRY_BH -> IconResources.flagBh
      CountryCode.COUNTRY_BI -> IconResources.flagBi
      CountryCode.COUNTRY_BJ -> IconResources.flagBj
      CountryCode.COUNTRY_BM -> IconResources.flagBm
      CountryCode.COUNTRY_BN -> IconResources.flagBn
      CountryCode.COUNTRY_BO -> IconResources.flagBo
      // Only the right-hand side of the matched row is evaluated. For COUNTRY_BR the method reads
      // IconResources.flagBr and no other IconResources field, and the rows below are not tested
      // at all.
      CountryCode.COUNTRY_BR -> IconResources.flagBr
      CountryCode.COUNTRY_BS -> IconResources.flagBs
      CountryCode.COUNTRY_BT -> IconResources.flagBt
      CountryCode.COUNTRY_BW -> IconResources.flagBw
      CountryCode.COUNTRY_BY -> IconResources.flagBy
      CountryCode.COUNTRY_CA -> IconResources.flagCa
      CountryCode.COUNTRY_CC -> IconResources.flagCc
      CountryCode.COUNTRY_CD -> IconResources.flagCd
      CountryCode.COUNTRY_CF -> IconResources.flagCf
      CountryCode.COUNTRY_CG -> IconResources.flagCg
      CountryCode.COUNTRY_CH -> IconResources.flagCh
      CountryCode.COUNTRY_CI -> IconResources.flagCi
      CountryCode.COUNTRY_CK -> IconResources.flagCk
      CountryCode.COUNTRY_CL -> IconResources.flagCl
      CountryCode.COUNTRY_CM -> IconResources.flagCm
      CountryCode.COUNTRY_CN -> IconResources.flagCn
      CountryCode.COUNTRY_CO -> IconResources.flagCo
      CountryCode.COUNTRY_CR -> IconResources.flagCr
      CountryCode.COUNTRY_CU -> IconResources.flagCu
      CountryCode.COUNTRY_CV -> IconResources.flagCv
      CountryCode.COUNTRY_CX -> IconResources.flagCx
      CountryCode.COUNTRY_CY -> IconResources.flagCy
      CountryCode.COUNTRY_CZ -> IconResources.flagCz
      // Every right-hand side must be an Int, because the when is the method's return value and
      // the declared return type is Int. Pointing a row at a field of another type stops the build
      // at that row.
      CountryCode.COUNTRY_DE -> IconResources.flagDe
      CountryCode.COUNTRY_DJ -> IconResources.flagDj
      CountryCode.COUNTRY_DK -> IconResources.flagDk
      CountryCode.COUNTRY_DM -> IconResources.flagDm
      CountryCode.COUNTRY_DO -> IconResources.flagDo
      CountryCode.COUNTRY_DZ -> IconResources.flagDz
      CountryCode.COUNTRY_EC -> IconResources.flagEc
      CountryCode.COUNTRY_EE -> IconResources.flagEe
      CountryCode.COUNTRY_EG -> IconResources.flagEg
      CountryCode.COUNTRY_EH -> IconResources.flagEh
      // Suffixes are used exactly as written and are not checked against any list of codes. A
      // constant such as COUNTRY_EN or COUNTRY_EU gets an icon only because a row here names it,
      // not because of what its letters mean.
      CountryCode.COUNTRY_EN -> IconResources.flagEn
      CountryCode.COUNTRY_ER -> IconResources.flagEr
      CountryCode.COUNTRY_ES -> IconResources.flagEs
      CountryCode.COUNTRY_ET -> IconResources.flagEt
      CountryCode.COUNTRY_EU -> IconResources.flagEu
      CountryCode.COUNTRY_FI -> IconResources.flagFi
      CountryCode.COUNTRY_FJ -> IconResources.flagFj
      CountryCode.COUNTRY_FM -> IconResources.flagFm
      CountryCode.COUNTRY_FO -> IconResources.flagFo
      CountryCode.COUNTRY_FR -> IconResources.flagFr
      CountryCode.COUNTRY_GA -> IconResources.flagGa
      CountryCode.COUNTRY_GB -> IconResources.flagGb
      CountryCode.COUNTRY_GD -> IconResources.flagGd
      CountryCode.COUNTRY_GE -> IconResources.flagGe
      CountryCode.COUNTRY_GF -> IconResources.flagGf
      CountryCode.COUNTRY_GG -> IconResources.flagGg
      CountryCode.COUNTRY_GH -> IconResources.flagGh
      CountryCode.COUNTRY_GI -> IconResources.flagGi
      CountryCode.COUNTRY_GM -> IconResources.flagGm
      CountryCode.COUNTRY_GN -> IconResources.flagGn
      CountryCode.COUNTRY_GQ -> IconResources.flagGq
      CountryCode.COUNTRY_GR -> IconResources.flagGr
      CountryCode.COUNTRY_GT -> IconResources.flagGt
      CountryCode.COUNTRY_GU -> IconResources.flagGu
      CountryCode.COUNTRY_GW -> IconResources.flagGw
      CountryCode.COUNTRY_GY -> IconResources.flagGy
      CountryCode.COUNTRY_HK -> IconResources.flagHk
      CountryCode.COUNTRY_HN -> IconResources.flagHn
      CountryCode.COUNTRY_HR -> IconResources.flagHr
      CountryCode.COUNTRY_HT -> IconResources.flagHt
      CountryCode.COUNTRY_HU -> IconResources.flagHu
      // A row that names an IconResources field which does not exist fails the build here.
      // Renaming or deleting a flag field in IconResources therefore means editing its row in this
      // table as well.
      CountryCode.COUNTRY_ID -> IconResources.flagId
      CountryCode.COUNTRY_IE -> IconResources.flagIe
      CountryCode.COUNTRY_IL -> IconResources.flagIl
      CountryCode.COUNTRY_IN -> IconResources.flagIn
      CountryCode.COUNTRY_IO -> IconResources.flagIo
      CountryCode.COUNTRY_IQ -> IconResources.flagIq
      CountryCode.COUNTRY_IR -> IconResources.flagIr
      CountryCode.COUNTRY_IS -> IconResources.flagIs
      CountryCode.COUNTRY_IT -> IconResources.flagIt
      CountryCode.COUNTRY_JE -> IconResources.flagJe
      CountryCode.COUNTRY_JM -> IconResources.flagJm
      CountryCode.COUNTRY_JO -> IconResources.flagJo
      CountryCode.COUNTRY_JP -> IconResources.flagJp
      CountryCode.COUNTRY_KE -> IconResources.flagKe
      CountryCode.COUNTRY_KG -> IconResources.flagKg
      CountryCode.COUNTRY_KH -> IconResources.flagKh
      CountryCode.COUNTRY_KI -> IconResources.flagKi
      CountryCode.COUNTRY_KM -> IconResources.flagKm
      CountryCode.COUNTRY_KN -> IconResources.flagKn
      // If the same constant were listed twice, the when would stop at the first match and the
      // later row would never run, so the second id would be silently hidden. Keep each constant
      // to exactly one row.
      CountryCode.COUNTRY_KP -> IconResources.flagKp
      CountryCode.COUNTRY_KR -> IconResources.flagKr
      CountryCode.COUNTRY_KW -> IconResources.flagKw
      CountryCode.COUNTRY_KY -> IconResources.flagKy
      CountryCode.COUNTRY_KZ -> IconResources.flagKz
      CountryCode.COUNTRY_LA -> IconResources.flagLa
      CountryCode.COUNTRY_LB -> IconResources.flagLb
      CountryCode.COUNTRY_LC -> IconResources.flagLc
      CountryCode.COUNTRY_LI -> IconResources.flagLi
      CountryCode.COUNTRY_LK -> IconResources.flagLk
      CountryCode.COUNTRY_LR -> IconResources.flagLr
      CountryCode.COUNTRY_LS -> IconResources.flagLs
      CountryCode.COUNTRY_LT -> IconResources.flagLt
      CountryCode.COUNTRY_LU -> IconResources.flagLu
      CountryCode.COUNTRY_LV -> IconResources.flagLv
      CountryCode.COUNTRY_LY -> IconResources.flagLy
      CountryCode.COUNTRY_MA -> IconResources.flagMa
      CountryCode.COUNTRY_MC -> IconResources.flagMc
      CountryCode.COUNTRY_MD -> IconResources.flagMd
      CountryCode.COUNTRY_ME -> IconResources.flagMe
      CountryCode.COUNTRY_MG -> IconResources.flagMg
      CountryCode.COUNTRY_MK -> IconResources.flagMk
      CountryCode.COUNTRY_ML -> IconResources.flagMl
      CountryCode.COUNTRY_MM -> IconResources.flagMm
      CountryCode.COUNTRY_MN -> IconResources.flagMn
      CountryCode.COUNTRY_MO -> IconResources.flagMo
      CountryCode.COUNTRY_MP -> IconResources.flagMp
      CountryCode.COUNTRY_MQ -> IconResources.flagMq
      CountryCode.COUNTRY_MR -> IconResources.flagMr
      CountryCode.COUNTRY_MS -> IconResources.flagMs
      CountryCode.COUNTRY_MT -> IconResources.flagMt
      CountryCode.COUNTRY_MU -> IconResources.flagMu
      CountryCode.COUNTRY_MV -> IconResources.flagMv
      CountryCode.COUNTRY_MW -> IconResources.flagMw
      CountryCode.COUNTRY_MX -> IconResources.flagMx
      CountryCode.COUNTRY_MY -> IconResources.flagMy
      CountryCode.COUNTRY_MZ -> IconResources.flagMz
      CountryCode.COUNTRY_NA -> IconResources.flagNa
      // Two different constants may legally point at the same IconResources field. The
      // exhaustiveness check only requires that every constant has a row, not that the ids differ,
      // so distinct icons depend on each row naming its own field, as every row in this table
      // does.
      CountryCode.COUNTRY_ND -> IconResources.flagNd
      CountryCode.COUNTRY_NE -> IconResources.flagNe
      CountryCode.COUNTRY_NG -> IconResources.flagNg
      CountryCode.COUNTRY_NI -> IconResources.flagNi
      CountryCode.COUNTRY_NL -> IconResources.flagNl
      CountryCode.COUNTRY_NO -> IconResources.flagNo
      CountryCode.COUNTRY_NP -> IconResources.flagNp
      CountryCode.COUNTRY_NR -> IconResources.flagNr
      CountryCode.COUNTRY_NT -> IconResources.flagNt
      CountryCode.COUNTRY_NU -> IconResources.flagNu
      CountryCode.COUNTRY_NZ -> IconResources.flagNz
      CountryCode.COUNTRY_OG -> IconResources.flagOg
      CountryCode.COUNTRY_OM -> IconResources.flagOm
      CountryCode.COUNTRY_PA -> IconResources.flagPa
      CountryCode.COUNTRY_PE -> IconResources.flagPe
      CountryCode.COUNTRY_PF -> IconResources.flagPf
      CountryCode.COUNTRY_PG -> IconResources.flagPg
      CountryCode.COUNTRY_PH -> IconResources.flagPh
      CountryCode.COUNTRY_PK -> IconResources.flagPk
      CountryCode.COUNTRY_PL -> IconResources.flagPl
      CountryCode.COUNTRY_PN -> IconResources.flagPn
      CountryCode.COUNTRY_PR -> IconResources.flagPr
      CountryCode.COUNTRY_PS -> IconResources.flagPs
      CountryCode.COUNTRY_PT -> IconResources.flagPt
      CountryCode.COUNTRY_PW -> IconResources.flagPw
      CountryCode.COUNTRY_PY -> IconResources.flagPy
      CountryCode.COUNTRY_QA -> IconResources.flagQa
      CountryCode.COUNTRY_RO -> IconResources.flagRo
      CountryCode.COUNTRY_RS -> IconResources.flagRs
      CountryCode.COUNTRY_RU -> IconResources.flagRu
      CountryCode.COUNTRY_RW -> IconResources.flagRw
      // The method keeps no map and does no caching, so each call repeats the when dispatch from
      // the subject value. Repeated calls with COUNTRY_SA read IconResources.flagSa again every
      // time.
      CountryCode.COUNTRY_SA -> IconResources.flagSa
      CountryCode.COUNTRY_SB -> IconResources.flagSb
      CountryCode.COUNTRY_SC -> IconResources.flagSc
      CountryCode.COUNTRY_SD -> IconResources.flagSd
      CountryCode.COUNTRY_SE -> IconResources.flagSe
      CountryCode.COUNTRY_SG -> IconResources.flagSg
      CountryCode.COUNTRY_SI -> IconResources.flagSi
      CountryCode.COUNTRY_SK -> IconResources.flagSk
      CountryCode.COUNTRY_SL -> IconResources.flagSl
      CountryCode.COUNTRY_SM -> IconResources.flagSm
      CountryCode.COUNTRY_SN -> IconResources.flagSn
      CountryCode.COUNTRY_SO -> IconResources.flagSo
      CountryCode.COUNTRY_SR -> IconResources.flagSr
      CountryCode.COUNTRY_SS -> IconResources.flagSs
      CountryCode.COUNTRY_ST -> IconResources.flagSt
      CountryCode.COUNTRY_SV -> IconResources.flagSv
      CountryCode.COUNTRY_SY -> IconResources.flagSy
      CountryCode.COUNTRY_SZ -> IconResources.flagSz
      CountryCode.COUNTRY_TC -> IconResources.flagTc
      CountryCode.COUNTRY_TD -> IconResources.flagTd
      CountryCode.COUNTRY_TG -> IconResources.flagTg
      CountryCode.COUNTRY_TH -> IconResources.flagTh
      CountryCode.COUNTRY_TJ -> IconResources.flagTj
      CountryCode.COUNTRY_TL -> IconResources.flagTl
      CountryCode.COUNTRY_TM -> IconResources.flagTm
      CountryCode.COUNTRY_TN -> IconResources.flagTn
      CountryCode.COUNTRY_TR -> IconResources.flagTr
      CountryCode.COUNTRY_TT -> IconResources.flagTt
      CountryCode.COUNTRY_TW -> IconResources.flagTw
      CountryCode.COUNTRY_TZ -> IconResources.flagTz
      CountryCode.COUNTRY_UA -> IconResources.flagUa
      CountryCode.COUNTRY_UG -> IconResources.flagUg
      CountryCode.COUNTRY_US -> IconResources.flagUs
      CountryCode.COUNTRY_UY -> IconResources.flagUy
      CountryCode.COUNTRY_UZ -> IconResources.flagUz
      CountryCode.COUNTRY_VA -> IconResources.flagVa
      CountryCode.COUNTRY_VE -> IconResources.flagVe
      CountryCode.COUNTRY_VG -> IconResources.flagVg
      CountryCode.COUNTRY_VI -> IconResources.flagVi
      CountryCode.COUNTRY_VN -> IconResources.flagVn
      CountryCode.COUNTRY_VU -> IconResources.flagVu
      // Deleting a constant from CountryCode together with its row keeps the build passing. The
      // matching flag field in IconResources stays in place, though, because nothing in this table
      // refers to it any longer.
      CountryCode.COUNTRY_WA -> IconResources.flagWa
      CountryCode.COUNTRY_WS -> IconResources.flagWs
      CountryCode.COUNTRY_YE -> IconResources.flagYe
      CountryCode.COUNTRY_ZA -> IconResources.flagZa
      CountryCode.COUNTRY_ZM -> IconResources.flagZm
      // This is the last row in suffix order before the closing COUNTRY_ZZ row. A new constant
      // that sorts after ZW belongs between these two rows, and the rebuild caveat noted on the ZZ
      // row applies to the whole table.
      CountryCode.COUNTRY_ZW -> IconResources.flagZw
      // No catch-all follows this row. If CountryCode gains a constant in a separately compiled
      // module and this file is not rebuilt, an unmatched value makes the when throw
      // NoWhenBranchMatchedException instead of returning an id. Rebuild this file whenever
      // CountryCode changes.
      CountryCode.COUNTRY_ZZ -> IconResources.flagZz
    }
  }
}
