/*
 * Payment vendor entry whose packageName and intentFilterAction PayConnect uses to bind that
 * vendor's service.
 */
package com.rennero.sellquick.tenderlibrary.models

class Vendor {
    var id: Int = 0
    var name: String = ""
    var packageName: String = ""
    var intentFilterAction: String = ""
    var status: String = ""
}
