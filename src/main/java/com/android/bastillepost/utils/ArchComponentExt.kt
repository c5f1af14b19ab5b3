/*
 * Shorthand for observing LiveData with a lifecycle owner, with null values filtered out before
 * the callback.
 */
package com.android.bastillepost.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Unit) {
    // A null emission is dropped, so action only ever sees non-null values.
    liveData.observe(this, Observer { it?.let { t -> action(t) } })
}

fun <T> LifecycleOwner.observeEvent(liveData: LiveData<SingleEvent<T>>, action: (t: SingleEvent<T>) -> Unit) {
    liveData.observe(this, Observer { it?.let { t -> action(t) } })
}

/**
 * The same, with the owner passed first: observe(this, liveData, ::handler).
 */
@JvmName("observeWithOwner")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Unit) = owner.observe(liveData, action)

/**
 * JvmName keeps these from clashing with the extension versions, which compile to the same static
 * signature with the owner first.
 */
@JvmName("observeEventWithOwner")
fun <T> observeEvent(owner: LifecycleOwner, liveData: LiveData<SingleEvent<T>>, action: (t: SingleEvent<T>) -> Unit) =
    owner.observeEvent(liveData, action)
