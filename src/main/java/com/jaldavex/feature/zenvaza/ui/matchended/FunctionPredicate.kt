package com.jaldavex.feature.zenvaza.ui.matchended

import io.reactivex.functions.Predicate

// Adapts a Kotlin function to an RxJava Predicate; the function's result is read as a Boolean.
class FunctionPredicate(private val function: (Any) -> Any) : Predicate<Any> {
    public override fun test(value: Any): Boolean {
        // A result that is not a Boolean throws ClassCastException here.
        return function.invoke(value) as Boolean
    }
}
