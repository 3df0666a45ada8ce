/*
 * Holds customer contact and bill details as plain mutable strings, all empty by default.
 */
package com.rennero.sellquick.models

class MypulseModel {
    var name: String = ""
    var phoneNumber: String = ""
    var emailId: String = ""
    var outletId: String = ""
    var billNo: String = ""
    var dateOfBirth: String = ""
    var address1: String = ""
    var address2: String = ""
}
