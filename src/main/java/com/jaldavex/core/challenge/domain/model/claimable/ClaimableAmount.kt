package com.jaldavex.core.challenge.domain.model.claimable

/** The amount a claimable pays; a reward game pays at most its highest prize, None pays 0. */
val Claimable.amount: Double
    get() = when (this) {
        is Claimable.BonusMoney -> amount
        is Claimable.Dradalor -> amount
        is Claimable.DradalorSport -> amount
        is Claimable.Freespin -> amount
        is Claimable.Game -> maxAmount
        is Claimable.GamePrize -> amount
        is Claimable.Gift -> amount
        is Claimable.None -> 0.0
        is Claimable.RealMoney -> amount
        is Claimable.VirtualMoneyCasino -> amount
    }
