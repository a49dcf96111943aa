/*
 * ArrayList subclass of CountryPhoneCode with no added members, giving the list type a concrete
 * class.
 */
package com.zalnerix.common.entities.uimodel.login

class CountryPhoneCodeList: ArrayList<CountryPhoneCode>()
