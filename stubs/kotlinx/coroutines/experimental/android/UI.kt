// Stand-in for kotlinx.coroutines.experimental.android.UI (the pre-1.0 coroutines API for Android): the main
// thread dispatcher of kotlinx-coroutines-android.
package kotlinx.coroutines.experimental.android

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val UI: CoroutineDispatcher = Dispatchers.Main
