package com.jaldavex.androidusermodule.android.recyclerview

/** An item that a list adapter shows (events, headers, ...). */
interface AdapterItem
