/*
 * Declares a MediatorLiveData subclass with no members of its own.
 */
package com.rennero.sellquick.utils

import androidx.lifecycle.MediatorLiveData

class NonNullMediatorLiveData<T> : MediatorLiveData<T>()
