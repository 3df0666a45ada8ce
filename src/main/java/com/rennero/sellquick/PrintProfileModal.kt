/*
 * Holds a print profile's id, display name and design image name.
 */
package com.rennero.sellquick

data class PrintProfileModal(var profileId : Int,
                             var imageName : String,
                             var profileName :String)
