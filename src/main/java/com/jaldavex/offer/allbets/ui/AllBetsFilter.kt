package com.jaldavex.offer.allbets.ui

/** A tap on the sport filters of the AllBets tab. */
interface AllBetsFilter : AllBetsUiEvent
