/*
 * Maps a digit string to its stored character code through an AlphaNumerals lookup on a Realm
 * opened from the given configuration.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.commondomainmodellibrary.domain.models.AlphaNumerals
import io.realm.Realm
import io.realm.RealmConfiguration

class AlphaNumeralsRepository(val realmConfiguration: RealmConfiguration) {
    val realm: Realm = Realm.getInstance(realmConfiguration)

    /**
     * A non-numeric digit makes toInt throw; a digit with no matching row yields null.
     */
    fun findAlphaNumeralForDigit(digit: String): String? {
        val numerals =
            realm.where(AlphaNumerals::class.java).equalTo("numberCode", digit.toInt()).findFirst()
        return numerals?.charCode
    }
}
