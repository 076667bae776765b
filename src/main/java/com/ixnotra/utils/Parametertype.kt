package com.ixnotra.utils

/**
 * The alert parameters by ParamType number: the name without its underscore is the number
 * (_3 is 3), and parametertype is the row title. Types 1 to 3 are vibration (in/s), 4 and 5
 * temperature (°F).
 */
enum class Parametertype(val parametertype: String) {
    _1("Vibration X"),
    _2("Vibration Y"),
    _3("Vibration Z"),
    _4("Chip temperature"),
    _5("Probe temperature")
}
